/*
 * Interface for receiving a WorldChunk through a single onEvent call.
 */
package unnamed;

public interface Callback
{
    public abstract void onEvent(WorldChunk chunk);

}
