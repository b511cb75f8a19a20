package unnamed;

/**
 * The kinds that a ToolSetProvider stack selects by its metadata, each with its damage, weight,
 * label and icons. The code names only POISONOUS and gives none of its values, so they stay at
 * zero and null until the icons are registered.
 */
public enum ToolType {
    POISONOUS;

    public int metadata = ordinal();
    public int damage;
    public int filteredDamage;
    public float weight;
    public float filteredWeight;
    public boolean visible;
    public String damageLabel;
    public ShaderParams params;
    public ShaderParams filteredParams;

    /**
     * The type with the given metadata; an unknown value gives the first type.
     */
    public static ToolType fromIndex(int metadata) {
        for (ToolType type : values()) {
            if (type.metadata == metadata) {
                return type;
            }
        }
        return values()[0];
    }

    public static ToolType fromStack(ItemStack stack) {
        return fromIndex(stack.damage);
    }
}
