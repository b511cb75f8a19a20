package unnamed;

/**
 * The level of a queued log record.
 */
public enum BoxType
{
    FATAL,
    ERROR,
    WARN,
    INFO;
}
