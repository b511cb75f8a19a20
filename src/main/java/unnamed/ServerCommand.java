package unnamed;

public final class ServerCommand extends AbstractArgumentParser {
    private BaseRegistry registry;
    private ClassLoaderGuard guard;
    private Transform3 transform;

    @Override
    public final void execute(CommandSender sender, String[] args)
    {
        // Admins are notified only when pageIndex is set, but endSection runs on every call.
        if ( MinecraftServer.getProfiler().pageIndex != null )
        {
            notifyAdmins(sender, this, MessageStrings.strings[499], new Object[0]);
        }

        MinecraftServer.getProfiler().endSection();
    }

    @Override
    public final String getName()
    {
        return MessageStrings.strings[498];
    }

    @Override
    public final String getUsage()
    {
        return StringTable2.strings[398];
    }
}
