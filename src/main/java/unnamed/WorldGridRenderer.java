package unnamed;

import org.lwjgl.opengl.GL11;

/**
 * Stand-in for the renderer of the world's chunks. It holds the chunk cells, the queue of chunks
 * waiting to be built and the world they come from, and draws no chunk; the static box helpers
 * draw for real.
 */
public class WorldGridRenderer {
   /** Chunks waiting to be built; slots are cleared once a chunk is done. */
   public SparseList cache = new SparseList();
   public RenderChunk[] cells = new RenderChunk[0];
   public World world;
   public Entity hoveredEntity;

   /** The size of the window the chunks are drawn into. */
   public int displayWidth;
   public int displayHeight;
   /** Set when every chunk must be built again. */
   public boolean dirty;
   /** The numbered icons that TextureAtlas registers for this layer on each registration. */
   public ShaderParams[] icons = new ShaderParams[0];
   /** Hands out the display list ids that the chunks build into. */
   public NodeCursor listAllocator = new NodeCursor();
   /** The worker that builds the chunks; the stand-in builds none, so starting it marks them all for building. */
   public final Worker worker = new Worker();
   /** The display list offsets of the passes that the chunks read; the stand-in allocates none. */
   public final ListOffsets maskTwoBits = new ListOffsets();

   public class Worker {
      public void start() {
         markDirty();
      }
   }

   public static class ListOffsets {
      public int getTile(int pass) {
         return 0;
      }
   }

   /** The entity that the chunks were last drawn for. */
   public LivingEntity viewEntity;

   public void setDisplaySize(int width, int height) {
      this.displayWidth = width;
      this.displayHeight = height;
   }

   /** Queues a chunk for building. */
   public void add(RenderChunk chunk) {
      chunk.active = true;
      this.cache.add(chunk);
   }

   public void markDirty() {
      this.dirty = true;
   }

   public void refreshTiles() {
      this.markDirty();
   }

   /** Under the name the option that changes how the world draws calls it by. */
   public void refresh() {
      this.refreshTiles();
   }

   /** True when the chunks around the entity are loaded; the stand-in has no bounds. */
   public boolean covers(LivingEntity viewer) {
      return true;
   }

   public boolean isInView(LivingEntity viewer) {
      return true;
   }

   /** Draws the entities in view; the stand-in draws none. */
   public void renderEntities(LivingEntity viewer, FrustumCuller frustum, float partialTicks) {
      this.viewEntity = viewer;
   }

   /** Draws the chunks of one pass (0 solid, 1 translucent) and gives how many were drawn. */
   public int renderLayer(int pass, double partialTicks) {
      return 0;
   }

   /** Registers the icons that the renderer draws over blocks. */
   public void registerIcons(IconRegister register) {
   }

   /** Marks the chunk around the position for building again. */
   public void drawAt(int x, int y, int z) {
   }

   public static boolean isCullingEnabled() {
      return false;
   }

   /** True when no chunk is waiting to be drawn again. */
   public static boolean isStable() {
      return true;
   }

   /** The twelve edges of the box in an ARGB colour. */
   public static void drawOutlinedBox(AABB box, int color) {
      setColor(color);
      GL11.glBegin(GL11.GL_LINE_STRIP);
      GL11.glVertex3d(box.minX, box.minY, box.minZ);
      GL11.glVertex3d(box.maxX, box.minY, box.minZ);
      GL11.glVertex3d(box.maxX, box.minY, box.maxZ);
      GL11.glVertex3d(box.minX, box.minY, box.maxZ);
      GL11.glVertex3d(box.minX, box.minY, box.minZ);
      GL11.glEnd();
      GL11.glBegin(GL11.GL_LINE_STRIP);
      GL11.glVertex3d(box.minX, box.maxY, box.minZ);
      GL11.glVertex3d(box.maxX, box.maxY, box.minZ);
      GL11.glVertex3d(box.maxX, box.maxY, box.maxZ);
      GL11.glVertex3d(box.minX, box.maxY, box.maxZ);
      GL11.glVertex3d(box.minX, box.maxY, box.minZ);
      GL11.glEnd();
      GL11.glBegin(GL11.GL_LINES);
      GL11.glVertex3d(box.minX, box.minY, box.minZ);
      GL11.glVertex3d(box.minX, box.maxY, box.minZ);
      GL11.glVertex3d(box.maxX, box.minY, box.minZ);
      GL11.glVertex3d(box.maxX, box.maxY, box.minZ);
      GL11.glVertex3d(box.maxX, box.minY, box.maxZ);
      GL11.glVertex3d(box.maxX, box.maxY, box.maxZ);
      GL11.glVertex3d(box.minX, box.minY, box.maxZ);
      GL11.glVertex3d(box.minX, box.maxY, box.maxZ);
      GL11.glEnd();
   }

   /** The six faces of the box in an ARGB colour. */
   public static void drawFilledBox(AABB box, int color) {
      setColor(color);
      GL11.glBegin(GL11.GL_QUADS);
      // bottom and top
      GL11.glVertex3d(box.minX, box.minY, box.minZ);
      GL11.glVertex3d(box.maxX, box.minY, box.minZ);
      GL11.glVertex3d(box.maxX, box.minY, box.maxZ);
      GL11.glVertex3d(box.minX, box.minY, box.maxZ);
      GL11.glVertex3d(box.minX, box.maxY, box.minZ);
      GL11.glVertex3d(box.minX, box.maxY, box.maxZ);
      GL11.glVertex3d(box.maxX, box.maxY, box.maxZ);
      GL11.glVertex3d(box.maxX, box.maxY, box.minZ);
      // north and south
      GL11.glVertex3d(box.minX, box.minY, box.minZ);
      GL11.glVertex3d(box.minX, box.maxY, box.minZ);
      GL11.glVertex3d(box.maxX, box.maxY, box.minZ);
      GL11.glVertex3d(box.maxX, box.minY, box.minZ);
      GL11.glVertex3d(box.minX, box.minY, box.maxZ);
      GL11.glVertex3d(box.maxX, box.minY, box.maxZ);
      GL11.glVertex3d(box.maxX, box.maxY, box.maxZ);
      GL11.glVertex3d(box.minX, box.maxY, box.maxZ);
      // west and east
      GL11.glVertex3d(box.minX, box.minY, box.minZ);
      GL11.glVertex3d(box.minX, box.minY, box.maxZ);
      GL11.glVertex3d(box.minX, box.maxY, box.maxZ);
      GL11.glVertex3d(box.minX, box.maxY, box.minZ);
      GL11.glVertex3d(box.maxX, box.minY, box.minZ);
      GL11.glVertex3d(box.maxX, box.maxY, box.minZ);
      GL11.glVertex3d(box.maxX, box.maxY, box.maxZ);
      GL11.glVertex3d(box.maxX, box.minY, box.maxZ);
      GL11.glEnd();
   }

   private static void setColor(int color) {
      GL11.glColor4f((float)(color >> 16 & 255) / 255.0F, (float)(color >> 8 & 255) / 255.0F, (float)(color & 255) / 255.0F, (float)(color >>> 24) / 255.0F);
   }
}
