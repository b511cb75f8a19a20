package unnamed;

/**
 * An expression node that gives a value.
 */
public interface ValueSource extends ModelProvider {
}
