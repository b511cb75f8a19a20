package unnamed;

/**
 * The MP3 decoder's layer II subband reader for both channels of a stereo frame; SlotArrayFiller
 * only creates it. Reading the second channel needs the library's non-public layer II tables, and
 * layer II frames are decoded by the library (see SlotTask), so it adds nothing to SlotTask.
 */
public final class DefaultSlotTask extends SlotTask {
    public DefaultSlotTask(int band) {
        super(band);
    }
}
