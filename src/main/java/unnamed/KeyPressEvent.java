package unnamed;

/**
 * Posted when a key goes down; keyCode is the keyboard key code.
 */
public class KeyPressEvent extends ModelHolder5 {
    public int keyCode;

    public KeyPressEvent(int keyCode) {
        this.keyCode = keyCode;
    }
}
