package unnamed;

/**
 * Posted when a mouse button is released over an inventory screen.
 */
public class ClickEvent extends ModelHolder5 {
    public int button;

    public ClickEvent(int button) {
        this.button = button;
    }
}
