/*
 * Holds a slot container and a runtime info reference and adds no methods.
 */
package unnamed;

public final class RenderState4
extends RenderStateBase {
    private SlotContainer slotOwner;
    private RuntimeInfo hoverState;
}
