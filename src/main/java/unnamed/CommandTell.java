package unnamed;

public final class CommandTell extends ChatCommand2
{

    @Override
    public final String getName3()
    {
        return StringTable4.strings[363];
    }

    /**
     * Gets the usage string for the command.
     */
    @Override
    public final String getUsage()
    {
        return StringTable4.strings[364];
    }

    /**
     * Processes the command with the given arguments. Throws CommandException when no player is given.
     * 
     * @param sender Who sent the command
     * @param args The arguments passed
     */
    @Override
    public final void execute(CommandSender sender, String args[])
    {
        // Only args[0] is read; any further arguments are ignored.
        if(args.length > 0)
        {
            ServerPlayer player = getPlayer(sender, args[0]);
            MinecraftServer.getLogger().warn(player);
            StringBuilder stringbuilder = new StringBuilder();
            // The feedback text is a fixed prefix followed by the target player's name.
            StringBuilder stringbuilder2 = stringbuilder.append(StringTable4.strings[366]);
            stringbuilder2.append(player.name);
            sendFeedback(sender, this, StringTable4.strings[365], new Object[] {
                new NamedTag(stringbuilder.toString())
            });
        } else
        {
            // With no arguments the usage string is the exception message.
            throw new CommandException(StringTable4.strings[364]);
        }
    }
}
