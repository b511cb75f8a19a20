package unnamed;

/**
 * The fire module: while it is on, the burning overlay on entities is drawn only when its switch
 * says so.
 */
public class FireSettings extends LayoutElement {
    public ConfigOption showFire;

    public FireSettings() {
        super("fireSettings");
        this.showFire = new ConfigOption(this, "showFire").setValue(true);
    }
}
