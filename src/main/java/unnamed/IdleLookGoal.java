/*
 * Runs a per-load turn-and-look update for a block: it aims at the closest entity within 3.0 of
 * the block centre, raising pitch, or drifts and lowers pitch when none is near. Angles are kept
 * in [-π, π), yaw eases 40% toward its target along the shorter arc, and pitch is clamped to [0,
 * 1]. wanderTurn then eases toward wanderTurnSpeed with a step capped at ±0.2 and a damped
 * velocity.
 */
package unnamed;

import java.util.Random;

public class IdleLookGoal extends TileEntityBase {
    private float wanderTurnSpeed;
    public float wanderTurn;
    public float prevPitch;
    private static Random random = new Random();
    private float yawVelocity;
    public String customName;
    public float prevWanderTurn;
    public int ticksAlive;
    public float prevYaw;
    private float yawTarget;
    public float pitch;
    public float yaw;

    @Override
    public final void readFromNbt(CompoundTag tag) {
        super.readFromNbt(tag);
        if (tag.hasKey(LiteralStrings.strings[896], 8)) {
            this.customName = tag.getString(LiteralStrings.strings[896]);
        }
    }

    @Override
    public final void onLoad() {
        super.onLoad();
        this.prevPitch = this.pitch;
        this.prevYaw = this.yaw;
        // Positions are offset by 0.5 to measure from the block centre; yawTarget comes from
        // atan2(dz, dx).
        Entity entity = this.world.getClosestEntity((double) (this.posX + 0.5F), (double) (this.posY + 0.5F), (double) (this.posZ + 0.5F), 3.0D);
        if(entity != null) {
            double d0 = entity.posX - (double) (this.posX + 0.5F);
            double d2 = entity.posZ - (double) (this.posZ + 0.5F);
            this.yawTarget = (float)Math.atan2(d2, d0);
            this.pitch += 0.1F;
            // Retries until the speed changes: nextInt(4) - nextInt(4) lies in [-3, 3] and a draw
            // of 0 is rolled again.
            if (this.pitch < 0.5F || random.nextInt(40) == 0) {
                float f = this.wanderTurnSpeed;

                do {
                    this.wanderTurnSpeed += (float)(random.nextInt(4) - random.nextInt(4));
                } while(f == this.wanderTurnSpeed);
            }
        } else {
            this.yawTarget += 0.02F;
            this.pitch -= 0.1F;
        }

        while(this.yaw >= 3.1415927F) {
            this.yaw -= 6.2831855F;
        }

        while(this.yaw < -3.1415927F) {
            this.yaw += 6.2831855F;
        }

        while(this.yawTarget >= 3.1415927F) {
            this.yawTarget -= 6.2831855F;
        }

        while(this.yawTarget < -3.1415927F) {
            this.yawTarget += 6.2831855F;
        }

        float f1;
        // Wrapping the difference picks the shorter turn: yaw 3.0 and target -3.0 give -6.0,
        // wrapped to about 0.283, so yaw moves to about 3.113 instead of sweeping back through
        // zero.
        for(f1 = this.yawTarget - this.yaw; f1 >= 3.1415927F; f1 -= 6.2831855F) {
            ;
        }

        while(f1 < -3.1415927F) {
            f1 += 6.2831855F;
        }

        this.yaw += f1 * 0.4F;
        if (this.pitch < 0.0F) {
            this.pitch = 0.0F;
        }

        if (this.pitch > 1.0F) {
            this.pitch = 1.0F;
        }

        ++this.ticksAlive;
        this.prevWanderTurn = this.wanderTurn;
        // For example, speed 2 and turn 0 give 0.8, clamped to 0.2 before damping.
        float f2 = (this.wanderTurnSpeed - this.wanderTurn) * 0.4F;
        if(f2 < -0.2F) {
            f2 = -0.2F;
        }

        if(f2 > 0.2F) {
            f2 = 0.2F;
        }

        this.yawVelocity += (f2 - this.yawVelocity) * 0.9F;
        this.wanderTurn += this.yawVelocity;
    }

    @Override
    public final void writeToNbt(CompoundTag tag) {
        super.writeToNbt(tag);
        // Null or empty names are not written, so reading back leaves customName unchanged.
        if (this.hasCustomName()) {
            tag.put(LiteralStrings.strings[896], this.customName);
        }
    }

    public final boolean hasCustomName() {
        return this.customName != null && this.customName.length() > 0;
    }
}
