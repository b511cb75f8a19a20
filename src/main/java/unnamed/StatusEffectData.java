/*
 * A mutable settings record filled from a StateRecord2 or from direct arguments; the five-argument
 * constructor sets duration, effectType, showParticles, stackable and mode, and every other field
 * keeps its initial value.
 */
package unnamed;

public class StatusEffectData {
    /**
     * Declared before options, whose initialiser copies this value, so both start equal.
     */
    public String translationKey = LiteralStrings.strings[139];
    public long duration;
    public GameType effectType;
    public NamedEnumRegistry mode;
    public boolean showParticles;
    public boolean stackable;
    public boolean ambient;
    public boolean hidden;
    // The text under the name the server reads it by; the create-world screen sets both.
    public String options = this.translationKey;
    public boolean visible;
    public boolean bonusChest;
    public boolean enabled;

    public StatusEffectData(StateRecord2 record)
    {
        // Maps timestamp, source, compressed, locked and mode onto duration, effectType,
        // showParticles, stackable and mode, in that order.
        this(record.getTimestamp(), record.getSource(), record.isCompressed(), record.isLocked(), record.getMode());
    }

    public StatusEffectData(long duration, GameType effectType, boolean showParticles, boolean stackable, NamedEnumRegistry mode)
    {
        this.duration = duration;
        this.effectType = effectType;
        this.showParticles = showParticles;
        this.stackable = stackable;
        this.mode = mode;
    }

    /**
     * Forwards directly to GameType.getByID.
     */
    public static GameType fromId(int id)
    {
        return GameType.getByID(id);
    }
}
