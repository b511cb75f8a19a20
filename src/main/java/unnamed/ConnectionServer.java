/*
 * Accepts socket connections on a thread. Each admitted client's socket and a PrintWriter for it
 * go into parallel vectors, and the client is greeted with the current client count. Once the
 * limit is reached, new sockets get a refusal message and are closed. run loops until the server
 * socket closes or any exception occurs. closeAll, which finalize also calls, closes every stored
 * client socket and then the server socket, which ends that loop.
 */
package unnamed;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.PrintWriter;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Enumeration;
import java.util.Vector;

public final class ConnectionServer extends Thread {

    private Vector writers;
    private Vector clients;
    private ServerSocket serverSocket;
    private int maxClients;

    public final void run() {
        while (!this.serverSocket.isClosed()) {
            try {
                final Socket socket = this.serverSocket.accept();
                final PrintWriter printWriter = new PrintWriter(socket.getOutputStream());
                // The count check happens before taking the lock. Adding a client happens under
                // the same monitor that closeAll holds while it closes the sockets.
                if (this.clients.size() < this.maxClients) {
                    synchronized(this) {
                        this.clients.addElement(socket);
                        this.writers.addElement(printWriter);
                        // The greeting carries the count after adding, so the third client
                        // receives 3.
                        printWriter.print(new StringBuffer().append(StringConstants.strings[392])
                                .append(this.clients.size())
                                .append(StringConstants.strings[393]).toString());
                        printWriter.flush();
                    }
                }
                else {
                    printWriter.print(StringConstants.strings[394]);
                    printWriter.flush();
                    // A refused socket is never stored, so closeAll does not see it.
                    socket.close();
                }
            }
            catch (Exception e) {
                // Restores the interrupt status so code higher up the stack can still see the
                // interruption.
                if (e instanceof InterruptedIOException || e instanceof InterruptedException) {
                    Thread.currentThread().interrupt();
                }
                // An accept that fails because closeAll closed the socket is not logged; only
                // unexpected failures are.
                if (!this.serverSocket.isClosed()) {
                    ErrorLog.log(StringConstants.strings[395], e);
                }
                // Any exception ends the loop, so one failed accept stops the server from
                // accepting.
                break;
            }
        }
        // The server socket is closed on every exit from the loop, and a close failure is ignored.
        try {
            this.serverSocket.close();
            return;
        }
        catch (InterruptedIOException ex2) {
            Thread.currentThread().interrupt();
            return;
        }
        catch (IOException ex3) {
            return;
        }
    }

    public final void closeAll() {
        final ConnectionServer connectionServer = this;
        synchronized (connectionServer) {
            final Enumeration<Socket> enumeration = this.clients.elements();
            while (enumeration.hasMoreElements()) {
                try {
                    // Each socket's failure is swallowed, so the rest of the sockets are still
                    // closed.
                    enumeration.nextElement().close();
                }
                catch (InterruptedIOException ex2) {
                    Thread.currentThread().interrupt();
                }
                catch (IOException ex3) {}
                catch (RuntimeException ex) {}
            }
        }
        try {
            // Closing the server socket makes a blocked accept in run throw, which ends that
            // thread's loop.
            this.serverSocket.close();
        }
        catch (InterruptedIOException ex4) {
            Thread.currentThread().interrupt();
        }
        catch (IOException ex5) {}
        catch (RuntimeException ex6) {}
    }

    /**
     * Runs only if the garbage collector finalizes this object.
     */
    public final void finalize() {
        this.closeAll();
    }
}
