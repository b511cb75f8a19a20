/*
 * Draws chest tile entities with a single or double model. The texture is chosen by cached block
 * type or by a holiday flag, which is set once when the renderer is constructed. emit reads facing
 * metadata and refreshes neighbour links. It draws only from the pair member with no north or west
 * neighbour, so a joined pair is drawn once. It then rotates the model by facing and eases the lid
 * by the interpolated opening amount.
 */
package unnamed;

import java.util.Calendar;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

public final class HolidayChestRenderer extends AbstractSignalSource {
   private HeadModel singleModel = new HeadModel();
   private HeadModel doubleModel = new BasicModel();
   /**
    * Fixed at construction, so a renderer created outside the date range keeps the normal textures
    * for its lifetime.
    */
   private boolean isChristmas;
   private RegionFileCache lidModel;
   private static ResourceLocation singleDefaultTexture;
   private static ResourceLocation singleChristmasTexture;
   private static ResourceLocation singleChestTexture;
   private static ResourceLocation doubleDefaultTexture;
   private static ResourceLocation doubleChristmasTexture;
   private static ResourceLocation doubleChestTexture = new ResourceLocation(StringTable8.strings[155]);

   public HolidayChestRenderer() {
      // Calendar months are zero-based; this checks for December 24 to 26
      Calendar calendar;
      // get(2) is Calendar.MONTH and get(5) is Calendar.DAY_OF_MONTH.
      if((calendar = Calendar.getInstance()).get(2) + 1 == 12 && calendar.get(5) >= 24 && calendar.get(5) <= 26) {
         this.isChristmas = true;
      }

   }

   @Override
   public final void emit(TileEntityBase tileEntity, double x, double y, double z, float partialTicks) {
      ChestTileEntity chest = (ChestTileEntity)tileEntity;
      int metadata;
      // Without a world the facing stays 0, which matches no rotation case and leaves 0 degrees.
      if(!chest.hasWorld()) {
         metadata = 0;
      } else {
         Block block = chest.getBlockType();
         metadata = chest.getMetadata();
         // For a SpecialRenderer block, metadata 0 is treated as unset: prepareRender runs at this
         // position and the metadata is read again.
         if(block instanceof SpecialRenderer && metadata == 0) {
            ((SpecialRenderer)block).prepareRender(chest.world, chest.posX, chest.posY, chest.posZ);
            metadata = chest.getMetadata();
         }

         // Neighbour links must be current before the north, west, east and south checks below.
         chest.updateNeighbors();
      }

      // Only the chest without a north or west partner draws, so the other half of a pair renders
      // nothing.
      if(chest.northChest == null && chest.westChest == null) {
         HeadModel model;
         // Any east or south partner switches to the double model and its textures.
         if(chest.eastChest == null && chest.southChest == null) {
            model = this.singleModel;
            // Block type 1 takes precedence over the holiday texture.
            if(chest.getCachedBlockType() == 1) {
               this.bindTexture(singleChestTexture);
            } else if(this.isChristmas) {
               this.bindTexture(singleChristmasTexture);
            } else {
               this.bindTexture(singleDefaultTexture);
            }
         } else {
            model = this.doubleModel;
            if(chest.getCachedBlockType() == 1) {
               this.bindTexture(doubleChestTexture);
            } else if(this.isChristmas) {
               this.bindTexture(doubleChristmasTexture);
            } else {
               this.bindTexture(doubleDefaultTexture);
            }
         }

         GL11.glPushMatrix();
         GL11.glEnable(GL12.GL_RESCALE_NORMAL);
         GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
         // Moves to the block corner, flips Y and Z, then shifts to the block centre so the
         // rotation below turns about the middle.
         GL11.glTranslatef((float)x, (float)y + 1.0F, (float)z + 1.0F);
         GL11.glScalef(1.0F, -1.0F, -1.0F);
         GL11.glTranslatef(0.5F, 0.5F, 0.5F);
         int rotation = 0;
         // Facings 2, 3, 4 and 5 map to 180, 0, 90 and -90 degrees about Y.
         if(metadata == 2) {
            rotation = 180;
         }

         if(metadata == 3) {
            rotation = 0;
         }

         if(metadata == 4) {
            rotation = 90;
         }

         if(metadata == 5) {
            rotation = -90;
         }

         // Before rotating, a facing-2 chest with an east partner is shifted one block along X,
         // and a facing-5 chest with a south partner one block along -Z.
         if(metadata == 2 && chest.eastChest != null) {
            GL11.glTranslatef(1.0F, 0.0F, 0.0F);
         }

         if(metadata == 5 && chest.southChest != null) {
            GL11.glTranslatef(0.0F, 0.0F, -1.0F);
         }

         GL11.glRotatef((float)rotation, 0.0F, 1.0F, 0.0F);
         GL11.glTranslatef(-0.5F, -0.5F, -0.5F);
         // Interpolates lid opening between the previous and current tick by partialTicks.
         float angle = chest.prevLidAngle + (chest.lidAngle - chest.prevLidAngle) * partialTicks;
         float northAngle;
         if(chest.northChest != null && (northAngle = chest.northChest.prevLidAngle + (chest.northChest.lidAngle - chest.northChest.prevLidAngle) * partialTicks) > angle) {
            angle = northAngle;
         }

         float westAngle;
         if(chest.westChest != null && (westAngle = chest.westChest.prevLidAngle + (chest.westChest.lidAngle - chest.westChest.prevLidAngle) * partialTicks) > angle) {
            angle = westAngle;
         }

         float closed = 1.0F - angle;
         // Eases with a cube: angle 0.5 gives closed 0.5, then 1-0.125 = 0.875, about -1.374
         // radians.
         model.rightPart.rotateAngleX = -((1.0F - closed * closed * closed) * 3.1415927F / 2.0F);
         model.updateAngles();
         // Undoes the rescale, matrix and color changes so later rendering starts from the same
         // state.
         GL11.glDisable(GL12.GL_RESCALE_NORMAL);
         GL11.glPopMatrix();
         GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
      }
   }

   static {
      // Assigns the other five texture locations.
      singleChestTexture = new ResourceLocation(StringTable8.strings[158]);
      singleChristmasTexture = new ResourceLocation(StringTable8.strings[159]);
      doubleChristmasTexture = new ResourceLocation(StringTable8.strings[156]);
      doubleDefaultTexture = new ResourceLocation(StringTable8.strings[157]);
      singleDefaultTexture = new ResourceLocation(StringTable8.strings[160]);
   }
}
