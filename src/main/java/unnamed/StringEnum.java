/*
 * Defines a closed set of nine named constants, each made by the private constructor from a string
 * taken from shared string tables. The static block runs after those field initializers, gathers
 * the constants into an array and indexes them by name. hashCode and toString both come from the
 * stored name.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class StringEnum {

    public String name;
    private static Map valuesByName = new HashMap();
    private static StringEnum[] values;
    private static long serialVersionUID = -4275827753626456547L;
	private static StringEnum TYPE_I = new StringEnum(StringTable10.strings[24]);
	private static StringEnum listeners = new StringEnum(StringTable10.strings[25]);
	private static StringEnum TYPE_B = new StringEnum(StringTable10.strings[26]);
    private static StringEnum TYPE_H = new StringEnum(StringTable10.strings[27]);
	private static StringEnum TYPE_C = new StringEnum(LiteralStrings.strings[442]);
	private static StringEnum TYPE_D = new StringEnum(StringTable4.strings[24]);
	private static StringEnum TYPE_E = new StringEnum(StringTable4.strings[23]);
	private static StringEnum height = new StringEnum(StringTable4.strings[25]);
	private static StringEnum getChunkFromChunkCoords = new StringEnum(ConstantStrings.stringPool[320]);
    private RenderManager renderManager;
    private HashEntry blockEvents;
    private HostResolverThread resolver;
    private OptionsMenu label;

    private StringEnum(String type)
    {
        name = type;
    }

    public final boolean equals(Object other)
    {
        boolean bool = false;

        if (other instanceof StringEnum)
        {
            StringEnum otherType;
			if (name == (otherType = (StringEnum)other).name)
            {
                bool = true;
            }
        }

        return bool;
    }

    public final int hashCode()
    {
        return name.hashCode();
    }

    public final String toString()
    {
        return name;
    }

    static
    {
        // The field initializers above run first in textual order, so every entry is non-null
        // here; the array puts TYPE_H last rather than in declaration order.
        values = new StringEnum[] {TYPE_I, listeners, TYPE_B, TYPE_C, TYPE_D, TYPE_E, height, getChunkFromChunkCoords, TYPE_H};

        for (int i = 0; i < values.length; i++)
        {
            // If two constants shared a name, the later one in the array would replace the earlier
            // in the map.
            valuesByName.put(values[i].name, values[i]);
        }
    }

}
