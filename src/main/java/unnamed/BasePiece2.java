package unnamed;

import java.util.Random;

public abstract class BasePiece2 extends DirectionalBlock {
    public ShaderParams[] pillarStates;
    public ShaderParams[] wallStates;
    /** A value that the constructor copies from origin; the code gives neither a type nor a value. */
    public Object defaultPoint;
    public static Object origin;

    public BasePiece2() {
        // The logs (Blocks.log, log2) are of wood, which a bare hand harvests and the furnace burns;
        // the first commit named a material that does not exist.
        super(Material3.wood);
        blockPathway = GameObjectType.DEFAULT;
        setHardness(2.0F);
        defaultPoint = origin;
    }

    public static int toFacingIndex(int meta) {
		// Keeps only the low two bits, giving 0 to 3.
		return meta & 3;
	}

	@Override
	public final Item getItemDrop(int meta, Random random, int fortune) {
		return Item.fromBlock(this);
	}

	@Override
	public final int quantityDropped(Random random) {
		return 1;
	}

	@Override
	public final void updateLeaves(World world, int x, int y, int z, Block block, int meta) {
		// The loaded check covers radius 5, while the scan below reaches only radius 4.
		if (world.isAreaLoaded(x - 5, y - 5, z - 5, x + 5, y + 5, z + 5)) {
			for(int dx = -4; dx <= 4; ++dx) {
				for(int dy = -4; dy <= 4; ++dy) {
					for(int dz = -4; dz <= 4; ++dz) {
						Block neighbor;

						if ((neighbor = world.sampleTile(x + dx, y + dy, z + dz)).material == Material3.leaves) {
							int neighborMeta;

							// flag surrounding leaves by setting bit 8 of their metadata
							if (((neighborMeta = world.getColorIndex(x + dx, y + dy, z + dz)) & 8) == 0) {
								// Writes only when bit 8 is clear, so flagged leaves are not set
								// again.
								world.setBlock(x + dx, y + dy, z + dz, neighborMeta | 8, 4);
							}
						}
					}
				}
			}
		}
	}

	@Override
	public final ShaderParams getDefaultState(int meta) {
		ShaderParams[] states = this.pillarStates;
		// Modulo wraps meta into the array; with 4 states, meta 5 gives index 1. Negative meta
		// gives a negative index.
		return states[meta % states.length];
	}

	@Override
	public final ShaderParams stateFromMeta(int meta) {
		ShaderParams[] states = this.wallStates;
		return states[meta % states.length];
	}
}
