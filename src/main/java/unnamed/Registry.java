/*
 * Exposes the game's shared services: settings, options, window, canvas, entries and world. Each
 * default method is an alias that forwards to an abstract getter, so implementers supply only the
 * abstract ones.
 */
package unnamed;

public interface Registry {
    GameSettings getSettings();

    Style getStyle();

    EntryContainer getEntries();

    OptionsFile getOptions();

    GameWindow getWindow();

    Canvas2 getCanvas();

    Counted getCounted();

    EntryProvider getItems();

    /** The loaded world, or null while none is loaded. */
    World getWorld();

    default GameSettings getGameSettings() {
        return getSettings();
    }

    default OptionsFile option() {
        return getOptions();
    }

    default EntryContainer getSources() {
        return getEntries();
    }

    default EntryProvider loadScreenFiles() {
        return getItems();
    }

    default EntryContainer getEntryContainer() {
        return getEntries();
    }
}
