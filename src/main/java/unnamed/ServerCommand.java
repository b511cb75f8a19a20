/*
 * A command whose execute notifies admins when the profiler's pageIndex is set, then ends the
 * profiler's current section in every case; name and usage come from string tables.
 */
package unnamed;

public final class ServerCommand extends AbstractArgumentParser {
    private BaseRegistry registry;
    private Transform3 transform;

    @Override
    public final void execute(CommandSender sender, String[] args)
    {
        if ( MinecraftServer.getProfiler().pageIndex != null )
        {
            notifyAdmins(sender, this, StringTable8.strings[499], new Object[0]);
        }

        MinecraftServer.getProfiler().endSection();
    }

    @Override
    public final String getName()
    {
        return StringTable8.strings[498];
    }

    @Override
    public final String getUsage()
    {
        return LangStrings.strings[398];
    }
}
