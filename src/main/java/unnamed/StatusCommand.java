/*
 * A command that flips the pinned flag on the first server world's state record and then sends a
 * translated message to the sender; its usage, name and message text come from the shared string
 * table.
 */
package unnamed;

public final class StatusCommand extends AbstractArgumentParser {

    @java.lang.Override
    public final String getUsage() {
        return StringConstants2.strings[315];
    }

    @java.lang.Override
    public final String getName3() {
        return StringConstants2.strings[314];
    }

    @java.lang.Override
    public final void execute(CommandSender sender, final String[] args) {
        ServerWorld state = MinecraftServer.getProfiler().worlds[0];
        StateRecord2 tracker = state.stateRecord;
        // Each run inverts the current value, so two runs restore the original state.
        tracker.setPinned(!tracker.isPinned());
        sendTranslated(sender, this, StringConstants2.strings[316], new Object[0]);
    }

    @java.lang.Override
    public final int getFlags() {
        return 2;
    }
}
