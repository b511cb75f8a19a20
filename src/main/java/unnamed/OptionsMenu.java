/*
 * Builds an options page whose name and caption come from the same string-table entry, with a
 * separate title, plus five ConfigOptions that each take this menu as owner and start with one
 * shared value.
 */
package unnamed;

public final class OptionsMenu extends LayoutElement
{
    public ConfigOption firstButton;
    public ConfigOption secondButton;
    public ConfigOption thirdButton;
    public ConfigOption fourthButton;
    public ConfigOption fifthButton;
    
    public OptionsMenu() {
        super(StringTable8.strings[119]);
        this.title = StringTable8.strings[120];
        this.setCaption(StringTable8.strings[119], 1.0f);
        this.firstButton = new ConfigOption(this, LiteralStrings.strings[512]).setValue(LiteralStrings.strings[139]);
        this.secondButton = new ConfigOption(this, LiteralStrings.strings[513]).setValue(LiteralStrings.strings[139]);
        this.thirdButton = new ConfigOption(this, LangStrings.strings[841]).setValue(LiteralStrings.strings[139]);
        // The fifth option is constructed before the fourth, so anything that depends on creation
        // order sees them in that order.
        this.fifthButton = new ConfigOption(this, StringTable8.strings[121]).setValue(LiteralStrings.strings[139]);
        this.fourthButton = new ConfigOption(this, StringTable8.strings[122]).setValue(LiteralStrings.strings[139]);
    }
}
