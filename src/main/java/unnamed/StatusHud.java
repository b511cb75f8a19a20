package unnamed;

/**
 * The home page of the client's menu: the menu with its panorama and header links and no page of
 * its own. The pages' back and done buttons and the header's title return to it.
 */
public class StatusHud extends PanoramaMainMenu {
}
