/*
 * Runs the owner's connection attempt with its ping data; if the attempt throws, sets lastPlayed
 * to -1 and a red status message, using one string for an unknown host and another for any other
 * exception.
 */
package unnamed;

import java.net.UnknownHostException;

public final class DownloadTask implements Runnable {

    private ServerPingEntry owner;

    public DownloadTask(ServerPingEntry owner) {
        this.owner = owner;
    }

    @Override
    public final void run()
    {
        try
        {
            ChatScreen screen = ServerPingEntry.getScreen(owner);
            screen.connectionManager.connect(ServerPingEntry.getPingData(owner));
        }
        catch (UnknownHostException e)
        {
            ServerPingEntry.getPingData(owner).lastPlayed = -1L;
            ServerPingEntry.getPingData(owner).statusText = ChatColor.RED + LangStrings.strings[439];
        }
        catch (Exception e)
        {
            ServerPingEntry.getPingData(owner).lastPlayed = -1L;
            ServerPingEntry.getPingData(owner).statusText = ChatColor.RED + LangStrings.strings[440];
        }
    }
}
