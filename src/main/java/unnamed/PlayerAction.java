package unnamed;

/**
 * An action on a player, named by its player name, that the friend list posts to the client's
 * event bus.
 */
public class PlayerAction extends ModelHolder5 {
	public final String action;
	public final String player;

	public PlayerAction(String action, String player) {
		this.action = action;
		this.player = player;
	}
}
