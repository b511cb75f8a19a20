package unnamed;

import io.netty.buffer.ByteBuf;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class EncryptionResponse2 extends Packet2 {
    public byte[] encryptedKey;

    @Override
    public final void handle(ForwardingByteBuf buf) {
        // Written with the same byte-array framing that process reads, so the two must stay
        // symmetric.
        writeBytes(buf, this.encryptedKey);
    }

    @Override
    public final void handle(NetworkClient client) {
        EncryptionResponse2 self = this;
        NetworkClient client1 = client;
        try {
            EncryptionResponse2 self1 = self;
            byte[] encryptedKey = self.encryptedKey;
            byte[] sharedSecret = CryptoUtil.generateAesKey().getEncoded();
            // The received bytes are parsed as an X.509 public key, and a fresh shared secret is
            // encrypted with it. Mode 1 is Cipher.ENCRYPT_MODE.
            PublicKey key = KeyFactory.getInstance(ConstantStrings.stringPool[890]).generatePublic(new X509EncodedKeySpec(encryptedKey));
            Cipher cipher;
            (cipher = Cipher.getInstance(ConstantStrings.stringPool[890])).init(1, key);
            byte[] encryptedSecret = cipher.doFinal(sharedSecret);
            client1.handle(new BytePacket(encryptedSecret));
            return;
        } catch (Exception | UnsatisfiedLinkError e) {
            return;
        }
    }

    @Override
    public final void process(ForwardingByteBuf buf) {
        this.encryptedKey = readBytes((ByteBuf) buf);
    }
}
