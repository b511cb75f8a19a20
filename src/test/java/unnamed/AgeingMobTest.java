package unnamed;

import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The age of the breeding animals, kept in their watched value 12: each tick moves it one step
 * toward zero, a young one is drawn at half size, and the age is saved with the mob.
 */
public class AgeingMobTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private World world;
    private CompanionMob mob;

    @Before
    public void setUp() throws Exception {
        world = EntityWorld.create(tmp.newFolder());
        mob = new CompanionMob(world);
    }

    @Test
    public void ageCountsTowardZeroEachTick() {
        assertEquals(0, mob.getCooldown());
        mob.setGrowingAge(-2);
        mob.onUpdate();
        assertEquals(-1, mob.getCooldown());
        mob.onUpdate();
        mob.onUpdate();
        assertEquals(0, mob.getCooldown());
        mob.setGrowingAge(2);
        mob.onUpdate();
        assertEquals(1, mob.getCooldown());
    }

    @Test
    public void youngIsHalfSizeAndGrowsBack() {
        float width = mob.width;
        mob.setGrowingAge(-1);
        assertEquals(width / 2, mob.width, 0.0001F);
        mob.onUpdate();
        assertEquals(width, mob.width, 0.0001F);
    }

    @Test
    public void addedSecondsNeverPassZero() {
        mob.setGrowingAge(-100);
        mob.addCooldown(3);
        assertEquals(-40, mob.getCooldown());
        mob.addCooldown(3);
        assertEquals(0, mob.getCooldown());
    }

    @Test
    public void ageIsSavedAndRead() {
        mob.setGrowingAge(-500);
        CompoundTag tag = new CompoundTag();
        mob.writeEntityToNBT(tag);
        CompanionMob copy = new CompanionMob(world);
        copy.readEntityFromNBT(tag);
        assertEquals(-500, copy.getCooldown());
    }
}
