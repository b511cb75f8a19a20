/*
 * Builds byte messages that carry a map's state, one message per call. The first call sends the
 * map's label; after that a list of decorations is sent when it comes due, and otherwise the
 * changed part of one pixel column. For each of the 128 columns, starts and ends hold the first
 * and last dirty row, with -1 meaning clean, and encodeUpdate clears a column's range once it has
 * sent it.
 */
package unnamed;

import java.util.Collection;

public final class MapUpdateEncoder
{
    private MapData mapData;
    public int[] starts;
    public int[] ends;
    // The same arrays under the names the map data marks dirty rows with.
    public int[] valueSource;
    public int[] extraItems;
    public int dataVersion;
    public Entity entity;
    private I18n label;
    private SoundEvents soundEvents;
    private IntByteData intByteData;
    private FloatingParticle particleCache;
    private int counter;
    private boolean initialSent;
    private int cooldown;
    private byte[] previousData;
    private BoundingBox3 encodedData;
    private SegmentedBodyModel bodyModel;
    
    /**
     * Returns null when the single column probed on this call is clean.
     */
    public final byte[] encodeUpdate(final ItemStack stack) {
        if (!this.initialSent) {
            final byte[] update = {2, this.mapData.label};
            this.initialSent = true;
            return update;
        }
        byte[] update2 = null;
        // The cooldown starts at 0, so the second call builds a decoration message. Resetting it
        // to 4 makes the next one due five calls later.
        if (--this.cooldown < 0) {
            this.cooldown = 5 - 1;
            update2 = new byte[this.mapData.decorations.size() * 3 + 1];
            update2[0] = 1;
            int i = 0;
            for (final TexCoords texCoords : (Collection<TexCoords>) this.mapData.decorations.values()) {
                // Each decoration takes three bytes: x1 in the high nibble with the low four bits
                // of y2, then y1, then x2.
                update2[i * 3 + 1] = (byte)((texCoords.x1 << 4 | (texCoords.y2 & 0xF)));
                update2[i * 3 + 2] = texCoords.y1;
                update2[i * 3 + 3] = texCoords.x2;
                ++i;
            }
            // On an item frame the message is sent every time it comes due; otherwise it is sent
            // only when its bytes differ from the last one sent.
            boolean sameDecoration = !stack.isOnItemFrame();
            if (this.previousData != null && this.previousData.length == update2.length) {
                for (int j = 0; j < update2.length; ++j) {
                    if (update2[j] != this.previousData[j]) {
                        sameDecoration = false;
                        break;
                    }
                }
            }
            else {
                sameDecoration = false;
            }
            if (!sameDecoration) {
                return this.previousData = update2;
            }
        }
        int k = 0;
        int m = 0;
        while (k <= 0) {
            // 11 and 128 share no factor, so 128 successive counter values visit every column
            // once. The loop body runs only once per call.
            m = this.counter * 11 % 128;
            ++this.counter;
            if (this.starts[m] >= 0) {
                final int n4 = this.ends[m] - this.starts[m] + 1;
                final int n5 = this.starts[m];
                update2 = new byte[n4 + 3];
                update2[0] = 0;
                update2[1] = (byte)m;
                update2[2] = (byte)n5;
                for (int n6 = 0; n6 < update2.length - 3; ++n6) {
                    // colors is laid out as row * 128 + column. A dirty range of rows 5 to 9
                    // yields 5 colour bytes after the 3-byte header.
                    update2[n6 + 3] = this.mapData.colors[(n6 + n5 << 7) + m];
                }
                this.ends[m] = -1;
                this.starts[m] = -1;
                return update2;
            }
            ++k;
        }
        return null;
    }
    
    public MapUpdateEncoder(final MapData mapData, final Entity entity) {
        this.mapData = mapData;
        this.starts = new int[128];
        this.ends = new int[128];
        this.valueSource = this.starts;
        this.extraItems = this.ends;
        this.entity = entity;
        for (int index = 0; index < this.starts.length; ++index) {
            this.starts[index] = 0;
            // Every column starts dirty over rows 0 to 127, so the first pass sends the whole map,
            // 131 bytes per column.
            this.ends[index] = 128 - 1;
        }
    }
}
