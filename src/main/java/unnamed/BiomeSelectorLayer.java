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
    public final void onEntityHit( final Entity par1Entity2 ) {
        if ( (!(par1Entity2 instanceof AbstractLivingEntity)) || !((AbstractLivingEntity)par1Entity2).abilities.creativeMode ) {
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
     * and direction par5 are applied, then picks one at random. If none pass, currentBiome stays
     * the last kind.
     */
    public BiomeSelectorLayer(final World par1World, final int par2, final int par3, final int par4, final int par5) {
        super(par1World, par2, par3, par4, par5);
        final ArrayList availableBiomes = new ArrayList();
        final PaintingKind[] values;
        for (int length = (values = PaintingKind.values()).length, i = 0; i < length; ++i) {
            final PaintingKind currentBiome = values[i];
            this.currentBiome = currentBiome;
            this.setDirection(par5);
            if (this.canSurvive()) {
                availableBiomes.add(currentBiome);
            }
        }
        if (!availableBiomes.isEmpty()) {
            this.currentBiome = (PaintingKind) availableBiomes.get(Random5.nextInt(availableBiomes.size()));
        }
        // The loop leaves the state of the last candidate applied, so the direction is set again
        // for the biome actually kept.
        this.setDirection(par5);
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

    public BiomeSelectorLayer(final World par1World) {
        super(par1World);
    }
    
    /**
     * The random pick runs first, and the first biome whose name matches overrides it. An unknown
     * name keeps the random pick. The direction is reapplied for whichever biome is final.
     */
    public BiomeSelectorLayer(final World par1World, final int par2, final int par3, final int par4, final int par5, final String biomeName) {
        this(par1World, par2, par3, par4, par5);
        final PaintingKind[] values;
        for (int length = (values = PaintingKind.values()).length, i = 0; i < length; ++i) {
            final PaintingKind currentBiome = values[i];
            if (currentBiome.name.equals(biomeName)) {
                this.currentBiome = currentBiome;
                break;
            }
        }
        this.setDirection(par5);
    }
}
