/*
 * Identifies a resource by its key string alone. Hashing, equality and ordering all use key, so
 * keys with different domain, path or optional flag still count as equal and sort together.
 * toString shows path and domain instead.
 */
package unnamed;

public final class ResourceKey implements Comparable
{
	private MaterialBlockBase pathRef;
	private String path;
	public boolean optional;
	private String domain;
	private CreativeInventoryScreen source;
	private ButtonFactory lookup;
	private FacingParser stream;
	public String key;
	private UserCache metadata;
	
	public ResourceKey(String key, String domain, String path, boolean isOptional)
	{
		this.key = key;
		this.domain = domain;
		this.path = path;
		this.optional = isOptional;
	}
	
	@Override
	public final int hashCode()
	{
		return this.key.hashCode();
	}
	
	@Override
	public final boolean equals(Object o) {
		
		if (this == o) {
			
			return true;
			
		}
		
		if (o instanceof ResourceKey) {
			
			return this.key.equals(((ResourceKey)o).key);
			
		}
		
		return false;
		
	}

	@Override
	public final String toString()
	{
		return String.format(LiteralStrings.strings[5], path, domain);
	}

	@Override
	public final int compareTo(Object o)
	{
		// Throws ClassCastException if o is not a ResourceKey.
		return this.key.compareTo(((ResourceKey)o).key);
	}
}
