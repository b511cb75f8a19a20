/*
 * Implements a block whose per-block state lives in a RedstoneWire4 tile created by
 * createTreeType. Clicking cycles the tile's stored power value. Rising redstone power or a
 * neighbor change triggers updateConnection. A received block event plays an instrument sound
 * whose name comes from the instrument index and whose pitch comes from the note, then emits an
 * effect whose first parameter is the scaled note.
 */
package unnamed;

public final class NoteBlock extends AbstractBlockFeature
{
    private ShaderParams icon;
    private RenderLayer renderLayer;

    @Override
    public final boolean onEventReceived(final World world, final int x, final int y, final int z, final int instrument, final int note) {
        // Each step of note is a semitone: note=0 gives 0.5, note=12 gives 1.0, note=24 gives 2.0.
        final float pitch = (float)Math.pow(2.0, (double)(note - 12) / 12.0);
        // Any instrument outside 1 to 4 keeps this default name.
        String instrumentName = StringTable4.strings[503];
        if (instrument == 1) {
            instrumentName = StringTable4.strings[504];
        }
        if (instrument == 2) {
            instrumentName = StringTable4.strings[505];
        }
        if (instrument == 3) {
            instrumentName = StringTable4.strings[506];
        }
        if (instrument == 4) {
            instrumentName = StringTable4.strings[507];
        }
        // The sound name is a fixed prefix plus the instrument name, played at the block center at
        // volume 3.0.
        world.playSoundAt(x + 0.5, y + 0.5, z + 0.5, String.valueOf(new StringBuilder().append(StringTable4.strings[508]).append(instrumentName)), 3.0f, pitch);
        // note/24 maps the 0 to 24 range onto 0.0 to 1.0.
        world.notifyListeners(StringConstants3.stringTable[723], x + 0.5, y + 1.2, z + 0.5, note / 24.0, 0.0, 0.0);
        return true;
    }

    @Override
    public final void onBlockAdded(final World world, final int x, final int y, final int z, final Block block) {
        final boolean powered = world.isBlockPowered(x, y, z);
        final RedstoneWire4 model = (RedstoneWire4)world.getTileSlice(x, y, z);
        // Only a change in power does anything, so repeated updates at the same power level are
        // ignored.
        if (model != null && model.powered != powered) {
            // updateConnection runs only on the rising edge; losing power just records the new
            // state.
            if (powered) {
                model.updateConnection(world, x, y, z);
            }
            model.powered = powered;
        }
    }

    @Override
    public final boolean onBlockActivated(final World world, final int x, final int y, final int z, final AbstractLivingEntity player, final int side, final float offsetX, final float offsetY, final float offsetZ) {
        // When disableSpawns is set, the click is reported as handled but the tile is left
        // unchanged.
        if (world.disableSpawns) {
            return true;
        }
        final RedstoneWire4 model = (RedstoneWire4)world.getTileSlice(x, y, z);
        if (model != null) {
            final RedstoneWire4 model2 = model;
            // Power cycles through 0 to 24: from 24, (24+1)%25 wraps back to 0.
            model.power = (byte)((model2.power + 1) % 25);
            model2.tick4();
            model.updateConnection(world, x, y, z);
        }
        return true;
    }

    @Override
    public final void onNeighborChange(final World world, final int x, final int y, final int z, final AbstractLivingEntity player) {
        if (world.disableSpawns) {
            return;
        }
        // A missing tile is skipped, so no cast result is dereferenced as null.
        final RedstoneWire4 model = (RedstoneWire4)world.getTileSlice(x, y, z);
        if (model != null) {
            model.updateConnection(world, x, y, z);
        }
    }

    @Override
    public final TileEntityBase createTreeType(final int index) {
        return new RedstoneWire4();
    }

    public NoteBlock() {
        // Uses the note-block material and sets the block category in the same step.
        super(Material3.NOTE_BLOCK_MATERIAL);
        this.blockType = BlockCategory.NOTE_BLOCK_CATEGORY;
    }
}
