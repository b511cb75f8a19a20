package unnamed;

import com.google.common.base.Charsets;

import io.netty.buffer.ByteBuf;

import java.util.UUID;
import java.util.function.Consumer;
import java.util.function.Supplier;

public final class PacketBuffer
{
   private Position2 position;
   private RoomGenerator roomGenerator;
   private I18n i18n;
   private ParsedExpression parsedExpression;
   public ByteBuf buf;

   /**
    * Reads the most significant half first, matching writeUUID.
    */
   public final UUID readUUID()
   {
      long mostSignificant = this.buf.readLong();
      long leastSignificant = this.buf.readLong();
      return new UUID(mostSignificant, leastSignificant);
   }


   /**
    * The supplier must read the value itself; a false flag yields null and reads nothing more.
    */
   public final Object readOptional(Supplier supplier)
   {
      return this.buf.readBoolean() ? supplier.get() : null;
   }

   public final void writeOptional(Object value, Consumer<Object> writer)
   {
      this.buf.writeBoolean(value != null);
      if (value != null) {
         writer.accept(value);
      }
   }

   public PacketBuffer(ByteBuf buf)
   {
      this.buf = buf;
   }

   public final String readString()
   {
      int length = this.readVarInt();
      // Checked before allocating, so a corrupt length cannot request an array bigger than the
      // remaining data.
      if (length < 0 || length > this.buf.readableBytes()) {
         throw new IndexOutOfBoundsException("String length " + length + " exceeds readable bytes " + this.buf.readableBytes());
      }
      byte[] bytes = new byte[length];
      this.buf.readBytes(bytes);
      return new String(bytes, Charsets.UTF_8);
   }

   public final void writeUUID(UUID uuid)
   {
      this.buf.writeLong(uuid.getMostSignificantBits());
      this.buf.writeLong(uuid.getLeastSignificantBits());
   }

   public final void writeString(String text)
   {
      byte[] bytes = text.getBytes(Charsets.UTF_8);
      // The prefix counts UTF-8 bytes, not chars.
      this.writeVarInt(bytes.length);
      this.buf.writeBytes(bytes);
   }

   /**
    * Seven bits per byte, lowest group first, with the high bit meaning more follows; a sixth byte
    * throws.
    */
   public final int readVarInt()
   {
      int result = 0;
      int bytesRead = 0;

      byte current;
      do
      {
         current = this.buf.readByte();
         result |= (current & 127) << bytesRead++ * 7;
         if (bytesRead > 5) {
            throw new RuntimeException(StringConstants3.stringTable[760]);
         }
      } while ((current & 128) == '\u0080');

      return result;
   }

   /**
    * The unsigned shift makes negatives always take five bytes; 300 becomes 0xAC 0x02.
    */
   public final void writeVarInt(int value)
   {
      while ((value & -128) != 0)
      {
         this.buf.writeByte(value & 127 | 128);
         value >>>= 7;
      }

      this.buf.writeByte(value);
   }
}
