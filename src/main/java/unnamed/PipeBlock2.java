/*
 * A non-droppable, non-placeable block whose metadata holds a facing in its low three bits and a
 * flag in bit 8. The facing sets a quarter-thick slab on one face, plus an arm that runs from the
 * slab to the far face. The flag picks the pick item and the facing-side icon. Neighbor updates,
 * neighbor notifications and flying-entity contact each look at the cell behind or across from the
 * facing. Where that cell is AIR or SNOW_LAYER, they forward the event there or call canSeeSky2 on
 * it.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public final class PipeBlock2 extends Block {

	/**
	 * The constructor copies this into stepSound, so it must be assigned before any instance is
	 * built.
	 */
	public static StepSound PIPE_SOUND;
	/**
	 * When non-null, this wins over both metadata-chosen icons for the facing side only.
	 */
	public ShaderParams cachedShape;
	private RenderState renderHelper;

	@Override
	public final void onNeighborUpdate(World world, int x, int y, int z, Block block, int meta) {
		super.onNeighborUpdate(world, x, y, z, block, meta);
		// This targets the cell across the opposite face of the side in meta. xOffsets moves x and
		// yOffsets moves y, as everywhere in this class.
		int oppositeFaceIndex = DirectionOffsets.oppositeFace[this.getSideIndex(meta)];
		int neighborX = x + DirectionOffsets.xOffsets[oppositeFaceIndex];
		int neighborY = y + DirectionOffsets.yOffsets[oppositeFaceIndex];
		int neighborZ = z + DirectionOffsets.zOffsets[oppositeFaceIndex];
		Block neighborBlock = world.sampleTile(neighborX, neighborY, neighborZ);
		int neighborMeta;
		// neighborMeta is read only when the block test passes, because of short-circuiting, so
		// the connectable check never sees other block types.
		if ((neighborBlock == Blocks.AIR || neighborBlock == Blocks.SNOW_LAYER) && IconLoader.isConnectable(neighborMeta = world.getColorIndex(neighborX, neighborY, neighborZ))) {
			// Event id 0 is forwarded with the neighbor's own metadata, not this block's, and
			// canSeeSky2 follows on the same cell.
			neighborBlock.onBlockEvent(world, neighborX, neighborY, neighborZ, neighborMeta, 0);
			world.canSeeSky2(neighborX, neighborY, neighborZ);
		}
	}

	@Override
	public final Item getPickItem(World world, int x, int y, int z) {
		int metadata = world.getColorIndex(x, y, z);
		// Bit 8 is tested apart from the facing bits, so meta 10 gives facing 2 and the SNOW_LAYER
		// item.
		if ((metadata & 8) != 0) {
			return Item.fromBlock(Blocks.SNOW_LAYER);
		}
		return Item.fromBlock(Blocks.AIR);
	}

	@Override
	public final ShaderParams getIcon(int sideIndex, int meta) {
		int facing = this.getSideIndex(meta);
		// For example, meta 10 with sideIndex 2 hits this branch and, with no cached shape,
		// returns the strings[111] icon, since bit 8 is set.
		if (sideIndex == facing) {
			if (this.cachedShape != null) {
				return this.cachedShape;
			}
			if ((meta & 8) != 0) {
				return IconLoader.getIcon(StringTable8.strings[111]);
			}
			return IconLoader.getIcon(StringTable8.strings[110]);
		}
		else {
			// facing < 6 limits the oppositeFace lookup to the six faces.
			if (facing < 6 && sideIndex == DirectionOffsets.oppositeFace[facing]) {
				return IconLoader.getIcon(StringTable8.strings[110]);
			}
			// Every face that is neither the facing nor its opposite gets this icon.
			return IconLoader.getIcon(StringTable8.strings[109]);
		}
	}

	@Override
	public final int getRenderType() {
		return 17;
	}

	@Override
	public final boolean canConnectAt(World world, int x, int y, int z) {
		return false;
	}

	public PipeBlock2() {
		super(Material3.PIPE);
		// Hardness is set after the sound, and both are plain field or setter writes, so their
		// order does not matter.
		this.stepSound = PipeBlock2.PIPE_SOUND;
		this.setHardness(0.5f);
	}

	@Override
	public final void notifyNeighbor(World world, int x, int y, int z, Block block) {
		// The cell checked lies one step against the facing: its offsets are subtracted from this
		// position.
		int facing = this.getSideIndex(world.getColorIndex(x, y, z));
		Block neighborBlock = world.sampleTile(x - DirectionOffsets.xOffsets[facing], y - DirectionOffsets.yOffsets[facing], z - DirectionOffsets.zOffsets[facing]);
		if (neighborBlock == Blocks.AIR || neighborBlock == Blocks.SNOW_LAYER) {
			// The notification passes on to that cell and returns, so canSeeSky2 runs on this
			// block only when the cell behind is neither AIR nor SNOW_LAYER.
			neighborBlock.notifyNeighbor(world, x - DirectionOffsets.xOffsets[facing], y - DirectionOffsets.yOffsets[facing], z - DirectionOffsets.zOffsets[facing], block);
			return;
		}
		world.canSeeSky2(x, y, z);
	}

	@Override
	public final boolean isFullCube() {
		return false;
	}

	@Override
	public final void onEvent(Event e) {
	}

	@Override
	public final void onNeighborChange(TileSampler access, int x, int y, int z) {
		// This sets only the slab part of the shape, for example facing 1 gives y from 0.75 to 1.
		// A facing outside 0 to 5 leaves the bounds as they were.
		int sideIndex = this.getSideIndex(access.getColorIndex(x, y, z));
		switch (sideIndex) {
		case 0: {
			this.setBlockBounds(0.0f, 0.0f, 0.0f, 1.0f, 0.25f, 1.0f);
			break;
		}
		case 1: {
			this.setBlockBounds(0.0f, 0.75f, 0.0f, 1.0f, 1.0f, 1.0f);
			break;
		}
		case 2: {
			this.setBlockBounds(0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.25f);
			break;
		}
		case 3: {
			this.setBlockBounds(0.0f, 0.0f, 0.75f, 1.0f, 1.0f, 1.0f);
			break;
		}
		case 4: {
			this.setBlockBounds(0.0f, 0.0f, 0.0f, 0.25f, 1.0f, 1.0f);
			break;
		}
		case 5: {
			this.setBlockBounds(0.75f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f);
			break;
		}
		}
	}

	// The facing is kept in the low three bits of the metadata.
	public static int getSideIndex(int meta) {
		// Low bits 0 to 7 are clamped to the last index of xOffsets, so every later offset lookup
		// stays in range.
		return MathHelper.clampInt(meta & 0x7, 0, DirectionOffsets.xOffsets.length - 1);
	}

	@Override
	public final void addCollisionBoxes(World world, int x, int y, int z, AABB boundingBox, List boxes, Entity entity) {
		// Each case adds two boxes, the slab and the arm. The bounds are changed between the two
		// super calls, because each call reads the bounds current at that moment.
		int facing = this.getSideIndex(world.getColorIndex(x, y, z));
		switch (facing) {
		case 0: {
			this.setBlockBounds(0.0f, 0.0f, 0.0f, 1.0f, 0.25f, 1.0f);
			super.addCollisionBoxes(world, x, y, z, boundingBox, boxes, entity);
			// For facing 0 the arm is a 0.25-square column from the top of the slab (y 0.25) to
			// the top of the cell.
			this.setBlockBounds(0.375f, 0.25f, 0.375f, 0.625f, 1.0f, 0.625f);
			super.addCollisionBoxes(world, x, y, z, boundingBox, boxes, entity);
			break;
		}
		case 1: {
			this.setBlockBounds(0.0f, 0.75f, 0.0f, 1.0f, 1.0f, 1.0f);
			super.addCollisionBoxes(world, x, y, z, boundingBox, boxes, entity);
			this.setBlockBounds(0.375f, 0.0f, 0.375f, 0.625f, 0.75f, 0.625f);
			super.addCollisionBoxes(world, x, y, z, boundingBox, boxes, entity);
			break;
		}
		case 2: {
			this.setBlockBounds(0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.25f);
			super.addCollisionBoxes(world, x, y, z, boundingBox, boxes, entity);
			// Horizontal arms are 0.5 wide and 0.25 high. For facing 2 this one spans z 0.25 to 1,
			// from the slab's inner face to the far side.
			this.setBlockBounds(0.25f, 0.375f, 0.25f, 0.75f, 0.625f, 1.0f);
			super.addCollisionBoxes(world, x, y, z, boundingBox, boxes, entity);
			break;
		}
		case 3: {
			this.setBlockBounds(0.0f, 0.0f, 0.75f, 1.0f, 1.0f, 1.0f);
			super.addCollisionBoxes(world, x, y, z, boundingBox, boxes, entity);
			this.setBlockBounds(0.25f, 0.375f, 0.0f, 0.75f, 0.625f, 0.75f);
			super.addCollisionBoxes(world, x, y, z, boundingBox, boxes, entity);
			break;
		}
		case 4: {
			this.setBlockBounds(0.0f, 0.0f, 0.0f, 0.25f, 1.0f, 1.0f);
			super.addCollisionBoxes(world, x, y, z, boundingBox, boxes, entity);
			this.setBlockBounds(0.25f, 0.375f, 0.25f, 1.0f, 0.625f, 0.75f);
			super.addCollisionBoxes(world, x, y, z, boundingBox, boxes, entity);
			break;
		}
		case 5: {
			this.setBlockBounds(0.75f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f);
			super.addCollisionBoxes(world, x, y, z, boundingBox, boxes, entity);
			this.setBlockBounds(0.0f, 0.375f, 0.25f, 0.75f, 0.625f, 0.75f);
			super.addCollisionBoxes(world, x, y, z, boundingBox, boxes, entity);
			break;
		}
		}
		// Full-cube bounds are restored after the switch so that the last case's arm box does not
		// carry over into later uses of this block's bounds.
		this.setBlockBounds(0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f);
	}

	@Override
	public final boolean isNormalCube() {
		return false;
	}

	@Override
	public final void onEntityCollision(World world, int x, int y, int z, int meta, AbstractLivingEntity entity) {
		// Only flying entities trigger this, and they use the same cell behind the facing as
		// notifyNeighbor.
		if (entity.abilities.flying) {
			int side = this.getSideIndex(meta);
			final Block blockAtTargetLocation = world.sampleTile(x - DirectionOffsets.xOffsets[side], y - DirectionOffsets.yOffsets[side], z - DirectionOffsets.zOffsets[side]);
			if (blockAtTargetLocation == Blocks.AIR || blockAtTargetLocation == Blocks.SNOW_LAYER) {
				world.canSeeSky2(x - DirectionOffsets.xOffsets[side], y - DirectionOffsets.yOffsets[side], z - DirectionOffsets.zOffsets[side]);
			}
		}
		// The superclass collision runs for every entity, flying or not, after any canSeeSky2
		// call.
		super.onEntityCollision(world, x, y, z, meta, entity);
	}

	@Override
	public final boolean canPlaceBlockAt(World world, int x, int y, int z, int par5) {
		// Returning false for every position means this block is never placed through the normal
		// placement check.
		return false;
	}

	@Override
	public final int quantityDropped(Random random) {
		// Breaking the block yields nothing, whatever the random source.
		return 0;
	}
}
