/*
 * Returns the file a resource pack holds. It reads the field directly until that throws
 * IllegalAccessError, then switches for good to a shared reflective accessor.
 */
package unnamed;

import java.io.File;

public final class FileAccessor
{
	private static boolean useDirectAccess = true;
	private static LazyClass accessorFactory = new LazyClass(AbstractFileResourcePack.class);
	private IntegerArgumentType file;
	private AbstractTorchBlock torchBlock;
	private static FieldAccessor fallbackAccessor = new FieldAccessor(accessorFactory, StringTable7.strings[316]);

	public static File getFile(AbstractFileResourcePack pack)
	{
		if(useDirectAccess)
		{
			try
			{
				return pack.file;
			}
			catch(IllegalAccessError e)
			{
				// direct field access failed, switch to the reflective accessor from now on
				useDirectAccess = false;
				// Rethrows only when the reflective accessor cannot find the field either.
				if(!fallbackAccessor.hasField())
				{
					throw e;
				}
			}
		}

		return (File)ReflectUtil.getFieldValue(pack, fallbackAccessor);
	}
}
