/*
 * Chase-and-act behaviour for a mob: isActive adopts the owner's attack target, then onRelease
 * runs once per tick while isDisplayed holds, and onPress resets the state. Each tick the owner
 * keeps navigating toward the target until it is within range and has been seen for 20 ticks,
 * always faces it, and counts down nextRepath. When the countdown hits zero with the target
 * visible and in range, context.onProgress receives the distance fraction, and the next delay
 * grows linearly with distance.
 */
package unnamed;

public final class PathFollowTask extends AbstractInputHandler {

    @Override
    public final void onRelease() {

        double dist = owner.distanceSqTo(path.posX, path.boundingBox.minY, path.posZ);
        boolean canAttack = owner.sensing.canSee(path);
        if (canAttack) {
            stuckTicks++;
        } else {
            stuckTicks = 0;
        }
        // Movement stops only when the target is in range and has been visible for at least 20
        // consecutive ticks.
        if (!(dist <= maxDistanceSq) || stuckTicks < 0x14) {
            owner.navigator.moveTo(path, speed);

        } else {
            owner.navigator.path = null;
        }
        owner.lookHelper.faceEntity(path, 30F, 30F);
        // the delay until the next progress call scales with the distance to the target
        nextRepath--;
        // When out of range or unseen, nextRepath stays 0, so the next tick drops below zero and
        // recomputes it.
        if (nextRepath == 0) {
            if (dist > maxDistanceSq || !canAttack) {
                return;
            }
            // Since dist is within maxDistanceSq, ratio is at most 1; for example, a scale of 10
            // and dist 25 give 0.5, which with ranges 20 and 60 yields 40 ticks.
            float ratio = MathHelper.sqrt(dist) / moveSpeedScale;
            float ss = ratio;
            if (ratio < 0.1F) {
                ss = 0.1F;
            }
            if (ss > 1.0F) {
                ss = 1.0F;
            }
            context.onProgress(path, ss);
            nextRepath = MathHelper.floorFloat((minRange + (searchRange - minRange) * ratio));
        } else if (nextRepath < 0) {
            float dist2 = MathHelper.sqrt(dist) / moveSpeedScale;
            nextRepath = MathHelper.floorFloat(minRange + (searchRange - minRange) * dist2);
        }
    }

    @Override
    public final boolean isActive() {
        if (owner.attackTarget == null) {
            return false;
        }
        path = owner.attackTarget;
        return true;
    }

    public PathFollowTask(ProgressListener context1, double speed, int minRange,
                          int searchRange, float moveSpeedScale1) {
        nextRepath = -1;
        // The context must also be an AbstractMob, because it is cast to one below.
        if (!(context1 instanceof LivingEntity)) {
            throw new IllegalArgumentException(StringConstants3.stringTable[768]);
        } else {
            context = context1;
            owner = (AbstractMob) context1;
            this.speed = speed;
            this.minRange = minRange;
            this.searchRange = searchRange;
            moveSpeedScale = moveSpeedScale1;
            // Stored squared so it compares directly against distanceSqTo without a square root.
            maxDistanceSq = moveSpeedScale1 * moveSpeedScale1;
            slotIndex = 3;
            return;
        }
    }

    @Override
    public final boolean isDisplayed() {
        if (!isActive() && owner.navigator.isPathFinished()) {
            return false;
        }
        return true;
    }

    @Override
    public final void onPress() {
        path = null;
        stuckTicks = 0;
        nextRepath = -1;
    }

    public PathFollowTask(ProgressListener context1, double speed, int minRange,
                          float moveSpeedScale) {
        // Equal minimum and maximum make the delay fixed at minRange whatever the distance.
        this(context1, speed, minRange, minRange, moveSpeedScale);
    }

    private AbstractMob owner;
    private LinkedNodeInserter repathTicks;
    private double speed;
    private int minRange;
    private int searchRange;
    private int nextRepath;
    private int stuckTicks;
    private float moveSpeedScale;
    private float maxDistanceSq;
    private ProgressListener context;
    private LivingEntity path;
    private BasePiece target;
    private ButtonWidget pathMemory;
    private TypeInfo typeInfo;
}
