package unnamed;

/**
 * Posted for each keyboard event, with the key code and whether the key went down.
 */
public class KeyEvent2 extends InputMessage {
    public int key;
    public boolean state;

    public KeyEvent2(int key, boolean state) {
        this.key = key;
        this.state = state;
    }
}
