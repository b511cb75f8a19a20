/*
 * Holds a shared list of named packs, each with a visibility flag. registerPack uses findPack to
 * update an existing name's flag or else appends an entry, so a name added only through
 * registerPack appears once.
 */
package unnamed;

import java.util.ArrayList;

/**
 * The registry for our shader packs
 *
 */
public final class ShaderPackRegistry
{
	public static ArrayList<ModelPartInfo2>	packs	= new ArrayList<ModelPartInfo2>();

	private LoaderSettings					cache;
	private ItemListWidget					pending;


	public static void registerPack(String name, boolean visible)
	{

		ModelPartInfo2 existing = findPack(name);
		if (existing != null)
		{
			existing.visible = visible;
		}
		else
		{
			packs.add(new ModelPartInfo2(name, visible));
		}
	}

	/**
	 * Linear, case-sensitive scan that returns the first match, or null if none.
	 */
	public static ModelPartInfo2 findPack(String name)
	{

		ModelPartInfo2 result = null;
		for (ModelPartInfo2 pack : packs)
			if (pack.name.equals(name))
			{
				result = pack;
				break;
			}
		return result;
	}


}
