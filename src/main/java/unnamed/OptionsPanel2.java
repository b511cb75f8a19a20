/*
 * Builds a settings panel led by a master switch, hiddenOption, which defaults to true. Every
 * option made after it gets that switch's current value as its listener supplier. The colour and
 * visible options are also published under a second name each, and these names refer to the same
 * objects.
 */
package unnamed;

import java.util.function.BooleanSupplier;

public final class OptionsPanel2 extends LayoutElement {
  public ConfigOption colorOption;
  public ConfigOption visibleOption;
  public ConfigOption enabledOption;
  public ConfigOption hiddenOption;
  public ConfigOption choiceOption;
  /** The colour option, and the one switch the renderer reads besides enabledOption, under the names the renderer reads them by. */
  public ConfigOption optionsColor, renderPassOption;

  public OptionsPanel2() {
    super(StringTable6.strings[431]);
    this.setVisible(true);
    // Must be created first: each method reference below evaluates this.hiddenOption at once and
    // would throw a NullPointerException if it were still null.
    this.hiddenOption = new ConfigOption(this, StringTable6.strings[432]).setValue(Boolean.TRUE);
    new ConfigOption(this, LiteralStrings.strings[510]).setValue((Object)LiteralStrings.strings[841]).setListener((BooleanSupplier)this.hiddenOption::getBooleanValue);
    this.enabledOption = new ConfigOption(this, StringTable6.strings[433]).setValue(Boolean.TRUE)
        .setListener((BooleanSupplier)this.hiddenOption::getBooleanValue);
    this.visibleOption = new ConfigOption(this, StringTable6.strings[434]).setValue(Boolean.TRUE)
        .setListener((BooleanSupplier)this.hiddenOption::getBooleanValue);
    // Defaults to the first of its three listed values.
    this.choiceOption = new ConfigOption(this, StringTable6.strings[435])
        .setValue((Object)LiteralStrings.strings[685])
        .setStringValues(new String[]{LiteralStrings.strings[685], StringTable6.strings[436], StringTable6.strings[437]})
        .setListener((BooleanSupplier)this.hiddenOption::getBooleanValue);
    new ConfigOption(this, LiteralStrings.strings[510]).setValue((Object)LiteralStrings.strings[846]).setListener((BooleanSupplier)this.hiddenOption::getBooleanValue);
    // The range spans every int, so any 32-bit value is accepted, including ones with the top bit
    // set that read as negative.
    this.colorOption = new ConfigOption(this, StringTable6.strings[431])
        .setValue(Integer.valueOf(1727987712))
        .setRange(Integer.valueOf(Integer.MIN_VALUE), Integer.valueOf(Integer.MAX_VALUE))
        .setListener((BooleanSupplier)this.hiddenOption::getBooleanValue);
    this.optionsColor = this.colorOption;
    this.renderPassOption = this.visibleOption;
    this.translationKey = StringTable6.strings[438];
    this.setStatusText(new String[]{StringTable6.strings[439]});
    this.setIcon(new ResourceLocation(StringTable6.strings[440]), 32, 32);
 }
}
