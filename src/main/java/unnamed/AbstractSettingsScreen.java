/*
 * Base for settings widgets that pair an operator option with a numeric threshold option and pass
 * each widget hook through a second overridable method. initPanels creates the operator option,
 * then the threshold option whose visibility depends on it, and only then calls createSettings.
 * The static tests all hand their arguments to testCondition, so they differ only in name and
 * argument order.
 */
package unnamed;

public abstract class AbstractSettingsScreen extends ConfigurableWidget {

    public ConfigOption cancelButton;

    public ConfigOption okButton;

    /** The operator (okButton) and threshold (cancelButton) options under the names some screens read. */
    public ConfigOption NamedBlob, visibilityMode, visibilityTarget, displayMode, EntityRenderState;
    /** The operator option under the name the memory display reads its mode by. */
    public ConfigOption HudSettings;

    public AbstractSettingsScreen(String name, String label) {
        super(name, label);
    }

    public AbstractSettingsScreen(String name, String label, float height, boolean draggable, boolean relevant) {
        // The superclass always receives a height of 1.5, not draggable and relevant, whatever
        // values are passed in.
        super(name, label, 1.5f, false, true);
    }

    @Override
    public String getKeyName() {
        return this.getKey();
    }

    /**
     * The widget hooks under the names that some screens override them by: createSettings runs
     * after the panels, initSettings and initButtons as the extras, createColorSettings as the
     * layout, and the getters stand for the text, label, preview, key, colour, icon and bounds.
     */
    public static boolean isWithinLimit(ConfigOption operator, int value, float threshold) {
        return testCondition(operator, value, threshold);
    }

    /**
     * Gives exactly what isWithinLimit gives for the same arguments, as do the next three tests.
     */
    public static boolean isOverLimit(ConfigOption operator, int value, float threshold) {
        return testCondition(operator, value, threshold);
    }

    public static boolean isHiddenByConfig(ConfigOption operator, int value, float threshold) {
        return testCondition(operator, value, threshold);
    }

    public static boolean shouldHide(ConfigOption operator, int value, float threshold) {
        return testCondition(operator, value, threshold);
    }

    public static boolean isRefreshDue(ConfigOption operator, int value, float threshold) {
        return testCondition(operator, value, threshold);
    }

    /** The same test with the threshold option first and the operator (display mode) option last. */
    public static boolean isBelowThreshold(ConfigOption threshold, int value, ConfigOption mode) {
        // The threshold option's value is read as an int at call time and widened back to float
        // for testCondition.
        return testCondition(mode, value, threshold.getValueAsInt());
    }

    public String getKey() {
        return StringTable9.strings[165];
    }

    public void createSettings() {
    }

    public void initButtons() {
    }

    @Override
    public void initExtras() {
        // Runs initSettings before initButtons on each call.
        this.initSettings();
        this.initButtons();
    }

    public void initSettings() {
    }

    @Override
    public void initLayout() {
        this.createColorSettings();
    }

    public void createColorSettings() {
    }

    @Override
    public String getText() {
        return this.getDisplayText();
    }

    public String getDisplayText() {
        return null;
    }

    @Override
    public String getLabel() {
        return this.getTitle();
    }

    public String getTitle() {
        return null;
    }

    @Override
    public String getModeName() {
        // Each getter override reaches the superclass value through one or two overridable steps,
        // so a subclass can replace a single step without touching the others.
        return this.getFormattedValue();
    }

    public String getFormattedValue() {
        return this.getSubtitle();
    }

    public String getSubtitle() {
        return super.getModeName();
    }

    @Override
    public int getPriority() {
        return this.getRowIndex();
    }

    public int getRowIndex() {
        return super.getPriority();
    }

    @Override
    public boolean shouldShowIcon() {
        return this.isOverlayHidden();
    }

    public boolean isOverlayHidden() {
        return super.shouldShowIcon();
    }

    @Override
    public Transform3 createDefaultBounds() {
        return this.getBounds();
    }

    public Transform3 getBounds() {
        return super.createDefaultBounds();
    }

    public LayoutParams createDefaultLayout() {
        // Returns a new object on every call; initPanels calls it three times and reads height,
        // count and depth from separate instances that hold equal values.
        return new LayoutParams(0,0,30);
    }

    @Override
    public void initPanels() {
        // One option object is shared by okButton and its four aliases, so a value set through any
        // of these names is seen through all of them.
        okButton = NamedBlob = visibilityMode = visibilityTarget = displayMode = new ConfigOption(this, StringTable9.strings[163])
                .setValue((Object) LiteralStrings.strings[688])
                .setAction(stateNames)
                .setPriority(Priorities.defaultPriority);
        // Assigned after the chain, so HudSettings also holds that same object.
        HudSettings = okButton;

        // The threshold option takes its default and its range from createDefaultLayout, so a
        // subclass overriding that method changes both.
        cancelButton = EntityRenderState = new ConfigOption(this, StringTable9.strings[164])
                .setValue(createDefaultLayout().height)
                .setRange(createDefaultLayout().count, createDefaultLayout().depth)
                .setPriority(Priorities.defaultPriority)
                .setCondition(() -> {
                    // The threshold option is shown only while the operator option holds something
                    // other than its default string.
                    if (!okButton.getValue().equals(LiteralStrings.strings[688])) {
                        return true;
                    }
                    return false;
                });
        // Called last, so overrides see okButton, cancelButton and every alias already set.
        this.createSettings();
    }
}
