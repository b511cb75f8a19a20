/*
 * Carries the encrypted shared secret and verify token: one constructor encrypts both with the
 * given public key, and read fills them from a buffer. read and write use the same order, secret
 * then token, so the two arrays come back in the fields they left. verifyToken and sharedSecret
 * are second references to the same arrays.
 */
package unnamed;

import io.netty.buffer.ByteBuf;

import java.security.PublicKey;

import javax.crypto.SecretKey;

public final class EncryptionResponsePacket extends Packet {
   public byte[] encryptedToken = new byte[0];
   public byte[] encryptedSecret = new byte[0];
   /** encryptedToken under the name the login handler reads. */
   public byte[] verifyToken = this.encryptedToken;
   /** encryptedSecret under the name the login handler reads. */
   public byte[] sharedSecret = this.encryptedSecret;
   private SessionData session;

   /**
    * Handing over any visitor that is not an EventHandler2 throws ClassCastException.
    */
   @Override
   public final void accept(PacketVisitor visitor) {
      ((EventHandler2)visitor).handleMessage(this);
   }

   @Override
   public final void read(ForwardingByteBuf buffer) {
      this.encryptedSecret = readByteArray((ByteBuf)buffer);
      this.encryptedToken = readByteArray((ByteBuf)buffer);
      // The aliases took the old empty arrays when the object was built, so they are pointed again
      // at each new array.
      this.verifyToken = this.encryptedToken;
      this.sharedSecret = this.encryptedSecret;
   }

   public EncryptionResponsePacket(SecretKey secretKey, PublicKey publicKey, byte[] verifyToken) {
      this.encryptedSecret = CryptoUtil.crypt(1, publicKey, secretKey.getEncoded());
      this.encryptedToken = CryptoUtil.crypt(1, publicKey, verifyToken);
      this.verifyToken = this.encryptedToken;
      this.sharedSecret = this.encryptedSecret;
   }

   public EncryptionResponsePacket() {
   }

   @Override
   public final void write(ForwardingByteBuf buffer) {
      writeByteArray(buffer, this.encryptedSecret);
      writeByteArray(buffer, this.encryptedToken);
   }
}
