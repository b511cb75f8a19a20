// Stand-in for the sound library, which no package registry serves: only the members the client
// calls. It accepts every call and plays nothing.
package paulscode.sound;

import java.util.HashMap;

public class Library {
    private final HashMap<String, Source> sources = new HashMap<>();

    public HashMap<String, Source> getSources() {
        return sources;
    }
}
