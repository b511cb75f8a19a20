/*
 * Callable that formats a record's byte size and offset into one string, reading both when call
 * runs rather than at construction.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class SizeReporter implements Callable
{

	private StateRecord2 source;

	@Override
	public final Object call()
	{
		return String.format(LangStrings.strings[144], new Object[] {Long.valueOf(StateRecord2.getSizeBytes(source)), Long.valueOf(StateRecord2.getOffset(source))});
	}

	public SizeReporter(StateRecord2 record)
	{
		source = record;
	}
}
