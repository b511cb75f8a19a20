/*
 * Screen tied to a parent connection that, on each call to getChunk, counts a tick, sends an
 * IntNode every 20 ticks and, once 5 seconds have passed, adds two buttons. Button 1 reconnects to
 * the last server and button 2 opens the main menu; both first disconnect and unload any current
 * world. Pausing is refused and key presses are ignored.
 */
package unnamed;

public final class TimedMenuScreen extends ScreenOverlay {
	
	private long startTime;
	private ContextInfo parent;
	private int tickCount;

	@Override
	public final void renderButtons(int mouseX, int mouseY, float partialTick) {
		this.getSlot(0);
		this.drawCenteredString(this.fontRenderer, this.translator.translate(LiteralStrings.strings[582]), this.width / 2, this.height / 2 - 50, 16777215);
		super.renderButtons(mouseX, mouseY, partialTick);
	}

	@Override
	public final void hasWorld() {
		this.buttons.clear();
	}

	@Override
	public final boolean isPauseAllowed() {
		return false;
	}

	@Override
	public final void getChunk() {
		// The counter advances even when there is no parent, but nothing else happens then.
		++this.tickCount;
		if (this.parent == null) {
			return;
		}
		// The isEmpty check stops the buttons from being added again on every tick; clearing them
		// through hasWorld lets them return on the next tick.
		if (System.currentTimeMillis() - this.startTime >= 5000L && this.buttons.isEmpty()) {
			// Both buttons are 99 wide and sit side by side around the centre, with a gap of 3
			// between them.
			this.buttons.add(new ButtonWidget3(1, this.width / 2 - 100, this.height / 4 + 120 + 36, 99, 20, LiteralStrings.strings[580]));
			this.buttons.add(new ButtonWidget3(2, this.width / 2 + 2, this.height / 4 + 120 + 36, 99, 20, LiteralStrings.strings[581]));
		}
		if (this.tickCount % 20 == 0) {
			this.parent.send(new IntNode());
		}
		if(this.parent != null) {
			ContextInfo parent = this.parent;
		}
	}

	@Override
	public final void onKeyTyped(char c, int key) {
	}

	@Override
	public final void onButtonAdded(ButtonWidget3 button) {
		if (EnumOrdinalMap5.currentPlayer != null && EnumOrdinalMap5.currentWorld != null) {
			EnumOrdinalMap5.currentWorld.disconnect();
			EnumOrdinalMap5.loadWorld((ClientWorld)null);
		}
		if (button.buttonId == 1) {
			EnumOrdinalMap5.displayScreen(new ConnectScreen(this, this.EnumOrdinalMap5, this.EnumOrdinalMap5.lastServer));
		}
		if (button.buttonId == 2) {
			EnumOrdinalMap5.displayScreen(new MainMenuScreen());
		}
	}
	
	public TimedMenuScreen(ContextInfo parent) {
		this.parent = parent;
		// The 5-second wait before the buttons appear is measured from construction.
		this.startTime = System.currentTimeMillis();
	}
}
