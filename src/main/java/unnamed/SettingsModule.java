/*
 * Builds a layout element's whole option list in its constructor. The four leading boolean toggles
 * start true, and later options carry conditions that read them: enabled4 gates the style toggles,
 * and each toggle gates one integer option. Because the conditions read fields assigned earlier in
 * the constructor, the creation order matters.
 */
package unnamed;

public final class SettingsModule extends LayoutElement
{
    public ConfigOption showShadow;
    public ConfigOption rainbow;
    public ConfigOption showBorder;
    public ConfigOption offsetY2;
    public ConfigOption enabled4;
    public ConfigOption mode;
    public ConfigOption showArmor;
    public ConfigOption opacity;
    public ConfigOption offsetX2;
    public ConfigOption showBackground;
    public ConfigOption spacing;
    public ConfigOption showDurability;
    public ConfigOption showOutline;
    /** The render scale that the framebuffer pass hands to the view; created nowhere, so unset. */
    public double renderScale;
    /** The sort order and the toggle that the file browser's buttons step: the order is the client options' (ClientMain sets it), the toggle starts off (ClientMain sets it too). */
    public CycleSetting option;
    public BooleanSetting toggleOption;
    
    public SettingsModule() {
        super(StringConstants3.stringTable[181]);
		this.setActive(true);
        // Options not kept in a field still get this element as owner. Their value is a string,
        // and the second and third have visibility conditions.
        new ConfigOption((LayoutElement)this, LiteralStrings.strings[510])
        .setValue((Object)StringConstants3.stringTable[182]);
        // Conditions cast the stored Object to boolean each time they are checked, so these
        // toggles must keep Boolean values or the check throws.
        this.enabled4 = new ConfigOption((LayoutElement)this, StringConstants3.stringTable[183])
        .setValue((Object)true);
        this.showBorder = new ConfigOption((LayoutElement)this, StringConstants3.stringTable[184])
        .setValue((Object)true);
        this.showArmor = new ConfigOption((LayoutElement)this, StringConstants3.stringTable[185])
        .setValue((Object)true);
        this.showDurability = new ConfigOption((LayoutElement)this, StringConstants3.stringTable[186])
        .setValue((Object)true);
        // Shown only while enabled4 is true, like the four boolean options after it.
        new ConfigOption((LayoutElement)this, LiteralStrings.strings[510])
        .setValue((Object)StringConstants3.stringTable[187])
        .setCondition(() -> (boolean)this.enabled4.getValue());
        this.showBackground = new ConfigOption((LayoutElement)this, StringConstants3.stringTable[188])
        .setValue((Object)false)
        .setCondition(() -> (boolean)this.enabled4.getValue());
        this.showShadow = new ConfigOption((LayoutElement)this, StringConstants3.stringTable[189])
        .setValue((Object)false)
        .setCondition(() -> (boolean)this.enabled4.getValue());
        this.showOutline = new ConfigOption((LayoutElement)this, StringConstants3.stringTable[190])
        .setValue((Object)false)
        .setCondition(() -> (boolean)this.enabled4.getValue());
        // rainbow is the only option here built with a second string argument besides its label.
        this.rainbow = new ConfigOption((LayoutElement)this, StringConstants3.stringTable[191], StringConstants3.stringTable[192])
        .setValue((Object)false)
        .setCondition(() -> (boolean)this.enabled4.getValue());
        // mode starts at the first of its two allowed strings.
        this.mode = new ConfigOption((LayoutElement)this, StringConstants3.stringTable[193])
        .setValue((Object)StringConstants3.stringTable[194])
        .setStringValues(new String[] { StringConstants3.stringTable[194], StringConstants3.stringTable[195] })
        .setCondition(() -> {
            // Visible only when enabled4 and rainbow are both true; e.g. enabled4 true with
            // rainbow false hides it.
            if ((boolean)this.enabled4.getValue() && (boolean)this.rainbow.getValue()) {
                return true;
            }
            else {
                return false;
            }
        });
        new ConfigOption((LayoutElement)this, LiteralStrings.strings[510])
        .setValue((Object)LiteralStrings.strings[846])
        .setCondition(() -> {
            // Hidden only when all four leading toggles are false; e.g. enabled4 false with
            // showArmor true still shows it.
            if (!(boolean)this.enabled4.getValue() && !(boolean)this.showBorder.getValue() && !(boolean)this.showArmor.getValue() && !(boolean)this.showDurability.getValue()) {
                return false;
            }
            else {
                return true;
            }
        });
        // All four integer options start at the same value, and their range spans every int, so
        // setRange puts no bound on them. Each has a different gate: offsetX2 uses enabled4,
        // offsetY2 showBorder, opacity showArmor, and spacing showDurability.
        this.offsetX2 = new ConfigOption((LayoutElement)this, StringConstants3.stringTable[196])
        .setValue((Object)(-8372020))
        .setRange((Object)Integer.MIN_VALUE, (Object)Integer.MAX_VALUE)
        .setCondition(() -> (boolean)this.enabled4.getValue());
        this.offsetY2 = new ConfigOption((LayoutElement)this, StringConstants3.stringTable[197])
        .setValue((Object)(-8372020))
        .setRange((Object)Integer.MIN_VALUE, (Object)Integer.MAX_VALUE)
        .setCondition(() -> (boolean)this.showBorder.getValue());
        this.opacity = new ConfigOption((LayoutElement)this, StringConstants3.stringTable[198])
        .setValue((Object)(-8372020))
        .setRange((Object)Integer.MIN_VALUE, (Object)Integer.MAX_VALUE)
        .setCondition(() -> (boolean)this.showArmor.getValue());
        this.spacing = new ConfigOption((LayoutElement)this, StringConstants3.stringTable[199])
        .setValue((Object)(-8372020))
        .setRange((Object)Integer.MIN_VALUE, (Object)Integer.MAX_VALUE)
        .setCondition(() -> (boolean)this.showDurability.getValue());
        // Called after every option exists; passes a resource location and 32, 32 as layout
        // parameters.
        this.setLayoutParams(new ResourceLocation(StringConstants3.stringTable[200]), 32, 32);
		// The inherited description field is set last, from the string table.
		description = StringConstants3.stringTable[201];
    }
}
