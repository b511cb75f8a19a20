package unnamed;

public class TagValueHolder extends TileEntityBase
{
    public int value;

    @Override
    public final void readFromNbt(CompoundTag par1NBTTagCompound)
    {
        super.readFromNbt(par1NBTTagCompound);
        // Must use the same key as writeToNbt, or the saved value will not load back.
        this.value = par1NBTTagCompound.getInt(StringTable7.strings[260]);
    }

    /**
     * Writes a tile entity to NBT.
     */
    @Override
    public final void writeToNbt(CompoundTag par1NBTTagCompound)
    {
        super.writeToNbt(par1NBTTagCompound);
        par1NBTTagCompound.setInt(StringTable7.strings[260], this.value);
    }
}
