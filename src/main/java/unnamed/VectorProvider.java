/*
 * Supplies a transform link with separate horizontal and vertical scale factors.
 */
package unnamed;

public interface VectorProvider {
	Link getTransform();
	
	float getScaleX();
	float getScaleY();
	
}
