/*
 * Returns the LWJGL library version string each time call runs; the client argument is ignored.
 */
package unnamed;

import java.util.concurrent.Callable;

import org.lwjgl.Sys;

public final class LwjglVersionCallable implements Callable
{

    public LwjglVersionCallable(GameClient client)
    {
    }

    @Override
    public final Object call()
    {
        return Sys.getVersion();
    }
}
