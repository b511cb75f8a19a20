package unnamed;

import java.util.concurrent.Callable;

/**
 * A world's crash report detail: the record's label, read through the accessor that the record
 * keeps for it.
 */
public final class StatusReporter implements Callable
{
	private StateRecord2 record;

	public StatusReporter(StateRecord2 record)
	{
		this.record = record;
	}

	@Override
	public final Object call()
	{
		return StateRecord2.getLabel(this.record);
	}
}
