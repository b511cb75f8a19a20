/*
 * Holds a raw byte array as a tag with type id 7, serialized as an int length followed by that
 * many bytes. read replaces the data from a stream after charging the counter, write emits the
 * same layout, and copy builds a fresh array so the copy and the original do not share bytes.
 */
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

public final class ByteArrayTag2 extends Tag {
   private JsonResource jsonResource;
   private ModifiableAttributeInstance attributeInstance;
   private Scene scene;
   private CacheHolder2 cacheHolder;
   private EntityMover entityMover;
   public byte[] data;

   public ByteArrayTag2(byte[] bytes) {
      this.data = bytes;
   }

   // ✅從 DataInput 讀取 byte array
   @Override
   public final void read(DataInput in, int depth, BitCounter counter) throws IOException {
      int length = in.readInt();
      // Rejecting lengths above Integer.MAX_VALUE / 8 keeps 8 * length from overflowing; the
      // counter is charged eight units per byte, e.g. 100 bytes consume 800.
      if (length < 0 || length > Integer.MAX_VALUE / 8) {
         throw new IOException("Invalid byte array length: " + length);
      }

      counter.consume(8 * length);
      this.data = new byte[length];
      in.readFully(this.data);
   }

   // ✅ 寫入 DataOutput
   @Override
   public final void write(DataOutput out) throws IOException {
      out.writeInt(this.data.length);
      out.write(this.data);
   }

   // ✅ 回傳類型碼（byte[] = 7）
   @Override
   public final byte getId() {
      return 7;
   }

   // ✅ toString 顯示長度
   @Override
   public final String toString() {
      return LiteralStrings.strings[136] + this.data.length + StringTable7.strings[2];
   }

   // ✅ equals 檢查內容是否一致
   @Override
   public final boolean equals(Object other) {
      // Compares contents element by element, so two tags holding distinct arrays with equal bytes
      // are equal, matching hashCode, which also hashes contents.
      return super.equals(other) && Arrays.equals(this.data, ((ByteArrayTag2)other).data);
   }

   @Override
   public final int hashCode() {
      return super.hashCode() ^ Arrays.hashCode(this.data);
   }

   // ✅ copy 資料內容
   @Override
   public final Tag copy() {
      byte[] newBytes = new byte[this.data.length];
      System.arraycopy(this.data, 0, newBytes, 0, this.data.length);
      return new ByteArrayTag2(newBytes);
   }

   public ByteArrayTag2() {
   }
}
