package unnamed;

/**
 * The change handed to TaskBuffer.update, which ignores it.
 */
public final class ChangeValue {
}
