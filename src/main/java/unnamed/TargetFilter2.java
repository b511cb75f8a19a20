/*
 * Interface with two tests on a bounding box, accepts and rejects.
 */
package unnamed;

public interface TargetFilter2 {

	boolean accepts(AABB box);
	boolean rejects(AABB box);

}
