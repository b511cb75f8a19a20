/*
 * Fills the lookup table once in a static initializer; any slot not assigned there keeps 0.
 */
package unnamed;

/**
 * Maps SwitchMode ordinals to the case numbers of a switch statement.
 */
public final class EnumOrdinalMap4
{
    public static int[] modeOrdinals = new int[SwitchMode.values().length];

    private StateHolder   stateHolder;

    private SlotEntry     slotEntry;



    private RegistryEntry registryEntry;

    static
    {
        try
        {
            // If the constant is missing from SwitchMode at run time, NoSuchFieldError is thrown
            // and swallowed, so the remaining entries still load.
            modeOrdinals[SwitchMode.PRIMARY.ordinal()] = 1;
        }
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            modeOrdinals[SwitchMode.SECONDARY.ordinal()] = 2;
        }
        catch (NoSuchFieldError e)
        {
        }
    }
}
