package unnamed;

import static org.junit.Assert.*;

import java.util.Random;

import org.junit.Test;

/**
 * Plants, leaves and cold weather through the world's setters and the blocks' own ticks, in a
 * generated world of the integrated server, high above its spawn: leaves decay once their log is
 * cut, ripe wheat stays, cane stands by water and grows, a snow layer beside a torch melts, stems
 * stand on farmland and wart on soul sand, a brown mushroom stays in the dark but not over air,
 * a landing tramples farmland, snow stands on stone and water freezes away from a torch, a double
 * plant stands on grass, bone meal on grass grows a plant in the air above it, a square of four
 * saplings of the second kind on grass grows its broad tree.
 */
public class PlantTest extends ServerWorldFixture {
    private static final int Y = 201;

    @Test
    public void leavesOfACutLogDecayAtTheirTick() {
        world.setBlock(x, Y, z, Blocks.log);
        world.setBlockStateFlags(x + 1, Y, z, Blocks.leaves, 0, 2);
        world.setBlock(x, Y, z, Blocks.air);
        assertEquals(8, world.getColorIndex(x + 1, Y, z));
        Blocks.leaves.updateTick(world, x + 1, Y, z, world.random);
        assertSame(Blocks.air, world.sampleTile(x + 1, Y, z));
    }

    @Test
    public void ripeWheatStaysOnFarmland() {
        world.setBlock(x + 4, Y - 1, z, Blocks.farmland);
        world.setBlockStateFlags(x + 4, Y, z, Blocks.wheat, 7, 2);
        world.setBlock(x + 5, Y, z, Blocks.stone);
        assertSame(Blocks.wheat, world.sampleTile(x + 4, Y, z));
    }

    @Test
    public void caneItemPlacesOnGrassByWaterAndTheCaneGrows() {
        world.setBlock(x + 8, Y - 1, z, Blocks.grass);
        world.setBlock(x + 9, Y - 1, z, Blocks.waterBlock);
        ItemStack cane = new ItemStack(Item.getItemById(338), 2);
        assertTrue(cane.getItem().canPlaceAt(cane, new EntityWorld.Player(world), world, x + 8, Y - 1, z, 1, 0.5F, 1.0F, 0.5F));
        assertSame(Blocks.reeds, world.sampleTile(x + 8, Y, z));
        world.setBlockStateFlags(x + 8, Y, z, Blocks.reeds, 15, 2);
        Blocks.reeds.updateTick(world, x + 8, Y, z, world.random);
        assertSame(Blocks.reeds, world.sampleTile(x + 8, Y + 1, z));
    }

    @Test
    public void snowLayerBesideATorchMelts() {
        world.setBlock(x + 12, Y - 1, z, Blocks.stone);
        world.setBlock(x + 13, Y - 1, z, Blocks.stone);
        world.setBlock(x + 12, Y, z, Blocks.snow_layer);
        world.setBlock(x + 13, Y, z, Blocks.torch);
        Blocks.snow_layer.updateTick(world, x + 12, Y, z, world.random);
        assertSame(Blocks.air, world.sampleTile(x + 12, Y, z));
    }
    @Test
    public void stemsStandOnFarmlandAndWartOnSoulSand() {
        world.setBlock(x + 16, Y - 1, z, Blocks.farmland);
        world.setBlock(x + 16, Y, z, Blocks.melon_stem);
        world.setBlock(x + 17, Y - 1, z, Blocks.soulSand);
        world.setBlock(x + 17, Y, z, Blocks.nether_wart);
        world.setBlock(x + 16, Y, z + 1, Blocks.stone);
        world.setBlock(x + 17, Y, z + 1, Blocks.stone);
        assertSame(Blocks.melon_stem, world.sampleTile(x + 16, Y, z));
        assertSame(Blocks.nether_wart, world.sampleTile(x + 17, Y, z));
    }

    @Test
    public void brownMushroomStaysInTheDark() {
        for (int i = -1; i <= 1; i++) {
            for (int j = -1; j <= 1; j++) {
                for (int k = -1; k <= 1; k++) {
                    world.setBlock(x + 20 + i, Y + j, z + k, Blocks.stone);
                }
            }
        }
        world.setBlock(x + 20, Y, z, Blocks.brownMushroom);
        Blocks.brownMushroom.updateTick(world, x + 20, Y, z, world.random);
        assertSame(Blocks.brownMushroom, world.sampleTile(x + 20, Y, z));
    }

    @Test
    public void brownMushroomOverAirDropsAtItsTick() {
        world.setBlock(x + 40, Y, z, Blocks.brownMushroom);
        Blocks.brownMushroom.updateTick(world, x + 40, Y, z, world.random);
        assertSame(Blocks.air, world.sampleTile(x + 40, Y, z));
    }

    @Test
    public void landingOnFarmlandTramplesIt() {
        world.setBlock(x + 24, Y - 1, z, Blocks.farmland);
        AbstractLivingEntity player = new EntityWorld.Player(world);
        // as the server's player stands: its feet at its position
        player.yOffset = 0.0F;
        player.setPosition(x + 24.5, Y, z + 0.5);
        player.fallDistance = 2.0F;
        player.updateFallState(-0.1, true);
        assertSame(Blocks.dirt, world.sampleTile(x + 24, Y - 1, z));
    }
    @Test
    public void snowStandsOnStoneAndStillWaterFreezesAwayFromATorch() {
        world.setBlock(x + 28, Y - 1, z, Blocks.stone);
        assertTrue(Blocks.snow_layer.isSideSolid(world, x + 28, Y, z));
        // high up, where the spawn's biome is cold enough
        world.setBlock(x + 30, 250, z, Blocks.waterBlock);
        world.setBlock(x + 43, 250, z, Blocks.waterBlock);
        world.setBlock(x + 44, 249, z, Blocks.stone);
        world.setBlock(x + 44, 250, z, Blocks.torch);
        assertTrue(world.canFreezeAt(x + 30, 250, z, true));
        assertFalse(world.canFreezeAt(x + 43, 250, z, true));
    }

    @Test
    public void doublePlantOnGrassStaysAtItsTick() {
        world.setBlock(x + 32, Y - 1, z, Blocks.grass);
        Blocks.double_plant.setBlock(world, x + 32, Y, z, 0, 2);
        Blocks.double_plant.updateTick(world, x + 32, Y, z, world.random);
        assertSame(Blocks.double_plant, world.sampleTile(x + 32, Y, z));
    }

    @Test
    public void boneMealOnGrassGrowsAPlantInTheAirAbove() {
        world.setBlock(x + 36, Y - 1, z, Blocks.grass);
        ItemStack boneMeal = new ItemStack(Item.getItemById(351), 1, 15);
        assertTrue(boneMeal.getItem().canPlaceAt(boneMeal, new EntityWorld.Player(world), world, x + 36, Y - 1, z, 1, 0.5F, 1.0F, 0.5F));
        assertNotSame(Blocks.air, world.sampleTile(x + 36, Y, z));
    }

    @Test
    public void fourSaplingsOnGrassGrowTheirBroadTree() {
        for (int i = 0; i <= 1; i++) {
            for (int k = 0; k <= 1; k++) {
                world.setBlock(x + 52 + i, Y - 1, z + k, Blocks.grass);
                // kind 1 with the growth bit set, so the next step grows the tree
                world.setBlockStateFlags(x + 52 + i, Y, z + k, Blocks.sapling, 9, 2);
            }
        }
        // the growth that bone meal gives
        ((FeatureGenerator3) Blocks.sapling).generate(world, new Random(1L), x + 52, Y, z);
        assertSame(Blocks.log, world.sampleTile(x + 52, Y, z));
        assertSame(Blocks.log, world.sampleTile(x + 53, Y, z + 1));
    }
}
