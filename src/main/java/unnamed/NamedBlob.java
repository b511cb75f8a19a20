package unnamed;

public class NamedBlob extends ModelHolder5
{
	
	
	public String name;
	public byte[] data;
	
	public NamedBlob(final String name, final byte[] data)
	{
		this.name = name;
		// The array is kept by reference, so later writes to it by the caller show here.
		this.data = data;
	}
}
