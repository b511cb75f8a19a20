/*
 * Item subclass whose createPass returns null and which reports itself as both a map and full 3D.
 */
package unnamed;

public class BlockRenderPass extends Item {

    public Packet createPass(ItemStack stack, World world, AbstractLivingEntity player) {
        return null;
    }

    @Override
    public final boolean isMap() {
        return true;
    }

    @Override
    public final boolean isFull3D() {
        return true;
    }
}
