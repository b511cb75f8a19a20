/*
 * Base for input handlers: press, release and update hooks do nothing by default, and isDisplayed
 * defaults to isActive.
 */
package unnamed;

public abstract class AbstractInputHandler {

    private TagValueHolder inputState;

    public int slotIndex;

    public void onPress() {

    }

    public void onRelease() {

    }

    public abstract boolean isActive();

    public void onUpdate() {

    }

    public boolean isDisplayed() {
        return this.isActive();
    }
}
