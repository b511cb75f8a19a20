/*
 * Packet whose only serialized state is the onGround flag, sent as a single byte; accept
 * dispatches it to a LayerVisitor and the remaining fields are never written or read.
 */
package unnamed;

public class MultiValueTag extends Packet {
   public float yaw;
   public float pitch;
   public boolean enabled;
   private RuntimeInfo info;
   public double x;
   public boolean moving;
   public double y;
   public boolean onGround;
   public double z;
   private DistanceComparator3 comparator;
   private CacheHolder2 cache;
   public double velocity;

   public MultiValueTag(boolean powered) {
      this.onGround = powered;
   }

   @Override
   public void write(ForwardingByteBuf buf) {
      // Encodes the flag as 1 or 0; position, rotation and the other flags do not travel with the
      // packet.
      byte flag = this.onGround?(byte)1:0;
      buf.writeByte(flag);
   }

   @Override
   public void read(ForwardingByteBuf buf) {
      short flag = buf.readUnsignedByte();
      boolean poweredFlag;
      // Any nonzero byte counts as true, so a received 2 still restores onGround = true.
      if(flag != 0) {
         poweredFlag = true;
      } else {
         poweredFlag = false;
      }

      this.onGround = poweredFlag;
   }

   @Override
   public void accept(PacketVisitor visitor) {
      ((LayerVisitor)visitor).visit(this);
   }

   public MultiValueTag() {
   }
}
