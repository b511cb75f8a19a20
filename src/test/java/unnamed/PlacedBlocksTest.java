package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

/**
 * Placed blocks and hangings in a generated world of the integrated server, high above its spawn:
 * ladders climb, fences and walls give their boxes, a painting and an item frame hang, a flower pot
 * takes a flower, a sign stands on grass and two slabs make a double slab.
 */
public class PlacedBlocksTest extends ServerWorldFixture {

    @Test
    public void aLadderIsClimbedAndSlowsAFall() {
        for (int y = 200; y <= 210; y++) {
            world.setBlock(x + 1, y, z + 20, Blocks.stone);
            world.setBlockStateFlags(x, y, z + 20, Blocks.ladder, 4, 3);
        }
        world.setBlock(x, 199, z + 20, Blocks.stone);
        EntityWorld.Player player = new EntityWorld.Player(world);
        player.setPosition(x + 0.5D, 200.0D + player.yOffset, z + 20.5D);
        for (int i = 0; i < 6; i++) {
            player.motionX = 0.3D;
            player.moveWithLook(0.0F, 0.0F);
        }
        assertTrue(player.boundingBox.minY > 200.3D);
        player.setPosition(x + 0.5D, 209.0D + player.yOffset, z + 20.5D);
        player.motionX = 0.0D;
        player.motionY = -1.0D;
        player.fallDistance = 5.0F;
        player.moveWithLook(0.0F, 0.0F);
        assertEquals(0.0F, player.fallDistance, 0.2F);
        assertTrue(player.boundingBox.minY > 208.8D);
    }

    @Test
    public void aFenceIsOneAndAHalfHighAndALoneWallIsAPost() {
        world.setBlock(x, 200, z + 24, Blocks.fence);
        world.setBlock(x + 3, 200, z + 24, Blocks.cobblestoneWall);
        AABB fence = (AABB) world.getCollidingBoundingBoxes(null, AABB.create(x, 200, z + 24, x + 1, 202, z + 25)).get(0);
        assertEquals(201.5D, fence.maxY, 1.0E-6D);
        AABB wall = (AABB) world.getCollidingBoundingBoxes(null, AABB.create(x + 3, 200, z + 24, x + 4, 202, z + 25)).get(0);
        assertTrue(wall.maxX - wall.minX < 1.0D && wall.maxZ - wall.minZ < 1.0D);
    }

    @Test
    public void aPaintingAndAnItemFrameHangAndAPaintingIsKeptOverReEntry() {
        for (int y = 200; y <= 204; y++) {
            for (int i = -2; i <= 2; i++) {
                world.setBlock(x + i, y, z + 28, Blocks.stone);
            }
        }
        BiomeSelectorLayer painting = new BiomeSelectorLayer(world, x, 202, z + 28, 2);
        assertTrue(painting.canSurvive());
        CompoundTag tag = new CompoundTag();
        painting.canSaveAsPassenger(tag);
        BiomeSelectorLayer read = (BiomeSelectorLayer) ClassRegistry.createFromTag(tag, world);
        assertSame(painting.currentBiome, read.currentBiome);
        assertTrue(read.canSurvive());
        ProjectileEntity frame = new ProjectileEntity(world, x, 201, z + 28, 2);
        assertNull(frame.getOwner());
    }

    @Test
    public void anItemGoesIntoTheFrameTurnsAndComesOutByAHit() {
        ProjectileEntity frame = new ProjectileEntity(world, x, 201, z + 28, 2);
        EntityWorld.Player player = new EntityWorld.Player(world);
        player.inventory.setSlot(player.inventory.selectedSlot, new ItemStack(Blocks.yellow_flower, 2));
        frame.interactFirst(player);
        assertEquals(1, frame.getOwner().stackSize);
        assertEquals(0, frame.getOwner().damage);
        frame.interactFirst(player);
        assertEquals(1, frame.getVariant());
        frame.attackEntityFrom(MenuItem.getSource(player), 1.0F);
        assertNull(frame.getOwner());
    }

    @Test
    public void aFlowerGoesIntoAPot() {
        world.setBlock(x, 200, z + 32, Blocks.stone);
        world.setBlock(x, 201, z + 32, Blocks.flower_pot);
        EntityWorld.Player player = new EntityWorld.Player(world);
        player.inventory.setSlot(player.inventory.selectedSlot, new ItemStack(Blocks.yellow_flower, 2));
        Blocks.flower_pot.onBlockActivated(world, x, 201, z + 32, player, 1, 0.5F, 0.5F, 0.5F);
        assertSame(Blocks.flower_pot, world.sampleTile(x, 201, z + 32));
        assertNotNull(((ContainerTileEntity) world.getTileSlice(x, 201, z + 32)).stack);
    }

    @Test
    public void aSignStandsOnGrass() {
        EntityWorld.Player player = new EntityWorld.Player(world);
        world.setBlock(x, 200, z + 36, Blocks.grass);
        ItemStack sign = new ItemStack(Item.getItemById(0x143), 4);
        sign.item.canPlaceAt(sign, player, world, x, 200, z + 36, 1, 0.5F, 1.0F, 0.5F);
        assertSame(Blocks.rotatedBlock, world.sampleTile(x, 201, z + 36));
    }

    @Test
    public void aSignAimedAtALadderLeavesIt() {
        EntityWorld.Player player = new EntityWorld.Player(world);
        world.setBlock(x + 6, 200, z + 36, Blocks.stone);
        world.setBlockStateFlags(x + 6, 200, z + 35, Blocks.ladder, 2, 3);
        ItemStack sign = new ItemStack(Item.getItemById(0x143), 4);
        sign.item.canPlaceAt(sign, player, world, x + 6, 200, z + 36, 2, 0.5F, 0.5F, 0.0F);
        assertSame(Blocks.ladder, world.sampleTile(x + 6, 200, z + 35));
    }

    @Test
    public void twoSlabsMakeADoubleSlab() {
        EntityWorld.Player player = new EntityWorld.Player(world);
        world.setBlock(x + 3, 200, z + 36, Blocks.stone_slab);
        ItemStack slab = new ItemStack(Blocks.stone_slab, 4, 0);
        slab.item.canPlaceAt(slab, player, world, x + 3, 200, z + 36, 1, 0.5F, 0.5F, 0.5F);
        assertSame(Blocks.double_stone_slab, world.sampleTile(x + 3, 200, z + 36));
    }
}
