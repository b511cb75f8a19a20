/*
 * Frame reader of the VALIDATED type: after the parent read, data that fails Sensor2.isValid
 * raises ErrorCodeException with code 1007.
 */
package unnamed;

public final class ValidationStep extends AbstractSlotContainer
{
    @Override
    public final void readFrame() throws ErrorCodeException
    {
        super.readFrame();
        if (!Sensor2.isValid(this.getData())) {
            throw new ErrorCodeException(1007, StringConstants3.stringTable[56]);
        }
    }

    public ValidationStep() {
        super(FrameType.VALIDATED);
    }
}
