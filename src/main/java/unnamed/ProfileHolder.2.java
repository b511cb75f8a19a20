package unnamed;

/**
 * Holds four references and declares no methods.
 */
public final class ProfileHolder {
   private NodeIterator nodeIterator;
   private ImageDownloader imageDownloader;
   private ContentHolder contentHolder;
   private FrustumCuller frustumCuller;
}
