/*
 * Network packet carrying one UUID: write and read move only the uuid field, in matching order,
 * and handle passes the packet to the handler, which must be a ParticleVisitor.
 */
package unnamed;

import java.util.UUID;

public class IdentifiedItem extends Packet3
{
   private MovingEntity owner;
   public UUID uuid;
   private MoveBlockRule cache;
   private ListenerHolder listener4;
   private CommandException parent;

   @Override
   public final void write(ForwardingByteBuf buf)
   {
      buf.writeUUID(this.uuid);
   }

   @Override
   public final void read(ForwardingByteBuf buf)
   {
      this.uuid = buf.readUUID();
   }

   @Override
   public final void handle(ExplosionListener handler)
   {
      ((ParticleVisitor)handler).visit(this);
   }

}
