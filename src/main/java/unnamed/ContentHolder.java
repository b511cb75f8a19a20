/*
 * Holds a MipLevelSize in a public field, set at construction and cleared to null by close.
 */
package unnamed;

public class ContentHolder extends ModelHolder5 {
	private SoundType2 worldHolder;
	public MipLevelSize contents;
	
	public ContentHolder(MipLevelSize contents) {
		this.contents = contents;
	}

	/** Lets go of the contents. */
	public void close() {
		this.contents = null;
	}
}
