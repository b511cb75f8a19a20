package unnamed;

/**
 * The layer II one-channel subband reader (SlotTask) under the name the intensity stereo reader
 * extends.
 */
public class ChannelProcessorBase extends SlotTask {
    public ChannelProcessorBase(int band) {
        super(band);
    }
}
