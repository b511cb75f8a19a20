/*
 * A directional block whose metadata packs a facing in the low two bits and a growth stage in bits
 * 2 and 3. It stays only while isAnchored finds a pipe block beside it whose own facing is 3;
 * otherwise randomTick and neighbour changes drop its contents and replace it with block 0.
 * randomTick advances the stage with a one-in-five chance up to 2, and generate rewrites it one
 * stage higher. The stage decides canPlace, how many stacks drop, and the bounding box that
 * onNeighborChange sets before each box query.
 */
package unnamed;

import java.util.Random;

public final class PipeBlock extends BaseWidget implements FeatureGenerator3 {

	private OwnershipData ownership;
	private ShaderParams[] variants;

	public PipeBlock() {
		super(Material3.MATERIAL);
		flipY = true;
	}

	@Override
	public final boolean canPlace(final World world, int x, int y, int z) {
		int meta = world.getColorIndex(x, y, z);
		int side = getMetaSide(meta);

		// Only stages 0 and 1 allow this; for example, meta 6 has stage 1 and gives true, while
		// meta 9 has stage 2 and gives false.
		if(side < 2) {
			return true;
		}

		return false;
	}

	public static int getMetaSide(int meta) {
		// Extracts the stage from bits 2 and 3; for example, meta 9 (binary 1001) gives 8 >> 2 =
		// 2.
		return (meta & 12) >> 2;
	}

	@Override
	public final int quantityDropped(final World world, int x, int y, int z, int side, float pressure, int dir) {
		int facing = side;

		// Sides 0 and 1 are both looked up as 2 before passing through the two direction tables.
		if(side == 1 || side == 0) {
			facing = 2;
		}

		return DirectionTables.opposite[DirectionTables.rotationIndex[facing]];
	}

	@Override
	public final void randomTick(final World world, int x, int y, int z, Random random) {
		// An unanchored block drops its contents and is replaced with block 0 at once, with no
		// growth attempt.
		if(!isAnchored(world, x, y, z)) {
			drawFaceBox(world, x, y, z, world.getColorIndex(x, y, z), 0);
			world.setBlockStateFlags(x, y, z, getBlockById(0), 0, 2);
			return;
		}

		if(world.random.nextInt(5) == 0) {
			int meta = world.getColorIndex(x, y, z);
			int metaDirection = meta & 3;
			int metaSide = (meta & 12) >> 2;

			// The stage stops at 2, and the direction bits are kept; for example, meta 5
			// (direction 1, stage 1) becomes 1 | 2 << 2 = 9.
			if(metaSide < 2) {
				metaSide++;
				world.setBlock(x, y, z, metaDirection | metaSide << 2, 2);
			}
		}
	}

	@Override
	public final void registerIcons(final IconRegister register) {
		// Three icons are built from the texture name, a suffix and the index 0 to 2; this must
		// run before getVariantAt or getIcon read the array.
		variants = new ShaderParams[3];

		for(int i = 0; i < variants.length; i++) {
			variants[i] = register.registerIcon(getTextureName() + StringTable9.strings[539] + i);
		}
	}

	@Override
	public final void dropContents(final World world, int x, int y, int z, int metadata, float amplifier, int fortune) {
		int meta = metadata;
		int metaSide = (meta & 12) >> 2;
		int dropChance = 1;

		// A fully grown block (stage 2) drops three stacks; younger stages drop one. Each stack
		// holds one pipe item with damage value 3.
		if(metaSide >= 2) {
			dropChance = 3;
		}

		for(int k = 0; k < dropChance; k++) {
			dropStack(world, x, y, z, new ItemStack(GameItems.pipeItem, 1, 3));
		}
	}

	@Override
	public final void onNeighborBlockChange(final World world, int x, int y, int z, Block to) {
		if(!isAnchored(world, x, y, z)) {
			drawFaceBox(world, x, y, z, world.getColorIndex(x, y, z), 0);
			world.setBlockStateFlags(x, y, z, getBlockById(0), 0, 2);
		}
	}

	@Override
	public final boolean isFullCube() {
		return false;
	}

	@Override
	public final void onBlockPlacedBy(final World world, int x, int y, int z, LivingEntity entity, ItemStack stack) {
		// Turns the yaw into quarter turns; for example, yaw 90 gives floor(1 + 0.5) = 1. Only the
		// direction is stored, so a placed block starts at stage 0.
		int direction = MathHelper.floorDouble(entity.rotationYaw * 4 / 360 + 0.5) & 3;
		world.setBlock(x, y, z, direction % 4, 2);
	}

	@Override
	public final int getRenderPass(final World world, int x, int y, int z) {
		return 3;
	}

	public final ShaderParams getVariantAt(int index) {
		// Any out-of-range index, negative ones included, falls back to the last variant.
		if(index < 0 || index >= variants.length) {
			index = variants.length - 1;
		}

		return variants[index];
	}

	@Override
	public final ShaderParams getIcon(int side, int metadata) {
		// Every side and every metadata value returns the third variant.
		switch(side) {
		case 0:
		case 1:
		default:
			return variants[2];
		}
	}

	@Override
	public final void onNeighborChange(TileSampler accessor, int x, int y, int z) {
		int meta = accessor.getColorIndex(x, y, z);
		int metaDirection = meta & 3;
		int metaSide = (meta & 12) >> 2;

		// The box grows with the stage in sixteenths of a block: width 4 + 2*stage and height 5 +
		// 2*stage, with the top fixed at 12/16. At stage 2 the width is 8 and hWidth is 4, so the
		// box spans x from 4/16 to 12/16 and y from 3/16 to 0.75.
		int sizeX = 4 + metaSide * 2;
		int sizeY = 5 + metaSide * 2;

		float hWidth = sizeX / 2.0F;

		// Each direction centres the box on one horizontal axis and pushes it against one side,
		// 1/16 in from that block edge.
		switch(metaDirection) {
		case 0:
			setBlockBounds((8.0F - hWidth) / 16.0F, (12.0F - sizeY) / 16.0F, (15.0F - sizeX) / 16.0F, (hWidth + 8.0F) / 16.0F, 0.75F, 0.9375F);
			break;
		case 1:
			setBlockBounds(0.0625F, (12.0F - sizeY) / 16.0F, (8.0F - hWidth) / 16.0F, (1.0F + sizeX) / 16.0F, 0.75F, (hWidth + 8.0F) / 16.0F);
			break;
		case 2:
			setBlockBounds((8.0F - hWidth) / 16.0F, (12.0F - sizeY) / 16.0F, 0.0625F, (hWidth + 8.0F) / 16.0F, 0.75F, (1.0F + sizeX) / 16.0F);
			break;
		case 3:
			setBlockBounds((15.0F - sizeX) / 16.0F, (12.0F - sizeY) / 16.0F, (8.0F - hWidth) / 16.0F, 0.9375F, 0.75F, (hWidth + 8.0F) / 16.0F);
			break;
			default:
		}
	}

	@Override
	public final boolean shouldGenerate(final World world, final Random random) {
		return true;
	}

	@Override
	public final boolean isOpaque() {
		return false;
	}

	@Override
	public final boolean isAnchored(World world, int x, int y, int z) {
		Block block;
		int meta = world.getColorIndex(x, y, z);
		int facing = meta & 3;

		// The neighbour is found by offsetting x with the dz table and z with the dx table, both
		// indexed by this block's facing.
		int x1 = x + DirectionTables.dz[facing];
		int z1 = z + DirectionTables.dx[facing];

		if((block = world.sampleTile(x1, y, z1)) == Blocks.pipeBlock) {
			meta = world.getColorIndex(x1, y, z1);
			int facing1 = meta & 3;

			// Anchored only when that neighbour is the registered pipe block and its own facing
			// bits equal 3.
			if(facing1 == 3) {
				return true;
			}
		}

		return false;
	}

	@Override
	public final int getRenderType() {
		return 28;
	}

	@Override
	public final Item getItemDropped(final World world, int x, int y, int z) {
		return GameItems.pipeItem;
	}

	@Override
	public final void generate(final World world, final Random random, int originX, int originY, int originZ) {
		int meta = world.getColorIndex(originX, originY, originZ);
		int direction = meta & 3;
		int metaSide = getMetaSide(meta);

		world.setBlock(originX, originY, originZ, (metaSide + 1) << 2 | direction, 2);
	}

	@Override
	public final AABB getBoundingBox(World world, int x, int y, int z) {
		// The bounds are instance state shared by every position, so they are recomputed from this
		// position's metadata before the superclass reads them. Without this, the box from the
		// last position handled would be returned. The world must also be a TileSampler for the
		// cast to succeed.
		onNeighborChange((TileSampler) world, x, y, z);
		return super.getBoundingBox(world, x, y, z);
	}

	@Override
	public final AABB getCollisionBoundingBox(World world, int x, int y, int z) {
		onNeighborChange((TileSampler) world, x, y, z);
		return super.getCollisionBoundingBox(world, x, y, z);
	}
}
