/*
 * Picks a random block position near a mob for pathfinding. Each public entry point fills the
 * shared direction vector when it needs one, then calls findRandomTarget. That method makes ten
 * random tries and drops tries outside a horizontal half-space or outside the home area. It keeps
 * the try with the highest path weight and returns null when no try qualifies.
 */
package unnamed;

import java.util.Random;

public final class RandomPosGenerator {

    // Reused direction vector passed to findRandomTarget
    private static Vec3 scratch = Vec3.of(0.0D, 0.0D, 0.0D);

    /**
     * A later try replaces the best only if its weight is strictly greater, so ties keep the
     * earlier try. A weight at or below -99999 is never chosen.
     */
    private static Vec3 findRandomTarget(AbstractPathMob mob, int xzRange, int yRange, Vec3 direction) {
        Random random = mob.random;
        boolean found = false;
        int bestX = 0;
        int bestY = 0;
        int bestZ = 0;
        float bestWeight = -99999F;
        boolean homeLimited;
        if (mob.maxRange != -1.0F) {
            // A home limit applies only while the mob is inside maxRange + xzRange of home, with a
            // margin of 4. A maxRange of -1 means there is no limit.
            homeLimited = mob.homePosition.distanceSq(MathHelper.floorDouble(mob.posX), MathHelper.floorDouble(mob.posY), MathHelper.floorDouble(mob.posZ)) + 4F < (double) (mob.maxRange + (float) xzRange) * (mob.maxRange + (float) xzRange);
        } else {
            homeLimited = false;
        }
        for (int attempt = 0; attempt < 10; attempt++) {
            // nextInt needs xzRange > 0. Offsets fall in [-xzRange, xzRange - 1].
            int dx = random.nextInt(2 * xzRange) - xzRange;
            int dy = random.nextInt(2 * yRange) - yRange;
            int dz = random.nextInt(2 * xzRange) - xzRange;
            // With a direction, a try is skipped when its horizontal offset has a negative dot
            // product with that direction, and y is ignored. For example, direction (1, 0, 0)
            // rejects any dx below 0.
            if (direction != null && !((double) dx * direction.x + (double) dz * direction.z >= 0.0D)) {
                continue;
            }
            int x = dx + MathHelper.floorDouble(mob.posX);
            int y = dy + MathHelper.floorDouble(mob.posY);
            int z = dz + MathHelper.floorDouble(mob.posZ);
            // When no home limit applies, isPositionInRange is never consulted.
            if (!homeLimited || mob.isPositionInRange(x, y, z)) {
                float weight = mob.getBlockPathWeight(x, y, z);
                if (!(weight > bestWeight)) {
                    continue;
                }
                bestWeight = weight;
                bestX = x;
                bestY = y;
                bestZ = z;
                found = true;
            }
        }

        if (found) {
            return Vec3.of(bestX, bestY, bestZ);
        } else {
            return null;
        }
    }

    /**
     * Passing no direction lets every try pass the half-space test.
     */
    public static Vec3 findRandomPos(AbstractPathMob mob, int xzRange, int yRange) {
        return findRandomTarget(mob, xzRange, yRange, null);
    }

    /**
     * The direction points from position to the mob, so accepted tries lie on the side away from
     * position.
     */
    public static Vec3 findPosAwayFrom(AbstractPathMob mob, int xzRange, int yRange, Vec3 position) {
        scratch.x = mob.posX - position.x;
        scratch.y = mob.posY - position.y;
        scratch.z = mob.posZ - position.z;
        // Ignores xzRange and yRange and always searches 16 by 7.
        return findRandomTarget(mob, 16, 7, scratch);
    }

    /**
     * The direction points from the mob to position, so accepted tries lean towards it within
     * xzRange.
     */
    public static Vec3 findPosTowards(AbstractPathMob mob, int xzRange, int yRange, Vec3 position) {
        scratch.x = position.x - mob.posX;
        scratch.y = position.y - mob.posY;
        scratch.z = position.z - mob.posZ;
        return findRandomTarget(mob, xzRange, yRange, scratch);
    }
}
