/*
 * Wraps a TaskCallback so start and stop pass through only when the active flag changes, swapping
 * Tessellator.instance between the thread's primary and secondary buffers around the wrapped call.
 */
package unnamed;

public final class GlStateManager implements TaskCallback {
    private ChunkUpdateThread thread;

    /**
     * Must be assigned before onStart, since the constructor leaves it null.
     */
    public TaskCallback callback;
    private boolean active;

    @Override
    public final void onStart() {
        if (!active) {
            active = true;

            callback.onStart();
            Tessellator.instance = ChunkUpdateThread.getPrimaryBuffer(thread);
        }
    }

    @Override
    public final void onStop() {
        if (active) {
            active = false;

            Tessellator.instance = ChunkUpdateThread.getSecondaryBuffer(thread);
            callback.onStop();
        }
    }

    public GlStateManager(ChunkUpdateThread thread) {
        this.thread = thread;

        callback = null;
        active = false;
    }
}
