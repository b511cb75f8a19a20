package unnamed;

import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Power through the world's own reads and ticks, in a generated world of the integrated server,
 * high above its spawn on a stone floor: the button's and the plate's power, the lamp, the
 * repeater, the piston and its head, the door, the fence gate, the redstone torch, the comparator
 * (of a chest and of a jukebox), the tripwire and its string, the dispenser (its bucket, its
 * armour put on the mob in front, its rockets, its named egg and its flint and steel) and the
 * hopper.
 */
public class RedstoneTest extends ServerWorldFixture {
    private static final int Y = 201;

    @BeforeClass
    public static void start() throws Exception {
        for (int i = -2; i < 40; i++) {
            for (int k = -2; k < 3; k++) {
                world.setBlock(x + i, Y - 1, z + k, Blocks.stone);
            }
        }
        // the ticks that the new world's falling blocks scheduled run first, a thousand a tick
        ticks(60);
    }

    /** The lever on the floor at that x is switched as a player's use switches it. */
    private static void pull(int leverX) {
        Blocks.lever.onBlockActivated(world, leverX, Y, z, null, 1, 0.5F, 0.5F, 0.5F);
    }

    /** As the server runs its world: the world's tick, then its entities and tile entities. */
    private static void ticks(int n) {
        for (int i = 0; i < n; i++) {
            world.tick();
            world.updateEntities();
        }
    }

    @Test
    public void pressedButtonPowersTheCellBesideIt() {
        world.setBlock(x - 1, Y, z, Blocks.stone);
        world.setBlockStateFlags(x, Y, z, Blocks.stone_button, 1 | 8, 3);
        assertTrue(world.isBlockPowered(x + 1, Y, z));
    }

    @Test
    public void pressedPlatePowersEverySide() {
        world.setBlockStateFlags(x + 4, Y, z, Blocks.stonePressurePlate, 1, 3);
        assertTrue(world.isBlockPowered(x + 5, Y, z));
        assertTrue(world.isBlockPowered(x + 4, Y, z + 1));
    }

    @Test
    public void leverLightsTheLampAndPutsItOut() {
        world.setBlock(x + 8, Y, z, Blocks.redstoneLamp);
        world.setBlockStateFlags(x + 9, Y, z, Blocks.lever, 5, 3);
        pull(x + 9);
        assertSame(Blocks.lit_redstone_lamp, world.sampleTile(x + 8, Y, z));
        pull(x + 9);
        ticks(6);
        assertSame(Blocks.redstoneLamp, world.sampleTile(x + 8, Y, z));
    }

    @Test
    public void redstoneBlockLightsTheLampBesideItUntilItGoes() {
        world.setBlock(x + 5, Y, z + 2, Blocks.redstoneLamp);
        world.setBlock(x + 6, Y, z + 2, Blocks.redstoneBlock);
        assertSame(Blocks.lit_redstone_lamp, world.sampleTile(x + 5, Y, z + 2));
        world.setBlock(x + 6, Y, z + 2, Blocks.air);
        ticks(6);
        assertSame(Blocks.redstoneLamp, world.sampleTile(x + 5, Y, z + 2));
    }

    @Test
    public void repeaterStaysAndCarriesTheLeversPowerToTheLamp() {
        world.setBlock(x + 37, Y, z, Blocks.redstone_wire);
        world.setBlockStateFlags(x + 36, Y, z, Blocks.unpowered_repeater, 3, 3);
        world.setBlock(x + 35, Y, z, Blocks.redstone_wire);
        world.setBlock(x + 34, Y, z, Blocks.redstoneLamp);
        world.setBlockStateFlags(x + 38, Y, z, Blocks.lever, 5, 3);
        pull(x + 38);
        ticks(6);
        assertSame(Blocks.powered_repeater, world.sampleTile(x + 36, Y, z));
        assertSame(Blocks.lit_redstone_lamp, world.sampleTile(x + 34, Y, z));
    }

    @Test
    public void stickyPistonPushesTheBlockAndPullsItBack() {
        world.setBlockStateFlags(x + 16, Y, z, Blocks.sticky_piston, 5, 3);
        world.setBlock(x + 17, Y, z, Blocks.planks);
        world.setBlockStateFlags(x + 15, Y, z, Blocks.lever, 5, 3);
        pull(x + 15);
        ticks(10);
        assertSame(Blocks.piston_head, world.sampleTile(x + 17, Y, z));
        assertSame(Blocks.planks, world.sampleTile(x + 18, Y, z));
        pull(x + 15);
        ticks(10);
        assertSame(Blocks.planks, world.sampleTile(x + 17, Y, z));
        assertSame(Blocks.air, world.sampleTile(x + 18, Y, z));
    }

    @Test
    public void pistonHeadFacingLowXHasItsRodAlongX() {
        world.setBlockStateFlags(x + 22, Y + 4, z, Blocks.piston_head, 4, 2);
        AABB rod = AABB.create(x + 22.7, Y + 4.45, z + 0.45, x + 22.9, Y + 4.55, z + 0.55);
        assertFalse(world.getCollidingBoxes(null, rod).isEmpty());
    }

    @Test
    public void doorOpensByHandAndPowerAndLetsAWalkerThrough() {
        DoorBlock.placeDoor(world, x + 28, Y, z, 0, Blocks.wooden_door);
        AABB walker = AABB.create(x + 28.05, Y, z + 0.3, x + 28.45, Y + 1.8, z + 0.7);
        assertFalse(world.getCollidingBoxes(null, walker).isEmpty());
        assertTrue(Blocks.wooden_door.onBlockActivated(world, x + 28, Y + 1, z, null, 2, 0.5F, 0.5F, 0.5F));
        assertEquals(4, world.getColorIndex(x + 28, Y, z));
        assertTrue(world.getCollidingBoxes(null, walker).isEmpty());
        DoorBlock.placeDoor(world, x + 32, Y, z, 0, Blocks.iron_door);
        assertFalse(Blocks.iron_door.onBlockActivated(world, x + 32, Y, z, null, 2, 0.5F, 0.5F, 0.5F));
        world.setBlockStateFlags(x + 33, Y, z, Blocks.lever, 5, 3);
        pull(x + 33);
        assertEquals(4, world.getColorIndex(x + 32, Y, z));
        pull(x + 33);
        assertEquals(0, world.getColorIndex(x + 32, Y, z));
    }

    @Test
    public void gateFacesItsPlacerAndOpensByHandToLetAWalkerThrough() {
        AbstractLivingEntity player = new EntityWorld.Player(world);
        player.setPosition(x + 36.5, Y, z + 0.5);
        player.rotationYaw = 90.0F;
        assertTrue(Item.fromBlock(Blocks.fenceGate).canPlaceAt(new ItemStack(Blocks.fenceGate), player, world, x + 36, Y - 1, z - 2, 1, 0.5F, 1.0F, 0.5F));
        assertEquals(1, world.getColorIndex(x + 36, Y, z - 2));
        AABB walker = AABB.create(x + 36.3, Y, z - 1.95, x + 36.7, Y + 1.8, z - 1.05);
        assertFalse(world.getCollidingBoxes(null, walker).isEmpty());
        assertTrue(Blocks.fenceGate.onBlockActivated(world, x + 36, Y, z - 2, player, 1, 0.5F, 0.5F, 0.5F));
        assertEquals(5, world.getColorIndex(x + 36, Y, z - 2));
        assertTrue(world.getCollidingBoxes(null, walker).isEmpty());
        Blocks.fenceGate.onBlockActivated(world, x + 36, Y, z - 2, player, 1, 0.5F, 0.5F, 0.5F);
        assertFalse(world.getCollidingBoxes(null, walker).isEmpty());
    }

    @Test
    public void torchOnAPoweredBlockGoesOutAndThePlateLetsGo() {
        world.setBlock(x + 20, Y, z, Blocks.stone);
        world.setBlockStateFlags(x + 20, Y + 1, z, Blocks.redstoneTorch, 5, 3);
        world.setBlockStateFlags(x + 21, Y, z, Blocks.lever, 1, 3);
        pull(x + 21);
        world.setBlockStateFlags(x + 24, Y, z, Blocks.stonePressurePlate, 1, 3);
        world.scheduleBlockUpdate(x + 24, Y, z, Blocks.stonePressurePlate, 20);
        ticks(25);
        assertSame(Blocks.unlit_redstone_torch, world.sampleTile(x + 20, Y + 1, z));
        assertEquals(0, world.getColorIndex(x + 24, Y, z));
    }
    @Test
    public void pistonPlacedByHandFacesThePlayerAndTheRepeaterItemPlaces() {
        AbstractLivingEntity player = new EntityWorld.Player(world);
        player.setPosition(x + 20.5, Y, z + 9.5);
        assertTrue(Item.fromBlock(Blocks.piston).canPlaceAt(new ItemStack(Blocks.piston), player, world, x + 20, Y - 1, z + 2, 1, 0.5F, 1.0F, 0.5F));
        assertEquals(2, world.getColorIndex(x + 20, Y, z + 2));
        assertNotNull(Blocks.piston.stepSound);
        ItemStack repeaters = new ItemStack(Item.getItemById(356), 2);
        assertTrue(repeaters.getItem().canPlaceAt(repeaters, player, world, x + 22, Y - 1, z + 2, 1, 0.5F, 1.0F, 0.5F));
        assertSame(Blocks.unpowered_repeater, world.sampleTile(x + 22, Y, z + 2));
        assertEquals(1, repeaters.stackSize);
    }
    @Test
    public void chestGivesTheComparatorItsFillAndTheTrappedChestPowersItsSides() {
        world.setBlock(x + 2, Y, z - 2, Blocks.chest);
        ((ChestTileEntity) world.getTileSlice(x + 2, Y, z - 2)).setState(0, new ItemStack(Blocks.stone, 64));
        world.setBlock(x + 4, Y, z - 2, Blocks.redstoneLamp);
        // placed by hand between them, facing away from its placer, so its back is at the chest
        AbstractLivingEntity player = new EntityWorld.Player(world);
        player.rotationYaw = 270.0F;
        ItemStack comparator = new ItemStack(Item.getItemById(404));
        assertTrue(comparator.getItem().canPlaceAt(comparator, player, world, x + 3, Y - 1, z - 2, 1, 0.5F, 1.0F, 0.5F));
        ticks(4);
        assertSame(Blocks.lit_redstone_lamp, world.sampleTile(x + 4, Y, z - 2));
        world.getTileSlice(x + 3, Y, z - 2).writeToNbt(new CompoundTag());
        world.setBlock(x + 26, Y, z + 2, Blocks.trappedChest);
        ((ChestTileEntity) world.getTileSlice(x + 26, Y, z + 2)).viewerCount = 1;
        assertEquals(1, Blocks.trappedChest.getWeakPower(world, x + 26, Y, z + 2, 2));
    }

    @Test
    public void jukeboxGivesTheComparatorItsRecordAndSaves() {
        world.setBlock(x + 38, Y, z + 2, Blocks.jukebox);
        world.setBlockStateFlags(x + 37, Y, z + 2, Blocks.unpowered_comparator, 3, 3);
        world.setBlock(x + 36, Y, z + 2, Blocks.redstoneLamp);
        ItemStack record = new ItemStack(Item.getItemById(2257));
        assertTrue(record.getItem().canPlaceAt(record, null, world, x + 38, Y, z + 2, 1, 0.5F, 0.5F, 0.5F));
        ticks(4);
        assertSame(Blocks.lit_redstone_lamp, world.sampleTile(x + 36, Y, z + 2));
        world.getTileSlice(x + 38, Y, z + 2).writeToNbt(new CompoundTag());
    }

    @Test
    public void noteBlockChangesPitchByUse() {
        world.setBlock(x + 30, Y, z + 2, Blocks.noteBlock);
        assertTrue(Blocks.noteBlock.onBlockActivated(world, x + 30, Y, z + 2, (AbstractLivingEntity) new EntityWorld.Player(world), 1, 0.5F, 0.5F, 0.5F));
        assertEquals(1, ((RedstoneWire4) world.getTileSlice(x + 30, Y, z + 2)).power);
    }

    @Test
    public void tripwireBetweenTwoHooksPowersThemWhileSomethingLiesOnIt() {
        world.setBlock(x + 7, Y, z - 2, Blocks.stone);
        world.setBlock(x + 13, Y, z - 2, Blocks.stone);
        world.setBlockStateFlags(x + 8, Y, z - 2, Blocks.tripwireHook, 3, 3);
        world.setBlockStateFlags(x + 12, Y, z - 2, Blocks.tripwireHook, 1, 3);
        world.setBlock(x + 8, Y + 1, z - 2, Blocks.redstoneLamp);
        for (int i = 9; i < 12; i++) {
            world.setBlock(x + i, Y, z - 2, Blocks.tripwire);
        }
        Balloon item = new Balloon(world, x + 10.5, Y, z - 1.5, new ItemStack(Blocks.stone));
        item.motionX = item.motionY = item.motionZ = 0.0;
        world.spawnEntity(item);
        ticks(5);
        assertEquals(15, world.getColorIndex(x + 8, Y, z - 2));
        assertSame(Blocks.lit_redstone_lamp, world.sampleTile(x + 8, Y + 1, z - 2));
    }

    @Test
    public void brokenTripwireDropsItsString() {
        world.setBlock(x + 8, Y, z + 2, Blocks.tripwire);
        int before = world.pendingEntities.size();
        world.breakBlock(x + 8, Y, z + 2, true);
        assertEquals(287, Item.getIdFromItem(((Balloon) world.pendingEntities.get(before)).getStack().item));
    }

    @Test
    public void hopperPushesIntoTheChestBelow() {
        world.setBlock(x + 10, Y, z + 2, Blocks.chest);
        world.setBlock(x + 10, Y + 1, z + 2, Blocks.hopper);
        ((StorageChest) world.getTileSlice(x + 10, Y + 1, z + 2)).setState(0, new ItemStack(Blocks.stone));
        ticks(2);
        assertNotNull(((ChestTileEntity) world.getTileSlice(x + 10, Y, z + 2)).inventory[0]);
    }

    @Test
    public void pistonPushesItsBlockIntoAnItemLyingBeforeIt() {
        world.setBlockStateFlags(x + 16, Y, z - 2, Blocks.piston, 5, 3);
        world.setBlock(x + 17, Y, z - 2, Blocks.planks);
        Balloon item = new Balloon(world, x + 18.5, Y, z - 1.5, new ItemStack(Blocks.stone));
        item.motionX = item.motionY = item.motionZ = 0.0;
        world.spawnEntity(item);
        ticks(5);
        world.setBlockStateFlags(x + 15, Y, z - 2, Blocks.lever, 5, 3);
        Blocks.lever.onBlockActivated(world, x + 15, Y, z - 2, null, 1, 0.5F, 0.5F, 0.5F);
        ticks(10);
        assertSame(Blocks.planks, world.sampleTile(x + 18, Y, z - 2));
        assertTrue(item.posX > x + 19);
    }

    @Test
    public void dispenserPoursItsWaterBucketAndTheEmptyBucketTakesTheWaterBack() {
        // far from the floor, so the water falls away from the other tests
        int dx = x + 100;
        world.setBlock(dx, Y, z, Blocks.dispenser);
        SlotInventory dispenser = (SlotInventory) world.getTileSlice(dx, Y, z);
        dispenser.setState(0, new ItemStack(GameItems.waterBucket));
        world.setBlockStateFlags(dx, Y + 1, z, Blocks.lever, 5, 3);
        Blocks.lever.onBlockActivated(world, dx, Y + 1, z, null, 1, 0.5F, 0.5F, 0.5F);
        ticks(5);
        // with no full block beside it, the placed dispenser faces +z
        assertSame(Material3.water, world.sampleTile(dx, Y, z + 1).material);
        assertSame(GameItems.bucket, dispenser.slots[0].item);
        Blocks.lever.onBlockActivated(world, dx, Y + 1, z, null, 1, 0.5F, 0.5F, 0.5F);
        Blocks.lever.onBlockActivated(world, dx, Y + 1, z, null, 1, 0.5F, 0.5F, 0.5F);
        ticks(5);
        assertSame(GameItems.waterBucket, dispenser.slots[0].item);
        assertEquals(1, dispenser.slots[0].stackSize);
    }

    @Test
    public void dispenserPutsItsHelmetOnTheZombieInFrontUnworn() {
        int dx = x + 110;
        world.setBlock(dx, Y - 1, z + 1, Blocks.stone);
        world.setBlock(dx, Y, z, Blocks.dispenser);
        SlotInventory dispenser = (SlotInventory) world.getTileSlice(dx, Y, z);
        dispenser.setState(0, new ItemStack(GameItems.ironHelmet));
        Material2 zombie = new Material2(world);
        zombie.canPickUpLoot = true;
        zombie.setPosition(dx + 0.5, Y, z + 1.5);
        world.spawnEntity(zombie);
        world.setBlockStateFlags(dx, Y + 1, z, Blocks.lever, 5, 3);
        Blocks.lever.onBlockActivated(world, dx, Y + 1, z, null, 1, 0.5F, 0.5F, 0.5F);
        ticks(5);
        assertNull(dispenser.slots[0]);
        assertSame(GameItems.ironHelmet, zombie.getEquipmentAt(4).item);
        assertEquals(0, zombie.getEquipmentAt(4).damage);
    }

    @Test
    public void dispenserFiresOneRocketOfItsStackAndTheLastOne() {
        int dx = x + 120;
        world.setBlock(dx, Y, z, Blocks.dispenser);
        SlotInventory dispenser = (SlotInventory) world.getTileSlice(dx, Y, z);
        dispenser.setState(0, new ItemStack(GameItems.fireworks, 3));
        world.setBlockStateFlags(dx, Y + 1, z, Blocks.lever, 5, 3);
        Blocks.lever.onBlockActivated(world, dx, Y + 1, z, null, 1, 0.5F, 0.5F, 0.5F);
        ticks(5);
        assertEquals(2, dispenser.slots[0].stackSize);
        dispenser.setState(0, new ItemStack(GameItems.fireworks));
        Blocks.lever.onBlockActivated(world, dx, Y + 1, z, null, 1, 0.5F, 0.5F, 0.5F);
        Blocks.lever.onBlockActivated(world, dx, Y + 1, z, null, 1, 0.5F, 0.5F, 0.5F);
        ticks(5);
        assertNull(dispenser.slots[0]);
    }

    @Test
    public void dispenserHatchesItsNamedEggIntoANamedMob() {
        int dx = x + 130;
        world.setBlock(dx, Y, z, Blocks.dispenser);
        SlotInventory dispenser = (SlotInventory) world.getTileSlice(dx, Y, z);
        dispenser.setState(0, new ItemStack(GameItems.spawnEgg, 1, 90).setTagValue("Bob"));
        world.setBlockStateFlags(dx, Y + 1, z, Blocks.lever, 5, 3);
        Blocks.lever.onBlockActivated(world, dx, Y + 1, z, null, 1, 0.5F, 0.5F, 0.5F);
        ticks(5);
        CompanionMob mob = null;
        for (Object entity : world.pendingEntities)
            if (entity instanceof CompanionMob && Math.abs(((CompanionMob) entity).posX - (dx + 0.5)) < 1.0)
                mob = (CompanionMob) entity;
        assertNotNull(mob);
        assertEquals("Bob", mob.getCustomName());
    }

    @Test
    public void dispenserUsesUpTheFlintAndSteelThatBreaks() {
        int dx = x + 140;
        world.setBlock(dx, Y, z, Blocks.dispenser);
        SlotInventory dispenser = (SlotInventory) world.getTileSlice(dx, Y, z);
        dispenser.setState(0, new ItemStack(GameItems.flintAndSteel, 1, GameItems.flintAndSteel.count));
        world.setBlockStateFlags(dx, Y + 1, z, Blocks.lever, 5, 3);
        Blocks.lever.onBlockActivated(world, dx, Y + 1, z, null, 1, 0.5F, 0.5F, 0.5F);
        ticks(5);
        assertNull(dispenser.slots[0]);
    }

    @Test
    public void daylightSensorLightsTheLampBesideItByDay() {
        world.setWorldTime(6000L);
        world.setBlock(x + 32, Y, z + 2, Blocks.redstoneLamp);
        world.setBlock(x + 33, Y, z + 2, Blocks.daylightDetector);
        ticks(30);
        assertSame(Blocks.lit_redstone_lamp, world.sampleTile(x + 32, Y, z + 2));
    }
}
