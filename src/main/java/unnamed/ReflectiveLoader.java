/*
 * Remembers an overlay, then looks up a class by a name from a string table, builds it with this
 * loader as its ImageAtlas constructor argument and makes that object's listener the current
 * screen. reset goes back to the overlay stored by loadEntry, so loadEntry has to run first, or
 * owner is still null. Load failures are logged, not thrown.
 */
package unnamed;

import java.lang.reflect.Constructor;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public final class ReflectiveLoader extends ImageAtlas {

    private CommandSuggestionProvider config;
    private Point3D2                  world;


    private Settings player;


    private NearestTargetGoal chunk;


    private StringHolder  blockPos;
    private ScreenOverlay owner;

    private static Logger logger = LogManager.getLogger();



    @Override
    public final void reset() {
        GameClient.getInstance().setCurrentScreen(this.owner);
    }


    public final void loadEntry(ScreenOverlay overlay) {
        // Stored before the load attempt, so reset can return to this overlay even when loading
        // fails.
        this.owner = overlay;

        try {
            // instantiate the configured class reflectively and dispatch its listener
            Class<?> loaderClass;
            Constructor<?> constructor;
            (constructor = (loaderClass = Class.forName(LangStrings.strings[54]))
                    .getDeclaredConstructor(ImageAtlas.class)).setAccessible(true);
            // The new object receives this loader as its single constructor argument.
            Object instance = constructor.newInstance(this);
            GameClient.getInstance()
                    .setCurrentScreen(((ImageAtlas) instance).listener);
        } catch (Exception e) {
            // Any failure, from class lookup to construction or the cast, is logged here and not
            // passed on.
            logger.error(LangStrings.strings[55], e);
        }

    }

}
