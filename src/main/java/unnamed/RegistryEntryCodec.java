/*
 * Block with three variants, values 0 to 2, each listed as an ItemStack and dropped as the same
 * value. Icons are registered from the unlocalized name plus suffixes, and getChild picks among
 * them from its two arguments.
 */
package unnamed;

import java.util.List;

public final class RegistryEntryCodec extends Block
{
    public static String[] SUPPORTED_NAMES;
    private static String[] fieldNames;
    private ShaderParams[] params;
    private TickingAction action;
    private ShaderParams labelParam;
    private ShaderParams defaultParam;
    
    public RegistryEntryCodec() {
        super(Material3.DEFAULT);
        this.blockPathway = GameObjectType.DEFAULT;
    }
    
    @Override
    public final void registerIcons(final IconRegister registry) {
        // One icon per fieldNames entry, three in all, indexed by the variant value n in getChild.
        this.params = new ShaderParams[RegistryEntryCodec.fieldNames.length];
        for (int i = 0; i < this.params.length; ++i) {
            this.params[i] = registry.registerIcon(this.getUnlocalizedName() + LiteralStrings.strings[85] + RegistryEntryCodec.fieldNames[i]);
        }
        this.labelParam = registry.registerIcon(this.getUnlocalizedName() + LangStrings.strings[59]);
        this.defaultParam = registry.registerIcon(this.getUnlocalizedName() + StringConstants3.stringTable[689]);
    }
    
    @Override
    public final ShaderParams getChild(final int i, int n) {
        // For example i=1 always gives labelParam, and i=0 gives it for n=1 or n=2; i=0 with any
        // other n falls through to defaultParam.
        if (i == 1 || (i == 0 && (n == 1 || n == 2))) {
            return this.labelParam;
        }
        if (i != 0) {
            // out-of-range variants fall back to the first entry
            if (n < 0 || n >= this.params.length) {
                // For example i=3 with n=5 is past the three entries, so params[0] is returned.
                n = 0;
            }
            return this.params[n];
        }
        return this.defaultParam;
    }
    
    @Override
    public final void registerSubtypes(final Item i, final List list) {
        list.add(new ItemStack(i, 1, 0));
        list.add(new ItemStack(i, 1, 1));
        list.add(new ItemStack(i, 1, 2));
    }
    
    @Override
    public final int damageDropped(final int n) {
        // The input value comes back unchanged, so variant n drops as value n.
        return n;
    }
    
    static {
        RegistryEntryCodec.SUPPORTED_NAMES = new String[] { LiteralStrings.strings[802], LiteralStrings.strings[805], StringTable8.strings[363] };
        RegistryEntryCodec.fieldNames = new String[] { StringConstants3.stringTable[481], LiteralStrings.strings[806], StringTable8.strings[363] };
    }
}
