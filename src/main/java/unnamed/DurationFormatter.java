/*
 * Turns a count of twentieths of a second into text, using the largest unit whose amount is more
 * than one half.
 */
package unnamed;

public final class DurationFormatter implements Formatter
{
	
	@Override
	public final String format(int value)
	{
		double seconds = value / 20.0D;
		double minutes = seconds / 60.0D;
		double hours = minutes / 60.0D;
		double days = hours / 24.0D;
		double years = days / 365.0D;
		// Units are tried from largest down with a strict test: 36000 gives 1800 seconds, 30
		// minutes and exactly 0.5 hours, which fails, so the result is 30 followed by the minutes
		// suffix.
		if (years > 0.5D)
		{
			return RegistryEntry3.getDecimalFormat().format(years) + 
				StringTable10.strings[482];
		}
		else if (days > 0.5D)
		{
			return RegistryEntry3.getDecimalFormat().format(days) + 
				StringTable10.strings[483];
		}
		else if (hours > 0.5D)
		{
			return RegistryEntry3.getDecimalFormat().format(hours) + 
				StringTable10.strings[484];
		}
		else if (minutes > 0.5D)
		{
			return RegistryEntry3.getDecimalFormat().format(minutes) + 
				StringTable10.strings[485];
		}
		else
		{
			// The seconds branch skips the shared decimal format and uses Double.toString.
			return Double.toString(seconds) + StringTable10.strings[486];
		}
	}
}
