/*
 * RailCart subclass that carries a SpawnerNetwork. Each constructor creates one bound to this
 * entity. The tick method m_, NBT reading and writing, and status handling all forward to that
 * network. The entity reports Blocks.spawnerBlock as its default display tile and returns 4 from
 * fetchResult.
 */
package unnamed;

public class WorldEntity extends RailCart
{
    private KeyComparator motion;
    private GrassBiome spawnInfo;
    private WorldChunkProvider damageSource;
    public MobSpawnerBase network;
    private SettingsPanel dataWatcher;
    
    public WorldEntity(final World world) {
        super(world);
        this.network = new SpawnerNetwork(this);
    }
    
    @Override
    public final void m_() {
        super.m_();
        // Runs after super.m_(), so the network updates once the base tick has finished.
        this.network.updateWatcher();
    }
    
    @Override
    public final Block getDefaultDisplayTile() {
        return Blocks.spawnerBlock;
    }
    
    public WorldEntity(final World world, final double x, final double y, final double z) {
        super(world, x, y, z);
        this.network = new SpawnerNetwork(this);
    }
    
    @Override
    public final void writeToNBT(final CompoundTag tag) {
        super.writeToNBT(tag);
        // The network writes into the same tag as the base fields, so its keys share that tag with
        // them.
        this.network.writeToNbt(tag);
    }
    
    @Override
    public final int fetchResult() {
        return 4;
    }
    
    @Override
    public final void handleStatus(final byte status) {
        // super is not called, so the base class's status handling is skipped for every status
        // byte.
        this.network.setStatus(status);
    }
    
    @Override
    public final void readFromNBT(final CompoundTag tag) {
        super.readFromNBT(tag);
        this.network.readFromNbt(tag);
    }
}
