package unnamed;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class StructureBoxTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static void assertBox(BoundingBox box, int x1, int y1, int z1, int x2, int y2, int z2) {
        assertArrayEquals(new int[] {x1, y1, z1, x2, y2, z2}, box.toBounds().value);
    }

    @Test
    public void corridorIsPlacedOnlyWhereNoPieceStands() {
        List pieces = new ArrayList();
        BoundingBox box = CorridorPiece.createPieceIfClear(pieces, 10, 64, 20, 0);
        assertBox(box, 10, 64, 20, 12, 67, 21);
        pieces.add(new CorridorPiece(null, 1, new Random(1L), box, 0));
        assertNull(CorridorPiece.createPieceIfClear(pieces, 12, 67, 21, 0));
        assertNotNull(CorridorPiece.createPieceIfClear(pieces, 12, 68, 21, 0));
        assertNotNull(CorridorPiece.createPieceIfClear(pieces, 13, 64, 20, 0));
    }

    @Test
    public void facingTurnsAndMirrorsTheBox() {
        assertBox(BoundingBox.createOffset(10, 64, 20, -1, -2, 0, 3, 4, 2, 1), 9, 62, 19, 10, 65, 21);
        assertBox(BoundingBox.createOffset(10, 64, 20, -1, -2, 0, 3, 4, 2, 2), 9, 62, 19, 11, 65, 20);
        assertBox(BoundingBox.createOffset(10, 64, 20, -1, -2, 0, 3, 4, 2, 3), 10, 62, 19, 11, 65, 21);
    }

    @Test
    public void pieceOffsetsFollowItsFacing() {
        BoundingBox box = new BoundingBox(10, 64, 20, 12, 67, 24);
        int[][] expected = {{11, 22}, {10, 21}, {11, 22}, {12, 21}};
        int[][] corner = {{10, 20}, {12, 20}, {10, 24}, {10, 20}};
        for (int facing = 0; facing < 4; facing++) {
            CorridorPiece piece = new CorridorPiece(null, 0, new Random(1L), box, facing);
            assertEquals(corner[facing][0], piece.getXWithOffset(0, 0));
            assertEquals(corner[facing][1], piece.getZWithOffset(0, 0));
            assertEquals(expected[facing][0], piece.getXWithOffset(1, 2));
            assertEquals(expected[facing][1], piece.getZWithOffset(1, 2));
            assertEquals(66, piece.getYWithOffset(2));
        }
    }

    @Test
    public void boxesMeetOnlyWhenAllThreeAxesOverlap() {
        BoundingBox a = new BoundingBox(0, 0, 0, 4, 4, 4);
        assertTrue(a.intersects(new BoundingBox(4, 4, 4, 9, 9, 9)));
        assertFalse(a.intersects(new BoundingBox(0, 5, 0, 4, 9, 4)));
        assertTrue(a.intersectsXZ(0, 0, 4, 4));
        assertFalse(a.intersectsXZ(5, 0, 9, 4));
        assertTrue(a.contains(4, 4, 4));
        assertFalse(a.contains(4, 5, 4));
        assertFalse(a.contains(-1, 0, 0));
    }

    @Test
    public void unionFromEmptyAndOffsetAndSavedBounds() {
        BoundingBox all = BoundingBox.empty();
        all.union(new BoundingBox(3, 10, 5, 6, 12, 7));
        assertBox(all, 3, 10, 5, 6, 12, 7);
        all.union(new BoundingBox(-2, 11, 6, 4, 20, 6));
        assertBox(all, -2, 10, 5, 6, 20, 7);
        assertEquals(9, all.getXSize());
        assertEquals(11, all.getYSize());
        assertEquals(3, all.getZSize());
        all.offset(1, -10, 2);
        assertBox(all, -1, 0, 7, 7, 10, 9);
        assertBox(new BoundingBox(all.toBounds().value), -1, 0, 7, 7, 10, 9);
        assertEquals(0, new BoundingBox(all).minY);
    }

    @Test
    public void hutIsPlacedWithItsFloorOnTheGround() throws Exception {
        World world = EntityWorld.create(tmp.newFolder());
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                world.setBlock(x, 70, z, Blocks.stone);
            }
        }
        DungeonRoomPiece hut = DungeonRoomPiece.createPiece(null, new ArrayList(), new Random(1L), 4, 64, 4, 0, 1);
        assertTrue(hut.addComponentParts(world, new Random(1L), new BoundingBox(0, 0, 0, 15, 255, 15)));
        // the floor lies on the stone's top, the surface at y 71
        assertEquals(71, hut.boundingBox.minY);
        assertSame(Blocks.cobblestone, world.sampleTile(hut.getXWithOffset(0, 0), 71, hut.getZWithOffset(0, 0)));
    }

    @Test
    public void shortCorridorDrawsOnlyItsOwnDepth() throws Exception {
        World world = EntityWorld.create(tmp.newFolder());
        BoundingBox box = BoundingBox.createOffset(4, 64, 4, -1, -1, 0, 5, 5, 2, 0);
        assertTrue(new StructurePlacer(1, new Random(1L), box, 0).addComponentParts(world, new Random(1L), new BoundingBox(0, 0, 0, 15, 255, 15)));
        assertSame(Blocks.STONE, world.sampleTile(3, 65, 5));
        assertSame(Blocks.air, world.sampleTile(3, 65, 6));
    }

    @Test
    public void fortressCorridorWithItsChestIsOpenInside() throws Exception {
        World world = EntityWorld.create(tmp.newFolder());
        TowerPiece corridor = TowerPiece.create(new ArrayList(), new Random(1L), 4, 64, 4, 0, 1);
        assertTrue(corridor.addComponentParts(world, new Random(1L), new BoundingBox(0, 0, 0, 15, 255, 15)));
        assertSame(Blocks.air, world.sampleTile(corridor.getXWithOffset(2, 2), corridor.getYWithOffset(3), corridor.getZWithOffset(2, 2)));
    }
}
