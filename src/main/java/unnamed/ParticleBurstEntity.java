/*
 * Thrown projectile that, on impact, deals zero damage to any entity it hits and emits 32 effect
 * calls around the impact point. Unless world spawns are disabled, it then moves its owning server
 * player to the impact point, clears that player's target and cooldown, deals it 5 magic damage,
 * and removes itself.
 */
package unnamed;

public class ParticleBurstEntity extends ThrownProjectile
 {
    private KeyIterator ownerRef;
    private OrdinalSwitchMap3 particleType;
    private ObjectSortTask spawnSource;
    private DirectoryWatcher lightColor;
    private FallingParticle effectState;

    public ParticleBurstEntity(World world) {
        super(world);
    }

    public ParticleBurstEntity(World world, LivingEntity ownerEntity) {
        super(world, ownerEntity);
    }

    /**
     * The owner is cast to LivingEntity, so passing any other kind of Entity throws
     * ClassCastException.
     */
    public ParticleBurstEntity(World world, Entity ownerEntity) {
        this(world, (LivingEntity) ownerEntity);
    }

    public ParticleBurstEntity(World world, double x, double y, double z) {
        super(world, x, y, z);
    }

    @Override
    public final void onImpact(RayTraceResult mop) {
        if (mop.entityHit != null) {
            // A damage source built from this projectile and its owner, with zero damage, so the
            // hit registers without harm.
            mop.entityHit.attackEntityFrom(MenuItem.asFixed(this, getStack()), 0.0F);
        }

        int l;
        for (l = 0; l < 32; ++l) {
            // Each effect sits within 2 blocks above the impact height, with Gaussian-random X and
            // Z motion.
            world.notifyListeners(LiteralStrings.strings[862], posX, posY + random.nextDouble() * 2.0D, posZ, random.nextGaussian(), 0.0D, random.nextGaussian());
        }

        // When spawns are disabled, both the player move and the projectile's removal are skipped.
        if (!world.disableSpawns) {
            ServerPlayer player;
            NetworkHandler networkHandler;
            // Applies only when the owner is a ServerPlayer whose connection tick returns true and
            // who is in this projectile's world.
            if (getStack() != null && getStack() instanceof ServerPlayer && (networkHandler = (player = (ServerPlayer) getStack()).packetQueue).connection.tick() && player.world == world) {
                if (getStack().hasAttackTarget()) {
                    getStack().setAttackTarget((Entity)null);
                }

                getStack().setPositionAndSync(posX, posY, posZ);
                getStack().syncCooldown = 0.0F;
                getStack().attackEntityFrom(MenuItem.magic, 5.0F);
            }

            // Removal runs even when the owner check fails, as long as spawns are enabled.
            this.updateEffects();
        }

    }

    // the removal after impact, as the other thrown projectiles call die()
    private void updateEffects() {
        this.die();
    }
}
