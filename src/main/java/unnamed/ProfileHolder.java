package unnamed;

/**
 * Holds fields only; nothing in this class reads or writes them.
 */
public class ProfileHolder {
   private ErrorStream errorStream;
   public String name;
   private FlyingMob flyingMob;
   private FlagTileLayer flagLayer;
   private String tag;
}
