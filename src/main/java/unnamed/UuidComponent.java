/*
 * Packet carrying one UUID, which write and read move through ForwardingByteBuf; handle casts its
 * visitor to ParticleVisitor and dispatches to it.
 */
package unnamed;

import java.util.UUID;

public class UuidComponent extends Packet3 {
   public UUID uuid;
   private BlockPos2 blockPos;

   @Override
   public final void handle(ExplosionListener visitor) {
      ((ParticleVisitor)visitor).visit(this);
   }

   @Override
   public final void write(ForwardingByteBuf output) {
      output.writeUUID(this.uuid);
   }

   @Override
   public final void read(ForwardingByteBuf input) {
      this.uuid = input.readUUID();
   }
}
