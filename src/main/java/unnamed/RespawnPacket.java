package unnamed;

public final class RespawnPacket extends Packet {
   public GameType limits;
   public int value;
   private KeySetView keys;
   public Difficulty difficulty;
   private FoodStats food;
   private ResourceIndex resourceIndex;
   public NamedEnumRegistry registry;

   @Override
   public final void write(ForwardingByteBuf buf) {
      // The field order must match read(): int value, difficulty id byte, limits id byte, registry
      // name.
      buf.writeInt(this.value);
      Difficulty difficulty;
      // Each field is dereferenced, so a null difficulty, limits or registry throws here.
      buf.writeByte((difficulty = this.difficulty).id);
      GameType limits;
      buf.writeByte((limits = this.limits).id);
      NamedEnumRegistry registry;
      buf.writeString((registry = this.registry).name);
   }

   @Override
   public final void accept(PacketVisitor visitor) {
      ((ElementVisitor) visitor).visit(this);
   }

   public RespawnPacket() {
   }

   public RespawnPacket(int value, Difficulty difficulty, NamedEnumRegistry registry, GameType limits) {
      this.value = value;
      this.difficulty = difficulty;
      this.limits = limits;
      this.registry = registry;
   }

   @Override
   public final void read(ForwardingByteBuf buf) {
      this.value = buf.readInt();
      this.difficulty = Difficulty.byId(buf.readUnsignedByte());
      this.limits = GameType.getByID(buf.readUnsignedByte());
      // The name is read with a length limit of 16; an unmatched name falls back to the primary
      // registry.
      this.registry = NamedEnumRegistry.byName(buf.readString(16));
      if (this.registry == null) {
         this.registry = NamedEnumRegistry.primary;
      }

   }
}
