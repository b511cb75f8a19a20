/*
 * Applet whose init and destroy do nothing. Stop throws a null PlayerException into its own catch,
 * which prints it, and start throws null.
 */
package unnamed;

import java.applet.Applet;

public final class DummyApplet extends Applet
{
    @Override
    public final void stop()
    {
        try
        {
            throw (PlayerException) null;
        }
        catch (PlayerException exception)
        {
            System.err.println(exception);
            return;
        }
    }

    @Override
    public final void init()
    {
    }

    @Override
    public final void start()
    {
        // Throwing null raises a NullPointerException, so start never returns normally.
        throw null;
    }

    @Override
    public final void destroy()
    {
    }
}
