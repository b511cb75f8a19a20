package unnamed;

/**
 * What a click on the hot corner (x 7..39, y 5..20, the logo) of the two main menus does: as the
 * panorama main menu's logo click, it switches to the next title screen.
 */
public class CornerAction {

    public static void perform() {
        PanoramaMainMenu.getNameMap();
    }

    /** The corner click under the name that the game's own title screen calls it by. */
    public static void tick() {
        perform();
    }
}
