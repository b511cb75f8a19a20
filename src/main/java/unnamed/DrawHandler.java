/*
 * Holds a dirty flag, set false on construction, and a GlintLayerRenderer field.
 */
package unnamed;

public class DrawHandler extends ModelHolder5
{
    public boolean dirty;
    private GlintLayerRenderer glintRenderer;
    
    public DrawHandler() {
        this.dirty = false;
    }
}
