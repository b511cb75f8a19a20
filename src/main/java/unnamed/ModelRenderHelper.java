/*
 * Draws extra model pieces for each player, keyed by player name in a lazily created static map.
 * renderModel asks findBundle for the player's bundle; on the first request for a name, findBundle
 * stores an empty bundle and starts a DownloadThread on an address built from that name, and
 * nothing is drawn for the player until the bundle's loaded flag is true. For each item a texture
 * is bound, then each sub-part is drawn in its own pushed GL matrix after applying the transform
 * of the model part chosen by its slot. findBundle and putCache are synchronized on the class.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import org.lwjgl.opengl.GL11;

public final class ModelRenderHelper {
    private static boolean debugEnabled;
    private DisplayListRenderer displayRenderer;
    private static Map cache;
    private BaseWidget widget;
    private ContainerScreen2 containerScreen;
    private static long startTime;

    public static void renderModel(ModelBase model, SkinnedClientPlayer player, float scale, float ticks) {
        int index;
        EntryBundle bundle = ModelRenderHelper.findBundle(player);
        // A null bundle means the player has no name; together with a bundle whose loaded flag is
        // still false, this case draws nothing.
        if (bundle != null && bundle.loaded) {
            for (index = 0; index < bundle.items.length; ++index) {
                MapTile tile = bundle.items[index];
                ItemRenderEngine textures = Config2.getTextures();
                // Texture choice per tile: visible uses the player's own fetched texture;
                // otherwise topNeighbour, whose texture is uploaded from image only once because a
                // non-null layer marks it as done; otherwise bottomNeighbour.
                if (tile.visible) {
                    textures.bind(player.fetchResult());
                } else if (tile.topNeighbour != null) {
                    if (tile.layer == null && tile.image != null) {
                        tile.layer = new ImageRaster(tile.image);
                        GameClient client = GameClient.getInstance();
                        client.textureManager.loadTexture(tile.topNeighbour, tile.layer);
                    }
                    textures.bindTexture(tile.topNeighbour);
                } else {
                    textures.bindTexture(tile.bottomNeighbour);
                }
                for (int partIndex = 0; partIndex < tile.subTiles.length; ++partIndex) {
                    ModelPart part;
                    ModelPartInfo partInfo = tile.subTiles[partIndex];
                    GL11.glPushMatrix();
                    // The sneak offset is applied after the push, so glPopMatrix undoes it before
                    // the next part.
                    if (player.isSneaking()) {
                        GL11.glTranslatef(0.0f, 0.2f, 0.0f);
                    }
                    int slot = partInfo.slot;
                    // Slots 0 to 5 select the model's six named parts; any other slot skips the
                    // transform, but the part's texture is still drawn.
                    switch (slot) {
                        case 0: {
                            part = model.partZero;
                            break;
                        }
                        case 1: {
                            part = model.partOne;
                            break;
                        }
                        case 2: {
                            part = model.partTwo;
                            break;
                        }
                        case 3: {
                            part = model.partThree;
                            break;
                        }
                        case 4: {
                            part = model.partFour;
                            break;
                        }
                        case 5: {
                            part = model.partFive;
                            break;
                        }
                        default: {
                            part = null;
                        }
                    }
                    if (part != null) {
                        part.applyTransform(scale);
                    }
                    // The part's weight multiplies the scale, e.g. scale 0.0625 with weight 2
                    // passes 0.125.
                    partInfo.texture.applyWeight(scale * partInfo.weight);
                    GL11.glPopMatrix();
                }
            }
        }
    }

    private static synchronized EntryBundle findBundle(SkinnedClientPlayer player) {
        SkinnedClientPlayer currentPlayer;
        // In debug mode the local player's entry is dropped every five seconds so that it is fetched again
        if (debugEnabled && System.currentTimeMillis() > startTime + 5000L && (currentPlayer = GameClient.getInstance().player) != null) {
            SteeringPlayer localPlayer = (SteeringPlayer) currentPlayer;
            // Storing null makes the next lookup for that name miss, which creates a new bundle
            // and starts a new download.
            ModelRenderHelper.putCache(currentPlayer.playerName, (EntryBundle) null);
            startTime = System.currentTimeMillis();
        }
        // Players without a name are never cached and never downloaded.
        String playerName = player.playerName;
        if (playerName == null) {
            return null;
        }
        EntryBundle bundle = (EntryBundle) ModelRenderHelper.cacheMap().get(playerName);
        // The placeholder is stored before the thread starts, so later frames reuse it instead of
        // starting duplicate downloads.
        if (bundle == null) {
            bundle = new EntryBundle();
            ModelRenderHelper.cacheMap().put(playerName, bundle);
            Listener listener = new Listener(playerName);
            String address = DownloadConfig.getBaseAddress() + StringTable8.strings[10] + playerName + StringTable9.strings[150];
            DownloadThread thread = new DownloadThread(address, listener);
            thread.start();
        }
        return bundle;
    }

    public static synchronized void putCache(String string, EntryBundle bundle) {
        ModelRenderHelper.cacheMap().put(string, bundle);
    }

    /**
     * Not synchronized itself; both callers here are synchronized methods.
     */
    private static Map cacheMap() {
        if (cache == null) {
            cache = new HashMap();
        }
        return cache;
    }

    static {
        cache = null;
        // Debug mode is read once from a system property when the class loads.
        debugEnabled = Boolean.getBoolean(StringTable8.strings[779]);
        startTime = System.currentTimeMillis();
    }
}
