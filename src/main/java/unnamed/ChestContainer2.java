/*
 * Block type that takes its unlocalized name from a string table and overrides render type, stack
 * limit and flammability.
 */
package unnamed;

public final class ChestContainer2 extends BlockType2
{
    private DateFormatStub upperInventory;
    private LimitedStringTag lowerInventory;
    private KeyedValueLookup craftingGrid;
    private GradientButton playerSlots;

    public ChestContainer2(int pId, int pSlots, GuiRowToggle pWidth)
    {
        super(pId, pSlots, pWidth);
        String stringCow = StringTable7.strings[314];
        ChestContainer2 chest = this;
        unlocalizedName = stringCow;
    }

    @Override
    public final int getRenderType()
    {
        return 3;
    }

    @Override
    public final int getMaxStack(int pMetaDamage)
    {
        // The limit grows by 9 per metadata step: meta 1 gives 15, meta 3 gives 15 + 2 * 9 = 33.
        return 15 + (pMetaDamage - 1) * 9;
    }

    @Override
    public final int getFlammability(int pMetaDamage)
    {
        return super.getMaxStack(pMetaDamage) + 50;
    }
}
