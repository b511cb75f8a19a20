/*
 * Holds a public resource path and index; a null path makes the constructor throw.
 */
package unnamed;

public final class ResourceKey3 {
	
	private Cache cache = null;
	private ConsoleStreams palette = null;
	
	private String label = null;
	public String path;
	
	public int index;
	
	public ResourceKey3(String path) {
		this.path = path;
		this.path.toLowerCase();
	}
}
