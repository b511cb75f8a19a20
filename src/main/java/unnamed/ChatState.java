package unnamed;

/**
 * The name-replace module: while it is active and its switch is on, the chat and the name tags
 * show its name option in place of the player's own name.
 */
public class ChatState extends LayoutElement {
    /** The switch, under the names that the chat and the name tag renderers read it by. */
    public ConfigOption nameFilter, label, fancyGraphicsOption;
    /** The name shown instead, under the names that the chat and the name tag renderers read it by. */
    public ConfigOption client, entity, fullscreenOption;
    /** Whether the module is active, under the name the chat reads it by. */
    public boolean blockSpoilers;

    public ChatState() {
        super("chatState");
        this.nameFilter = this.label = this.fancyGraphicsOption = new ConfigOption(this, "nameFilter").setValue(true);
        this.client = this.entity = this.fullscreenOption = new ConfigOption(this, "client")
                .setValue(LiteralStrings.strings[139]);
    }

    @Override
    public void refreshListeners() {
        super.refreshListeners();
        this.blockSpoilers = true;
    }

    @Override
    public void registerPendingListeners() {
        super.registerPendingListeners();
        this.blockSpoilers = false;
    }
}
