/*
 * Holds a Random and a token array, with one shared copy also built at class load as instance.
 */
package unnamed;

import java.util.Random;

public final class RandomConfig
{

	public Random random;
	public static RandomConfig instance = new RandomConfig();
	public String tokens[];

	private ConfigCache cache;
	private ColorVariant settings;
	private NamedValue3 holder;


	public RandomConfig()
	{
		random = new Random();
		// split treats the separator string as a regular expression.
		tokens = StringTable10.strings[238].split(StringTable14.strings[179]);
	}
}
