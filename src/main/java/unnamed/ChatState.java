package unnamed;

/**
 * The name-replace module: while it is active and its switch is on, the chat and the name tags
 * show its name option in place of the player's own name; its skin switches hide skins.
 */
public class ChatState extends LayoutElement {
    /** The switch, under the names that the chat, name tags and user registry read it by. */
    public ConfigOption nameFilter, label, fancyGraphicsOption, nightOption;
    /** The name shown instead, under the names that those readers use. */
    public ConfigOption client, entity, fullscreenOption, fallbackHandler;
    /** The switches that hide other players' skins and the player's own skin. */
    public ConfigOption showFpsOption, vsyncOption;
    /** Whether the module is active, under the names the chat and the skin lookup read it by. */
    public boolean blockSpoilers, skinEnabled;

    public ChatState() {
        super("chatState");
        this.nameFilter = new ConfigOption(this, "nameFilter").setValue(true);
        this.label = this.fancyGraphicsOption = this.nightOption = this.nameFilter;
        this.client = new ConfigOption(this, "client").setValue(LiteralStrings.strings[139]);
        this.entity = this.fullscreenOption = this.fallbackHandler = this.client;
        this.showFpsOption = new ConfigOption(this, "showFpsOption").setValue(false);
        this.vsyncOption = new ConfigOption(this, "vsyncOption").setValue(false);
    }

    @Override
    public void refreshListeners() {
        super.refreshListeners();
        this.blockSpoilers = this.skinEnabled = true;
    }

    @Override
    public void registerPendingListeners() {
        super.registerPendingListeners();
        this.blockSpoilers = this.skinEnabled = false;
    }
}
