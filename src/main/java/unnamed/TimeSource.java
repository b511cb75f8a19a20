package unnamed;

/**
 * Source of the time of a timed record.
 */
public interface TimeSource {
}
