// Stand-in for the sound library, which no package registry serves: only the members the client
// calls. It accepts every call and plays nothing.
package paulscode.sound;

import java.net.URL;

public class SoundSystem {
    /** The loaded sound library; none is ever loaded here, so nothing plays. */
    protected Library soundLibrary;
    private float masterVolume = 1.0F;

    public void newSource(boolean priority, String sourcename, URL url, String identifier, boolean toLoop, float x,
            float y, float z, int attmodel, float distOrRoll) {
    }

    public void newStreamingSource(boolean priority, String sourcename, URL url, String identifier, boolean toLoop,
            float x, float y, float z, int attmodel, float distOrRoll) {
    }

    public void play(String sourcename) {
    }

    public void pause(String sourcename) {
    }

    public void stop(String sourcename) {
    }

    public void removeSource(String sourcename) {
    }

    public boolean playing(String sourcename) {
        return false;
    }

    public void setTemporary(String sourcename, boolean temporary) {
    }

    public void setPitch(String sourcename, float pitch) {
    }

    public void setVolume(String sourcename, float value) {
    }

    public void setPosition(String sourcename, float x, float y, float z) {
    }

    public float getMasterVolume() {
        return masterVolume;
    }

    public void setMasterVolume(float value) {
        masterVolume = value;
    }

    public void cleanup() {
    }
}
