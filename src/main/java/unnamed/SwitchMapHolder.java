package unnamed;

/**
 * Holds the owner that a table model bridge names in its description.
 */
public final class SwitchMapHolder {
    public Object owner;
}
