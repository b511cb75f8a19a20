/*
 * A small projectile, 0.3125 wide and high in every constructor, that on impact either damages an
 * entity or clears the block next to the struck face, then removes itself. Damage of 5 from this
 * projectile and its shooter is followed by a call to addFireTicks(5), but only when the target is
 * not client-side and accepts the attack. A block hit sets the adjoining position to air when
 * canPlace allows it. Attacks on the projectile itself are always refused.
 */
package unnamed;

public class BlockProjectile extends Fireball {

    public BlockProjectile(World world) {
        super(world);
        setSize(0.3125f, 0.3125f);
    }

    public BlockProjectile(World world, LivingEntity shooter,
                           double x, double y, double z) {
        super(world, shooter, x, y, z);
        setSize(0.3125f, 0.3125f);
    }

    public BlockProjectile(World world,
                           double spawnX, double spawnY, double spawnZ,
                           double velX, double velY, double velZ) {
        super(world, spawnX, spawnY, spawnZ, velX, velY, velZ);
        setSize(0.3125f, 0.3125f);
    }

    @Override
    public final boolean isInWebOrSomething() {
        return false;
    }

    @Override
    public final void onHit(RayTraceResult hit) {
        // Returning here also skips die(), so while world.enabled is set this hit neither affects
        // anything nor removes the projectile.
        if (world.enabled) return;

        if (hit.entityHit != null) {
            if (!hit.entityHit.clientSide &&
                    hit.entityHit.attackEntityFrom(MenuItem.fromProjectile(this, shootingEntity), 5.0F)) {
                hit.entityHit.addFireTicks(5);
            }
        } else {
            // Offset the hit block position by the struck side
            int x = hit.blockX;
            int y = hit.blockY;
            int z = hit.blockZ;
            // The struck face picks which neighbour to clear; for example sideHit 4 on block (10,
            // 64, 3) targets (9, 64, 3), and any value outside 0 to 5 leaves the struck block
            // itself as the target.
            switch (hit.sideHit) {
                case 0: y--; break;
                case 1: y++; break;
                case 2: z--; break;
                case 3: z++; break;
                case 4: x--; break;
                case 5: x++; break;
            }
            if (world.canPlace(x, y, z)) {
                world.setBlock(x, y, z, ResourceTable.air);
            }
        }

        die();
    }

    /**
     * Returning false for every source and amount means the projectile cannot be damaged or
     * knocked out by attacks.
     */
    @Override
    public final boolean attackEntityFrom(MenuItem source, float amount) {
        return false;
    }

}
