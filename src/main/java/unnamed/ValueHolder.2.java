package unnamed;

/**
 * Wraps one StoredValue; this class declares no methods of its own.
 */
public final class ValueHolder {
    private StoredValue value;
}
