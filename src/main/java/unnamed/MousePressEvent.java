package unnamed;

/**
 * Posted when a mouse button goes down; button 0 is the left button.
 */
public class MousePressEvent extends ModelHolder5 {
    public int button;

    public MousePressEvent(int button) {
        this.button = button;
    }
}
