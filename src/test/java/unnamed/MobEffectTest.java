package unnamed;

import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Status effects on a mob: each tick takes one off their time, and an effect's attribute
 * modifier holds while it lasts.
 */
public class MobEffectTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private SpiderEntity mob;

    @Before
    public void setUp() throws Exception {
        mob = new SpiderEntity(EntityWorld.create(tmp.newFolder()));
    }

    private double speed() {
        return mob.getAttributeInstance(AttributeRegistry.movementSpeed).getX();
    }

    @Test
    public void effectRunsOutAfterItsTicks() {
        mob.addPotionEffect(new PotionEffect(StatusEffect.moveSpeed.id, 2));
        mob.onUpdate();
        assertTrue(mob.hasEffect(StatusEffect.moveSpeed));
        assertEquals(1, mob.getEffect(StatusEffect.moveSpeed).duration);
        mob.onUpdate();
        assertFalse(mob.hasEffect(StatusEffect.moveSpeed));
    }

    @Test
    public void speedModifierHoldsWhileTheEffectLasts() {
        double base = speed();
        mob.addPotionEffect(new PotionEffect(StatusEffect.moveSpeed.id, 1, 1));
        assertEquals(base * 1.4, speed(), 1e-6);
        mob.addPotionEffect(new PotionEffect(StatusEffect.moveSpeed.id, 1, 0));
        assertEquals(base * 1.2, speed(), 1e-6);
        mob.onUpdate();
        assertEquals(base, speed(), 1e-9);
    }

    @Test
    public void periodicEffectsFireAtIntervalsHalvedPerLevel() {
        assertTrue(StatusEffect.regeneration.isReadyToApply(100, 0));
        assertFalse(StatusEffect.regeneration.isReadyToApply(99, 0));
        assertTrue(StatusEffect.regeneration.isReadyToApply(75, 1));
        assertTrue(StatusEffect.poison.isReadyToApply(25, 0));
        assertFalse(StatusEffect.poison.isReadyToApply(26, 0));
        assertTrue(StatusEffect.wither.isReadyToApply(7, 6));
        assertTrue(StatusEffect.hunger.isReadyToApply(3, 0));
        assertFalse(StatusEffect.moveSpeed.isReadyToApply(50, 0));
    }

    @Test
    public void poisonHurtsOverItsTimeButLeavesOneHealth() {
        GoalDrivenMob target = new GoalDrivenMob(mob.world);
        target.setHealth(3.0F);
        target.addPotionEffect(new PotionEffect(StatusEffect.poison.id, 36, 1));
        for (int t = 0; t < 12; t++) {
            target.onUpdate();
        }
        assertEquals(2.0F, target.getHealth(), 0.0F);
        for (int t = 0; t < 24; t++) {
            target.onUpdate();
        }
        assertEquals(1.0F, target.getHealth(), 0.0F);
    }

    @Test
    public void instantHarmHurtsAndInstantHealthHealsAtOnceByLevel() {
        float full = mob.getHealth();
        mob.addPotionEffect(new PotionEffect(StatusEffect.harm.id, 1, 1));
        mob.onUpdate();
        assertEquals(full - 12.0F, mob.getHealth(), 1e-6);
        mob.addPotionEffect(new PotionEffect(StatusEffect.heal.id, 1, 0));
        mob.onUpdate();
        assertEquals(full - 8.0F, mob.getHealth(), 1e-6);
    }
}
