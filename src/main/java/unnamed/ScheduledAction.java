/*
 * A ModelHolder5 subclass with fields for a biome, a toggle command, a scale and a renderer.
 */
package unnamed;

public final class ScheduledAction extends ModelHolder5 {
    private FowlBiome biome;
    private ToggleCommand2 toggleCommand;
    private float scale;
    private WorldGridRenderer renderer;

    public ScheduledAction(WorldGridRenderer renderer, float scale) {
    }

}
