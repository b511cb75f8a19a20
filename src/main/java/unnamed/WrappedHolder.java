/*
 * BlockMaterialHolder subclass that only adds a private SafeToolTipTree field.
 */
package unnamed;

public final class WrappedHolder extends BlockMaterialHolder {

	private SafeToolTipTree wrapped;
}
