package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps each uppercase hex digit to one of 16 consecutive string table entries, 245 through 260.
 */
public final class HexDigitTable {

    private static Map<Character, String> digitMap = new HashMap<>();
    private DefaultValueMap sourceTable;
    private ScaledMobRenderer lookup;

    static {
        digitMap.put('0', StringTable2.strings[245]);
        digitMap.put('1', StringTable2.strings[246]);
        digitMap.put('2', StringTable2.strings[247]);
        digitMap.put('3', StringTable2.strings[248]);
        digitMap.put('4', StringTable2.strings[249]);
        digitMap.put('5', StringTable2.strings[250]);
        digitMap.put('6', StringTable2.strings[251]);
        digitMap.put('7', StringTable2.strings[252]);
        digitMap.put('8', StringTable2.strings[253]);
        digitMap.put('9', StringTable2.strings[254]);

        digitMap.put('A', StringTable2.strings[255]);
        digitMap.put('B', StringTable2.strings[256]);
        digitMap.put('C', StringTable2.strings[257]);
        digitMap.put('D', StringTable2.strings[258]);
        digitMap.put('E', StringTable2.strings[259]);
        digitMap.put('F', StringTable2.strings[260]);
    }
}
