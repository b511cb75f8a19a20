/*
 * Command that makes every non-null server world run updateEntities(true, null) and, when the
 * first argument matches one string-table entry, also ticks the chunk cache of each world whose
 * cache reports it can save. Before that it sends a message and stops the snooper if one exists.
 * Progress and results go back to the sender; a LoadException2 from either loop ends the command
 * with a failure message instead of the final feedback.
 */
package unnamed;

public final class HelpCommand extends AbstractArgumentParser
{
    private RandomActionTask commandSender;
    private BaseCollection permissions;
    
    @Override
    public final String getName3() {
        return StringConstants.strings[904];
    }
    
    @Override
    public final void execute(final CommandSender commandSender, final String[] array) {
        final MinecraftServer server = MinecraftServer.getProfiler();
        commandSender.sendMessage(new CompositeMessage(StringConstants.strings[906]));
        if (server.snooper != null) {
            server.snooper.stopServer();
        }
        try {
            // declares the checked exception handled below
            if (false) {
                throw (LoadException2)null;
            }
            for (int i = 0; i < server.worlds.length; ++i) {
                if (server.worlds[i] != null) {
                    final ServerWorld serverWorld = server.worlds[i];
                    final boolean disableLevelSaving = serverWorld.disableLevelSaving;
                    // The world's disableLevelSaving flag is cleared only for this call and then
                    // restored, so the work runs even on worlds that have saving turned off.
                    serverWorld.disableLevelSaving = false;
                    serverWorld.updateEntities(true, null);
                    serverWorld.disableLevelSaving = disableLevelSaving;
                }
            }
            if (array.length > 0 && StringConstants.strings[907].equals(array[0])) {
                commandSender.sendMessage(new CompositeMessage(StringConstants.strings[908]));
                for (int j = 0; j < server.worlds.length; ++j) {
                    if (server.worlds[j] != null) {
                        final ServerWorld serverWorld2 = server.worlds[j];
                        final boolean disableLevelSaving2 = serverWorld2.disableLevelSaving;
                        serverWorld2.disableLevelSaving = false;
                        // Worlds whose cache reports it cannot save are skipped, but their flag is
                        // still restored below.
                        if (serverWorld2.chunkCache.canSave()) {
                            serverWorld2.chunkCache.tick();
                        }
                        serverWorld2.disableLevelSaving = disableLevelSaving2;
                    }
                }
                commandSender.sendMessage(new CompositeMessage(StringConstants.strings[909]));
            }
        }
        catch (LoadException2 loadException2) {
            sendFeedback(commandSender, this, StringConstants.strings[910], new Object[] { loadException2.getMessage() });
            // Returning here keeps the success feedback below from being sent after a failure.
            return;
        }
        sendFeedback(commandSender, this, StringConstants.strings[911], new Object[0]);
    }
    
    @Override
    public final String getUsage() {
        return StringConstants.strings[905];
    }
}
