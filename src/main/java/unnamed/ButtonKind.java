package unnamed;

/**
 * The four statuses that the user can pick in the client's menu, from left to right.
 */
public enum ButtonKind {
   ENTRY_1,
   ENTRY_2,
   ENTRY_3,
   ENTRY_4;
}
