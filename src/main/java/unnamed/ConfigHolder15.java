/*
 * Holds one OptionsPanel and one CaseInsensitiveTreeNode reference, with no methods.
 */
package unnamed;

public final class ConfigHolder15
{
   private OptionsPanel settings;
   private CaseInsensitiveTreeNode profile;
}
