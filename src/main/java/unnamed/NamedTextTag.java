package unnamed;

public class NamedTextTag extends Packet2 {
   public String value;
   public String name;

   @Override
   public final void handle(ForwardingByteBuf var1) {
      // Field order must match process: name first, then value.
      var1.writeString(this.name);
      var1.writeString(this.value);
   }

   public NamedTextTag() {
   }

   @Override
   public final void process(ForwardingByteBuf var1) {
      // The read order mirrors handle(ForwardingByteBuf).
      this.name = var1.readString(52);
      this.value = var1.readString(32);
   }

   public NamedTextTag(String var1, String var2) {
      this.name = var1;
      this.value = var2;
   }

   @Override
   public final void handle(NetworkClient var1) {
      NetworkClient.sendPacket(this, false);
   }
}
