/*
 * A named statistic that formats its values and renders its name as chat text. The constructor
 * creates a WrappedSettings node for the entry and puts it in Category.nodes under the node's
 * name. register() adds the entry to a shared list and a by-name map, and rejects a name already
 * present. Equality and hashing use only registryName.
 */
package unnamed;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public class RegistryEntry3 {
    public Class targetClass;
    private Formatter backing;
    public Category node;
    // the node, under the name that the player's stat update looks objectives up by
    public Category criteria;
    private RuntimeInfo extraData;
    public boolean marked;
    public static Formatter rootType;
    private static Formatter defaultScope;
    public static Formatter listType;
    public static Formatter mapType;
    private static NumberFormat integerFormat;
    private static DecimalFormat decimalFormat;
    private RenderState3 ownerBranch;
    public String registryName;
    private TagCollection parent;

    /**
     * Uses the formatter given at construction; the two-argument constructor supplies
     * defaultScope, a NumberFormatter.
     */
    public final String describe(final int i) {
        return this.backing.format(i);
    }

    // the value text, under the names that the statistics lists call
    public final String format(final int i) {
        return this.describe(i);
    }

    public final String getLabel(final int i) {
        return this.describe(i);
    }

    public RegistryEntry3 setTargetClass(final Class class1) {
        this.targetClass = class1;
        return this;
    }

    /**
     * Returns false in this class; subclasses may override it.
     */
    public boolean isRequired() {
        return false;
    }

    public RegistryEntry3 register() {
        // The name is checked before either collection is changed, so a duplicate leaves both
        // untouched. The exception message shows the existing entry's parent text, the new entry's
        // parent text and the name.
        if (ReferenceIndex.entriesByName.containsKey(this.registryName)) {
            throw new RuntimeException(StringTable8.strings[469] + ((RegistryEntry3) ReferenceIndex.entriesByName.get(this.registryName)).parent + StringTable8.strings[470] + this.parent + StringTable8.strings[471] + this.registryName);
        }
        ReferenceIndex.sharedEntries.add(this);
        ReferenceIndex.entriesByName.put(this.registryName, this);
        return this;
    }

    public RegistryEntry3(final String registryName, final TagCollection parent) {
        this(registryName, parent, RegistryEntry3.defaultScope);
    }

    public RegistryEntry3(final String registryName, final TagCollection parent, final Formatter format) {
        this.registryName = registryName;
        this.parent = parent;
        this.backing = format;
        // criteria starts as the same object as node.
        this.node = new WrappedSettings(this);
        this.criteria = this.node;
        Category.nodes.put(this.node.getName(), this.node);
    }

    @Override
    public String toString() {
        return StringTable8.strings[472] + this.registryName + StringTable8.strings[473] + this.parent + StringTable8.strings[474] + this.marked + StringTable8.strings[475] + this.backing + StringTable8.strings[476] + this.node + '}';
    }

    public TagCollection createChild() {
        final TagCollection nbtTagCompound;
        (nbtTagCompound = this.parent.copy()).getType().append(ChatColor.RESET);
        nbtTagCompound.getType().append(new KeyValuePair(TypeHolder.type, new NamedTag(this.registryName)));
        return nbtTagCompound;
    }

    /**
     * The entry's name as chat text, under the name that the kinds with their own colour override.
     */
    public TagCollection getDisplayName() {
        return this.createChild();
    }

    public static NumberFormat getIntegerFormat() {
        return RegistryEntry3.integerFormat;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // Requires the exact same class, so a subclass instance with the same name is not equal;
        // this agrees with hashCode, which also depends only on the name.
        if (o != null && this.getClass() == o.getClass()) {
            final RegistryEntry3 i = (RegistryEntry3)o;
            return this.registryName.equals(i.registryName);
        }
        return false;
    }

    /**
     * Returns this so the call can be chained; marked is shown by toString.
     */
    public RegistryEntry3 setMarked() {
        this.marked = true;
        return this;
    }

    public RegistryEntry3 build() {
        return this.setMarked();
    }

    public static DecimalFormat getDecimalFormat() {
        return RegistryEntry3.decimalFormat;
    }

    public final TagCollection createChildCopy() {
        final TagCollection nbtTagCompound = this.createChild();
        final TagCollection nbtTagCompound2;
        (nbtTagCompound2 = new NamedTag(LiteralStrings.strings[136]).append(nbtTagCompound).append(LiteralStrings.strings[826])).append(nbtTagCompound.getType());
        return nbtTagCompound2;
    }

    @Override
    public int hashCode() {
        return this.registryName.hashCode();
    }

    static {
        // Runs before any instance exists, so defaultScope is already set when the two-argument
        // constructor reads it.
        RegistryEntry3.defaultScope = new NumberFormatter();
        RegistryEntry3.integerFormat = NumberFormat.getIntegerInstance(Locale.US);
        RegistryEntry3.decimalFormat = new DecimalFormat(StringTable8.strings[477]);
        RegistryEntry3.listType = new DurationFormatter();
        RegistryEntry3.mapType = new PercentFormatter();
        RegistryEntry3.rootType = new DecimalFormatter();
    }

    // the award of this stat to a player, under the name that the mobs call
    public final void playEffect(AbstractLivingEntity player, int amount) {
        // Passes this entry and the amount straight to the player without checking the amount.
        player.addStat(this, amount);
    }
}
