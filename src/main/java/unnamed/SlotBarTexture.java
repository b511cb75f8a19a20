/*
 * A block type whose flammability (50), render type (1) and max stack (20) are fixed and ignore
 * meta. It is built with the given ids and the GuiRowToggle material, and gets its unlocalized
 * name from a string table.
 */
package unnamed;

public final class SlotBarTexture extends BlockType2
{
    private FlowingFluid fluid;
    private IdleAnimationUpdater atlas;
    private DecryptHandler sampler;
    private TargetSelector2 tileMap;
    private EnumIndexMap palette;

    @Override
    public final int getFlammability(int meta)
    {
	return 50;
    }

    @Override
    public final int getRenderType()
    {
	return 1;
    }

    @Override
    public final int getMaxStack(int meta)
    {
	return 20;
    }

    public SlotBarTexture(int id, int texId)
    {
	super(id, texId, GuiRowToggle.MATERIAL);
	unlocalizedName = StringTable7.strings[738];
    }
}
