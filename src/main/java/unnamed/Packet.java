/*
 * Base for network packets, whose subclasses supply read, write and accept. createPacket
 * instantiates a packet class looked up by id in a BiMap. readByteArray and writeByteArray frame a
 * byte array with a signed short length prefix.
 */
package unnamed;

import com.google.common.collect.BiMap;

import io.netty.buffer.ByteBuf;

import java.io.IOException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public abstract class Packet {
	private static Logger LOGGER;
	static {
		Packet.LOGGER = LogManager.getLogger();
	}

	public static byte[] readByteArray(final ByteBuf byteBuf) {
		try {
			// The length is a signed 16-bit value, so a negative prefix is refused with an
			// IOException; arrays of up to 32767 bytes round-trip.
			final short length = byteBuf.readShort();
			if (length < 0) {
				throw new IOException(StringTable4.strings[1009]);
			}
			final byte[] bytes = new byte[length];
			byteBuf.readBytes(bytes);
			return bytes;
		}
		catch (Throwable thrown) {
			// The IOException or any buffer error is rethrown unchecked, so callers need no throws
			// clause.
			throw sneakyThrow(thrown);
		}
	}

	public static void writeByteArray(final ByteBuf byteBuf, final byte[] array) {
		byteBuf.writeShort(array.length);
		byteBuf.writeBytes(array);
	}

	public static Packet createPacket(final BiMap biMap, final int n) {
		try {
			final Class clazz = (Class) biMap.get(n);
			// An unregistered id yields null; a class that cannot be instantiated is logged with
			// the id and also yields null.
			return (clazz == null) ? null : ((Packet) clazz.newInstance());
		}
		catch (Exception ex) {
			Packet.LOGGER.error(StringTable4.strings[1008] + n, ex);
			return null;
		}
	}

	public abstract void read(final ForwardingByteBuf p0) throws IOException;

	public abstract void write(final ForwardingByteBuf p0);

	public abstract void accept(final PacketVisitor p0);

	@Override
	public String toString() {
		return this.getClass().getSimpleName();
	}

	public boolean isAsync() {
		return false;
	}

	public String describe() {
		return LiteralStrings.strings[139];
	}

	// Rethrows a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
		throw (T) thrown;
	}
}
