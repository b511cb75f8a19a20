/*
 * Sets up a Biome subclass: it sets decorator defaults and scales, replaces the top block and
 * empties three spawn lists. It then adds one creature spawn of SummoningMob.
 */
package unnamed;

public final class SettingsDefaults extends Biome {
    private RenderState renderState;
    private EnchantmentTier inputSettings;

    public SettingsDefaults(int id) {
        super(id);
        this.decorator.defaultX = -100;
        this.decorator.defaultY = -100;
        this.decorator.defaultZ = -100;
        this.decorator.scaleX = 1;
        this.decorator.scaleY = 1;
        this.topBlock = ResourceTable.defaultBlock;
        // Because the lists are cleared first, the entry added below is the only creature spawn
        // this biome keeps.
        this.monsterSpawns.clear();
        this.creatureSpawns.clear();
        this.chars.clear();
        this.creatureSpawns.add(new SpawnEntry(SummoningMob.class, 8, 4, 8));
    }
}
