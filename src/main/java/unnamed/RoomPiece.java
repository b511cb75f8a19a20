/*
 * Builds one fixed room, 11 by 8 by 16 blocks, in a world. It lays down a random-filled shell,
 * panes in three walls, a platform reached by stairs, a ring of twelve frames and one spawner.
 * create builds a piece only when its box passes isHighLevel and overlaps no listed piece.
 * addComponents draws the room clipped to the bounding box it is given. The placed flag keeps the
 * spawner from being set twice and is saved and restored through NBT under one key.
 */
package unnamed;

public class RoomPiece extends ComposedPiece {
	private MutableVector3 position;
	private boolean placed;

	@Override
	public final void attachTo(PieceRegistry pieces, java.util.List list, java.util.Random rand) {
		// The cast assumes any non-null registry passed here is a StartEntry.
		if (pieces != null) ((StartEntry) pieces).innerPiece = this;
		return;
	}

	public RoomPiece(int type, java.util.Random rand, BoundingBox box, int orientation) {
		super(type);
		// The orientation is kept in height, which the switch in addComponents reads; type goes to
		// the superclass.
		this.height = orientation;
		this.boundingBox = box;
		return;
	}

	@Override
	public final boolean addComponents(World world, java.util.Random rand, BoundingBox bb) {
		// Coordinates are piece-relative. This first call covers the whole shell, and later calls
		// overwrite parts of it.
		fillRandom(world, bb, 0, 0, 0, 10, 7, 15, false, rand, StructureGenerator.getInstance());
		placeDoorway(world, bb, this.orientation, 4, 1, 0);
		fillRandom(world, bb, 1, 6, 1, 1, 6, 14, false, rand, StructureGenerator.getInstance());
		fillRandom(world, bb, 9, 6, 1, 9, 6, 14, false, rand, StructureGenerator.getInstance());
		fillRandom(world, bb, 2, 6, 1, 8, 6, 2, false, rand, StructureGenerator.getInstance());
		fillRandom(world, bb, 2, 6, 14, 8, 6, 14, false, rand, StructureGenerator.getInstance());
		fillRandom(world, bb, 1, 1, 1, 2, 1, 4, false, rand, StructureGenerator.getInstance());
		fillRandom(world, bb, 8, 1, 1, 9, 1, 4, false, rand, StructureGenerator.getInstance());
		Block block;
		fillBox(world, bb, 1, 1, 1, 1, 1, 3, (block = Blocks.ColorTable), block, false);
		Block block1;
		fillBox(world, bb, 9, 1, 1, 9, 1, 3, (block1 = Blocks.ColorTable), block1, false);
		fillRandom(world, bb, 3, 1, 8, 7, 1, 12, false, rand, StructureGenerator.getInstance());
		Block block2;
		fillBox(world, bb, 4, 1, 9, 6, 1, 11, (block2 = Blocks.ColorTable), block2, false);

		int i;
		// Two-high panes at y 3-4 on both side walls (x 0 and 10) for z = 3, 5, 7, 9, 11, 13.
		for (i = 3; i < 14; i += 2) {
			PaneBlock block3;
			fillBox(world, bb, 0, 3, i, 0, 4, i, (block3 = Blocks.pane), block3, false);
			PaneBlock block4;
			fillBox(world, bb, 10, 3, i, 10, 4, i, (block4 = Blocks.pane), block4, false);
		}

		// Four panes in the back wall z = 15, at x = 2, 4, 6, 8.
		for (i = 2; i < 9; i += 2) {
			PaneBlock block5;
			fillBox(world, bb, i, 3, 15, i, 4, 15, (block5 = Blocks.pane), block5, false);
		}

		// i is reused to hold the stair metadata for direction 3, adjusted to this piece's
		// orientation.
		i = getOrientedMetadata(Blocks.stairs, 3);
		fillRandom(world, bb, 4, 1, 5, 6, 1, 7, false, rand, StructureGenerator.getInstance());
		fillRandom(world, bb, 4, 2, 6, 6, 2, 7, false, rand, StructureGenerator.getInstance());
		fillRandom(world, bb, 4, 3, 7, 6, 3, 7, false, rand, StructureGenerator.getInstance());

		int j;
		// Steps rise one per row across x 4-6: y1 at z4, y2 at z5, y3 at z6, up to the platform
		// filled above.
		for (j = 4; j <= 6; ++j) {
			placeBlock(world, Blocks.stairs, i, j, 1, 4, bb);
			placeBlock(world, Blocks.stairs, i, j, 2, 5, bb);
			placeBlock(world, Blocks.stairs, i, j, 3, 6, bb);
		}

		// These defaults (2, 0, 3, 1) serve orientation 2 and any value the switch lacks. Each
		// case swaps the four base frame metadata values; orientation 1, for example, gives 1, 3,
		// 0, 2.
		j = 2;
		int k = 0;
		int l = 3;
		int m = 1;

		switch (height) {
		case 0:
			j = 0;
			k = 2;
			break;
		case 1:
			j = 1;
			k = 3;
			l = 0;
			m = 2;
			break;
		case 3:
			j = 3;
			k = 1;
			l = 0;
			m = 2;
		}

		// Frames sit at y 3 in rows at z 8 and 12 (x 4-6) and in columns at x 3 and 7 (z 9-11).
		// Each frame adds 4 to its metadata when the random float exceeds 0.9, about one time in
		// ten.
		placeBlock(world, Blocks.frame, j + (rand.nextFloat() > 0.9F ? 4 : 0), 4, 3, 8, bb);
		placeBlock(world, Blocks.frame, j + (rand.nextFloat() > 0.9F ? 4 : 0), 5, 3, 8, bb);
		placeBlock(world, Blocks.frame, j + (rand.nextFloat() > 0.9F ? 4 : 0), 6, 3, 8, bb);
		placeBlock(world, Blocks.frame, k + (rand.nextFloat() > 0.9F ? 4 : 0), 4, 3, 12, bb);
		placeBlock(world, Blocks.frame, k + (rand.nextFloat() > 0.9F ? 4 : 0), 5, 3, 12, bb);
		placeBlock(world, Blocks.frame, k + (rand.nextFloat() > 0.9F ? 4 : 0), 6, 3, 12, bb);
		placeBlock(world, Blocks.frame, l + (rand.nextFloat() > 0.9F ? 4 : 0), 3, 3, 9, bb);
		placeBlock(world, Blocks.frame, l + (rand.nextFloat() > 0.9F ? 4 : 0), 3, 3, 10, bb);
		placeBlock(world, Blocks.frame, l + (rand.nextFloat() > 0.9F ? 4 : 0), 3, 3, 11, bb);
		placeBlock(world, Blocks.frame, m + (rand.nextFloat() > 0.9F ? 4 : 0), 7, 3, 9, bb);
		placeBlock(world, Blocks.frame, m + (rand.nextFloat() > 0.9F ? 4 : 0), 7, 3, 10, bb);
		placeBlock(world, Blocks.frame, m + (rand.nextFloat() > 0.9F ? 4 : 0), 7, 3, 11, bb);
		// Only a pass whose box contains the spawner position sets it. Passes with other boxes
		// leave placed false, so a later pass can still place it.
		if (!placed) {
			int y = getYWithOffset(3);
			int x = getXWithOffset(5, 6);
			int z = getZWithOffset(5, 6);
			if (bb.contains(x, y, z)) {
				placed = true;
				// Metadata 0 and flag 2. The tile at the same spot, if present, is given the
				// entity type from the string table.
				world.setBlockStateFlags(x, y, z, Blocks.spawner, 0, 2);
				ForwardingContainer spawnerTile;
				if ((spawnerTile = (ForwardingContainer) world.getTileSlice(x, y, z)) != null) {
					ForwardingContainer tile = spawnerTile;
					MobSpawnerBase logic = spawnerTile.handler;
					String value = StringTable10.strings[226];
					logic.entityType = value;
				}
			}
		}

		return true;
	}

	@Override
	public final void writeNbt(CompoundTag compound) {
		super.writeNbt(compound);
		// This key must match the one in readNbt.
		compound.putBoolean(LiteralStrings.strings[513], placed);
	}

	public static RoomPiece tryCreate(java.util.List list, java.util.Random rand, int x, int y, int z, int orientation, int portals) {
		return create(list, rand, x, y, z, orientation, portals);
	}

	public static RoomPiece create(java.util.List list, java.util.Random rand, int x, int y, int z, int orientation, int portals) {
		BoundingBox box;
		// The box starts at relative offset -4, -1, 0 with size 11x8x16, rotated by orientation.
		// The new room receives portals as its type.
		return StructurePiece.isHighLevel(box = BoundingBox.createOffset(x, y, z, -4, -1, 0, 11, 8, 16, orientation)) && PieceRegistry.findIntersecting(list, box) == null ? new RoomPiece(portals, rand, box, orientation) : null;
	}

	/**
	 * Leaves placed false until readNbt restores it.
	 */
	public RoomPiece() {
		return;
	}

	@Override
	public final void readNbt(CompoundTag compound) {
		super.readNbt(compound);
		placed = compound.getBoolean(LiteralStrings.strings[513]);
		return;
	}
}
