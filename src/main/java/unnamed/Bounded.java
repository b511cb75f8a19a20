package unnamed;

/**
 * An inventory with coordinates paired with the world they belong to.
 */
public interface Bounded extends StateSource {

	public double getX();
	
	public double getY();
	 
	public double getZ();
	
	public World getWorld();
	
}
