/*
 * Pane block whose box is a center post that stretches toward each neighbor it connects to. It
 * copies material, hardness, resistance and step sound from a source block. It has two metadata
 * variants, 0 and 1, listed by addSubBlocks; variant 1 takes the iron bars icon and the other
 * variant takes glass. setPaneBounds tests the four horizontal neighbors with canConnectTo, and
 * getBoundingBox reuses it.
 */
package unnamed;

import java.util.List;

public final class PaneBlock extends Block {
	@Override
	public final boolean canConnect(TileSampler access, int x, int y, int z) {
		return false;
	}

	@Override
	public final int damageDropped(int metadata) {
		// Metadata is dropped unchanged, so the variant survives.
		return metadata;
	}

	public static String[] textureNames = new String[]{ StringConstants3.stringTable[481], LiteralStrings.strings[803]};

	@Override
	public final void onEntityCollide(IconRegister iconRegister) {
	}

	@Override
	public final boolean isOpaque() {
		return false;
	}

	private PositionedEntry entry;

	@Override
	public final void setPaneBounds(TileSampler access, int x, int y, int z) {
		// With only north and east connected, the box becomes x 0.25 to 1.0, z 0.0 to 0.75 and
		// height 1.0.
		boolean north = this.canConnectTo(access, x, y, z - 1);
		boolean south = this.canConnectTo(access, x, y, z + 1);
		boolean west = this.canConnectTo(access, x - 1, y, z);
		boolean east = this.canConnectTo(access, x + 1, y, z);
		float minX = 0.25F;
		float maxX = 0.75F;
		float minZ = 0.25F;
		float maxZ = 0.75F;
		float maxY = 1.0F;

		if (north) {
			minZ = 0.0F;
		}

		if (south) {
			maxZ = 1.0F;
		}

		if (west) {
			minX = 0.0F;
		}

		if (east) {
			maxX = 1.0F;
		}

		// a straight pane running along one axis is lowered and narrowed
		if (north && south && !west && !east) {
			// With only north and south connected, the box is x 0.3125 to 0.6875, z 0 to 1, top
			// 0.8125.
			maxY = 0.8125F;
			minX = 0.3125F;
			maxX = 0.6875F;
		} else if (!north && !south && west && east) {
			maxY = 0.8125F;
			minZ = 0.3125F;
			maxZ = 0.6875F;
		}

		// The bottom is 0 in every case.
		this.setBlockBounds(minX, 0.0F, minZ, maxX, maxY, maxZ);
	}

	@Override
	public final ShaderParams getIcon(int side, int metadata) {
		// Any metadata other than 1 falls to the glass icon.
		if (metadata == 1) {
			return Blocks.ironBars.getIcon(side, 0);
		} else {
			return Blocks.glass.getIcon(side, 0);
		}
	}

	@Override
	public final int getRenderId() {
		return 32;
	}

	@Override
	public final boolean shouldSideRender(TileSampler access, int x, int y, int z, int side) {
		// Only the bottom side (0) defers to the parent check; every other side is drawn.
		return side != 0 ? true : super.shouldSideRender(access, x, y, z, side);
	}

	public PaneBlock(Block source) {
		super(source.material);
		this.setHardness(source.hardness);
		// Passes a third of the source's thickness.
		this.setResistance(source.thickness / 3.0F);
		this.stepSound = source.stepSound;
		this.blockPathway = GameObjectType.registryTab;
	}

	public final boolean canConnectTo(TileSampler access, int x, int y, int z) {
		Block block;
		// Connects to itself or a fence gate; otherwise the neighbor must have solid material, be
		// an opaque cube and not be iron material, so an iron-material block or a non-opaque block
		// is rejected.
		return (block = access.sampleTile(x, y, z)) == this ? true : (block == Blocks.fenceGate ? true : (!block.material.isSolid() ? false : (!block.isOpaqueCube() ? false : (block.material == Material3.iron ? false : true))));
	}

	@Override
	public final void addSubBlocks(Item item, List list) {
		list.add(new ItemStack(item, 1, 0));
		list.add(new ItemStack(item, 1, 1));
	}

	@Override
	public final boolean isFullCube() {
		return false;
	}

	@Override
	public final AABB getBoundingBox(World world, int x, int y, int z) {
		this.setPaneBounds((TileSampler) world, x, y, z);
		// Overwrites the top set by setPaneBounds, so the collision box rises to 1.5.
		this.maxY = 1.5D;
		return super.getBoundingBox(world, x, y, z);
	}
}
