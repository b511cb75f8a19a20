package unnamed;

/**
 * Posted once a client tick. It is a Settings3, so listeners registered under either name run.
 */
public class TickEvent extends Settings3 {
}
