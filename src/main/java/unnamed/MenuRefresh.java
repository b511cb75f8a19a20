package unnamed;

/** Lays the client's open menu out again after its options or profile changed; nothing happens while it is closed. */
public final class MenuRefresh {

	public void refresh() {
		if (ItemListScreen.current != null) {
			ItemListScreen.current.refresh();
		}
	}

	public void renderChart() {
		this.refresh();
	}
}
