package unnamed;

/**
 * Fixed float source: the type is always FLOAT, and the value is set only in the constructor.
 */
public final class FloatValue implements FloatSource
{

    /**
     * Gets what kind of number this source provides.
     */
    @Override
    public final ParseMode getModel()
    {
        return ParseMode.ARITHMETIC;
    }

    /**
     * Describes this source together with its float value.
     */
    @Override
    public final String toString()
    {
        return LiteralStrings.strings[139] + value;
    }

    /**
     * Gets the float value.
     */
    @Override
    public final float getValue()
    {
        return value;
    }

    public FloatValue(float f)
    {
        value = f;
    }

    private float value;
}
