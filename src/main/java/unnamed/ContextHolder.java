/*
 * Four private references, with no constructor, accessors or methods.
 */
package unnamed;

public final class ContextHolder {

	private NativeHandle profile;

	private NettyChannelInitializer world;

	private DustParticle session;

	private MobSpawner stats;
}
