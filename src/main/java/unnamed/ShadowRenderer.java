/*
 * Draws a block that is partway through a piston move, shifted back along its facing by the part
 * of the move not yet done. emit needs the BlockRenderer that onEvent creates for the current
 * world, so onEvent must run first. emit then sets blend and shading state, builds quads through
 * the shared Tessellator translated to the piece's drawn position, and draws them.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public final class ShadowRenderer extends AbstractSignalSource {
   private SingletonHolder holder;
   private ChangeListener listenerSlot;
   private ModelBox modelBox;
   private SlotEntry textureSlot;
   private BlockRenderer renderer;

   @Override
   public final void emit(TileEntityBase tileEntity, double x, double y, double z, float partialTicks) {
      // The tile entity is cast without a check, so only SlidingPiece tiles may be passed here.
      SlidingPiece piece = (SlidingPiece)tileEntity;
      Block block = piece.block;
      // Air pieces and finished moves (progress 1 or more) draw nothing and leave GL state
      // untouched.
      if (block.material != Material3.AIR
         && piece.getProgress(partialTicks) < 1.0F) {
         Tessellator tessellator = Tessellator.instance;
         this.bindTexture(TextureAtlas.missingLocation);
         RenderState.disableLighting();
         GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
         GL11.glEnable(GL11.GL_BLEND);
         GL11.glDisable(GL11.GL_CULL_FACE);
         if (GameClient.isInWorld()) {
            GL11.glShadeModel(GL11.GL_SMOOTH);
         } else {
            GL11.glShadeModel(GL11.GL_FLAT);
         }

         tessellator.startDrawing(GL11.GL_QUADS);
         // Shift the drawing by how far the piece has slid so far.
         double offsetX = (float)x - piece.posX + (
            piece.extending
               ? (piece.getProgress(partialTicks) - 1.0F) * Facing.offsetX[piece.facing]
               : (1.0F - piece.getProgress(partialTicks)) * Facing.offsetX[piece.facing]
         );
         double offsetY = (float)y - piece.posY + (
            piece.extending
               ? (piece.getProgress(partialTicks) - 1.0F) * Facing.offsetY[piece.facing]
               : (1.0F - piece.getProgress(partialTicks)) * Facing.offsetY[piece.facing]
         );
         // For an extending piece at progress 0.25 with a facing offset of 1, the shift is -0.75,
         // so the piece starts three quarters of a block back; a retracting piece at the same
         // progress gets +0.75.
         tessellator.setTranslation(
            offsetX,
            offsetY,
            (float)z - piece.posZ + (
               piece.extending
                  ? (piece.getProgress(partialTicks) - 1.0F) * Facing.offsetZ[piece.facing]
                  : (1.0F - piece.getProgress(partialTicks)) * Facing.offsetZ[piece.facing]
            )
         );
         tessellator.setColor(1.0F, 1.0F, 1.0F);
         // In the first half of a move, a moving piston head is drawn through the extension path
         // instead of as a plain block.
         if (block == Blocks.pistonHead && piece.getProgress(partialTicks) < 0.5F) {
            this.renderer
               .renderPistonExtension(block, piece.posX, piece.posY, piece.posZ, false);
         } else if (piece.source && !piece.extending) {
            // A retracting source piece draws a head with the base block's head icon, then clears
            // the override so other heads draw normally.
            Blocks.pistonHead.overrideIcon = ((PistonBaseBlock)block).headIcon;
            this.renderer
               .renderPistonExtension(
                  Blocks.pistonHead,
                  piece.posX,
                  piece.posY,
                  piece.posZ,
                  piece.getProgress(partialTicks) < 0.5F
               );
            Blocks.pistonHead.overrideIcon = null;
            // The base does not slide, so it is drawn with only the offset from the piece's
            // position to the given coordinates and no move shift.
            tessellator.setTranslation(
               (double)((float)x - piece.posX),
               (double)((float)y - piece.posY),
               (double)((float)z - piece.posZ)
            );
            BlockRenderer blockRenderer = this.renderer;
            // renderAllFaces is switched on just for this call and off again after it, since the
            // same renderer serves every call.
            blockRenderer.renderAllFaces = true;
            blockRenderer.renderPistonBase(block, piece.posX, piece.posY, piece.posZ, true);
            blockRenderer.renderAllFaces = false;
         } else {
            BlockRenderer blockRenderer = this.renderer;
            blockRenderer.renderAllFaces = true;
            blockRenderer.renderBlockAllFaces(block, piece.posX, piece.posY, piece.posZ);
            blockRenderer.renderAllFaces = false;
         }

         // Translation is cleared before drawing so that later users of the shared Tessellator
         // start from zero.
         tessellator.setTranslation(0.0, 0.0, 0.0);
         tessellator.draw();
         RenderState.enableLighting();
      }
   }

   @Override
   public final void onEvent(World world) {
      this.renderer = new BlockRenderer(world);
   }
}
