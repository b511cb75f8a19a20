package unnamed;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Stand-in for the renderer that draws each frame of the world. It keeps the post-processing
 * shader that the settings cycle through (activeFog, chosen by entryCount from keys) and the
 * state its callers read; it draws nothing itself.
 */
public class WorldRenderer extends EffectManager {
   public static Logger logger = LogManager.getLogger();
   /** The shaders to cycle through; none ship with the client. */
   public static ResourceLocation[] keys = new ResourceLocation[0];
   /** The index that means no shader. */
   public static int defaultFogType = keys.length;
   public int entryCount = defaultFogType;
   public UiLayout activeFog;
   public GameClient cloudContext;
   public PackSource displaySize;
   private boolean ready;

   /** The map renderer, under the name that the held map is drawn through. */
   public MapRenderer gameSettings;

   public WorldRenderer(GameClient client, PackSource resources) {
      this.cloudContext = client;
      this.displaySize = resources;
      this.gameSettings = new MapRenderer(client.textureManager);
   }

   public boolean isLoaded() {
      return this.activeFog != null;
   }

   public boolean isReady() {
      return this.ready;
   }

   public void prepare() {
      this.ready = true;
   }

   public void resize(int width, int height) {
      if (this.activeFog != null) {
         this.activeFog.resize(width, height);
      }
   }

   /** Turns the shader off. */
   public void hasWorld() {
      this.activeFog = null;
      this.entryCount = defaultFogType;
   }

   /** Loads the shader chosen by entryCount, if there is one. */
   public void getContextInfo() {
      if (this.entryCount < keys.length) {
         try {
            this.activeFog = new UiLayout(this.cloudContext.textureManager, this.displaySize, this.cloudContext.framebuffer, keys[this.entryCount]);
            this.activeFog.resize(this.cloudContext.width, this.cloudContext.height);
         } catch (Exception e) {
            logger.warn(String.valueOf(keys[this.entryCount]), e);
            this.hasWorld();
         }
      }
   }
}
