/*
 * Groups a title, subtitle and label with six private references to other program objects,
 * declared with no constructor or accessors.
 */
package unnamed;

public class RenderConfig {
    private String title;
    private String subtitle;
    private PanelLayoutData model;
    private ScrollableList offset;
    private ParticleEmitterBlock scale;
    private SampleBuffer2 material;
    private SaveData colour;
    private FeatureGenerator2 texture;
    private String label;
}
