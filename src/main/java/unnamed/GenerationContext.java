package unnamed;

/** The type of TreeGenerator.world, which the code declares and never reads or sets. */
public class GenerationContext {
}
