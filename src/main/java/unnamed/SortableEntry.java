/*
 * Holds a named, weighted entry with a category and flags, ordered by weight and then by name.
 */
package unnamed;

public class SortableEntry implements Comparable
{

	public boolean enabled;
	public boolean persistent;
	private CactusBlock owner;
	private long timestamp;
	public boolean shared;
	public GameType category;
	public long weight;
	public String title;
	public String name;

	@Override
	public int compareTo(Object other)
	{
		SortableEntry dl = (SortableEntry)other;
		SortableEntry this_ = this;
		// A higher weight sorts first: the result is 1 when this weight is smaller. Equal weights
		// fall back to name order, which throws a NullPointerException if name is null.
		if (weight < dl.weight)
		{
			return 1;
		}
		else if (this_.weight > dl.weight)
		{
			return -1;
		}
		return this_.name.compareTo(dl.name);
	}

	public SortableEntry(String _name, String cat_name, long entryWeight, long secondary, GameType l, boolean b, boolean isShared, boolean isPersistent)
	{
		name = _name;
		title = cat_name;
		weight = entryWeight;
		category = l;
		enabled = b;
		shared = isShared;
		persistent = isPersistent;
	}
}
