package unnamed;

/**
 * Posted when a mouse button goes down; button 0 is the left button. It is a SpellSlot, so
 * listeners registered under either name run.
 */
public class MousePressEvent extends SpellSlot {
    public int button;

    public MousePressEvent(int button) {
        super(button);
        this.button = button;
    }
}
