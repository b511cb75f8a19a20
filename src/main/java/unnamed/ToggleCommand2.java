package unnamed;

public final class ToggleCommand2 extends ComponentBase {
    
    public ToggleCommand2() {
        super(ClientMain.getInstance().modId.workDir, MessageTable.strings[358]);
    }
    
    @Override
    public final void tick() {
        long l = Integer.parseInt(((TimeAdjustModule)secondaryType).offsetSetting.getValue().toString()) + ((TimeAdjustModule)secondaryType).stepSetting.getStep();
        
        if (((TimeAdjustModule)secondaryType).modeSource.getName().equalsIgnoreCase(LangStrings.strings[100])) {
            if (GameClient.getInstance().fallbackHandler != null) {
                if (l > -6100L) {
                    return;
                }
                ((TimeAdjustModule)secondaryType).offsetSetting.setValue(Integer.parseInt(((TimeAdjustModule)secondaryType).offsetSetting.getValue().toString()) + ((TimeAdjustModule)secondaryType).stepSetting.getStep());
                GameClient.getInstance().fallbackHandler.setTime(l);
                ClientMain.getInstance().modeSetting.update(new NamedTag(MessageTable.strings[359] + ClientMain.getInstance().modId.workDir.clickEvent.getValue() + StringTable.ColorTable[24]));
            }
        }
        else {
            ClientMain.getInstance().modeSetting.update(new NamedTag(ChatColor.prefix + MessageTable.strings[360]));
        }
    }
    
}
