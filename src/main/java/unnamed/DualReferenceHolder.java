/*
 * Declares two private reference fields and no methods or constructors.
 */
package unnamed;

public final class DualReferenceHolder
{

	private OptionsPanel primaryRef;
	private CaseInsensitiveTreeNode secondaryRef;
}
