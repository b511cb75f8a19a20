/*
 * execute resolves a player, an optional item and an optional data filter from the arguments. It
 * nulls each matching stack in the main slots, the extra slots and the carried stack, syncs the
 * container, and reports the removed count. complete suggests player names and item names.
 */
package unnamed;

import java.util.List;

/**
 * Clears matching stacks from a player's inventory. The optional arguments are player, item and a
 * data-value filter.
 */
public final class TargetCommand extends AbstractArgumentParser {
    private EntityHolder selector;
    private PathTrackingTask targetSource;
    private Holder5 targetList;
    private SlotOrderComparator scope;

    @Override
    public final int getFlags() {
        return 2;
    }

    @Override
    public final void execute(CommandSender sender, String[] args) {
        // With no arguments the one-argument resolvePlayer works from the sender alone; otherwise
        // args[0] names the player.
        ServerPlayer player = args.length == 0 ? this.resolvePlayer(sender) : this.resolvePlayer(sender, args[0]);
        Item item = null;

        if (args.length >= 2) {
            item = this.resolveItem(sender, args[1]);
        }

        // A value of -1 matches any data value.
        int meta = -1;

        if (args.length >= 3) {
            // A third argument replaces the -1 wildcard, so only stacks with exactly that damage
            // value match.
            meta = this.parseInt(sender, args[2], 0);
        }

        // An item argument that resolves to null ends the command with the same error as a clear
        // that removes nothing.
        if (args.length >= 2 && item == null)
            throw new FormatException(LiteralStrings.strings[867], new Object[] {player.getName()});
        else {
            Evaluator inv = player.inventory;
            int total = 0;

            int count;
            count = 0;
            while (count < inv.mainSlots.length) {
                ItemStack instance;

                // Matching compares the data value with the filter, and the reported total adds each
                // removed stack's size.
                if ((instance = inv.mainSlots[count]) != null && (item == null || (instance = inv.mainSlots[count]).item == item) && (meta < 0 || (instance = inv.mainSlots[count]).damage == meta)) {
                    // The size is read before the slot is cleared; matching stacks of 64 and 12
                    // give a total of 76.
                    total += inv.mainSlots[count].stackSize;
                    inv.mainSlots[count] = null;
                }

                ++count;
            }

            count = 0;
            while (count < inv.extraSlots.length) {
                ItemStack instance;
                if ((instance = inv.extraSlots[count]) != null && (item == null || (instance = inv.extraSlots[count]).item == item) && (meta < 0 || (instance = inv.extraSlots[count]).damage == meta)) {
                    total += inv.extraSlots[count].stackSize;
                    inv.extraSlots[count] = null;
                }

                ++count;
            }

            ItemStack instance;
            // The carried stack goes through the same item and damage tests last.
            if (inv.carriedStack != null && (item == null || (instance = inv.carriedStack).item == item) && (meta < 0 || (instance = inv.carriedStack).damage == meta)) {
                total += inv.carriedStack.stackSize;
                inv.carriedStack = null;
            }

            int removed = total;
            // The container update, and sendAbilities when abilities are not already dirty, run
            // even when nothing was removed, before the error below.
            player.container.sendUpdate();
            if (!player.abilities.dirty)
                player.sendAbilities();

            // Removing nothing raises the error instead of the broadcast.
            if (removed == 0)
                throw new FormatException(LiteralStrings.strings[867], new Object[] {player.getName()});
            else
                broadcast(sender, this, LiteralStrings.strings[868], new Object[] {player.getName(), removed});
        }
    }

    @Override
    public final List complete(String[] args) {
        // Only the first two argument positions get suggestions; later positions return null.
        if (args.length == 1) {
            MinecraftServer minecraftserver;
            return complete(args, (minecraftserver = MinecraftServer.getProfiler()).playerList.getPlayerNames());
        } else if (args.length == 2) {
            NamedRegistry repo;
            return complete(args, (repo = Item.registry).getNames());
        } else
            return null;
    }

    @Override
    public final String getUsage() {
        return LiteralStrings.strings[866];
    }

    @Override
    public final String getName3() {
        return LiteralStrings.strings[865];
    }

    @Override
    public final boolean accepts(String[] args, int index) {
        // Only index 0 returns true.
        if (index == 0)
            return true;
        else
            return false;
    }

}
