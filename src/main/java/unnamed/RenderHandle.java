package unnamed;

/** The render handle type that the reflection hooks look up in the render events and their owner; the code gives it no members. */
public class RenderHandle {
}
