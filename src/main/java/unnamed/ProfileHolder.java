package unnamed;

/**
 * Holds fields; the particle manager reads flag and worldAccess.
 */
public class ProfileHolder {
   private ErrorStream errorStream;
   public String name;
   private FlyingMob flyingMob;
   private FlagTileLayer flagLayer;
   private String tag;
   public boolean flag;
   public WorldAccess worldAccess;
   // Four references more, which nothing reads; the class declares no methods.
   private NodeIterator nodeIterator;
   private ImageDownloader imageDownloader;
   private ContentHolder contentHolder;
   private FrustumCuller frustumCuller;
}
