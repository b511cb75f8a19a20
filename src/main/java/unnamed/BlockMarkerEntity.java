/*
 * Represents a marker hung on one block, which other code finds by exact block coordinates and to
 * which a player's leashed mobs can be handed over. Static create builds a marker centred on the
 * block, marks it force-spawned and adds it to the world, while spawnAt only looks up an existing
 * one. Right-clicking either moves the player's leashed mobs within seven blocks onto the marker
 * or, when none move, kills the marker. Saving and loading write and read nothing.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public class BlockMarkerEntity extends HangingEntity {

	public BlockMarkerEntity(World world) {
		super(world);
	}

	@Override
	public final boolean writeToNBTOptional(CompoundTag tag) {
		return false;
	}

	@Override
	public final int getHeight() {
		return 9;
	}

	@Override
	public final int fetchResult() {
		return 9;
	}

	@Override
	public final void setDirection(int direction) {
	}

	@Override
	public final boolean canSurvive() {
		// The marker stays only while the tile at its own block reports kind 11; any other kind
		// makes it unable to survive.
		return this.world.sampleTile(this.x, this.y, this.z).getKind() == 11;
	}

	/**
	 * Returns the marker at the given block position, or null if there is none.
	 */
	public static BlockMarkerEntity spawnAt(World world, int x, int y, int z) {
		List markers;
		// The box reaches one block each way, so it can return neighbouring markers; the loop
		// keeps only a marker whose integer block coordinates match exactly, and the first match
		// wins.
		if ((markers = world.getEntitiesOfClassInBox(BlockMarkerEntity.class,
				AABB.create(x - 1.0D,
						y - 1.0D, z - 1.0D,
						x + 1.0D, y + 1.0D,
						z + 1.0D),
				(EntitySelector) null)) != null) {
			Iterator iterator = markers.iterator();

			while (iterator.hasNext()) {
				BlockMarkerEntity marker;
				if ((marker = (BlockMarkerEntity) iterator.next()).x == x && marker.y == y
						&& marker.z == z) {
					return marker;
				}
			}
		}

		return null;
	}

	@Override
	public final void writeToNBT(CompoundTag tag) {
	}

	@Override
	public final void readFromNBT(CompoundTag tag) {
	}

	@Override
	public final boolean interactFirst(AbstractLivingEntity player) {
		boolean redirected = false;
		ItemStack watch;
		// Mobs move only when the player's watched item is the marker item and spawns are enabled;
		// every mob within seven blocks leashed to this player is re-leashed to the marker.
		if ((watch = player.dataWatcher.getWatchedItem()) != null && watch.item == GameItems.MARKER_ITEM
				&& !this.world.disableSpawns) {
			List mobs;
			if ((mobs = this.world.getEntitiesOfClassInBox(AbstractMob.class,
					AABB.create(this.posX - 7.0D, this.posY - 7.0D, this.posZ - 7.0D,
							this.posX + 7.0D, this.posY + 7.0D, this.posZ + 7.0D),
					(EntitySelector) null)) != null) {
				Iterator iterator = mobs.iterator();

				while (iterator.hasNext()) {
					AbstractMob mob;
					if ((mob = (AbstractMob) iterator.next()).leashed
							&& mob.leashHolder == player) {
						mob.setLeashHolder(this, true);
						redirected = true;
					}
				}
			}
		}

		// When no mob moved, the marker removes itself, and mobs still leashed to it are cleared
		// only if the player's showGrid ability is set; the method returns true in every case.
		if (!this.world.disableSpawns && !redirected) {
			this.die();
			List mobs;
			if (player.abilities.showGrid
					&& (mobs = this.world.getEntitiesOfClassInBox(AbstractMob.class,
							AABB.create(this.posX - 7.0D, this.posY - 7.0D,
									this.posZ - 7.0D, this.posX + 7.0D, this.posY + 7.0D,
									this.posZ + 7.0D),
							(EntitySelector) null)) != null) {
				Iterator iterator = mobs.iterator();

				while (iterator.hasNext()) {
					AbstractMob mob;
					if ((mob = (AbstractMob) iterator.next()).leashed
							&& mob.leashHolder == this) {
						mob.clearAttackState(true, false);
					}
				}
			}
		}

		return true;
	}

	/**
	 * Checks whether the given distance is below 1024.
	 */
	@Override
	public final boolean isInRangeToRenderDist(double distance) {
		return distance < 1024.0D;
	}

	@Override
	public final void onEntityHit(Entity entity) {
	}

	@Override
	public final void resetCooldown() {
		super.resetCooldown();
	}

	public static BlockMarkerEntity create(World world, int x, int y, int z) {
		BlockMarkerEntity result = new BlockMarkerEntity(world, x, y, z);
		result.forceSpawn = true;
		world.addEntity(result);
		return result;
	}

	public BlockMarkerEntity(World world, int x, int y, int z) {
		super(world, x, y, z, 0);
		// centre the marker on the block
		this.setPosition(x + 0.5D, y + 0.5D, z + 0.5D);
	}

	private IntMessage entityData;

	private VineBlock width2;
	private RuntimeInfo random3;

	private RenderChunk world2;

	
	private Position position;
	
	private ServerInfoPacket tickCount;

	private LongTag2 owner;

}
