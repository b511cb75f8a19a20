package unnamed;

/**
 * Stand-in for the block renderer, which turns blocks into the quads of chunks, items and moving
 * pieces. It keeps the state that its callers set and read, and draws nothing: every render call
 * reports that no quad was made.
 */
public class BlockRenderer {
   /** The armour material that the armour layer tints with the stack's colour. */
   public static ArmorMaterial FLUID = ArmorMaterial.CLOTH;
   /** Source of neighbouring blocks and light. */
   public TileSampler currentFace;
   public boolean renderAllFaces;
   public boolean renderInside;
   public boolean useInventoryTint;
   public boolean hasBack;
   public boolean hasFront;
   public boolean inPlayerCell;
   public boolean fullPass;
   public float topBrightness = 1.0F;
   public float sideBrightness = 0.8F;
   public float bottomBrightness = 0.5F;

   public BlockRenderer() {
   }

   public BlockRenderer(TileSampler blocks) {
      this.currentFace = blocks;
   }

   /** Render type 0 is the plain cube, the one type drawn as a 3D item. */
   public static boolean isRenderable(int renderType) {
      return renderType == 0;
   }

   public static boolean isSideSolid(int renderType) {
      return isRenderable(renderType);
   }

   public static boolean isKind(int renderType) {
      return isRenderable(renderType);
   }

   public boolean renderBlock(Block block, int x, int y, int z) {
      return false;
   }

   public boolean renderBlock(TileSampler block, int x, int y, int z, int metadata) {
      return false;
   }

   public boolean buildQuad(Block block, int x, int y, int z) {
      return false;
   }

   public boolean renderBlockAllFaces(Block block, int x, int y, int z) {
      return false;
   }

   public boolean renderPistonBase(Block block, int x, int y, int z, boolean extended) {
      return false;
   }

   public boolean renderPistonExtension(Block block, int x, int y, int z, boolean extended) {
      return false;
   }

   /** Draws the block as an item. */
   public void renderBlock(Block block, int metadata, float brightness) {
   }

   public void render(Block block, int metadata, float brightness) {
      this.renderBlock(block, metadata, brightness);
   }

   public void createPass(Block block, int metadata, float brightness) {
   }

   public void renderItem(Block block, int metadata, float brightness) {
   }

   public void setRenderBounds(Block block) {
   }

   public ShaderParams getFaceColor(Block block, int side, int metadata) {
      return block.getIcon(side, metadata);
   }

   public void renderBottomFace(Block block, double x, double y, double z, ShaderParams icon) {
   }

   public void renderTopFace(Block block, double x, double y, double z, ShaderParams icon) {
   }

   public void renderNorthFace(Block block, double x, double y, double z, ShaderParams icon) {
   }

   public void renderSouthFace(Block block, double x, double y, double z, ShaderParams icon) {
   }

   public void renderWestFace(Block block, double x, double y, double z, ShaderParams icon) {
   }

   public void renderEastFace(Block block, double x, double y, double z, ShaderParams icon) {
   }
}
