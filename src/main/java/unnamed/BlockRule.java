package unnamed;

/**
 * The slot under the name that the horse's saddle slot extends. HorseContainer checks that its
 * other special slot is empty before it places a stack there, but not this one, so the slot
 * itself counts as protected while it holds a stack.
 */
public class BlockRule extends TileState {

    public BlockRule(StateSource container, int slotIndex, int x, int y) {
        super(container, slotIndex, x, y);
    }

    public boolean isProtected() {
        return this.hasStack();
    }
}
