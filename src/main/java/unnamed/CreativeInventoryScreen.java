/*
 * A creative-mode inventory screen that draws tabs above and below its window and turns clicks
 * into edits of the carried stack and the player's slots. It switches one PlayerInventoryContainer
 * between a scrollable item list and the player's own slots. selectTab does the switching: it
 * refills the container's slots3 list from the chosen tab and swaps container.slots in and out for
 * the inventory tab, keeping the original list in storedItems. It then resets the scroll. The
 * chosen tab is kept in a static field, so it carries over to the next screen opened, and
 * scrollProgress is a 0..1 fraction sent to the container with scrollTo. When the connection mode
 * is not enabled, initGui and updateScreen replace this screen with PlayerInventoryScreen.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

public class CreativeInventoryScreen extends AbstractItemOverlay {
	/**
	 * Static, so the tab survives reopening; set to defaultTab's id in the static block and used
	 * directly as an index into GameObjectType.registry.
	 */
	private static int selectedTabIndex;
	/**
	 * Clamped to 0..1 wherever it is set, and reset to 0 by selectTab and filterItems.
	 */
	private float scrollProgress;
	private boolean isDraggingScrollbar;
	/**
	 * Left-button state from the previous frame, so a scrollbar drag starts only on the press
	 * edge, not while a held button slides onto the bar.
	 */
	private boolean wasMouseDown;
	private GuiTextField searchField;
	/**
	 * Holds the container's original slot list while the inventory tab has replaced it, and is
	 * null at all other times.
	 */
	private List storedItems;
	private static SlotCache slotCache;
	/**
	 * Set by every slot click; keyTyped reads it to clear the search text on the first key after a
	 * click.
	 */
	private boolean wasTabClicked;
	/**
	 * Built by selectTab for the inventory tab at 173,112 in slotCache; a click clears the carried
	 * stack, and a shift-click sends null to setSlot once per index of the potionHud effects list.
	 */
	private TileState trashSlot;
	private static ResourceLocation tabsTexture = new ResourceLocation(
			StringConstants.strings[496]);
	/**
	 * Added to the player's potionHud in initGui and removed again in onTick.
	 */
	private ListViewAdapter listAdapter;
	private Packet3 hoveredTab;

	/**
	 * Column is id mod 6 and u is column*28; v gains 32 when selected and 64 for tabs below the
	 * window. Example: id 7 gives column 1, u 28 and x = guiLeft+28+1.
	 */
	private void drawTab(GameObjectType tab) {
		boolean selected = tab.id == selectedTabIndex;
		boolean aboveHeader = tab.isLegacy();
		int column = tab.id % 6;
		int u = column * 28;
		int v = 0;
		int x = guiLeft + column * 28;
		int y = guiTop;

		if (selected) {
			v += 32;
		}

		// Columns 1 to 4 get one extra pixel per column as a gap, while column 5 is pinned flush
		// to the right edge.
		if (column == 5) {
			x = guiLeft + xSize - 28;
		} else if (column > 0) {
			x += column;
		}

		// isLegacy tabs sit 28 pixels above the window; the others sit below it, overlapping its
		// bottom edge by 4 pixels.
		if (aboveHeader) {
			y = y - 28;
		} else {
			v += 64;
			y = y + ySize - 4;
		}

		GL11.glDisable(GL11.GL_LIGHTING);
		drawTexturedRect(x, y, u, v, 28, 32);
		// A z of 100 puts the icon over the tab background; both z values go back to 0 at the end
		// so later drawing is not lifted.
		zLevel = 100.0F;
		drawContext.zLevel = 100.0F;
		x = x + 6;
		// The icon sits 6 right and 8 down, nudged one pixel toward the window: down for top tabs,
		// up for bottom ones.
		y = y + 8 + (aboveHeader ? 1 : -1);
		GL11.glEnable(GL11.GL_LIGHTING);
		GL11.glEnable(GL12.GL_RESCALE_NORMAL);

		// The icon stack is built once and cached on the tab; a tab with no icon item draws none.
		if (tab.displayStack == null && tab.createSpawnInfo() != null) {
			tab.displayStack = new ItemStack(tab.createSpawnInfo(), 1,
					tab.getVariant());
		}

		drawContext.renderItemInGui(
				fontRenderer,
				gameClient.textureManager,
				tab.displayStack, x, y);
		drawContext.renderItemWithOverlay(
				fontRenderer,
				gameClient.textureManager,
				tab.displayStack, x, y);
		GL11.glDisable(GL11.GL_LIGHTING);
		drawContext.zLevel = 0.0F;
		zLevel = 0.0F;
	}

	@Override
	public final void handleMouseWheel() {
		super.handleMouseWheel();
		// Handle scrolling
		int wheel = Mouse.getEventDWheel();

		// rows is the number of 9-wide rows past the five visible, plus one. Example: 90 stacks
		// give 10 rows, so rows is 6 and one notch moves progress by 1/6.
		if ((wheel != 0) && canScroll()) {
			int rows = ((PlayerInventoryContainer) container).slots3
					.size() / 9 - 5 + 1;

			// Any wheel delta is reduced to ±1, so one event moves one step whatever its size.
			if (wheel > 0) {
				wheel = 1;
			}

			if (wheel < 0) {
				wheel = -1;
			}

			// A positive delta (wheel up) lowers progress toward the top of the list.
			scrollProgress = (float) (scrollProgress - (double) wheel / rows);

			if (scrollProgress < 0.0F) {
				scrollProgress = 0.0F;
			}

			if (scrollProgress > 1.0F) {
				scrollProgress = 1.0F;
			}

			((PlayerInventoryContainer) container).scrollTo(scrollProgress);
		}
	}

	@Override
	public final void onTick() {
		super.onTick();

		// Undoes initGui: unregisters the adapter, only while the player and inventory exist, and
		// turns key repeat back off.
		if ((gameClient.player != null)
				&& (gameClient.player.inventory != null)) {
			gameClient.player.potionHud
					.removeListener(listAdapter);
		}

		Keyboard.enableRepeatEvents(false);
	}

	/**
	 * Adds the buttons (and other controls) to the screen in question.
	 */
	@Override
	public final void initGui() {
		// Outside enabled connection mode the screen swaps itself for the ordinary player
		// inventory screen.
		if (gameClient.connection.mode.isEnabled()) {
			super.initGui();
			// Buttons from super.initGui are cleared, so the screen shows none.
			buttons.clear();
			Keyboard.enableRepeatEvents(true);
			// The field sits at 82,6 inside the window, 89 wide and one text line tall, and stays
			// hidden until the search tab is chosen; 16777215 is 0xFFFFFF, white.
			searchField = new GuiTextField(
					fontRenderer,
					guiLeft + 82, guiTop + 6, 89,
					fontRenderer.lineHeight);
			searchField.setMaxStringLength(15);
			searchField.drawsBackground = false;
			searchField.visible = false;
			searchField.enabledColor = 16777215;
			// Setting -1 first means selectTab sees no previous tab id, so the saved tab is laid
			// out afresh on this new screen.
			int i = selectedTabIndex;
			selectedTabIndex = -1;
			selectTab(GameObjectType.registry[i]);
			listAdapter = new ListViewAdapter(gameClient);
			gameClient.player.potionHud
					.addListener(listAdapter);
		} else {
			gameClient.setCurrentScreen(
					new PlayerInventoryScreen(gameClient.player));
		}
	}

	public static int getSelectedTabIndex() {
		return selectedTabIndex;
	}

	@Override
	public final void drawItemTooltip(ItemStack stack,
			int mouseX,
			int mouseY) {

		// Only the search tab customizes the tooltip; other tabs use the inherited one.
		if (selectedTabIndex == GameObjectType.searchTab.id) {
			List tooltip = stack
					.getTooltipLines(
					gameClient.player,
					gameClient.gameSettings
							.advancedTooltips);
			GameObjectType itemTab = stack.item
					.getVehicle();

			// An item with no tab of its own is placed only if it is an enchanted book with
			// exactly one enchantment. It then takes the first registry tab whose toggles array
			// holds that enchantment's rowToggle; books with none or several enchantments get no
			// tab line.
			if (itemTab == null) {
				// Enchanted books are listed under the tab matching their single enchantment
				if (stack.item == GameItems.enchantedBook) {
					Map enchantmentMap = EnchantmentUtil
							.readEnchantmentMap(stack);

					if (enchantmentMap.size() == 1) {
						BlockType2 enchantment = BlockType2.enchantments[((Integer) enchantmentMap
								.keySet().iterator().next()).intValue()];
						GameObjectType[] types = GameObjectType.registry;
						int length = types.length;

						for (int i = 0; i < length; i++) {
							GameObjectType type = types[i];
							GuiRowToggle toggle = enchantment.rowToggle;
							boolean match = false;

							if (type.toggles != null) {
								for (GuiRowToggle candidate : type.toggles) {
									if (candidate == toggle) {
										match = true;
										break;
									}
								}
							}

							if (match) {
								itemTab = type;
								break;
							}
						}
					}
				}
			}

			if (itemTab != null) {
				// Inserted at index 1, under the item name, so the loop below colors it as an
				// ordinary line.
				tooltip.add(
						1,
						LiteralStrings.strings[139] + ChatColor.formatPrefix
								+ ChatColor.formatSuffix
								+ I18n.translate(itemTab
										.getDisplayName()));
			}

			for (int i = 0; i < tooltip.size(); i++) {
				if (i == 0) {
					tooltip
							.set(i,
									stack.getRarity().colorCode
											+ (String) tooltip
													.get(i));
				} else {
					tooltip
							.set(i,
									ChatColor.linePrefix
											+ (String) tooltip
													.get(i));
				}
			}

			drawTooltip(tooltip,
					mouseX,
					mouseY);
		} else {
			super.drawItemTooltip(stack,
					mouseX,
					mouseY);
		}
	}

	@Override
	public final void handleMouseReleased(int mouseX,
			int mouseY, int i) {

		// Tab positions are window-relative, hence the subtraction; a left release over a tab
		// selects it and consumes the event.
		if (i == 0) {
			int relativeX = mouseX
					- guiLeft;
			int relativeY = mouseY
					- guiTop;
			GameObjectType[] types = GameObjectType.registry;
			int length = types.length;

			for (int j = 0; j < length; j++) {
				GameObjectType type = types[j];

				if (isSlotHovered(type,
						relativeX,
						relativeY)) {
					selectTab(type);

					return;
				}
			}
		}

		super.handleMouseReleased(
				mouseX,
				mouseY, i);
	}

	@Override
	public final void handleMousePressed(
			int mouseX,
			int mouseY, int i) {

		// A left press on a tab is swallowed so the base screen does not act on it; the tab itself
		// changes on release.
		if (i == 0) {
			int relativeX = mouseX
					- guiLeft;
			int relativeY = mouseY
					- guiTop;
			GameObjectType[] types;
			int length = (types = GameObjectType.registry).length;

			for (int j = 0; j < length; j++) {
				GameObjectType type = types[j];

				if (isSlotHovered(type,
						relativeX,
						relativeY)) {
					return;
				}
			}
		}

		super.handleMousePressed(
				mouseX,
				mouseY, i);
	}

	@Override
	public final void handleSlotClick(
			TileState slot,
			int slotId, int button,
			int mode) {

		wasTabClicked = true;
		final boolean shift = (mode == 1);
		// A plain click outside the window throws the held stack
		mode = (slotId == -999)
				&& (mode == 0) ? 4
				: mode;

		// A click with no slot on any tab but the inventory, and not mode 5: button 0 drops the
		// whole carried stack and button 1 splits off and drops one. The carried stack is cleared
		// when it reaches 0, and each drop is also sent over the connection.
		if ((slot == null)
				&& (selectedTabIndex != GameObjectType.inventoryTab.id)
				&& (mode != 5)) {
			Evaluator inventory = gameClient.player.inventory;

			if (inventory.carriedStack != null) {
				if (button == 0) {
					gameClient.player
							.dropItem(inventory.carriedStack);
					gameClient.connection
							.sendDropItem(inventory.carriedStack);
					inventory.carriedStack = null;
				}

				if (button == 1) {
					ItemStack item = inventory.carriedStack
							.split(1);
					gameClient.player
							.dropItem(item);
					gameClient.connection.sendDropItem(item);

					if (inventory.carriedStack.stackSize == 0) {
						inventory.carriedStack = null;
					}
				}
			}
		} else if ((slot == trashSlot)
				&& shift) {
			for (int j = 0; j < gameClient.player.potionHud
					.getEffects().size(); j++) {
				gameClient.connection
						.setSlot(null, j);
			}
		} else {
			// On the inventory tab the clicks act on the player's real slots through the wrapper
			// Slot objects.
			if (selectedTabIndex == GameObjectType.inventoryTab.id) {
				if (slot == trashSlot) {
					gameClient.player.inventory.carriedStack = null;
				} else if ((mode == 4)
						&& (slot != null)
						&& slot.canTake()) {
					// Button 0 drops one item; any other button takes the item's defaultMaxDamage
					// count.
					int count = button == 0 ? 1
							: slot.getStack().item.defaultMaxDamage;
					ItemStack stack = slot.takeStack(count);
					gameClient.player.dropItem(stack);
					gameClient.connection.sendDropItem(stack);
				} else if ((mode == 4)
						&& (gameClient.player.inventory.carriedStack != null)) {
					gameClient.player.dropItem(gameClient.player.inventory.carriedStack);
					gameClient.connection.sendDropItem(gameClient.player.inventory.carriedStack);
					gameClient.player.inventory.carriedStack = null;
				} else {
					// Other clicks go to potionHud by the wrapped slot's index (Slot.getParent),
					// or by the raw slotId when no slot was hit, and are then flushed.
					gameClient.player.potionHud.slotClick(
							(slot == null
									? slotId
									: Slot.getParent((Slot) slot).slotIndex),
							button,
							mode,
							gameClient.player);
					gameClient.player.potionHud.flush();
				}

			} else if ((mode == 5)
					|| (slot.container != slotCache)) {
				container.slotClick((slot == null
						? slotId
						: slot.slotIndex),
						button,
						mode,
						gameClient.player);

				// For drag event 2, container slots 45..53 are sent as player slots 36..44.
				// Otherwise the one slot is sent with slotIndex - slots.size() + 45; with 54
				// slots, slot 45 maps to 36.
				if (ContainerScreen2.getDragEvent(button) == 2) {
					for (int j = 0; j < 9; ++j) {
						gameClient.connection.setSlot((container.getSlot(j + 45).getStack()), j + 36);
					}
				} else if (slot != null) {
					ItemStack slotStack = container.getSlot(slot.slotIndex)
							.getStack();
					gameClient.connection
							.setSlot(slotStack,
									slot.slotIndex
											- container.slots.size() + 9 + 36);
				}
			} else {
				// The slot belongs to the creative item list
				Evaluator trashItem = gameClient.player.inventory;
				ItemStack trashStack = trashItem.carriedStack;
				ItemStack clickStack = slot.getStack();

				// In mode 2, button is a hotbar index 0..8, and that slot gets a copy sized to
				// defaultMaxDamage.
				if (mode == 2) {
					if ((clickStack != null)
							&& (button >= 0)
							&& (button < 9)) {
						ItemStack associatedStack = clickStack.copy();
						associatedStack.stackSize = associatedStack.item.defaultMaxDamage;
						gameClient.player.inventory.setState(
								button, associatedStack);
						gameClient.player.potionHud.flush();
					}

					return;
				}

				// Mode 3 hands over a copy sized to defaultMaxDamage, but only when nothing is
				// carried and the slot allows taking.
				if (mode == 3) {
					if (trashItem.carriedStack == null) {
						if (slot.canTake()) {
							ItemStack stack = slot.getStack()
									.copy();
							stack.stackSize = stack.item.defaultMaxDamage;
							trashItem.carriedStack = stack;
						}
					}

					return;
				}

				// Drops a copy, not the list's stack: one item with button 0, otherwise
				// defaultMaxDamage.
				if (mode == 4) {
					if (clickStack != null) {
						ItemStack renderItem = clickStack.copy();
						renderItem.stackSize = button == 0 ? 1
								: renderItem.item
										.defaultMaxDamage;
						gameClient.player.dropItem(renderItem);
						gameClient.connection
								.sendDropItem(renderItem);
					}

					return;
				}

				// When either stack is missing or they differ, an empty hand picks up a copy (full
				// size with shift); any other click discards the carried stack.
				if ((trashStack == null) || (clickStack == null)
						|| !trashStack.isEqualTo(clickStack)) {
					if ((clickStack != null) && (trashStack == null)) {
						trashItem.carriedStack = ItemStack
								.copyStack(clickStack);

						if (shift) {
							trashItem.carriedStack.stackSize = trashItem.carriedStack.item
									.defaultMaxDamage;
						}

						return;
					}

					trashItem.carriedStack = null;
					return;
				}

				// On the same item, left adds one up to defaultMaxDamage (shift fills it) and
				// right removes one, clearing the stack at 1.
				if (button == 0) {
					if (shift) {
						trashStack.stackSize = trashStack.item
								.defaultMaxDamage;
					} else if (trashStack.stackSize < trashStack.item.defaultMaxDamage) {
						trashStack.stackSize++;
					}
				} else {
					if (trashStack.stackSize > 1) {
						trashStack.stackSize--;
					} else {
						trashItem.carriedStack = null;
					}
				}
			}
		}
	}

	@Override
	public final void drawGuiContainerBackgroundLayer(float partialTicks, int mouseX,
			int mouseY) {

		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		RenderState.renderWithLighting();
		GameObjectType tab = GameObjectType.registry[selectedTabIndex];
		GameObjectType[] tabs = GameObjectType.registry;
		int length = tabs.length;

		// Unselected tabs are drawn before the window so the window covers their inner edge.
		// tabsTexture is rebound before each one because drawTab also draws an item icon.
		for (int i = 0; i < length; i++) {
			GameObjectType t = tabs[i];
			gameClient.textureManager.bindTexture(tabsTexture);

			if (t.id != selectedTabIndex) {
				drawTab(t);
			}
		}

		// The window background texture path is a fixed prefix plus the tab's name.
		gameClient.textureManager.bindTexture(new ResourceLocation(
				StringConstants.strings[495]
						+ tab.name));
		drawTexture(guiLeft, guiTop, 0.0F, 0.0F, xSize,
				ySize);
		searchField.drawTextBox();
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		// The track runs from guiTop+18 to +130 and the knob is 15 tall, so it travels 112-17 = 95
		// pixels; progress 0.5 puts it 47 pixels down. u is 232 when scrolling is possible and 244
		// when not.
		int i = guiLeft + 175;
		int j = guiTop + 18;
		int k = j + 112;
		gameClient.textureManager.bindTexture(tabsTexture);

		if (tab.hasScrollbar) {
			drawTexture(i,
					j
							+ (int) ((k - j - 17) * scrollProgress),
					232 + (canScroll() ? 0 : 12), 0.0F, 12, 15);
		}

		// The selected tab is drawn last so it overlaps the window background.
		drawTab(tab);

		// The inventory tab shows the player model at 43,45, scale 20, turned toward the mouse.
		if (tab == GameObjectType.inventoryTab) {
			PlayerInventoryScreen.drawEntity(guiLeft + 43,
					guiTop + 45, 20, guiLeft
							+ 43 - mouseX,
					guiTop + 45 - 30
							- mouseY,
					gameClient.player);
		}
	}

	/**
	 * Uses the same column math as drawTab, but window-relative, and tests a 29x33 box with
	 * inclusive edges. Top tabs cover y -32..0 and bottom ones ySize..ySize+32; column 5 starts at
	 * xSize-26.
	 */
	private boolean isSlotHovered(GameObjectType tab, int mouseX,
			int mouseY) {

		int column = tab.id % 6;
		int tabX = column * 28;
		int tabY;

		if (column == 5) {
			tabX = xSize - 28 + 2;
		} else if (column > 0) {
			tabX += column;
		}

		if (tab.isLegacy()) {
			tabY = -32;
		} else {
			tabY = ySize + 0;
		}

		return (mouseX >= tabX)
				&& (mouseX <= tabX + 28)
				&& (mouseY >= tabY)
				&& (mouseY <= tabY + 32);
	}

	/**
	 * Scrolling needs a non-inventory tab that has a scrollbar and a container whose isFull
	 * returns true.
	 */
	private boolean canScroll() {
		return (selectedTabIndex != GameObjectType.inventoryTab.id)
				&& GameObjectType.registry[selectedTabIndex].hasScrollbar
				&& ((PlayerInventoryContainer) container).isFull();
	}

	/**
	 * Called from the main game loop to update the screen.
	 */
	@Override
	public final void updateScreen() {
		super.updateScreen();
		if (!gameClient.connection.mode.isEnabled()) {
			gameClient.setCurrentScreen(new PlayerInventoryScreen(
					gameClient.player));
		}
	}

	/**
	 * Fired when a key is typed. This is the equivalent of
	 * KeyListener.keyTyped(KeyEvent e).
	 */
	@Override
	public final void keyTyped(char typedChar,
			int keyCode) {

		// On the search tab, the first key after a slot click clears the text, and keys passing
		// isKeyValid are swallowed. Keys the field takes re-filter the list; anything else goes to
		// the base handler.
		if (selectedTabIndex == GameObjectType.searchTab.id) {
			if (wasTabClicked) {
				wasTabClicked = false;
				searchField.setText(LiteralStrings.strings[139]);
			}

			if (isKeyValid(keyCode)) {
				;
			} else if (searchField
					.textboxKeyTyped(typedChar,
							keyCode)) {
				filterItems();
			} else {
				super.keyTyped(typedChar,
						keyCode);
			}
		} else if (InputHelper
				.isKeyDown(gameClient.gameSettings.chatKey)) {
			selectTab(GameObjectType.searchTab);
		} else {
			super.keyTyped(typedChar,
					keyCode);
		}
	}

	@Override
	public final void handleMouseInput(int mouseX, int mouseY) {
		GameObjectType tab = GameObjectType.registry[selectedTabIndex];

		// Draws the selected tab's translated title at 8,6 when its showTitle is set.
		if (tab.showTitle) {
			GL11.glDisable(GL11.GL_BLEND);
			fontRenderer.drawString(I18n.translate(tab.getDisplayName()),
					8, 6, 4210752);
		}
	}

	public CreativeInventoryScreen(AbstractLivingEntity player) {
		super(new PlayerInventoryContainer(player));
		// Makes this screen's container the player's open container; the window is 195 by 136.
		player.openContainer = container;
		needsRedraw = true;
		ySize = 136;
		xSize = 195;
	}

	private void selectTab(GameObjectType tab) {
		int lastIndex = selectedTabIndex;
		selectedTabIndex = tab.id;
		PlayerInventoryContainer creativeContainer = (PlayerInventoryContainer) container;
		// Drag state and slots3 are cleared before collectTargets refills slots3 for the new tab.
		dragSlots.clear();
		creativeContainer.slots3.clear();
		tab.collectTargets(creativeContainer.slots3);

		if (tab == GameObjectType.inventoryTab) {
			// Lay out the player's own inventory slots
			SlotContainer playerContainer = gameClient.player.potionHud;

			// The original list is saved only if nothing is saved yet, so choosing the inventory
			// tab again cannot overwrite it with the wrapper list.
			if (storedItems == null) {
				storedItems = creativeContainer.slots;
			}

			creativeContainer.slots = new ArrayList<>();

			for (int index = 0; index < playerContainer.slots.size(); ++index) {
				Slot slot = new Slot(this, (TileState) playerContainer.slots.get(index),
						index);
				creativeContainer.slots.add(slot);
				int offset;

				// AbstractLivingEntity slots 5..8 form a 2x2 grid; index 7 gives offset 2, column 1, row 0, so
				// it sits at x 63, y 6.
				if ((index >= 5) && (index < 9)) {
					offset = index - 5;
					int column = offset / 2;
					int row = offset % 2;
					slot.xPos = 9 + column * 54;
					slot.yPos = 6 + row * 27;
				} else if ((index >= 0) && (index < 5)) {
					// Indices 0..4 are parked at -2000 so they are neither drawn nor hit.
					slot.yPos = -2000;
					slot.xPos = -2000;
				} else if (index < playerContainer.slots.size()) {
					offset = index - 9;
					int column = offset % 9;
					int row = offset / 9;
					slot.xPos = 9 + column * 18;

					if (index >= 36) {
						slot.yPos = 112;
					} else {
						slot.yPos = 54 + row * 18;
					}
				}
			}

			trashSlot = new TileState(slotCache, 0, 173, 112);
			creativeContainer.slots.add(trashSlot);
		} else if (lastIndex == GameObjectType.inventoryTab.id) {
			creativeContainer.slots = storedItems;
			storedItems = null;
		}

		// searchField stays null until initGui creates it.
		if (searchField != null) {
			if (tab == GameObjectType.searchTab) {
				searchField.visible = true;
				searchField.drawsBackground = false;
				searchField.setFocused(true);
				searchField.setText(LiteralStrings.strings[139]);
				filterItems();
			} else {
				searchField.visible = false;
				searchField.drawsBackground = true;
				searchField.setFocused(false);
			}
		}

		// Every switch starts at the top of the list.
		scrollProgress = 0.0F;
		creativeContainer.scrollTo(0.0F);
	}

	/**
	 * Rebuilds slots3 from every registered item that has a tab, plus one enchanted book for each
	 * enchantment with a rowToggle. It then removes each stack whose tooltip lines, lowercased, do
	 * not contain the lowercased search text.
	 */
	private void filterItems() {
		PlayerInventoryContainer creativeContainer = (PlayerInventoryContainer) container;
		creativeContainer.slots3.clear();

		for (Item itemTmp : (Iterable<Item>) Item.registry) {
			if (itemTmp != null && itemTmp.getVehicle() != null) {
				itemTmp.getSubItems(itemTmp, null,
						creativeContainer.slots3);
			}
		}

		BlockType2[] enchantments = BlockType2.enchantments;
		int count = enchantments.length;

		for (int index = 0; index < count; ++index) {
			BlockType2 enchantment;

			if (((enchantment = enchantments[index]) != null)
					&& (enchantment.rowToggle != null)) {
				GameItems.enchantedBook.register(enchantment,
						creativeContainer.slots3);
			}
		}

		Iterator iterator = creativeContainer.slots3.iterator();
		String query = (searchField).text.toLowerCase();

		while (iterator.hasNext()) {
			ItemStack stack = (ItemStack) iterator.next();
			int matched = 0;
			Iterator lines = stack.getTooltipLines(
					gameClient.player,
					gameClient.gameSettings
							.advancedTooltips)
					.iterator();

			while (lines.hasNext()) {
				String line = ((String) lines.next()).toLowerCase();

				if (line.contains(query)) {
					matched = 1;

					break;
				}
			}

			if (matched == 0) {
				iterator.remove();
			}
		}

		scrollProgress = 0.0F;
		creativeContainer.scrollTo(0.0F);
	}

	/**
	 * Draws the screen, handling scrollbar dragging and the tab and trash
	 * slot tooltips. Args : mouseX, mouseY, partialTicks
	 */
	@Override
	public final void renderButtons(
			int mouseX,
			int mouseY, float partialTicks) {
		boolean buttonDown = Mouse.isButtonDown(0);
		int scrollLeft = guiLeft + 175;
		int scrollTop = guiTop + 18;
		int scrollRight = scrollLeft + 14;
		int scrollBottom = scrollTop + 112;

		// A drag begins only on the press edge inside the 14x112 track, and only if canScroll
		// allows it.
		if (!wasMouseDown && buttonDown && (mouseX >= scrollLeft)
				&& (mouseY >= scrollTop)
				&& (mouseX < scrollRight)
				&& (mouseY < scrollBottom)) {
			isDraggingScrollbar = canScroll();
		}

		if (!buttonDown) {
			isDraggingScrollbar = false;
		}

		wasMouseDown = buttonDown;

		if (isDraggingScrollbar) {
			// Keeps the knob's center under the mouse: (mouseY - top - 7.5) / 97. Example: mouseY
			// at top+56 gives 48.5/97 = 0.5.
			scrollProgress = ((mouseY - scrollTop - 7.5F) / (scrollBottom - scrollTop - 15.0F));

			if (scrollProgress < 0.0F) {
				scrollProgress = 0.0F;
			}

			if (scrollProgress > 1.0F) {
				scrollProgress = 1.0F;
			}

			((PlayerInventoryContainer) container).scrollTo(scrollProgress);
		}

		super.renderButtons(
				mouseX,
				mouseY,
				partialTicks);
		GameObjectType[] tabs = GameObjectType.registry;
		int tabCount = tabs.length;

		// Show the name of the hovered tab
		for (int index = 0; index < tabCount; index++) {
			GameObjectType hovered = tabs[index];
			int column = hovered.id % 6;
			int tabX = column * 28;

			if (column == 5) {
				tabX = xSize - 28 + 2;
			} else if (column > 0) {
				tabX += column;
			}

			int tabY;

			if (hovered.isLegacy()) {
				tabY = -32;
			} else {
				tabY = 0 + ySize;
			}

			if (isPointInRegion(tabX + 3, tabY + 3, 23, 27,
					mouseX,
					mouseY)) {
				drawTooltipText(
						I18n.translate(hovered
								.getDisplayName()),
						mouseX,
						mouseY);

				break;
			}
		}

		// The trash tooltip shows only on the inventory tab, where trashSlot is in use.
		if ((trashSlot != null)
				&& (selectedTabIndex == GameObjectType.inventoryTab.id)
				&& isPointInRegion(
						trashSlot.xPos, trashSlot.yPos, 16, 16,
						mouseX,
						mouseY)) {
			drawTooltipText(I18n.translate(StringConstants.strings[494]),
					mouseX,
					mouseY);
		}

		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		GL11.glDisable(GL11.GL_LIGHTING);
	}

	public static SlotCache getSlotCache() {
		return slotCache;
	}

	/**
	 * Called when a button is clicked.
	 */
	@Override
	public final void onButtonAdded(ButtonWidget3 button) {
		// Button 0 opens MapScreen and button 1 opens MenuScreen5, each with this screen as parent
		// and the player's stats.
		if (button.buttonId == 0) {
			gameClient.setCurrentScreen(
					new MapScreen(
							this,
							gameClient.player.stats));
		}

		if (button.buttonId == 1) {
			gameClient.setCurrentScreen(
					new MenuScreen5(
							this,
							gameClient.player.stats));
		}
	}

	static {
		// One shared slotCache, created with size 45, holds the trash slot for every instance.
		slotCache = new SlotCache(
				StringConstants.strings[497], true,
				45);
		selectedTabIndex = GameObjectType.defaultTab.id;
	}
}
