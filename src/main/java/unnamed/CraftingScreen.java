/*
 * Builds a screen over a TileEntityBeacon where the player picks a primary and a secondary effect,
 * then confirms or cancels. hasWorld adds the confirm (-1) and cancel (-2) buttons and sets dirty,
 * so the next initSlots adds one InventorySlot per effect. onButtonAdded handles clicks. Picking
 * an effect updates the beacon, then rebuilds by clearing buttons and calling hasWorld before
 * initSlots. Confirming sends both effect ids over the net handler and closes the screen. The
 * static texture accessors hand the shared panel texture to other classes.
 */
package unnamed;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.Iterator;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.opengl.GL11;

public class CraftingScreen extends ContainerScreen2 {
   private static Logger LOGGER = LogManager.getLogger();
   private static ResourceLocation CACHE_TEXTURE = new ResourceLocation(StringConstants3.stringTable[1007]);
   /**
    * Set by hasWorld and cleared by initSlots once the effect buttons exist, so they are added
    * once per rebuild instead of on every initSlots call.
    */
   private boolean dirty;
   /**
    * The confirm button; initSlots re-evaluates whether it is enabled on every call.
    */
   private ScreenButton activeButton;
   private TileEntityBeacon beacon;
   private DescriptionSupplier buttonList;
   private NameComparator2 slotList;
   private RuntimeInfo slotsOpen;
   private FilterSettings filters;
   private HeadModel3 head;

   public CraftingScreen(Evaluator containerScreen2Base, TileEntityBeacon beacon) {
      super(new InventoryContainer(containerScreen2Base, beacon));
      this.beacon = beacon;
      // These sizes are also used in drawGuiContainerBackgroundLayer to centre the panel.
      this.xSize = 230;
      this.ySize = 219;
   }

   @Override
   public final void hasWorld() {
      super.hasWorld();
      this.activeButton = new ScreenButton(this, -1, this.guiLeft + 164, this.guiTop + 107);
      this.buttons.add(this.activeButton);
      this.buttons.add(new PressableWidget(this, -2, this.guiLeft + 190, this.guiTop + 107));
      this.dirty = true;
      this.activeButton.enabled = false;
   }

   @Override
   public final void initSlots() {
      super.initSlots();
      // A negative level count skips building the effect buttons, but the confirm button state
      // below is still updated.
      if (this.dirty && this.beacon.levels >= 0) {
         this.dirty = false;

         InventorySlot invslot;
         for(int i = 0; i <= 2; ++i) {
            int j = TileEntityBeacon.pyramidLayers[i].length;
            // Width of a row of j buttons 22 wide with 2 pixels between them. For j=2 that is
            // 2*22+1*2=46, and subtracting k/2=23 centres the row on guiLeft+76.
            int k = j * 22 + (j - 1) * 2;

            for(int l = 0; l < j; ++l) {
               int i1 = TileEntityBeacon.pyramidLayers[i][l].effectId;
               // The id packs tier and effect as tier<<8 | effectId. For example, tier 1 and
               // effect 5 give 261, which onButtonAdded splits back apart.
               invslot = new InventorySlot(this, i << 8 | i1, this.guiLeft + 76 + l * 24 - k / 2, this.guiTop + 22 + i * 25, i1, i);
               this.buttons.add(invslot);
               // Tiers the beacon has not reached stay in the list but are hidden.
               if (i >= this.beacon.levels) {
                  invslot.visible = false;
               } else if (i1 == this.beacon.primaryEffect) {
                  invslot.highlighted = true;
               }
            }
         }

         // One slot more than tier 3 has, leaving room for the extra button added below that
         // repeats the primary effect.
         int d = TileEntityBeacon.pyramidLayers[3].length + 1;
         int e = d * 22 + (d - 1) * 2;

         for(int f = 0; f < d - 1; ++f) {
            int l1 = TileEntityBeacon.pyramidLayers[3][f].effectId;
            // 768 is 3<<8, so these buttons decode as tier 3, which selects the secondary effect.
            invslot = new InventorySlot(this, 768 | l1, this.guiLeft + 167 + f * 24 - e / 2, this.guiTop + 47, l1, 3);
            this.buttons.add(invslot);
            if (3 >= this.beacon.levels) {
               invslot.visible = false;
            } else if (l1 == this.beacon.secondaryEffect) {
               invslot.highlighted = true;
            }
         }

         // Placed in the last slot (index d-1) of the tier 3 row. It is added only once a primary
         // effect has been chosen.
         if (this.beacon.primaryEffect > 0) {
            InventorySlot invslot1 = new InventorySlot(this, 768 | this.beacon.primaryEffect, this.guiLeft + 167 + (d - 1) * 24 - e / 2, this.guiTop + 47, this.beacon.primaryEffect, 3);
            this.buttons.add(invslot1);
            if (3 >= this.beacon.levels) {
               invslot1.visible = false;
            } else if (this.beacon.primaryEffect == this.beacon.secondaryEffect) {
               invslot1.highlighted = true;
            }
         }
      }

      // Confirm is enabled only when getStateOf(0) returns non-null and a primary effect above
      // zero is set.
      this.activeButton.enabled = this.beacon.getStateOf(0) != null && this.beacon.primaryEffect > 0;
   }

   @Override
   public final void packFlags(int i, int j) {
      RenderState.disableLighting();
      this.drawString(this.fontRenderer, I18n.translate(StringConstants3.stringTable[1005]), 62, 10, 14737632);
      this.drawString(this.fontRenderer, I18n.translate(StringConstants3.stringTable[1006]), 169, 10, 14737632);
      Iterator iterator = this.buttons.iterator();

      while(iterator.hasNext()) {
         ButtonWidget3 guibutton = (ButtonWidget3)iterator.next();
         // Only the first hovered button gets the call, with the mouse position made relative to
         // the panel.
         if (guibutton.hovered) {
            guibutton.onClick(i - this.guiLeft, j - this.guiTop);
            break;
         }
      }

      RenderState.enable();
   }

   @Override
   public final void onButtonAdded(ButtonWidget3 guibutton) {
      if (guibutton.buttonId == -2) {
         this.gameClient.setCurrentScreen((ScreenOverlay)null);
      } else if (guibutton.buttonId == -1) {
         String s = StringConstants3.stringTable[1003];
         // The finally block releases the buffer whether or not sending succeeds.
         ByteBuf bytebuf = Unpooled.buffer();

         try {
            bytebuf.writeInt(this.beacon.primaryEffect);
            bytebuf.writeInt(this.beacon.secondaryEffect);
            this.gameClient.netHandler.sendPacket(new ByteArrayTag(s, bytebuf));
         } catch (Exception e) {
            LOGGER.error(StringConstants3.stringTable[1004], e);
         } finally {
            bytebuf.release();
         }

         this.gameClient.setCurrentScreen((ScreenOverlay)null);
      } else if (guibutton instanceof InventorySlot) {
         InventorySlot invslot = (InventorySlot)guibutton;
         // Clicking the already selected effect changes nothing and skips the rebuild.
         if (invslot.highlighted) {
            return;
         }

         // the low byte of the button id holds the effect id, the bits above it the tier
         int j = guibutton.buttonId & 255;
         int k = guibutton.buttonId >> 8;
         // Tiers 0 to 2 set the primary effect and tier 3 sets the secondary.
         if (k < 3) {
            this.beacon.setPrimaryEffect(j);
         } else {
            this.beacon.setSecondaryEffect(j);
         }

         // Clearing first stops the rebuild from duplicating buttons. hasWorld sets dirty again,
         // so initSlots recreates the effect buttons with the new highlight.
         this.buttons.clear();
         this.hasWorld();
         this.initSlots();
      }

   }

   @Override
   public final void drawGuiContainerBackgroundLayer(float f, int i, int j) {
      GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
      this.gameClient.textureManager.bindTexture(CACHE_TEXTURE);
      // Top-left corner that centres the xSize by ySize panel in the screen.
      int k = (this.width - this.xSize) / 2;
      int l = (this.height - this.ySize) / 2;
      this.drawTexturedRect(k, l, 0.0F, 0.0F, this.xSize, this.ySize);
      // Raised so the four item icons, spaced 22 pixels apart, draw above the panel. It is reset
      // to zero afterwards.
      this.itemRenderer.zLevel = 100.0F;
      this.itemRenderer.renderItemAndEffectIntoGUI(this.fontRenderer, this.gameClient.textureManager, new ItemStack(GameItems.firstPaymentItem), k + 42, l + 109);
      this.itemRenderer.renderItemAndEffectIntoGUI(this.fontRenderer, this.gameClient.textureManager, new ItemStack(GameItems.secondPaymentItem), k + 42 + 22, l + 109);
      this.itemRenderer.renderItemAndEffectIntoGUI(this.fontRenderer, this.gameClient.textureManager, new ItemStack(GameItems.thirdPaymentItem), k + 42 + 44, l + 109);
      this.itemRenderer.renderItemAndEffectIntoGUI(this.fontRenderer, this.gameClient.textureManager, new ItemStack(GameItems.fourthPaymentItem), k + 42 + 66, l + 109);
      this.itemRenderer.zLevel = 0.0F;
   }

   /**
    * Each of these four static forwarders passes its arguments unchanged to the instance
    * drawStringOnScreen.
    */
   public static void drawStringOnScreen(CraftingScreen craftingscreen, String string, int i, int j) {
      craftingscreen.drawStringOnScreen(string, i, j);
   }

   public static void drawStringOnScreenBoth(CraftingScreen craftingscreen, String string, int i, int j) {
      craftingscreen.drawStringOnScreen(string, i, j);
   }

   public static void drawStringOnScreenAlt(CraftingScreen craftingscreen, String string, int i, int j) {
      craftingscreen.drawStringOnScreen(string, i, j);
   }

   public static void drawStringOnScreenProxy(CraftingScreen craftingscreen, String string, int i, int j) {
      craftingscreen.drawStringOnScreen(string, i, j);
   }

   public static ResourceLocation getCacheTexture() {
      return CACHE_TEXTURE;
   }

   // the same texture, under the name that the icon buttons call
   public static ResourceLocation updateDraggedSlots() {
      return getCacheTexture();
   }
}
