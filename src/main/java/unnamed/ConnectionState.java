package unnamed;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;

import java.util.HashMap;
import java.util.Map;

/**
 * The states that a connection goes through. The first four are the protocol's, with the id that
 * the handshake sends for them (the code gives none, so each is its ordinal); the others are the
 * states of the pipe and socket connections.
 */
public enum ConnectionState implements BufferSource {
    HANDSHAKING(0),
    PLAY(1),
    STATUS(2),
    LOGIN(3),
    INITIAL(-1),
    CONNECTED(-1),
    FAILED(-1),
    OPENING(-1),
    OPEN(-1),
    CLOSED(-1),
    ERROR(-1),
    NONE(-1),
    FIRST_STATE(-1),
    SECOND_STATE(-1),
    /** The frame kind that the copied-style frame passes (the code names it under ScreenType and ContainerMode). */
    DEFAULT(-1),
    /** The frame kind of the frame whose data is checked on reading (the code names it under FrameType). */
    VALIDATED(-1);

    /** The state that follows a finished login. */
    public static final ConnectionState loginState = PLAY;
    /** The state that a handshake asks for when it only asks the server for its status. */
    public static final ConnectionState login = STATUS;
    /** The state that a handshake asks for when a player joins. */
    public static final ConnectionState INSTANCE = LOGIN;

    public final int id;
    /**
     * The state's packets by id, those that the client sends and those that the server sends in
     * one map, since a channel's encoder and decoder read the same one.
     */
    public final BiMap packets = HashBiMap.create();
    /** The state that lists each packet class; the disconnect, which login and play both list, under play. */
    private static final Map packetStates = new HashMap();

    ConnectionState(int id) {
        this.id = id;
    }

    static {
        HANDSHAKING.register(NamedTagEntity.class);
        // the client's status request and ping, then the server's status and pong
        STATUS.register(EmptyHandler.class, BufferHolder.class, JsonPacket.class, LongDataTag.class);
        // the client's name and key, then the server's refusal, key request and welcome
        LOGIN.register(LoginProfileMessage.class, EncryptionResponsePacket.class, ShortTag.class, EncryptionHandshakePacket.class, GameProfilePacket.class);
        // what the client sends, which the server's play handler takes
        PLAY.register(ByteArrayTag.class, BytePairPacket.class, ByteStateTag.class, ClickWindowPacket.class, IndexedRef.class, IntNode.class, IntTag.class,
                IntValueNode.class, LiteralText.class, MultiValueTag.class, PlacedBlock.class, PositionPacket.class, PositionUpdate.class, RecordEntry2.class,
                RectangleRecord.class, SetSlotPacket.class, SettingsPacket.class, SignUpdatePacket.class, StatePacket.class, StateRecord.class, TimedValue.class,
                ClientStatusPacket.class, TabCompletePacket.class, AbilitiesPacket.class);
        // what the server sends, which the client's play handler takes
        PLAY.register(AttachEntityPacket.class, BlockChangePacket.class, BlockEntityData.class, BlockSnapshot.class, ByteArrayPacket.class, ByteDataPacket.class,
                ByteStringTag.class, ByteTag.class, ByteTriplePacket.class, ByteValueTag.class, ChatMessagePacket.class, ChunkDataPacket.class, ChunkPacket.class,
                ChunkRecord.class, CompressedChunk.class, ContainerPropertyPacket.class, CoordinatePacket.class, CustomPayloadPacket.class, DataEntry.class,
                DeflatedChunk.class, DisplaySettingsPacket.class, EntityAttachPacket.class, EntityEffectPacket.class, EntitySpawnPacket.class, EntitySpawnPacket2.class,
                ExperienceOrbSpawnPacket.class, FixedVector3.class, FlaggedEntry.class, GameStatePacket.class, HeadRotationPacket.class, IdValueRecord.class,
                IntArrayPacket.class, IntPacket.class, IntPairPacket.class, InventorySlotPacket.class, ItemStateData.class, KeyedIntMapTag.class, LevelByteMessage.class,
                ListTag2.class, LongTag.class, MoveEntityPacket.class, NamedBlobPacket.class, NamedDataPacket.class, NamedSoundPacket.class, OffsetPacket.class,
                OpenWindowPacket.class, PackedRecordLike.class, PageData.class, PlayerStatus.class, PositionPacket2.class, PositionPacket3.class, RecordEntry3.class,
                RegionEntry.class, RespawnPacket.class, SerializedPosition.class, ServerInfoPacket.class, SettingsTag.class, ShortTag.class, SignPacket.class,
                SizedPositionData.class, SlotEntry2.class, SpawnPlayerPacket.class, StringArrayPacket.class, StringListTag.class, UseBedPacket.class, EntryList2.class,
                FloatRecord.class);
    }

    /** Gives each class the next id of this state. */
    private void register(Class... classes) {
        for (Class type : classes) {
            this.packets.put(this.packets.size(), type);
            packetStates.put(type, this);
        }
    }

    /**
     * The state that a packet goes out in: the current one where it lists the packet, else the one
     * that does (the current one for a packet that no state lists).
     */
    public static ConnectionState of(ConnectionState current, Packet packet) {
        ConnectionState state = (ConnectionState) packetStates.get(packet.getClass());
        return state == null || current != null && current.packets.containsValue(packet.getClass()) ? current : state;
    }

    /**
     * Returns the protocol state with the given id, or null for an id that none has.
     */
    public static ConnectionState fromId(int id) {
        for (ConnectionState state : new ConnectionState[] {HANDSHAKING, PLAY, STATUS, LOGIN}) {
            if (state.id == id) {
                return state;
            }
        }
        return null;
    }
}
