/*
 * Keeps private references to an owner and four paths. Its static register makes an atlas's
 * listener the client's current screen.
 */
package unnamed;

public final class LinkRouter {
   private SurfacePatchFeature owner;
   private FrustumCuller pathA;
   private ItemContainer2 pathB;
   private ClassRefHolder pathC;
   private AbstractInputHandler pathD;

   public static void register(ImageAtlas atlas) {
      GameClient client = GameClient.getInstance();
      client.setCurrentScreen(atlas.listener);
   }
}
