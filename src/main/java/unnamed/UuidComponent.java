package unnamed;

import java.util.UUID;

public class UuidComponent extends Packet3 {
   public UUID uuid;
   private BlockPos2 blockPos;
   private SignTile sign;

   @Override
   public final void handle(ExplosionListener visitor) {
      ((ParticleVisitor)visitor).visit(this);
   }

   @Override
   public final void write(DataOutput2 output) {
      // Only the uuid is serialized, and read restores it in the same slot order.
      output.writeUUID(this.uuid);
   }

   @Override
   public final void read(DataOutput2 input) {
      this.uuid = input.readUUID();
   }
}
