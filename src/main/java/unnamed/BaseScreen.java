/*
 * Base for screens whose readFrame only checks four state flags and throws an ErrorResponse for
 * the first one that is wrong; when all four pass it returns and does nothing else.
 */
package unnamed;

public abstract class BaseScreen extends AbstractBufferHolder
{

    public BaseScreen(BufferSource source) {
        super(source);
    }

    /**
     * The checks run in a fixed order, so a screen that is both hidden and compressed reports only
     * the hidden-state message.
     */
    @Override
    public void readFrame() throws ErrorCodeException {
        if (!this.visible) {
            throw new ErrorResponse(StringConstants.strings[995]);
        }
        if (this.compressed) {
            throw new ErrorResponse(StringConstants.strings[996]);
        }
        if (this.interlaced) {
            throw new ErrorResponse(StringConstants.strings[997]);
        }
        if (this.paletted) {
            throw new ErrorResponse(StringConstants.strings[998]);
        }
    }

    private StringifyTask stateRef;
    private Tessellator ownerRef;
}
