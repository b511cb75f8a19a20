/*
 * Abstract extension of Widget2 that adds no fields or methods.
 */
package unnamed;

public abstract class BaseRenderState extends Widget2 {
	

	

}
