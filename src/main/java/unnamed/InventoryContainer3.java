/*
 * Sets up a biome with no creature spawns, a single block used for both top and filler layers, and
 * no cacti, dead bushes or lava from the decorator.
 */
package unnamed;

public final class InventoryContainer3 extends Biome {
    private StatusEffectData statusData;
    private ServerWorld world;
    private MessageConnection connection;
    private LineScanner scanner;
    private EnchantedWeaponEffect weaponEffect;

    public InventoryContainer3(int biomeId) {
        super(biomeId);
        this.creatureSpawns.clear();
        this.topBlock = fillerBlock = Blocks.surfaceBlock;
        this.decorator.liquidCount = -999;
        this.decorator.deadBushPerChunk = 0;
        this.decorator.cactusCount = 0;
        this.decorator.lavaCount = 0;
    }
}
