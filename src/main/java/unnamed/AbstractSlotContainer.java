/*
 * Hands its buffer source to AbstractBufferHolder and overrides readFrame so that it reads
 * nothing.
 */
package unnamed;

public abstract class AbstractSlotContainer extends AbstractBufferHolder{
    private TextFormatter formatter;

    @Override
    public void readFrame() throws ErrorCodeException {
    }

    public AbstractSlotContainer(BufferSource source) {
        super(source);
    }
}
