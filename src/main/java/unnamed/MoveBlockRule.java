package unnamed;

public final class MoveBlockRule
        extends Item {
    private EncryptionResponse cachedPath;
    private SessionInfo cachedBlockPos;

    /**
     * Attempts to place the item on the side of the block that was clicked.
     */
    @Override
    public final boolean canPlaceAt(ItemStack stack, AbstractLivingEntity entity, World world, int i, int j, int k, int face, float f, float f1, float f2) {
        // When the world has disableSpawns set, this reports success without placing fire or
        // touching the stack.
        if (world.disableSpawns) {
            return true;
        }
        // move to the neighbouring position on the clicked face
        if (face == 0) {
            --j;
        }
        if (face == 1) {
            ++j;
        }
        if (face == 2) {
            --k;
        }
        if (face == 3) {
            ++k;
        }
        if (face == 4) {
            --i;
        }
        if (face == 5) {
            ++i;
        }
        // The offset position is final here, so the chunk check and the fire placement both use
        // the neighbouring block.
        if (!entity.isChunkLoaded(stack)) {
            return false;
        }
        if ((world.sampleTile(i, j, k)).material == Material3.AIR) {
            // Pitch is random in the range 0.8 to 1.2.
            world.playSoundAt((double) i + 0.5, (double) j + 0.5, (double) k + 0.5, StringTable10.strings[524], 1.0f, random.nextFloat() * 0.4f + 0.8f);
            world.sampleIndex(i, j, k, Blocks.FIRE);
        }
        // Flying entities keep the stack's count unchanged.
        if (!entity.abilities.flying) {
            --stack.stackSize;
        }
        return true;
    }

    public MoveBlockRule() {
        this.itemProperties = GameObjectType.pickaxe;
    }
}
