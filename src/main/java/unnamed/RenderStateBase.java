package unnamed;

/**
 * Base of RenderState4. Its callers only extend it.
 */
public class RenderStateBase {
}
