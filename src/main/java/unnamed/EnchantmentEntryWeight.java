package unnamed;

/**
 * Two values held together, such as the low and high end of a price or count range.
 */
public final class EnchantmentEntryWeight {
    public Object first;
    public Object second;

    public EnchantmentEntryWeight(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
