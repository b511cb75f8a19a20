/*
 * Queued task that can switch a connection's state and then writes and flushes one packet on its
 * channel. The callers' listeners are attached, and a failed write is raised as an exception.
 */
package unnamed;

import io.netty.channel.ChannelFutureListener;
import io.netty.util.concurrent.GenericFutureListener;

public final class WriteAndFlushTask implements Runnable {
    private final ConnectionHandler manager;
    private final Packet packet;
    private final GenericFutureListener[] listeners;
    private final ConnectionState status;
    private final ConnectionState precheckStatus;

    /**
     * The second argument is stored as the state to switch to, and the third as the state it is
     * compared with.
     */
    public WriteAndFlushTask(final ConnectionHandler manager, final ConnectionState precheckStatus, final ConnectionState check, final Packet packet, GenericFutureListener[] futureListeners) {
        this.manager = manager;
        this.status = precheckStatus;
        this.precheckStatus = check;
        this.packet = packet;
        this.listeners = futureListeners;
    }

    @Override
    public final void run() {
        // The state is set only when the two stored states differ.
        if(this.status != this.precheckStatus) 
            this.manager.setConnectionState(this.status);            
        ConnectionHandler.getChannel(this.manager).writeAndFlush(this.packet).addListeners(this.listeners).addListener(ChannelFutureListener.FIRE_EXCEPTION_ON_FAILURE);
    }
}
