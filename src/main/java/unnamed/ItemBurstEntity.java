/*
 * Thrown projectile that, on impact and only while the world allows spawns, plays world event 2002
 * at its rounded position, scatters a random amount of experience as several orbs, and then
 * removes itself. The three overridden float getters hand fixed constants to the base projectile.
 */
package unnamed;

/**
 * Projectile that bursts into experience orbs on impact.
 */
public class ItemBurstEntity extends ThrownProjectile {
	private FloatPoint spawnConfig;
	private TextComponentSerializer animationState;
	private WorkerThread3 particleEmitter;
	private FenceBlock2 lootTable;
	private SettingsHolder2 soundPlayer;
	
	public ItemBurstEntity(World world, LivingEntity settings) {
		super(world, settings);
	}
	
	@Override
	public final float fetchResult() {
		return -20.0F;
	}
	
	@Override
	public final float mergeWithNearby() {
		return 0.07F;
	}
	
	@Override
	public final float getSpeed() {
		return 0.7F;
	}
	
	public ItemBurstEntity(World world, double x, double y, double z) {
		super(world, x, y, z);
	}
	
	@Override
	public final void onImpact(RayTraceResult result) {
		if (!world.disableSpawns) {
			world.playEvent(2002, (int) Math.round(this.posX), (int) Math.round(this.posY), (int) Math.round(this.posZ), 0);
			
			// Each nextInt(5) adds 0 to 4, so the total runs from 3 to 11.
			int remaining = 3 + world.random.nextInt(5) + world.random.nextInt(5);
			
			while (remaining > 0) {
				// Each pass spawns one orb, worth what splitXpAmount returns for the remainder,
				// and subtracts that from it.
				int orbValue = ExperienceOrb.splitXpAmount(remaining);
				remaining -= orbValue;
				
				world.spawnEntity(new ExperienceOrb(world, posX, posY, posZ, orbValue));
			}
			
			die();
		}
	}
	
	public ItemBurstEntity(World world) {
		super(world);
	}
}
