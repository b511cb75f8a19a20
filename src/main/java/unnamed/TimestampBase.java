package unnamed;

/**
 * Base of the timestamp formatter; the formatter keeps all of its state itself.
 */
public abstract class TimestampBase {
}
