package unnamed;

import java.util.Random;

public final class RandomPosGenerator {

    // Reused direction vector passed to findRandomTarget
    private static Vec3 scratch = Vec3.of(0.0D, 0.0D, 0.0D);

    /**
     * Tries 10 random offsets and keeps the highest-weight one. Returns null if none qualified.
     */
    private static Vec3 findRandomTarget(AbstractPathMob entitycreature, int i, int j, Vec3 vec3d) {
        Random random = entitycreature.random;
        boolean flag = false;
        int k = 0;
        int l = 0;
        int i1 = 0;
        float f = -99999F;
        boolean flag1;
        if (entitycreature.maxRange != -1.0F) {
            // A home limit applies only while the mob is inside maxRange + i of home, with a
            // margin of 4. A maxRange of -1 means there is no limit.
            flag1 = entitycreature.homePosition.distanceSq(MathHelper.floorDouble(entitycreature.posX), MathHelper.floorDouble(entitycreature.posY), MathHelper.floorDouble(entitycreature.posZ)) + 4F < (double) (entitycreature.maxRange + (float) i) * (entitycreature.maxRange + (float) i);
        } else {
            flag1 = false;
        }
        for (int j1 = 0; j1 < 10; j1++) {
            // nextInt needs i > 0. Offsets fall in [-i, i - 1].
            int k1 = random.nextInt(2 * i) - i;
            int l1 = random.nextInt(2 * j) - j;
            int i2 = random.nextInt(2 * i) - i;
            // Skips offsets whose horizontal dot product with the direction is negative.
            if (vec3d != null && !((double) k1 * vec3d.x + (double) i2 * vec3d.z >= 0.0D)) {
                continue;
            }
            int j2 = k1 + MathHelper.floorDouble(entitycreature.posX);
            int k2 = l1 + MathHelper.floorDouble(entitycreature.posY);
            int l2 = i2 + MathHelper.floorDouble(entitycreature.posZ);
            if (!flag1 || entitycreature.isPositionInRange(j2, k2, l2)) {
                float f1 = entitycreature.getBlockPathWeight(j2, k2, l2);
                // On equal weights the earlier candidate is kept.
                if (!(f1 > f)) {
                    continue;
                }
                f = f1;
                k = j2;
                l = k2;
                i1 = l2;
                flag = true;
            }
        }

        if (flag) {
            return Vec3.of(k, l, i1);
        } else {
            return null;
        }
    }

    public static Vec3 findRandomPos(AbstractPathMob entitycreature, int i, int j) {
        return findRandomTarget(entitycreature, i, j, null);
    }

    public static Vec3 findPosAwayFrom(AbstractPathMob entitycreature, int i, int j, Vec3 vec3d) {
        scratch.x = entitycreature.posX - vec3d.x;
        scratch.y = entitycreature.posY - vec3d.y;
        scratch.z = entitycreature.posZ - vec3d.z;
        // Ignores i and j and always searches 16 by 7.
        return findRandomTarget(entitycreature, 16, 7, scratch);
    }

    public static Vec3 findPosTowards(AbstractPathMob entitycreature, int i, int j, Vec3 vec3d) {
        scratch.x = vec3d.x - entitycreature.posX;
        scratch.y = vec3d.y - entitycreature.posY;
        scratch.z = vec3d.z - entitycreature.posZ;
        return findRandomTarget(entitycreature, i, j, scratch);
    }
}
