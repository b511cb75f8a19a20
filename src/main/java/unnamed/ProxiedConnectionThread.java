/*
 * Worker thread that opens a socket through the connection's proxy, connects it to the target host
 * and port, and hands it to the connection. It then repeatedly takes queued requests and writes
 * each one's request line and headers to the connection's output stream. An InterruptedException
 * ends the thread quietly, and any other exception is passed to the connection's fail method.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.Charset;

public final class ProxiedConnectionThread extends Thread
{
    /** Charset used for the request line and headers */
    private static Charset CHARSET = Charset.forName(StringConstants3.stringTable[360]);

    private SocketConnection request = null;

    @Override
    public final void run()
    {
        try
        {
            Socket socket = new Socket(this.request.proxy);
            socket.connect(new InetSocketAddress(this.request.host, this.request.port), 5000);
            this.request.connect(socket);

            while (!Thread.interrupted())
            {
                GenContext pack = this.request.takeRequest();
                HttpRequest httpReq = pack.world;
                this.writeHeaders(httpReq, this.request.getOutputStream());
                this.request.touch();
            }
        }
        catch (InterruptedException ignored)
        {
        }
        catch (Exception e)
        {
            this.request.fail(e);
        }
    }

    private void writeHeaders(HttpRequest req, OutputStream stream) throws IOException
    {
        // writeLine adds no terminator, so every line here appends the same constant. The request
        // line joins method, contentType and userAgent with one separator constant.
        writeLine(stream, req.method + LiteralStrings.strings[179] + req.contentType + LiteralStrings.strings[179] + req.userAgent + StringConstants3.stringTable[359]);

        for (String key : req.headers.keySet())
        {
            String value = req.headers.get(key);
            writeLine(stream, key + LangStrings.strings[386] + value + StringConstants3.stringTable[359]);
        }

        // A line holding only the terminator ends the header block, and no body is written.
        writeLine(stream, StringConstants3.stringTable[359]);
    }

    private static void writeLine(OutputStream stream, String s) throws IOException
    {
        stream.write(s.getBytes(CHARSET));
    }

    public ProxiedConnectionThread(SocketConnection req)
    {
        super(StringConstants3.stringTable[358]);
        this.request = req;
    }
}
