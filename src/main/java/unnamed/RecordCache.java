package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The shared record cache that every WorldRecords sets up before it builds its own entries; set up
 * once, it stays for the rest of the run.
 */
public final class RecordCache {
    public static List<RecordEntry> records;

    public static void initialize() {
        if (records == null) {
            records = new ArrayList<>();
        }
    }
}
