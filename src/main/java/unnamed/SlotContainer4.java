/*
 * Rock block whose face icons depend on side. Side 1 gets leftSlot, side 0 borrows the bottom
 * block's icon, sides 2 and 4 get upperSlot, and every other side gets transform. readFields fills
 * those three icons, so it must run before getItem returns anything but null.
 */
package unnamed;

public final class SlotContainer4 extends Block {

    private ShaderParams upperSlot;
    private ShaderParams leftSlot;
    private ShaderParams transform;
    private SlotLayout lowerSlot;
    private SlotEntry slot;
    
    public SlotContainer4()
    {
        super(Material3.ROCK);
        blockPathway = GameObjectType.BLOCK_REGISTRY;
    }
    
    @Override
    public final ShaderParams getItem(int side, int meta){
        if(side == 1)
            return leftSlot;
        else if(side == 0)
            return Blocks.BOTTOM_BLOCK.getItem(side, 0);
        else if(side == 2 || side ==4)
            return upperSlot;
        return transform;
   }

    @Override
    public final boolean onBlockActivated(World world_in, int x_in, int y_in, int z_in, Entity play_in, int side, float hitX, float hitY, float hitZ)
    {
        // Both branches return true, so the activation counts as handled either way; only the
        // entity notification is skipped.
        if (world_in.disableSpawns)
        {
            return true;
        }
        else
        {
            play_in.onBlockChange(x_in, y_in, z_in);
            return true;
        }
    }

    @Override
    public final void readFields(IconRegister reg){
        transform = reg.registerIcon(getYOffset() + LangStrings.strings[58]);
        leftSlot = reg.registerIcon(getYOffset() + LangStrings.strings[59]);
        upperSlot = reg.registerIcon(getYOffset() + StringTable7.strings[671]);
    }
    
}
