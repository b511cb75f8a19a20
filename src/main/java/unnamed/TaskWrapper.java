package unnamed;

/** Stores each received callback in the shared state and hands that state to the owning thread. */
public final class TaskWrapper implements PacketHandler2 {

    private MotionState ruleSet;

    private ChunkUpdateThread sink;

    private GlStateManager handlerState;

    @Override
    public final void handle(TaskCallback callback) {
        GlStateManager state;
        (state = this.handlerState).callback = callback;
        ChunkUpdateThread.finished(this.sink, this.handlerState);
    }

    public TaskWrapper(ChunkUpdateThread owner) {
        this.sink = owner;
        this.handlerState = new GlStateManager(owner);
    }

    /**
     * The operator argument is not used.
     */
    public TaskWrapper(ChunkUpdateThread owner, Operator operator) {
        this(owner);
    }
}
