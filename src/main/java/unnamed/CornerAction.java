package unnamed;

/**
 * What a click on the hot corner (x 7..39, y 5..20) of the two main menus does. The menus only
 * call it; nothing in the client gives the corner an action, so the call has none.
 */
public class CornerAction {

    public static void perform() {
    }

    /** The corner click under the name that the panorama main menu calls it by. */
    public static void tick() {
        perform();
    }
}
