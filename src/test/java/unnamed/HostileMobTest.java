package unnamed;

import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The hostile mobs and the golems against them, and the village jobs that rest on doors and on
 * the zombie villager's cure: each run through the mob's own update as the world ticks it.
 */
public class HostileMobTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private World world;

    @Before
    public void setUp() throws Exception {
        world = EntityWorld.create(tmp.newFolder());
        for (int x = 0; x < 12; x++) {
            world.getChunkAt(0, 0).setBlockState(x, 63, 0, WorldTestBlocks.stone, 0);
        }
    }

    private <T extends Entity> T spawn(T entity, double x) {
        entity.setPosition(x, 64.0, 0.5);
        world.spawnEntity(entity);
        return entity;
    }

    private static boolean holds(World world, Class<?> type) {
        for (Object entity : world.pendingEntities) {
            if (type.isInstance(entity)) return true;
        }
        return false;
    }

    /** A mob that may pass closed doors paths through a wooden door; its upper half broken, the lower goes too. */
    @Test
    public void zombiePathsThroughAWoodenDoorThatBreaksWhole() {
        world.setBlockStateFlags(5, 64, 0, Blocks.wooden_door, 0, 3);
        world.setBlockStateFlags(5, 65, 0, Blocks.wooden_door, 8, 3);
        Material2 zombie = spawn(new Material2(world), 2.5);
        VertexCursor path = world.findPath(zombie, 9, 64, 0, 16.0F, false, true, false, false);
        assertEquals(9, path.vertices[path.length - 1].x);
        world.breakBlock(5, 65, 0, false);
        assertSame(Blocks.air, world.getBlock(5, 64, 0));
    }

    /** The zombie's goals run: it walks to the villager beside it and hits it. */
    @Test
    public void zombieNextToAVillagerAttacksIt() {
        CreatureEntity villager = spawn(new CreatureEntity(world), 0.5);
        Material2 zombie = spawn(new Material2(world), 4.5);
        for (int tick = 0; tick < 200 && villager.getHealth() == villager.getMaxHealth(); tick++) {
            zombie.onUpdate();
        }
        assertTrue(villager.getHealth() < villager.getMaxHealth());
    }

    /** The iron golem picks the monster near it and strikes it. */
    @Test
    public void ironGolemAttacksAZombieNearIt() {
        Material2 zombie = spawn(new Material2(world), 0.5);
        SpiderEntity golem = spawn(new SpiderEntity(world), 4.5);
        for (int tick = 0; tick < 200 && zombie.getHealth() == 20.0F; tick++) {
            golem.onUpdate();
        }
        assertTrue(zombie.getHealth() < 20.0F);
    }

    /** On normal difficulty the cave spider's bite poisons what it hits, for seven seconds. */
    @Test
    public void caveSpiderBitePoisonsOnNormal() {
        CreatureEntity villager = spawn(new CreatureEntity(world), 0.5);
        CaveSpider spider = spawn(new CaveSpider(world), 1.5);
        assertTrue(spider.attack(villager));
        assertEquals(140, villager.getEffect(StatusEffect.poison).getDuration());
    }

    /** On normal difficulty, in a chunk long lived in, a spider now and then spawns with a lasting effect. */
    @Test
    public void spiderSometimesSpawnsWithAnEffectOnNormal() {
        world.getChunkAt(0, 0).lastSaveTime = 3600000L;
        boolean withEffect = false;
        for (int i = 0; i < 200 && !withEffect; i++) {
            SpiderLikeMonster spider = new SpiderLikeMonster(world);
            spider.setPosition(0.5, 64.0, 0.5);
            spider.onSpawn(null);
            withEffect = !spider.activePotionsMap.isEmpty();
        }
        assertTrue(withEffect);
    }

    /** The ghast's AI steers it and the living base moves it by that motion. */
    @Test
    public void ghastFliesByItsMotion() {
        HoveringShooter ghast = new HoveringShooter(world);
        ghast.setPosition(0.5, 80.0, 0.5);
        for (int tick = 0; tick < 20; tick++) {
            ghast.onUpdate();
        }
        assertTrue(ghast.posX != 0.5 || ghast.posY != 80.0 || ghast.posZ != 0.5);
    }

    /** The ghast turned to a player along x fires its fireball four blocks out, clear of its own body. */
    @Test
    public void ghastFiresItsFireballClearOfItself() {
        AbstractLivingEntity player = new EntityWorld.Player(world);
        player.setPosition(20.5, 80.0, 0.5);
        world.livingEntities.add(player);
        HoveringShooter ghast = new HoveringShooter(world);
        // a seeded wander, so the ghast stays over the loaded chunks that its fireball needs
        ghast.random = new java.util.Random(1L);
        ghast.setPosition(0.5, 80.0, 0.5);
        world.spawnEntity(ghast);
        for (int tick = 0; tick < 100 && !holds(world, TrackedEntity2.class); tick++) {
            ghast.onUpdate();
        }
        for (Object entity : world.pendingEntities) {
            if (entity instanceof TrackedEntity2) {
                Entity fireball = (Entity) entity;
                assertEquals(4.0, Math.hypot(fireball.posX - ghast.posX, fireball.posZ - ghast.posZ), 0.5);
                return;
            }
        }
        fail("no fireball");
    }

    /** The witch is slowed while it drinks a potion, and back at its own speed once it has drunk it. */
    @Test
    public void witchIsSlowedOnlyWhileItDrinks() {
        HostileEntity witch = spawn(new HostileEntity(world), 0.5);
        witch.random = new java.util.Random() {
            @Override
            public float nextFloat() {
                return 0.0F;
            }
        };
        witch.setHealth(10.0F);
        double speed = witch.getAttribute(AttributeRegistry.movementSpeed).getAttributeValue();
        witch.onUpdate();
        assertNotNull(witch.candidates2[0]);
        assertTrue(witch.getAttribute(AttributeRegistry.movementSpeed).getAttributeValue() < speed);
        for (int tick = 0; tick < 100 && witch.candidates2[0] != null; tick++) {
            witch.onUpdate();
        }
        assertEquals(speed, witch.getAttribute(AttributeRegistry.movementSpeed).getAttributeValue(), 0.0);
    }

    /** The blaze shoots the small fireball at a player in range. */
    @Test
    public void blazeShootsASmallFireballAtThePlayer() {
        AbstractLivingEntity player = new EntityWorld.Player(world);
        player.setPosition(0.5, 64.0, 0.5);
        world.livingEntities.add(player);
        FlyingMob blaze = spawn(new FlyingMob(world), 10.5);
        for (int tick = 0; tick < 100 && !holds(world, BlockProjectile.class); tick++) {
            blaze.onUpdate();
        }
        assertTrue(holds(world, BlockProjectile.class));
    }

    /** A wooden door with a roof on one side becomes a village node at the door. */
    @Test
    public void doorScanPutsTheNodeAtTheDoor() {
        world.getChunkAt(0, 0).setBlockState(5, 64, 2, Blocks.wooden_door, 0);
        for (int x = 0; x < 5; x++) {
            world.getChunkAt(0, 0).setBlockState(x, 70, 2, WorldTestBlocks.stone, 0);
        }
        Profiler2 villages = new Profiler2(world);
        villages.chunkList.add(new BlockPos(5, 64, 2));
        villages.tick();
        BoundingBox3 node = (BoundingBox3) ((ButtonLayout) villages.chunks.get(0)).children.get(0);
        assertEquals(5, node.x);
        assertEquals(64, node.y);
        assertEquals(2, node.z);
    }

    /** A zombie villager under weakness fed a golden apple starts its cure. */
    @Test
    public void zombieVillagerFedAGoldenAppleStartsItsCure() {
        Material2 zombie = spawn(new Material2(world), 0.5);
        zombie.setArmsRaised(true);
        zombie.addPotionEffect(new PotionEffect(StatusEffect.weakness.id, 600, 0));
        AbstractLivingEntity player = new EntityWorld.Player(world);
        player.inventory.setSlot(player.inventory.selectedSlot, new ItemStack(GameItems.goldenApple));
        assertTrue(zombie.interactMob(player));
        assertTrue(zombie.isConverting());
    }
}
