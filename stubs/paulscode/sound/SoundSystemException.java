// Stand-in for the sound library, which no package registry serves: only the members the client
// calls. It accepts every call and plays nothing.
package paulscode.sound;

public class SoundSystemException extends Exception {
    public SoundSystemException(String message) {
        super(message);
    }
}
