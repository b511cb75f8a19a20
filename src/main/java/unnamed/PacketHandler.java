/*
 * Declares the callbacks a packet processor supplies: raw buffer and string input, two handling
 * overloads, session and value getters, event logging, and error reporting.
 */
package unnamed;

import java.nio.ByteBuffer;

public interface PacketHandler {
    public void readBuffer(ByteBuffer buffer);

    public void sendString(String message);

    public void handle(BlockVisitor visitor, BinaryStream stream);

    public void handle(ResourceSource2 source);

    public DefaultSettings getSession();

    public void logEvent(int code, String message, boolean flag);

    public NamedValue2 getValue();

    public void handleError(Exception exception);
}
