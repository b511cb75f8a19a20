/*
 * Shows a two-column screen for arranging resource files. The left column browses files by folder
 * or by search, and the right column holds the state's entry list in reverse order. The
 * constructor snapshots that order and starts a background task that refreshes the state, builds
 * the folder tree and creates a directory watcher; getChunk then polls the watcher and rebuilds
 * the tree when a relevant file changes. hasWorld must run before rendering or input, because it
 * creates the right list, the search box, the buttons and, through setSelectedEntry, the left
 * list. Leaving through button id 2 writes the right list's order back to the state and settings
 * if it changed.
 */
package unnamed;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.awt.Desktop;
import java.io.File;
import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.WatchEvent;
import java.nio.file.WatchKey;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class FileBrowserScreen extends ScreenOverlay {
	/**
	 * Left list, rebuilt whenever the view switches between root, a folder and search results.
	 */
	private ExtendedSelectionList entryList;
	/**
	 * Orders folder nodes by normalized, trimmed name, ignoring case; assigned in the static
	 * block.
	 */
	private static Comparator<FileTreeNode> entryNameComparator;
	private ButtonWidget3 toggleButton;
	private ButtonWidget3 modeButton;
	private ButtonWidget3 doneButton;
	private ButtonWidget3 extraButton;
	/**
	 * Set by the background load when it finishes and cleared by the next renderButtons call, so
	 * its message shows for that one frame only.
	 */
	private boolean watchPending;
	/**
	 * Files shown on the left outside a search: at the root, the state's files minus those in the
	 * right list; inside a folder, that folder's own matched list.
	 */
	public List<ResourceFile> filteredItems;
	/**
	 * Copy of the right list's starting order, compared on leaving to tell whether anything was
	 * reordered.
	 */
	private List<ResourceFile> unmodifiableEntries;
	/**
	 * Null means the root view.
	 */
	public FileTreeNode selectedEntry;
	/**
	 * Search matches, with no duplicate source names, sorted after each addition.
	 */
	private List<ResourceFile> searchResults;
	public List<ResourceFile> reversedItems;
	/**
	 * Top-level folder nodes; the same list object as rootNodes, so reloadEntries refills both.
	 */
	public List<FileTreeNode> children;
	/** The top folders, the pack folder and the texture manager under the names that the folder list reads them by; set with children, state and the parent's client. */
	public List<FileTreeNode> rootNodes;
	/**
	 * Same object as state.
	 */
	public ResourceDownloadCache modeList;
	public ItemRenderEngine textureManager;
	/**
	 * Orders files by normalized, trimmed source name, ignoring case; used by sortEntries.
	 */
	private static Comparator<ResourceFile> entryNameComparatorAlt = (first, second) -> RomanNumerals.normalize(first.getSourceName()).trim()
			.compareToIgnoreCase(RomanNumerals.normalize(second.getSourceName()).trim());

	private JarResourceHolder jarResources;
	private GuiTextField searchBox;
	private ButtonWidget3 sortButton;
	private DirectoryEntryList directoryList;
	/**
	 * Null until the background load creates it; getChunk checks for this before polling.
	 */
	private DirectoryWatcher directoryWatcher;
	private ScreenOverlay parentScreen;

	private ResourceDownloadCache state;

	/**
	 * Walks the tree depth-first, adding each matching file of this node and then of every
	 * subfolder; s is expected in lowercase.
	 */
	private void filterEntries(FileTreeNode node, String s) {
		for (ResourceFile file: node.matchedFiles) {
			if (RomanNumerals.normalize(file.getSourceName().toLowerCase()).contains(s) ||
					RomanNumerals.normalize(file.getName()).toLowerCase().contains(s)) {
				addFilteredItem(file);
			}
		}
		for (FileTreeNode child: node.children) {
			filterEntries(child, s);
		}
	}

	@Override
	public final void handleMousePressed(int i, int i1, int i2) {
		super.handleMousePressed(i, i1, i2);
		if (searchBox.visible) searchBox.mouseClicked(i, i1, i2);
	}

	/**
	 * The first file with a given source name wins and later ones are dropped; the list is
	 * re-sorted after every addition.
	 */
	public final void addFilteredItem(ResourceFile file) {
		boolean flag = false;
		for (ResourceFile i1: searchResults) {
			if (i1.getSourceName().equals(file.getSourceName())) {
				flag = true;
				break;
			}
		}
		if (!flag) {
			searchResults.add(file);
			sortEntries(searchResults);
		}
	}

	public final void setSelectedEntry(FileTreeNode node) {
		selectedEntry = node;
		// Rows kept free below the list: 26 leave room for the search box, 4 when it is hidden.
		// With height 480 the list is 480 - 80 - 26 = 374 high.
		int i = ClientMain.getInstance().config.showSearch.getValue() ? 26 : 4;
		// searchBox is still null on the first call from hasWorld, which creates it afterward.
		if (node == null) {
			if (searchBox != null) {
				searchBox.visible = ClientMain.getInstance().config.showSearch.getValue();
			}
			// Root view: every file the state knows minus those already in the right list, so no
			// file appears in both columns.
			filteredItems = new ArrayList<>(ImmutableList.copyOf(state.reversedItems));
			filteredItems.removeAll(reversedItems);
			if (ClientMain.getInstance().config.wideLayout.getValue()) {
				entryList = new ExtendedSelectionList(this, 10, 32, (width - 30) / 2, height - 80 - i, 36, filteredItems, children, true);
			} else {
				// Narrow layout is a 200-wide column starting 204 left of centre; wide layout
				// spans (width - 30) / 2, for example 412 for width 854.
				entryList = new ExtendedSelectionList(this, width / 2 - 204, 32, 200, height - 80 - i, 36, filteredItems, children, true);
			}
		} else {
			filteredItems = node.matchedFiles;
			if (ClientMain.getInstance().config.wideLayout.getValue()) {
				entryList = new ExtendedSelectionList(this, 10, 32, (width - 30) / 2, height - 80 - i, 36, filteredItems, node.children, true);
			} else {
				entryList = new ExtendedSelectionList(this, width / 2 - 204, 32, 200, height - 80 - i, 36, filteredItems, node.children, true);
			}
		}
		// For a folder this sorts the node's own list in place, since filteredItems refers to it.
		sortEntries(filteredItems);
	}

	/**
	 * Needs hasWorld to have created the search box.
	 */
	public final boolean hasSearchText() {
		return !searchBox.text.isEmpty();
	}

	@Override
	public final void onKeyTyped(char ch, int i) {
		super.onKeyTyped(ch, i);
		// Acts only when the box reports the key as consumed; clearing the text returns to the
		// root view.
		if (searchBox.textboxKeyTyped(ch, i)) {
			String s = searchBox.text.toLowerCase();
			if (s.isEmpty()) {
				setSelectedEntry(null);
			} else {
				// Results combine matches from the list now shown on the left with matches from
				// the whole folder tree. The list gets no folder rows and always reserves 26 rows,
				// since typing needs the visible box.
				searchResults.clear();
				for (ResourceFile file: filteredItems) {
					if (RomanNumerals.normalize(file.getSourceName()).toLowerCase().contains(s) || RomanNumerals.normalize(file.getName()).toLowerCase().contains(s)) {
						addFilteredItem(file);
					}

				}
				for (FileTreeNode node: children) {
					filterEntries(node, s);
				}
				if (ClientMain.getInstance().config.wideLayout.getValue()) {
					entryList = new ExtendedSelectionList(this, 10, 32, (width - 30) / 2, height - 80 - 26, 36, searchResults, null, false);
				} else {
					entryList = new ExtendedSelectionList(this, width / 2 - 204, 32, 200, height - 80 - 26, 36, searchResults, null, false);
				}
				sortEntries(searchResults);
			}
		}
	}

	@Override
	public final void renderButtons(int i, int i1, float f) {
		// The flag is read and cleared once per frame.
		boolean pending = watchPending;
		if (pending) {
			watchPending = false;
		}
		if (gameClient.world != null && ClientMain.getInstance().config.sortOption.getValue()) {
			addSearchBoxLayout();
		} else {
			setSearchBoxFocus(0);
		}
		entryList.renderEntries(i, i1);
		directoryList.renderSlots(i, i1);
		zLevel = 0.0F;
		boolean isWide = ClientMain.getInstance().config.wideLayout.getBooleanValue();
		if (entryList.entries.isEmpty()) {
			// A separate message is chosen only when there is search text with no results; the
			// just-loaded message overrides both.
			String text = searchBox.text.isEmpty() || !searchResults.isEmpty() ? LiteralStrings.strings[139] : StringTable4.strings[423];
			if (pending) {
				text = StringTable4.strings[424];
			}
			// Centred over the left column: a quarter of the width when wide, otherwise 100 left
			// of centre.
			drawCenteredString(fontRenderer, GameClient.prefix + LiteralStrings.strings[139] + GameClient.suffix + text, isWide ? width / 4 : width / 2 - 100, 60, 16777215);
		}
		if (directoryList.entries.isEmpty()) {
			String text = StringTable4.strings[425];
			drawCenteredString(fontRenderer, GameClient.prefix + LiteralStrings.strings[139] + GameClient.suffix + text, isWide ? width / 2 + width / 4 : width / 2 + 100, 60, 16777215);
		}
		drawIcon(gameClient.fontRenderer, directoryList.title, directoryList.left + directoryList.width / 2, directoryList.top - 14, -1);
		drawIcon(gameClient.fontRenderer, entryList.title, entryList.left + entryList.width / 2, entryList.top - 14, -1);
		drawCenteredString(fontRenderer, I18n.translate(LiteralStrings.strings[983]), width / 2 - 77, height - 26, 8421504);
		super.renderButtons(i, i1, f);
		this.searchBox.drawTextBox();
		// hint shown while the search box is visible, unfocused and empty
		if (searchBox.visible && !searchBox.focused && searchBox.text.isEmpty()) {
			drawString(fontRenderer, GameClient.prefix + LiteralStrings.strings[139] + GameClient.suffix + StringTable4.strings[426],
					ClientMain.getInstance().config.wideLayout.getValue() ? 14 : width / 2 - 200, height - 65, 16777215);
		}
	}

	@Override
	public final void k_() {
		super.k_();
		entryList.processMouseEvents();
		directoryList.processMouseEvents();
	}

	/**
	 * The right list starts from the state's entries reversed. Folders stay empty until the
	 * background task fills them.
	 */
	public FileBrowserScreen(ScreenOverlay parent) {
		parentScreen = parent;
		this.state = parent.gameClient.browserState;
		this.modeList = this.state;
		this.textureManager = parent.gameClient.textureManager;
		filteredItems = new ArrayList<>();
		searchResults = new ArrayList<>();
		reversedItems = new ArrayList<>(Lists.<ResourceFile>reverse(ImmutableList.<ResourceFile>copyOf(state.entries)));
		unmodifiableEntries = Collections.unmodifiableList(new ArrayList<>(reversedItems));
		children = new ArrayList<>();
		rootNodes = children;
		// refresh runs before reloadEntries so the nodes are built from the refreshed directory;
		// watchPending is set last, once everything is ready.
		BackgroundTaskRunner.execute(() -> {
			state.refresh();
			reloadEntries();
			directoryWatcher = new DirectoryWatcher(state.directory.toPath());
			watchPending = true;
		});
	}

	/**
	 * Rebuilds the top-level folder nodes, each matched against reversedItems, then orders them by
	 * the same sort-mode rule as sortEntries.
	 */
	public final void reloadEntries() {
		children.clear();
		// requireNonNull throws if listFiles returns null, which happens when the directory cannot
		// be listed.
		for (File file: Objects.<File[]>requireNonNull(state.directory.listFiles(ModFileScanner::isUnmarkedDirectory))) {
			children.add(new FileTreeNode(file, reversedItems));
		}
		String s;
		if ((s = ClientMain.getInstance().config.sortMode.getValue()).equals(LiteralStrings.strings[742])) {
			children.sort(entryNameComparator);
		} else if (s.equals(LiteralStrings.strings[743])) {
			children.sort(entryNameComparator.reversed());
		}
	}

	@Override
	public final void onButtonAdded(ButtonWidget3 button) {
		if (button.buttonId == doneButton.buttonId) {
			try {
				// Opens the directory with the desktop's default handler; an IOException is only
				// logged, and the screen stays open.
				Desktop.getDesktop().open(state.directory);
			} catch (IOException ioexception) {
				ClientMain.getInstance().logger.error(StringTable4.strings[427], ioexception);
			}
		} else if (button.buttonId == extraButton.buttonId) {
			// Saves only when the right list differs from the snapshot. The list is reversed back
			// to the state's order before being stored, and the settings' name list is rewritten
			// in that order.
			if (!unmodifiableEntries.equals(Collections.unmodifiableList(directoryList.entries))) {
				ArrayList list = new ArrayList<>(Lists.reverse(Collections.unmodifiableList(directoryList.entries)));
				state.sortList(list);
				gameClient.gameSettings.names.clear();

				Iterator iterator = list.iterator();
				while (iterator.hasNext()) {
					ResourceFile i1;
					gameClient.gameSettings.names.add((i1 = (ResourceFile) iterator.next()).getSourceName());
				}
				gameClient.gameSettings.saveOptions();
				gameClient.saveTileHistory();
			}
			// Returns to the parent whether or not anything was saved.
			gameClient.setCurrentScreen(parentScreen);
		} else if (button.buttonId == sortButton.buttonId) {
			CycleSetting option = ClientMain.getInstance().moduleManager.settings.option;
			// advance to the value after the current one, wrapping to the first
			for (int i = 0; i < option.getValues().length; i++) {
				// If no value matches, the option stays unchanged, but the label is still redrawn
				// and the options saved.
				if (option.getValues()[i].toLowerCase().equalsIgnoreCase(option.getStringValue())) {
					if (i + 1 >= option.getValues().length) {
						option.setValue((Object) option.getValues()[0]);
					} else {
						option.setValue((Object) option.getValues()[i + 1]);
						option.setValue((Object) option.getValues()[i + 1]);
					}
					break;
				}
			}
			sortButton.label = StringTable4.strings[419] + option.getValue();
			gameClient.gameSettings.saveOptions();
		} else if (button.buttonId == toggleButton.buttonId) {
			boolean booleanValue;
			// The label is built from the value about to be set: an old value of false gives entry
			// 689, matching hasWorld's label once the value is true.
			toggleButton.label = StringTable4.strings[420] + ((!(booleanValue = ClientMain.getInstance().moduleManager.settings.toggleOption.getBooleanValue())) ? LiteralStrings.strings[689] : LiteralStrings.strings[688]);
			ClientMain.getInstance().moduleManager.settings.toggleOption.setValue(Boolean.valueOf(!booleanValue));
			gameClient.gameSettings.saveOptions();
		} else if (button.buttonId == modeButton.buttonId) {
			boolean booleanValue;
			// As with the toggle, the label reflects the new value.
			modeButton.label = StringTable4.strings[421] + ((!(booleanValue = ClientMain.getInstance().config.sortOption.getBooleanValue())) ? StringTable4.strings[422] : StringTable7.strings[935]);
			ClientMain.getInstance().config.sortOption.setValue(Boolean.valueOf(!booleanValue));
			gameClient.gameSettings.saveOptions();
		}
	}

	@Override
	public final void hasWorld() {
		// i is half the width less margins, for example 412 for width 854; i1 is the right list's
		// base height.
		int i = (width - 30) / 2;
		int i1 = height - 80 - 46;
		boolean isWide = ClientMain.getInstance().config.wideLayout.getBooleanValue();
		// The right column's x mirrors the left column when wide (854 - 412 - 12 = 430); otherwise
		// it sits 4 right of centre and is 200 wide.
		int i2 = isWide ? width - i - 12 : width / 2 + 4;
		int i3 = isWide ? i + 2 : 200;
		// Builds entryList, whose title is needed below, and keeps the current folder or root view
		// across rebuilds.
		setSelectedEntry(selectedEntry);
		// When wide and width / 2 > 338, the mode button moves onto the bottom option row, which
		// frees 20 rows and lets the right list grow by that much.
		directoryList = new DirectoryEntryList(this, i2, 32, i3, i1 + ((isWide && width / 2 > 338) ? 20 : 0), 36, reversedItems);
		doneButton = new ButtonWidget3(0, width / 2 - 154, height - 48, 150, 20, I18n.translate(LiteralStrings.strings[972]));
		buttons.add(doneButton);
		extraButton = new ButtonWidget3(2, i2, height - 48, 200, 20, I18n.translate(LiteralStrings.strings[45]));
		buttons.add(extraButton);
		fontRenderer.add(directoryList.title);
		fontRenderer.add(entryList.title);
		if (ClientMain.getInstance().config.wideLayout.getValue()) {
			searchBox = new GuiTextField(fontRenderer, 10, height - 70, (width - 30) / 2, 18);
		} else {
			searchBox = new GuiTextField(fontRenderer, width / 2 - 204, height - 70, 200, 18);
		}
		// The box shows only in the root view and when enabled in config.
		searchBox.visible = selectedEntry == null && ClientMain.getInstance().config.showSearch.getValue();
		sortButton = new OptionButton(100, width / 2 + 4, height - 71, 114, 20, StringTable4.strings[419] + ClientMain.getInstance().moduleManager.settings.option.getValue());
		buttons.add(sortButton);
		toggleButton = new OptionButton(101, width / 2 + 118, height - 71, 86, 20, StringTable4.strings[420] + (ClientMain.getInstance().moduleManager.settings.toggleOption.getValue().booleanValue() ? LiteralStrings.strings[689] : LiteralStrings.strings[688]));
		buttons.add(toggleButton);
		modeButton = new OptionButton(102, width / 2 + ((isWide && width / 2 > 338) ? 204 : 4), height - ((isWide && width / 2 > 338) ? 71 : 91), (isWide && width / 2 > 338) ? 138 : 200, 20, StringTable4.strings[421] + (ClientMain.getInstance().config.sortOption.getValue().booleanValue() ? StringTable4.strings[422] : StringTable7.strings[935]));
		buttons.add(modeButton);
	}

	/**
	 * Sorts in place: one sort-mode value sorts ascending by source name, another descending, and
	 * any other value leaves the order as it is.
	 */
	public static void sortEntries(List<ResourceFile> list) {
		String s;
		if ((s = ClientMain.getInstance().config.sortMode.getValue()).equals(LiteralStrings.strings[742])) {
			list.sort(entryNameComparatorAlt);
		} else if (s.equals(LiteralStrings.strings[743])) {
			list.sort(entryNameComparatorAlt.reversed());
		}
	}

	@Override
	public final void getChunk() {
		boolean flag = false;
		if (directoryWatcher != null) {
			DirectoryWatcher watcher = directoryWatcher;
			if (watcher.watchService != null) {
				WatchKey watchKey;
				// poll does not block, and at most one key is handled per call.
				if ((watchKey = watcher.watchService.poll()) != null) {
					// reload only when a relevant file or folder changed
					for (WatchEvent<?> watchEvent : watchKey.pollEvents()) {
						Path path = (Path) watchKey.watchable();
						File file;
						if (ModFileScanner.isModContainer(file = path.resolve(watchEvent.context().toString()).toFile()) || ModFileScanner.isUnmarkedDirectory(file)) {
							flag = true;
							break;
						}
					}
					// Resetting re-arms the key; without it, no further changes in this directory
					// would be reported.
					watchKey.reset();
				}
			}
			if (flag) {
				reloadEntries();
				// Back to the root view, because the old folder nodes were replaced.
				setSelectedEntry(null);
			}
		}
		// Ticks the search box's cursor counter on every call, even before a watcher exists.
		searchBox.updateCursorCounter();
	}

	static {
		entryNameComparator = (first, second) -> RomanNumerals.normalize(first.name).trim()
				.compareToIgnoreCase(RomanNumerals.normalize(second.name).trim());
	}
}
