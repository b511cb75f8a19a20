/*
 * Maps each of the sixteen uppercase hexadecimal digit characters, '0' to '9' and 'A' to 'F', to
 * an entry of LangStrings.strings. The entries are taken in order from index 245 to 260, so the
 * index is 245 plus the digit's value. The map is static and is filled once, when the class is
 * initialised. Instances only carry two fields.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class HexDigitTable {

    /**
     * Lowercase letters have no key, so HashMap.get returns null for a character such as 'a'.
     */
    private static Map<Character, String> digitMap = new HashMap<>();
    private DefaultValueMap sourceTable;
    private ScaledMobRenderer lookup;

    static {
        digitMap.put('0', LangStrings.strings[245]);
        digitMap.put('1', LangStrings.strings[246]);
        digitMap.put('2', LangStrings.strings[247]);
        digitMap.put('3', LangStrings.strings[248]);
        digitMap.put('4', LangStrings.strings[249]);
        digitMap.put('5', LangStrings.strings[250]);
        digitMap.put('6', LangStrings.strings[251]);
        digitMap.put('7', LangStrings.strings[252]);
        digitMap.put('8', LangStrings.strings[253]);
        digitMap.put('9', LangStrings.strings[254]);

        // Letters continue the run straight after '9', so 'A' uses index 255 and 'F' uses index
        // 260.
        digitMap.put('A', LangStrings.strings[255]);
        digitMap.put('B', LangStrings.strings[256]);
        digitMap.put('C', LangStrings.strings[257]);
        digitMap.put('D', LangStrings.strings[258]);
        digitMap.put('E', LangStrings.strings[259]);
        digitMap.put('F', LangStrings.strings[260]);
    }
}
