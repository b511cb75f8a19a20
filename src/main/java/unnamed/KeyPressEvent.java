package unnamed;

/**
 * Posted when a key goes down; keyCode is the keyboard key code.
 */
public class KeyPressEvent extends ModelHolder5 {
    public int keyCode;
    /** The key code under the name the time module reads it by. */
    public int slotId;

    public KeyPressEvent(int keyCode) {
        this.keyCode = this.slotId = keyCode;
    }
}
