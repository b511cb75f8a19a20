/*
 * Keeps one int that is saved to and loaded from a tag under the same key, after the superclass
 * handles its own fields.
 */
package unnamed;

public class TagValueHolder extends TileEntityBase
{
    public int value;

    @Override
    public final void readFromNbt(CompoundTag tag)
    {
        super.readFromNbt(tag);
        this.value = tag.getInt(StringTable7.strings[260]);
    }

    /**
     * Writes a tile entity to NBT.
     */
    @Override
    public final void writeToNbt(CompoundTag tag)
    {
        super.writeToNbt(tag);
        tag.setInt(StringTable7.strings[260], this.value);
    }
}
