package unnamed;

/**
 * The anvil's container under the name that its result slot (TickingAction) and its input
 * inventory (OwnedSetting) use: the cost in delay, the inputs and how many items of the second
 * input one use takes. AnvilContainer works them out.
 */
public abstract class ShaderProgram extends SlotContainer {
    public int delay;
    private SlotCache inputs;
    protected int stateCount;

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
