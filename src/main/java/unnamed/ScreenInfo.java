package unnamed;

/**
 * What a client status message asks the server for, as NetworkHandler.handleClientStatus tells
 * them apart.
 */
public enum ScreenInfo {
   RESPAWN,
   REQUEST_STATS,
   OPEN_INVENTORY;
}
