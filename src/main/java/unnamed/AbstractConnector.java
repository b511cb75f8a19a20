/*
 * Opens a connection over a named local channel, picking the channel implementation from a system
 * property and the channel name from properties or environment variables. open tries up to ten
 * numbered names, sends a handshake carrying the session id, and reads back which TransportType
 * the other side reports. A connector reporting the first requested type is returned at once;
 * others are kept by type and may be chosen later from the rest of the list. Connectors left over
 * are connected too. sendPacket tags every record with a fresh id and files any handler under it
 * in the shared handlers map.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;
import java.util.UUID;

public abstract class AbstractConnector {

    /**
     * Set to OPEN at the end of open and to FAILED when sendPacket cannot write; nothing else here
     * changes it.
     */
    public ConnectionState state = ConnectionState.INITIAL;
    private UrlHolder channel;
    /**
     * Despite its name, holds the TransportType reported in the handshake reply; open sets it to
     * null on a connector it sets aside.
     */
    private TransportType connectionState;
    /**
     * Tried in order, and the first one that is set becomes the base of the channel name.
     */
    private static String[] envNames = new String[]{StringTable8.strings[763], StringTable8.strings[764], StringTable8.strings[765], StringTable8.strings[766]};
    private static Logger2 logger = LoggerFactory.getLogger(AbstractConnector.class);
    public DrawableHook drawHandler;
    private ScheduledTick scheduledTick;
    public MessageConnection connection;
    /**
     * Held by reference from the caller, so handlers added in sendPacket are seen by whoever
     * shares the map.
     */
    private HashMap<String, EventHandlers> handlers;

    public AbstractConnector(MessageConnection connection, HashMap<String, EventHandlers> handlers) {
        this.connection = connection;
        this.handlers = handlers;
    }

    /**
     * Lowercases the property value and matches substrings: the first match gives a FileConnector,
     * either of two others a FileStreamConnection, and anything else fails with a RuntimeException
     * naming the value.
     */
    private static AbstractConnector create(MessageConnection connection, HashMap<String, EventHandlers> handlers, String name) {
        String s1;
        if ((s1 = System.getProperty(LiteralStrings.strings[775]).toLowerCase()).contains(LiteralStrings.strings[795])) {
            return new FileConnector(connection, handlers, name);
        } else if (!s1.contains(LangStrings.strings[331]) && !s1.contains(LangStrings.strings[328])) {
            throw new RuntimeException(StringTable8.strings[755] + s1);
        } else {
            try {
                return new FileStreamConnection(connection, handlers, name);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    public abstract void write2(byte[] b)
            throws IOException;

    private static int nextId = 1;

    /**
     * Returns a connector already set to OPEN, or throws ConnectionException when no attempt
     * matches any requested type; a null or empty type list means DEFAULT only.
     */
    public static AbstractConnector open(MessageConnection connection, long sessionId, HashMap<String, EventHandlers> handlers, TransportType ... types)
            throws ConnectionException {
        if ((types == null || types.length == 0)) {
            types = new TransportType[]{TransportType.DEFAULT};
        }

        AbstractConnector connector = null;
        // Indexed by TransportType ordinal; holds handshaken connectors that were not picked at
        // once.
        AbstractConnector[] connectors = new AbstractConnector[TransportType.values().length];

        // An IOException on one name skips that index and falls through to reset connector, so the
        // next name is tried.
        for (int attempt = 0; attempt < 10; attempt++) {
            try {
                String name;
                int index = attempt;

                // On this branch the name is a fixed prefix plus the index, and the environment
                // variables are not read.
                if (System.getProperty(LiteralStrings.strings[775]).contains(StringTable8.strings[759])) {
                    name = StringTable8.strings[760] + index;
                } else {
                    // take the first of the listed environment variables that is set
                    String envValue = null;
                    for (int k = 0; k < envNames.length && (envValue = System.getenv(envNames[k])) == null; k++) {
                    }
                    if (envValue == null) {
                        envValue = StringTable8.strings[761];
                    }
                    name = envValue + StringTable8.strings[762] + index;
                }

                // The setting client.presenceDir, when given, is the folder that the pipe lies in.
                if (System.getProperty("client.presenceDir") != null) {
                    name = System.getProperty("client.presenceDir") + StringTable8.strings[762] + index;
                }
                String pipeName = name;
                logger.logMessage(String.format(StringTable8.strings[748], pipeName));

                connector = create(connection, handlers, pipeName);
                connector.sendPacket(PacketKind.HANDSHAKE, (new MatchOptions()).with(LangStrings.strings[746], 1)
                        .with(StringTable8.strings[749], (Object) Long.toString(sessionId)), null);
                RecordEntry4 session = connector.getSession();
                RecordEntry4 session2 = session;
                connector.connectionState = TransportType.fromName(session.payload.get(StringTable9.strings[341]).get(StringConstants3.stringTable[142])
                        .getString(StringTable8.strings[750]));
                logger.logMessage(String.format(StringTable8.strings[751], connector.connectionState.name(), session.toString()));

                // Mismatch: the connector is filed both under its reported type and under DEFAULT,
                // so the DEFAULT slot ends up holding the last mismatched connector.
                if ((connector.connectionState != types[0]) && (TransportType.DEFAULT != types[0])) {
                    connectors[connector.connectionState.ordinal()] = connector;
                    connectors[TransportType.DEFAULT.ordinal()] = connector;
                    connector.connectionState = null;
                    connector = null;
                } else {
                    logger.logInfo(String.format(StringTable8.strings[752], connector.connectionState.name()));
                    break;
                }
                // Skips the reset below, which only runs after a caught exception.
                continue;
            } catch (IOException | java.io.UncheckedIOException e) {
            }
            connector = null;
        }

        if (connector == null) {
            // Starts at 1 because types[0] was already tried in the loop above.
            for (int next = 1;  next < types.length; next++) {
                TransportType type = types[next];
                logger.logMessage(String.format(StringTable8.strings[753], type.name()));

                if (connectors[type.ordinal()] == null) continue;
                connector = connectors[type.ordinal()];
                connectors[type.ordinal()] = null;

                // For DEFAULT, finds the other slot holding the same connector, restores its
                // reported type and clears that slot. Example: types {A, DEFAULT}, replies B:
                // slots B and DEFAULT hold one connector; this picks it, sets B and empties slot
                // B.
                if (type == TransportType.DEFAULT) for (int k = 0; k < connectors.length; k++) {
                    if (connectors[k] != connector) continue;
                    connector.connectionState = TransportType.values()[k]; connectors[k] = null;
                } else connector.connectionState = type;

                logger.logInfo(String.format(StringTable8.strings[752], connector.connectionState.name()));
                break;
            }
            if (connector == null) {
                throw new ConnectionException();
            }
        }

        // Remaining connectors other than the returned one are connected; their failures are
        // logged and do not stop open.
        for (int k = 0; k < connectors.length; k++) {
            if ((k == TransportType.DEFAULT.ordinal()) || (connectors[k] == null)) continue;
            try {
                connectors[k].connect();
            } catch (IOException e) {
                logger.logError(StringTable8.strings[754], e);
            }
        }
        connector.state = ConnectionState.OPEN;
        return connector;
    }

    public abstract void connect()
            throws IOException;

    public abstract RecordEntry4 getSession()
            throws IOException;

    /**
     * Never throws: a failed write is logged and marks the connector FAILED.
     */
    public final void sendPacket(PacketKind type, MatchOptions options, EventHandlers handler) {
        try {
            String id = UUID.randomUUID().toString();
            RecordEntry4 record = new RecordEntry4(type, options.with(StringTable8.strings[756], (Object) id));

            // Registered before writing, so a handler stays in the map even if the write fails.
            if (handler != null && !handler.isEmpty()) handlers.put(id, handler);
            write2(record.toBytes());
            logger.logMessage(String.format(StringTable8.strings[757], record.toString()));
        } catch (IOException e) {
            logger.logNotice(StringTable8.strings[758]);
            state = ConnectionState.FAILED;
        }
    }
}
