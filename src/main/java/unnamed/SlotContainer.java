/*
 * Holds a list of slots that subclasses register with addSlot, plus a parallel list of copies of
 * what each slot last held, so detectChanges sends only the slots that changed to the registered
 * listeners. slotClick carries out a player's click in one of several modes: plain and shift
 * clicks, hotbar swaps, a creative copy, throwing, a multi-message drag that spreads the carried
 * stack over chosen slots, and gathering matching items onto the cursor. mergeItemStack moves a
 * stack into a slot range, first topping up matching stacks and then filling an empty slot. Many
 * public methods only forward to another member, so subclasses and callers can use either name.
 * The drag fields persist between slotClick calls, and any non-drag click resets them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class SlotContainer
{

	/**
	 * A slot's position in this list equals the slotIndex that addSlot gave it.
	 */
	public List slots;
	/**
	 * One entry per slot, null until set: a copy of the stack last sent to listeners, which
	 * detectChanges compares with the live stack.
	 */
	private List stacks;
	public int windowIdRef;
	/**
	 * 0 when no drag is running, 1 while slots are being collected; 2 arrives only in the
	 * finishing message, after which resetDrag sets it back to 0.
	 */
	private int dragState;
	/**
	 * Read from bits 2 and 3 of the button argument when a drag starts: 0 splits the carried stack
	 * evenly, 1 gives one item per slot (see distributeItems).
	 */
	private int dragButton;
	/**
	 * The slots chosen during the current drag; as a set, it ignores repeats.
	 */
	private Set dragSlots;
	/**
	 * Every listener here gets sendSlotContents for each changed slot; addListener refuses
	 * duplicates.
	 */
	public List listeners2;
	public short transactionId;
	/**
	 * Despite its name, this holds players: isEnabled returns false for any player added through
	 * setEnabled(..., false).
	 */
	private Set disabledSlots;

	public SlotContainer()
	{
		this.stacks = new ArrayList();
		this.slots = new ArrayList();
		this.dragButton = -1;
		this.dragSlots = new HashSet();
		this.listeners2 = new ArrayList();
		this.disabledSlots = new HashSet();
	}

	/**
	 * The index is set before the add, so it equals the slot's list position, and the null added
	 * to stacks keeps both lists the same length, which detectChanges needs when it reads
	 * stacks.get(i).
	 */
	public final TileState addSlot(TileState slot)
	{
		slot.slotIndex = this.slots.size();
		this.slots.add(slot);
		this.stacks.add(null);
		return slot;
	}

	public void addListener(BlockPlacementListener listener)
	{
		if (this.listeners2.contains(listener))
		{
			throw new IllegalArgumentException(StringConstants3.stringTable[767]);
		}
		this.listeners2.add(listener);
		listener.sendContainerContents(this, this.getChunk());
		// The full contents go to the new listener first; detectChanges then refreshes the cache
		// and sends any slot that differs from it to all listeners.
		this.detectChanges();
	}

	public final List getChunk()
	{
		// Holds the stacks that getStack returns, in slot order, inside a new list.
		ArrayList stacks = new ArrayList();
		for (int i = 0; i < this.slots.size(); ++i)
		{
			stacks.add(((TileState) this.slots.get(i)).getStack());
		}
		return stacks;
	}

	public final List getEffects()
	{
		return this.getChunk();
	}

	public final void flush()
	{
		this.detectChanges();
	}

	// the same, under the name that the clear command calls
	public final void sendUpdate()
	{
		this.detectChanges();
	}

	public void detectChanges()
	{
		for (int i = 0; i < this.slots.size(); ++i)
		{
			ItemStack stack = ((TileState) this.slots.get(i)).getStack();
			ItemStack oldStack = (ItemStack) this.stacks.get(i);
			if (!ItemStack.areItemStacksEqual(oldStack, stack))
			{
				// Stores a copy rather than the live stack, so a later in-place change to the live
				// stack, such as a new stackSize, still shows up as a difference on the next call.
				oldStack = ((stack != null) ? stack.copy() : null);
				this.stacks.set(i, oldStack);
				for (int j = 0; j < this.listeners2.size(); ++j)
				{
					((BlockPlacementListener) this.listeners2.get(j)).sendSlotContents(this, i, oldStack);
				}
			}
		}
	}

	public final void removeListener(BlockPlacementListener listener)
	{
		this.listeners2.remove(listener);
	}

	/**
	 * The cast requires the listener to be a BlockPlacementListener too, or it throws
	 * ClassCastException.
	 */
	public void addListener(PacketSink listener)
	{
		this.addListener((BlockPlacementListener) listener);
	}

	public final void register(BlockPlacementListener listener)
	{
		this.addListener(listener);
	}

	public final void remove(BlockPlacementListener listener)
	{
		this.removeListener(listener);
	}

	public final TileState getSlot(int index)
	{
		return (TileState) this.slots.get(index);
	}

	// the same slot, under the name that the enchanting screen reads its item slot by
	public final TileState getState(int index)
	{
		return this.getSlot(index);
	}

	/**
	 * End of the shift-click chain: it returns the slot's stack without moving anything, and
	 * getSlot throws for an index outside the slot list.
	 */
	public ItemStack transferStackInSlot(final Entity entityHuman, final int i)
	{
		final TileState slot;
		if ((slot = this.getSlot(i)) != null)
		{
			return slot.getStack();
		}
		return null;
	}

	public final void setStack(final int i, final ItemStack itemStack)
	{
		this.getSlot(i).setStack(itemStack);
	}

	public void onInventoryChanged(final StateSource lLogicInterface)
	{
		this.detectChanges();
	}

	/**
	 * Run when the screen closes: any stack still on the cursor goes to setCursorStack, and the
	 * cursor is emptied.
	 */
	public void clearDragItem(final Entity entity)
	{
		final AbstractLivingEntity player = (AbstractLivingEntity) entity;
		final Evaluator evaluator;
		if ((evaluator = player.inventory).carriedStack != null)
		{
			player.setCursorStack(evaluator.carriedStack);
			evaluator.carriedStack = null;
		}
	}

	/**
	 * Passes through canInteractWith to canInteract(Entity), whose default allows every player.
	 */
	public boolean canInteract(final AbstractLivingEntity player)
	{
		return this.canInteractWith(player);
	}

	// The calls above under the names that subclasses override; each hands on to the next, and
	// the last does the default.
	public boolean canInteractWith(final AbstractLivingEntity player)
	{
		return this.canInteract((Entity) player);
	}

	public boolean canInteract(final Entity player)
	{
		return true;
	}

	public void clearDragItem(final AbstractLivingEntity player)
	{
		this.clearDragItem((Entity) player);
	}

	public ItemStack getSlotStack(final AbstractLivingEntity player, final int i)
	{
		return this.transferStackInSlot(player, i);
	}

	public ItemStack transferStackInSlot(final AbstractLivingEntity player, final int i)
	{
		return this.getSlotStack((Entity) player, i);
	}

	public ItemStack getSlotStack(final Entity player, final int i)
	{
		return this.onShiftClickSlot(player, i);
	}

	public ItemStack onShiftClickSlot(final Entity player, final int i)
	{
		return this.transferStackInSlot(player, i);
	}

	public boolean canDrop(final TileState slot)
	{
		return true;
	}

	public boolean canTake(final ItemStack itemStack, final TileState slot)
	{
		return true;
	}

	/**
	 * Repeats a click as a shift click (mode 1); retrySlotClick reaches slotClick through this.
	 */
	public void onSlotAction(final int n, final int n2, final Entity entity)
	{
		this.slotClick(n, n2, 1, (AbstractLivingEntity) entity);
	}

	/**
	 * Moves itemStack into slots [n, n2), scanning backward when b is true, and returns true if
	 * anything moved. The cap is item.defaultMaxDamage. Example: 40 items, cap 64, one slot
	 * holding 50: 90 is over 64, so the slot goes to 64, 14 leave the source, and the remaining 26
	 * go to the first empty slot.
	 */
	public final boolean mergeItemStack(final ItemStack itemStack, final int n, final int n2, final boolean b)
	{
		boolean n3 = false;
		int i = n;
		if (b)
		{
			i = n2 - 1;
		}
		if (itemStack.isStackable())
		{
			// First pass: merge into matching stacks in [n, n2), scanning backward from n2 - 1
			// when b is true. It runs only for stackable stacks.
			while (itemStack.stackSize > 0 && ((!b && i < n2) || (b && i >= n)))
			{
				final TileState slot = (TileState) this.slots.get(i);
				final ItemStack itemStack2;
				if ((itemStack2 = slot.getStack()) != null && itemStack2.item == itemStack.item && (!itemStack.item.enabled || itemStack.damage == itemStack2.damage) && ItemStack.canMergeStacks(itemStack, itemStack2))
				{
					final int j;
					// The whole incoming count fits, so the source is emptied and the scan stops.
					if ((j = itemStack2.stackSize + itemStack.stackSize) <= itemStack.item.defaultMaxDamage)
					{
						itemStack.stackSize = 0;
						itemStack2.stackSize = j;
						slot.onSlotChanged();
						n3 = true;
					}
					else if (itemStack2.stackSize < itemStack.item.defaultMaxDamage)
					{
						// Only part fits: the slot is filled to the cap, and the rest stays in
						// itemStack for later slots.
						itemStack.stackSize -= itemStack.item.defaultMaxDamage - itemStack2.stackSize;
						itemStack2.stackSize = itemStack.item.defaultMaxDamage;
						slot.onSlotChanged();
						n3 = true;
					}
				}
				if (b)
				{
					--i;
				}
				else
				{
					++i;
				}
			}
		}
		// Second pass: a copy of everything left goes into the first empty slot, and the method
		// returns at once. The slot's own maximum size is not checked here.
		if (itemStack.stackSize > 0)
		{
			if (b)
			{
				i = n2 - 1;
			}
			else
			{
				i = n;
			}
			while ((!b && i < n2) || (b && i >= n))
			{
				final TileState slot2 = (TileState) this.slots.get(i);
				final ItemStack itemStack3;
				if ((itemStack3 = slot2.getStack()) == null)
				{
					slot2.setStack(itemStack.copy());
					slot2.onSlotChanged();
					itemStack.stackSize = 0;
					return true;
				}
				if (b)
				{
					--i;
				}
				else
				{
					++i;
				}
			}
		}
		return n3;
	}

	/**
	 * True unless the player was added with setEnabled(player, false).
	 */
	public final boolean isEnabled(final AbstractLivingEntity entityHuman)
	{
		return !this.disabledSlots.contains(entityHuman);
	}

	public final void setEnabled(final AbstractLivingEntity entityHuman, final boolean b)
	{
		if (b)
		{
			this.disabledSlots.remove(entityHuman);
		}
		else
		{
			this.disabledSlots.add(entityHuman);
		}
	}

	/**
	 * Accepts only drag buttons 0 and 1; any other value cancels the drag.
	 */
	private static boolean isValidDragMode(final int n)
	{
		int n2 = 0;
		if (n == 0 || n == 1)
		{
			n2 = 1;
		}
		return n2 != 0;
	}

	/**
	 * False by default; enchantItem forwards here.
	 */
	public boolean canDragTo(final AbstractLivingEntity entityHuman, final int n)
	{
		return false;
	}

	// low two bits hold the drag state, the next two the drag button
	public static int packFlags(final int n, final int n2)
	{
		return (n & 0x3) | ((n2 & 0x3) << 2);
	}

	/**
	 * Reads back the state bits: packFlags(1, 2) gives 1 | 8 = 9, and extractMode(9) gives 1.
	 */
	public static int extractMode(final int n)
	{
		return n & 0x3;
	}

	/**
	 * True for a null or empty slot, or for one holding an equal, mergeable stack whose count plus
	 * the incoming count stays within the cap. With b true, the incoming count is left out.
	 * Example: slot 60, incoming 10, cap 64: b false gives 70 > 64 and false, b true gives 60 <=
	 * 64 and true.
	 */
	public static boolean canDropInto(final TileState slot, final ItemStack itemStack, final boolean b)
	{
		return (slot == null || !slot.hasStack()) | (slot != null && slot.hasStack() && itemStack != null && itemStack.isEqualTo(slot.getStack()) && ItemStack.canMergeStacks(slot.getStack(), itemStack) && (slot.getStack().stackSize + (b ? 0 : itemStack.stackSize)) <= itemStack.item.defaultMaxDamage);
	}

	/**
	 * Mode 0 gives each slot floor(count / set size), mode 1 gives one, and n2, the count already
	 * in the slot, is then added. Example: 10 carried over 3 slots gives 3 each, so a slot holding
	 * 2 ends with 5. The only caller passes a non-empty set.
	 */
	public static void distributeItems(final Set set, final int n, final ItemStack itemStack, final int n2)
	{
		switch (n)
		{
			case 0:
			{
				itemStack.stackSize = MathHelper.floorInt(itemStack.stackSize / (float) set.size());
				break;
			}
			case 1:
			{
				itemStack.stackSize = 1;
				break;
			}
		}
		itemStack.stackSize += n2;
	}

	public boolean canTake(final TileState slot)
	{
		return this.canDrop(slot);
	}

	// n3 selects the click mode; mode 5 spreads the carried stack over dragged slots
	public final ItemStack slotClick(final int n, final int n2, final int n3, final AbstractLivingEntity entityHuman)
	{
		// n is the slot index, or -999 for a click outside the window, and n2 is the button. For
		// modes 0 and 1 the result is a copy of the clicked slot's stack from before the click;
		// otherwise it is null.
		ItemStack itemStack = null;
		final Evaluator evaluator = entityHuman.inventory;
		if (n3 == 5)
		{
			// The message's state must match the current one, except for the step from 1 to 2, or
			// the drag is cancelled. A drag runs as: state 0 starts it, state 1 messages add
			// slots, state 2 finishes it.
			final int dragState = this.dragState;
			final int n4 = n2;
			this.dragState = (n2 & 0x3);
			if ((dragState != 1 || this.dragState != 2) && dragState != this.dragState)
			{
				this.resetDrag();
			}
			else if (evaluator.carriedStack != null)
			{
				// A start message switches to collecting only with a valid button, and clears any
				// slots left from before.
				if (this.dragState == 0)
				{
					final int n5 = n2;
					this.dragButton = ((n2 >> 2) & 0x3);
					if (isValidDragMode(this.dragButton))
					{
						this.dragState = 1;
						this.dragSlots.clear();
					}
					else
					{
						this.resetDrag();
					}
				}
				else if (this.dragState == 1)
				{
					final TileState slot;
					// A slot joins only while the carried count is greater than the number of
					// slots already chosen, so each chosen slot can get at least one. A slot sent
					// twice is kept once by the set.
					if (n >= 0 && n < this.slots.size() && (slot = (TileState) this.slots.get(n)) != null && canDropInto(slot, evaluator.carriedStack, true) && slot.canAccept(evaluator.carriedStack) && evaluator.carriedStack.stackSize > this.dragSlots.size() && this.canTake(slot))
					{
						this.dragSlots.add(slot);
					}
				}
				else if (this.dragState == 2)
				{
					// Each slot gets its share, sized from a fresh copy of the original carried
					// stack and capped by the item cap and the slot's maximum, and stackSize
					// counts what is left. Example: 10 carried into three empty slots in mode 0
					// gives 3 each, and 1 stays on the cursor. The carried stack itself is not
					// reduced inside the loop, so every check uses the full count.
					if (!this.dragSlots.isEmpty())
					{
						ItemStack itemStack2 = evaluator.carriedStack.copy();
						int stackSize = evaluator.carriedStack.stackSize;
						for (final TileState slot2 : (Set<TileState>) this.dragSlots)
						{
							final TileState slot3;
							if ((slot3 = slot2) == null)
							{
								continue;
							}
							if (!canDropInto(slot3, evaluator.carriedStack, true) || !slot3.canAccept(evaluator.carriedStack) || evaluator.carriedStack.stackSize < this.dragSlots.size() || !this.canTake(slot3))
							{
								continue;
							}
							final ItemStack itemStack3 = itemStack2.copy();
							final int n6 = slot3.hasStack() ? slot3.getStack().stackSize : 0;
							distributeItems(this.dragSlots, this.dragButton, itemStack3, n6);
							if (itemStack3.stackSize > itemStack3.item.defaultMaxDamage)
							{
								itemStack3.stackSize = itemStack3.item.defaultMaxDamage;
							}
							if (itemStack3.stackSize > slot3.getMaxStackSize())
							{
								itemStack3.stackSize = slot3.getMaxStackSize();
							}
							stackSize -= itemStack3.stackSize - n6;
							slot3.setStack(itemStack3);
						}
						itemStack2.stackSize = stackSize;
						// An empty cursor is kept as null, never as a zero-count stack.
						if (itemStack2.stackSize <= 0)
						{
							itemStack2 = null;
						}
						evaluator.carriedStack = itemStack2;
					}
					this.resetDrag();
				}
				else
				{
					this.resetDrag();
				}
			}
			else
			{
				this.resetDrag();
			}
		}
		else if (this.dragState != 0)
		{
			// Any other click during a drag only cancels the drag.
			this.resetDrag();
		}
		else if ((n3 == 0 || n3 == 1) && (n2 == 0 || n2 == 1))
		{
			// Button 0 drops the whole carried stack, and button 1 splits off one item and clears
			// the cursor once it reaches zero.
			if (n == -999)
			{
				if (evaluator.carriedStack != null && n == -999)
				{
					if (n2 == 0)
					{
						entityHuman.setCursorStack(evaluator.carriedStack);
						evaluator.carriedStack = null;
					}
					if (n2 == 1)
					{
						entityHuman.setCursorStack(evaluator.carriedStack.split(1));
						if (evaluator.carriedStack.stackSize == 0)
						{
							evaluator.carriedStack = null;
						}
					}
				}
			}
			else if (n3 == 1)
			{
				// Runs the shift-click chain, and while the slot still holds the same item
				// afterward, repeats the click through retrySlotClick and onSlotAction.
				if (n < 0 || n >= this.slots.size())
				{
					return null;
				}
				final TileState slot4;
				ItemStack stack;
				if ((slot4 = (TileState) this.slots.get(n)) != null && slot4.canInteract(entityHuman) && (stack = this.getSlotStack(entityHuman, n)) != null)
				{
					final Item id = stack.item;
					itemStack = stack.copy();
					if (slot4.getStack() != null && slot4.getStack().item == id)
					{
						this.retrySlotClick(n, n2, entityHuman);
					}
				}
			}
			else
			{
				// Plain click, button 0 for left and 1 for right, with four cases: place, pick up,
				// merge or swap, and pull onto the cursor.
				if (n < 0 || n >= this.slots.size())
				{
					return null;
				}
				final TileState slot5;
				if ((slot5 = (TileState) this.slots.get(n)) != null)
				{
					final ItemStack stack = slot5.getStack();
					final ItemStack itemStack5 = evaluator.carriedStack;
					if (stack != null)
					{
						itemStack = stack.copy();
					}
					if (stack == null)
					{
						// Places all carried items (left) or one (right), capped at the slot's
						// maximum.
						if (itemStack5 != null && slot5.canAccept(itemStack5))
						{
							int n7;
							if ((n7 = ((n2 == 0) ? itemStack5.stackSize : 1)) > slot5.getMaxStackSize())
							{
								n7 = slot5.getMaxStackSize();
							}
							if (itemStack5.stackSize >= n7)
							{
								slot5.setStack(itemStack5.split(n7));
							}
							if (itemStack5.stackSize == 0)
							{
								evaluator.carriedStack = null;
							}
						}
					}
					else if (slot5.canInteract(entityHuman))
					{
						if (itemStack5 == null)
						{
							// A right click takes half, rounded up: 5 in the slot gives 3 to the
							// cursor and leaves 2.
							int n8;
							if (n2 == 0)
							{
								n8 = stack.stackSize;
							}
							else
							{
								n8 = (stack.stackSize + 1) / 2;
							}
							final ItemStack carriedStack = slot5.takeStack(n8);
							evaluator.carriedStack = carriedStack;
							if (stack.stackSize == 0)
							{
								slot5.setStack(null);
							}
							slot5.setStackFor(entityHuman, evaluator.carriedStack);
						}
						else if (slot5.canAccept(itemStack5))
						{
							// The merge amount is limited by both the slot's space and the item
							// cap. Example: slot 60, carrying 10, cap 64 gives 4 moved and 6 kept.
							if (stack.item == itemStack5.item && stack.damage == itemStack5.damage && ItemStack.canMergeStacks(stack, itemStack5))
							{
								int n9;
								if ((n9 = ((n2 == 0) ? itemStack5.stackSize : 1)) > slot5.getMaxStackSize() - stack.stackSize)
								{
									n9 = slot5.getMaxStackSize() - stack.stackSize;
								}
								if (n9 > itemStack5.item.defaultMaxDamage - stack.stackSize)
								{
									n9 = itemStack5.item.defaultMaxDamage - stack.stackSize;
								}
								itemStack5.split(n9);
								if (itemStack5.stackSize == 0)
								{
									evaluator.carriedStack = null;
								}
								stack.stackSize += n9;
							}
							else if (itemStack5.stackSize <= slot5.getMaxStackSize())
							{
								// Different items: they swap only if the carried stack fits within
								// the slot's maximum.
								slot5.setStack(itemStack5);
								evaluator.carriedStack = stack;
							}
						}
						else if (stack.item == itemStack5.item && itemStack5.item.defaultMaxDamage > 1 && (!stack.item.enabled || stack.damage == itemStack5.damage) && ItemStack.canMergeStacks(stack, itemStack5))
						{
							final int damage2;
							// The slot refuses the carried item, but if it is the same item, the
							// slot's whole stack moves onto the cursor when the total stays within
							// the cap.
							if ((damage2 = stack.stackSize) > 0 && damage2 + itemStack5.stackSize <= itemStack5.item.defaultMaxDamage)
							{
								itemStack5.stackSize += damage2;
								final ItemStack stack2 = slot5.takeStack(damage2);
								if (stack2.stackSize == 0)
								{
									slot5.setStack(null);
								}
								slot5.setStackFor(entityHuman, evaluator.carriedStack);
							}
						}
					}
					// Runs after every plain-click case, including ones where nothing moved.
					slot5.onSlotChanged();
				}
			}
		}
		else if (n3 == 2 && n2 >= 0 && n2 < 9 && n >= 0 && n < this.slots.size())
		{
			// swap the clicked slot with hotbar slot n2
			final TileState hotbarSlot = (TileState) this.slots.get(n);
			// If the hotbar stack cannot go into the clicked slot, the swap needs a free inventory
			// slot, and the hotbar stack is inserted there instead.
			if (hotbarSlot.canInteract(entityHuman))
			{
				final ItemStack hotbarStack = evaluator.getStateByIndex(n2);
				boolean canSwap = hotbarStack == null || (hotbarSlot.container == evaluator && hotbarSlot.canAccept(hotbarStack));
				int emptySlot = -1;
				if (!canSwap)
				{
					emptySlot = evaluator.firstEmptySlot();
					canSwap = emptySlot >= 0;
				}
				if (hotbarSlot.hasStack() && canSwap)
				{
					final ItemStack slotStack = hotbarSlot.getStack();
					evaluator.setState(n2, slotStack.copy());
					if ((hotbarSlot.container == evaluator && hotbarSlot.canAccept(hotbarStack)) || hotbarStack == null)
					{
						hotbarSlot.takeStack(slotStack.stackSize);
						hotbarSlot.setStack(hotbarStack);
						hotbarSlot.setStackFor(entityHuman, slotStack);
					}
					else if (emptySlot >= 0)
					{
						evaluator.insertStack(hotbarStack);
						hotbarSlot.takeStack(slotStack.stackSize);
						hotbarSlot.setStack(null);
						hotbarSlot.setStackFor(entityHuman, slotStack);
					}
				}
				else if (!hotbarSlot.hasStack() && hotbarStack != null && hotbarSlot.canAccept(hotbarStack))
				{
					evaluator.setState(n2, null);
					hotbarSlot.setStack(hotbarStack);
				}
			}
		}
		else if (n3 == 3 && entityHuman.abilities.creativeMode && evaluator.carriedStack == null && n >= 0 && n < this.slots.size())
		{
			// Creative only, with an empty cursor: the cursor gets a full-cap copy of the slot's
			// item, and the slot is unchanged.
			final TileState slot6;
			if ((slot6 = this.getSlot(n)) != null && slot6.hasStack())
			{
				final ItemStack stack3 = slot6.getStack().copy();
				stack3.stackSize = stack3.item.defaultMaxDamage;
				evaluator.carriedStack = stack3;
			}
		}
		else if (n3 == 4 && evaluator.carriedStack == null && n >= 0 && n < this.slots.size())
		{
			// Button 0 throws one item, any other button the whole stack, through the same
			// setCursorStack call that the outside-window drop uses.
			final TileState slot7;
			if ((slot7 = this.getSlot(n)) != null && slot7.hasStack() && slot7.canInteract(entityHuman))
			{
				final ItemStack stack4 = slot7.takeStack((n2 == 0) ? 1 : slot7.getStack().stackSize);
				slot7.setStackFor(entityHuman, stack4);
				entityHuman.setCursorStack(stack4);
			}
		}
		else if (n3 == 6 && n >= 0 && n < this.slots.size())
		{
			// Gathers matching items onto the cursor, but only when the clicked slot is empty or
			// cannot be used.
			final TileState slot8 = (TileState) this.slots.get(n);
			final ItemStack carriedStack2 = evaluator.carriedStack;
			if (carriedStack2 != null && (slot8 == null || !slot8.hasStack() || !slot8.canInteract(entityHuman)))
			{
				// Button 0 scans forward from slot 0, any other button backward from the last
				// slot.
				int n10 = (n2 == 0) ? 0 : (this.slots.size() - 1);
				final int n11 = (n2 == 0) ? 1 : -1;
				// first pass skips full stacks, second pass takes from them too
				for (int n12 = 0; n12 < 2; ++n12)
				{
					for (int n13 = n10; n13 >= 0 && n13 < this.slots.size() && carriedStack2.stackSize < carriedStack2.item.defaultMaxDamage; n13 += n11)
					{
						final TileState slot9 = (TileState) this.slots.get(n13);
						if (slot9.hasStack() && canDropInto(slot9, carriedStack2, true) && slot9.canInteract(entityHuman) && this.canAccept(carriedStack2, slot9) && (n12 != 0 || slot9.getStack().stackSize != slot9.getStack().item.defaultMaxDamage))
						{
							// Takes no more than the cursor can still hold. Example: carrying 20,
							// cap 64: a slot of 10 gives all 10 in the first pass, then a full
							// slot of 64 gives 34 in the second, ending at 64.
							final int min = Math.min(carriedStack2.item.defaultMaxDamage - carriedStack2.stackSize, slot9.getStack().stackSize);
							final ItemStack splitOff = slot9.takeStack(min);
							carriedStack2.stackSize += min;
							if (splitOff.stackSize <= 0)
							{
								slot9.setStack(null);
							}
							slot9.setStackFor(entityHuman, splitOff);
						}
					}
				}
			}
			// Of all the click modes, only this one calls detectChanges itself.
			this.detectChanges();
		}
		return itemStack;
	}

	public void retrySlotClick(final int n, final int n2, final AbstractLivingEntity entityHuman)
	{
		this.onSlotAction(n, n2, entityHuman);
	}

	public boolean canAccept(final ItemStack itemStack, final TileState slot)
	{
		return this.canTake(itemStack, slot);
	}

	// the drag test, under the name that the container screen calls
	public final boolean canAccept(final TileState slot)
	{
		return this.canTake(slot);
	}

	/**
	 * Returns 0 for a null source. Otherwise each occupied slot adds its fill fraction against
	 * min(getMode(), the item cap); the total is averaged over getHeight() and scaled to 14, and 1
	 * is added if any slot holds something. Example: 9 slots, one holding 32 of 64: 0.5 / 9 * 14 =
	 * 0.78, floored to 0, plus 1 gives 1.
	 */
	public static int calculateComparatorLevel(final StateSource lLogicInterface)
	{
		if (lLogicInterface == null)
		{
			return 0;
		}
		int n = 0;
		float n2 = 0.0f;
		for (int i = 0; i < lLogicInterface.getHeight(); ++i)
		{
			final ItemStack stateByIndex;
			if ((stateByIndex = lLogicInterface.getStateByIndex(i)) != null)
			{
				n2 += stateByIndex.stackSize / (float) Math.min(lLogicInterface.getMode(), stateByIndex.item.defaultMaxDamage);
				++n;
			}
		}
		final float n3;
		final int floorInt = MathHelper.floorInt(n3 = n2 / lLogicInterface.getHeight() * 14.0f);
		final int n4 = n;
		int n5 = 0;
		if (n4 > 0)
		{
			n5 = 1;
		}
		return floorInt + n5;
	}

	/**
	 * Ends a drag and forgets its slots; dragButton keeps its last value until the next start.
	 */
	private void resetDrag()
	{
		this.dragState = 0;
		this.dragSlots.clear();
	}

	/**
	 * Array entry i goes to slot i, and an array longer than the slot list makes getSlot throw.
	 */
	public final void putStacks(final ItemStack[] array)
	{
		for (int i = 0; i < array.length; ++i)
		{
			this.getSlot(i).setStack(array[i]);
		}
	}

	/**
	 * Does nothing by default.
	 */
	public void onClickHook(final int n, final int n2)
	{
	}

	// The members above under the names that other callers use.
	public final boolean isPlayerSynced(final AbstractLivingEntity player)
	{
		return this.isEnabled(player);
	}

	public final void setPlayerSynced(final ServerPlayer player, final boolean synced)
	{
		this.setEnabled(player, synced);
	}

	public final void onClosed(final ServerPlayer player)
	{
		this.clearDragItem(player);
	}

	public final void putStackInSlot(final int i, final ItemStack itemStack)
	{
		this.setStack(i, itemStack);
	}

	public final List getInventory()
	{
		return this.getChunk();
	}

	public final boolean enchantItem(final ServerPlayer player, final int n)
	{
		return this.canDragTo(player, n);
	}
}
