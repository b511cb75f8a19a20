// Stand-in for the sound library, which no package registry serves: only the members the client
// calls. It accepts every call and plays nothing.
package paulscode.sound;

public class Source {
    public boolean preLoad;

    public boolean playing() {
        return false;
    }

    public boolean paused() {
        return false;
    }
}
