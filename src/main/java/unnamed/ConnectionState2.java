/*
 * Groups a socket with session, output, input and handler references in private fields.
 */
package unnamed;

import java.net.Socket;

public final class ConnectionState2{

    private Socket socket;
    private ArrayDimensionsCallable session;
    private ClassLoadThread output;
    private ContentPanel input;
    private PacketHandler handler;

}
