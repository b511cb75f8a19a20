package unnamed;

/** The comparator level of a container, under the name that the chest's comparator output reads. */
public final class PowerUtil {
    public static int getSlot(StateSource container) {
        return SlotContainer.calculateComparatorLevel(container);
    }
}
