/*
 * Sends an array of strings as a var-int count followed by each string. read and write mirror that
 * layout, and describe formats the array for display.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.ArrayUtils;

public final class StringArrayPacket extends Packet
{
	public String[] values;
	private ConnectionSettings settings;
	
	@Override
	public final void read(ForwardingByteBuf buf)
	{
		int count = buf.readVarInt();
		
		// A negative count is rejected before any string is read; a count of 0 gives an empty
		// array, not null.
		if (count < 0)
		{
			throw new IllegalArgumentException("Negative array length: " + count);
		}
		
		List<String> read = new ArrayList<String>();
		
		for (int i = 0; i < count; ++i)
		{
			// readString is given a limit of 32767 for each string.
			read.add(buf.readString(32767));
		}
		
		this.values = read.toArray(new String[read.size()]);
	}
	
	@Override
	public final void accept(PacketVisitor handler)
	{
		((ElementVisitor)handler).visit(this);
	}
	
	@Override
	public final String describe()
	{
		String array = ArrayUtils.toString(this.values);
		return String.format(StringConstants2.strings[161], new Object[] {array});
	}
	
	public StringArrayPacket() {}
	
	public StringArrayPacket(String[] values)
	{
		this.values = values;
	}

	@Override
	public final void write(ForwardingByteBuf buf)
	{
		// values must be non-null here; after the no-arg constructor with no read, this line
		// throws NullPointerException.
		buf.writeVarInt(this.values.length);
		String[] strings = this.values;
		int count = strings.length;
		
		for (int i = 0; i < count; ++i)
		{
			String value = strings[i];
			buf.writeString(value);
		}
	}
}
