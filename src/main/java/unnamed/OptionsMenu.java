package unnamed;

public final class OptionsMenu extends LayoutElement
{
    public PropertyOptions firstButton;
    public PropertyOptions secondButton;
    public PropertyOptions thirdButton;
    public PropertyOptions fourthButton;
    public PropertyOptions fifthButton;
    
    /**
     * The key at index 119 serves as both the super argument and the caption.
     */
    public OptionsMenu() {
        super(StringTable8.strings[119]);
        this.title = StringTable8.strings[120];
        this.setCaption(StringTable8.strings[119], 1.0f);
        this.firstButton = new PropertyOptions(this, LiteralStrings.strings[512]);
        this.secondButton = new PropertyOptions(this, LiteralStrings.strings[513]);
        this.thirdButton = new PropertyOptions(this, LangStrings.strings[841]);
        // fifthButton is constructed before fourthButton; each button gets this menu as its owner.
        this.fifthButton = new PropertyOptions(this, StringTable8.strings[121]);
        this.fourthButton = new PropertyOptions(this, StringTable8.strings[122]);
    }
}
