package unnamed;

import java.util.concurrent.Callable;

public final class DiagnosticReport implements Callable
{

	private Block subject;

	private String buildReport()
	{
		try
		{
			return String.format(ConstantStringArray.strings[161], new Object[] {Integer.valueOf(Block.getId(subject)), subject.getLongDescriptor(), subject.getClass().getCanonicalName()});
		}
		catch (Throwable throwable)
		{
			return (new StringBuilder()).append(ConstantStringArray.strings[162]).append(Block.getId(subject)).toString();
		}
	}

	@Override
	public final Object call()
	{
		return buildReport();
	}

	public DiagnosticReport(AbstractWorld world, Block block)
	{
		subject = block;
	}
}
