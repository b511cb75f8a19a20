/*
 * Defines a grass-material block that yields nothing: its surface item is id 0, it drops a
 * quantity of zero and its item drop is null. It creates a ForwardingContainer for any metadata.
 * After the parent adds features, it calls spawnDrops with a random count.
 */
package unnamed;

import java.util.Random;

public final class FowlBiome extends AbstractBlockFeature {
	private EdgeLayer features;
	private TwoPartModel decorator;
	private UuidWhitelist climate;
	private HumanoidModel effects;
    public FowlBiome() {
        super(Material3.grass);
    }

    @Override
    public final Item getSurfaceBlock(World world, int i, int j, int k) {
        return Item.getItemById(0);
    }

    @Override
    public final int quantityDropped(Random random) {
        return 0;
    }

    @Override
    public final Item getItemDrop(int i, Random random, int j) {
        return null;
    }

    @Override
    public final TileEntityBase createTreeType(final int metadata) {
        return new ForwardingContainer();
    }

    @Override
    public final boolean isSnowy() {
        return false;
    }

    @Override
    public final void addFeatures(final World world, final int entityX, final int entityY, final int x, final int y, final float z, final int posX) {
        super.addFeatures(world, entityX, entityY, x, y, z, posX);
        // The count is 15 plus two rolls of 0 to 14, so it ranges from 15 to 43.
        spawnDrops(world, entityX, entityY, x, 15 + world.random.nextInt(15) + world.random.nextInt(15));
    }
}
