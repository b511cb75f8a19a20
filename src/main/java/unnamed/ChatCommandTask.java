/*
 * Moves the world time backwards by a set step on each tick, through the TimeAdjustModule held as
 * the parent screen. The offset setting keeps the current time: each accepted step lowers it by
 * the step setting, sets the world to the result and posts a notice, while a mode that does not
 * match posts an error notice.
 */
package unnamed;

public final class ChatCommandTask extends ComponentBase
{
    private ConnectionHandler connection;
    private MapUpdateEncoder client;
    private final LayoutElement module;

    public ChatCommandTask()
    {
        super(ClientMain.getInstance().session.clock, StringConstants.strings[147]);
        module = parentScreen;
    }

    @Override
    public final void tick()
    {
        // The next time is the current offset minus the step; with offset 1000 and step 100 it is
        // 900.
        long l = (long)Integer.parseInt(((TimeAdjustModule)module).offsetSetting.getValue().toString()) - ((TimeAdjustModule)module).stepSetting.getIntegerValue();

        if (((TimeAdjustModule)module).modeSource.getName().equalsIgnoreCase(LangStrings.strings[100]))
        {
            // Without a world nothing changes.
            if (GameClient.getInstance().world != null)
            {
                // Steps that would go below this floor are skipped with no notice.
                if (l >= -22880L)
                {
                    ((TimeAdjustModule)module).offsetSetting.setValue(Integer.valueOf(Integer.parseInt(((TimeAdjustModule)module).offsetSetting.getValue().toString()) - ((TimeAdjustModule)module).stepSetting.getIntegerValue()));
                    GameClient.getInstance().world.setTime(l);
                    String s = StringConstants.strings[148] + ClientMain.getInstance().session.clock.stepSetting.getIntegerValue() + LiteralStrings.strings[24];
                    ClientMain.getInstance().weatherRegistry.update(new NamedTag(s));
                }
            }
        }
        else
        {
            String s = ChatColor.errorColor + StringTable8.strings[360];
            ClientMain.getInstance().weatherRegistry.update(new NamedTag(s));
        }
    }
}
