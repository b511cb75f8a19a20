/*
 * Block whose meta keeps a variant in the low two bits and an axis in bits 2 and 3.
 * quantityDropped builds that meta from the side clicked. getStateFromFacing returns the default
 * state when the side lies on the stored axis and the meta state otherwise.
 */
package unnamed;

public abstract class DirectionalBlock extends Block {
    public ShaderParams defaultState;

    public DirectionalBlock(Material3 material) {
        super(material);
    }

    public ShaderParams stateFromMeta(int meta) {
        return this.defaultState;
    }

    public ShaderParams getDefaultState(int meta) {
        return this.defaultState;
    }

    @Override
    public final int getDroppedMeta(int meta) {
        return meta & 3;
    }

    @Override
    public final int getKind() {
        return 31;
    }

    @Override
    public final int quantityDropped(World world, int x, int y, int z, int side, float fx, int fy) {
        int meta = fy & 3;
        // Sides 0 and 1 add 0, sides 2 and 3 add 8, and sides 4 and 5 add 4. For example, fy 6 on
        // side 3 gives 2 | 8 = 10.
        return meta | switch (side) {
            case 0 -> 0;
            case 1 -> 0;
            case 2 -> 8;
            case 3 -> 8;
            case 4 -> 4;
            case 5 -> 4;
            default -> 0;
        };
    }

    @Override
    public final ShaderParams getStateFromFacing(int side, int meta) {
        int facing = meta & 12;
        int index = meta & 3;
        // Facing 12 matches none of the three branches, so it always falls through to
        // stateFromMeta.
        if (facing == 0 && (side == 1 || side == 0)) {
            return this.getDefaultState(index);
        }
        if (facing == 4 && (side == 5 || side == 4)) {
            return this.getDefaultState(index);
        }
        if (facing == 8 && (side == 2 || side == 3)) {
            return this.getDefaultState(index);
        }
        return this.stateFromMeta(index);
    }

    @Override
    public final ItemStack createStack(int i) {
        return new ItemStack(Item.getItemFromBlock(this), 1, this.getDroppedMeta(i));
    }
}
