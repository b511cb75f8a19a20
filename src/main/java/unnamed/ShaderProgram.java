package unnamed;

/**
 * The repair state that a result slot (TickingAction) and its input inventory (OwnedSetting) share:
 * the cost in delay, the inputs and how many items of the second input one use takes.
 */
public class ShaderProgram {
    public int delay;
    private SlotCache inputs;
    private int stateCount;

    public static SlotCache getState(ShaderProgram program) {
        return program.inputs;
    }

    public static int countStates(ShaderProgram program) {
        return program.stateCount;
    }

    /**
     * Called when the input inventory changes; it takes that inventory as the inputs.
     */
    public void onTick(OwnedSetting inventory) {
        this.inputs = inventory;
    }
}
