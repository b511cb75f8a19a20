package unnamed;

/**
 * One line of the connection status list that the status screen shows; the code reads none of
 * its members.
 */
public class StatusEntry {
}
