package unnamed;

/**
 * Base of the asynchronous task runner, which declares its visits itself.
 */
public abstract class ComponentGroup {
}
