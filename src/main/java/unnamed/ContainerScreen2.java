/*
 * Drives a container window on screen: it draws the slots, the carried stack and drag previews,
 * and turns mouse and key input into slot clicks. Every click goes through handleSlotClick, which
 * applies it to the open container locally and then sends it with a fresh transaction id. Mouse
 * handling is split across calls: handleMousePressed records the pressed slot, double-click timing
 * and whether a drag starts, onHoldUpdate grows the drag while the button is held, and
 * handleMouseReleased finishes it with the clicks. renderButtons reads that shared drag state each
 * frame and sets highlightedSlot, which the key handlers then use. hasWorld must run first to
 * install the container and place the window.
 */
package unnamed;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

public abstract class ContainerScreen2 extends ScreenOverlay {
	/**
	 * Slots covered by a multi-slot drag while a stack is carried; cleared when such a drag starts
	 * or is cancelled, and read both by drawing and by the release that sends the clicks.
	 */
	public Set draggedSlots;
	// the dragged slots under the name that the creative screen uses
	public Set dragSlots;
	/**
	 * Whether the press-and-drag in the gameSettings.enabled mode began with the right button;
	 * drawing then splits the stack between the slot and the cursor.
	 */
	private boolean isRightDrag;
	public SlotContainer container;
	/**
	 * Set when a button goes down over the window while a stack is carried and
	 * gameSettings.enabled is off; cleared at the end of a release.
	 */
	private boolean dragging;
	/**
	 * Stack shown at the cursor in the gameSettings.enabled mode once the pointer has left the
	 * pressed slot; null until then.
	 */
	private ItemStack dragStack;
	/**
	 * Set when a press has already sent its click or a drag was cancelled, so the matching release
	 * sends nothing; it starts true, so a release that arrives before any press is ignored.
	 */
	private boolean ignoreNextRelease;
	private int dragButton;
	/**
	 * Time, slot (hoveredSlot) and button of the previous press, compared by the next press to
	 * detect a double click.
	 */
	private long lastPressTime;
	private int lastMouseButton;
	private boolean doubleClickPending;
	private TileState hoveredSlot;
	/**
	 * Enabled slot under the mouse, recomputed on each draw; the hotbar, drop and swap keys act on
	 * it.
	 */
	private TileState highlightedSlot;
	private TileState pressedSlot;
	/**
	 * Slot the press-and-drag pointer rests on and when it began resting there, used to drop one
	 * item after a pause.
	 */
	private TileState lastClickedSlot;
	private long lastClickTime;
	/**
	 * Stack of the slot hit by the last shift-click, used by a shift double-click to find matching
	 * stacks.
	 */
	private ItemStack shiftDragStack;
	/**
	 * State of a stack flying back to its slot after a press-and-drag that could not place all of
	 * it.
	 */
	private TileState returningSlot;
	private int returnStartX;
	private int returnStartY;
	private ItemStack returningStack;
	private long returnStartTime;
	/**
	 * How many carried items would stay on the cursor after the current multi-slot drag, kept by
	 * updateDraggedSlots.
	 */
	private int dragRemaining;
	/**
	 * 0 for a left-button drag, 1 for a right-button one; passed to distributeItems and packed
	 * into the drag click flags.
	 */
	private int dragMode;
	public static ResourceLocation texture = new ResourceLocation(LangStrings.strings[62]);
	public int xSize = 176;
	public int ySize;
	public int guiLeft;
	public int guiTop;
	// guiTop and the font renderer, under the names that the effect panel reads
	public int maxStack;
	public UnicodeFontRenderer2 renderer;
	public DrawContext itemRenderer = drawContext;

	public final boolean isCtrlDown() {
		return isModifierDown();
	}

	public final void renderToolTip(ItemStack stack, int mouseX, int mouseY) {
		this.drawItemTooltip(stack, mouseX, mouseY);
	}

	@Override
	public final boolean isPauseAllowed() {
		return false;
	}

	public ContainerScreen2(SlotContainer container2) {
		this.ySize = 166;
		this.draggedSlots = new HashSet();
		this.dragSlots = this.draggedSlots;
		this.container = container2;
		this.ignoreNextRelease = true;
	}

	/**
	 * Tests a screen point against a region given relative to the window, widened by one pixel on
	 * every side. For a slot at x = 8, relative x from 7 through 24 counts as inside, an 18-pixel
	 * span.
	 */
	public final boolean isPointInRegion(int x, int y, int regionSizeX, int regionSizeY, int pointX, int pointY) {
		int adjX = this.guiLeft;
		int adjY = this.guiTop;
		pointX -= adjX;
		pointY -= adjY;
		return pointX >= x - 1 && pointX < x + regionSizeX + 1 && pointY >= y - 1 && pointY < y + regionSizeY + 1;
	}

	private boolean isMouseOverSlot(TileState slot, int mouseX, int mouseY) {
		return this.isPointInRegion(slot.xPos, slot.yPos, 16, 16, mouseX, mouseY);
	}

	@Override
	public void hasWorld() {
		super.hasWorld();
		// Installs the container as the player's open one, which handleSlotClick relies on, then
		// centres the window: a 320 by 240 screen gives guiLeft 72 and guiTop 37.
		this.gameClient.player.openContainer = this.container;
		this.guiLeft = (this.width - this.xSize) / 2;
		this.guiTop = (this.height - this.ySize) / 2;
		this.maxStack = this.guiTop;
		this.renderer = this.fontRenderer;
	}

	/**
	 * Called while a button is held. In the gameSettings.enabled mode it starts the cursor stack
	 * once the pointer leaves the pressed slot, then drops one item on a slot where the pointer
	 * rests. Otherwise, during a multi-slot drag, it adds each slot crossed while the carried
	 * stack still has more items than the slots collected so far.
	 */
	@Override
	public final void onHoldUpdate(int mouseX, int mouseY, int button, long timeDelta) {
		TileState slot = this.getSlotAt(mouseX, mouseY);
		ItemStack carriedStack = this.gameClient.player.inventory.carriedStack;
		if (this.pressedSlot != null && this.gameClient.gameSettings.enabled) {
			if (button == 0 || button == 1) {
				if (this.dragStack == null) {
					// The stack is only taken once the pointer has left the pressed slot, so a
					// press and release on the same slot stays a plain press.
					if (slot != this.pressedSlot && this.pressedSlot.getStack() != null) {
						this.dragStack = this.pressedSlot.getStack().copy();
					}
				} else if (this.dragStack.stackSize > 1 && slot != null && SlotContainer.canDropInto(slot, this.dragStack, false)) {
					long now = GameClient.getTimeMillis();
					if (this.lastClickedSlot == slot) {
						if (now - this.lastClickTime > 500L) {
							// Sends a left click on the pressed slot, a right click on the resting
							// slot and a left click back on the pressed slot, then lowers the
							// cursor count by one.
							this.handleSlotClick(this.pressedSlot, this.pressedSlot.slotIndex, 0, 0);
							this.handleSlotClick(slot, slot.slotIndex, 1, 0);
							this.handleSlotClick(this.pressedSlot, this.pressedSlot.slotIndex, 0, 0);
							// Setting the time 750 ms ahead makes each following drop wait 1250
							// ms, because the test needs now minus lastClickTime above 500.
							this.lastClickTime = now + 750L;
							--this.dragStack.stackSize;
						}
					} else {
						this.lastClickedSlot = slot;
						this.lastClickTime = now;
					}
				}
			}
		} else if (this.dragging && slot != null && carriedStack != null && carriedStack.stackSize > this.draggedSlots.size() && SlotContainer.canDropInto(slot, carriedStack, true) && slot.canAccept(carriedStack) && this.container.canTake(slot)) {
			// Adding a slot recounts dragRemaining for the cursor preview.
			this.draggedSlots.add(slot);
			this.updateDraggedSlots();
		}

	}

	@Override
	public void onKeyTyped(char typedChar, int keyCode) {
		// Key code 1 is Escape in LWJGL's Keyboard; it or the inventory key closes the screen, yet
		// the hotbar, drop and swap checks below still run for the same key.
		if (keyCode == 1 || keyCode == this.gameClient.gameSettings.inventoryKey.keyCode) {
			this.gameClient.player.closeScreen();
		}

		this.handleHotkey(keyCode);
		// Both keys act on the highlighted slot only when it holds a stack: drop sends action 3,
		// swap sends action 4 with button 1 when ctrl is held.
		if (this.highlightedSlot != null && this.highlightedSlot.hasStack()) {
			if (keyCode == this.gameClient.gameSettings.dropKey.keyCode) {
				this.handleSlotClick(this.highlightedSlot, this.highlightedSlot.slotIndex, 0, 3);
			} else if (keyCode == this.gameClient.gameSettings.swapKey.keyCode) {
				this.handleSlotClick(this.highlightedSlot, this.highlightedSlot.slotIndex, this.isCtrlDown() ? 1 : 0, 4);
			}
		}

	}

	@Override
	public void renderButtons(int mouseX, int mouseY, float partialTicks) {
		this.renderOverlay();
		int guiLeft = this.guiLeft;
		int guiTop = this.guiTop;
		// Background first, then the inherited widgets with lighting and depth testing off, so
		// slots and items draw over both.
		this.drawGuiContainerBackgroundLayer(partialTicks, mouseX, mouseY);
		GL11.glDisable(GL12.GL_RESCALE_NORMAL);
		RenderState.disableLighting();
		GL11.glDisable(GL11.GL_LIGHTING);
		GL11.glDisable(GL11.GL_DEPTH_TEST);
		super.renderButtons(mouseX, mouseY, partialTicks);
		RenderState.renderWithLighting();
		GL11.glPushMatrix();
		// From here slot coordinates are relative to the window; the matrix is popped before the
		// hover tooltip, which uses screen coordinates.
		GL11.glTranslatef((float)guiLeft, (float)guiTop, 0.0F);
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		GL11.glEnable(GL12.GL_RESCALE_NORMAL);
		// Cleared before the loop so it ends holding only a slot under the mouse in this frame.
		this.highlightedSlot = null;
		GlCapabilities.multiTexCoord2f(GlCapabilities.texture1Unit, 240.0F, 240.0F);
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);

		for(int index = 0; index < this.container.slots.size(); ++index) {
			TileState slot = (TileState)this.container.slots.get(index);
			int slotX = slot.xPos;
			int slotY = slot.yPos;
			ItemStack stack = slot.getStack();
			boolean dragTarget = false;
			// During a left press-and-drag the pressed slot is drawn empty, since its stack is
			// drawn at the cursor.
			boolean skipRender = slot == this.pressedSlot && this.dragStack != null && !this.isRightDrag;
			ItemStack carriedStack = this.gameClient.player.inventory.carriedStack;
			String s = null;
			// a drag covering only this one slot leaves the slot undrawn
			drawSlot: {
				if (slot == this.pressedSlot && this.dragStack != null && this.isRightDrag && stack != null) {
					stack = stack.copy();
					// Right press-and-drag: the slot keeps the floored half and the cursor the
					// rounded-up half, so 5 items show as 2 here and 3 at the cursor.
					stack.stackSize /= 2;
				} else if (this.dragging && this.draggedSlots.contains(slot) && carriedStack != null) {
					if (this.draggedSlots.size() == 1) {
						break drawSlot;
					}

					if (SlotContainer.canDropInto(slot, carriedStack, true) && this.container.canAccept(slot)) {
						stack = carriedStack.copy();
						dragTarget = true;
						// Preview of what this slot would hold after distribution, capped first by
						// defaultMaxDamage and then by the slot's limit; each cap sets the label s
						// with the cap value.
						SlotContainer.distributeItems(this.draggedSlots, this.dragMode, stack, slot.getStack() == null ? 0 : slot.getStack().stackSize);
						if (stack.stackSize > stack.item.defaultMaxDamage) {
							s = ChatColor.HIGHLIGHT + LiteralStrings.strings[139] + stack.item.defaultMaxDamage;
							stack.stackSize = stack.item.defaultMaxDamage;
						}

						if (stack.stackSize > slot.getMaxStackSize()) {
							s = ChatColor.HIGHLIGHT + LiteralStrings.strings[139] + slot.getMaxStackSize();
							stack.stackSize = slot.getMaxStackSize();
						}
					} else {
						// A slot that can no longer take the carried stack leaves the drag and the
						// remainder is recounted.
						this.draggedSlots.remove(slot);
						this.updateDraggedSlots();
					}
				}

				zLevel = 100.0F;
				drawContext.zLevel = 100.0F;
				ShaderParams icon;
				// An empty slot with a background icon shows only the icon and no item.
				if (stack == null && (icon = slot.getBackgroundIcon()) != null) {
					GL11.glDisable(GL11.GL_LIGHTING);
					this.gameClient.textureManager.bindTexture(TextureAtlas.itemsTexture);
					this.drawTexturedRect(slotX, slotY, icon, 16, 16);
					GL11.glEnable(GL11.GL_LIGHTING);
					skipRender = true;
				}

				if (!skipRender) {
					if (dragTarget) {
						this.drawRect(slotX, slotY, slotX + 16, slotY + 16, -2130706433);
					}

					GL11.glEnable(GL11.GL_DEPTH_TEST);
					drawContext.renderItemInGui(this.fontRenderer, this.gameClient.textureManager, stack, slotX, slotY);
					drawContext.renderStackOverlay(this.fontRenderer, stack, slotX, slotY, s);
				}

				drawContext.zLevel = 0.0F;
				zLevel = 0.0F;
			}

			if (this.isMouseOverSlot(slot, mouseX, mouseY) && slot.isEnabled()) {
				this.highlightedSlot = slot;
				GL11.glDisable(GL11.GL_LIGHTING);
				GL11.glDisable(GL11.GL_DEPTH_TEST);
				int x = slot.xPos;
				int y = slot.yPos;
				// The hover highlight is drawn with alpha writes off, leaving the framebuffer's
				// alpha as it was.
				GL11.glColorMask(true, true, true, false);
				this.drawGradientRect((float)x, (float)y, (float)(x + 16), (float)(y + 16), -2130706433, -2130706433);
				GL11.glColorMask(true, true, true, true);
				GL11.glEnable(GL11.GL_LIGHTING);
				GL11.glEnable(GL11.GL_DEPTH_TEST);
			}
		}

		this.drawGuiContainerForegroundLayer(mouseX, mouseY);
		Evaluator inventory = this.gameClient.player.inventory;
		ItemStack heldStack;
		// The cursor shows dragStack during a press-and-drag, otherwise the carried stack; a
		// press-and-drag draws it 16 pixels up instead of 8.
		if (this.dragStack == null) {
			heldStack = inventory.carriedStack;
		} else {
			heldStack = this.dragStack;
		}

		ItemStack itemStack = heldStack;
		if (heldStack != null) {
			int offsetY = this.dragStack == null ? 8 : 16;
			String s = null;
			if (this.dragStack != null && this.isRightDrag) {
				itemStack = itemStack.copy();
				itemStack.stackSize = MathUtil.ceil((float)itemStack.stackSize / 2.0F);
			} else if (this.dragging && this.draggedSlots.size() > 1) {
				// During a drag over more than one slot the cursor shows what would be left, and a
				// label is added when nothing would be.
				itemStack = itemStack.copy();
				itemStack.stackSize = this.dragRemaining;
				if (itemStack.stackSize == 0) {
					s = LiteralStrings.strings[139] + ChatColor.HIGHLIGHT + LiteralStrings.strings[303];
				}
			}

			this.drawItemTooltip(itemStack, mouseX - guiLeft - 8, mouseY - guiTop - offsetY, s);
		}

		if (this.returningStack != null) {
			float progress;
			// The return flight lasts 100 ms and moves linearly: from (100, 50) to a slot at (8,
			// 8), at 50 ms progress is 0.5 and the stack is drawn at (54, 29).
			if ((progress = (float)(GameClient.getTimeMillis() - this.returnStartTime) / 100.0F) >= 1.0F) {
				progress = 1.0F;
				this.returningStack = null;
			}

			int distanceX = this.returningSlot.xPos - this.returnStartX;
			int distanceY = this.returningSlot.yPos - this.returnStartY;
			int x = this.returnStartX + (int)((float)distanceX * progress);
			int y = this.returnStartY + (int)((float)distanceY * progress);
			this.drawItemTooltip(this.returningStack, x, y, (String)null);
		}

		GL11.glPopMatrix();
		// The hover tooltip needs an empty hand and is shown unless the showHud setting is enabled
		// with a false value.
		if (!ClientMain.getInstance().settings.showHud.enabled || (Boolean)ClientMain.getInstance().settings.showHud.value.get()) {
			if (inventory.carriedStack == null && this.highlightedSlot != null && this.highlightedSlot.hasStack()) {
				this.renderToolTip(this.highlightedSlot.getStack(), mouseX, mouseY);
			}
		}

		GL11.glEnable(GL11.GL_LIGHTING);
		GL11.glEnable(GL11.GL_DEPTH_TEST);
		RenderState.enableLighting();
	}

	/**
	 * A button is tried as a hotbar key after subtracting 100, and counts as the drop key when it
	 * equals that key's code plus 100.
	 */
	@Override
	public void handleMousePressed(int mouseX, int mouseY, int button) {
		this.handleHotkey(button - 100);
		super.handleMousePressed(mouseX, mouseY, button);

		boolean dropKeyPressed = button == this.gameClient.gameSettings.dropKey.keyCode + 100;
		TileState slot = this.getSlotAt(mouseX, mouseY);
		long now = GameClient.getTimeMillis();
		// A double click needs the same slot, the same button and under 250 ms since the previous
		// press.
		this.doubleClickPending = this.hoveredSlot == slot && now - this.lastPressTime < 250L && this.lastMouseButton == button;
		this.ignoreNextRelease = false;
		if (button == 0 || button == 1 || dropKeyPressed) {
			int left = this.guiLeft;
			int top = this.guiTop;
			boolean outside;
			outside = mouseX < left || mouseY < top || mouseX >= left + this.xSize || mouseY >= top + this.ySize;
			int slotIndex = -1;
			if (slot != null) {
				slotIndex = slot.slotIndex;
			}

			// -999 marks a click outside the window
			if (outside) {
				slotIndex = -999;
			}

			// In the gameSettings.enabled mode, a click outside the window with an empty hand
			// closes the screen.
			if (this.gameClient.gameSettings.enabled && outside && this.gameClient.player.inventory.carriedStack == null) {
				this.gameClient.setCurrentScreen((ScreenOverlay)null);
				return;
			}

			// slotIndex stays -1 only for a click inside the window over no slot, and such a press
			// does nothing here.
			if (slotIndex != -1) {
				if (this.gameClient.gameSettings.enabled) {
					// In the gameSettings.enabled mode pressing a slot with a stack only records
					// it; onHoldUpdate and the release send the clicks.
					if (slot != null && slot.hasStack()) {
						this.pressedSlot = slot;
						this.dragStack = null;
						this.isRightDrag = button == 1;
					} else {
						this.pressedSlot = null;
					}
				} else if (!this.dragging) {
					// With an empty hand the click is sent now and the matching release is
					// ignored; with a carried stack a drag starts and the click waits for the
					// release.
					if (this.gameClient.player.inventory.carriedStack == null) {
						int mode;
						if (button == this.gameClient.gameSettings.dropKey.keyCode + 100) {
							this.handleSlotClick(slot, slotIndex, button, 3);
						} else {
							// outside is reused here to mean shift is held on a click inside the
							// window, which sends mode 1 and remembers the slot's stack; a plain
							// click outside sends mode 4.
							outside = slotIndex != -999 && (Keyboard.isKeyDown(Keyboard.KEY_LSHIFT) || Keyboard.isKeyDown(Keyboard.KEY_RSHIFT));
							mode = 0;
							if (outside) {
								this.shiftDragStack = slot != null && slot.hasStack() ? slot.getStack() : null;
								mode = 1;
							} else if (slotIndex == -999) {
								mode = 4;
							}

							this.handleSlotClick(slot, slotIndex, button, mode);
						}

						this.ignoreNextRelease = true;
					} else {
						this.dragging = true;
						this.dragButton = button;
						this.draggedSlots.clear();
						// A drop-key press leaves dragMode at its earlier value.
						if (button == 0) {
							this.dragMode = 0;
						} else if (button == 1) {
							this.dragMode = 1;
						}
					}
				}
			}
		}

		// Stored after handling so the next press compares against this one.
		this.hoveredSlot = slot;
		this.lastPressTime = now;
		this.lastMouseButton = button;
	}

	public final boolean isKeyValid(int keyCode) {
		return this.handleHotkey(keyCode);
	}

	/**
	 * Works only with an empty hand and a highlighted slot: a matching hotbar key sends action 2
	 * with the hotbar index 0 to 8 as the button and reports true.
	 */
	public final boolean handleHotkey(int button) {
		if (this.gameClient.player.inventory.carriedStack == null && this.highlightedSlot != null) {
			for(int hotbarIndex = 0; hotbarIndex < 9; ++hotbarIndex) {
				if (button == this.gameClient.gameSettings.hotbarKeys[hotbarIndex].keyCode) {
					this.handleSlotClick(this.highlightedSlot, this.highlightedSlot.slotIndex, hotbarIndex, 2);
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * Returns the first slot in list order whose widened region holds the point, so where the
	 * one-pixel margins of neighbours overlap the earlier slot wins; null over no slot.
	 */
	private TileState getSlotAt(int mouseX, int mouseY) {
		for(int index = 0; index < this.container.slots.size(); ++index) {
			TileState slot;
			if (this.isMouseOverSlot(slot = (TileState)this.container.slots.get(index), mouseX, mouseY)) {
				return slot;
			}
		}

		return null;
	}

	@Override
	public void onTick() {
		if (this.gameClient.player != null) {
			this.container.clearDragItem(this.gameClient.player);
		}

	}

	/**
	 * A non-null slot replaces the given index, so -999 only reaches the container when slot is
	 * null. The counter is raised before it is read so each click carries a new id, and the click
	 * is applied to the open container first so its result goes into the packet; hasWorld made
	 * that container the same object whose window id is sent.
	 */
	public void handleSlotClick(TileState slot, int slotIndex, int button, int action) {
		if (slot != null) {
			slotIndex = slot.slotIndex;
		}

		ClientNetHandler netHandler = this.gameClient.netHandler;
		int windowId = this.container.windowIdRef;
		SteeringPlayer player = this.gameClient.player;
		SlotContainer openContainer = player.openContainer;
		openContainer.transactionId++;
		short transactionId = openContainer.transactionId;
		ItemStack result = player.openContainer.slotClick(slotIndex, button, action, player);
		netHandler.networkManager.sendPacket(new ClickWindowPacket(windowId, slotIndex, button, action, result, transactionId));
	}

	/**
	 * Passes through packFlags and drawForegroundLayer to handleMouseInput, which is empty here,
	 * so a subclass can draw its foreground by overriding any of these names.
	 */
	public void drawGuiContainerForegroundLayer(int mouseX, int mouseY) {
		packFlags(mouseX, mouseY);
	}

	// the container helpers, under the names that the creative screen and its container use
	public static int getDragEvent(int button) {
		return SlotContainer.extractMode(button);
	}

	public static SlotCache getSharedInventory() {
		return CreativeInventoryScreen.getSlotCache();
	}

	// the foreground layer, under the names that the screens override
	public void packFlags(int mouseX, int mouseY) {
		drawForegroundLayer(mouseX, mouseY);
	}

	public void drawForegroundLayer(int mouseX, int mouseY) {
		handleMouseInput(mouseX, mouseY);
	}

	public void handleMouseInput(int mouseX, int mouseY) {
	}

	@Override
	public void getChunk() {
		super.getChunk();
		// The screen closes itself once the player is not alive or is marked dead.
		if (!this.gameClient.player.isAlive() || this.gameClient.player.dead) {
			this.gameClient.player.closeScreen();
		}

	}

	public abstract void drawGuiContainerBackgroundLayer(float partialTicks, int mouseX, int mouseY);

	/**
	 * Lifts the drawing 32 units along z and uses zLevel 200, above the 100 used for slot items;
	 * during a press-and-drag the count is drawn 8 pixels higher.
	 */
	private void drawItemTooltip(ItemStack itemStack, int x, int y, String s) {
		GL11.glTranslatef(0.0F, 0.0F, 32.0F);
		zLevel = 200.0F;
		drawContext.zLevel = 200.0F;
		drawContext.renderItemInGui(this.fontRenderer, this.gameClient.textureManager, itemStack, x, y);
		drawContext.renderStackOverlay(this.fontRenderer, itemStack, x, y - (this.dragStack == null ? 0 : 8), s);
		zLevel = 0.0F;
		drawContext.zLevel = 0.0F;
	}

	/**
	 * Recounts dragRemaining: starting from the carried count, each dragged slot's preview is
	 * capped as in drawing, and only the items it adds over what it already holds are subtracted.
	 * A slot holding 60 whose preview is capped at 64 takes 4.
	 */
	private void updateDraggedSlots() {
		ItemStack carriedStack = this.gameClient.player.inventory.carriedStack;
		if (carriedStack != null && this.dragging) {
			this.dragRemaining = carriedStack.stackSize;
			Iterator iterator = this.draggedSlots.iterator();

			while(iterator.hasNext()) {
				TileState slot;
				ItemStack itemStack = carriedStack.copy();
				int existing = (slot = (TileState)iterator.next()).getStack() == null ? 0 : slot.getStack().stackSize;
				SlotContainer.distributeItems(this.draggedSlots, this.dragMode, itemStack, existing);
				if (itemStack.stackSize > itemStack.item.defaultMaxDamage) {
					itemStack.stackSize = itemStack.item.defaultMaxDamage;
				}

				if (itemStack.stackSize > slot.getMaxStackSize()) {
					itemStack.stackSize = slot.getMaxStackSize();
				}

				this.dragRemaining -= itemStack.stackSize - existing;
			}

		}
	}

	@Override
	public void handleMouseReleased(int mouseX, int mouseY, int button) {
		// The event is posted before any handling, so listeners see every release, including
		// ignored ones.
		ClientMain.getInstance().eventBus.post(new ClickEvent(button));
		TileState releasedSlot = this.getSlotAt(mouseX, mouseY);
		int left = this.guiLeft;
		int top = this.guiTop;
		boolean outside = mouseX < left || mouseY < top || mouseX >= left + this.xSize || mouseY >= top + this.ySize;
		int slotIndex = -1;
		if (releasedSlot != null) {
			slotIndex = releasedSlot.slotIndex;
		}

		if (outside) {
			slotIndex = -999;
		}

		// Double click with the left button. With shift, every slot of the released slot's
		// inventory that holds a matching stack is shift-clicked. Without shift, action 6 is sent.
		if (this.doubleClickPending && releasedSlot != null && button == 0 && this.container.canAccept((ItemStack)null, releasedSlot)) {
			if (this.isShiftDown()) {
				if (releasedSlot != null && releasedSlot.container != null && this.shiftDragStack != null) {
					Iterator iterator = this.container.slots.iterator();

					while(iterator.hasNext()) {
						TileState slot;
						if ((slot = (TileState)iterator.next()) != null && slot.canInteract(this.gameClient.player) && slot.hasStack() && slot.container == releasedSlot.container && SlotContainer.canDropInto(slot, this.shiftDragStack, true)) {
							this.handleSlotClick(slot, slot.slotIndex, button, 1);
						}
					}
				}
			} else {
				this.handleSlotClick(releasedSlot, slotIndex, button, 6);
			}

			this.doubleClickPending = false;
			// Zeroing lastPressTime keeps a third quick click from counting as another double
			// click.
			this.lastPressTime = 0L;
		} else {
			TileState slot;
			// Releasing a button other than the one that started the drag cancels it, and the next
			// release is then ignored.
			if (this.dragging && this.dragButton != button) {
				this.dragging = false;
				this.draggedSlots.clear();
				this.ignoreNextRelease = true;
				return;
			} else {
				if (this.ignoreNextRelease) {
					this.ignoreNextRelease = false;
					return;
				} else if (this.pressedSlot != null && this.gameClient.gameSettings.enabled) {
					if (button == 0 || button == 1) {
						// A release on another slot without any hold movement still takes the
						// pressed slot's stack as the dragged one.
						if (this.dragStack == null && releasedSlot != this.pressedSlot) {
							this.dragStack = this.pressedSlot.getStack();
						}

						boolean canDrop = SlotContainer.canDropInto(releasedSlot, this.dragStack, false);
						if (slotIndex != -1 && this.dragStack != null && canDrop) {
							// Picks up with the pressed button and places with a left click on the
							// target; if anything is still carried, it goes back to the pressed
							// slot and the return animation starts from the release point.
							this.handleSlotClick(this.pressedSlot, this.pressedSlot.slotIndex, button, 0);
							this.handleSlotClick(releasedSlot, slotIndex, 0, 0);
							if (this.gameClient.player.inventory.carriedStack != null) {
								this.handleSlotClick(this.pressedSlot, this.pressedSlot.slotIndex, button, 0);
								this.returnStartX = mouseX - left;
								this.returnStartY = mouseY - top;
								this.returningSlot = this.pressedSlot;
								this.returningStack = this.dragStack;
								this.returnStartTime = GameClient.getTimeMillis();
							} else {
								this.returningStack = null;
							}
						} else if (this.dragStack != null) {
							this.returnStartX = mouseX - left;
							this.returnStartY = mouseY - top;
							this.returningSlot = this.pressedSlot;
							this.returningStack = this.dragStack;
							this.returnStartTime = GameClient.getTimeMillis();
						}

						this.dragStack = null;
						this.pressedSlot = null;
					}
				} else if (this.dragging && !this.draggedSlots.isEmpty()) {
					// A drag is sent as a start with stage 0, one click per dragged slot with
					// stage 1 and an end with stage 2, each as action 5 with the drag mode packed
					// in; start and end use -999 with no slot.
					this.handleSlotClick((TileState)null, -999, SlotContainer.packFlags(0, this.dragMode), 5);
					Iterator iterator = this.draggedSlots.iterator();

					while(iterator.hasNext()) {
						slot = (TileState)iterator.next();
						this.handleSlotClick(slot, slot.slotIndex, SlotContainer.packFlags(1, this.dragMode), 5);
					}

					this.handleSlotClick((TileState)null, -999, SlotContainer.packFlags(2, this.dragMode), 5);
				} else if (this.gameClient.player.inventory.carriedStack != null) {
					int mode;
					if (button == this.gameClient.gameSettings.dropKey.keyCode + 100) {
						this.handleSlotClick(releasedSlot, slotIndex, button, 3);
					} else {
						outside = slotIndex != -999 && (Keyboard.isKeyDown(Keyboard.KEY_LSHIFT) || Keyboard.isKeyDown(Keyboard.KEY_RSHIFT));
						mode = 0;
						if (outside) {
							this.shiftDragStack = releasedSlot != null && releasedSlot.hasStack() ? releasedSlot.getStack() : null;
							mode = 1;
						}

						this.handleSlotClick(releasedSlot, slotIndex, button, mode);
					}
				}
			}
		}

		// After a release with an empty hand the next press cannot be a double click, since now
		// minus 0 is never under 250 ms.
		if (this.gameClient.player.inventory.carriedStack == null) {
			this.lastPressTime = 0L;
		}

		// Except for the early returns above, every release ends the multi-slot drag.
		this.dragging = false;
	}
}
