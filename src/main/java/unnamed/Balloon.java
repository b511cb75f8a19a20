/*
 * A small physical entity that carries one item stack in data watcher slot 10. Each tick it falls,
 * slows and bounces, and it dies when it is destroyed, merged away, picked up in full, or reaches
 * age 6000. onUpdate moves it and, when it crosses a block boundary or every 25 ticks, checks for
 * lava and runs a merge pass over nearby entities of the same class. tryMerge folds the smaller of
 * two matching stacks into the larger, and onCollideWithPlayer hands the stack to a player subject
 * to cooldown and ownerName. Merging, pickup and death by age are skipped while
 * world.disableSpawns is set.
 */
package unnamed;

import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class Balloon extends Entity {

	/**
	 * Hit points; attackEntityFrom subtracts damage and kills the entity at 0 or below.
	 */
	private int health = 5;
	public String ownerName;
	public String displayName;
	/**
	 * Random angle in the range 0 to 2π radians, fixed at construction.
	 */
	public float rotation = (float)(Math.random() * 3.14159265358979323846 * 2.0D);
	/**
	 * Ticks lived; onUpdate kills the entity at 6000, and a merge keeps the smaller age of the
	 * pair.
	 */
	public int age;
	/**
	 * Ticks left before a player can pick the stack up; onUpdate counts it down to 0, and a merge
	 * keeps the larger value of the pair.
	 */
	public int cooldown;


	private static Logger LOGGER;
	private RandomMapGenerator GlobalConfig;
	private RegistryLoader registry;
	private StringListPacket packet;
	private Tracker tracker;
	/** The data watcher, under the name that the light cache reads the carried stack from. */
	public ValueStore stackSource = dataWatcher;

	static {
		LogManager.getLogger();
	}

	@Override
	public final boolean canTriggerWalking() {
		return false;
	}
	
	@Override
	public final boolean canAttackWithItem() {
		return false;
	}
	
	public Balloon(World world) {
		super(world);
		this.setSize(0.25F, 0.25F);
		this.yOffset = this.height / 2.0F;
	}
	
	public Balloon(World world, double x, double y, double z) {
		super(world);
		this.setSize(0.25F, 0.25F);
		this.yOffset = this.height / 2.0F;
		this.setPosition(x, y, z);
		this.rotationYaw = (float)(Math.random() * 360.0D);
		// Horizontal speeds are random in the range -0.1 to 0.1, with a fixed upward pop of 0.2.
		this.motionX = (float)(Math.random() * 0.20000000298023224D - 0.10000000149011612D);
		this.motionY = 0.20000000298023224D;
		this.motionZ = (float)(Math.random() * 0.20000000298023224D - 0.10000000149011612D);
	}
	
	public Balloon(World world, double x, double y, double z, ItemStack stack) {
		this(world, x, y, z);
		// Stores the given stack in slot 10 after position and motion are set.
		this.handleSecond(stack);
	}
	
	@Override
	public final String getLabel() {
		ItemStack stack = this.fetchResult();
		return Resources.decode(LangStrings.strings[843] + stack.item.getName(stack));
	}
	
	@Override
	public final boolean attackEntityFrom(MenuItem source, float amount) {
		if (this.invulnerable) {
			return false;
		} else {
			if (this.fetchResult() != null) {
				// A stack of GameItems.TOOL ignores damage from a source with special set.
				if (this.fetchResult().item == GameItems.TOOL && source.special) {
					return false;
				}
			}

			this.markAttacked();
			// The float result is truncated toward zero: health 5 hit for 1.5 becomes 3.5 and then
			// 3.
			this.health = (int)((float)this.health - amount);
			if (this.health <= 0) {
				this.die();
			}

			// Returns false in every branch, even when damage was applied.
			return false;
		}
	}
	
	@Override
	public final void onUpdate() {
		if (this.fetchResult() == null) {
			this.die();
		} else {
			super.onUpdate();

			if (this.cooldown > 0) {
				--this.cooldown;
			}
			
			this.prevPosX = this.posX;
			this.prevPosY = this.posY;
			this.prevPosZ = this.posZ;
			// Gravity of about 0.04 per tick is added before the move, and drag is applied after
			// it.
			this.motionY -= 0.03999999910593033D;
			// The ground test uses the vertical middle of the bounding box.
			this.onGround = this.checkGroundAt(this.posX, (this.boundingBox.minY + this.boundingBox.maxY) / 2.0D, this.posZ);
			this.moveInDirection(this.motionX, this.motionY, this.motionZ);
			// The cast truncates toward zero. The block check runs when the position crosses a
			// whole-number boundary, or every 25 ticks of ticksExisted.
			boolean moved = (int)this.prevPosX != (int)this.posX || (int)this.prevPosY != (int)this.posY || (int)this.prevPosZ != (int)this.posZ;
			if (moved || this.ticksExisted % 25 == 0) {
				Block block = this.world.sampleTile(MathHelper.floorDouble(this.posX), MathHelper.floorDouble(this.posY), MathHelper.floorDouble(this.posZ));
				// bounce out of lava with a sound
				if (block.material == Material3.lava) {
					this.motionY = 0.20000000298023224D;
					this.motionX = (this.Random5.nextFloat() - this.Random5.nextFloat()) * 0.2F;
					this.motionZ = (this.Random5.nextFloat() - this.Random5.nextFloat()) * 0.2F;
					this.playSound(LiteralStrings.strings[391], 0.4F, 2.0F + this.Random5.nextFloat() * 0.4F);
				}

				if (!this.world.disableSpawns) {
					this.mergeWithNearby();
				}
			}
			
			float drag = 0.98F;
			if (this.collidedVertically) {
				// On a vertical collision, horizontal drag becomes the scaleY of the block under
				// the box times 0.98.
				drag = this.world.sampleTile(MathHelper.floorDouble(this.posX), MathHelper.floorDouble(this.boundingBox.minY) - 1, MathHelper.floorDouble(this.posZ)).scaleY * 0.98F;
			}

			this.motionX *= (double)drag;
			this.motionY *= 0.9800000190734863D;
			this.motionZ *= (double)drag;
			if (this.collidedVertically) {
				// A vertical collision reverses and halves vertical speed, so a downward 0.2
				// becomes 0.196 after drag and then an upward 0.098.
				this.motionY *= -0.5D;
			}
			++this.age;
			if (!this.world.disableSpawns && this.age >= 6000) {
				this.die();
			}
		}
	}
	
	@Override
	public final void write(CompoundTag tag) {
		// Health is cut to its low 8 bits and read masks it with 255, so it round-trips only in
		// the range 0 to 255.
		tag.setShort(LangStrings.strings[838], (short)((byte)this.health));
		tag.setShort(LangStrings.strings[585], (short)this.age);
		if (this.displayName != null) {
			tag.setString(LangStrings.strings[839], this.displayName);
		}

		if (this.ownerName != null) {
			tag.setString(LangStrings.strings[840], this.ownerName);
		}
		
		if (this.fetchResult() != null) {
			tag.setTag(LangStrings.strings[841], this.fetchResult().writeToNBT(new CompoundTag()));
		}
	}
	
	@Override
	public final void read(CompoundTag tag) {
		this.health = tag.getShort(LangStrings.strings[838]) & 255;
		this.age = tag.getShort(LangStrings.strings[585]);
		if (tag.hasKey(LangStrings.strings[840])) {
			this.ownerName = tag.getString(LangStrings.strings[840]);
		}
		if (tag.hasKey(LangStrings.strings[839])) {
			this.displayName = tag.getString(LangStrings.strings[839]);
		}

		// Restores the carried stack into slot 10 from its sub-compound.
		this.handleSecond(ItemStack.readFromNBT(tag.getCompound(LangStrings.strings[841])));
		if (this.fetchResult() == null) {
			this.die();
		}
	}
	
	@Override
	public final void travelToDimension(int value) {
		super.travelToDimension(value);
		if (!this.world.disableSpawns) {
			// After the inherited travel, runs a merge pass around the current bounding box.
			this.mergeWithNearby();
		}

	}
	
	@Override
	public final void setTimer(int damage) {
		// Routes the value as damage from MenuItem.slotIndex through attackEntityFrom, so the TOOL
		// rule and the health count both apply.
		this.attackEntityFrom(MenuItem.slotIndex, damage);
	}
	
	// the carried stack lives in data watcher slot 10
	public final void handleSecond(ItemStack stack) {
		this.dataWatcher.updateObject(10, stack);
		this.dataWatcher.setObjectWatched(10);
	}
	
	public final ItemStack fetchResult() {
		ItemStack stack;
		// Never returns null: an empty slot yields a fresh ItemStack of Blocks.STACK on each call,
		// so changes made to that fallback are not stored in the slot.
		return (stack = this.dataWatcher.getItemStack(10)) == null ? new ItemStack(Blocks.STACK) : stack;
	}
	
	public final ItemStack getStack() {
		return this.fetchResult();
	}
	
	@Override
	public final boolean handleWaterMovement() {
		return this.world.isAreaLoaded(this.boundingBox, Material3.foodLevel, this);
	}
	
	private void mergeWithNearby() {
		// The box grows by 0.5 on each horizontal side but not vertically; the result includes
		// this entity, which tryMerge rejects.
		for (Balloon other : (List<Balloon>) this.world.getEntitiesOfClassInBox(Balloon.class, this.boundingBox.expand(0.5D, 0.0D, 0.5D), (EntitySelector)null)) {
			this.tryMerge(other);
		}
	}

	
	@Override
	public final void onCollideWithPlayer(AbstractLivingEntity player) {
		if (!this.world.disableSpawns) {
			ItemStack stack = this.fetchResult();
			int count = stack.stackSize;
			// Pickup needs cooldown 0, the player's tracker accepting the stack, and one of three
			// things: no owner, a matching owner label, or 200 or fewer ticks left before age
			// 6000. At age 5850 only 150 ticks remain, so anyone can take it.
			if (this.cooldown == 0 && (this.ownerName == null || 6000 - this.age <= 200 || this.ownerName.equals(player.getLabel())) && player.tracker.isSameEntity(stack)) {
				// Each matching item type sets one player slot to 1; both registered blocks set
				// the same slot.
				if (stack.item == Item.registerItems(Blocks.FIRST)) {
					player.setSlot(Constants.SOUND_A, 1);
				}

				if (stack.item == Item.registerItems(Blocks.SECOND)) {
					player.setSlot(Constants.SOUND_A, 1);
				}

				if (stack.item == GameItems.THIRD) {
					player.setSlot(Constants.THIRD_BLOCK, 1);
				}

				if (stack.item == GameItems.FOURTH) {
					player.setSlot(Constants.FOURTH_BLOCK, 1);
				}

				if (stack.item == GameItems.FIFTH) {
					player.setSlot(Constants.FIFTH_BLOCK, 1);
				}

				if (stack.item == GameItems.FOURTH && this.displayName != null) {
					AbstractLivingEntity namedPlayer;
					// Only a player found by displayName who is not the collector gets the extra
					// slot.
					if ((namedPlayer = this.world.getTile(this.displayName)) != null && namedPlayer != player) {
						namedPlayer.setSlot(Constants.SEVENTH_BLOCK, 1);
					}
				}

				this.world.playSound(player, LangStrings.strings[842], 0.2F, ((this.Random5.nextFloat() - this.Random5.nextFloat()) * 0.7F + 1.0F) * 2.0F);
				// The count is captured before this call because the call may reduce the count.
				// The balloon dies once nothing is left.
				player.writeToNBT(this, count);
				if (stack.stackSize <= 0) {
					this.die();
				}
			}
		}
	}
	
	
	@Override
	public final void resetCooldown() {
		// Registers slot 10, the slot that handleSecond and fetchResult use, with data type 5.
		this.dataWatcher.addObjectByDataType(10, 5);
	}
	
	private boolean tryMerge(Balloon other) {
		if (other == this) {
			return false;
		} else if (other.isAlive() && this.isAlive()) {
			ItemStack stack = this.fetchResult();
			ItemStack otherStack = other.fetchResult();
			// Stacks match when both items are the same and non-null, both or neither carry a tag
			// compound, tags are equal when present, and damage agrees when the item is enabled.
			if ((otherStack.item == stack.item)
					&& !(otherStack.item == null)
					&& !(otherStack.hasTagCompound() ^ stack.hasTagCompound())
					&& !(otherStack.hasTagCompound()
							&& !(otherStack.tagCompound.equals(stack.tagCompound)))
					&& !(otherStack.item.enabled && otherStack.damage != stack.damage)) {
				// always merge the smaller stack into the larger one
				if (otherStack.stackSize < stack.stackSize) {
					// The reversed call makes the larger stack the receiver, and its sizes then
					// fail this test, so it recurses only once. With equal sizes, this stack
					// merges into the other.
					return other.tryMerge(this);
				}

				// The combined count is capped by defaultMaxDamage: with a cap of 64, stacks of 40
				// and 30 do not merge, while 40 and 24 do.
				if (otherStack.stackSize
						+ stack.stackSize > otherStack.item.defaultMaxDamage) {
					return false;
				} else {
					otherStack.stackSize += stack.stackSize;
					other.cooldown = Math.max(other.cooldown, this.cooldown);
					// The receiver keeps the later cooldown and the younger age, so it gets the
					// longer remaining life of the two.
					other.age = Math.min(other.age, this.age);
					other.handleSecond(otherStack);
					// The source dies only after its count has been added to the receiver.
					this.die();
					return true;
				}
			} else {
				return false;
			}
		} else {
			return false;
		}
	}
	
	
}
