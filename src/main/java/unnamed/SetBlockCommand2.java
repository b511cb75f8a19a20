/*
 * Command that attaches an entry from BlockType2.blocks, at a level, to the item held by a named
 * entity, then notifies operators. The arguments are target name, entry index and an optional
 * level. execute checks each one in turn and throws before anything changes, and complete offers
 * player names only for the first argument.
 */
package unnamed;

import java.util.List;

public final class SetBlockCommand2 extends AbstractArgumentParser {
  @Override
  public final void execute(final CommandSender sender, final String[] array) {
    if (array.length < 2) {
      throw new CommandException(StringTable10.strings[218]);
    }
    final AbstractLivingEntity entity = this.getEntity(sender, array[0]);
    // The range check keeps the index inside the table, but a slot may still be null, which is
    // tested below.
    final int index = this.parseInt(sender, array[1], 0, BlockType2.blocks.length - 1);
    int level = 1;
    // The cast throws ClassCastException when the named entity is not a ServerPlayer.
    final ServerPlayer serverPlayer = (ServerPlayer)entity;
    ItemStack dataWatcher;
    if ((dataWatcher = entity.dataWatcher.getHeldItem()) == null) {
      throw new FormatException(StringTable10.strings[219]);
    }
    final BlockType2 blockType2;
    if ((blockType2 = BlockType2.blocks[index]) == null) {
      throw new FormattedException(StringTable10.strings[220], index);
    }
    if (!blockType2.canStack(dataWatcher)) {
      throw new FormatException(StringTable10.strings[221]);
    }
    if (array.length >= 3) {
      // Level defaults to 1; when given it must lie between 1 and the entry's getRenderType value,
      // e.g. 3 allows 1 to 3.
      level = this.parseInt(sender, array[2], 1, blockType2.getRenderType());
    }
    ListTag nbtTagList;
    if (dataWatcher.hasTagCompound() && (nbtTagList = dataWatcher.getHolderItem()) != null) {
      // refuse when an entry already on the item does not go together with the new one
      for (int i = 0; i < nbtTagList.size(); ++i) {
        // Each compound stores an entry id under one key and its level under another, and that
        // level feeds the error message.
        final short id = nbtTagList.getCompound(i).getShort(LiteralStrings.strings[347]);
        if (BlockType2.blocks[id] != null) {
          final BlockType2 blockType3;
          if (!(blockType3 = BlockType2.blocks[id]).canStackWith(blockType2)) {
            throw new FormatException(StringTable10.strings[222], blockType2.getDescription(level), blockType3.getDescription(nbtTagList.getCompound(i).getShort(StringConstants3.stringTable[332])));
          }
        }
      }
    }
    // Reached only after every check passes, so any failure leaves the held item unchanged.
    dataWatcher.setBlock(blockType2, level);
    this.notifyOperators(sender, this, StringTable10.strings[223], new Object[0]);
  }
  
  @Override
  public final String getName() {
    return StringTable10.strings[217];
  }
  
  @Override
  public final List complete(final String[] array) {
    if (array.length == 1) {
      final MinecraftServer instance;
      return getMatching(array, (instance = MinecraftServer.getInstance()).playerList.getPlayerNames());
    }
    return null;
  }
  
  @Override
  public final String getUsage() {
    return StringTable10.strings[218];
  }
  
  @Override
  public final boolean accepts(final String[] array, final int n) {
    // Only argument 0, the target name, is accepted here.
    if (n == 0) {
      return true;
    }
    return false;
  }
  
  @Override
  public final int getFlags() {
    return 2;
  }
}
