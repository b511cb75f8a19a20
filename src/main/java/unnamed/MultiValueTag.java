package unnamed;

public class MultiValueTag extends Packet {
   public float speed;
   public float scale;
   public boolean enabled;
   private RuntimeInfo info;
   public double distance;
   public boolean active;
   public double offsetX;
   public boolean powered;
   public double valueB;
   private DistanceComparator3 comparator;
   private CacheHolder2 cache;
   public double extra;

   public MultiValueTag(boolean powered) {
      this.powered = powered;
   }

   @Override
   public void write(ForwardingByteBuf buf) {
      byte flag = this.powered?(byte)1:0;
      buf.writeByte(flag);
   }

   @Override
   public void read(ForwardingByteBuf buf) {
      short flag = buf.readUnsignedByte();
      boolean poweredFlag;
      // Any nonzero byte reads as powered, not just 1.
      if(flag != 0) {
         poweredFlag = true;
      } else {
         poweredFlag = false;
      }

      this.powered = poweredFlag;
   }

   @Override
   public void accept(PacketVisitor visitor) {
      ((LayerVisitor)visitor).visit(this);
   }

   public MultiValueTag() {
   }
}
