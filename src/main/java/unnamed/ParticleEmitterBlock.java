/*
 * Defines a block whose behaviour depends on whether this is Blocks.particleEmitter or
 * Blocks.litEmitter, and it switches between the two. Activation by right-click, entity contact or
 * placement sprays particles and turns litEmitter into particleEmitter. updateTick turns
 * particleEmitter into litEmitter. The constructor flag decides whether the instance also sprays
 * particles on random display ticks. Breaking the block drops GameItems.emitterBlock, four or five
 * of them plus a bonus.
 */
package unnamed;

import java.util.Random;

public final class ParticleEmitterBlock extends Block {

    /**
     * Set from the constructor flag; when true, randomDisplayTick calls sparkle.
     */
    private boolean spawnsParticles;
    

    @Override
    public final void updateTick(World world, int x, int y, int z, Random random) {
        if (this == Blocks.particleEmitter) {
            world.setBlockStateIfChanged(x, y, z, Blocks.litEmitter);
        }
    }

    @Override
    public final int quantityDropped(Random random) {
        // nextInt(2) yields 0 or 1, so the count is 4 or 5.
        return 4 + random.nextInt(2);
    }

    @Override
    public final void randomDisplayTick(World world, int x, int y, int z, Random random) {
        if (spawnsParticles) {
            sparkle(world, x, y, z);
        }
    }

    @Override
    public final Item getItemDrop(int meta, Random random, int fortune) {
        return GameItems.emitterBlock;
    }

    @Override
    public final int quantityDroppedWithBonus(int bonus, Random random) {
        // Adds 0 to bonus extra items; with a bonus of 2 the result is 4 to 7. bonus must be at
        // least 0, since nextInt rejects a bound below 1.
        return this.quantityDropped(random) + random.nextInt(bonus + 1);
    }

    public ParticleEmitterBlock(boolean bool) {
        super(Material3.emitter);
        // The same flag that enables display-tick particles also sets flipY.
        if (bool) {
            flipY = true;
        }

        spawnsParticles = bool;
    }

    @Override
    public final boolean onBlockActivated(World world, int x, int y,
        int z, Entity entity, int side, float hitX, float hitY, float hitZ) {
        activate(world, x, y, z);
        return super.onBlockActivated(world, x, y, z, entity, side, hitX, hitY, hitZ);
    }

    /** Spawns particles just outside each face that is not covered by a solid neighbour. */
    private static void sparkle(World world, int x, int y, int z) {
        Random random = world.random;

        // Sides 0 to 5 check the neighbour above, below, at z+1, z-1, x+1 and x-1 in that order.
        for (int side = 0; side < 6; ++side) {
            double px = (double) ((float) x + random.nextFloat());
            double py = (double) ((float) y + random.nextFloat());
            double pz = (double) ((float) z + random.nextFloat());

            if (side == 0 && !world.sampleTile(x, y + 1, z).isNormalCube()) {
                py = (double) (y + 1) + 0.0625D;
            }

            if (side == 1 && !world.sampleTile(x, y - 1, z).isNormalCube()) {
                py = (double) (y) - 0.0625D;
            }

            if (side == 2 && !world.sampleTile(x, y, z + 1).isNormalCube()) {
                pz  = (double) (z + 1) + 0.0625D;
            }

            if (side == 3 && !world.sampleTile(x, y, z - 1).isNormalCube()) {
                pz  = (double) (z) - 0.0625D;
            }

            if (side == 4 && !world.sampleTile(x + 1, y, z).isNormalCube()) {
                px   = (double) (x + 1) + 0.0625D;
            }

            if (side == 5 && !world.sampleTile(x - 1, y, z).isNormalCube()) {
                px   = (double) (x) - 0.0625D;
            }

            // Only points pushed past a face are emitted, so a side whose neighbour is a normal
            // cube keeps its point inside and emits nothing. For example, x 10 and side 4 with an
            // open neighbour give px 11.0625, which exceeds 11.
            if (px < (double) x || px > (double) (x + 1) || py < (double) y || py > (double) (y + 1) || pz < (double) z || pz > (double) (z + 1)) {
                world.notifyListeners(LiteralStrings.strings[392], px, py, pz, 0.0D, 0.0D, 0.0D);
            }
        }
    }

    @Override
    public final void onEntityCollidedWithBlock(World world, int x, int y, int z, Entity entity) {
        activate(world, x, y, z);
        super.onEntityCollidedWithBlock(world, x, y, z, entity);
    }

    @Override
    public final void dropBlockAsItemWithChance(World world, int x, int y, int z, int meta, float chance, int fortune) {
        super.dropBlockAsItemWithChance(world, x, y, z, meta, chance, fortune);
        Random random = world.random;

        // The extra 1 to 5 drops happen only when the item for this block differs from
        // emitterBlock.
        if (GameItems.emitterBlock != Item.getItemFromBlock(this)) {
            int amount = 1 + world.random.nextInt(5);
            this.spawnDrops(world, x, y, z, amount);
        }
    }

    @Override
    public final int tickRate(World world) {
        return 30;
    }

    private void activate(World world, int x, int y, int z) {
        sparkle(world, x, y, z);

        // Only litEmitter changes here; updateTick is what turns particleEmitter back into
        // litEmitter.
        if (this == Blocks.litEmitter) {
            world.setBlockStateIfChanged(x, y, z, Blocks.particleEmitter);
        }
    }

    @Override
    public final ItemStack getPickBlock(int meta) {
        // Picking gives litEmitter whatever the metadata.
        return new ItemStack(Blocks.litEmitter);
    }

    @Override
    public final void onBlockPlacedBy(World world, int x, int y, int z, Entity placedBy) {
        activate(world, x, y, z);
        super.onBlockPlacedBy(world, x, y, z, placedBy);
    }
    

}
