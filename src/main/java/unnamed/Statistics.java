package unnamed;

/**
 * The general statistics under the name that the breeding animal reads them by.
 */
public final class Statistics extends StatList {
}
