/*
 * Groups a zip file with five private references of other types and has no methods.
 */
package unnamed;

import java.util.zip.ZipFile;

public final class JarResourceHolder {
	private CrashException textureCache;
	private NamedValue4 resourceMap;
	private NamedBlock manifest;
	private ZipFile jarFile;
	private OutlineRenderer metadata;
	private NumberDisplaySetting assetsIndex;
}
