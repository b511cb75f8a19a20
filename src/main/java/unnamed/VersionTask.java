/*
 * Each call returns the same text, zeros joined by entries from two string tables; the constructor
 * keeps nothing from its game-client argument.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class VersionTask implements Callable {
    
    public VersionTask(final GameClient mc) {
    }
    
    @Override
    public final Object call() {
        return "0" + LiteralStrings.strings[484] + 0 + LangStrings.strings[236] + 0 + LangStrings.strings[237] + 0 + LiteralStrings.strings[484] + 0 + LangStrings.strings[236] + 0 + LangStrings.strings[238];
    }
}
