package unnamed;

/**
 * Registry entry metadata.
 */

public class RegistryEntry4 {
	/**
	 * Registry type
	 */
	public TagCollection type;
	/**
	 * Registry name.
	 */
	public String name;
	/**
	 * Path to icon image.
	 */
	public String iconPath;
	/**
	 * Category of the icon.
	 */
	public ProfileGrid category;
	/**
	 * Rarity (colour).
	 */
	public NamedValue3 rarity; 
}
