package unnamed;

/**
 * The player's abilities under the name that the server's player declares a field by.
 */
public class PlayerAbilities extends DisplaySettings {
}
