package unnamed;

import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The carts on their rails (furnace, detector, activator, hopper), the silverfish's move and the
 * player's armour, blocking and critical hits.
 */
public class CartAndCombatTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private World world;

    @Before
    public void setUp() throws Exception {
        ClientFixture.create(tmp.newFolder());
        world = EntityWorld.create(tmp.newFolder());
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                world.setBlockStateFlags(x, 63, z, Blocks.stone, 0, 2);
            }
        }
    }

    private <T extends RailCart> T onRail(Block rail, boolean powered, T cart) {
        world.setBlockStateFlags(8, 64, 8, rail, 0, 2);
        world.setBlock(8, 64, 8, powered ? 8 : 0, 2);
        world.getChunkAt(0, 0).addEntity(cart);
        for (int t = 0; t < 3; t++) {
            cart.onUpdate();
        }
        return cart;
    }

    @Test
    public void furnaceCartRegistersItsPaddlingValue() {
        BoatEntity cart = new BoatEntity(world, 8.5D, 64.5D, 8.5D);
        cart.onUpdate();
        assertEquals(0, cart.ParameterBundle.get(16));
    }

    @Test
    public void cartOnADetectorRailLightsALampBesideIt() {
        world.setBlockStateFlags(9, 64, 8, Blocks.redstoneLamp, 0, 2);
        onRail(Blocks.detectorRail, false, new ChestRailCart(world, 8.5D, 64.5D, 8.5D));
        assertEquals(8, world.getBlockMeta(8, 64, 8) & 8);
        assertSame(Blocks.lit_redstone_lamp, world.sampleTile(9, 64, 8));
    }

    @Test
    public void tntCartOnAPoweredActivatorRailExplodes() {
        BubbleEntity cart = onRail(Blocks.activatorRail, true, new BubbleEntity(world, 8.5D, 64.5D, 8.5D));
        assertTrue(cart.ticksUntilSpawn > 0);
        for (int t = 0; t < 80; t++) {
            cart.onUpdate();
        }
        assertTrue(cart.dead);
    }

    @Test
    public void hopperCartPicksUpAnItemUnlessSwitchedOff() {
        world.spawnEntity(new Balloon(world, 8.5D, 64.2D, 8.5D, new ItemStack(Item.getItemById(264), 3)));
        TimedExplosive cart = onRail(Blocks.activatorRail, true, (TimedExplosive) RailCart.createRailCart(world, 8.5D, 64.5D, 8.5D, 5));
        assertNull(cart.getStateByIndex(0));
        onRail(Blocks.activatorRail, false, cart);
        assertEquals(3, cart.getStateByIndex(0).stackSize);
        assertEquals(5, cart.getHeight());
    }

    @Test
    public void silverfishTurnsItsBodyInsteadOfFlyingOff() {
        BlockConvertingMob silverfish = new BlockConvertingMob(world);
        silverfish.setPosition(8.5D, 64.0D, 8.5D);
        silverfish.rotationYaw = 90.0F;
        for (int t = 0; t < 3; t++) {
            silverfish.onUpdate();
        }
        assertEquals(8.5D, silverfish.posX, 1.0D);
    }

    /** A chest cart broken by a hit drops its stacks with their tags, and a worn untagged tool too. */
    @Test
    public void brokenChestCartDropsItsStacksWithTheirTags() {
        ChestRailCart cart = new ChestRailCart(world, 8.5D, 64.5D, 8.5D);
        cart.setState(0, new ItemStack(Item.getItemById(264), 3).setDisplayName("Gems"));
        cart.setState(1, new ItemStack(GameItems.bow, 1, 5));
        cart.attackEntityFrom(new MenuItem("test"), 5.0F);
        ItemStack gems = null;
        ItemStack bow = null;
        for (Object entity : world.pendingEntities) {
            if (entity instanceof Balloon && ((Balloon) entity).getStack().item == Item.getItemById(264)) gems = ((Balloon) entity).getStack();
            if (entity instanceof Balloon && ((Balloon) entity).getStack().item == GameItems.bow) bow = ((Balloon) entity).getStack();
        }
        assertEquals("Gems", gems.getDisplayName());
        assertEquals(5, bow.damage);
    }

    @Test
    public void armourWearsAndARaisedSwordHalvesTheBlow() {
        AbstractLivingEntity player = new EntityWorld.Player(world);
        player.setPosition(8.5D, 66.0D, 8.5D);
        player.inventory.extraSlots[2] = new ItemStack(Item.getItemById(307));
        MenuItem zombie = MenuItem.fromEntity(new Material2(world));
        player.attackEntityFrom(zombie, 4.0F);
        assertTrue(player.inventory.extraSlots[2].damage > 0);
        float unblocked = 20.0F - player.getHealth();
        player.inventory.extraSlots[2] = null;
        ItemStack sword = new ItemStack(Item.getItemById(267));
        player.inventory.mainSlots[0] = sword;
        player.setItemInUse(sword, 72000);
        player.hurtResistantTime = 0;
        player.setHealth(20.0F);
        player.attackEntityFrom(zombie, 4.0F);
        assertEquals(2.5F, 20.0F - player.getHealth(), 0.0F);
        assertTrue(unblocked > 2.5F);
    }

    @Test
    public void hitWhileFallingIsCritical() {
        AbstractLivingEntity player = new EntityWorld.Player(world);
        player.setPosition(8.5D, 66.0D, 8.5D);
        Material2 zombie = new Material2(world);
        zombie.setPosition(9.5D, 64.0D, 8.5D);
        ClientMain.getInstance().modules.hitEffects.enabled = false;
        player.onGround = false;
        player.fallDistance = 0.5F;
        player.damageEntity(zombie);
        assertEquals(zombie.getMaxHealth() - 1.5F, zombie.getHealth(), 0.0F);
    }
}
