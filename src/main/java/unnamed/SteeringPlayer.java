package unnamed;

/**
 * The player that this client steers. Each tick it takes its move from the movement input, and
 * its arm follows the view with a lag for the held item's drawing.
 */
public class SteeringPlayer extends SkinnedClientPlayer {
    public GameClient client;
    public ContextInfo sendQueue;
    public ChunkCounter stats;
    // the same handler and stats, under the names that the screens read them by
    public ContextInfo connection;
    public ContextInfo actionQueue;
    public ChunkCounter statsHandler;
    public MotionState movementInput;
    // the world's provider, under the name that the clock's sprite asks whether it has a surface
    public WorldProvider movement;
    // the world, under the name that the block breaking reads
    public World fullscreen;
    public float armPitch;
    public float armYaw;
    public float prevArmPitch;
    public float prevArmYaw;
    private double lastX;
    private double lastMinY;
    private double lastZ;
    private float lastYaw;
    private float lastPitch;
    private boolean lastSneaking;
    private boolean lastSprinting;
    private boolean lastJumping;
    // the ticks left in which a second press of jump toggles flying
    private int flyToggleTimer;

    public SteeringPlayer(GameClient client, World world, ProfileEntry session, ContextInfo sendQueue, ChunkCounter stats) {
        super(world, session.toGameProfile());
        this.client = client;
        this.sendQueue = sendQueue;
        this.stats = stats;
        this.connection = this.actionQueue = sendQueue;
        this.statsHandler = stats;
        this.movement = world.chunkLoader;
        this.fullscreen = world;
    }

    // the sky angle, under the name that the clock's sprite eases toward
    public final double getPartialTick(float partialTicks) {
        return world.getCelestialAngle(partialTicks);
    }

    @Override
    public void onUpdate() {
        super.onUpdate();
        prevArmPitch = armPitch;
        prevArmYaw = armYaw;
        armPitch += (rotationPitch - armPitch) * 0.5F;
        armYaw += (rotationYaw - armYaw) * 0.5F;
        sendMotionUpdates();
    }

    /**
     * Tells the server where the player is: the position when it moved (the code gives no
     * threshold or resend period, so any move counts), the view when it turned, else only whether
     * it stands on the ground. The feet and the eyes go as two heights.
     */
    private void sendMotionUpdates() {
        double feetY = posY - yOffset;
        double dx = posX - lastX;
        double dy = feetY - lastMinY;
        double dz = posZ - lastZ;
        boolean moved = dx * dx + dy * dy + dz * dz > 0.0;
        boolean turned = rotationYaw != lastYaw || rotationPitch != lastPitch;
        if (moved && turned) {
            sendQueue.dispatch(new StatePacket(posX, feetY, posZ, posY, rotationYaw, rotationPitch, onGround));
        } else if (moved) {
            sendQueue.dispatch(new PositionPacket(posX, feetY, posZ, posY, onGround));
        } else if (turned) {
            sendQueue.dispatch(new RectangleRecord(rotationYaw, rotationPitch, onGround));
        } else {
            sendQueue.dispatch(new MultiValueTag(onGround));
        }
        if (moved) {
            lastX = posX;
            lastMinY = feetY;
            lastZ = posZ;
        }
        if (turned) {
            lastYaw = rotationYaw;
            lastPitch = rotationPitch;
        }
        // A change of sneaking goes as the entity action that the server's play handler reads:
        // 1 starts it, 2 ends it.
        if (isSneaking() != lastSneaking) {
            lastSneaking = isSneaking();
            sendQueue.dispatch(new IntTag(this, lastSneaking ? 1 : 2));
        }
        // and a change of sprinting: 4 starts it, 5 ends it
        if (isSprinting() != lastSprinting) {
            lastSprinting = isSprinting();
            sendQueue.dispatch(new IntTag(this, lastSprinting ? 4 : 5));
        }
        // While riding, the input goes to the server's player, which the mount steers by.
        if (ridingEntity != null) {
            sendQueue.dispatch(new PositionUpdate(moveStrafing, moveForward, jumping, isSneaking()));
        }
    }

    /**
     * Forward, strafe, jump and sneaking come from the keys; the input scales them down while
     * sneaking. The player sprints while it moves forward, does not sneak, has food above 6 or
     * flies, and the sprint key is held or the toggle-sprint module's toggle is on; it stops when
     * it no longer moves forward or sneaks.
     */
    @Override
    public void updateActionState() {
        super.updateActionState();
        boolean toggleSprint = movementInput instanceof OverlayTextUpdater && ClientMain.getInstance().settings.optionsScreen2.isActive();
        if (toggleSprint) {
            // the toggle-sprint module's card is on: its own keyboard input, with toggled sneak
            OverlayTextUpdater.updateOverlayText(client, (OverlayTextUpdater) movementInput, this);
        } else if (movementInput != null) {
            movementInput.reset();
        }
        if (movementInput != null) {
            moveForward = movementInput.speed;
            moveStrafing = movementInput.label;
            jumping = movementInput.jumping;
            setFlag(1, movementInput.flipped);
        }
        // Where flying is allowed, a second press of jump within 7 ticks toggles flying and tells
        // the server; while flying, jump rises and sneak sinks by three times the fly speed.
        if (abilities.showGrid && jumping && !lastJumping) {
            if (flyToggleTimer == 0) {
                flyToggleTimer = 7;
            } else {
                abilities.flying = !abilities.flying;
                sendQueue.dispatch(new AbilitiesPacket(abilities));
                flyToggleTimer = 0;
            }
        }
        lastJumping = jumping;
        if (flyToggleTimer > 0) {
            --flyToggleTimer;
        }
        if (abilities.flying) {
            motionY += ((jumping ? 1 : 0) - (isSneaking() ? 1 : 0)) * abilities.zoomStep * 3.0F;
        }
        if (moveForward > 0.0F && !isSneaking() && (foodStats.foodLevel > 6 || abilities.flying)
                && (client.gameSettings.formatTag.pressed || toggleSprint && OverlayTextUpdater.enabled)) {
            setSprinting(true);
        } else if (moveForward <= 0.0F || isSneaking()) {
            setSprinting(false);
        }
    }

    /**
     * On the ground the walk grows by the share that the player's tick gives the air's factor
     * while sprinting.
     */
    @Override
    public void moveFlying(float strafe, float forward, float friction) {
        super.moveFlying(strafe, forward, onGround ? friction * jumpFactor / fallFlyTicks : friction);
    }

    /**
     * The arm's swing is sent to the server, which takes a value of 1 as the swing.
     */
    @Override
    public void swingArm() {
        sendQueue.dispatch(new TimedValue(this, 1));
    }

    /**
     * Sends a line typed into the chat, a command included, to the server.
     */
    public void addChatMessage(String message) {
        sendQueue.dispatch(new LiteralText(message));
    }

    /**
     * A message for this player is printed in the chat panel.
     */
    @Override
    public void sendMessage(TagCollection component) {
        client.hud.nameTagRenderer.printMessage(component);
    }

    /**
     * Commands typed here run on the server (see addChatMessage), which checks them there.
     */
    @Override
    public boolean canUseCommand(int permissionLevel, String commandName) {
        return false;
    }

    @Override
    public BlockPos getSpawnPoint() {
        return new BlockPos(MathHelper2.floorDouble(posX), MathHelper2.floorDouble(posY + 0.5), MathHelper2.floorDouble(posZ));
    }

    /**
     * Asks the server for the respawn, under the name that the death screen calls.
     */
    public void saveOptions() {
        sendQueue.dispatch(new ClientStatusPacket(ScreenInfo.RESPAWN));
    }

    public void closeScreen() {
        // The server closes its side of the window too (ByteStateTag: NetworkHandler.lookup).
        connection.dispatch(new ByteStateTag(openContainer.windowIdRef));
        closeWindow();
        client.setCurrentScreen(null);
    }

    // the book and quill opens to be written, a written book to be read
    @Override
    public void openBook(ItemStack stack) {
        client.setCurrentScreen(new BookEditScreen(this, stack, stack.item == GameItems.writableBook));
    }

    /**
     * The command block's and the command cart's editor open here, on the client: the block hands
     * its logic over through applyNode, the cart through onEntityUpdate, and the server's player
     * opens only signs.
     */
    @Override
    public void openEditor(TileEntityBase blockEntity) {
        client.setCurrentScreen(new CommandBlockEditScreen(((NodeView) blockEntity).delegate));
    }

    @Override
    public void onEntityUpdate(AbstractPacket commandLogic) {
        client.setCurrentScreen(new CommandBlockEditScreen(commandLogic));
    }
}
