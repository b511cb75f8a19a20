package unnamed;

import static org.junit.Assert.*;


import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A mob taking damage from a source, as the melee hit and the projectiles hand it in, and dying
 * at zero health.
 */
public class MobDamageTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private World world;
    private ExploderMob mob;
    private ExploderMob attacker;

    @Before
    public void setUp() throws Exception {
        world = EntityWorld.create(tmp.newFolder());
        mob = new ExploderMob(world);
        attacker = new ExploderMob(world);
    }

    @Test
    public void hitTakesHealthAndRemembersTheAttacker() {
        assertEquals(20.0F, mob.getHealth(), 0.0F);
        assertTrue(mob.attackEntityFrom(MenuItem.causeMobDamage(attacker), 4.0F));
        assertEquals(16.0F, mob.getHealth(), 0.0F);
        assertEquals(10, mob.hurtTime);
        assertSame(attacker, mob.getRevengeTarget());
        assertTrue(mob.isEntityAlive());
    }

    @Test
    public void absorptionTakesTheDamageFirst() {
        mob.setAbsorptionAmount(3.0F);
        mob.attackEntityFrom(MenuItem.causeMobDamage(attacker), 5.0F);
        assertEquals(0.0F, mob.getAbsorptionAmount(), 0.0F);
        assertEquals(18.0F, mob.getHealth(), 0.0F);
    }

    @Test
    public void diesAtZeroHealthAndIsRemovedTwentyTicksLater() {
        assertTrue(mob.attackEntityFrom(new MenuItem("test"), 25.0F));
        assertEquals(0.0F, mob.getHealth(), 0.0F);
        assertFalse(mob.isEntityAlive());
        assertFalse(mob.attackEntityFrom(new MenuItem("test"), 1.0F));
        for (int i = 0; i < 19; i++) {
            mob.onUpdate();
        }
        assertFalse(mob.dead);
        mob.onUpdate();
        assertTrue(mob.dead);
    }

    @Test
    public void ownAttributeValuesApplyOnceTheBasesRegisteredTheirs() {
        FlockingCreature boss = new FlockingCreature(world);
        assertEquals(40.0, boss.getAttribute(AttributeRegistry.followRange).getAttributeValue(), 0.0);
        assertEquals(300.0F, boss.getHealth(), 0.0F);
        BlockConvertingMob converter = new BlockConvertingMob(world);
        assertEquals(1.0, converter.getAttribute(AttributeRegistry.attackDamage).getAttributeValue(), 0.0);
        assertEquals(8.0F, converter.getHealth(), 0.0F);
    }

    @Test
    public void invulnerableOrClientSideTakesNoDamage() {
        mob.invulnerable = true;
        assertFalse(mob.attackEntityFrom(new MenuItem("test"), 4.0F));
        mob.invulnerable = false;
        world.isRemote = true;
        assertFalse(mob.attackEntityFrom(new MenuItem("test"), 4.0F));
        assertEquals(20.0F, mob.getHealth(), 0.0F);
    }

    @Test
    public void witchResistsProjectilesAndItself() {
        HostileEntity witch = new HostileEntity(world);
        float full = witch.getHealth();
        witch.attackEntityFrom(MenuItem.fromEntity(attacker, attacker), 10.0F);
        assertEquals(full - 1.5F, witch.getHealth(), 0.0001F);
        witch.hurtResistantTime = 0;
        witch.attackEntityFrom(MenuItem.causeMobDamage(witch), 10.0F);
        assertEquals(full - 1.5F, witch.getHealth(), 0.0001F);
        witch.hurtResistantTime = 0;
        witch.attackEntityFrom(MenuItem.causeMobDamage(attacker), 10.0F);
        assertEquals(full - 11.5F, witch.getHealth(), 0.0001F);
    }

    @Test
    public void burningTakesHealthEachSecond() {
        mob.setFire(2);
        for (int i = 0; i < 21; i++) {
            mob.onUpdate();
        }
        assertEquals(18.0F, mob.getHealth(), 0.0F);
    }

    @Test
    public void hitWithinTheHurtPauseDoesOnlyWhatItExceedsTheLastBy() {
        MenuItem source = MenuItem.causeMobDamage(attacker);
        assertTrue(mob.attackEntityFrom(source, 4.0F));
        assertFalse(mob.attackEntityFrom(source, 4.0F));
        assertEquals(16.0F, mob.getHealth(), 0.0F);
        assertTrue(mob.attackEntityFrom(source, 6.0F));
        assertEquals(14.0F, mob.getHealth(), 0.0F);
        for (int i = 0; i < 10; i++) {
            mob.onUpdate();
        }
        assertTrue(mob.attackEntityFrom(source, 4.0F));
        assertEquals(10.0F, mob.getHealth(), 0.0F);
    }

    @Test
    public void mobKilledByAPlayerDropsItsExperienceAsOrbs() {
        AbstractLivingEntity player = new EntityWorld.Player(world);
        mob.attackEntityFrom(MenuItem.fromEntity(player), 25.0F);
        for (int i = 0; i < 20; i++) {
            mob.onUpdate();
        }
        int xp = 0;
        for (Object entity : world.pendingEntities) {
            if (entity instanceof ExperienceOrb) {
                xp += ((ExperienceOrb) entity).xpValue;
            }
        }
        assertEquals(mob.getExperiencePoints(player), xp);
        assertTrue(xp > 0);
    }

    /** A death line names a dying player by its name, and a mob that hurt it by its custom name. */
    @Test
    public void deathLineNamesThePlayerAndTheNamedMob() {
        world.scoreboard = new ItemRegistry2();
        AbstractLivingEntity player = new EntityWorld.Player(world);
        CompositeMessage line = (CompositeMessage) new MenuItem("test").resolve(player);
        assertEquals("Player", ((NamedTag) line.args[0]).getPath());
        attacker.setCustomName("Bob");
        assertEquals("Bob", ((CompositeMessage) new MenuItem("test").resolve(attacker)).args[0]);
    }

    /** A player killed by a zombie gets a death line naming the zombie by its registered name. */
    @Test
    public void deathLineNamesTheZombieThatKilled() {
        world.scoreboard = new ItemRegistry2();
        AbstractLivingEntity player = new EntityWorld.Player(world);
        I18n.KIND_TABLE = new LanguageMap2();
        Material2 zombie = new Material2(world);
        CompositeMessage line = (CompositeMessage) MenuItem.causeMobDamage(zombie).resolve(player);
        assertTrue(((NamedTag) line.args[1]).getPath().contains(ClassRegistry.getEntityString(zombie)));
    }
}
