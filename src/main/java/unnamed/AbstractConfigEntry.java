/*
 * Abstract widget carrying a size limit and a float accumulator; it defines no methods.
 */
package unnamed;

public abstract class AbstractConfigEntry extends Widget {

	private int maxSize;

	private FloatAccumulator config;

}
