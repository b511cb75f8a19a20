/*
 * Builds an outgoing packet that carries a secret key and a token, each encrypted with the given
 * public key. The ForwardingByteBuf handle writes the two arrays in order, while the other two
 * methods do nothing.
 */
package unnamed;

import java.security.PublicKey;

import javax.crypto.SecretKey;

public class EncryptionResponse extends Packet2
{
    /**
     * Starts empty so that writing never meets null before the constructor sets it.
     */
    private byte[] encryptedSharedSecret = new byte[0];
    private byte[] encryptedVerifyToken = new byte[0];

    @Override
    public final void handle(ForwardingByteBuf buf)
    {
        writeBytes(buf, encryptedSharedSecret);
        writeBytes(buf, encryptedVerifyToken);
    }

    @Override
    public final void handle(NetworkClient player)
    {
    }

    @Override
    public final void process(ForwardingByteBuf buf)
    {
    }

    public EncryptionResponse(SecretKey secretkey, PublicKey publickey, byte[] abyte)
    {
        encryptedSharedSecret = CryptoUtil.crypt(1, publickey, secretkey.getEncoded());
        encryptedVerifyToken = CryptoUtil.crypt(1, publickey, abyte);
    }
}
