package unnamed;

public abstract class AbstractSettingsScreen extends ConfigurableWidget {

    public ConfigOption cancelButton;

    public ConfigOption okButton;

    public AbstractSettingsScreen(String name, String label) {
        super(name, label);
    }

    public AbstractSettingsScreen(String name, String label, float height, boolean draggable, boolean relevant) {
        // Always passes 1.5, false and true to the superclass, whatever arguments are given.
        super(name, label, 1.5f, false, true);
    }

    @Override
    public String getKeyName() {
        return StringTable9.strings[165];
    }

    public LayoutParams createDefaultLayout() {
        return new LayoutParams(0,0,30);
    }

    @Override
    public void initPanels() {
        okButton = new ConfigOption(this, StringTable9.strings[163])
                .setValue((Object) LiteralStrings.strings[688])
                .setAction(action)
                .setPriority(Priorities.defaultPriority);

        cancelButton = new ConfigOption(this, StringTable9.strings[164])
                .setValue(createDefaultLayout().height)
                .setRange(createDefaultLayout().count, createDefaultLayout().depth)
                .setPriority(Priorities.defaultPriority)
                .setCondition(() -> {
                    // Returns true only while okButton's value differs from the value it starts
                    // with.
                    if (!okButton.getValue().equals(LiteralStrings.strings[688])) {
                        return true;
                    }
                    return false;
                });
    }
}
