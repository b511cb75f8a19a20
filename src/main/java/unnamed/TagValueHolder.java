package unnamed;

public class TagValueHolder extends TileEntityBase
{
    private TagElement tag;
    private TagOwner owner;
    private TagSource source;
    public int value;
    private TagKey key;
    private TagEncoder encoder;
    private TagDecoder decoder;

    @Override
    public final void readFromNbt(CompoundTag par1NBTTagCompound)
    {
        super.readFromNbt(par1NBTTagCompound);
        // Must use the same key as writeToNbt, or the saved value will not load back.
        this.value = par1NBTTagCompound.getInt(ButtonStrings.strings[260]);
    }

    /**
     * Writes a tile entity to NBT.
     */
    @Override
    public final void writeToNbt(CompoundTag par1NBTTagCompound)
    {
        super.writeToNbt(par1NBTTagCompound);
        par1NBTTagCompound.setInt(ButtonStrings.strings[260], this.value);
    }
}
