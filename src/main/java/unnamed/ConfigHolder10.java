/*
 * Holds two private references, an options panel and a cache node, and has no methods.
 */
package unnamed;

public final class ConfigHolder10
{

	private OptionsPanel				settings;
	private CaseInsensitiveTreeNode	cache;

}
