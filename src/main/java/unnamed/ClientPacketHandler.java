package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The client layer's handler for the assets-server link, which ClientMain builds and subscribes to
 * its event bus. The code gives its state but no handling for the events and packets it takes, so
 * those do nothing here.
 */
public class ClientPacketHandler {
	public List<UUID> uuidList = new ArrayList<>();
	public boolean enabled;
	public boolean connected;
	public List playerList;
	public String lastMessage = "";

	public final void onChange(ChangeEvent event) {
	}

	public final void onChatCommand(ChatCommandEvent event) {
	}

	public final void onStatus(StatusEvent event) {
	}

	public final void onUpdate(UpdateEvent event) {
	}

	public final void visit(StyleSettings packet) {
	}

	public final void visit(StatsRecord packet) {
	}
}
