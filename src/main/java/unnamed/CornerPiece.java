/*
 * Defines a two-variant leaf block whose variant is the low two bits of metadata: value 1 selects
 * the second icon and may drop coal, and any other value selects the first icon.
 */
package unnamed;

import java.util.List;

public final class CornerPiece extends LeafBlock {
    private MultiValueTag profiler;
    private static String[] blockNames;
    private HudOverlayElement lootTable;
    private static String[][] stateTable = new String[][]{{StringTable10.strings[569], StringTable10.strings[570]}, {StringTable10.strings[571], StringTable10.strings[572]}};

	@Override
	public final int getDamageDropped(int meta) {
		// Adds 4 to whatever damage value the parent computes for this metadata.
		return super.getDamageDropped(meta) + 4;
	}

	@Override
	public final void randomDrop(World world, int x, int y, int z, int meta, int chance) {
		// chance must be positive for nextInt; with chance 20, a metadata-1 block drops coal about
		// one call in twenty.
		if ((meta & 3) == 1 && world.random.nextInt(chance) == 0) {
			this.spawnDrop(world, x, y, z, new ItemStack(GameItems.coal, 1, 0));
		}
	}

	@Override
	public final int getBlockType(World world, int x, int y, int z) {
		return world.getColorIndex(x, y, z) & 3;
	}

	@Override
	public final String[] getBlockNames() {
		return blockNames;
	}

	@Override
	public final void registerBlocks(IconRegister register) {
		for(int i = 0; i < stateTable.length; ++i) {
			this.pillarStates[i] = new ShaderParams[stateTable[i].length];

			for(int j = 0; j < stateTable[i].length; ++j) {
				this.pillarStates[i][j] = register.lookupIcon(stateTable[i][j]);
			}
		}
	}

	@Override
	public final void addSubPieces(Item item, List list) {
		list.add(new ItemStack(item, 1, 0));
		list.add(new ItemStack(item, 1, 1));
	}

	@Override
	public final ShaderParams getStateAt(int side, int meta) {
		// Metadata 5 gives 5 & 3 = 1 and the second icon; 2 or 3 fall back to the first, like 0.
		return (meta & 3) == 1 ? this.pillarStates[this.wallStates][1] : this.pillarStates[this.wallStates][0];
	}

	static {
		blockNames = new String[]{LiteralStrings.strings[29], LiteralStrings.strings[30]};
	}
}
