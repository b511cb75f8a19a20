/*
 * Holds one status effect: registry id, duration, amplifier and display flags, built directly or
 * read from NBT. toString and getEffectName look the name up in StatusEffect.registry by potionId,
 * so they need a registered id. hashCode uses only the id, which keeps it consistent with equals,
 * since equal effects always share an id.
 */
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
     * Copies only id, duration and amplifier; all boolean flags of the copy stay false.
     */
    public PotionEffect(final PotionEffect other) {
        this.potionId = other.potionId;
        this.duration = other.duration;
        this.amplifier = other.amplifier;
    }
    
    public PotionEffect(final int potionId, final int duration, final int amplifier, final boolean ambient) {
        this.potionId = potionId;
        this.duration = duration;
        this.amplifier = amplifier;
        this.ambient = ambient;
    }
    
    public PotionEffect(final int potionId, final int duration, final int amplifier) {
        this(potionId, duration, amplifier, false);
    }
    
    public PotionEffect(final int potionId, final int duration) {
        this(potionId, duration, 0);
    }
    
    @Override
    public boolean equals(final Object obj) {
        if (!(obj instanceof PotionEffect)) {
            return false;
        }
        final PotionEffect other = (PotionEffect)obj;
        // showIcon and permanent are left out, so effects differing only in those are equal.
        return this.potionId == other.potionId && this.amplifier == other.amplifier && this.duration == other.duration && this.showParticles == other.showParticles && this.ambient == other.ambient;
    }
    
    @Override
    public int hashCode() {
        return this.potionId;
    }
    
    public static PotionEffect readFromNbt(final CompoundTag tag) {
        // Read as a byte, so the id range is -128 to 127; negative ids, out-of-range ids and empty
        // registry slots all yield null.
        final byte id = tag.getByte(LiteralStrings.strings[797]);
        if (id < 0 || id >= StatusEffect.registry.length || StatusEffect.registry[id] == null) {
            return null;
        }
        // Amplifier and duration are taken without checks, and the byte amplifier may come out
        // negative.
        final byte amplifier = tag.getByte(LangStrings.strings[76]);
        final int duration = tag.getInt(LangStrings.strings[71]);
        final boolean ambient = tag.getBoolean(StringConstants3.stringTable[776]);
        return new PotionEffect(id, duration, amplifier, ambient);
    }
    
    public int getAmplifier() {
        return this.amplifier;
    }

    /**
     * Alias of getAmplifier, as is getValue.
     */
    public int amplifier() {
        return this.getAmplifier();
    }

    public int getValue() {
        return this.getAmplifier();
    }
    
    @Override
    public String toString() {
        String text = "";
        // The displayed level is amplifier + 1, so amplifier 2 shows 3, and amplifier 0 or below
        // shows no level.
        if (this.getAmplifier() > 0) {
            text = this.getEffectName() + StringConstants3.stringTable[773] + (this.getAmplifier() + 1) + StringConstants3.stringTable[774] + this.getDuration();
        }
        else {
            text = this.getEffectName() + StringConstants3.stringTable[774] + this.getDuration();
        }
        if (this.showParticles) {
            text += StringConstants3.stringTable[775];
        }
        final StatusEffect effect = StatusEffect.registry[this.potionId];
        return text;
    }
    
    public final String getEffectName() {
        return StatusEffect.registry[this.potionId].name;
    }
}
