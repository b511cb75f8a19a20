/*
 * A slab block whose low three metadata bits pick one of eight variants. It lists seven of those
 * variants as subtypes and registers two icons of its own. getStateAt returns those two icons only
 * for variant 0 and borrows every other variant's icon from another block. getSideName and
 * getItemDrop give the variant's name and the dropped item. registerIcons must run before
 * getStateAt can return this block's own icons.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public final class MetadataItem extends SlabBlock
{
    private static String[] variantNames;
    private ShaderParams lowerVariantPart;
    private BlockVariant blockVariant;
    private ItemRenderEngine renderEngine;
    
    @Override
    public final void addSubtypes(final Item item, final List list) {
        // No subtypes are listed for the item found under ResourceTable.FLAG_ONE. Otherwise
        // metadata 0 to 7 is added except 2, giving seven stacks of one.
        if (item != Item.getItem(ResourceTable.FLAG_ONE)) {
            for (int i = 0; i <= 7; ++i) {
                if (i != 2) {
                    list.add(new ItemStack(item, 1, i));
                }
            }
        }
    }
    
    @Override
    public final void registerIcons(final IconRegister iconRegister) {
        // Variant 0 uses this icon on sides 0 and 1 and lowerVariantPart on every other side.
        this.primaryStack = iconRegister.getIcon(StringTable4.strings[140]);
        this.lowerVariantPart = iconRegister.getIcon(StringConstants2.strings[147]);
    }
    
    @Override
    public final ItemStack getSubItem(final int n) {
        // Masking with 7 keeps only the variant bits, so metadata 13 gives a stack of two with
        // damage 5.
        return new ItemStack(Item.getItem(ResourceTable.DEFAULT_DROP), 2, n & 0x7);
    }
    
    @Override
    public final String getSideName(int n) {
        // An index below 0 or past the eighth name falls back to name 0, so both -1 and 8 resolve
        // to the first variant's name.
        if (n < 0 || n >= MetadataItem.variantNames.length) {
            n = 0;
        }
        return super.getUnlocalizedName() + LiteralStrings.strings[24] + MetadataItem.variantNames[n];
    }
    
    public MetadataItem(final boolean b) {
        super(b, Material3.DEFAULT);
        this.blockPathway = GameObjectType.DEFAULT_CHUNK;
    }
    
    @Override
    public final ShaderParams getStateAt(int stateByIndex, final int n) {
        // the low three bits select the variant
        final int n2 = n & 0x7;
        // With isSolidState set and bit 0x8 present, every side is treated as side 1, so all faces
        // show the same icon.
        if (this.isSolidState && (n & 0x8) != 0x0) {
            stateByIndex = 1;
        }
        if (n2 == 0) {
            if (stateByIndex == 1 || stateByIndex == 0) {
                return this.primaryStack;
            }
            return this.lowerVariantPart;
        }
        else {
            if (n2 == 1) {
                // Variants 1 to 7 show another block's metadata-0 icon for the same side, except
                // variant 6.
                return ResourceTable.blockA.getStateAt(stateByIndex, 0);
            }
            if (n2 == 2) {
                return ResourceTable.blockB.getStateAt(stateByIndex, 0);
            }
            if (n2 == 3) {
                return ResourceTable.blockC.getStateAt(stateByIndex, 0);
            }
            if (n2 == 4) {
                return ResourceTable.blockD.getStateAt(stateByIndex, 0);
            }
            if (n2 == 5) {
                return ResourceTable.blockE.getStateAt(stateByIndex, 0);
            }
            if (n2 == 6) {
                // Variant 6 always asks for side 1, so all its faces match whatever side is
                // passed.
                return ResourceTable.blockF.getStateAt(1, 0);
            }
            if (n2 == 7) {
                return ResourceTable.blockG.getStateAt(stateByIndex, 0);
            }
            return this.primaryStack;
        }
    }
    
    @Override
    public final Item getItemDrop(final int n, final Random random, final int n2) {
        // The metadata, the Random and the third argument are ignored, so every variant drops the
        // same item.
        return Item.getItem(ResourceTable.DEFAULT_DROP);
    }
    
    static {
        // Eight names, one for each value of the three variant bits, indexed the same way as
        // getStateAt.
        MetadataItem.variantNames = new String[] { StringTable10.strings[578], StringTable10.strings[587], StringTable10.strings[803], StringTable6.strings[285], StringTable10.strings[829], StringConstants2.strings[148], StringTable10.strings[874], StringConstants.strings[723] };
    }
}
