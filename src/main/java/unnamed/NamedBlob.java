package unnamed;

public class NamedBlob extends ModelHolder5 implements DrawableHook
{
	
	
	public String name;
	public byte[] data;
	
	public NamedBlob(final String name, final byte[] data)
	{
		this.name = name;
		// The array is kept by reference, so later writes to it by the caller show here.
		this.data = data;
	}

	// the spawn data of FlaggedTag under this name: its type and variant
	public int type;
	public int value;

	public NamedBlob(int type, int value)
	{
		this.type = type;
		this.value = value;
	}
}
