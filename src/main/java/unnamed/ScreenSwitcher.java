/*
 * Switches the game's settings mode to 1 or 2 for a while and later restores the mode that was in
 * place before. setPendingMode saves the old mode and sets pendingSwitch. The settings listener
 * registered in the constructor calls restoreMode, which writes the saved mode back and clears the
 * flag.
 */
package unnamed;

/**
 * Screen switcher.
 */
public final class ScreenSwitcher
{
    private ScreenState screenState;

    private ClientMain client;
    private GameClient gameClient = GameClient.getInstance();

    /**
     * The current target mode.
     */
    private int mode;

    /**
     * The previous mode.
     */
    private int previousMode;


    /**
     * Whether the mode switch is pending
     */
    private boolean pendingSwitch = false;

    private float scale;

    private float progress;

    private float fadeTimer;

    private float alpha;

    public ScreenSwitcher() {
        client = ClientMain.getInstance();


        // Listen for settings changes
        client.eventBus.addListener(Settings3.class, event -> {

            // Setting for the current mode is off: restore once neither pane is active
            if (!((mode == 1 && client.settings.camera.bobEnabled.isEnabled()) ||
                    (mode == 2 && client.settings.camera.bobYawEnabled.isEnabled()))) {
                // The setting for the current mode is off, so a pending switch is undone only once
                // neither hud pane has textScale set.
                if (pendingSwitch) {
                    if (!client.hud.scrolling.textScale && !client.hud.chat.textScale) {
                        restoreMode();
                    }
                }
                return;
            }

            // The setting is on, so a pending switch is undone as soon as either pane is enabled.
            if (pendingSwitch) {
                if (client.hud.scrolling.isEnabled() || client.hud.chat.isEnabled()) {
                    restoreMode();
                }
            }
        });
    }


    public final void setPendingMode(int mode) {
        // With the camera setting off nothing changes, and pendingSwitch stays as it was.
        if (!client.settings.camera.enabled) {
            return;
        }
        previousMode = gameClient.gameSettings.mode;

        if (mode == 1) {
            gameClient.gameSettings.mode = 1;
        }
        else {
            gameClient.gameSettings.mode = 2;
        }
        pendingSwitch = true;
        this.mode = mode;
    }

    private void restoreMode() {
        gameClient.gameSettings.mode = previousMode;
        pendingSwitch = false;
    }
}
