/*
 * Declares a visitor interface with one handler per element or packet type. Most handlers are
 * overloads of visit, and a few are named methods such as handleItemState, visitRegion, handle and
 * processNewLevelStatus. Two default methods, handlePosition and handleServerInfo, forward to the
 * matching visit overloads, so implementers only have to write the visit forms.
 */
package unnamed;

public interface ElementVisitor extends PacketVisitor {

    /**
     * Java picks among these visit overloads at compile time from the argument's declared type,
     * not its runtime class. A caller holding a supertype reference therefore reaches a less
     * specific overload.
     */
    void visit(ListTag2 tag);

    void visit(OpenWindowPacket packet);

    void visit(NamedSoundPacket packet);

    void visit(PageData data);

    void visit(ByteStringTag tag);

    void visit(ConfigEntry2 entry);

    void visit(NamedBlobPacket packet);

    void visit(SignPacket packet);

    void visit(SettingsTag tag);

    void visit(SlotEntry2 entry);

    /**
     * Takes no argument, so an implementation cannot tell what triggered it from the call alone.
     */
    void visitEmpty();

    void visit(ChunkRecord record);

    void visit(BlockChangePacket packet);

    void visit(EntryList2 list);

    void visit(IntMessage message);

    void visit(DataEntry entry);

    void visit(IdValueRecord record);

    void visit(ByteArrayPacket packet);

    void visit(CustomPayloadPacket packet);

    void visit(ContainerPropertyPacket packet);

    void visit(OffsetPacket packet);

    void visit(StateSyncPacket packet);

    void visit(DisplaySettingsPacket abilities);

    void visit(StreamData data);

    void visit(BlockSnapshot snapshot);

    void visit(StringListTag tag);

    void visit(SizedPositionData data);

    void visit(ServerInfoPacket packet);

    void visit(PositionedEntry entry);

    void visit(ChunkDataPacket packet);

    /**
     * ChunkPacket, CompressedChunk and DeflatedChunk each get their own overload, so a variant is
     * handled only by the method matching its declared type.
     */
    void visit(ChunkPacket packet);

    void visit(CompressedChunk packet);

    void visit(DeflatedChunk packet);

    void visit(SerializedPosition packet);

    /**
     * EntitySpawnPacket2 and EntitySpawnPacket are separate parameter types with separate
     * overloads.
     */
    void visit(EntitySpawnPacket2 packet);

    void visit(InventorySlotPacket packet);

    void visit(NamedDataPacket packet);

    void visit(BlockEntityData tag);

    void visit(EntitySpawnPacket packet);

    void visit(RecordEntry3 record);

    void visit(FloatRecord record);

    void visit(LayoutNode node);

    void visit(ShortTag shortTag);

    void visit(ByteTag byteTag);

    void visit(StringArrayPacket packet);

    void visit(IntByteData data);

    void visit(IntArrayData data);

    void visit(KeyedIntMapTag tag);

    void visit(LongTag longTag);

    void visit(PositionPacket3 packet);

    void visit(HeadLookAnimator animator);

    void visit(ChunkSnapshot snapshot);

    void visit(IdValueRecord2 record);

    void visit(ServerInfoElement info);

    void visit(SwingAnimation animation);

    void visit(BlockEntityData2 data);

    void visit(TaskWorker worker);

    void visit(ArrowElement arrow);

    void visit(Balloon balloon);

    void visit(SettingsElement tag);

    void visit(CoordinatePacket packet);

    void visit(PackedRecord record);

    void visit(FlockingCreatureElement creature);

    void visit(DrawableHook hook);

    void visit(PositionPacket2 packet);

    /**
     * Not an overload of visit, so callers must call it by this name.
     */
    void handleItemState(ItemStateData data);

    void visit(AbstractPathMob mob);

    void visit(GameStatePacket packet);

    void visit(ChatMessagePacket packet);

    void visit(UseBedPacket packet);

    void visit(HeadRotationPacket packet);

    void visit(EntityEffectPacket packet);

    void visit(EntityAttachPacket packet);

    void visit(PackedRecordLike packet);

    void visit(PlayerStatus packet);

    void visit(ExperienceOrbSpawnPacket packet);

    void visit(RespawnPacket packet);

    /**
     * The entity-move packets, all PacketBase subclasses, reach this one method.
     */
    void visit(PacketBase packet);

    void visit(IntPairPacket packet);

    void visit(MoveEntityPacket packet);

    void visit(SpawnPlayerPacket packet);

    void visitRegion(RegionEntry entry);

    /**
     * These two handle overloads are chosen by static type just like the visit overloads, but they
     * form a separate group.
     */
    void handle(FlaggedEntry entry);

    void handle(IntArrayPacket packet);

    void handleIntPacket(IntPacket packet);

    void handleFixedVector(FixedVector3 packet);

    /**
     * Takes no argument, like visitEmpty.
     */
    void processNewLevelStatus();

    /**
     * Overriding visit(PositionPacket3) also changes this entry point; overriding only this method
     * leaves visit untouched.
     */
    default void handlePosition(PositionPacket3 packet) {
        visit(packet);
    }

    /**
     * Forwards in the same way to visit(ServerInfoPacket).
     */
    default void handleServerInfo(ServerInfoPacket packet) {
        visit(packet);
    }
}
