/*
 * Holds one scheduled block update: a position, the block, the due time and a priority. Sorting
 * orders ticks by time, then priority, then creation order, while equality and hashing look only
 * at position and block, so two ticks for the same spot are equal even when they sort apart.
 */
package unnamed;

public final class ScheduledTick2 implements Comparable
{
	public long time;

	public Block block;

	public int priority;

	public int posZ;

	private TableModelBridge tickMaterial;

	public int posX;

	private NamedType tickType;

	public int posY;


	private SlidingPiece piece;

	private ConfigSet group;

	private long subOrder;

	private static long nextSubOrder = 0L;

	public ScheduledTick2(final int x, final int y, final int z, final Block block)
	{
		// The static counter gives each tick a rising number, so ticks with equal time and
		// priority keep the order they were created in.
		this.subOrder = nextSubOrder++;
		this.posX = x;
		this.posY = y;
		this.posZ = z;
		this.block = block;
	}

	@Override
	public final String toString()
	{
		return Block.getIdFromBlock(this.block) + StringTable7.strings[797] + this.posX + LiteralStrings.strings[310] + this.posY + LiteralStrings.strings[310] + this.posZ + StringTable10.strings[70] + this.time + LiteralStrings.strings[310] + this.priority + LiteralStrings.strings[310] + this.subOrder;
	}

	@Override
	public final boolean equals(final Object other)
	{
		if (!(other instanceof ScheduledTick2))
		{
			return false;
		}
		else
		{
			final ScheduledTick2 tick = (ScheduledTick2)other;

			// Time, priority and subOrder are ignored here, so a tick already queued for a spot
			// matches a new one for that spot and block.
			if (this.posX == tick.posX && this.posY == tick.posY && this.posZ == tick.posZ && Block.isEqualTo(this.block, tick.block))
			{
				return true;
			}
			else
			{
				return false;
			}
		}
	}

	@Override
	public final int compareTo(final Object other)
	{
		final ScheduledTick2 tick = (ScheduledTick2)other;
		final ScheduledTick2 self = this;
		if (self.time < tick.time)
		{
			return -1;
		}
		else if (self.time > tick.time)
		{
			return 1;
		}
		else if (self.priority != tick.priority)
		{
			// A lower priority sorts first: priorities 2 and 5 give -3, so the first tick comes
			// out ahead.
			return self.priority - tick.priority;
		}
		else if (self.subOrder < tick.subOrder)
		{
			return -1;
		}
		else
		{
			return self.subOrder > tick.subOrder ? 1 : 0;
		}
	}

	@Override
	public final int hashCode()
	{
		// Built only from the position, which keeps the hash consistent with equals.
		return (this.posX << 10 << 10) + (this.posZ << 10) + this.posY << 8;
	}
}
