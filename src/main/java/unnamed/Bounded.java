package unnamed;

/**
 * Coordinates paired with the world they belong to.
 */
public interface Bounded extends Position {

	public double getX();
	
	public double getY();
	 
	public double getZ();
	
	public World getWorld();
	
}
