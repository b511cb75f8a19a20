package unnamed;

/**
 * The main menus' hot corner under the name that the panorama main menu calls it by.
 */
public class CornerClickHandler extends CornerAction {
}
