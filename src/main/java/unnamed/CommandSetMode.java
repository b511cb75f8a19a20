/*
 * Command that builds an item stack from its arguments and drops it at a named player. The
 * arguments are the player, the item, then an optional count from 1 to 64 (default 1), a metadata
 * value (default 0) and tag text from the fifth argument onward. player.dropItem receives the
 * stack, and the returned drop gets cooldown 0 and the player's label as ownerName before a
 * confirmation is sent. Tab completion offers player names for the first argument and item
 * registry keys for the second.
 */
package unnamed;

import java.util.List;

public final class CommandSetMode extends AbstractArgumentParser {
    @Override
    public final String getName() {
        return StringConstants3.stringTable[454];
    }

    @Override
    public final String getUsage() {
        return StringTable4.strings[244];
    }

    @Override
    public final int getFlags() {
        return 2;
    }

    @Override
    public final void execute(CommandSender sender, String[] args) {
        if (args.length < 2) throw new CommandException(StringTable4.strings[244]);
        ServerPlayer player = getPlayer(sender, args[0]);
        Item item     = getItem(sender, args[1]);
        int count      = 1;
        int metadata   = 0; 
        // The count is bounded by parseRange, while metadata goes through parseInt with no range
        // given.
        if (args.length >= 3) count = parseRange(sender, args[2], 1, 64);
        if (args.length >= 4) metadata = parseInt(args[3]);
        ItemStack stack = new ItemStack(item, count, metadata);
        if (args.length >= 5) {
            // All arguments from index 4 onward are joined into one string before parsing.
            String tagString =  joinFrom(sender, args, 4, false).asString();
            try {
                Tag tag = ValueParser.parse(tagString);
                // A parsed tag that is not a CompoundTag, or a LoadException, sends an error
                // message and returns before anything is dropped.
                if (!(tag instanceof CompoundTag)) { sendMessage(sender, this, StringTable4.strings[245], ConstantStrings.stringPool[28]); return; }
                stack.tagCompound = (CompoundTag) tag; 
            }
            catch (LoadException e) { sendMessage(sender, this, StringTable4.strings[245], e.getMessage()); return; }
        }
        Balloon droppedItem =  player.dropItem(stack);
        droppedItem.cooldown = 0;
        droppedItem.ownerName = player.getLabel(); 
        sendMessage(sender, this, StringTable4.strings[246], stack.toNbtSnapshot(), count, player.getLabel());
    }

    @Override
    public final boolean accepts(String[] args, int index) {
        return index == 0;
    }

    @Override
    public final List complete(String[] args) {
        if (args.length == 1) {
            return complete(args, MinecraftServer.getInstance().playerList.playerNames());
        }
        else if (args.length == 2) return complete(args, Item.registry.keys());
        else return null;
    }
}
