package unnamed;

/**
 * The four statuses that the user can pick in the client's menu, from left to right. Each is the
 * listing status that shares its label in the string pool (127, 128, 129, 130).
 */
public enum ButtonKind {
   ENTRY_1(ServerStatus.FAILED),
   ENTRY_2(ServerStatus.OFFLINE),
   ENTRY_3(ServerStatus.UNKNOWN),
   ENTRY_4(ServerStatus.ONLINE);

   public final ServerStatus status;

   ButtonKind(ServerStatus status) {
      this.status = status;
   }
}
