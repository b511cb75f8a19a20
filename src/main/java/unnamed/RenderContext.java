package unnamed;

/**
 * The context a drawable hook is handed. Its callers only hold it and pass it on.
 */
public class RenderContext {
}
