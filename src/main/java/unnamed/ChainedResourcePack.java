/*
 * Serves resources under one name by asking three sources in a fixed order: a set cache built from
 * a pack index for that name, then a zip pack, then a directory source, both over the game
 * directory. Stream lookups and existence checks use the same order. The constructor builds all
 * three sources and replaces the static domain set. So every instance reports the name of the
 * instance built most recently. Image and entry queries return null.
 */
package unnamed;

import com.google.common.collect.ImmutableSet;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Set;

public final class ChainedResourcePack implements ResourceProvider2
{
	private static Set sharedDomains =  null;
	private SetCache fileSource;
	private PackFinder packFinder;
	private DirectoryResources defaultSource;
	private ZipResourcePack assetSource;
	private String name;
	private MenuScreen3 cache;
	
	public ChainedResourcePack(String name)
	{
		this.name = name;
		// Static, so each construction overwrites the set that all instances return from getNames.
		sharedDomains = ImmutableSet.of(name);
		File file = (File)ButtonFactory.getFieldValue(GameClient.getInstance(), GameClient.class, File.class, 2);
		ResourcePackIndex packIndex;
		// Only the index's files go into the cache; the index itself is not kept in a field.
		this.fileSource = new SetCache((packIndex = new ResourcePackIndex(file, name)).files, name);
		this.assetSource = new ZipResourcePack(GameClient.getInstance().gameDir);
		this.defaultSource = new DirectoryResources(GameClient.getInstance().gameDir);
	}

	@Override
	public final String getPackName()
	{
		return this.name + LangStrings.strings[391];
	}
	
	@Override
	public final Set getNames() 
	{
		return sharedDomains;
	}

	// Tries the pack's own files first, then the zip sources, then the directory sources.
	// The sources may throw IOException without declaring it; the guards let the handlers compile.
	@Override
	public final InputStream openStream(ResourceLocation resource)
	{
		try
		{
			if (false) throw (IOException) null;
			return this.fileSource.openStream(resource);
		}
		catch(IOException e)
		{
			try
			{
				if (false) throw (IOException) null;
				return this.assetSource.openStream(resource);
			}
			catch(IOException e2)
			{
				return this.defaultSource.openStream(resource);
			}
		}
	}

	@Override
	public final BufferedImage getImage() {

		return null;
		
	}

	@Override
	public final DrawableHook getEntry2(GsonRegistry type, String entryName) {

		return null;
		
	}

	@Override
	public final boolean hasResource(ResourceLocation location) {

		// Short-circuits on the first source that has the location, in the same precedence as
		// openStream.
		return this.fileSource.hasResource(location) || this.assetSource.hasResource(location) || this.defaultSource.hasResource(location);
		
	}

}
