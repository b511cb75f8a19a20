/*
 * Holds a volatile timestamp that starts at zero and a volatile label taken from the string table.
 */
package unnamed;

public class LazyState
{
	private volatile long timestamp;
    private ServerListScreen buffer; 
    public volatile String label; 
    private BookEditScreen handler;
    private TrackerHolder listener;
    
    public LazyState() {
        this.timestamp = 0L;
        this.label = LiteralStrings.strings[303];
    }
}
