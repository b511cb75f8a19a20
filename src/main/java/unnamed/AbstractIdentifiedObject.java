/*
 * Builds its text form from the runtime class name and the logger name, joined and closed by two
 * table strings.
 */
package unnamed;

public abstract class AbstractIdentifiedObject extends NamedSerializable
{
    private LookupCallable metadata;
    private static long serialVersionUID = 9044267456635152283L;

    @Override
    public String toString()
    {
        return getClass().getName() + LiteralStrings.strings[835] + getLoggerName() + LiteralStrings.strings[56];
    }
}
