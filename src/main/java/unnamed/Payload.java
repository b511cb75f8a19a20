package unnamed;

/**
 * The type of the packets' private payload fields (ByteStateTag, OffsetPacket); the code
 * gives it no members.
 */
public interface Payload {
}
