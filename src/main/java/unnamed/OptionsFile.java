/*
 * Holds ten boolean display options and one float scale, saves them one key-value line each, and
 * builds button labels from them. The constructor sets defaults, and load overrides whatever keys
 * a file supplies. toggle and describe both map a ButtonType through TypeOrdinalMap to the same
 * ten flags. writeTo emits the fields in the order load matches them, then a list of option and
 * pack names.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.PrintWriter;

public final class OptionsFile
{
    /**
     * Ten toggles, each reached through one TypeOrdinalMap case in toggle and describe and one key
     * in load and writeTo; the digit in a name is not its case number, for example case 8 is
     * flag6.
     */
    private boolean flag10;
    private boolean flag8;
    public GameClient mappingSource;
    public boolean flag1;
    public boolean flag2;
    private boolean flag5;
    private boolean flag11;
    private boolean flag9;
    private boolean flag6;
    public boolean flag3;
    private boolean flag7;
    public boolean flag4;
    private SetBlockCommand setBlockCommand;
    private ErosionLayer erosionLayer;
    /**
     * The only non-boolean option: load reads it with Float.parseFloat and writeTo prints it by
     * string concatenation, so the default is written as 1.0.
     */
    private float scale;
    
    /**
     * Handles the name list printed by writeTo, splitting on the same separator writeTo appends
     * after each name; String.split drops the trailing empty piece, so a line ending in the
     * separator adds no blank name. A name matching an OptionKey un-hides that key, and any other
     * name is registered with ShaderPackRegistry with false.
     */
    private static void applyMappingEntry(String value) {
        final String[] names = value.split(LiteralStrings.strings[444]);
        for (int i = 0; i < names.length; ++i) {
            final OptionKey optionKey;
            if ((optionKey = OptionKey.fromName(names[i])) != null) {
                optionKey.hidden = false;
            }
            else {
                ShaderPackRegistry.registerPack(names[i], false);
            }
        }
    }
    
    /**
     * Flips the one flag chosen by the type's mapped ordinal; the case-to-field pairing must stay
     * identical to describe, or a label shows a different flag from the one the button changes.
     */
    public final void toggle(final ButtonType buttonType) {
        switch (TypeOrdinalMap.ordinalMap[buttonType.ordinal()]) {
            case 1: {
                this.flag2 = !this.flag2;
                break;
            }
            case 2: {
                this.flag4 = !this.flag4;
                break;
            }
            case 3: {
                this.flag1 = !this.flag1;
                break;
            }
            case 4: {
                this.flag3 = !this.flag3;
                break;
            }
            case 5: {
                this.flag7 = !this.flag7;
                break;
            }
            case 6: {
                this.flag8 = !this.flag8;
                break;
            }
            case 7: {
                this.flag9 = !this.flag9;
                break;
            }
            case 8: {
                this.flag6 = !this.flag6;
                break;
            }
            case 9: {
                this.flag5 = !this.flag5;
                break;
            }
            case 10: {
                this.flag10 = !this.flag10;
                break;
            }
            // Types that map outside 1..10 are rejected with the button key in the message.
            default: {
                final StringBuilder sb = new StringBuilder();
                final String s = StringTable8.strings[416];
                throw new IllegalArgumentException(sb.append(s).append(buttonType.key).toString());
            }
        }
    }
    
    /**
     * Each line pairs StringTable8 index 404+k with the field that load reads for index 392+k, so
     * both ranges must stay aligned; the last line is a prefix followed by separator-terminated
     * names.
     */
    public final void writeTo(final PrintWriter printWriter) {
        printWriter.println(StringTable8.strings[404] + this.flag2);
        printWriter.println(StringTable8.strings[405] + this.flag4);
        printWriter.println(StringTable8.strings[406] + this.flag1);
        printWriter.println(StringTable8.strings[407] + this.flag3);
        printWriter.println(StringTable8.strings[408] + this.flag5);
        printWriter.println(StringTable8.strings[409] + this.flag6);
        printWriter.println(StringTable8.strings[410] + this.flag7);
        printWriter.println(StringTable8.strings[411] + this.flag8);
        printWriter.println(StringTable8.strings[412] + this.flag9);
        printWriter.println(StringTable8.strings[413] + this.scale);
        printWriter.println(StringTable8.strings[414] + this.flag10);
        printWriter.print(StringTable8.strings[415]);
        final OptionKey[] values = OptionKey.values();
        for (int length = values.length, i = 0; i < length; ++i) {
            final OptionKey optionKey;
            // Only writable OptionKeys that are not hidden are listed; on load, each listed name
            // has hidden cleared again.
            if ((optionKey = values[i]).writable) {
                if (!optionKey.hidden) {
                    printWriter.print(optionKey.optionName + LiteralStrings.strings[444]);
                }
            }
        }
        for (final ModelPartInfo2 pack : ShaderPackRegistry.packs) {
            // Packs are listed only when not visible, the opposite sense from the option keys
            // above.
            if (!pack.visible) {
                printWriter.print(pack.name + LiteralStrings.strings[444]);
            }
        }
        printWriter.println();
    }
    
    /**
     * Defaults: every flag true except flag3, and scale 1.0; load afterwards replaces only the
     * keys it finds.
     */
    public OptionsFile() {
        this.flag2 = true;
        this.flag4 = true;
        this.flag1 = true;
        this.flag3 = false;
        this.flag5 = true;
        this.flag6 = true;
        this.flag7 = true;
        this.flag8 = true;
        this.flag9 = true;
        this.flag10 = true;
        this.scale = 1.0f;
        this.mappingSource = GameClient.getInstance();
    }
    
    /**
     * Splits each line on a table separator and matches parts[0] against the keys, skipping
     * unknown ones; Boolean.parseBoolean gives false for anything but true, ignoring case. Any
     * exception, such as a missing file, a line without a separator (parts[1] out of range) or a
     * bad float, is swallowed and ends reading, keeping earlier lines applied.
     */
    public final void load(final File file) {
        try (final BufferedReader bufferedReader = new BufferedReader(new FileReader(file))) {
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                final String[] parts;
                if ((parts = line.split(LiteralStrings.strings[90]))[0].equals(StringTable8.strings[392])) {
                    this.flag2 = Boolean.parseBoolean(parts[1]);
                }
                else if (parts[0].equals(StringTable8.strings[393])) {
                    this.flag4 = Boolean.parseBoolean(parts[1]);
                }
                else if (parts[0].equals(StringTable8.strings[394])) {
                    this.flag1 = Boolean.parseBoolean(parts[1]);
                }
                else if (parts[0].equals(StringTable8.strings[395])) {
                    this.flag3 = Boolean.parseBoolean(parts[1]);
                }
                else if (parts[0].equals(StringTable8.strings[396])) {
                    this.flag5 = Boolean.parseBoolean(parts[1]);
                }
                else if (parts[0].equals(StringTable8.strings[397])) {
                    this.flag6 = Boolean.parseBoolean(parts[1]);
                }
                else if (parts[0].equals(StringTable8.strings[398])) {
                    this.flag7 = Boolean.parseBoolean(parts[1]);
                }
                else if (parts[0].equals(StringTable8.strings[399])) {
                    this.flag8 = Boolean.parseBoolean(parts[1]);
                }
                else if (parts[0].equals(StringTable8.strings[400])) {
                    this.flag9 = Boolean.parseBoolean(parts[1]);
                }
                else if (parts[0].equals(StringTable8.strings[401])) {
                    this.scale = Float.parseFloat(parts[1]);
                }
                else if (parts[0].equals(StringTable8.strings[402])) {
                    this.flag10 = Boolean.parseBoolean(parts[1]);
                }
                else {
                    // Only the last key carries the name list, which goes to applyMappingEntry.
                    if (!parts[0].equals(StringTable8.strings[403])) {
                        continue;
                    }
                    applyMappingEntry(parts[1]);
                }
            }
            bufferedReader.close();
        }
        catch (Exception ex) {}
    }
    
    /**
     * Builds the label from the button key passed through Resources.decode plus a suffix. Stateful
     * types add one of two decoded strings chosen by their flag, using the same case mapping as
     * toggle; other types return the label alone.
     */
    public final String describe(final ButtonType buttonType) {
        final StringBuilder sb = new StringBuilder();
        String label = sb.append(Resources.decode(buttonType.key)).append(LangStrings.strings[386]).toString();
        if (buttonType.stateful) {
            final OptionsFile options = this;
            boolean state = false;
            switch (TypeOrdinalMap.ordinalMap[buttonType.ordinal()]) {
                case 1: {
                    state = options.flag2;
                    break;
                }
                case 2: {
                    state = options.flag4;
                    break;
                }
                case 3: {
                    state = options.flag1;
                    break;
                }
                case 4: {
                    state = options.flag3;
                    break;
                }
                case 5: {
                    state = options.flag7;
                    break;
                }
                case 6: {
                    state = options.flag8;
                    break;
                }
                case 7: {
                    state = options.flag9;
                    break;
                }
                case 8: {
                    state = options.flag6;
                    break;
                }
                case 9: {
                    state = options.flag5;
                    break;
                }
                case 10: {
                    state = options.flag10;
                    break;
                }
                // Unmapped stateful types throw with the key between two table strings.
                default: {
                    final StringBuilder sb2 = new StringBuilder();
                    final String s = StringTable8.strings[416];
                    final String s2 = buttonType.key;
                    final String s3 = StringTable8.strings[417];
                    throw new IllegalArgumentException(sb2.append(s).append(s2).append(s3).toString());
                }
            }
            if (state) {
                return label + Resources.decode(LiteralStrings.strings[917]);
            }
            return label + Resources.decode(LiteralStrings.strings[918]);
        }
        return label;
    }
}
