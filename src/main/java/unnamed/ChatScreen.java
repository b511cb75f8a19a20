package unnamed;

import com.google.common.base.Splitter;
import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.input.Keyboard;

public class ChatScreen extends ScreenOverlay implements StateChangeListener
{
	/** Screen to return to when this one is closed. */
	private ScreenOverlay parentScreen;

	/** Saved server list, loaded the first time this screen is initialized. */
	public SettingsStore chatHistory;
	/** The server list (chatHistory) under the name that the server entries read. */
	public SettingsStore serverList;

	/** Scrollable list of servers shown in the center of the screen. */
	public ItemListContainer listContainer;
	
	/** The button used to join the selected server. */
	private ButtonWidget3 actionButton;

	/** The button used to delete the selected server. */
	private ButtonWidget3 linkButton;

	/** The button used to edit the selected server. */
	private ButtonWidget3 copyButton;

	/** Changes to true after the first time this screen is initialized. */
	private boolean initialized;

	/** Server currently being added, edited, or used as a template. */
	private ServerInfoEntry serverInfo;

	/** Tracker used to look for other game clients on the local network. */
	private AddressTracker addressTracker;

	/** Thread listening for clients on the local network. */
	private MulticastListener multicastListener;

	private static Logger logger = LogManager.getLogger();

	/** Holds pending connections that are ticked by this screen. */
	public ConnectionManager connectionManager = new ConnectionManager();

	private boolean deletePending;
	private boolean addPending;
	private boolean editPending;
	private boolean copyPending;

	private TickingBlockEntity tickingEntity;

	private AppenderDynamicMBean appender;
	public String tooltipText;

	private LinedTextButton linedButton;

	/**
	 * Only stores the parent; saved entries, the list and the LAN listener are created on the
	 * first getEffect call, not here.
	 */
	public ChatScreen(ScreenOverlay parentScreen) {
		this.parentScreen = parentScreen;
	}

	/** Returns true if the given entry is followed by a server entry. */
	public final boolean isFollowedByPing(ServerPingEntry entry) {
		ItemListContainer scrollList;
		int slotIndex;
		// A missing entry gives index -1 and no next slot, so this returns false.
		SlotHandler entryNext = (slotIndex = (scrollList = this.listContainer).indexOf(entry)) < 0 ? null : (scrollList = this.listContainer).getSlot(slotIndex + 1);
		if (slotIndex >= 0 && entryNext instanceof ServerPingEntry)
			return true;

		return false;
	}

	@Override
	public final void hasWorld()
	{
		Keyboard.enableRepeatEvents(true);
		// Buttons are rebuilt on every call, so the button fields always point at the current
		// instances.
		this.buttons.clear();

		// Loading, LAN discovery and list creation happen only once; later calls only fit the
		// existing list to the new size.
		if (this.initialized == false)
		{
			this.initialized = true;
			this.chatHistory = new SettingsStore(gameClient);
			this.chatHistory.loadFromFile();
			this.serverList = this.chatHistory;
			this.addressTracker = new AddressTracker();

			try
			{
				this.multicastListener = new MulticastListener(this.addressTracker);
				this.multicastListener.start();
			}
			catch (Exception e)
			{
				// A failed listener start is only logged; the tracker still exists, so getChunk
				// keeps working without LAN results.
				logger.warn(StringTable6.strings[908] + e.getMessage());
			}

			// The list runs from y=32 to 64 pixels above the bottom, with rows 36 pixels high.
			this.listContainer = new ItemListContainer(this, this.gameClient, this.width, this.height, 32, this.height - 64, 36);
			this.listContainer.rebuildItems(this.chatHistory);
		}
		else
		{
			this.listContainer.updateBounds(this.width, this.height, 32, this.height - 64);
		}

		// Layout for width 400: the bottom row starts at x=46, 126, 204 and 280, and the row above
		// it at x=46, 150 and 254.
		this.buttons.add(this.copyButton = new ButtonWidget3(7, this.width / 2 - 154, this.height - 28, 70, 20, I18n.translate(StringConstants3.stringTable[163])));
		this.buttons.add(this.linkButton = new ButtonWidget3(2, this.width / 2 - 74, this.height - 28, 70, 20, I18n.translate(StringConstants3.stringTable[164])));
		// The Enter key in onKeyTyped uses buttons.get(2), so this must stay the third button
		// added.
		this.buttons.add(this.actionButton = new ButtonWidget3(1, this.width / 2 - 154, this.height - 52, 100, 20, I18n.translate(StringTable6.strings[909])));
		this.buttons.add(new ButtonWidget3(4, this.width / 2 - 50, this.height - 52, 100, 20, I18n.translate(StringTable6.strings[910])));
		this.buttons.add(new ButtonWidget3(3, this.width / 2 + 4 + 50, this.height - 52, 100, 20, I18n.translate(StringTable6.strings[911])));
		this.buttons.add(new ButtonWidget3(8, this.width / 2 + 4, this.height - 28, 70, 20, I18n.translate(StringTable6.strings[912])));
		this.buttons.add(new ButtonWidget3(0, this.width / 2 + 4 + 76, this.height - 28, 75, 20, I18n.translate(LiteralStrings.strings[585])));
		// This runs last because it sets the enabled state of buttons created just above.
		this.setSelectedIndex(this.listContainer.selectedIndex);
	}

	// Wrapper for single-click mouse action.
	@Override
	public final void handleMousePressed(int x, int y, int button) {
		super.handleMousePressed(x, y, button);
		this.listContainer.handleClick(x, y, button);
	}

	public final void handleComponentClick()
	{
		// Join whichever kind of entry is selected.
		SlotHandler slotEntry = this.listContainer.selectedIndex < 0 ? null : this.listContainer.getSlot(this.listContainer.selectedIndex);
		if (slotEntry instanceof ServerPingEntry) {
			ServerPingEntry serverEntry = (ServerPingEntry)slotEntry;
			this.handleServerEntry(serverEntry.serverInfo);
		}
		else if (slotEntry instanceof ServerListEntry) {
			ServerListEntry serverEntry = (ServerListEntry)slotEntry;
			handleServerEntry(serverEntry.serverInfo);
		} 
		else if (slotEntry instanceof StatusOverlay) {
			StatusOverlay serverEntry = (StatusOverlay)slotEntry;
			NameEntry label = serverEntry.label;
			// LAN rows have no saved entry, so a new one is built from the discovered name and
			// value.
			this.handleServerEntry(new ServerInfoEntry(label.name, label.value, true));
		}
	}

	// the selection and the join, under the names that the list rows call
	public final void handleClick(int index)
	{
		this.setSelectedIndex(index);
	}

	public final void refresh()
	{
		this.handleComponentClick();
	}

	public final void onDoubleClick()
	{
		this.handleComponentClick();
	}

	public final void setSelectedIndex(int index)
	{
		// Mark a row as selected. -1 clears the selection.
		this.listContainer.selectedIndex = index;
		// Look up the selected entry to decide which buttons apply.
		SlotHandler slotEntry = index < 0 ? null : this.listContainer.getSlot(index);
		// Every button is turned off first, so an empty or HudRenderer selection leaves them all
		// disabled.
		this.actionButton.enabled = false;
		this.copyButton.enabled = false;
		this.linkButton.enabled = false;

		// Any real entry can be joined; only saved servers can be edited or deleted.
		if (slotEntry != null && !(slotEntry instanceof HudRenderer)) {
			// Enable the join button.
			this.actionButton.enabled = true;
			
			if (slotEntry instanceof ServerPingEntry) {
				this.copyButton.enabled = true;
				this.linkButton.enabled = true;
			}
		}
	}

	/** Opens a fresh copy of this screen with the same parent. */
	private void reopenChat() {
		this.gameClient.setCurrentScreen(new ChatScreen(this.parentScreen));
	}

	@Override
	public final void onTick()
	{
		Keyboard.enableRepeatEvents(false);
		
		if (this.multicastListener != null)
		{
			this.multicastListener.interrupt();
			this.multicastListener = null;
		}
		
		// The same list is locked in getChunk, and removal goes through the iterator so the loop
		// can go on safely.
		synchronized (this.connectionManager.pendingChannels)
		{
			Iterator<ConnectionHandler> iterator = this.connectionManager.pendingChannels.iterator();
			
			while (iterator.hasNext())
			{
				ConnectionHandler channel = iterator.next();
				
				if (channel.isChannelOpen())
				{
					iterator.remove();
					channel.disconnect(new NamedTag(ConstantStrings.stringPool[584]));
				}
			}
		}
	}

	public final void handleServerEntry(ServerInfoEntry info)
	{
		// Any existing fallback handler is closed and the world cleared before a new screen is
		// opened.
		if (gameClient.currentScreen != null && gameClient.world != null) {
			gameClient.world.close();
			this.gameClient.loadWorld((ClientWorld)null);
		} 

		ClientMain client = ClientMain.getInstance();
		OptionRegistry config = client.hoverState;
		Iterator<String[]> iterator = config.commands.iterator();

		// A configured entry whose first element matches the description opens its own screen.
		while (iterator.hasNext()) {
			String[] command = iterator.next();
			// The first configured entry that matches wins and stops the search. Each entry needs
			// at least three elements: name, argument and flag.
			if (info.description.toLowerCase().startsWith(command[0].toLowerCase())
			|| info.description.toLowerCase().matches(StringTable6.strings[916] + command[0].toLowerCase() + StringTable6.strings[916])) {
				this.gameClient.setCurrentScreen(new CooldownScreen(this, info, command[1], command[2].equals(String.valueOf(DefaultValues.flagValue))));
				return;
			}
		}

		this.gameClient.setCurrentScreen(new ConnectScreen(this, this.gameClient, info));
	}

	@Override
	public final void getChunk()
	{
		super.getChunk();

		List<NameEntry> visibleItems;
		ItemListContainer container;
		// The LAN rows are rebuilt only when the tracker reports a change, and the flag is cleared
		// right after reading.
		if (this.addressTracker.isDirty()) {
			// Refresh the local network entries when the tracker reports changes, then clear its dirty flag.
			visibleItems = this.addressTracker.getEntries();
			this.addressTracker.clearDirty();
			
			container = this.listContainer;
			container.visibleItems.clear();
			Iterator<NameEntry> entryIterator = visibleItems.iterator();

			while (entryIterator.hasNext()) {
				NameEntry entry = entryIterator.next();
				container.visibleItems.add(new StatusOverlay(container.owner, entry));
			}
		}

		synchronized (this.connectionManager.pendingChannels) {
			Iterator<ConnectionHandler> iterator = this.connectionManager.pendingChannels.iterator();

			while (iterator.hasNext()) {
				ConnectionHandler channel = iterator.next();
				// Open channels are flushed. Closed ones are dropped, and their listener is told
				// only when a reason was recorded.
				if (channel.isChannelOpen()) {
					channel.flushPendingPackets();
				} else {
					iterator.remove();
					if (channel.disconnectReason != null){
						channel.packetListener.visit(channel.disconnectReason);
					}
				}
			}
		}
	}

	@Override
	public final void renderButtons(int mouseX, int mouseY, float partial)
	{
		// Reset tooltip.
		this.tooltipText = null;
		// Display a background with borders.
		this.renderOverlay();
		// Pass the mouse position to the server list.
		this.listContainer.handleMouse(mouseX, mouseY);
		// Draw a title.
		this.drawCenteredString(this.fontRenderer, I18n.translate(StringTable6.strings[915]), this.width / 2, 20, 16777215);
		// Perform default render actions.
		super.renderButtons(mouseX, mouseY, partial);
		
		// Draw the tooltip if one was set this frame.
		if (this.tooltipText != null) {
			// Split the tooltip text into lines.
			List<String> tooltip = Lists.newArrayList(Splitter.on(StringConstants3.stringTable[1017]).split(tooltipText));
			// Show list.
			this.drawTooltip(tooltip, mouseX, mouseY);
		}
	}

	/** Returns true if the given entry is preceded by a server entry. */
	public final boolean isPrecededByPing(ServerPingEntry entry){
		try {
			ItemListContainer scrollList;

			int slotIndex;
			SlotHandler entryPrevious = ((slotIndex = (scrollList = this.listContainer).indexOf(entry)) < 0) ? null : (scrollList = this.listContainer).getSlot(slotIndex - 1);

			// Index 0, a missing entry or any lookup exception all give false.
			if (slotIndex <= 0 || entryPrevious == null || !(entryPrevious instanceof ServerPingEntry))
				return false;

			return true;
		} catch (Exception e){
			return false;
		}
	}

	// Wrapper for mouse release
	@Override
	public final void handleMouseReleased(int x, int y, int button) {
		super.handleMouseReleased(x, y, button);
		listContainer.handleDrag(x, y, button);
	}

	// Wrapper for key typed.
	@Override
	public final void onKeyTyped(char letter, int code) {
		// Look up the currently selected index and slot.
		int selectedIndex;
		SlotHandler selectedSlot = (selectedIndex = this.listContainer.selectedIndex) < 0 ? null : this.listContainer.getSlot(selectedIndex);

		// F5 reopens the screen.
		if (code == 63) {
			reopenChat();
			return;
		}

		// If any slot is selected.
		if (selectedIndex >= 0){
			// Handle key presses.
			switch (code){
			// Arrow key: Up
			case 200:
				if (isShiftDown()) {
					// If the entry is movable and not at the top of the list yet.
					if (selectedIndex > 0 && selectedSlot instanceof ServerPingEntry) {
						// Swap, scroll and rebuild the list.
						chatHistory.swapEntries(selectedIndex, selectedIndex - 1);
						this.setSelectedIndex(this.listContainer.selectedIndex - 1);
						this.listContainer.scrollBy(-this.listContainer.slotHeight);
						this.listContainer.rebuildItems(this.chatHistory);
					}
				} else { 
					if (selectedIndex > 0) {
						// Move the selection up the list.
						this.setSelectedIndex(this.listContainer.selectedIndex - 1);
						this.listContainer.scrollBy(-this.listContainer.slotHeight);
						
						if (this.listContainer.getSlot(this.listContainer.selectedIndex) instanceof HudRenderer){
							if (this.listContainer.selectedIndex > 0){
								this.setSelectedIndex(this.listContainer.selectedIndex - 1);
								this.listContainer.scrollBy(-this.listContainer.slotHeight);
							} 
							else {
								// Moving up from the top clears the selection instead of wrapping.
								this.setSelectedIndex(-1);
							}
						}
					} else {
						this.setSelectedIndex(-1);
					}
				}

				break;
				// Arrow key: Down
			case 208:
				if (this.isShiftDown()) {
					if (selectedIndex < this.chatHistory.getSize() - 1) {
						this.chatHistory.swapEntries(selectedIndex, selectedIndex + 1);
						this.setSelectedIndex(selectedIndex + 1);
						this.listContainer.scrollBy(this.listContainer.slotHeight);
						this.listContainer.rebuildItems(this.chatHistory);
					}
				} else if (selectedIndex < this.listContainer.getSlotCount() - 1) {
					this.setSelectedIndex(this.listContainer.selectedIndex + 1);
					this.listContainer.scrollBy(this.listContainer.slotHeight);
					
					if (this.listContainer.getSlot(this.listContainer.selectedIndex) instanceof HudRenderer)
					{
						if (this.listContainer.selectedIndex < this.listContainer.getSlotCount() - 1)
						{
							this.setSelectedIndex(this.listContainer.selectedIndex + 1);
							this.listContainer.scrollBy(this.listContainer.slotHeight);
						} else
						{
							this.setSelectedIndex(-1);
						}
					}
				} else 
				{
					this.setSelectedIndex(-1);
				}

				break;
			case 28: // Return
			case 156: // Keypad: Enter
				// If a server is currently selected, simulate a connection click.
				this.onButtonAdded(this.buttons.get(2));
				break;
			default:
				super.onKeyTyped(letter, code);
			} 
		} else  {
			// Otherwise let the parent screen handle the key.
			super.onKeyTyped(letter, code);
		}
	}

	@Override
	public final void onStateChanged(boolean confirmed, int id)
	{
		// The pending flags tell which dialog is answering. They are checked in the order delete,
		// edit, add, copy, and only the first one set is handled.
		SlotHandler slotEntry = this.listContainer.selectedIndex < 0 ? null : this.listContainer.getSlot(this.listContainer.selectedIndex);

		if (this.deletePending)
		{
			// The flag is cleared before acting, so a later callback cannot repeat the same
			// action.
			this.deletePending = false;

			if (confirmed && slotEntry instanceof ServerPingEntry)
			{
				this.chatHistory.entries.remove(this.listContainer.selectedIndex);
				this.chatHistory.saveToFile();
				// The removed row's index is no longer valid, so the selection is cleared.
				this.listContainer.selectedIndex = -1;
				this.listContainer.rebuildItems(this.chatHistory);
			}

			this.gameClient.setCurrentScreen(this);
		}
		else if (this.editPending)
		{
			this.editPending = false;

			if (confirmed)
			{
				// A confirmed direct entry is joined at once and never added to the saved list.
				this.handleServerEntry(this.serverInfo);
				return;
			}

			this.gameClient.setCurrentScreen(this);
		}
		else if (this.addPending)
		{
			this.addPending = false;

			if (confirmed)
			{
				// Confirmed additions go to the end of the saved list and are written to disk
				// right away.
				this.chatHistory.entries.add(this.serverInfo);
				this.chatHistory.saveToFile();
				this.listContainer.selectedIndex = -1;
				this.listContainer.rebuildItems(this.chatHistory);
			}

			this.gameClient.setCurrentScreen(this);
		}
		else if (this.copyPending)
		{
			this.copyPending = false;

			if (confirmed && (slotEntry instanceof ServerPingEntry || slotEntry instanceof ServerListEntry))
			{
				ServerPingEntry selectedEntry = (ServerPingEntry)slotEntry;
				selectedEntry.serverInfo.address = this.serverInfo.address;
				selectedEntry.serverInfo.description = this.serverInfo.description;
				selectedEntry.serverInfo.copyFrom(this.serverInfo);
				this.chatHistory.saveToFile();
				this.listContainer.rebuildItems(this.chatHistory);
			}

			this.gameClient.setCurrentScreen(this);
		}
	}

	@Override
	public final void onButtonAdded(ButtonWidget3 button)
	{
		// Disabled buttons do nothing, so the checks on the selected row here repeat the rules in
		// setSelectedIndex.
		if (button.enabled)
		{
			SlotHandler selectedSlot = this.listContainer.selectedIndex < 0 ? null : this.listContainer.getSlot(this.listContainer.selectedIndex);
			ServerPingEntry selectedEntry;

			if (button.buttonId == 2 && selectedSlot instanceof ServerPingEntry)
			{
				selectedEntry = (ServerPingEntry)selectedSlot;
				String address = selectedEntry.serverInfo.address;

				// With no address, no confirmation opens and deletePending stays false.
				if (address == null)
				{
					return;
				}

				this.deletePending = true;
				String title = I18n.translate(StringTable6.strings[913]);
				String message = LiteralStrings.strings[537] + address + StringConstants3.stringTable[172] + I18n.translate(StringConstants3.stringTable[173]);
				String confirmText = I18n.translate(StringConstants3.stringTable[174]);
				String cancelText = I18n.translate(LiteralStrings.strings[585]);
				ConfirmScreen confirmScreen = new ConfirmScreen(this, title, message, confirmText, cancelText, this.listContainer.selectedIndex);
				this.gameClient.setCurrentScreen(confirmScreen);
			}
			else if (button.buttonId == 1)
			{
				this.handleComponentClick();
			}
			else if (button.buttonId == 4)
			{
				this.editPending = true;
				// Edit and add both start from the same default template, but each opens a
				// different screen.
				this.serverInfo = new ServerInfoEntry(I18n.translate(StringTable6.strings[914]), LiteralStrings.strings[139]);
				this.gameClient.setCurrentScreen(new EditServerScreen(this, this.serverInfo));
			}
			else if (button.buttonId == 3)
			{
				this.addPending = true;
				this.serverInfo = new ServerInfoEntry(I18n.translate(StringTable6.strings[914]), LiteralStrings.strings[139]);
				this.gameClient.setCurrentScreen(new OptionsScreen(this, this.serverInfo));
			}
			else if (button.buttonId == 7 && selectedSlot instanceof ServerPingEntry)
			{
				this.copyPending = true;
				selectedEntry = (ServerPingEntry)selectedSlot;
				ServerInfoEntry selectedInfo = selectedEntry.serverInfo;
				// The dialog works on a copy, so cancelling leaves the saved entry unchanged. The
				// values are copied back only on confirm.
				this.serverInfo = new ServerInfoEntry(selectedInfo.address, selectedInfo.description);
				this.serverInfo.copyFrom(selectedInfo);
				this.gameClient.setCurrentScreen(new OptionsScreen(this, this.serverInfo));
			}
			else if (button.buttonId == 0)
			{
				// When the client is not ready and either flag holds, this goes to a new main menu
				// instead of the parent screen.
				if (!this.gameClient.isSingleplayer() && (this.gameClient.isSingleplayer() || this.gameClient.world == null))
				{
					this.gameClient.setCurrentScreen(new MainMenuScreen());
					return;
				}

				this.gameClient.setCurrentScreen(this.parentScreen);
			} else if (button.buttonId == 8){
				// Reopening builds a fresh screen, which loads the saved list again and restarts
				// LAN discovery.
				reopenChat();
			}
		}
	}
}
