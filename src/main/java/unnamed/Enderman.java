/*
 * Defines a hostile mob that teleports, picks up and sets down blocks, and turns on players who
 * look straight at it. Each tick, tick() reacts to liquid, light and its target (the inherited
 * path field), then jumps away or toward that target. Every jump goes through teleportTo(), which
 * drops the mob onto solid ground and undoes the move if the spot collides or holds liquid. Three
 * data watcher slots hold the carried block id, its data and the screaming flag; the first two are
 * saved and restored through the NBT methods.
 */
package unnamed;

import java.util.UUID;

public class Enderman extends AbstractAttackingMob{

	private WingModel wingModel;
	private LabelPoint labelPoint;
	/**
	 * Counts createPath() calls in a row in which a player stares; it resets to 0 when the stare
	 * breaks or when the player is returned.
	 */
	private int stareTicks;
	/**
	 * Target seen on the previous tick; tick() compares it with path to know when to add or remove
	 * the speed modifier.
	 */
	private Entity prevTarget;
	/**
	 * Ticks spent more than 16 blocks from an unwatched target; once it reads 30, the mob tries to
	 * teleport closer.
	 */
	private int unseenTicks;
	/**
	 * Indexed by block id and filled in the static block; an entry is true for each block the mob
	 * may pick up.
	 */
	private static boolean[] carriableBlocks;
	private LookHelper lookHelper4;
	/**
	 * Set by a stare or by damage from a living source; while it is true, tick() never clears the
	 * screaming flag at random.
	 */
	private boolean angry;
	private WorkerThread3 navigation;
	
	private static UUID speedModifierId;
	private static PlayerProfile3 speedModifier;
	private NamedTagEntity angerTarget;
	
	/**
	 * Walks posY down one block at a time until the block below is solid. For example, a request
	 * at y 70.3 over ground whose top solid block is at 64 ends at y 65.3.
	 */
	private boolean teleportTo(double x, double y, double z) {
		double oldX = this.posX;
		double oldY = this.posY;
		double oldZ = this.posZ;
		this.posX = x;
		this.posY = y;
		this.posZ = z;
		boolean success = false;
		int blockX = MathHelper2.floorDouble(this.posX);
		int blockY = MathHelper2.floorDouble(this.posY);
		int blockZ = MathHelper2.floorDouble(this.posZ);
		// When the target position is rejected, success stays false and the old position is
		// restored below.
		if (this.world.isPositionValid(blockX, blockY, blockZ)) {
			boolean foundGround = false;
			// Move down until there is a solid block underneath
			while (!foundGround && blockY > 0) {
				Block below = this.world.sampleTile(blockX, blockY - 1, blockZ);
				if (below.material.isSolid()) {
					foundGround = true;
				} else {
					--this.posY;
					--blockY;
				}
			}
			// If the loop reaches y 0 without finding a solid block, the move fails.
			if (foundGround) {
				// The position must be applied before the checks, since they test the bounding box
				// at the new spot.
				this.setPositionRaw(this.posX, this.posY, this.posZ);
				if (world.getCollidingBoxes(this, boundingBox).isEmpty()
						&& !this.world.containsLiquid(boundingBox)) {
					success = true;
				}
			}
		}
		if (!success) {
			this.setPositionRaw(oldX, oldY, oldZ);
			return false;
		} else {
			short particleCount = 128;
			for (int l = 0; l < particleCount; ++l) {
				// progress runs from 0 to 1 inclusive (l / 127), so the 128 particles trace the path
				// from the old spot to the new one.
				double progress = (double) l / ((double) particleCount - 1.0D);
				float velX = (this.random.nextFloat() - 0.5F) * 0.2F;
				float velY = (this.random.nextFloat() - 0.5F) * 0.2F;
				float velZ = (this.random.nextFloat() - 0.5F) * 0.2F;
				// Each particle is jittered by up to one width either side horizontally and spread
				// over the full height vertically.
				double particleX = oldX + (this.posX - oldX) * progress
						+ (this.random.nextDouble() - 0.5D) * (double) width * 2.0D;
				double particleY = oldY
						+ (this.posY - oldY) * progress
						+ this.random.nextDouble() * (double) height;
				double particleZ = oldZ + (this.posZ - oldZ) * progress
						+ (this.random.nextDouble() - 0.5D) * (double) width * 2.0D;
				this.world.spawnParticle(LiteralStrings.strings[862], particleX, particleY, particleZ, (double) velX, (double) velY, (double) velZ);
			}
			// The same sound plays at the departure point and, through playSound, at the arrival
			// point.
			world.playSoundAt(oldX, oldY, oldZ, StringTable7.strings[511], 1.0F,1.0F);
			playSound(StringTable7.strings[511], 1.0F, 1.0F);
			return true;
		}
	}
	
	private void setCarriedBlockData(int blockId) {
		// Keeps only the low 8 bits, so a value of 257 is stored as 1.
		this.dataWatcher.updateObject(17, Byte.valueOf((byte)(blockId & 255)));
	}
	@Override
	public final void updateAggression(boolean recentlyHit, int lootingLevel) {
		// Drops come from GameItems.carriedItem, not from the block in slot 16; when that item is
		// null, nothing drops.
		Item i = GameItems.carriedItem;
		if (i != null) {
			// This drops between 0 and lootingLevel + 1 items.
			int j = this.random.nextInt(lootingLevel + 2);
			for (int k = 0; k < j; ++k) {
				entityDropItem(i, 1, 0.0F);
			}
		}
	}
	@Override
	public final Item getCarriedItem() {
		return GameItems.carriedItem;
	}
	private void setScreaming(boolean screaming) {
		// Stores 1 or 0; isScreaming() treats any positive value as true.
		this.dataWatcher.updateObject(18, Byte.valueOf((byte)(screaming ? 1 : 0)));
	}
	public final Block getCarriedBlock() {
		// The slot holds the id's low 8 bits as a signed byte, so an id of 128 or more is read back unsigned.
		return Block.getBlockById(this.dataWatcher.getValue(16) & 255);
	}
	@Override
	public final String getAmbientSound() {
		return this.isScreaming() ? StringTable7.strings[512] :StringTable7.strings[513] ;
	}
	@Override
	public final boolean attackEntityFrom(MenuItem source, float amount) {
		if (this.invulnerable) {
			return false;
		} else {
			// Any damage that passes the invulnerable check starts screaming, even when the hit
			// then becomes a teleport.
			this.setScreaming(true);
			if (source instanceof FileEntry&& source.getSource() instanceof AbstractLivingEntity) {
				this.angry = true;
			}
			// This source never reaches super: anger is cleared and up to 64 random teleports are
			// tried, returning true on the first that lands and false if all fail.
			if (source instanceof FallbackResource) {
				this.angry = false;
				for (int i = 0; i < 64; ++i) {
					if (this.teleportRandomly()) {
						return true;
					}
				}
				return false;
			} else {
				return super.attackEntityFrom(source, amount);
			}
		}
	}
	@Override
	public final void tick() {
		// Liquid costs 1 damage per tick through attackEntityFrom, which also sets screaming.
		if (this.isInLiquid()) {
			this.attackEntityFrom(MenuItem.waterDamage, 1.0F);
		}
		Target attributeinstance;
		// On a change of target the modifier is removed first, so it is never registered twice,
		// then added back only when a target exists.
		if(prevTarget!=path){
			attributeinstance = this
					.getAttributeInstance(AttributeRegistry.movementSpeed);
			attributeinstance.unregister(speedModifier);
			if (path != null) {
				attributeinstance.register(speedModifier);
			}
		}
		this.prevTarget = path;
		// Picking up and placing run only when spawns are not disabled and the world rule named by
		// the string table is on.
		if (!this.world.disableSpawns
				&& this.world.chunkCache.getRules().getBoolean(LiteralStrings.strings[336])) {
    		if (this.getCarriedBlock().material == Material3.air){
    			// Pick up a nearby carriable block
    			if(this.random.nextInt(20) == 0){
                    // With a 1 in 20 chance per tick, one random spot is sampled within 2 blocks
                    // horizontally and up to 3 above the feet.
                    int x = MathHelper2.floorDouble( this.posX - 2.0D + this.random.nextDouble() * 4.0D );
                    int y = MathHelper2.floorDouble( this.posY + this.random.nextDouble() * 3.0D );
                    int z = MathHelper2.floorDouble( this.posZ - 2.0D + this.random.nextDouble() * 4.0D );
                    Block block = this.world.sampleTile( x, y, z );
                    // The lookup assumes ids below 256, the table's length. A marked block is
                    // replaced in the world by ResourceTable.blockToPlace, and its colour index
                    // becomes the carried data.
                    if ( this.carriableBlocks[Block.getIdFromBlock( block )] ){
                    	this.setCarriedBlock( block );
                    	this.setCarriedBlockData(world.getColorIndex( x, y, z ));
                        this.world.setBlockState( x, y, z, ResourceTable.blockToPlace );
                    }
    			}
    		}else if( this.random.nextInt( 2000 ) == 0 ){
    			// Put the carried block down on top of a full block
                int x = MathHelper2.floorDouble( this.posX - 1.0D + this.random.nextDouble() * 2.0D );
                int y = MathHelper2.floorDouble( this.posY + this.random.nextDouble() * 2.0D );
                int z = MathHelper2.floorDouble( this.posZ - 1.0D + this.random.nextDouble() * 2.0D );
                Block spot = this.world.sampleTile( x, y, z );
                Block below = this.world.sampleTile( x, y - 1, z );
    			// With a 1 in 2000 chance per tick, the block goes within 1 block horizontally and
    			// up to 2 above the feet, only into an air spot over a non-air full cube.
    			if(spot.material == Material3.air && below.material != Material3.air && below.isFullCube()){
                    this.world.setBlockStateFlags( x, y, z, this.getCarriedBlock(), this.getCarriedBlockData(), 3);
                    this.setCarriedBlock( ResourceTable.blockToPlace);
    			}
    		}
        }
		// Two particles per tick, each drifting up to 1 sideways on each axis and downward.
		for (int i = 0; i < 2; ++i) {
			this.world.spawnParticle(LiteralStrings.strings[862], this.posX
					+ (this.random.nextDouble() - 0.5D) * width,
					this.posY + this.random.nextDouble() * height - 0.25D,
					this.posZ + (this.random.nextDouble() - 0.5D) * width,
					(this.random.nextDouble() - 0.5D) * 2.0D, -this.random.nextDouble(),
					(this.random.nextDouble() - 0.5D) * 2.0D);
		}
		float f;
		// The chance per tick is ((brightness - 0.4) * 2) / 30. Brightness 1.0 gives 1.2 / 30,
		// about 4 percent; brightness just over 0.5 gives about 0.7 percent.
		if (this.world.isDaylight()&& !this.world.disableSpawns
				&& (f = this.getBrightness(1.0F)) > 0.5F
				&& this.world.isBlockLit(MathHelper2.floorDouble(this.posX),
						MathHelper2.floorDouble(this.posY),
						MathHelper2.floorDouble(this.posZ))
				&& this.random.nextFloat() * 30.0F < (f - 0.4F) * 2.0F) {
			// Target, screaming and anger are all cleared before the escape, and the teleport
			// result is ignored.
			this.path = null;
			this.setScreaming(false);
			this.angry = false;
			this.teleportRandomly();
		}
		// The same calm-down and escape happens on every tick in which isInLiquid() or
		// isWetOrFire() holds.
		if (this.isInLiquid() || this.isWetOrFire()) {
			this.path = null;
			this.setScreaming(false);
			this.angry = false;
			this.teleportRandomly();
		}
		// A calm but screaming mob stops screaming with a 1 in 100 chance per tick.
		if (this.isScreaming() && !this.angry
				&& this.random.nextInt(100) == 0) {
			this.setScreaming(false);
		}
		this.jumping = false;
		if (this.path != null) {
			this.faceEntity(this.path, 100.0F, 100.0F);
		}

		if (!this.world.disableSpawns && this.isAlive()) {
			if (this.path != null) {
				// A watching target closer than 4 blocks (squared distance 16) makes the mob jump
				// away. Being watched at any range resets unseenTicks.
				if (this.path instanceof AbstractLivingEntity&& this.isPlayerStaring((AbstractLivingEntity) this.path)) {
					if (this.path.getDistanceSq(this) < 16.0D) {
						this.teleportRandomly();
					}
					this.unseenTicks = 0;
				} else if (this.path.getDistanceSq(this) > 256.0D&& this.unseenTicks++ >= 30) {
					// Teleport towards the target
					Entity target = this.path;
					Enderman enderman = this;
					// Unit vector from the target toward the mob. Subtracting 16 times it moves
					// the destination 16 blocks toward the target, plus up to 4 blocks of
					// horizontal jitter and -8 to +7 vertically.
					Vec3 vector3d = Vec3.create(enderman.posX
							- target.posX,
							enderman.boundingBox.minY + (double) (enderman.height / 2.0F) - target.posY
									+ (double) target.getEyeHeight(), enderman.posZ
									- target.posZ);
					vector3d = vector3d.normalize();
					double distance = 16.0D;
					double destX = enderman.posX
							+ (enderman.random.nextDouble() - 0.5D) * 8.0D
							- vector3d.x * distance;
					double destY = enderman.posY
							+ (double) (enderman.random.nextInt(16) - 8)
							- vector3d.y * distance;
					double destZ = enderman.posZ
							+ (enderman.random.nextDouble() - 0.5D) * 8.0D
							- vector3d.z * distance;
					// A failed jump leaves the counter as it is, so another attempt follows on
					// each later tick while the target stays far and unwatched.
					if (this.teleportTo(destX, destY, destZ)) {
						this.unseenTicks = 0;
					}
				}
			} else {
				this.setScreaming(false);
				this.unseenTicks = 0;
			}
		}
		// The inherited tick runs last, after path may have been cleared above.
		super.tick();
	}
	/**
	 * Picks a random destination up to 32 blocks away on each horizontal axis and -32 to +31
	 * vertically; teleportTo() still does the ground search and may fail.
	 */
	private boolean teleportRandomly() {
		double destX = this.posX
				+ (this.random.nextDouble() - 0.5D) * 64.0D;
		double destY = this.posY
				+ (double) (this.random.nextInt(64) - 32);
		double destZ = this.posZ
				+ (this.random.nextDouble() - 0.5D) * 64.0D;
		return this.teleportTo(destX, destY, destZ);
	}
	public final boolean isScreaming() {
		return this.dataWatcher.getValue(18) > 0;
	}
	@Override
	public final void writeToNBT(CompoundTag tag) {
		super.writeToNBT(tag);
		Block block = this.getCarriedBlock();
		// Saves id and data as shorts under two keys; readFromNBT reads the same keys.
		tag.put(StringTable7.strings[508],
				(short) Block.getIdFromBlock(block));
		tag.put(StringTable7.strings[509],
				(short) this.getCarriedBlockData());
	}
	@Override
	public final void resetCooldown() {
		super.resetCooldown();
		// Slots 16, 17 and 18 hold the carried block id, its data and the screaming flag, all
		// starting at 0.
		this.dataWatcher.addObject(16, Byte.valueOf((byte) 0));
		this.dataWatcher.addObject(17, Byte.valueOf((byte) 0));
		this.dataWatcher.addObject(18, Byte.valueOf((byte) 0));
	}
	@Override
	public final String getHurtSound() {
		return StringTable7.strings[515];
	}
	private boolean isPlayerStaring(AbstractLivingEntity player) {
		// A player whose extraSlots[3] holds the item for ResourceTable.carriableBlock12 never
		// counts as staring.
		ItemStack itemstack = player.inventory.extraSlots[3];
		if (itemstack != null
				&& itemstack.item == Item.getItemById(ResourceTable.carriableBlock12)) {
			return false;
		} else {
			Vec3 look = player.getLook(1.0F).normalize();
			// Aims from the player's eyes to the mob's vertical middle.
			Vec3 toEnderman = Vec3.create(this.posX
					- player.posX, this.boundingBox.minY
					+ (double) (this.height / 2.0F)
					- (player.posY + player.getEyeHeight()), this.posZ
					- player.posZ);
			double distance = toEnderman.length();
			double cosine = look.dotProduct(toEnderman.normalize());
			// The cosine must exceed 1 - 0.025 / distance, which is 0.9975 at 10 blocks but 0.975
			// at 1 block; the player must also be able to see the mob.
			return cosine > 1.0D - 0.025D / distance ? player.canSee(this)
					: false;
		}
	}
	public final int getCarriedBlockData() {
		return this.dataWatcher.getValue(17);
	}
	public Enderman(World world) {
 		super(world);
 		this.setSize(0.6F, 2.9F);
 		this.stepHeight = 1.0F;
 	}
	private void setCarriedBlock(Block block) {
		// Keeps only the low 8 bits of the id, like the data slot.
		this.dataWatcher.updateObject(16, Byte.valueOf((byte)(Block.getIdFromBlock(block) & 255)));
	}

	@Override
	public final String getDeathSound() {
		return StringTable7.strings[514];
	}
	@Override
	public final void readFromNBT(CompoundTag tag) {
		super.readFromNBT(tag);
		// The id passes back through setCarriedBlock, so it is masked to 8 bits again.
		this.setCarriedBlock(Block.getBlockById((int)(tag.getValue(StringTable7.strings[508]))));
		this.setCarriedBlockData(tag.getValue(StringTable7.strings[509]));
	}
	@Override
	public final void updateAttributes() {
		super.updateAttributes();
		// Base values are 40 health, movement speed 0.3 (as the float's exact double) and 7 attack
		// damage.
		this.getAttributeInstance(AttributeRegistry.maxHealth).setBaseValue(
				40.0D);
		this.getAttributeInstance(AttributeRegistry.movementSpeed)
				.setBaseValue(0.30000001192092896D);
		this.getAttributeInstance(AttributeRegistry.attackDamage)
				.setBaseValue(7.0D);
	}
	
	@Override
	public final Entity createPath() {
		AbstractLivingEntity player = this.world.getClosestPlayer(this, 64.0D);
		if (player != null) {
			if (this.isPlayerStaring(player)) {
				this.angry = true;
				// The sound plays at the player only on the first staring call of a streak.
				if (this.stareTicks == 0) {
					this.world.playSoundAt(player.posX,player.posY, player.posZ, StringTable7.strings[510],1.0F, 1.0F);
				}
				// The post-increment returns the player on the sixth call in a row, when the
				// counter reads 5, and restarts the count. Earlier calls return null, although
				// anger is already set.
				if (this.stareTicks++ == 5) {
					this.stareTicks = 0;
					this.setScreaming(true);
					return player;
				}
			} else {
				this.stareTicks = 0;
			}
		}
		return null;
	}
	
	  static {
      // A single modifier, with amount 6.2 and last argument 0, is shared by every instance and is
      // added to movement speed in tick() while a target exists.
      speedModifierId = UUID.fromString(StringTable7.strings[516]);
      speedModifier = new PlayerProfile3(speedModifierId,
              StringTable7.strings[517], (double) 6.2F, 0);
      speedModifier.enabled = false;
      
  	// The size of 256 matches the 8-bit mask applied to carried ids.
  	carriableBlocks = new boolean[256];

  	carriableBlocks[Block.getIdFromBlock( ResourceTable.carriableBlock1)] = true;
  	carriableBlocks[Block.getIdFromBlock( ResourceTable.carriableBlock2)] = true;
  	carriableBlocks[Block.getIdFromBlock( ResourceTable.carriableBlock3)] = true;
  	carriableBlocks[Block.getIdFromBlock( ResourceTable.carriableBlock4)] = true;
  	carriableBlocks[Block.getIdFromBlock( ResourceTable.carriableBlock5)] = true;
  	carriableBlocks[Block.getIdFromBlock( ResourceTable.carriableBlock6)] = true;
  	carriableBlocks[Block.getIdFromBlock( ResourceTable.carriableBlock7)] = true;
  	carriableBlocks[Block.getIdFromBlock( ResourceTable.carriableBlock8)] = true;
  	carriableBlocks[Block.getIdFromBlock( ResourceTable.carriableBlock9)] = true;
  	carriableBlocks[Block.getIdFromBlock( ResourceTable.carriableBlock10)] = true;
  	carriableBlocks[Block.getIdFromBlock( ResourceTable.carriableBlock11)] = true;
  	carriableBlocks[Block.getIdFromBlock( ResourceTable.carriableBlock12)] = true;
  	carriableBlocks[Block.getIdFromBlock( ResourceTable.carriableBlock13)] = true;
  	carriableBlocks[Block.getIdFromBlock( ResourceTable.carriableBlock14)] = true;
  }
}
