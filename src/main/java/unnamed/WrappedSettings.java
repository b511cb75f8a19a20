package unnamed;

/** The objective kind that counts one statistic, registered under the statistic's name. */
public final class WrappedSettings extends RegistryEntry
{
    public WrappedSettings(RegistryEntry3 stat)
    {
        super(stat.registryName);
    }
}
