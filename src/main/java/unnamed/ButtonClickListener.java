/*
 * Handles an event by calling ChunkRenderState.refresh, ignoring the PackSource it receives.
 */
package unnamed;

public final class ButtonClickListener implements Handler{

	@Override
	public final void handle(PackSource param) {
		ChunkRenderState.refresh();
	}

}
