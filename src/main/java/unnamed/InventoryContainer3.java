package unnamed;

public final class InventoryContainer3 extends Biome {
    private StatusEffectData statusData;
    private ServerWorld world;
    private MessageConnection connection;
    private LineScanner scanner;
    private EnchantedWeaponEffect weaponEffect;

    public InventoryContainer3(int biomeId) {
        super(biomeId);
        WorldSettingsHolder.clear();
        // Chained assignment gives topBlock and fillerBlock the same surface block.
        this.topBlock = fillerBlock = Blocks.surfaceBlock;
        this.mouseState.pressedButton = -999;
        this.mouseState.dragX = 0;
        this.mouseState.dragY = 0;
        this.mouseState.clickCount = 0;
    }
}
