/*
 * Base for structure pieces that, while growthEnabled is set from the start piece, swap certain
 * blocks and their metadata before handing placement to PieceRegistry. It also spawns up to a
 * requested number of CreatureEntity instances and tracks progress in currentStage, so later calls
 * resume where earlier ones stopped. savedStage, currentStage and growthEnabled round-trip through
 * writeNbt and readNbt under the same three keys.
 */
package unnamed;

public abstract class StructurePiece extends PieceRegistry {
	private boolean growthEnabled;
	/**
	 * Counts the creatures already spawned; nothing here resets it, so a repeated call with the
	 * same target spawns nothing.
	 */
	private int currentStage;
	public int savedStage = -1;

	@Override
	public final void placeBlock(World world, Block block, int x, int y, int z, int count, BoundingBox box) {
		super.placeBlock(world, remapBlockState(block), getLightOpacity(block, x), y, z, count, box);
	}

	/**
	 * Picks the creature type for the i-th spawn; by default it defers to getVillagerType, which
	 * returns 0.
	 */
	public int getOpacity(int i) {
		return this.getVillagerType(i);
	}

	public int getVillagerType(int i) {
		return 0;
	}

	public final void spreadGrowth(World world, BoundingBox box, int x, int y, int z, int entityType) {
		// For example, with currentStage 1 and a target of 3, the loop handles i 1 and 2, using
		// columns x+1 and x+2.
		if (currentStage >= entityType)
			return;
		for (int i = currentStage; i < entityType; i++) {
			int x1 = getSurfaceHeight(x + i, z);
			int y1 = getBaseLevel(y);
			int z1 = getColumnHeight(x + i, z);
			// A position outside the box ends the call without advancing currentStage, so a later
			// call with another box retries the same creature.
			if (!box.contains(x1, y1, z1))
				return;
			currentStage++;

			CreatureEntity mob = new CreatureEntity(world, getOpacity(i));
			mob.setPositionAndRotation((double)x1 + 0.5D, y1, (double)z1 + 0.5D, 0.0F, 0.0F);
			world.spawnEntity(mob);
		}
	}

	public final void generateLowerFloor(World world, BoundingBox box, int x, int y, int z, int entityType) {
		spreadGrowth(world, box, x, y, z, entityType);
	}

	public final void placeDecoration(World world, BoundingBox box, int x, int y, int z, int entityType) {
		spreadGrowth(world, box, x, y, z, entityType);
	}

	public final void replaceAir(World world, Block block, int meta, int x, int y, int z, BoundingBox box) {
		placeFoundation(world, block, meta, x, y, z, box);
	}

	public final void placeCell(World world, Block block, int meta, int x, int y, int z, BoundingBox box) {
		placeFoundation(world, block, meta, x, y, z, box);
	}

	public StructurePiece() {
	}

	@Override
	public final void placeFoundation(World world, Block block, int x, int y, int z, int count, BoundingBox box) {
		super.placeFoundation(world, remapBlockState(block), getLightOpacity(block, x), y, z, count, box);
	}

	@Override
	public final void fillBox(World world, BoundingBox box, int x1, int y1, int z1, int x2, int y2, int z2, Block block, Block streets, boolean parks) {
		// Both the fill block and the second block are remapped, and each gets metadata 0 unless
		// getLightOpacity substitutes a value.
		super.fillBox(world, box, x1, y1, z1, x2, y2, z2, remapBlockState(block), getLightOpacity(block, 0), remapBlockState(streets), getLightOpacity(streets, 0), parks);
	}

	@Override
	public void writeNbt(CompoundTag tag) {
		tag.putInt(ConstantStrings.stringPool[657], savedStage);
		tag.putInt(ConstantStrings.stringPool[658], currentStage);
		tag.putBoolean(LangStrings.strings[288], growthEnabled);
	}

	public StructurePiece(StartPiece piece, int index) {
		super(index);
		if (piece != null)
			growthEnabled = piece.open;
	}

	public StructurePiece(StructurePiece piece, int index) {
		this((StartPiece) piece, index);
	}

	public final int averageLightLevel(World world, BoundingBox box) {
		int area = 0;
		int height = 0;

		// Walks the piece's own bounding box but counts only columns that the given box contains
		// at y 64, raising each height to at least the chunk loader's minimum.
		for(int z = boundingBox.minZ; z <= boundingBox.maxZ; z++) {
			for(int x = boundingBox.minX; x <= boundingBox.maxX2; x++) {
				if (box.contains(x, 64, z)) {
					height += Math.max(world.getHeightValue(x, z), world.chunkLoader.getMinHeight());
					area++;
				}
			}
		}

		// -1 means no column overlapped; otherwise the result is an integer average, e.g. heights
		// 70 and 73 give 71.
		if (area == 0)
			return -1;
		return height / area;
	}

	public final int getGroundLevel(World world, BoundingBox box) {
		return this.averageLightLevel(world, box);
	}

	public final int findGroundLevel(World world, BoundingBox box) {
		return this.averageLightLevel(world, box);
	}

	public final int getTopOffset(World world, BoundingBox box) {
		return this.averageLightLevel(world, box);
	}

	public static boolean create(BoundingBox box) {
		return isHighLevel(box);
	}

	/**
	 * True only for a non-null box whose maxX exceeds 10; create forwards here.
	 */
	public static boolean isHighLevel(BoundingBox box) {
		if (box == null)
			return false;
		if (box.maxX > 10)
			return true;
		return false;
	}

	/**
	 * While growthEnabled is set, log, log2, blockC, blockD and blockG become blockH, and blockE
	 * and blockF become blockI.
	 */
	public final Block remapBlockState(Block block) {
		if (growthEnabled) {
			if (block == Blocks.log || block == Blocks.log2)
				return Blocks.blockH;
			if (block == Blocks.blockC)
				return Blocks.blockH;
			if (block == Blocks.blockD)
				return Blocks.blockH;
			if (block == Blocks.blockE)
				return Blocks.blockI;
			if (block == Blocks.blockF)
				return Blocks.blockI;
			if (block == Blocks.blockG)
				return Blocks.blockH;
		}
		return block;
	}

	@Override
	public void readNbt(CompoundTag nbt) {
		savedStage = nbt.getInt(ConstantStrings.stringPool[657]);
		currentStage = nbt.getInt(ConstantStrings.stringPool[658]);
		growthEnabled = nbt.getBoolean(LangStrings.strings[288]);
	}

	/**
	 * Gives the metadata paired with a remapped block: 0 for logs and blockC, 2 for blockD,
	 * otherwise the passed value i.
	 */
	private int getLightOpacity(Block block, int i) {
		if (growthEnabled) {
			if (block == Blocks.log || block == Blocks.log2)
				return 0;
			if (block == Blocks.blockC)
				return 0;
			if (block == Blocks.blockD)
				return 2;
		}
		return i;
	}
}
