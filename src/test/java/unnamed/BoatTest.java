package unnamed;

import static org.junit.Assert.*;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** A boat dropped over water comes to rest at its surface, and its rider's forward input moves it the rider's way; its rider's box does not hold it. */
public class BoatTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void boatFloatsAndMovesByItsRider() throws Exception {
        GameBootstrap.bootstrap();
        World world = EntityWorld.create(tmp.newFolder());
        for (int x = 0; x < 16; ++x) {
            for (int z = 0; z < 16; ++z) {
                world.getChunkAt(0, 0).setBlockState(x, 3, z, Blocks.water, 0);
            }
        }
        RowBoat boat = new RowBoat(world, 8.5D, 6.0D, 2.5D);
        for (int tick = 0; tick < 40; ++tick) {
            boat.onUpdate();
        }
        assertEquals(4.0D, boat.boundingBox.minY, 0.05D);

        EntityWorld.Player rider = new EntityWorld.Player(world);
        boat.interactFirst(rider);
        world.getChunkAt(0, 0).addEntity(rider);
        rider.moveForward = 1.0F;
        for (int tick = 0; tick < 10; ++tick) {
            boat.onUpdate();
        }
        assertEquals(8.5D, boat.posX, 0.01D);
        assertTrue(boat.posZ > 3.5D);
        assertEquals(4.0D, boat.boundingBox.minY, 0.05D);

        // The client's copy put where the server has it stays there; its own rider does not lift it.
        boat.updateRiderPosition();
        boat.setPositionAndRotation2(boat.posX, boat.posY, boat.posZ, 0.0F, 0.0F, 3);
        assertEquals(4.0D, boat.boundingBox.minY, 0.05D);
    }
}
