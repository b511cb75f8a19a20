package unnamed;

/**
 * Marks the creatures that AbstractRenderLayer stands for. It declares nothing.
 */
public interface Renderable {
}
