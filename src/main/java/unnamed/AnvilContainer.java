package unnamed;

import java.util.Iterator;
import java.util.Map;

/**
 * The container of an anvil: two input slots, a result slot and the player's inventory. The three
 * anvil slots stand in one row, the inputs left of the screen's arrow and the result right of
 * it; the player's rows use the layout of the other 166-pixel containers. The result slot
 * (TickingAction) takes the level cost and the inputs when the result is taken.
 */
public class AnvilContainer extends ShaderProgram {

	// delay, under the name that the anvil screen reads; set with it
	public int levelCost;

	/**
	 * The name typed on the screen, or sent to the server, for the input item.
	 */
	public String itemName;

	private OwnedSetting inputSlots = new OwnedSetting(this, StringTable4.strings[520], true, 2);

	private StateSource outputSlot = new SingleStackStateSource();

	private World world;

	/**
	 * Slot indices: 0 and 1 are the inputs, 2 the result, 3-29 the main player inventory and 30-38
	 * the hotbar.
	 */
	public AnvilContainer(Evaluator playerInventory, World world, int x, int y, int z, AbstractLivingEntity player) {
		this.world = world;
		this.addSlot(new TileState(this.inputSlots, 0, 26, 47));
		this.addSlot(new TileState(this.inputSlots, 1, 62, 47));
		this.addSlot(new TickingAction(this, this.outputSlot, 0, 134, 47, world, x, y, z));
		for (int row = 0; row < 3; row++) {
			for (int column = 0; column < 9; column++) {
				this.addSlot(new TileState(playerInventory, column + row * 9 + 9, 8 + column * 18, 84 + row * 18));
			}
		}
		for (int slot = 0; slot < 9; slot++) {
			this.addSlot(new TileState(playerInventory, slot, 8 + slot * 18, 142));
		}
	}

	public final void updateItemName(String name) {
		this.itemName = name;
		this.updateResult();
	}

	@Override
	public void onTick(OwnedSetting inventory) {
		super.onTick(inventory);
		this.updateResult();
	}

	/**
	 * The result of the two inputs and its level cost. The first input is mended by its repair
	 * material (a quarter of its durability for each item, one level each, stateCount the items
	 * used) or by a second of its kind (the durabilities left added, two levels); the enchantments
	 * of an enchanted book or of that second item are added where they apply and agree with the
	 * first's, a level raised by one where both hold it equal, at 10 / weight levels a level; the
	 * typed name costs one level. No cost, no result. An empty first input leaves stateCount for
	 * the result slot, which empties that input before it takes the second's items.
	 */
	private void updateResult() {
		ItemStack left = this.inputSlots.getStateByIndex(0);
		ItemStack right = this.inputSlots.getStateByIndex(1);
		ItemStack result = left == null ? null : left.copy();
		int cost = 0;
		if (result != null && right != null) {
			this.stateCount = 0;
			Map enchantments = EnchantmentUtil.readEnchantmentMap(result);
			Map added = EnchantmentUtil.readEnchantmentMap(right);
			if (result.isUsable() && result.item.canMerge(left, right)) {
				while (result.damage > 0 && this.stateCount < right.stackSize) {
					result.setItemDamage(result.damage - Math.max(1, result.getMaxDamage() / 4));
					this.stateCount++;
					cost++;
				}
			} else if (right.item == result.item || right.item == GameItems.enchantedBook && !added.isEmpty()) {
				if (right.item == result.item && result.isUsable() && result.damage + right.damage - result.getMaxDamage() < result.damage) {
					result.setItemDamage(result.damage + right.damage - result.getMaxDamage());
					cost += 2;
				}
				for (Iterator iterator = added.keySet().iterator(); iterator.hasNext();) {
					Integer id = (Integer) iterator.next();
					BlockType2 type = BlockType2.types[id.intValue()];
					boolean applies = type != null && (type.canStack(left) || left.item == GameItems.enchantedBook);
					for (Iterator other = enchantments.keySet().iterator(); applies && other.hasNext();) {
						Integer otherId = (Integer) other.next();
						applies = otherId.equals(id) || type.isCompatible(BlockType2.types[otherId.intValue()]);
					}
					int level = ((Integer) added.get(id)).intValue();
					int old = enchantments.containsKey(id) ? ((Integer) enchantments.get(id)).intValue() : 0;
					level = Math.min(old == level ? level + 1 : Math.max(old, level), type == null ? 0 : type.getMaxLevel());
					if (applies && level > old) {
						enchantments.put(id, Integer.valueOf(level));
						cost += (level - old) * Math.max(1, 10 / type.maxStack);
					}
				}
				EnchantmentUtil.writeEnchantmentList(enchantments, result);
			}
		}
		if (result != null && !RomanNumerals.isEmpty(this.itemName) && !this.itemName.equals(result.getDisplayName())) {
			result.setDisplayName(this.itemName);
			cost++;
		}
		this.delay = this.levelCost = cost;
		this.outputSlot.setState(0, cost > 0 ? result : null);
		this.detectChanges();
	}

	public final void renameItem(String name) {
		this.updateItemName(name);
	}

	/**
	 * A shift-click moves the result or an input to the player (the result taken as by a click),
	 * a stack of the player's to the inputs; null when nothing moved.
	 */
	@Override
	public ItemStack getSlotStack(AbstractLivingEntity player, int index) {
		TileState slot = this.getSlot(index);
		if (slot == null || !slot.hasStack() || !slot.canInteract(player)) {
			return null;
		}
		ItemStack stack = slot.getStack();
		ItemStack result = stack.copy();
		if (index < 3) {
			this.mergeItemStack(stack, 3, 39, true);
		} else {
			this.mergeItemStack(stack, 0, 2, false);
		}
		if (stack.stackSize == result.stackSize) {
			return null;
		}
		if (index == 2) {
			slot.takeStack(result.stackSize);
		} else if (stack.stackSize == 0) {
			slot.setStack(null);
		} else {
			slot.onSlotChanged();
		}
		slot.setStackFor(player, stack);
		return result;
	}

	@Override
	public void clearDragItem(Entity entity) {
		super.clearDragItem(entity);
		// As with the crafting grid, the inputs are not kept after closing; they go back to the
		// player.
		if (!this.world.disableSpawns) {
			for (int slot = 0; slot < 2; slot++) {
				ItemStack stack;
				if ((stack = this.inputSlots.getStateOf(slot)) != null) {
					((AbstractLivingEntity) entity).dropItem(stack);
				}
			}
		}
	}
}
