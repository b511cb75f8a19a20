package unnamed;

/**
 * Matches a value against a list of ranges using OR logic.
 * Contains multiple IntRange objects; matches if ANY range contains the value.
 */
public class ElementList
{
    /**
     * A new list starts empty, so it contains no value until a range is added.
     */
    private IntRange[] children = new IntRange[0];

    /**
     * Creates a new empty element list.
     */
    public ElementList()
    {
    }

    /**
     * Creates a new element list with an initial child range.
     *
     * @param iranges the first child range to add
     */
    public ElementList(IntRange iranges)
    {
        this.setChildren(iranges);
    }

    /**
     * Adds an {@code IntRange} to the children of this list.
     *
     * @param iranges the IntRange to add
     */
    public final void setChildren(IntRange iranges)
    {
        // Adds to the existing ranges. Earlier ranges are kept, not replaced.
        this.children = (IntRange[]) Config2.append(this.children, iranges);
    }

    public final boolean matches(int i)
    {
        return this.containsValue(i);
    }

    public final boolean hasEntryWithId(int i)
    {
        return this.containsValue(i);
    }

    public final boolean test(int i)
    {
        return this.containsValue(i);
    }

    /**
     * Checks if the specified value matches any child range (OR logic).
     *
     * @param i the value to check
     * @return true if value falls within at least one child range
     */
    public final boolean containsValue(int i)
    {
        // Stops at the first matching range. An empty list always returns false.
        for (int ir = 0; ir < this.children.length; ++ir)
        {
            IntRange iranges = this.children[ir];

            if (iranges.containsValue(i))
            {
                return true;
            }
        }

        return false;
    }

    public String toString()
    {
        StringBuffer sb = new StringBuffer();
        sb.append(LiteralStrings.strings[136]);

        for (int i = 0; i < this.children.length; ++i)
        {
            IntRange range = this.children[i];

            // The separator goes only between ranges, never before the first or after the last.
            if (i > 0)
            {
                sb.append(LiteralStrings.strings[310]);
            }

            sb.append(range.toString());
        }

        sb.append(LiteralStrings.strings[826]);
        return sb.toString();
    }
}
