/*
 * A goal that makes the mob attack whatever its ridingEntity2 field holds. It does this whenever
 * the mob's version counter has moved past the last value it acted on. isActive checks the counter
 * and the target. onUpdate applies the target and records the counter. When broadcast is set, it
 * also hands the target to nearby idle mobs of the same runtime class.
 */
package unnamed;

import java.util.List;

public final class EntityTrackerTask extends AbstractTargetingGoal {
    private boolean broadcast;
    private Level level;
    private int lastVersion;
    private WorldChunk chunk;
    private Profiler profiler;

    @Override
    public final boolean isActive() {
        AbstractPathMob world;
        int version;
        AbstractPathMob other;
        // Both tests must pass: an unchanged version keeps the goal idle even with a valid target,
        // so it fires once per change.
        if ((version = (world = this.world).version) != lastVersion) {
            if (isValidTarget((other = this.world).ridingEntity2, false)) {
                return true;
            }
        }
        return false;
    }

    public EntityTrackerTask(AbstractPathMob world, boolean broadcast) {
        super(world, false);
        this.broadcast = broadcast;
        // The constructor sets slotIndex to 1 after the superclass constructor has run.
        int n = 1;
        EntityTrackerTask self = this;
        (self).slotIndex = n;
    }

    @Override
    public final void onUpdate() {
        AbstractPathMob world;
        this.world.setTargetEntity((world = this.world).ridingEntity2);
        AbstractPathMob other;
        // Saving the version here makes isActive return false until the mob's version changes
        // again.
        this.lastVersion = (other = this.world).version;
        if (this.broadcast) {
            // Make nearby entities of the same class target the same entity
            double n = this.getRange();
            World worldHook = this.world.worldHook;
            Class class1 = this.world.getClass();
            // The box is one block around the mob's position, widened by the goal's range on both
            // horizontal axes and by 10 vertically. With a range of 16, for example, it spans 33
            // by 21 by 33.
            AABB create = AABB.create(this.world.posX, this.world.posY, this.world.posZ, this.world.posX + 1.0, this.world.posY + 1.0, this.world.posZ + 1.0).inflate(n, 10.0, n);
            List<AbstractPathMob> list = worldHook.getEntitiesOfClassInBox(class1, create, null);
            for (AbstractPathMob entity : list) {
                if (this.world == entity) continue;
                // Mobs that already have an attackTarget keep it; only the mob itself and
                // untargeted peers are skipped or considered.
                if (entity.attackTarget != null) continue;
                AbstractPathMob owner;
                if (!entity.canTarget((owner = this.world).ridingEntity2)) {
                    AbstractPathMob attacker;
                    entity.setTargetEntity((attacker = this.world).ridingEntity2);
                }
            }
        }
        super.onUpdate();
    }
}
