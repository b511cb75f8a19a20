package unnamed;

import java.util.ArrayList;

public class BiomeSelectorLayer extends HangingEntity
{
    private IntArrayPool seedLayer;
    private EncryptionHandshakePacket handshakePacket;
    
    public PaintingKind currentBiome;
    
    @Override
    public final int fetchResult() {
        return currentBiome.height;
    }

    @Override
    public final void onEntityHit( final Entity entity ) {
        if ( (!(entity instanceof AbstractLivingEntity)) || !((AbstractLivingEntity)entity).abilities.creativeMode ) {
            damageWithStack( new ItemStack(GameItems.painting), 0.0f );
        }
    }

    @Override
    public final void readFromNBT(final CompoundTag data) {
        // No break, so if several biomes share the name the last one wins. An unmatched name keeps
        // any biome already set and falls back to the first kind only when none was.
        final String biomeName = data.getString(ConstantStrings.stringPool[145]);
        final PaintingKind[] values;
        for (int length = (values = PaintingKind.values()).length, i = 0; i < length; ++i) {
            final PaintingKind biome = values[i];
            if (biome.name.equals(biomeName)) {
                this.currentBiome = biome;
            }
        }
        if (this.currentBiome == null) {
            this.currentBiome = PaintingKind.KIND_1;
        }
        super.readFromNBT(data);
    }
    
    /**
     * Tries every kind in turn and keeps those for which canSurvive() passes once that biome
     * and the given direction are applied, then picks one at random. If none pass, currentBiome stays
     * the last kind.
     */
    public BiomeSelectorLayer(final World world, final int x, final int y, final int z, final int direction) {
        super(world, x, y, z, direction);
        final ArrayList availableBiomes = new ArrayList();
        final PaintingKind[] values;
        for (int length = (values = PaintingKind.values()).length, i = 0; i < length; ++i) {
            final PaintingKind currentBiome = values[i];
            this.currentBiome = currentBiome;
            this.setDirection(direction);
            if (this.canSurvive()) {
                availableBiomes.add(currentBiome);
            }
        }
        if (!availableBiomes.isEmpty()) {
            this.currentBiome = (PaintingKind) availableBiomes.get(Random5.nextInt(availableBiomes.size()));
        }
        // The loop leaves the state of the last candidate applied, so the direction is set again
        // for the biome actually kept.
        this.setDirection(direction);
    }

    @Override
    public final int getHeight() {
        return this.currentBiome.width;
    }

    @Override
    public final void writeToNBT(final CompoundTag data) {
        data.setString(ConstantStrings.stringPool[145], this.currentBiome.name);
        super.writeToNBT(data);
    }

    public BiomeSelectorLayer(final World world) {
        super(world);
    }
    
    /**
     * The random pick runs first, and the first biome whose name matches overrides it. An unknown
     * name keeps the random pick. The direction is reapplied for whichever biome is final.
     */
    public BiomeSelectorLayer(final World world, final int x, final int y, final int z, final int direction, final String biomeName) {
        this(world, x, y, z, direction);
        final PaintingKind[] values;
        for (int length = (values = PaintingKind.values()).length, i = 0; i < length; ++i) {
            final PaintingKind currentBiome = values[i];
            if (currentBiome.name.equals(biomeName)) {
                this.currentBiome = currentBiome;
                break;
            }
        }
        this.setDirection(direction);
    }
}
