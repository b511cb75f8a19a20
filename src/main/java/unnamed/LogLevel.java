/*
 * Holds a numeric level and an attached value. toString turns the level into pooled text through a
 * switch.
 */
package unnamed;

public final class LogLevel
{
    private TextureCallback owner;
    /**
     * The level constants run from -1 (unset) through 0 (off) to 6 (trace). Each one has its own
     * pooled string in toString.
     */
    private static int UNSET_LEVEL = -1;
    public Object value;
    private static int WARN_LEVEL = 3;
    private static int ERROR_LEVEL = 2;
    
    /**
     * Values outside -1..6 print as an empty string, because the switch has no default.
     */
    public int level;
    private WaypointRenderer renderer;
    private LootTable3 lootTable;
    private FenceBlock fence;
    private static int OFF_LEVEL = 0;
    private static int INFO_LEVEL = 5;
    private static int DEBUG_LEVEL = 4;
    private static int TRACE_LEVEL = 6;
    private static int FATAL_LEVEL = 1;

    @Override
	public final String toString()
    {
        final StringBuffer buffer = new StringBuffer();

        switch (level)
        {
            case -1:
                buffer.append(ConstantStrings.stringPool[625]);
                break;

            case 0:
                // Only level 0 shows the value, between its label and a closing string. A null
                // value appends as the text "null".
                buffer.append(ConstantStrings.stringPool[626]).append(value).append(LiteralStrings.strings[56]);
                break;

            case 5:
                buffer.append(ConstantStrings.stringPool[631]);
                break;

            case 4:
                buffer.append(ConstantStrings.stringPool[630]);
                break;

            case 3:
                buffer.append(ConstantStrings.stringPool[629]);
                break;

            case 2:
                buffer.append(ConstantStrings.stringPool[628]);
                break;

            case 1:
                buffer.append(ConstantStrings.stringPool[627]);
                break;

            case 6:
                buffer.append(ConstantStrings.stringPool[632]);
                break;
        }

        return buffer.toString();
    }
}
