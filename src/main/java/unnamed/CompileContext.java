package unnamed;

/**
 * The context that a StatsHolder may hold; the code never sets it or reads from it.
 */
public final class CompileContext {
}
