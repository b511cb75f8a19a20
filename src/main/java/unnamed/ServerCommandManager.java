package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The server window's panel classes, which each panel registers as it loads. */
public final class ServerCommandManager {
    public static final List<Class> guis = new ArrayList<>();

    public static void registerGui(Class panel) {
        guis.add(panel);
    }
}
