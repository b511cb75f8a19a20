/*
 * Orders CraftSetting objects by name, ignoring case, so "alpha" sorts before "Beta"; any other
 * argument type fails its cast with ClassCastException.
 */
package unnamed;

import java.util.Comparator;

public final class ShaderNameComparator implements Comparator
{
	@Override
	public final int compare(Object first, Object second)
	{

		CraftSetting firstSetting = (CraftSetting) first;
		CraftSetting secondSetting = (CraftSetting) second;

		int result = firstSetting.name.compareToIgnoreCase(secondSetting.name);

		return result;
	}
}
