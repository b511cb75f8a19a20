/*
 * Presents a ClimbingPlantBlock as an indexed item, choosing colour and icon by the kind that
 * ClimbingPlantBlock.kindOf derives from the damage or metadata value.
 */
package unnamed;

public final class ContainerBlock extends IndexedTextComponent {
    public ContainerBlock(Block block, ClimbingPlantBlock parser, String[] names)
    {
        super(block, parser, names);
    }

    @Override
    public final int getItemColor(ItemStack stack, int pass)
    {
        int kind = ClimbingPlantBlock.kindOf(stack.damage);
        // Kinds 2 and 3 get a fixed ColorLookup colour; every other kind uses the inherited
        // colour.
        return kind != 2 && kind != 3 ? super.getItemColor(stack, pass) : ColorLookup.lookup(0.5D, 1.0D);
    }

    @Override
    public final ShaderParams getIcon(int metadata)
    {
        int i = ClimbingPlantBlock.kindOf(metadata);
        // Kind 0 takes the first end icon; other kinds ask the block, passing true and the
        // metadata.
        return i == 0 ? ((ClimbingPlantBlock)this.component).endIcons[0] : ((ClimbingPlantBlock)this.component).getIcon(true, metadata);
    }
}
