/*
 * Lazily builds a one-line description of a block: call formats its numeric id, long descriptor
 * and runtime class name, and falls back to an id-only message if that throws.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class DiagnosticReport implements Callable
{

	private Block subject;

	private String buildReport()
	{
		try
		{
			return String.format(ConstantStrings.stringPool[161], new Object[] {Integer.valueOf(Block.getIdFromBlock(subject)), subject.getLongDescriptor(), subject.getClass().getCanonicalName()});
		}
		catch (Throwable throwable)
		{
			return (new StringBuilder()).append(ConstantStrings.stringPool[162]).append(Block.getIdFromBlock(subject)).toString();
		}
	}

	@Override
	public final Object call()
	{
		return buildReport();
	}

	public DiagnosticReport(World world, Block block)
	{
		subject = block;
	}
}
