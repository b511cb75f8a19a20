/*
 * Thrown projectile that, on impact, damages any entity it hits and spawns eight effects at its
 * position. It then removes itself when spawning is allowed.
 */
package unnamed;

public class EntitySprite extends ThrownProjectile
{
    private BubbleEntity texture;

    public EntitySprite(final World world) {
        super(world);
    }

    public EntitySprite(final World world, final double n, final double n2, final double n3) {
        super(world, n, n2, n3);
    }

    public EntitySprite(final World world, final LivingEntity livingEntity) {
        super(world, livingEntity);
    }

    public EntitySprite(final World world, final Entity thrower) {
        // The cast means a thrower that is not a LivingEntity fails with ClassCastException.
        this(world, (LivingEntity) thrower);
    }

    @Override
    public final void onImpact(final RayTraceResult rayTraceResult) {
        if (rayTraceResult.entityHit != null) {
            int n = 0;
            // Only FlyingMob targets take 3 damage; any other hit entity receives an attack of 0.
            if (rayTraceResult.entityHit instanceof FlyingMob) {
                n = 3;
            }
            rayTraceResult.entityHit.attackEntityFrom(MenuItem.fromThrown(this, this.getStack()), n);
        }
        for (int i = 0; i < 8; ++i) {
            world.spawn(ConstantStrings.stringPool[718], this.posX, this.posY, this.posZ, 0.0, 0.0, 0.0);
        }
        // When disableSpawns is true, the projectile is not removed here.
        if (!world.disableSpawns) {
            this.die();
        }
    }
}
