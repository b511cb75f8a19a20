package unnamed;

/**
 * The style of a toast: the info kind, the error kind, or plain for any other key.
 */
public enum ToastKind {
   HIGHLIGHTED,
   DIMMED,
   PLAIN;
}
