package unnamed;

/** The on/off state that the text edit screens pick their message option by. */
public final class WingState {
   public static boolean active;

   public static boolean isActive() {
      return active;
   }
}
