/*
 * A ServerWorld that shares its parent's configTypeIndex and profiler, and reads the parent's
 * worldInfo through a ReadOnlyStateView. updateWeather2 does nothing.
 */
package unnamed;

public final class ThrowableEntity2 extends ServerWorld
{
	private ExitAction targetLocation;
	private MultiResourceManager spriteSheet;

	public ThrowableEntity2(MinecraftServer server, FileSystemAccess fileSystem, String worldName, int dimension, StatusEffectData settings, ServerWorld parent, Profiler theProfiler)
	{
		super(server, fileSystem, worldName, dimension, settings, theProfiler);
		this.configTypeIndex = parent.configTypeIndex;
		ServerWorld parent1 = parent;
		this.profiler = parent.profiler;
		ServerWorld parent2 = parent;
		// chunkCache and worldData are then set to this same view.
		this.worldInfo = new ReadOnlyStateView(parent.worldInfo);
		((World)this).chunkCache = this.worldInfo;
		((World)this).worldData = this.worldInfo;
	}

	@Override
	public final void updateWeather2() {}
}
