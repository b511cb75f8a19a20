/*
 * Command that turns on disableLevelSaving for every loaded world on the server. It notifies
 * operators when at least one world changed, and throws a FormatException when none did.
 */
package unnamed;

public final class ReflectionCommand extends Command2
{
    private CommandHandler commandHandler;
    private PlayerList playerList;
    
    @Override
    public final String getUsage() {
        return ConstantStrings.stringPool[51];
    }
    
    @Override
    public final String getName3() {
        return ConstantStrings.stringPool[50];
    }
    
    @Override
    public final void execute(final CommandSender sender, final String[] args) {
        boolean changed = false;
        final MinecraftServer server = MinecraftServer.getServer();
        for (int i = 0; i < server.worlds.length; ++i) {
            final ServerWorld worldServer = server.worlds[i];
            // Null slots are skipped and already-flagged worlds don't count, so running it twice
            // makes the second run throw.
            if (worldServer != null && !worldServer.disableLevelSaving) {
                worldServer.disableLevelSaving = true;
                changed = true;
            }
        }
        if (changed) {
            this.notifyOperators(sender, this, ConstantStrings.stringPool[52], new Object[0]);
            return;
        }
        // Only reached when no world changed, including a server with zero worlds.
        throw new FormatException(ConstantStrings.stringPool[53]);
    }
}
