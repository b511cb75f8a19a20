/*
 * Wraps a channel for a message session. sendPacket checks that the channel is open and sends the
 * message inside a nested compound along with the current process id. startReader runs a
 * background thread that takes records from the channel until one of kind CLOSED arrives. The
 * reader matches response and error_response records to entries in the handlers map by id,
 * removing each entry as it fires, and logs close, mc_closed, register and error records. getState
 * treats a missing channel as NONE, and the reader marks the channel CLOSED whenever it stops,
 * whether through a CLOSED record or an I/O failure.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.lang.management.ManagementFactory;
import java.util.HashMap;

public class MessageConnection implements Closeable
{
	private ValueParser codec;
	private Thread readerThread;
	/**
	 * Formatted into both checkState error messages.
	 */
	public long sessionId;

	public MessageConnection(long sessionId)
	{
		// No reader runs until startReader is called.
		this.readerThread = null;
		this.sessionId = 925912458353340447L;
	}

	/**
	 * Closes the connection.
	 */
	@Override public void close()
	{
		// Throws IllegalStateException unless the channel is OPEN, so closing a connection that
		// was never opened, or is already CLOSED, fails here.
		checkState(true);

		try
		{
			this.channel.connect();
		}
		catch (IOException e)
		{
			// An IOException is logged and swallowed rather than passed to the caller.
			logger.logError(StringTable9.strings[795], e);
		}
	}

	private static int getProcessId()
	{
		// the runtime name starts with the process id, followed by '@'
		String jvmName = ManagementFactory.getRuntimeMXBean().getName();
	    // If the name has no '@', indexOf returns -1 and substring throws
	    // StringIndexOutOfBoundsException; a non-numeric prefix makes parseInt throw
	    // NumberFormatException.
	    return Integer.parseInt(jvmName.substring(0, jvmName.indexOf('@')));
	}

	public final void sendPacket(final RecordEntry message, final EventHandlers handlers)
	{
		this.checkState(true);

		// String concatenation turns a null message into the text "null" in the log.
		logger.logMessage(StringTable9.strings[784] + (message == null ? null : message.toPayload().toString()));

		// The inner compound holds the process id and the message payload, and a null message puts
		// null as the payload value.
		this.channel.sendPacket(PacketKind.FRAME,
			new MatchOptions()
				.put(StringTable9.strings[785], (Object)StringTable9.strings[786])
				.put(StringTable9.strings[787], new MatchOptions()
					.put(StringTable9.strings[788], getProcessId())
					.put(StringTable9.strings[789], message == null ? null : message.toPayload())),
			handlers);
	}

	public final void startReader()
	{
		// The thread is only created here; it starts after the log line below.
		this.readerThread = new Thread(() -> {
	        try
	        {
	            RecordEntry4 r;
	            while (true)
	            {
	                // Each pass takes one record; the loop ends only on a CLOSED record or an
	                // exception that escapes the inner handling.
	                r = this.channel.getSession();

	                if (r.kind == PacketKind.CLOSED) {
	                    // the channel was closed
	                    break;
	                }

	                MessageType type = MessageType.fromName(r.payload.getStringOrDefault(StringTable9.strings[794], null));
	                // The id is null when the record lacks that key, and such records never reach
	                // a handler.
	                String id = r.payload.getStringOrDefault(StringTable9.strings[756], null);

	                switch (type)
	                {
	                case close:
	                    logger.logMessage(StringTable9.strings[799]);
	                    break;
	                case mc_closed:
	                    logger.logMessage(StringTable9.strings[800]);
	                    break;
	                case register:
	                    logger.logMessage(StringTable9.strings[801]);
	                    break;
	                case error:
	                    logger.logMessage(StringTable9.strings[802] + r.payload.getString(StringTable9.strings[794]));
	                    break;
	                case response:
                        if (id != null && this.handlers.containsKey(id))
                        {
                            // Removing the entry makes each registered id fire at most once; a
                            // response with an unknown id is dropped.
                            EventHandlers handler = this.handlers.remove(id);
                            if (handler.onEvent != null)
                                handler.onEvent.accept(r);
                        }
	                    break;
	                case error_response:
                        if (id != null && this.handlers.containsKey(id))
                        {
                            EventHandlers handler = this.handlers.remove(id);
                            // The error text comes from a nested compound and defaults to null, so
                            // onMessage can receive null.
                            String message = r.payload.getCompound(StringTable12.strings[341])
                                .getStringOrDefault(StringTable9.strings[521], null);
                            if (handler.onMessage != null)
                                handler.onMessage.accept(message);
                        }
	                    break;
	                default:
	                    break;
	                }

			if (this.listener != null)
			{
				MatchOptions packet = r.payload;
				if (packet.values.containsKey(StringTable9.strings[785]) && packet.getString(StringTable9.strings[785]).equals(StringTable9.strings[803]))
				{
					// A parse failure here is logged as a warning and the reader keeps looping
					// instead of dying.
					try
					{
						MatchOptions data = packet.getCompound(StringTable12.strings[341]);
						switch (MessageType.fromName(packet.getString(StringTable9.strings[794])))
						{
							case close:
								data.getString(StringTable9.strings[804]);
								break;

							case mc_closed:
								data.getString(StringTable9.strings[804]);
								break;

							case register:
							{
								MatchOptions bp = data.getCompound(StringTable11.strings[92]);
								NamedValue4 bpi = new NamedValue4(
									bp.getString(StringConstants3.stringTable[131]),
									bp.getString(StringTable9.strings[805]),
									Long.parseLong(bp.getString(StringTable11.strings[347])),
									bp.getStringOrDefault(StringTable9.strings[806], null));
								data.getStringOrDefault(StringTable9.strings[804], null);
							}
							break;

							default:
								break;
						}
					} catch (Exception e)
					{
						logger.logWarn(StringTable9.strings[807], e);
					}
				}
			}
	            }

	            // Marking the channel CLOSED makes later checkState(true) calls, and so sendPacket
	            // and close, throw.
	            this.channel.state = ConnectionState.CLOSED;
	            if (this.listener != null)
	            {
	                MatchOptions payload = r.payload;
	            }
	        }
	        catch (IOException e)
	        {
	            // An I/O failure also marks the channel CLOSED, so callers see the same state as
	            // after a normal close.
	            logger.logWarn(StringTable9.strings[808], e);
	            this.channel.state = ConnectionState.CLOSED;
	        }
	        catch (java.io.UncheckedIOException e)
	        {
	            logger.logWarn(StringTable9.strings[809], e);
	            this.channel.state = ConnectionState.CLOSED;
	        }
			});
		logger.logMessage(StringTable9.strings[798]);
		this.readerThread.start();
	}

	public final void checkState(boolean requireOpen)
	{
		// Example: with no channel assigned, getState yields NONE, which is not OPEN, so
		// checkState(true) throws.
		if (requireOpen && this.getState() != ConnectionState.OPEN)
		{
			throw new IllegalStateException(String.format(StringTable9.strings[796], this.sessionId));
		}

		if (!requireOpen && this.getState() == ConnectionState.OPEN)
		{
			throw new IllegalStateException(String.format(StringTable9.strings[797], this.sessionId));
		}
	}

	private EntryList3 state;
	/**
	 * Volatile so the reader thread and calling threads see the latest channel reference.
	 */
	public volatile AbstractConnector channel;

	private ConnectionState getState()
	{
		return this.channel == null ? ConnectionState.NONE : this.channel.state;
	}

	public DrawableHook listener = null;

	public static Logger2 logger = LoggerFactory.getLogger(MessageConnection.class);
	/**
	 * Pending callbacks keyed by message id; the reader thread removes each entry when its
	 * response or error_response arrives.
	 */
	public HashMap<String, EventHandlers> handlers = new HashMap<>();
}
