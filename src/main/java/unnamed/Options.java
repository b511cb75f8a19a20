/*
 * Declares four private fields on top of BaseWidget2, with no methods.
 */
package unnamed;

public final class Options extends BaseWidget2 {

	private ViewState header;

	private boolean enabled;

	private TexturedVertex listing;

	private CacheLevel scrollbar;

}
