/*
 * Callable that returns the player name from the session of the GameClient it was given, reading
 * it at the moment call runs.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ResultCallable implements Callable
{
    private GameClient target;
    
    public ResultCallable(final GameClient target) {
        super();
        this.target = target;
    }
    
    @Override
    public final Object call() {
        final ResultCallable self = this;
        return this.target.session.playerName;
    }
}
