/*
 * An AbstractSlotContainer built in ContainerMode.DEFAULT, holding one private packet field.
 */
package unnamed;

public final class SlotContainerHolder extends AbstractSlotContainer {
    private SignUpdatePacket packet;

    public SlotContainerHolder()
    {
        super(ContainerMode.DEFAULT);
    }
}
