/*
 * A final ContainerBase subclass that adds three private fields and no methods.
 */
package unnamed;

public final class SlotContainer2 extends ContainerBase
{
    private StateSource inventory;
    private JoinServerTask slotData;
    private GlTextureImage container;
}
