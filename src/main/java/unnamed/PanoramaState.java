/*
 * Backs a container screen that holds one item slot beside the player's 36 inventory slots and
 * offers three power values for that item, rolled from a count of bookshelves around a fixed block
 * position. Changes to the single slot arrive through onClick or onInventoryChanged, which draw a
 * new seed and reroll the values. detectChanges and addListener push the three values to
 * listeners, and onClickHook writes them back from incoming updates. canDragTo spends a chosen
 * value on the held stack and then reruns onInventoryChanged so the values are recomputed.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class PanoramaState extends SlotContainer {
  /**
   * One-slot inventory owned by this container; onInventoryChanged acts only on events from this
   * instance, and clearDragItem drops whatever it still holds.
   */
  private StateSource inventory = new CallbackButton(this, StringConstants.strings[146], true, 1);
  private Random random = new Random();
  private int posX, posY, posZ;
  /**
   * Three rolled values, one per offer index; canDragTo indexes it with no range check, so offers
   * outside 0 to 2 fail there.
   */
  public int[] values = new int[3];
  private World world;
  /**
   * Redrawn from random on each change to a stack that passes label().
   */
  public long randomSeed;

  @Override
  public final boolean canInteract(AbstractLivingEntity player) {
    // Use is allowed only while the tile at the stored position is still
    // ResourceTable.enchantmentTable and the value player.label returns for that block's centre,
    // offset by 0.5 on each axis, is at most 64.
    if (world.sampleTile(posX, posY, posZ) != ResourceTable.enchantmentTable) {
      return false;
    }
    return player.label((double)posX + 0.5D, (double)posY + 0.5D, (double)posZ + 0.5D) <= 64D;
  }

  // the inventory's change callback, under the name that its inventory calls
  public final void onClick(StateSource iinventory) {
    this.onInventoryChanged(iinventory);
  }

  @Override
  public final void onInventoryChanged(StateSource iinventory) {
    // Events from any other inventory are ignored.
    if (iinventory == inventory) {
      ItemStack itemstack = iinventory.getStateByIndex(0);
      // A missing stack, or one whose label() is false, clears all three values. A valid stack
      // always gets a new seed, but its values are rerolled and sent only when world.disableSpawns
      // is false.
      if (itemstack != null && itemstack.label()) {
        randomSeed = random.nextLong();
        if (!world.disableSpawns) {
          // count bookshelves around the table
          int i = 0;
          // A neighbour (k, j) counts only if world.isSolid is true both for it and for the tile
          // above it. Then the tile two steps out is checked at posY and posY+1, and for diagonal
          // neighbours also the side tiles (2k, j) and (k, 2j). The 4 edges give up to 2 each and
          // the 4 diagonals up to 6, so i ranges from 0 to 32.
          for (int j = -1; j <= 1; j++)
          {
            for (int k = -1; k <= 1; k++)
            {
              if (j == 0 && k == 0)
              {
                continue;
              }
              if (!world.isSolid(posX + k, posY, posZ + j) || !world.isSolid(posX + k, posY + 1, posZ + j))
              {
                continue;
              }
              if (world.sampleTile(posX + (k << 1), posY, posZ + (j << 1)) == ResourceTable.bookshelf)
              {
                i++;
              }
              if (world.sampleTile(posX + (k << 1), posY + 1, posZ + (j << 1)) == ResourceTable.bookshelf)
              {
                i++;
              }
              if (k == 0 || j == 0)
              {
                continue;
              }
              if (world.sampleTile(posX + (k << 1), posY, posZ + j) == ResourceTable.bookshelf)
              {
                i++;
              }
              if ( world.sampleTile(posX + (k << 1), posY + 1, posZ + j) == ResourceTable.bookshelf)
              {
                i++;
              }
              if ( world.sampleTile( posX + k, posY, posZ + (j << 1)) == ResourceTable.bookshelf)
              {
                i++;
              }
              if ( world.sampleTile(posX + k, posY + 1, posZ + (j << 1)) == ResourceTable.bookshelf)
              {
                i++;
              }
            }
          }
          // Each offer l from 0 to 2 is rolled with the same count i, so only l and the random
          // stream differ between them.
          for (int l = 0; l < values.length; l++) {
            int v = EnchantmentUtil.
              rollEnchantmentPower(random, l, i, itemstack);
            values[l] = v;
          }
          // Pushes the freshly rolled values to every listener.
          detectChanges();
        }
      } else {
        for (int i = 0; i < values.length; i++) {
          values[i] = 0;
        }
      }
    }
  }

  @Override
  public final ItemStack getSlotStack(AbstractLivingEntity player, int index) {
    ItemStack result = null;
    TileState slot = (TileState)slots.get(index);
    if (slot != null && slot.hasStack()) {
      ItemStack stack;
      result = (stack = slot.getStack()).copy();
      // Slot 0 is the single item slot; its stack is merged into the player slots from index 1 up
      // to 37, and a failed merge returns null.
      if (index == 0) {
        if (!mergeItemStack(stack, 1, 37, true)) {
          return null;
        }
      } else {
        // A player slot's stack may move only into an empty slot 0 that accepts it.
        if (
            ((TileState)slots.get(0)).hasStack() ||
            !((TileState)slots.get(0)).canAccept(stack)
          )
        {
          return null;
        }
        // With a tag compound and a stack size of 1 the whole stack moves. Otherwise a single unit
        // is split off and the stack shrinks by one.
        if (stack.hasTagCompound() && stack.stackSize == 1) {
          ((TileState)slots.get(0)).setStack(stack.copy());
          stack.stackSize = 0;
        } else if (stack.stackSize > 0) {
          ((TileState)slots.get(0)).setStack(new ItemStack(stack.item, 1, stack.damage));
          stack.stackSize--;
        }
      }
      // An emptied source slot is cleared; otherwise it is told that it changed.
      if (stack.stackSize == 0) {
        slot.setStack(null);
      } else {
        slot.onSlotChanged();
      }
      // If the stack size is unchanged, nothing moved, so null is returned.
      if (stack.stackSize == result.stackSize) {
        return null;
      }
      // result holds the copy taken before the move, so the caller gets the original size.
      slot.setStackFor(player, stack);
    }
    return result;
  }

  @Override
  public final void onClickHook(int i, int j) {
    // Indices 0 to 2 carry the three values from an update; any other index goes to the
    // superclass.
    if (i >= 0 && i <= 2) {
      values[i] = j;
    } else {
      super.onClickHook(i, j);
    }
  }

  @Override
  public final void detectChanges() {
    super.detectChanges();
    // Each listener gets all three values on every call, whether or not they changed.
    for (int i = 0; i < listeners2.size(); i++) {
      BlockPlacementListener listener = (BlockPlacementListener)listeners2.get(i);
      listener.sendProgressBarUpdate(this, 0, values[0]);
      listener.sendProgressBarUpdate(this, 1, values[1]);
      listener.sendProgressBarUpdate(this, 2, values[2]);
    }
  }

  @Override
  public final void clearDragItem(AbstractLivingEntity player) {
    super.clearDragItem(player);
    // When world.disableSpawns is set, the slot's item is not dropped.
    if (world.disableSpawns) {
      return;
    }
    ItemStack stack = inventory.getStateOf(0);
    if (stack != null) {
      player.dropItem(stack);
    }
  }

  @Override
  public final boolean canDragTo(AbstractLivingEntity player, int offer) {
    ItemStack itemstack = inventory.getStateByIndex(0);
    // An offer is taken only if its level is positive, a stack is present, and experienceLevel reaches
    // the level unless abilities.height is set.
    if (values[offer] <= 0 || itemstack == null || player.experienceLevel < values[offer] && !player.abilities.creativeMode) {
      return false;
    }
    // With world.disableSpawns set, the offer reports success without charging levels or touching
    // the stack.
    if (world.disableSpawns) {
      return true;
    }
    List list = EnchantmentUtil.pickEnchantments(random, itemstack, values[offer]);
    boolean isBook = itemstack.item == GameItems.book;
    // A null list leaves both the levels and the stack untouched but still returns true.
    if (list != null) {
      // consumeLevels receives the value negated, for example -30 for an offer of 30.
      player.consumeLevels(-values[offer]);
      if (isBook) {
        // A book becomes GameItems.enchantedItem before any entry is applied, and its entries go
        // through that item's addEnchantment instead of setEnchantment.
        itemstack.item = GameItems.enchantedItem;
      }
      int skippedIndex = -1;
      // For a book with more than one entry, one random index is skipped. For example, a list of 3
      // applies 2, and skippedIndex of -1 skips none.
      if (isBook && list.size() > 1) {
        skippedIndex = random.nextInt(list.size());
      }
      for (int k = 0; k < list.size(); k++) {
        Tile entry = (Tile)list.get(k);
        if (isBook && k == skippedIndex) {
          continue;
        }
        if (isBook) {
          GameItems.enchantedItem.addEnchantment(itemstack, entry);
        } else {
          itemstack.setEnchantment(entry.type, entry.index2);
        }
      }

      // Rerunning the change handler draws a new seed and rerolls the three values for the changed
      // stack.
      onInventoryChanged(inventory);
    }
    return true;
  }

  @Override
  public final void addListener(BlockPlacementListener listener) {
    super.addListener(listener);
    // A newly added listener gets the current values at once instead of waiting for the next
    // detectChanges.
    listener.sendProgressBarUpdate(this, 0, values[0]);
    listener.sendProgressBarUpdate(this, 1, values[1]);
    listener.sendProgressBarUpdate(this, 2, values[2]);
  }

  public PanoramaState(Evaluator playerinventory, World world, int i, int j, int k) {
    this.world = world;
    posX = i;
    posY = j;
    posZ = k;
    // Slot 0 is the one-slot inventory at (25, 47). Next come 27 player slots with inventory
    // indices 9 to 35 in three rows, then 9 hotbar slots with indices 0 to 8 at y 142. For row 2,
    // column 8 the index is 8 + 2*9 + 9 = 35, at x 152 and y 120.
    addSlot(new AlwaysVisibleSprite(this, inventory, 0, 25, 47));
    for (int l = 0; l < 3; l++) {
      for (int i1 = 0; i1 < 9; i1++) {
        addSlot(new TileState(playerinventory, i1 + l * 9 + 9, 8 + i1 * 18, 84 + l * 18));
      }
    }
    for (int j1 = 0; j1 < 9; j1++) {
      addSlot(new TileState(playerinventory, j1, 8 + j1 * 18, 142));
    }
  }

}
