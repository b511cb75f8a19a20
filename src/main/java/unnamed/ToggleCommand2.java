/*
 * On each tick, advances a time offset held by the parent TimeAdjustModule by its step. It pushes
 * the result into the client world's time only while a mode name matches and the sum is at or
 * below -6100. Otherwise, it sends a status message through the client's mode setting.
 */
package unnamed;

public final class ToggleCommand2 extends ComponentBase {
    private final LayoutElement secondaryType;
    
    public ToggleCommand2() {
        super(ClientMain.getInstance().modId.workDir, StringTable7.strings[358]);
        // The parent screen is stored once here and cast to TimeAdjustModule each time tick uses
        // it.
        secondaryType = parentScreen;
    }
    
    @Override
    public final void tick() {
        // The sum is computed before the offset setting changes, so it equals the value the offset
        // is about to receive.
        long l = Integer.parseInt(((TimeAdjustModule)secondaryType).offsetSetting.getValue().toString()) + ((TimeAdjustModule)secondaryType).stepSetting.getStep();
        
        if (((TimeAdjustModule)secondaryType).modeSource.getName().equalsIgnoreCase(LangStrings.strings[100])) {
            if (GameClient.getInstance().world != null) {
                // With offset -6200 and step 50, the sum is -6150, so the update proceeds. With
                // offset -6000, the sum is -5950 and the tick does nothing.
                if (l > -6100L) {
                    return;
                }
                ((TimeAdjustModule)secondaryType).offsetSetting.setValue(Integer.parseInt(((TimeAdjustModule)secondaryType).offsetSetting.getValue().toString()) + ((TimeAdjustModule)secondaryType).stepSetting.getStep());
                // The world time is set to the sum, which matches the offset just stored.
                GameClient.getInstance().world.setTime(l);
                ClientMain.getInstance().modeSetting.update(new NamedTag(StringTable7.strings[359] + ClientMain.getInstance().modId.workDir.clickEvent.getValue() + LiteralStrings.strings[24]));
            }
        }
        else {
            // Any mode name other than the compared one only sends this prefixed message and
            // leaves the offset and world time untouched.
            ClientMain.getInstance().modeSetting.update(new NamedTag(ChatColor.prefix + StringTable7.strings[360]));
        }
    }
    
}
