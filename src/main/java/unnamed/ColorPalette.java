/*
 * Holds shared integer colour values as public static fields, most of them set in one static
 * block, plus two aliases for the section title and separator colours. Static initialisers run in
 * source order: paletteShade12 is set at its declaration, the block then fills in the rest, and
 * the aliases at the end copy their values only after the block has run.
 */
package unnamed;

public final class ColorPalette {
    public static int paletteShade01;
    private SlotList slotList;
    public static int paletteShade02;
    public static int paletteShade03;
    public static int paletteShade04;
    public static int paletteShade05;
    public static int paletteShade06;
    public static int paletteShade07;
    public static int paletteShade08;
    public static int paletteShade09;
    public static int paletteShade10;
    public static int paletteShade11;
    /**
     * Only shade given its value at declaration rather than in the static block.
     */
    public static int paletteShade12= -723724;
    public static int paletteShade13;
    public static int paletteShade14;
    private static int paletteShade15;
    public static int paletteShade16;
    public static int paletteShade17;
    public static int paletteShade18;
    public static int paletteShade19;
    public static int paletteShade20;
    public static int paletteShade21;
    public static int paletteShade22;
    public static int paletteShade23;
    public static int paletteShade24;
    public static int paletteShade25;
    public static int paletteShade26;
    public static int paletteShade27;
    public static int paletteShade28;
    public static int paletteShade29;
    private static int paletteShade30;
    public static int paletteShade31;
    public static int paletteShade32;
    public static int paletteShade33;
    public static int paletteShade34;

    static {
        // Each shade is assigned once here and read elsewhere by field name, so changing a value
        // here changes it everywhere the field is read.
        paletteShade01 = -1358954496;
        paletteShade02 = -268435457;
        paletteShade03 = -15461356;
        paletteShade04 = -1881153569;
        paletteShade05 = -1347374928;
        paletteShade06 = 1862270976;
        paletteShade07 = -1611336460;
        paletteShade08 = 1071636447;
        paletteShade09 = -854025;
        paletteShade10 = -805306369;

        paletteShade11 = 1865363247;
        paletteShade13 = -818991313;
        paletteShade14 = -270540833;

        paletteShade16 = -1342177281;
        paletteShade17 = -822083584;
        paletteShade18 = 523185967;
        paletteShade19 = -15395563;
        paletteShade20 = -14382035;
        paletteShade21 = -536870913;
        paletteShade22 = -1879048193;
        paletteShade23 = -1810623468;
        paletteShade24 = -1610612737;
        paletteShade25 = -1353888435;
        paletteShade26 = -657931;

        paletteShade27 = -1895825408;
        paletteShade28 = -13916106;
        paletteShade29 = -1090519040;

        paletteShade31 = 1340071903;
        paletteShade32 = 2130706432;
        paletteShade33 = -15591657;
        paletteShade34 = 791621423;
    }

    // The section title and separator colours, under the names that the colour picker reads; the
    // key binding section draws the same title and line with paletteShade16 and paletteShade27.
    public static int titleDark = paletteShade16;
    /**
     * Like titleDark, this is a copy taken once during class initialisation, so later writes to
     * paletteShade27 do not reach separatorLight, and writes to paletteShade16 do not reach
     * titleDark.
     */
    public static int separatorLight = paletteShade27;
}
