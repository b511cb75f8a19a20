/*
 * Holds a line of text with a transparency flag and a public index, and offers a static routine
 * that sets two light entries and then scans the loaded world around the player. getName and
 * isEnabled are aliases that return the same values as getText and isTransparent.
 */
package unnamed;

public class ChatLine {
    private RotatingSegmentModel model;
    public int index;
    private boolean transparent;
    private String text;
    private ProtocolMapping mapping;
    private ScheduledAction action;
    private UuidIntPair uuidPair;
    private SafeDescriber describer;
    private PatternToken token;

    public ChatLine() {
    }

    /**
     * Either argument may be null, and each part is skipped when its argument is null; the first
     * part stores 1 in compact mode and 3 otherwise into two ResourceTable entries through
     * FieldSetter.
     */
    public static void relightAround(GameSettings2 settings, World blockAccess) {
        if (settings != null) {
            int light = 3;
            if (settings.compactMode) {
                light = 1;
            }
            FieldSetter.set(ResourceTable.primaryEntry, light);
            FieldSetter.set(ResourceTable.secondaryEntry, light);
        }
        if (blockAccess != null) {
            World sameAccess = blockAccess;
            World world;
            Entity entity;
            // Both the wrapped world and a client player are needed; without either, neither the
            // scan nor the message happens.
            if ((world = blockAccess.world) != null
                    && (entity = GameClient.getInstance().player) != null) {
                // The cast applies before the division, which truncates toward zero: posX = -20.5
                // gives -20 / 16 = -1, and posX = 40 gives 2.
                int chunkX = (int) entity.posX / 16;
                int chunkZ = (int) entity.posZ / 16;
                // The end bounds are exclusive, so the scan covers 1024 by 1024 chunk positions,
                // from chunkX - 512 to chunkX + 511.
                int xStart = chunkX - 512;
                int xEnd = chunkX + 512;
                int zStart = chunkZ - 512;
                int zEnd = chunkZ + 512;
                int lightCount = 0;
                // scan the loaded chunks within 512 chunks of the player
                for (int chunkXPos = xStart; chunkXPos < xEnd; ++chunkXPos) {
                    for (int chunkZPos = zStart; chunkZPos < zEnd; ++chunkZPos) {
                        WorldChunk chunk;
                        // Positions whose chunk doesn't exist, is null or is an EmptyWorld are
                        // skipped.
                        if (world.chunkExists(chunkXPos, chunkZPos)
                                && (chunk = world.getChunk(chunkXPos, chunkZPos)) != null
                                && !(chunk instanceof EmptyWorld)) {
                            // Shifting left by 4 multiplies by 16, so chunk 3 covers block columns
                            // 48 through 63.
                            int blockXStart = chunkXPos << 4;
                            int blockZStart = chunkZPos << 4;
                            int blockXEnd = blockXStart + 16;
                            int blockZEnd = blockZStart + 16;
                            for (int x = blockXStart; x < blockXEnd; ++x) {
                                for (int z = blockZStart; z < blockZEnd; ++z) {
                                    // Each column is read from y = 0 up to, but not including, its
                                    // height value; the first block of the target material
                                    // triggers updateColumn from that y to the height, and the
                                    // break makes sure each column is counted at most once.
                                    int yEnd = blockAccess.getHeightValue(x, z);
                                    for (int y = 0; y < yEnd; ++y) {
                                        Block block = blockAccess.getBlock(x, y, z);
                                        if (block.material == Material3.target) {
                                            blockAccess.updateColumn(x, z, y, yEnd);
                                            ++lightCount;
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // The count is of updated columns, not chunks, and the message is shown only when
                // at least one column was updated.
                if (lightCount > 0) {
                    String text = StringTable9.strings[126];
                    if (GameClient.isAlternateMode()) {
                        text = StringTable9.strings[148];
                    }
                    GameClient.showMessage(StringTable8.strings[874] + text + StringTable8.strings[875] + lightCount + StringTable8.strings[598]);
                }
            }
        }
    }

    public ChatLine(String text, boolean transparent) {
        this.transparent = false;
        // The index starts at 0, and the flag ends up as the argument's value.
        this.index = 0;
        this.text = text;
        this.transparent = transparent;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isTransparent() {
        return this.transparent;
    }

    public String getText() {
        return this.text;
    }

    // The names the profile files and the profile list use for getText and isTransparent.
    public String getName() {
        return this.getText();
    }

    public boolean isEnabled() {
        return this.isTransparent();
    }
}
