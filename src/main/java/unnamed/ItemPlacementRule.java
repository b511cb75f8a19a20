/*
 * Turns a grass or dirt block into farmland when the item is used on a face other than side 0 and
 * the block above has air material. It plays the farmland step sound and costs the stack one point
 * of damage. The constructor copies its durability from the given tool material.
 */
package unnamed;

public final class ItemPlacementRule extends Item {
	private TextStyle hitbox;
	public ToolMaterial world;
	private RegistryEntry blockInfo;

	@Override
	public final boolean isSneaking() {
		return true;
	}

	@Override
	public final boolean canPlaceAt(ItemStack stack, Entity entity, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
		if(!entity.isChunkLoaded(stack)) {
			return false;
		}
		Block block = world.sampleTile(x, y, z);
		if(side != 0) {
			Block block1;
			if((block1 = world.sampleTile(x, y + 1, z)).material == Material3.air && (block == Blocks.grass || block == Blocks.dirt)) {
				Block pistonMoving;
				LabelPoint labelY;
				LabelPoint labelX;
				world.playSoundAt(x + 0.5F, y + 0.5F, z + 0.5F, (pistonMoving = Blocks.farmland).stepSound.getSoundName(), ((labelY = pistonMoving.stepSound).y + 1.0F) / 2.0F, (labelX = pistonMoving.stepSound).x * 0.8F);
				// When disableSpawns is set, the sound still plays and the use reports success,
				// but the block and the stack are left unchanged.
				if(world.disableSpawns) {
					return true;
				}
				world.setBlockStateIfChanged(x, y, z, pistonMoving);
				stack.damageItem(1, entity);
				return true;
			}
		}
		return false;
	}

	public ItemPlacementRule(ToolMaterial world) {
		this.world = world;
		this.defaultMaxDamage = 1;
		this.count = world.durability;
		this.itemProperties = GameObjectType.shovel;
	}
}
