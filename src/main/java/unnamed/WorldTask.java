package unnamed;

import java.util.concurrent.Callable;

/**
 * Callable that gives the description of the given world's chunkProvider2 for its crash report.
 */
public final class WorldTask implements Callable
{
	 public WorldTask(World world)
	    {
	        this.world = world;
	    }
	 
	 @Override
	 public final Object call()
	    {
	        return world.chunkProvider2.getName();
	    }
	 
	 private World world;
}
