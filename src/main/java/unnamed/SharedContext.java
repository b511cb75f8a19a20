package unnamed;

/**
 * The state that the connect screens share; one instance is made when ConnectScreen loads.
 */
public final class SharedContext {

   /**
    * Called by HostConnectTask once it has stored the resolved address and port on the current
    * server entry; marks the entry resolved, which ends the task's wait.
    */
   public void setStatusText(ScreenOverlay screen) {
      GameClient.getInstance().currentServer.resolved = true;
   }
}
