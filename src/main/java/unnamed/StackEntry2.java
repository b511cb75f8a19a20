/*
 * A mutable stack record of a Block, a count and a damage value; toString builds its compact text
 * form.
 */
package unnamed;

public final class StackEntry2
{
    public Block item;
    public int meta;
    public int damage;
    public int count = 1;
    public AbstractBlockFeature kind;
    private BiomeEdgeLayer extraTag;
    private Packet shellTag;
    private StatusWindow stackTag;

    public StackEntry2(int stackSize, Block Block) {
        this.count = stackSize;
        this.item = Block;
    }

    /**
     * The third argument is stored in damage, which toString appends.
     */
    public StackEntry2(int stackSize, Block Block, int meta) {
        this(stackSize, Block);
        this.damage = meta;
    }

    /**
     * Starts from the block id and puts count and a separator in front when count exceeds 1. It
     * appends a separator and damage when damage is positive.
     */
    @Override public final String toString() {
        String s = Integer.toString(Block.getIdFromBlock(this.item));
        if (this.count > 1) {
            s = this.count + LiteralStrings.strings[468] + s;
        }
        if (this.damage > 0) {
            s += LiteralStrings.strings[90] + this.damage;
        }
        return s;
    }
}
