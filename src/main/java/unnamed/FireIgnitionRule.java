package unnamed;

import java.util.List;

/**
 * Item that, when used on a block of kind 11, makes nearby entities whose
 * attack target is the user target a marker entity at that block instead.
 */
public final class FireIgnitionRule extends Item {

	/**
	 * Called when the item is used on a block.
	 * 
	 * @param item The used item stack.
	 * @param placer The entity using the item.
	 * @param world The current game world.
	 * @param x Block's x coordinate
	 * @param y Block's y coordinate
	 * @param z Block's z coordinate
	 * @param facing The clicked side.
	 * @return {@code true} if the block is of kind 11; {@code false} otherwise.
	 */
	@Override
	public final boolean canPlaceAt(ItemStack item, Entity placer, World world, int x, int y, int z, int facing, float targetX, float targetY, float targetZ) {
		Block block = world.sampleTile(x, y, z);
		int blockId = block.getKind();
		if (blockId == 11) {
			// With spawns disabled the use still reports success but changes no entity.
			if (world.disableSpawns) {
				return true;
			}
			igniteNearby(placer, world, x, y, z);
			return true;
		} else {
			return false;
		}
	}

	public FireIgnitionRule() {
		this.itemProperties = GameObjectType.shovel;
	}

	/**
	 * Makes entities within 7 blocks that target the attacker target a marker
	 * entity at the given block instead. Returns whether any entity was changed.
	 */
	public static boolean igniteNearby(Entity attacker, World world, int x, int y, int z) {
		// This may be null. A marker is then created below only if some entity needs one.
		BlockMarkerEntity target = BlockMarkerEntity.spawnAt(world, x, y, z);
		boolean result = false;
		// The box reaches 7 blocks each way, forming a 14-block cube. Example: x = 10 gives 3 to
		// 17.
		AABB box = AABB.create(
				x - 7.0,
				y - 7.0,
				z - 7.0,
				x + 7.0,
				y + 7.0,
				z + 7.0);
		List<AbstractMob> list = world.getEntitiesOfClassInBox(AbstractMob.class, box, (EntitySelector) null);
		if (list != null) {
			for (AbstractMob entity : list) {
				// Only entities currently attacking the user are redirected.
				if (entity.leashed && entity.leashHolder == attacker) {
					// create the marker only when no existing one was found
					if (target == null) {
						// Created at most once, so all matching entities share one marker.
						target = BlockMarkerEntity.create(world, x, y, z);
					}
					entity.setLeashHolder(target, true);
					result = true;
				}
			}
		}
		return result;
	}
}
