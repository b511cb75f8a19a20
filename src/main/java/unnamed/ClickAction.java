/*
 * On a state change, applies the client to the manager, resets the current server's type to
 * DEFAULT and stores it when a screen is open, sets the mode only when the flag is true, and
 * always ends by dispatching a null overlay.
 */
package unnamed;

public final class ClickAction
  implements StateChangeListener
{
  private String mode;
  private ContextInfo manager;
  
  @Override
  public final void onStateChanged(boolean paramBoolean, int paramInt)
  {
    ContextInfo.applyState(this.manager, GameClient.getInstance());
    if (ContextInfo.getClient(this.manager).currentScreen != null)
    {
      ContextInfo.getClient(this.manager).currentServer.type = ResourceType.DEFAULT;
      SettingsStore.replaceEntry(ContextInfo.getClient(this.manager).currentServer);
    }
    if (paramBoolean) {
      ContextInfo.getClient(this.manager).modeList.setMode(this.mode);
    }
    ContextInfo.getClient(this.manager).dispatch((ScreenOverlay)null);
  }
  
  public ClickAction(ContextInfo paramContextInfo, String paramString)
  {
    this.manager = paramContextInfo;
    this.mode = paramString;
  }
}
