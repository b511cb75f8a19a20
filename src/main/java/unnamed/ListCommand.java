/*
 * Handles a command by sending the sender two messages: the online player count with the server
 * maximum, then a list from getOpNames.
 */
package unnamed;

public final class ListCommand extends AbstractArgumentParser {
  private CommandContext context;
  
  @Override
  public final void execute(CommandSender sender, String[] args) {
    sender.sendMessage(new CompositeMessage(StringTable7.strings[15], Integer.valueOf(MinecraftServer.getInstance().playerList.getPlayerCount()), Integer.valueOf(MinecraftServer.getInstance().playerList.maxPlayers)));
    // The flag given to getOpNames is true only when a first argument exists and matches the fixed
    // string, ignoring case.
    sender.sendMessage(new NamedTag(MinecraftServer.getInstance().playerList.getOpNames(args.length > 0 && StringTable7.strings[16].equalsIgnoreCase(args[0]))));
  }
  
  @Override
  public final String getName3() {
    return LiteralStrings.strings[603];
  }
  
  @Override
  public final String getUsage() {
    return StringTable7.strings[14];
  }
  
  @Override
  public final int getFlags() {
    return 0;
  }
}
