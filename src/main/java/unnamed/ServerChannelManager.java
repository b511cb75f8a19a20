/*
 * Opens server listening channels with Netty and services the accepted connections kept in the
 * sessions list. bindAddress opens a socket listener and bindLocal opens an in-process one; both
 * run on one shared event loop group and record their bind futures in channels. processSessions is
 * meant to be called repeatedly: each pass drops closed connections, telling their listener why,
 * and flushes the rest. stop closes every recorded channel. Both lists are synchronized wrappers,
 * and the code here locks on them around iteration and binding.
 */
package unnamed;

import com.google.common.util.concurrent.ThreadFactoryBuilder;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.channel.ChannelFuture;
import io.netty.channel.local.LocalAddress;
import io.netty.channel.local.LocalServerChannel;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.nio.NioServerSocketChannel;

import java.net.InetAddress;
import java.net.SocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ServerChannelManager {

    private List channels = Collections.synchronizedList(new ArrayList());
    private ChannelListener listener;
    private List sessions = Collections.synchronizedList(new ArrayList());
    private static Logger logger = LogManager.getLogger();
    /**
     * One static group serves every manager; a thread count of 0 lets Netty choose its default,
     * and daemon threads do not keep the JVM alive.
     */
    private static NioEventLoopGroup eventLoopGroup = new NioEventLoopGroup(0, (new ThreadFactoryBuilder()).setNameFormat(StringTable8.strings[987]).setDaemon(true).build());
    private LongHashMap parentSession;
    private volatile boolean running;
    public MinecraftServer context;

    public final void bindAddress(InetAddress inetaddress, int i) {
        synchronized (channels) {
            // syncUninterruptibly blocks until the bind finishes and rethrows a bind failure, so
            // only successfully bound futures are stored.
            channels.add((new ServerBootstrap()).channel(NioServerSocketChannel.class).childHandler(new ChannelPipelineInitializer2(this)).group(eventLoopGroup).localAddress(inetaddress, i).bind().syncUninterruptibly());
        }
    }

    public static MinecraftServer getContext(ServerChannelManager srvmgr) {
        return srvmgr.context;
    }

    public ServerChannelManager(MinecraftServer srv) {
        context = srv;
        running = true;
    }

    public final void processSessions() {
        synchronized (sessions) {
            // Holding the list's lock for the whole pass stops other threads from adding sessions
            // during iteration, which would break the iterator.
            Iterator iterator = sessions.iterator();
            while (iterator.hasNext()) {
                ConnectionHandler connection = (ConnectionHandler) iterator.next();
                if (!connection.isChannelOpen()) {
                    // closed connections are dropped and their listener is told why
                    iterator.remove();
                    // A recorded disconnectReason is preferred; the default message is sent only
                    // if there is a listener.
                    if (connection.disconnectReason != null) {
                        connection.packetListener.visit(connection.disconnectReason);
                    } else if (connection.packetListener != null) {
                        connection.packetListener.visit(new NamedTag(StringTable8.strings[982]));
                    }
                } else {
                    try {
                        connection.flushPendingPackets();
                    } catch (Exception exception) {
                        // A failure on a local connection is fatal and ends in a crash report; a
                        // remote one is only logged.
                        if (connection.isLocal()) {
                            CrashReport report = CrashReport.report(exception, StringTable8.strings[983]);
                            CrashReportSection section = report.addEntry(StringTable8.strings[984], 1);
                            section.addDetail(StringTable11.strings[1011], new DeferredToString(this, connection));
                            throw new ReportedException(report);
                        }
                        ServerChannelManager.logger.warn((new StringBuilder()).append(StringTable8.strings[985]).append(connection.remoteAddress).toString(), exception);
                        NamedTag message = new NamedTag(StringTable8.strings[986]);
                        // The remote peer is sent a message, with a RetryHandler attached to the
                        // send, and its reads are then stopped so no more input arrives.
                        connection.sendPacket(new ShortTag(message), new RetryHandler(this, connection, message));
                        connection.disableAutoRead();
                    }
                }
            }
        }
    }

    public static List getSessions(ServerChannelManager srvmgr) {
        return srvmgr.sessions;
    }

    public final SocketAddress bindLocal() {
        ChannelFuture channelfuture;

        synchronized (channels) {
            channelfuture = (new ServerBootstrap()).channel(LocalServerChannel.class).childHandler(new NetworkChannelInitializer(this)).group(eventLoopGroup).localAddress(LocalAddress.ANY).bind().syncUninterruptibly();
            channels.add(channelfuture);
        }

        // The address is read after binding, because LocalAddress.ANY is only resolved to a
        // concrete address at bind time.
        return channelfuture.channel().localAddress();
    }

    public final void stop() {
        running = false;
        ChannelFuture channelfuture;
        // Each close is waited on in turn, so stop returns only after all listeners are shut.
        for (Iterator iterator = channels.iterator(); iterator.hasNext(); channelfuture.channel().close().syncUninterruptibly()) {
            channelfuture = (ChannelFuture)iterator.next();
        }
    }
}
