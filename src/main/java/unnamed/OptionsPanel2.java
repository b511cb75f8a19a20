package unnamed;

import java.util.function.BooleanSupplier;

public final class OptionsPanel2 extends LayoutElement {
  public ConfigOption colorOption;
  public ConfigOption visibleOption;
  public ConfigOption enabledOption;
  public ConfigOption hiddenOption;
  public ConfigOption choiceOption;

  public OptionsPanel2() {
    super(MessageTable.strings[431]);
    this.setVisible(true);
    // Created first because every later option's listener reads this option's boolean value.
    this.hiddenOption = new ConfigOption(this, MessageTable.strings[432]).setValue(Boolean.TRUE);
    // Not kept in a field; it exists only as a panel entry tied to the same listener.
    new ConfigOption(this, StringTable.strings[510]).setValue((Object)StringTable.strings[841]).setListener((BooleanSupplier)this.hiddenOption::getBooleanValue);
    this.enabledOption = new ConfigOption(this, MessageTable.strings[433]).setValue(Boolean.TRUE)
        .setListener((BooleanSupplier)this.hiddenOption::getBooleanValue);
    this.visibleOption = new ConfigOption(this, MessageTable.strings[434]).setValue(Boolean.TRUE)
        .setListener((BooleanSupplier)this.hiddenOption::getBooleanValue);
    // The default is the first of the three allowed values.
    this.choiceOption = new ConfigOption(this, MessageTable.strings[435])
        .setValue((Object)StringTable.strings[685])
        .setStringValues(new String[]{StringTable.strings[685], MessageTable.strings[436], MessageTable.strings[437]})
        .setListener((BooleanSupplier)this.hiddenOption::getBooleanValue);
    new ConfigOption(this, StringTable.strings[510]).setValue((Object)StringTable.strings[846]).setListener((BooleanSupplier)this.hiddenOption::getBooleanValue);
    // The range is the full int span, so any int value is accepted.
    this.colorOption = new ConfigOption(this, MessageTable.strings[431])
        .setValue(Integer.valueOf(1727987712))
        .setRange(Integer.valueOf(Integer.MIN_VALUE), Integer.valueOf(Integer.MAX_VALUE))
        .setListener((BooleanSupplier)this.hiddenOption::getBooleanValue);
    this.translationKey = MessageTable.strings[438];
    this.setStatusText(new String[]{MessageTable.strings[439]});
    this.setIcon(new LayoutElement2(MessageTable.strings[440]), 32, 32);
 }
}
