package unnamed;

/**
 * Base of ShaderState. Its callers only extend it.
 */
public class ShaderStateBase {
}
