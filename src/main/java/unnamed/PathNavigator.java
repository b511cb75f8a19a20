package unnamed;

public final class PathNavigator {
  public ContextInfo eventSink;
  
  public int lastY = -1;
  
  public GameType mode = GameType.DEFAULT;
  // the mode under the name that the overlays read
  public GameType gameMode = mode;
  
  public float progress;
  
  private QuadrupedModel pathFinder;
  
  public GameClient context;
  
  public float distance;
  
  public boolean navigating;
  
  private ItemStack activePath;
  
  
  public int lastX = -1;
  
  private int lastTick;
  
  public int cooldown;
  
  private EntityStatsState pathMover;
  
  public int lastZ = -1;
  
  private PieceRegistry currentNode;
  
  /**
   * Sends an IntValueNode only when the selected slot differs from the last one sent. lastTick
   * starts at 0, so slot 0 is not sent until another slot has been chosen.
   */
  public final void getUsage() {
    int i;
    if ((i = this.context.player.cursor.selectedSlot) != this.lastTick) {
      this.lastTick = i;
      this.eventSink.dispatch(new IntValueNode(this.lastTick));
    } 
  }
  
  public PathNavigator(GameClient paramGameClient, ContextInfo paramContextInfo) {
    this.context = paramGameClient;
    this.eventSink = paramContextInfo;
  }
  
  public final SteeringPlayer createPath(World paramAbstractWorld, ChunkCounter paramPlayerStats) {
    return new SteeringPlayer(this.context, paramAbstractWorld, this.context.session, this.eventSink, paramPlayerStats);
  }
  
  /**
   * Returns 5.0 when the mode is enabled and 4.5 otherwise.
   */
  public final float getName3() {
    if (this.mode.isEnabled())
      return 5.0F; 
    return 4.5F;
  }
  
  /**
   * Slot -1 is used here. A null stack is dropped instead of being sent.
   */
  public final void sendPath(ItemStack paramItemStack) {
    if (this.mode.isEnabled() && paramItemStack != null)
      this.eventSink.dispatch(new SetSlotPacket(-1, paramItemStack)); 
  }
  
  public final void sendDropItem(ItemStack stack) {
    this.sendPath(stack);
  }
  
  public final void setSlot(ItemStack stack, int slot) {
    this.sendPathNode(stack, slot);
  }
  
  public final void handleClick(ItemStack stack, int slot) {
    this.sendPathNode(stack, slot);
  }
  
  public final boolean isReady() {
    return false;
  }

  public final boolean getAliases() {
    if (!this.mode.isEnabled())
      return true; 
    return false;
  }
  
  public final void setMode(GameType paramFallback) {
    this.mode = paramFallback;
    this.gameMode = paramFallback;
    this.mode.applyTo(this.context.player.capabilities);
  }
  
  /**
   * True only when the coordinates equal the remembered target and the held stack still matches
   * activePath. Both stacks may be null. Otherwise they need the same item, must pass isEqualTo,
   * and must have equal stack sizes unless the held stack hasHolder.
   */
  public final boolean isAtTarget(int paramInt1, int paramInt2, int paramInt3) {
    ItemStack held = this.context.player.cursor.getName3();
    boolean bool;
    if (this.activePath == null && held == null) {
      bool = true;
    } else {
      bool = false;
    } 
    if (this.activePath != null && held != null) {
      if (held.item == this.activePath.item && ItemStack.isEqualTo(held, this.activePath)) {
        bool = true;
        if (!held.hasHolder() && held.stackSize != this.activePath.stackSize)
          bool = false; 
      } else {
        bool = false;
      } 
    } 
    if (paramInt1 == this.lastX && paramInt2 == this.lastY && paramInt3 == this.lastZ && bool)
      return true; 
    return false;
  }
  
  public final void sendPathNode(ItemStack paramItemStack, int paramInt) {
    if (this.mode.isEnabled())
      this.eventSink.dispatch(new SetSlotPacket(paramInt, paramItemStack)); 
  }
  
  /**
   * In enabled mode the block is handled at once and cooldown is set to 5. In other modes a repeat
   * call for the same target with the same held stack does nothing.
   */
  public final void navigateTo(int x, int y, int z, int max) {
    if (this.mode.isRestricted() && !this.context.player.isSolid(x, y, z))
      return; 
    if (this.mode.isEnabled()) {
      this.eventSink.dispatch(new SettingsPacket(0, x, y, z, max));
      tryNavigate(this.context, this, x, y, z, max);
      this.cooldown = 5;
      return;
    } 
    if (!this.navigating || !isAtTarget(x, y, z)) {
      // Sends status 1 for the old target before switching, so the previous dig is closed first.
      if (this.navigating)
        this.eventSink.dispatch(new SettingsPacket(1, this.lastX, this.lastY, this.lastZ, max)); 
      this.eventSink.dispatch(new SettingsPacket(0, x, y, z, max));
      Block receiver = this.context.world.getBlock(x, y, z);
      boolean bool = (receiver.material != Material3.AIR);
      if (bool && this.progress == 0.0F)
        receiver.onBlockAdded(this.context.world, x, y, z, this.context.player); 
      // A block whose canSwim value reaches 1.0 is handled at once and never becomes the
      // navigating target.
      if (bool && receiver.canSwim(this.context.player, this.context.player.fullscreen, x, y, z) >= 1.0F) {
        tryMoveTo(x, y, z);
        return;
      } 
      this.navigating = true;
      this.lastX = x;
      this.lastY = y;
      this.lastZ = z;
      this.activePath = this.context.player.cursor.getName3();
      this.progress = 0.0F;
      this.distance = 0.0F;
      // progress is 0 here, so the value passed is (int)(0 * 10) - 1 = -1.
      this.context.world.setTile(this.context.player.entityId, this.lastX, this.lastY, this.lastZ, (int)(this.progress * 10.0F) - 1);
    } 
  }
  
  /**
   * Runs each tick that the attack is held on a block: starts its dig, then adds the block's
   * strength against the player until it reaches 1, when the server is told the dig is done
   * (status 2) and the block is broken here as well.
   */
  public final void damageBlock(int x, int y, int z, int side) {
    getUsage();
    if (this.cooldown > 0) {
      this.cooldown--;
    } else if (this.mode.isEnabled() || !this.navigating || !isAtTarget(x, y, z)) {
      navigateTo(x, y, z, side);
    } else if ((this.progress += this.context.world.getBlock(x, y, z).canSwim(this.context.player, this.context.player.fullscreen, x, y, z)) >= 1.0F) {
      this.navigating = false;
      this.eventSink.dispatch(new SettingsPacket(2, x, y, z, side));
      tryMoveTo(x, y, z);
      this.progress = 0.0F;
      this.cooldown = 5;
    } 
  }
  
  /** Once the attack is let go, a dig in progress is called off (status 1). */
  public final void stopDigging() {
    if (this.navigating) {
      this.eventSink.dispatch(new SettingsPacket(1, this.lastX, this.lastY, this.lastZ, -1));
      this.navigating = false;
      this.progress = 0.0F;
    } 
  }
  
  /** The right button let go: the server ends the held stack's use (status 5). */
  public final void releaseUse() {
    this.eventSink.dispatch(new SettingsPacket(5, 0, 0, 0, 255));
  }
  
  /**
   * A right click with the held stack: on a block's face (the hit given inside the block), or
   * with side 255 the item's own use, which the client's player also runs, as the server does (a
   * book opens its screen here). The server acts on it and sends the blocks and the slot back.
   */
  public final void sendUse(int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
    getUsage();
    this.eventSink.dispatch(new PlacedBlock(x, y, z, side, this.context.player.cursor.getName3(), hitX, hitY, hitZ));
    Evaluator inventory = this.context.player.inventory;
    ItemStack stack = inventory.getCurrentItem();
    if (side == 255 && stack != null) {
      int size = stack.stackSize;
      ItemStack result = stack.useItemRightClick(this.context.world, this.context.player);
      if (result != stack || result.stackSize != size)
        inventory.mainSlots[inventory.selectedSlot] = result.stackSize == 0 ? null : result; 
    } 
  }
  
  /** A left click on an entity: the server is told of the attack, and the client's copy of the player attacks it too. */
  public final void attackEntity(AbstractLivingEntity player, Entity target) {
    getUsage();
    this.eventSink.dispatch(new IndexedRef(target, EntityAction.ATTACK));
    player.damageEntity(target);
  }
  
  /** A right click on an entity: the server is told, and the client's copy of the player uses it; true when it was used. */
  public final boolean interactWith(AbstractLivingEntity player, Entity target) {
    getUsage();
    this.eventSink.dispatch(new IndexedRef(target, EntityAction.INTERACT));
    return player.interactWith(target);
  }
  
  public static void tryNavigate(GameClient paramGameClient, PathNavigator paramPathNavigator, int paramInt1, int paramInt2, int paramInt3, int paramInt4) {
    // the block is only removed when the world did not consume the click itself
    if (!paramGameClient.world.handleClick(paramGameClient.player, paramInt1, paramInt2, paramInt3, paramInt4))
      paramPathNavigator.tryMoveTo(paramInt1, paramInt2, paramInt3); 
  }
  
  public final boolean tryMoveTo(int paramInt1, int paramInt2, int paramInt3) {
    if (this.mode.isRestricted() && !this.context.player.isSolid(paramInt1, paramInt2, paramInt3))
      return false; 
    // In enabled mode, holding a SwordItem blocks this and returns false.
    if (this.mode.isEnabled() && this.context.player.cursor.getName3() != null && this.context.player.cursor.getName3().item instanceof RangedWeaponItem)
      return false; 
    ClientWorld world;
    Block block = (world = this.context.world).getBlock(paramInt1, paramInt2, paramInt3);
    if (block.material == Material3.AIR)
      return false; 
    // event 2001: block value in the low 12 bits, getColorIndex above them
    world.playEvent(2001, paramInt1, paramInt2, paramInt3, Block.getIdFromBlock(block) + (world.getColorIndex(paramInt1, paramInt2, paramInt3) << 12));
    // Read before onBroken, so the index belongs to the block as it was.
    int i = world.getColorIndex(paramInt1, paramInt2, paramInt3);
    boolean bool;
    if (bool = world.setBlockToAir(paramInt1, paramInt2, paramInt3))
      block.onBroken(world, paramInt1, paramInt2, paramInt3, i); 
    // Clears the remembered target, so a later navigateTo at these coordinates starts again.
    this.lastY = -1;
    ItemStack held;
    // The held stack is affected only outside enabled mode. It is destroyed once its count
    // reaches 0.
    if (!this.mode.isEnabled() && (held = this.context.player.cursor.getName3()) != null) {
      held.onBlockMined(world, block, paramInt1, paramInt2, paramInt3, this.context.player);
      if (held.stackSize == 0)
        this.context.player.destroyHeldItem(); 
    } 
    // Returns whether the block was removed, as the server's break does.
    return bool;
  }
  
  public final void dispatch(AbstractLivingEntity paramAbstractLivingEntity) {
    this.mode.applyTo(paramAbstractLivingEntity.capabilities);
  }
}
