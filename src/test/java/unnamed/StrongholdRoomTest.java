package unnamed;

import static org.junit.Assert.*;

import java.util.Random;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The stronghold's three-exit room (MansionPiece), chosen by the stronghold's piece table as a
 * start is laid out in a generated world, and placed there: a shell of blocks round an empty room.
 * Its cells (WoodHouseStructure) are parted by iron bars and open at their far end, and a corridor
 * (ChamberPiece2) opens the side where its left child joins it.
 */
public class StrongholdRoomTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void strongholdPlacesItsRoom() throws Exception {
        RelayConnection server = HeadlessGame.startServer(HeadlessGame.withSaves(this.folder.getRoot()), new StatusEffectData(42L, GameType.SELF, true, false, NamedEnumRegistry.primary));
        ServerWorld world = server.worlds[0];
        Random random = new Random(42L);
        MansionPiece room = null;
        WoodHouseStructure cells = null;
        ChamberPiece2 corridor = null;
        for (int chunk = 0; (room == null || cells == null || corridor == null) && chunk < 40; chunk++) {
            for (Object piece : new MazeStructureStart(world, random, chunk, 0).components) {
                if (room == null && piece instanceof MansionPiece && ((MansionPiece) piece).addComponentParts(world, random, ((MansionPiece) piece).boundingBox))
                    room = (MansionPiece) piece;
                if (cells == null && piece instanceof WoodHouseStructure && ((WoodHouseStructure) piece).addComponentParts(world, random, ((WoodHouseStructure) piece).boundingBox))
                    cells = (WoodHouseStructure) piece;
                if (corridor == null && piece instanceof ChamberPiece2) {
                    CompoundTag tag = new CompoundTag();
                    ((ChamberPiece2) piece).writeNbt(tag);
                    if (tag.getBoolean(StringTable9.strings[502]) && ((ChamberPiece2) piece).generateBody(world, random, ((ChamberPiece2) piece).boundingBox))
                        corridor = (ChamberPiece2) piece;
                }
            }
        }
        assertNotNull(room);
        assertNotNull(cells);
        assertNotNull(corridor);
        assertSame(Blocks.air, world.sampleTile(corridor.getXWithOffset(0, 3), corridor.getYWithOffset(2), corridor.getZWithOffset(0, 3)));
        assertSame(Blocks.ironBars, world.sampleTile(cells.getXWithOffset(6, 5), cells.getYWithOffset(2), cells.getZWithOffset(6, 5)));
        assertSame(Blocks.air, world.sampleTile(cells.getXWithOffset(2, 10), cells.getYWithOffset(2), cells.getZWithOffset(2, 10)));
        BoundingBox box = room.boundingBox;
        for (int x = box.minX; x <= box.maxX2; x++)
            for (int z = box.minZ; z <= box.maxZ; z++)
                assertNotSame(Blocks.air, world.sampleTile(x, box.minY, z));
        assertSame(Blocks.air, world.sampleTile((box.minX + box.maxX2) / 2, box.minY + 5, (box.minZ + box.maxZ) / 2));
        server.stopServer();
    }
}
