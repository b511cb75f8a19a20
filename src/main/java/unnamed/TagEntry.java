package unnamed;

/**
 * Plain record of a name and a timestamp, plus two private references.
 */
public final class TagEntry {
	private DecorativeBlock parent;
	public String name;
	public long timestamp;
	private BookEditScreen data;
}
