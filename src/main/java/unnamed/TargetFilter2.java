package unnamed;

/**
 * Nothing here requires rejects to be the opposite of accepts.
 */
public interface TargetFilter2 {

	boolean accepts(BoundingBox2 box);
	boolean rejects(BoundingBox2 box);

}
