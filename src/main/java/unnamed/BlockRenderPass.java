package unnamed;

public class BlockRenderPass extends Item {
    private EncryptHandler handler;
    private FlagHolder enabledFlag;

    /**
     * Always returns null, so callers must handle a null result.
     */
    public Packet createPass(ItemStack stack, AbstractWorld world, PlayerEntity player) {
        return null;
    }

    @Override
    public final boolean isFull3D() {
        return true;
    }
}
