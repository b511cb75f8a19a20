package unnamed;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.Random;

import org.junit.Test;

/**
 * A held item's right click as the player's use runs it: armour goes into its empty armour slot,
 * an empty bucket takes the liquid source it looks at and a filled one places its liquid, and a
 * fishing rod reeled in on a bite lands its catch.
 */
public class ItemRightClickTest extends PlayerWorldFixture {
    @Test
    public void chestplateGoesIntoItsEmptyArmourSlotOnly() {
        ItemStack chestplate = new ItemStack(GameItems.ironChestplate);
        assertSame(chestplate, chestplate.useItemRightClick(world, player));
        assertEquals(0, chestplate.stackSize);
        assertSame(GameItems.ironChestplate, player.inventory.extraSlots[2].item);

        ItemStack second = new ItemStack(GameItems.ironChestplate);
        second.useItemRightClick(world, player);
        assertEquals(1, second.stackSize);
    }

    @Test
    public void bucketTakesTheWaterSourceAndPlacesItAgain() {
        world.setBlock(4, 70, 4, Blocks.water, 0, 3);
        player.setPosition(4.5, 73.0, 4.5);
        player.rotationPitch = player.prevRotationPitch = 90.0F;
        GameType.SELF.applyTo(player.abilities);

        ItemStack filled = new ItemStack(GameItems.bucket).useItemRightClick(world, player);
        assertSame(GameItems.waterBucket, filled.item);
        assertSame(Blocks.air, world.sampleTile(4, 70, 4));

        world.setBlock(4, 70, 4, Blocks.stone, 0, 3);
        assertSame(GameItems.bucket, filled.useItemRightClick(world, player).item);
        assertSame(Blocks.flowing_water, world.sampleTile(4, 71, 4));
    }

    @Test
    public void fishingRodReeledInOnABiteAlwaysLandsItsCatch() throws Exception {
        Field biteDelay = FishingHook.class.getDeclaredField("biteDelay");
        biteDelay.setAccessible(true);
        ItemStack rod = new ItemStack(GameItems.fishingRod);
        for (int cast = 0; cast < 300; cast++) {
            rod.damage = 0;
            rod.useItemRightClick(world, player);
            player.fishingHook.random = new Random(cast);
            biteDelay.setInt(player.fishingHook, 1);
            rod.useItemRightClick(world, player);
            assertNull(player.fishingHook);
        }
        assertEquals(300, world.pendingEntities.stream().filter(entity -> entity instanceof Balloon).count());
    }

    @Test
    public void namedTagNamesTheMobItIsUsedOn() {
        CompanionMob pig = new CompanionMob(world);
        player.abilities.creativeMode = false;
        ItemStack tag = new ItemStack(GameItems.name_tag);
        player.inventory.mainSlots[0] = tag;
        assertFalse(player.interactWith(pig));
        tag.setDisplayName("Bacon");
        assertTrue(player.interactWith(pig));
        assertEquals("Bacon", pig.getCustomName());
        assertEquals(0, tag.stackSize);
    }

    @Test
    public void flintAndSteelPrimesTnt() {
        world.setBlock(4, 70, 4, Blocks.tnt, 0, 3);
        player.inventory.mainSlots[0] = new ItemStack(GameItems.flintAndSteel);
        assertTrue(Blocks.tnt.activateWithItem(world, 4, 70, 4, player, 1, 0.5F, 0.5F, 0.5F));
        assertSame(Blocks.air, world.sampleTile(4, 70, 4));
        assertEquals(1, player.inventory.mainSlots[0].damage);
    }

    @Test
    public void carrotOnAStickSteersThePigItsRiderHolds() {
        for (int z = 0; z < 8; z++) {
            world.getChunkAt(0, 0).setBlockState(0, 63, z, WorldTestBlocks.stone, 0);
        }
        CompanionMob pig = new CompanionMob(world);
        pig.setPosition(0.5, 64.0, 0.5);
        pig.rotationYaw = 90.0F;
        pig.setSitting(true);
        assertTrue(player.interactWith(pig));
        player.rotationYaw = 0.0F;
        player.inventory.mainSlots[0] = new ItemStack(GameItems.carrotOnAStick);
        for (int tick = 0; tick < 40; tick++) {
            pig.onUpdate();
        }
        assertEquals(0.0F, pig.rotationYaw, 1.0F);
        assertTrue(pig.posZ > 0.7);
    }

    @Test
    public void shearsOnLeavesDropTheLeaves() {
        player.inventory.mainSlots[0] = new ItemStack(GameItems.shears);
        Blocks.leaves.onBlockDestroyedBy(world, player, 4, 70, 4, 0);
        assertEquals(1, world.pendingEntities.size());
        assertSame(Item.getItemFromBlock(Blocks.leaves), ((Balloon) world.pendingEntities.get(0)).getStack().item);
    }

    @Test
    public void aBrokenFrameAndPaintingDropTheirOwnItems() {
        new ProjectileEntity(world, 4, 70, 4, 2).onEntityHit(null);
        new BiomeSelectorLayer(world, 4, 70, 4, 2).onEntityHit(null);
        assertSame(GameItems.itemFrame, ((Balloon) world.pendingEntities.get(0)).getStack().item);
        assertSame(GameItems.painting, ((Balloon) world.pendingEntities.get(1)).getStack().item);
    }

    @Test
    public void emptyMapBecomesAFilledMapWhoseDataFillsWhileHeld() {
        world.chunkProvider = new MapStorage(null);
        world.setBlock(8, 60, 8, Blocks.stone, 0, 3);
        player.setPosition(8.5, 61.0, 8.5);
        ItemStack map = new ItemStack(GameItems.emptyMap).useItemRightClick(world, player);
        assertSame(GameItems.filledMap, map.item);
        MapData data = ItemMap.getOrCreateMapData(map, world);
        assertEquals(8, data.xCenter);
        player.inventory.mainSlots[0] = map;
        for (int tick = 0; tick < 16; tick++) {
            map.item.onInventoryTick(map, world, player, true);
        }
        assertEquals(Blocks.stone.material.mapColor.index * 4 + 1, data.colors[64 + 64 * 128]);
        assertNotNull(GameItems.filledMap.createPass(map, world, player));
    }

    @Test
    public void aSecondEmptyMapUsedBesideAFilledOneGivesAMapOfItsOwnId() {
        world.chunkProvider = new MapStorage(null);
        player.inventory.mainSlots[0] = new ItemStack(GameItems.emptyMap).useItemRightClick(world, player);
        player.inventory.mainSlots[1] = new ItemStack(GameItems.emptyMap, 2, 0);
        player.inventory.mainSlots[1].useItemRightClick(world, player);
        assertEquals(1, player.inventory.mainSlots[0].stackSize);
        assertEquals(1, player.inventory.mainSlots[2].damage);
    }
}
