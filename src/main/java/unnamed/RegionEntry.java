/*
 * Network packet carrying one named entry: an owner id, a name, a kind and three more ints. It is
 * either built from a BiomeSelectorLayer or created empty and filled by read. write emits the
 * fields in the same order that read consumes them.
 */
package unnamed;

public final class RegionEntry extends Packet {
   public int ownerId;
   public int index;
   public int originZ;
   private BoundingBox bounds;
   public int kind;
   public String name;
   private WorldBase world;
   public int originY;
   private StateHolder3 tags;

   public RegionEntry(BiomeSelectorLayer layer) {
      BiomeSelectorLayer source = layer;
      this.ownerId = layer.entityId;
      this.kind = layer.x;
      this.originY = layer.y;
      this.originZ = layer.z;
      this.index = layer.direction;
      this.name = layer.currentBiome.name;
   }

   @Override
   public final void read(ForwardingByteBuf buf) {
      // Order must mirror write: a varint id, a length-limited string, then four ints. Changing
      // either side alone misaligns every later field.
      this.ownerId = buf.readVarInt();
      this.name = buf.readString(Limits.NAME_LENGTH);
      this.kind = buf.readInt();
      this.originY = buf.readInt();
      this.originZ = buf.readInt();
      this.index = buf.readInt();
   }

   /**
    * The cast throws ClassCastException for any visitor that is not an ElementVisitor.
    */
   @Override
   public final void accept(PacketVisitor visitor) {
      ((ElementVisitor)visitor).visitRegion(this);
   }

   @Override
   public final String describe() {
      // Formats five fields; index is not part of the text.
      return String.format(StringConstants3.stringTable[491], new Object[]{Integer.valueOf(this.ownerId), this.name, Integer.valueOf(this.kind), Integer.valueOf(this.originY), Integer.valueOf(this.originZ)});
   }

   public RegionEntry() {
   }

   @Override
   public final void write(ForwardingByteBuf buf) {
      buf.writeVarInt(this.ownerId);
      buf.writeString(this.name);
      buf.writeInt(this.kind);
      buf.writeInt(this.originY);
      buf.writeInt(this.originZ);
      buf.writeInt(this.index);
   }
}
