/*
 * Base for objects tied to one block position in a world: it keeps the position, a lazily sampled
 * block and metadata, and a static registry that maps save names to classes and back. The static
 * block fills the registry. writeToTag stores a tile's registered name and its x, y and z, and
 * createFromNbt reads that name back, builds the class through its no-argument constructor and
 * hands the tag to readFromNbt. Several methods only forward to another name, so a subclass that
 * overrides any link of such a chain changes every caller above it.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class TileEntityBase {

    /**
     * world related by the tile
     */
    public World world;
    public int posX;
    public int posY;
    public int posZ;
    public boolean invalid;
    /**
     * -1 means not yet read; getMetadata fills it from the world on first use, tick4 refreshes it,
     * and clearCache resets it.
     */
    public int cachedMetadata = -1;
    /**
     * Stays null until getChunk samples the world at this position.
     */
    public Block block;
    /**
     * Maps a save name to its class, for createFromNbt; nameByClass holds the reverse mapping, for
     * writeToTag.
     */
    private static Map classNames = new HashMap();
    private static Map nameByClass = new HashMap();
    private static Logger LOGGER = LogManager.getLogger();

    public TileEntityBase() {
    }

    /**
     * getChunk and getMetadata are called here, so the world must be set unless both are already
     * cached.
     */
    public final void writeToBuffer(CrashReportSection report) {
        report.addDetail(LiteralStrings.strings[796], new ClassNameReporter(this));
        CrashReportSection.addBlockDetails(report, posX, posY, posZ, getChunk(), getMetadata());
        report.addDetail(StringTable6.strings[869], new DescribeValueTask(this));
        report.addDetail(StringTable6.strings[870], new BinaryLabelTask(this));
    }

    // the same details under the name the renderer dispatcher's crash report calls
    public final void addCrashSection(CrashReportSection report) {
        this.writeToBuffer(report);
    }

    /**
     * Any reflection failure is printed and leaves the result null. An unregistered or failed name
     * is logged with a warning and null is returned; otherwise readFromNbt restores the position
     * and whatever a subclass reads.
     */
    public static TileEntityBase createFromNbt(CompoundTag tag) {
        TileEntityBase tileentity = null;
        try {
            Class clazz;
            if ((clazz = (Class) classNames.get(tag.getString(LiteralStrings.strings[347]))) != null) {
                tileentity = (TileEntityBase) clazz.newInstance();
            }
        } catch (Exception exception) {
            Exception e;
            (e = exception).printStackTrace();
        }
        if (tileentity != null) {
            tileentity.readFromNbt(tag);
        } else {
            LOGGER.warn((StringTable6.strings[868] + tag.getString(LiteralStrings.strings[347])));
        }
        return tileentity;
    }

    /**
     * Does nothing without a world. It re-reads the metadata, invalidates the chunk at x and z
     * only if the block exists, and notifies the world unless the block is Blocks.UNLIMITED.
     */
    public void tick4() {
        if (this.world != null) {
            this.cachedMetadata = this.world.getMetadata(this.posX, this.posY, this.posZ);
            World world;
            int x = this.posX;
            int y = this.posY;
            int z = this.posZ;
            if ((world = this.world).blockExists(x, y, z)) {
                world.getChunkFromBlockCoords(x, z).invalidate();
            }
            if (this.getChunk() != Blocks.UNLIMITED) {
                this.world.markChunkDirty(this.posX, this.posY, this.posZ, this.getChunk());
            }
        }
    }

    public Packet getUpdatePacket() {
        return null;
    }

    public boolean isSolid(int x, int y) {
        return onEvent(x, y);
    }

    // the event above, under the name that some tile entities override
    public boolean onEvent(int id, int value) {
        return false;
    }

    public void invalidate() {
        this.invalid = true;
    }

    public void writeToNbt(CompoundTag tag) {
        this.writeToTag(tag);
    }

    /**
     * Only duplicate names are rejected. A class may be registered twice: ChestTileEntity is
     * registered under two names, so both names load it, but nameByClass keeps the later name,
     * which is the one writeToTag saves.
     */
    private static void registerTileEntity(Class oclass, String s) {
        if (classNames.containsKey(s)) {
            throw new IllegalArgumentException(StringTable6.strings[866] + s);
        } else {
            classNames.put(s, oclass);
            nameByClass.put(oclass, s);
        }
    }

    /**
     * The first call needs a non-null world; later calls return the cached value until clearCache
     * runs.
     */
    public int getMetadata() {
        if (this.cachedMetadata == -1) {
            this.cachedMetadata = this.world.getMetadata(this.posX, this.posY, this.posZ);
        }
        return this.cachedMetadata;
    }

    public final Block getBlockType() {
        return this.getChunk();
    }

    public final Block getChunk() {
        if (this.block == null) {
            this.block = this.world.sampleTile(this.posX, this.posY, this.posZ);
        }
        return this.block;
    }

    public double getUpdatePacketRange() {
        return this.getRenderDistanceSq();
    }

    public void onLoad() {
    }

    public final boolean hasWorld() {
        return this.world != null;
    }

    /**
     * Measures from the block's centre; for a tile at (0, 0, 0) and the point (1.5, 0.5, 0.5), dx
     * is -1 and dy and dz are 0, giving 1.0.
     */
    public final double distanceSqTo(double x, double y, double z) {
        double dx = this.posX + 0.5 - x;
        double dy = this.posY + 0.5 - y;
        double dz = this.posZ + 0.5 - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public void readFromNbt(CompoundTag tag) {
        this.readFromTag(tag);
    }

    public final World getWorld() {
        return this.world;
    }

    /**
     * The next getChunk or getMetadata call samples the world again.
     */
    public void clearCache() {
        this.block = null;
        this.cachedMetadata = -1;
    }

    /**
     * Returns the registry's own map, so a caller's changes alter what writeToTag saves.
     */
    public static Map getNameMap() {
        return nameByClass;
    }

    static {
        // A repeated name here throws during class initialization, which leaves the class
        // unusable.
        registerTileEntity(BlockEntity.class, StringTable6.strings[871]);
        registerTileEntity(ChestTileEntity.class, StringTable4.strings[900]);
        registerTileEntity(BrewingStand.class, StringTable6.strings[872]);
        registerTileEntity(PlacedTileEntity.class, StringTable6.strings[873]);
        registerTileEntity(SkullTileEntity.class, StringTable6.strings[874]);
        registerTileEntity(ChestTileEntity.class, StringTable6.strings[875]);
        registerTileEntity(SaveSlots.class, StringTable6.strings[876]);
        registerTileEntity(ForwardingContainer.class, StringTable6.strings[877]);
        registerTileEntity(RedstoneWire4.class, StringTable6.strings[878]);
        registerTileEntity(SlidingPiece.class, StringTable6.strings[879]);
        registerTileEntity(Item2.class, StringTable6.strings[880]);
        registerTileEntity(IdleLookGoal.class, StringTable6.strings[881]);
        registerTileEntity(ContainerTileEntity.class, StringTable6.strings[882]);
        registerTileEntity(StorageTileEntity.class, StringTable6.strings[883]);
        registerTileEntity(TileEntityBeacon.class, StringTable6.strings[884]);
        registerTileEntity(MountedTileEntity.class, StringTable6.strings[885]);
        registerTileEntity(TickingBlockEntity.class, StringTable6.strings[886]);
        registerTileEntity(StorageChest.class, StringTable6.strings[887]);
        registerTileEntity(TileSampler.class, StringTable6.strings[888]);
        registerTileEntity(FurnaceEntity.class, StringTable6.strings[889]);
        // The dispenser's, the dropper's, the end portal's, the comparator's and the jukebox's tile
        // entities, which the code shows under none of the names above: their class names stand in,
        // so a chunk that holds one saves and loads.
        registerTileEntity(SlotInventory.class, SlotInventory.class.getName());
        registerTileEntity(TagValueHolder.class, TagValueHolder.class.getName());
        registerTileEntity(LabelSource2.class, LabelSource2.class.getName());
        registerTileEntity(PortalPiece.class, PortalPiece.class.getName());
        registerTileEntity(PacketSyncHandler.class, PacketSyncHandler.class.getName());
    }

    // The names some tile entities override for writeToNbt, readFromNbt and getUpdatePacketRange;
    // each of those hands on to its name here.
    public void writeToTag(CompoundTag tag) {
        // An unregistered class throws, since its tag could not be loaded again. The name is
        // stored under the same key that createFromNbt looks up.
        String name;
        if ((name = (String) nameByClass.get(this.getClass())) == null) {
            throw new RuntimeException(this.getClass() + StringTable6.strings[867]);
        } else {
            tag.put(LiteralStrings.strings[347], name);
            tag.put(LiteralStrings.strings[468], this.posX);
            tag.put(LiteralStrings.strings[469], this.posY);
            tag.put(LiteralStrings.strings[470], this.posZ);
        }
    }

    /**
     * Only the position is read back; createFromNbt has already chosen the class from the name.
     */
    public void readFromTag(CompoundTag tag) {
        this.posX = tag.getInt(LiteralStrings.strings[468]);
        this.posY = tag.getInt(LiteralStrings.strings[469]);
        this.posZ = tag.getInt(LiteralStrings.strings[470]);
    }

    /**
     * 4096.0 is 64.0 squared, so the value is meant for comparison with a squared distance such as
     * distanceSqTo returns.
     */
    public double getRenderDistanceSq() {
        return 4096.0;
    }

    /**
     * Forwards to tick4, which refreshes the metadata and notifies the world.
     */
    public void markDirty() {
        this.tick4();
    }

    /**
     * Chain: writeToNBT calls writeToNbt, which calls writeToTag.
     */
    public void writeToNBT(CompoundTag tag) {
        this.writeToNbt(tag);
    }

    /**
     * Chain: readFromNBT calls readFromNbt, which calls readFromTag.
     */
    public void readFromNBT(CompoundTag tag) {
        this.readFromNbt(tag);
    }

    /**
     * The base class returns null here, through getUpdatePacket.
     */
    public Packet getDescriptionPacket() {
        return this.getUpdatePacket();
    }
}
