package unnamed;

public final class NoteBlock extends AbstractBlockFeature
{
    private ShaderParams icon;
    private RenderLayer renderLayer;

    @Override
    public final boolean onEventReceived(final World world, final int i, final int j, final int k, final int nx, final int n) {
        // Each step of n is a semitone: n=0 gives 0.5, n=12 gives 1.0, n=24 gives 2.0.
        final float f2 = (float)Math.pow(2.0, (double)(n - 12) / 12.0);
        // Any nx outside 1 to 4 keeps this default name.
        String nname = StringTable4.strings[503];
        if (nx == 1) {
            nname = StringTable4.strings[504];
        }
        if (nx == 2) {
            nname = StringTable4.strings[505];
        }
        if (nx == 3) {
            nname = StringTable4.strings[506];
        }
        if (nx == 4) {
            nname = StringTable4.strings[507];
        }
        world.playSoundAt(i + 0.5, j + 0.5, k + 0.5, String.valueOf(new StringBuilder().append(StringTable4.strings[508]).append(nname)), 3.0f, f2);
        // n/24 maps the 0 to 24 range onto 0.0 to 1.0.
        world.notifyListeners(StringConstants3.stringTable[723], i + 0.5, j + 1.2, k + 0.5, n / 24.0, 0.0, 0.0);
        return true;
    }

    @Override
    public final void onBlockAdded(final World world, final int i, final int j, final int k, final Block block) {
        final boolean flag = world.isBlockPowered(i, j, k);
        final RedstoneWire4 model = (RedstoneWire4)world.getTileSlice(i, j, k);
        // Acts only when the power state changes, and only the rising edge triggers
        // updateConnection.
        if (model != null && model.powered != flag) {
            if (flag) {
                model.updateConnection(world, i, j, k);
            }
            model.powered = flag;
        }
    }

    @Override
    public final boolean onBlockActivated(final World world, final int i, final int j, final int k, final AbstractLivingEntity player, final int l, final float offsetX, final float offsetY, final float offsetZ) {
        // With disableSpawns set, the click is reported handled without touching the entity.
        if (world.disableSpawns) {
            return true;
        }
        final RedstoneWire4 model = (RedstoneWire4)world.getTileSlice(i, j, k);
        if (model != null) {
            final RedstoneWire4 model2 = model;
            // Cycles 0 to 24, so 24 wraps back to 0.
            model.power = (byte)((model2.power + 1) % 25);
            model2.tick4();
            model.updateConnection(world, i, j, k);
        }
        return true;
    }

    @Override
    public final void onNeighborChange(final World world, final int x, final int y, final int z, final AbstractLivingEntity l) {
        if (world.disableSpawns) {
            return;
        }
        final RedstoneWire4 model = (RedstoneWire4)world.getTileSlice(x, y, z);
        if (model != null) {
            model.updateConnection(world, x, y, z);
        }
    }

    @Override
    public final TileEntityBase createTreeType(final int i) {
        return new RedstoneWire4();
    }

    public NoteBlock() {
        super(Material3.NOTE_BLOCK_MATERIAL);
        this.blockType = BlockCategory.NOTE_BLOCK_CATEGORY;
    }
}
