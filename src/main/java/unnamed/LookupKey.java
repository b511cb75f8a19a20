package unnamed;

import java.util.Objects;

/**
 * The key of a cached rendered string: its text, colour and whether it has a shadow.
 */
public final class LookupKey
{
    public String name;
    public int index;
    public boolean enabled;

    public LookupKey(String name, int index, boolean enabled)
    {
        this.name = name;
        this.index = index;
        this.enabled = enabled;
    }

    @Override
    public boolean equals(Object o)
    {
        if (!(o instanceof LookupKey)) {
            return false;
        }
        LookupKey other = (LookupKey) o;
        return this.index == other.index && this.enabled == other.enabled && Objects.equals(this.name, other.name);
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(this.name, this.index, this.enabled);
    }
}
