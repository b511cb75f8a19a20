/*
 * Holds a network handshake packet's server id, RSA public key and shared secret. Read and write
 * use the same field order, so they must change together; the key is sent as its encoded bytes and
 * parsed back on read.
 */
package unnamed;

import io.netty.buffer.ByteBuf;

import java.security.PublicKey;

public final class EncryptionHandshakePacket extends Packet {
	public String serverId;
	public PublicKey publicKey;
	public byte[] sharedSecret;

	@Override
	public final void read(ForwardingByteBuf buffer) {
		this.serverId = buffer.readString(20);
		this.publicKey = CryptoUtil.parseRsaPublicKey(this.readByteArray((ByteBuf) buffer));
		this.sharedSecret = this.readByteArray((ByteBuf) buffer);
	}

	@Override
	public final void write(ForwardingByteBuf buffer) {
		buffer.writeString(this.serverId);
		this.writeByteArray(buffer, this.publicKey.getEncoded());
		this.writeByteArray(buffer, this.sharedSecret);
	}

	public EncryptionHandshakePacket() {
	}

	@Override
	public final void accept(PacketVisitor visitor) {
		((ListenerCallbacks) visitor).onEntityEvent(this);
	}

	public EncryptionHandshakePacket(String serverId, PublicKey publicKey, byte[] sharedSecret) {
		this.serverId = serverId;
		this.publicKey = publicKey;
		this.sharedSecret = sharedSecret;
	}
}
