package unnamed;

import static org.junit.Assert.*;

import java.util.UUID;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A mob saved to a tag and read back into a new mob, as the chunk saves its entities.
 */
public class EntityNbtTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private World world;
    private ExploderMob mob;

    @Before
    public void setUp() throws Exception {
        world = EntityWorld.create(tmp.newFolder());
        mob = new ExploderMob(world);
    }

    private ExploderMob reload() {
        CompoundTag tag = new CompoundTag();
        mob.writeEntityToNBT(tag);
        ExploderMob copy = new ExploderMob(world);
        copy.readEntityFromNBT(tag);
        return copy;
    }

    @Test
    public void healthSurvives() {
        mob.setHealth(6.0F);
        assertEquals(6.0F, reload().getHealth(), 0.0F);
    }

    @Test
    public void placeMotionIdAndMobDataSurvive() {
        mob.setPosition(10.5, 64.0, -3.25);
        mob.motionX = 0.5;
        mob.motionY = -1.0;
        mob.rotationYaw = 90.0F;
        mob.rotationPitch = 15.0F;
        mob.fallDistance = 2.5F;
        mob.setCustomName("Bob");
        mob.persistenceRequired = true;
        mob.dropChances[2] = 0.5F;
        ExploderMob copy = reload();
        assertEquals(10.5, copy.posX, 0.0);
        assertEquals(64.0, copy.posY, 0.0);
        assertEquals(-3.25, copy.posZ, 0.0);
        assertEquals(10.5, copy.prevPosX, 0.0);
        assertEquals(0.5, copy.motionX, 0.0);
        assertEquals(-1.0, copy.motionY, 0.0);
        assertEquals(90.0F, copy.rotationYaw, 0.0F);
        assertEquals(15.0F, copy.rotationPitch, 0.0F);
        assertEquals(2.5F, copy.fallDistance, 0.0F);
        assertEquals(mob.entityUniqueId, copy.entityUniqueId);
        assertEquals("Bob", copy.getCustomName());
        assertTrue(copy.persistenceRequired);
        assertEquals(0.5F, copy.dropChances[2], 0.0F);
        assertEquals(copy.posY, copy.boundingBox.minY, 0.0);
    }

    @Test
    public void motionAboveTenIsDropped() {
        mob.motionX = 11.0;
        mob.motionZ = -10.0;
        ExploderMob copy = reload();
        assertEquals(0.0, copy.motionX, 0.0);
        assertEquals(-10.0, copy.motionZ, 0.0);
    }

    @Test
    public void idStaysWhenTheTagHasNone() {
        CompoundTag tag = new CompoundTag();
        mob.writeEntityToNBT(tag);
        tag.removeTag(StringTable6.strings[217]);
        ExploderMob copy = new ExploderMob(world);
        UUID own = copy.entityUniqueId;
        copy.readEntityFromNBT(tag);
        assertEquals(own, copy.entityUniqueId);
    }

    @Test
    public void exploderKeepsPowerAndIgnitionAsSaved() {
        ExploderMob plain = reload();
        assertFalse(plain.isPowered());
        assertEquals(0, plain.dataWatcher.getByte(18));
        mob.dataWatcher.set(17, Byte.valueOf((byte) 1));
        mob.dataWatcher.set(18, Byte.valueOf((byte) 1));
        ExploderMob charged = reload();
        assertTrue(charged.isPowered());
        assertEquals(1, charged.dataWatcher.getByte(18));
    }
}
