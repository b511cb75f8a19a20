package unnamed;

import java.util.concurrent.Callable;

/**
 * Callable that runs one chunkProvider2 tick for the given world and returns its result.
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
	        return world.chunkProvider2.tick();
	    }
	 
	 private World world;
}
