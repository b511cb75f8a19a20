package unnamed;

public class PotionEffect
{
    public int potionId;
    public int duration;
    public boolean showParticles;
    public int amplifier;
    private ModelPartLoader loader;
    public boolean showIcon;
    public boolean ambient;
    // whether the effect never runs out, which the effect list may hide
    public boolean permanent;
    private IntArrayTag intArrayTag;
    private TreeFeature3 feature;
    
    public int getDuration() {
        return this.duration;
    }
    
    /**
     * Copies only id, duration and amplifier; the flags keep their defaults.
     */
    public PotionEffect(final PotionEffect par1PotionEffect) {
        this.potionId = par1PotionEffect.potionId;
        this.duration = par1PotionEffect.duration;
        this.amplifier = par1PotionEffect.amplifier;
    }
    
    public PotionEffect(final int par1, final int par2, final int par3, final boolean par4) {
        this.potionId = par1;
        this.duration = par2;
        this.amplifier = par3;
        this.ambient = par4;
    }
    
    public PotionEffect(final int par1, final int par2, final int par3) {
        this(par1, par2, par3, false);
    }
    
    public PotionEffect(final int par1, final int par2) {
        this(par1, par2, 0);
    }
    
    /**
     * Equal effects must match on id, amplifier, duration and both flags.
     */
    @Override
    public boolean equals(final Object par1Obj) {
        if (!(par1Obj instanceof PotionEffect)) {
            return false;
        }
        final PotionEffect var2 = (PotionEffect)par1Obj;
        return this.potionId == var2.potionId && this.amplifier == var2.amplifier && this.duration == var2.duration && this.showParticles == var2.showParticles && this.ambient == var2.ambient;
    }
    
    /**
     * Only potionId is hashed, which stays consistent with equals since equal effects share an id.
     */
    @Override
    public int hashCode() {
        return this.potionId;
    }
    
    /**
     * Returns null when the stored id is negative, past the registry or names an empty registry
     * slot, so callers must check.
     */
    public static PotionEffect readFromNbt(final CompoundTag par0NBTTagCompound) {
        final byte var1 = par0NBTTagCompound.getByte(LiteralStrings.strings[797]);
        if (var1 < 0 || var1 >= StatusEffect.registry.length || StatusEffect.registry[var1] == null) {
            return null;
        }
        // The amplifier is stored as a byte and the duration as an int.
        final byte var2 = par0NBTTagCompound.getByte(LangStrings.strings[76]);
        final int var3 = par0NBTTagCompound.getInt(LangStrings.strings[71]);
        final boolean var4 = par0NBTTagCompound.getBoolean(StringConstants3.stringTable[776]);
        return new PotionEffect(var1, var3, var2, var4);
    }
    
    public int getAmplifier() {
        return this.amplifier;
    }

    public int amplifier() {
        return this.getAmplifier();
    }

    public int getValue() {
        return this.getAmplifier();
    }
    
    @Override
    public String toString() {
        String var1 = "";
        // The amplifier is shown one-based, so amplifier 1 prints as 2; amplifier 0 prints no
        // level at all.
        if (this.getAmplifier() > 0) {
            var1 = this.getEffectName() + StringConstants3.stringTable[773] + (this.getAmplifier() + 1) + StringConstants3.stringTable[774] + this.getDuration();
        }
        else {
            var1 = this.getEffectName() + StringConstants3.stringTable[774] + this.getDuration();
        }
        if (this.showParticles) {
            var1 += StringConstants3.stringTable[775];
        }
        final StatusEffect var2 = StatusEffect.registry[this.potionId];
        return var1;
    }
    
    public final String getEffectName() {
        final StatusEffect var2 = StatusEffect.registry[this.potionId];
        return var2.name;
    }
}
