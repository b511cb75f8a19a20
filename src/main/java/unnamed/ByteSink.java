/*
 * Packet that carries a single byte array: read fills the array from the buffer, write sends the
 * same array back out, and handle does nothing.
 */
package unnamed;

public class ByteSink extends Packet3 {
   private ModFileScanner connection;
   private byte[] data;
   private ImageData channel;

   @Override
   public final void handle(ExplosionListener visitor) {}

   @Override
   public final void read(ForwardingByteBuf buffer) {
      this.data = this.readByteArray(buffer);
   }

   @Override
   public final void write(ForwardingByteBuf buffer) {
      this.writeByteArray(buffer, this.data);
   }
}
