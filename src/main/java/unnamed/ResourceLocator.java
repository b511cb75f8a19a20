/*
 * Resolves resource locations against an ordered list of packs. Each resource stream is paired
 * with an optional companion stream found at the same path plus a fixed suffix. findAll gathers a
 * JsonResource from every pack that has the resource. getResource instead searches from the end of
 * the list, returns the first match, and falls back to a local file read through ButtonFactory.
 * When nothing is found, a FileNotFoundException is thrown without being declared, via
 * sneakyThrow.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.io.ByteArrayInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class ResourceLocator
	implements PackSource {

	private ResourceRoot pathResolver;
	private MulticastListener locationMapper;
	private GameWindow defaultPack;
	private GsonRegistry metadata;
	/**
	 * Order matters: getResource scans from the last entry backwards, so later packs override
	 * earlier ones.
	 */
	public List<ResourceProvider2> packs = new ArrayList<ResourceProvider2>();

	@Override
	public final List<JsonResource> findAll(ResourceLocation resourceLocation) {
		List<JsonResource> results = Lists.newArrayList();

		ResourceLocation resourceLocation2 = withSuffix(resourceLocation);

		for (ResourceProvider2 provider : this.packs) {
			if (provider.hasResource(resourceLocation)) {
				// The companion stream comes only from the same pack that holds the resource, and
				// is null when that pack lacks it.
				InputStream stream = provider.hasResource(resourceLocation2)
					? provider.openStream(resourceLocation2)
					: null;

				JsonResource jsonres = new JsonResource(
					resourceLocation,
					provider.openStream(resourceLocation),
					stream,
					this.metadata);

				results.add(jsonres);
			}
		}

		// An empty list is never returned; callers get a FileNotFoundException instead.
		if (results.isEmpty()) {
			throw sneakyThrow(new FileNotFoundException(resourceLocation.toString()));
		}

		return results;
	}


	private static ResourceLocation withSuffix(ResourceLocation resourceLocation) {
		return new ResourceLocation(
				resourceLocation.domain,
				resourceLocation.path + ConstantStrings.stringPool[377]);
	}

	public ResourceLocator(GsonRegistry metadata) {
		this.metadata = metadata;;
	}

	@Override
	public final List listResources(ResourceLocation location) {
		return this.findAll(location);
	}

	@Override
	public final Set getNamespaces() {
		return this.getDomains();
	}

	@Override
	public final Set getDomains() {
		return null;
	}

	@Override
	public final ResourcePack getResource(ResourceLocation resourceLocation) {
		ResourceLocation resourceLocation2 = withSuffix(resourceLocation);

		ResourceProvider2 locator = null;

		// locator keeps the first pack met in this backwards scan that has the suffixed resource,
		// so the companion may come from a later pack than the one supplying the content.
		for (int i = this.packs.size() - 1; i >= 0; i--) {

			ResourceProvider2 provider = this.packs.get(i);

			if (locator == null && provider.hasResource(resourceLocation2)) {
				locator = provider;
			}

			if (provider.hasResource(resourceLocation)) {

				InputStream stream = null;

				if (locator != null) {
					stream = locator.openStream(resourceLocation2);
				}

				return new JsonResource(
						resourceLocation,
						provider.openStream(resourceLocation),
						stream,
						this.metadata);
			}
		}

		// fall back on a local file

		String relPath = LangStrings.strings[737] + resourceLocation.path;
		// Reached only when no pack has the resource. The companion file is optional here as well.
		if (ButtonFactory.exists(relPath)) {
			byte[] content = ButtonFactory.readBytes(relPath);
			InputStream stream = new ByteArrayInputStream(content);
			InputStream metadata = null;
			if (ButtonFactory.exists(relPath + ConstantStrings.stringPool[377])) {
				metadata = new ByteArrayInputStream(
						ButtonFactory.readBytes(relPath + ConstantStrings.stringPool[377]));
			}

			return new JsonResource(resourceLocation, stream, metadata, this.metadata);
		}

		throw sneakyThrow(new FileNotFoundException(resourceLocation.toString()));
	}

	// throws a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The unchecked cast is erased, so the original exception is thrown unchanged. T is
		// inferred as RuntimeException at each call site, and the return type only lets callers
		// write throw, since the method never returns normally.
		throw (T) thrown;
	}
}
