/*
 * Network packet carrying an entity id and a velocity, packed as three fixed-point shorts scaled
 * by 8000. Each component is clamped to ±3.9 first, so the largest value, 31200, fits in a signed
 * short. read and write use the same order, an int and then three shorts, and describe divides by
 * 8000 again.
 */
package unnamed;

public class FixedVector3 extends Packet {
    public int kind;
    public int yFixed;
    public int zFixed;
    public int xFixed;

    public FixedVector3(final int entityId, double vx, double vy, double vz) {
        this.kind = entityId;
        final double range = 3.9;
        if (vx < -range) {
            vx = -range;
        }
        if (vy < -range) {
            vy = -range;
        }
        if (vz < -range) {
            vz = -range;
        }
        if (vx > range) {
            vx = range;
        }
        if (vy > range) {
            vy = range;
        }
        if (vz > range) {
            vz = range;
        }
        // Truncates toward zero: 1.25 becomes 10000, and 5.0, clamped to 3.9, becomes 31200.
        this.xFixed = (int) (vx * 8000.0);
        this.yFixed = (int) (vy * 8000.0);
        this.zFixed = (int) (vz * 8000.0);
    }

    @Override
    public final String describe() {
        return String.format(StringTable9.strings[541], this.kind, this.xFixed / 8000.0f,
                this.yFixed / 8000.0f, this.zFixed / 8000.0f);
    }

    /**
     * Casts the visitor to ElementVisitor, so any other visitor type fails here.
     */
    @Override
    public final void accept(final PacketVisitor visitor) {
        ((ElementVisitor) visitor).handleFixedVector(this);
    }

    public FixedVector3() {
    }

    @Override
    public final void write(final ForwardingByteBuf buffer) {
        buffer.writeInt(this.kind);
        buffer.writeShort(this.xFixed);
        buffer.writeShort(this.yFixed);
        buffer.writeShort(this.zFixed);
    }

    @Override
    public final void read(final ForwardingByteBuf buffer) {
        this.kind = buffer.readInt();
        this.xFixed = buffer.readShort();
        this.yFixed = buffer.readShort();
        this.zFixed = buffer.readShort();
    }

    public FixedVector3(final Entity entity) {
        this(entity.entityId, entity.motionX, entity.motionY, entity.motionZ);
    }
}
