/*
 * Draws item stacks both as entities lying in the world and as 16-pixel GUI icons. doRender picks
 * one of three paths: a scaled block model through blockRenderer, a two-pass flat item, or a
 * single icon. Each hands per-copy drawing to renderItemModel, which builds layered quads under
 * fancy graphics and otherwise camera-facing billboards. In the GUI, renderItemInGui raises zLevel
 * by 50, draws the icon through renderItemIcon, adds the enchantment glint with renderEffectQuad,
 * then lowers zLevel again; renderStackOverlay adds the label and damage bar separately. The glint
 * must follow the icon, because its blend reads the destination alpha that the icon pass wrote,
 * and the tinted and leftHanded flags change colour and transforms along every path.
 */
package unnamed;

import java.util.Random;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

/**
 * A RendererBase subclass whose constructor only adjusts the base shadow fields, so everything
 * specific to items happens in the methods below.
 */
public class DrawContext extends RendererBase {
   private ListSelectionDialog CheckBoxWidget;
   /**
    * Static, so one switch covers every instance; when set, the world paths use the alternate
    * scale and offsets and skip the turn toward the camera.
    */
   public static boolean leftHanded = false;
   /**
    * Depth at which the GUI quads are emitted; renderItemInGui adds 50 around each icon and
    * removes it afterwards, and the block path draws 3 units behind it.
    */
   public float zLevel;
   /**
    * Glint texture bound by both the GUI glint and the layered world glint.
    */
   private static ResourceLocation ClientInstance = new ResourceLocation(LiteralStrings.strings[264]);
   /**
    * When false, the colour from getColor is neither set with glColor4f nor handed to
    * blockRenderer, so icons draw in their raw texture colours.
    */
   public boolean tinted = true;
   /**
    * Reseeded with 187 before copies are placed, so the scattered copies land in the same spots
    * every frame instead of jittering.
    */
   private Random random = new Random();
   /**
    * Draws block-shaped items for both the world and GUI paths; renderItemIcon toggles its
    * useInventoryTint around each call.
    */
   private BlockRenderer blockRenderer = new BlockRenderer();

   /**
    * Draws the text label and the damage bar over a GUI slot; a null stack draws nothing.
    */
   public final void renderStackOverlay(UnicodeFontRenderer2 fontRenderer, ItemStack stack, int x, int y, String text) {
      if(stack != null) {
         // The label appears for an explicit text or for damage above 1, so damage 0 or 1 with
         // null text shows no number.
         if(stack.damage > 1 || text != null) {
            String label = text == null?String.valueOf(stack.damage):text;
            GL11.glDisable(GL11.GL_LIGHTING);
            GL11.glDisable(GL11.GL_DEPTH_TEST);
            GL11.glDisable(GL11.GL_BLEND);
            // The left edge is x + 17 minus the label width, so the text ends 17 pixels right of x
            // whatever its length; for width 10 at x = 0 it starts at 7, on row y + 9, in white.
            fontRenderer.drawString(label, (float)(x + 19 - 2 - fontRenderer.getStringWidth(label)), (float)(y + 6 + 3), 16777215);
            GL11.glEnable(GL11.GL_LIGHTING);
            GL11.glEnable(GL11.GL_DEPTH_TEST);
         }

         // The bar appears only for stacks whose isValid check passes, independent of the label.
         if(stack.isValid()) {
            // Bar fill is 13 - damage * 13 / item.count, rounded. For count 100 and damage
            // 25 that is 13 - 3.25 = 9.75, giving 10 pixels.
            double scaled = (double)stack.damage * 13.0D;
            int barWidth = (int)Math.round(13.0D - scaled / (double)stack.item.count);
            double shaded = (double)stack.damage * 255.0D;
            // Same ratio on a 0..255 scale. In the example, 255 - 63.75 rounds to 191, so the bar
            // shades from green toward red as damage grows.
            int shade = (int)Math.round(255.0D - shaded / (double)stack.item.count);
            GL11.glDisable(GL11.GL_LIGHTING);
            GL11.glDisable(GL11.GL_DEPTH_TEST);
            GL11.glDisable(GL11.GL_TEXTURE_2D);
            GL11.glDisable(GL11.GL_ALPHA_TEST);
            GL11.glDisable(GL11.GL_BLEND);
            Tessellator tessellator = Tessellator.instance;
            // Red grows as shade falls while green carries shade, so with shade 191 the fill is
            // red 64 and green 191.
            int barColor = 255 - shade << 16 | shade << 8;
            // A quarter of the fill's red over a fixed green of 63 (16128 is 63 shifted 8 bits);
            // with shade 191 that is red 16.
            int backColor = (255 - shade) / 4 << 16 | 16128;
            // Three quads stacked in order: a black 13x2 base, then a 12x1 dark track, then the
            // barWidth fill on top, so each later quad covers part of the earlier one.
            renderBar(tessellator, x + 2, y + 13, 13, 2, 0);
            renderBar(tessellator, x + 2, y + 13, 12, 1, backColor);
            renderBar(tessellator, x + 2, y + 13, barWidth, 1, barColor);
            GL11.glEnable(GL11.GL_BLEND);
            GL11.glEnable(GL11.GL_ALPHA_TEST);
            GL11.glEnable(GL11.GL_TEXTURE_2D);
            GL11.glEnable(GL11.GL_LIGHTING);
            GL11.glEnable(GL11.GL_DEPTH_TEST);
            // White is restored because Tessellator colour state would otherwise tint whatever is
            // drawn next.
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
         }
      }

   }

   /**
    * Wraps renderItemIcon with a z offset of 50 and then adds the enchantment glint; a null stack
    * draws nothing.
    */
   public final void renderItemInGui(UnicodeFontRenderer2 fontRenderer, ItemRenderEngine textureManager, ItemStack stack, int x, int y) {
      if(stack != null) {
         this.zLevel += 50.0F;

         try {
            // Any throwable from drawing the icon becomes a crash report with four details built
            // from this renderer and the stack, then is rethrown as ReportedException.
            this.renderItemIcon(textureManager, stack, x, y);
         } catch (Throwable throwable) {
            CrashReport report = CrashReport.report(throwable, StringTable8.strings[528]);
            String category = StringTable8.strings[529];
            CrashReportSection section = report.addEntry(category, 1);
            section.addDetail(StringTable8.strings[530], new ItemStackCrashDetail(this, stack));
            section.addDetail(StringTable8.strings[531], new StringValueCallable(this, stack));
            section.addDetail(StringTable8.strings[532], new StringifyTask(this, stack));
            section.addDetail(StringTable8.strings[533], new ValueSupplier(this, stack));
            throw new ReportedException(report);
         }

         SettingsModule settings = ClientMain.getInstance().client.settings;
         if(stack.isEnchanted()) {
            // enchantment glint drawn over the GUI icon
            if(settings.enabled && ((Boolean)settings.enabled4.getValue()).booleanValue()) {
               // With depth testing set to GL_EQUAL and writes off, glint fragments pass only
               // where the stored depth matches, and the depth buffer stays unchanged for later
               // icons.
               GL11.glDepthFunc(GL11.GL_EQUAL);
               GL11.glDisable(GL11.GL_LIGHTING);
               GL11.glDepthMask(false);
               textureManager.bindTexture(ClientInstance);
               GL11.glEnable(GL11.GL_ALPHA_TEST);
               GL11.glEnable(GL11.GL_BLEND);
               int itemColor;
               // Pass-0 item colour split into 0..1 channels, as in the other colour paths.
               float itemRed = (float)((itemColor = stack.item.getColor(stack, 0)) >> 16 & 255) / 255.0F;
               float itemGreen = (float)(itemColor >> 8 & 255) / 255.0F;
               float itemBlue = (float)(itemColor & 255) / 255.0F;
               int glintColor;
               // The unsigned shift takes the top byte as alpha, so a glint colour with top byte
               // 0x80 gives 128/255, about 0.5.
               float alpha = (float)((glintColor = settings.offsetX2.getColor()) >>> 24) / 255.0F;
               float glintRed = (float)(glintColor >> 16 & 255) / 255.0F;
               float glintGreen = (float)(glintColor >> 8 & 255) / 255.0F;
               float glintBlue = (float)(glintColor & 255) / 255.0F;
               // Tinted items (colour other than 0xFFFFFF) may take their own colour for the glint
               // when showBackground is set.
               if(itemColor != 16777215 && ((Boolean)settings.showBackground.getValue()).booleanValue()) {
                  // The channels are premultiplied by alpha because renderEffectQuad blends
                  // additively with destination factor ONE; alpha therefore sets brightness, and
                  // the GL alpha stays 1.
                  GL11.glColor4f(itemRed * alpha, itemGreen * alpha, itemBlue * alpha, 1.0F);
               } else {
                  GL11.glColor4f(glintRed * alpha, glintGreen * alpha, glintBlue * alpha, 1.0F);
               }

               // Tinted items get a glint unless showShadow is set; untinted items get one unless
               // showOutline is set.
               if(itemColor != 16777215 && !((Boolean)settings.showShadow.getValue()).booleanValue() || itemColor == 16777215 && !((Boolean)settings.showOutline.getValue()).booleanValue()) {
                  // When mode matches that table entry the quad grows 2 pixels on each side to
                  // 20x20; otherwise it covers the 16x16 icon exactly.
                  if(settings.mode.getValue().equals(StringConstants3.stringTable[194])) {
                     this.renderEffectQuad(x - 2, y - 2, 20, 20);
                  } else {
                     this.renderEffectQuad(x, y, 16, 16);
                  }
               }

               // Restores the standard blend, depth writes, lighting and LEQUAL depth test for the
               // GUI draws that follow.
               GlCapabilities.blendFuncSeparate(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
               GL11.glDepthMask(true);
               GL11.glEnable(GL11.GL_LIGHTING);
               GL11.glDepthFunc(GL11.GL_LEQUAL);
            }
         }

         // Undoes the raise from the start, so successive slots sit at the same depth.
         this.zLevel -= 50.0F;
      }

   }

   public DrawContext() {
      // Shadow size and strength used by the base class for item entities.
      this.shadowSize = 0.15F;
      this.shadowStrength = 0.75F;
   }

   @Override
   public final void doRender(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
      Balloon itemEntity = (Balloon)entity;
      ItemStack stack = itemEntity.getStack();
      if(stack.item != null) {
         this.bindEntityTexture(itemEntity);
         // Paired with flushParams at the end of the method.
         TextureUtils.textureState(false, false, 1.0F);
         this.random.setSeed(187L);
         GL11.glPushMatrix();
         // A sine scaled by 0.1 plus 0.1, so the vertical bob stays between 0 and 0.2 above y.
         float bob = MathHelper.sinDegrees(((float)itemEntity.age + partialTicks) / 10.0F + itemEntity.rotation) * 0.1F + 0.1F;
         // 57.295776 is 180/pi, so the time-based angle becomes degrees for glRotatef; age 20 with
         // rotation 0 gives 1, about 57.3 degrees.
         float spin = (((float)itemEntity.age + partialTicks) / 20.0F + itemEntity.rotation) * 57.295776F;
         // larger stacks are drawn as several copies
         int copies = 1;
         // Later checks overwrite earlier ones: damage up to 1 gives 1 copy, 2 to 5 gives 2, 6 to
         // 20 gives 3, 21 to 40 gives 4, and above 40 gives 5.
         if(itemEntity.getStack().damage > 1) {
            copies = 2;
         }

         if(itemEntity.getStack().damage > 5) {
            copies = 3;
         }

         if(itemEntity.getStack().damage > 20) {
            copies = 4;
         }

         if(itemEntity.getStack().damage > 40) {
            copies = 5;
         }

         GL11.glTranslatef((float)x, (float)y + bob, (float)z);
         // Keeps normals unit length after the glScalef calls, so lighting is unaffected by the
         // scale.
         GL11.glEnable(GL12.GL_RESCALE_NORMAL);
         renderBody: {
            // The block path needs kind 0, an item of type NavigatorWrapper and a render type that
            // BlockRenderer accepts; otherwise control falls through to the flat or plain path.
            if(stack.item.getKind() == 0) {
               if(stack.item instanceof NavigatorWrapper) {
                  if(BlockRenderer.isRenderable(Block.fromItem(stack.item).getRenderType())) {
                     Block block = Block.fromItem(stack.item);
                     GL11.glRotatef(spin, 0.0F, 1.0F, 0.0F);
                     if(leftHanded) {
                        GL11.glScalef(1.25F, 1.25F, 1.25F);
                        GL11.glTranslatef(0.0F, 0.05F, 0.0F);
                        GL11.glRotatef(-90.0F, 0.0F, 1.0F, 0.0F);
                     }

                     float scale = 0.25F;
                     int renderType;
                     // Render types 1, 19, 12 and 2 are drawn at half size; every other type is
                     // drawn at a quarter.
                     if((renderType = block.getRenderType()) == 1 || renderType == 19 || renderType == 12 || renderType == 2) {
                        scale = 0.5F;
                     }

                     // Blocks with light opacity above 0 draw with alpha blending and a 0.1 alpha
                     // cutoff; blending is switched off again after the loop.
                     if(block.getLightOpacity() > 0) {
                        GL11.glAlphaFunc(GL11.GL_GREATER, 0.1F);
                        GL11.glEnable(GL11.GL_BLEND);
                        GlCapabilities.blendFuncSeparate(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
                     }

                     GL11.glScalef(scale, scale, scale);

                     for(int copy = 0; copy < copies; ++copy) {
                        GL11.glPushMatrix();
                        if(copy > 0) {
                           // The offset is divided by scale so the scattered copy moves at most
                           // 0.2 world units; at scale 0.25 the translation reaches 0.8 scaled
                           // units. Copy 0 stays centred.
                           GL11.glTranslatef((this.random.nextFloat() * 2.0F - 1.0F) * 0.2F / scale, (this.random.nextFloat() * 2.0F - 1.0F) * 0.2F / scale, (this.random.nextFloat() * 2.0F - 1.0F) * 0.2F / scale);
                        }

                        this.blockRenderer.renderBlock(block, stack.damage, 1.0F);
                        GL11.glPopMatrix();
                     }

                     if(block.getLightOpacity() > 0) {
                        GL11.glDisable(GL11.GL_BLEND);
                     }

                     // Skips the flat and plain paths.
                     break renderBody;
                  }
               }
            }

            // Kind-1 items that report isFlat draw two icon passes, each with its own colour.
            if(stack.item.getKind() == 1) {
               if(stack.item.isFlat()) {
                  if(leftHanded) {
                     GL11.glScalef(0.5128205F, 0.5128205F, 0.5128205F);
                     GL11.glTranslatef(0.0F, -0.05F, 0.0F);
                  } else {
                     GL11.glScalef(0.5F, 0.5F, 0.5F);
                  }

                  for(int pass = 0; pass <= 1; ++pass) {
                     // Reseeding on each pass makes pass 1 place its copies at the same offsets as
                     // pass 0, so the two layers line up.
                     this.random.setSeed(187L);
                     Item item = stack.item;
                     ShaderParams icon = item.getIcon(stack.damage, pass);
                     if(this.tinted) {
                        int color;
                        float red = (float)((color = stack.item.getColor(stack, pass)) >> 16 & 255) / 255.0F;
                        float green = (float)(color >> 8 & 255) / 255.0F;
                        float blue = (float)(color & 255) / 255.0F;
                        GL11.glColor4f(red, green, blue, 1.0F);
                        this.renderItemModel(itemEntity, icon, copies, partialTicks, red, green, blue);
                     } else {
                        this.renderItemModel(itemEntity, icon, copies, partialTicks, 1.0F, 1.0F, 1.0F);
                     }
                  }

                  break renderBody;
               }
            }

            // Items of type BlendedItem draw with alpha blending, which is switched off again
            // after the draw.
            if(stack != null) {
               if(stack.item instanceof BlendedItem) {
                  GL11.glAlphaFunc(GL11.GL_GREATER, 0.1F);
                  GL11.glEnable(GL11.GL_BLEND);
                  GlCapabilities.blendFuncSeparate(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
               }
            }

            if(leftHanded) {
               GL11.glScalef(0.5128205F, 0.5128205F, 0.5128205F);
               GL11.glTranslatef(0.0F, -0.05F, 0.0F);
            } else {
               GL11.glScalef(0.5F, 0.5F, 0.5F);
            }

            // The icon may be null; renderItemModel replaces it with a fallback sprite.
            ShaderParams icon = stack.getIcon();
            if(this.tinted) {
               int color;
               this.renderItemModel(itemEntity, icon, copies, partialTicks, (float)((color = stack.item.getColor(stack, 0)) >> 16 & 255) / 255.0F, (float)(color >> 8 & 255) / 255.0F, (float)(color & 255) / 255.0F);
            } else {
               this.renderItemModel(itemEntity, icon, copies, partialTicks, 1.0F, 1.0F, 1.0F);
            }

            if(stack != null) {
               if(stack.item instanceof BlendedItem) {
                  GL11.glDisable(GL11.GL_BLEND);
               }
            }
         }

         // Balances the glPushMatrix at the start and rebinds the entity texture before the
         // texture state is flushed.
         GL11.glDisable(GL12.GL_RESCALE_NORMAL);
         GL11.glPopMatrix();
         this.bindEntityTexture(itemEntity);
         TextureUtils.flushParams();
      }

   }

   /**
    * Two additive passes of the scrolling glint texture over a screen rectangle.
    */
   private void renderEffectQuad(int x, int y, int width, int height) {
      for(int layer = 0; layer < 2; ++layer) {
         // Source is weighted by destination alpha, or by its inverse when rainbow is set.
         // That alpha was written as the icon's shape in renderItemIcon, so the glint lands on the
         // icon or only around it.
         GlCapabilities.blendFuncSeparate(((Boolean)ClientMain.getInstance().client.settings.rainbow.getValue()).booleanValue()?GL11.GL_ONE_MINUS_DST_ALPHA:GL11.GL_DST_ALPHA, GL11.GL_ONE, GL11.GL_ZERO, GL11.GL_ZERO);
         // The phase repeats every 3000 ms for layer 0 and every 4873 ms for layer 1, scaled to
         // 256 texels; at 1500 ms layer 0 is at 128, a U shift of 0.5 once multiplied by 1/256.
         float offset = GameClient.getTimeMillis() % (3000 + layer * 1873) / (3000.0F + layer * 1873) * 256.0F;
         Tessellator tessellator = Tessellator.instance;
         // Shears U along the height, by 4 texels per pixel for layer 0 and -1 for layer 1, so the
         // two stripe layers run diagonally in opposite directions.
         float slant = 4.0F;
         if(layer == 1) {
            slant = -1.0F;
         }

         tessellator.startDrawing(GL11.GL_QUADS);
         // Corners go bottom-left, bottom-right, top-right, top-left; 0.00390625 is 1/256, turning
         // texel offsets into texture coordinates.
         tessellator.addVertexWithUV((double)x, (double)(y + height), (double)this.zLevel, (double)((offset + (float)height * slant) * 0.00390625F), (double)((0.0F + (float)height) * 0.00390625F));
         tessellator.addVertexWithUV((double)(x + width), (double)(y + height), (double)this.zLevel, (double)((offset + (float)width + (float)height * slant) * 0.00390625F), (double)((0.0F + (float)height) * 0.00390625F));
         tessellator.addVertexWithUV((double)(x + width), (double)y, (double)this.zLevel, (double)((offset + (float)width) * 0.00390625F), 0.0D);
         tessellator.addVertexWithUV((double)x, (double)y, (double)this.zLevel, (double)((offset + 0.0F) * 0.00390625F), 0.0D);
         tessellator.draw();
      }

   }

   /**
    * The quad spans 16x16 pixels from (x, y) at zLevel; getRed and getDepth give its U range and
    * getGreen and getAlpha its V range, the same mapping renderItemModel uses.
    */
   private void drawIcon(int x, int y, ShaderParams icon, int width, int height) {
      Tessellator tessellator = Tessellator.instance;
      tessellator.startDrawing(GL11.GL_QUADS);
      tessellator.addVertexWithUV((double)x, (double)(y + 16), (double)this.zLevel, (double)icon.getRed(), (double)icon.getAlpha());
      tessellator.addVertexWithUV((double)(x + 16), (double)(y + 16), (double)this.zLevel, (double)icon.getDepth(), (double)icon.getAlpha());
      tessellator.addVertexWithUV((double)(x + 16), (double)y, (double)this.zLevel, (double)icon.getDepth(), (double)icon.getGreen());
      tessellator.addVertexWithUV((double)x, (double)y, (double)this.zLevel, (double)icon.getRed(), (double)icon.getGreen());
      tessellator.draw();
   }

   @Override
   public final ResourceLocation getTextColor(Entity entity) {
      Balloon itemEntity = (Balloon)entity;
      ItemRenderEngine textureManager = ClientInstance2.textureManager;
      ItemStack stack = itemEntity.getStack();
      return textureManager.getResourceLocation(stack.item.getKind());
   }

   /**
    * An untextured opaque quad at z 0, used by the damage bar; colour 0 gives black.
    */
   private static void renderBar(Tessellator tessellator, int x, int y, int width, int height, int color) {
      tessellator.startDrawing(GL11.GL_QUADS);
      tessellator.setColorOpaque(color);
      tessellator.addVertex((double)x, (double)y, 0.0D);
      tessellator.addVertex((double)x, (double)(y + height), 0.0D);
      tessellator.addVertex((double)(x + width), (double)(y + height), 0.0D);
      tessellator.addVertex((double)(x + width), (double)y, 0.0D);
      tessellator.draw();
   }

   /**
    * A null icon is replaced by a named sprite from the atlas for the item's kind. Fancy graphics
    * draws layered quads and returns early; otherwise each copy is a camera-facing quad.
    */
   private void renderItemModel(Balloon itemEntity, ShaderParams icon, int copies, float partialTicks, float red, float green, float blue) {
      Tessellator tessellator = Tessellator.instance;
      if(icon == null) {
         ItemRenderEngine textureManager = GameClient.getInstance().textureManager;
         ItemStack stack = itemEntity.getStack();
         icon = ((TextureAtlas)textureManager.getTextureMap(textureManager.getResourceLocation(stack.item.getKind()))).getSprite(ConstantStrings.stringPool[463]);
      }

      float minU = icon.getRed();
      float maxU = icon.getDepth();
      float minV = icon.getGreen();
      float maxV = icon.getAlpha();
      if(ClientInstance2.options.fancyGraphics) {
         // 3D item: stacked layers with depth
         GL11.glPushMatrix();
         if(leftHanded) {
            GL11.glRotatef(180.0F, 0.0F, 1.0F, 0.0F);
         } else {
            // With faceCamera and showFlag set, the model turns against the viewer's yaw, and also
            // pitch when showOutline is set; otherwise it spins with the same time angle as
            // doRender.
            if(((Boolean)ClientMain.getInstance().client.renderState.faceCamera.getValue()).booleanValue() && ClientMain.getInstance().client.renderState.showFlag) {
               GL11.glRotatef(360.0F - ClientInstance2.viewYaw, 0.0F, 1.0F, 0.0F);
               if(((Boolean)ClientMain.getInstance().client.renderState.showOutline.getValue()).booleanValue()) {
                  GL11.glRotatef(ClientInstance2.viewPitch, 1.0F, 0.0F, 0.0F);
               }
            } else {
               GL11.glRotatef((((float)itemEntity.age + partialTicks) / 20.0F + itemEntity.rotation) * 57.295776F, 0.0F, 1.0F, 0.0F);
            }
         }

         ItemStack stack;
         int count;
         int layers;
         // These thresholds differ from the copy counts: damage below 2 gives 1 layer, 2 to 15
         // gives 2, 16 to 31 gives 3, 32 and up gives 4. The fancy path ignores copies.
         if((count = (stack = itemEntity.getStack()).damage) < 2) {
            layers = 1;
         } else if(count < 16) {
            layers = 2;
         } else if(count < 32) {
            layers = 3;
         } else {
            layers = 4;
         }

         // Steps back half the total thickness before the loop advances 0.084375 per layer; with 3
         // layers it starts at -0.1265625, so the layers sit at about -0.042, 0.042 and 0.127.
         GL11.glTranslatef(-0.5F, -0.25F, -(0.084375F * (float)layers / 2.0F));

         for(int layer = 0; layer < layers; ++layer) {
            GL11.glTranslatef(0.0F, 0.0F, 0.084375F);
            // The block atlas for kind 0, the item atlas otherwise, bound again on each layer
            // because the glint below binds its own texture.
            if(stack.item.getKind() == 0) {
               this.bindTexture(TextureAtlas.blockAtlas);
            } else {
               this.bindTexture(TextureAtlas.itemAtlas);
            }

            GL11.glColor4f(red, green, blue, 1.0F);
            ItemRenderEngine.renderQuad(tessellator, maxU, minV, minU, maxV, icon.getMode(), icon.getCount(), 0.0625F);
            SettingsModule settings = ClientMain.getInstance().client.settings;
            if(stack.isEnchanted()) {
               // The world glint needs the global enabled flag and showBorder.
               if(settings.enabled && ((Boolean)settings.showBorder.getValue()).booleanValue()) {
                  GL11.glDepthFunc(GL11.GL_EQUAL);
                  GL11.glDisable(GL11.GL_LIGHTING);
                  ClientInstance2.textureManager.bindTexture(ClientInstance);
                  GL11.glEnable(GL11.GL_BLEND);
                  // Additive blending weighted by source colour, so the glint only brightens the
                  // layer under it.
                  GL11.glBlendFunc(GL11.GL_SRC_COLOR, GL11.GL_ONE);
                  int glintColor;
                  float alpha = (float)((glintColor = settings.offsetY2.getColor()) >>> 24) / 255.0F;
                  float glintRed = (float)(glintColor >> 16 & 255) / 255.0F;
                  float glintGreen = (float)(glintColor >> 8 & 255) / 255.0F;
                  float glintBlue = (float)(glintColor & 255) / 255.0F;
                  // Strength is the glint alpha times 0.76, so a fully opaque glint colour still
                  // contributes at 76 percent.
                  float strength = alpha * 0.76F;
                  GL11.glColor4f(glintRed * strength, glintGreen * strength, glintBlue * strength, 1.0F);
                  // The glint moves through the texture matrix: the first quad scrolls forward
                  // over 3000 ms and is turned -50 degrees, the second scrolls back over 4873 ms
                  // and is turned 10 degrees. At 1500 ms the first scroll is 4.
                  GL11.glMatrixMode(GL11.GL_TEXTURE);
                  GL11.glPushMatrix();
                  GL11.glScalef(0.125F, 0.125F, 0.125F);
                  float scroll = GameClient.getTimeMillis() % 3000L / 3000.0F * 8.0F;
                  GL11.glTranslatef(scroll, 0.0F, 0.0F);
                  GL11.glRotatef(-50.0F, 0.0F, 0.0F, 1.0F);
                  ItemRenderEngine.renderQuad(tessellator, 0.0F, 0.0F, 1.0F, 1.0F, 255, 255, 0.0625F);
                  GL11.glPopMatrix();
                  GL11.glPushMatrix();
                  GL11.glScalef(0.125F, 0.125F, 0.125F);
                  float scrollBack = GameClient.getTimeMillis() % 4873L / 4873.0F * 8.0F;
                  GL11.glTranslatef(-scrollBack, 0.0F, 0.0F);
                  GL11.glRotatef(10.0F, 0.0F, 0.0F, 1.0F);
                  ItemRenderEngine.renderQuad(tessellator, 0.0F, 0.0F, 1.0F, 1.0F, 255, 255, 0.0625F);
                  GL11.glPopMatrix();
                  // Back to the modelview matrix, so later transforms do not land on the texture
                  // matrix.
                  GL11.glMatrixMode(GL11.GL_MODELVIEW);
                  GL11.glDisable(GL11.GL_BLEND);
                  GL11.glEnable(GL11.GL_LIGHTING);
                  GL11.glDepthFunc(GL11.GL_LEQUAL);
               }
            }
         }

         GL11.glPopMatrix();
         return;
      }

      // flat item: billboarded quads
      for(int copy = 0; copy < copies; ++copy) {
         // Copy 0 stays centred and the rest shift up to 0.3 in each axis, drawn from the random
         // seeded in doRender.
         GL11.glPushMatrix();
         if(copy > 0) {
            GL11.glTranslatef((this.random.nextFloat() * 2.0F - 1.0F) * 0.3F, (this.random.nextFloat() * 2.0F - 1.0F) * 0.3F, (this.random.nextFloat() * 2.0F - 1.0F) * 0.3F);
         }

         // The billboard turns by 180 minus the view yaw, and by the negated pitch when
         // showOutline and showFlag are both set; left-handed mode skips both turns.
         if(!leftHanded) {
            GL11.glRotatef(180.0F - ClientInstance2.viewYaw, 0.0F, 1.0F, 0.0F);
            if(((Boolean)ClientMain.getInstance().client.renderState.showOutline.getValue()).booleanValue() && ClientMain.getInstance().client.renderState.showFlag) {
               GL11.glRotatef(-ClientInstance2.viewPitch, 1.0F, 0.0F, 0.0F);
            }
         }

         GL11.glColor4f(red, green, blue, 1.0F);
         tessellator.startDrawing(GL11.GL_QUADS);
         tessellator.setNormal(0.0F, 1.0F, 0.0F);
         // A unit-wide quad from -0.5 to 0.5 across and -0.25 to 0.75 up, with maxV on the bottom
         // edge so the texture is upright.
         tessellator.addVertexWithUV(-0.5D, -0.25D, 0.0D, (double)minU, (double)maxV);
         tessellator.addVertexWithUV(0.5D, -0.25D, 0.0D, (double)maxU, (double)maxV);
         tessellator.addVertexWithUV(0.5D, 0.75D, 0.0D, (double)maxU, (double)minV);
         tessellator.addVertexWithUV(-0.5D, 0.75D, 0.0D, (double)minU, (double)minV);
         tessellator.draw();
         GL11.glPopMatrix();
      }

   }

   public final void renderItemWithOverlay(UnicodeFontRenderer2 fontRenderer, ItemRenderEngine textureManager, ItemStack stack, int x, int y) {
      // Null text makes the overlay label fall back to the damage value.
      this.renderStackOverlay(fontRenderer, stack, x, y, (String)null);
   }

   public final void renderItemAndEffectIntoGUI(UnicodeFontRenderer2 fontRenderer, ItemRenderEngine textureManager, ItemStack stack, int x, int y) {
      this.renderItemInGui(fontRenderer, textureManager, stack, x, y);
   }

   /** The tint switch under the name that the map screen sets around drawEntry; drawEntry draws with it. */
   public boolean visible = true;

   /**
    * Swaps tinted for visible around one GUI draw and then puts the saved value back, always using
    * GameClient's texture manager.
    */
   public final void drawEntry(UnicodeFontRenderer2 fontRenderer, InGameHud hud, ItemStack stack, int x, int y) {
      boolean tinted = this.tinted;
      this.tinted = this.visible;
      // An icon whose item the code never pins draws nothing, as an item entity with no item does.
      this.renderItemInGui(fontRenderer, GameClient.getInstance().textureManager, stack.item != null ? stack : null, x, y);
      this.tinted = tinted;
   }

   // the GUI icon under the names that the HUD labels and the cooldown icons call
   public final void draw(UnicodeFontRenderer2 fontRenderer, ItemRenderEngine textureManager, ItemStack stack, int x, int y) {
      this.renderItemInGui(fontRenderer, textureManager, stack, x, y);
   }

   public final void renderItems(UnicodeFontRenderer2 fontRenderer, ItemRenderEngine textureManager, ItemStack stack, int x, int y) {
      this.renderItemInGui(fontRenderer, textureManager, stack, x, y);
   }

   /**
    * Only the icon: no zLevel raise, crash report or glint.
    */
   public final void renderItemIntoGui(ItemRenderEngine textureManager, ItemStack stack, int x, int y) {
      this.renderItemIcon(textureManager, stack, x, y);
   }

   /**
    * Chooses a rotated 3D block, a two-pass flat icon, or a single icon from the kind's atlas;
    * both the block and flat paths end by enabling face culling.
    */
   public final void renderItemIcon(ItemRenderEngine textureManager, ItemStack stack, int x, int y) {
      int metadata = stack.damage;
      ShaderParams icon = stack.getIcon();
      if(stack.item.getKind() == 0) {
         if(BlockRenderer.isRenderable(Block.fromItem(stack.item).getRenderType())) {
            textureManager.bindTexture(TextureAtlas.blockAtlas);
            Block block = Block.fromItem(stack.item);
            GL11.glEnable(GL11.GL_ALPHA_TEST);
            // Translucent blocks blend with a 0.1 alpha cutoff, while opaque ones use a 0.5 cutoff
            // without blending; the cutoff goes back to 0.1 after the draw.
            if(block.getLightOpacity() != 0) {
               GL11.glAlphaFunc(GL11.GL_GREATER, 0.1F);
               GL11.glEnable(GL11.GL_BLEND);
               GlCapabilities.blendFuncSeparate(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
            } else {
               GL11.glAlphaFunc(GL11.GL_GREATER, 0.5F);
               GL11.glDisable(GL11.GL_BLEND);
            }

            GL11.glPushMatrix();
            // Moves to the slot 3 units behind zLevel, scales to 10 pixels per unit, flips z and
            // turns 210 degrees about X and 45 about Y to get the angled view of the block.
            GL11.glTranslatef((float)(x - 2), (float)(y + 3), -3.0F + this.zLevel);
            GL11.glScalef(10.0F, 10.0F, 10.0F);
            GL11.glTranslatef(1.0F, 0.5F, 1.0F);
            GL11.glScalef(1.0F, 1.0F, -1.0F);
            GL11.glRotatef(210.0F, 1.0F, 0.0F, 0.0F);
            GL11.glRotatef(45.0F, 0.0F, 1.0F, 0.0F);
            int color;
            float red = (float)((color = stack.item.getColor(stack, 0)) >> 16 & 255) / 255.0F;
            float green = (float)(color >> 8 & 255) / 255.0F;
            float blue = (float)(color & 255) / 255.0F;
            if(this.tinted) {
               GL11.glColor4f(red, green, blue, 1.0F);
            }

            GL11.glRotatef(-90.0F, 0.0F, 1.0F, 0.0F);
            // The renderer follows tinted only for this call and is reset to true afterwards.
            this.blockRenderer.useInventoryTint = this.tinted;
            this.blockRenderer.renderBlock(block, metadata, 1.0F);
            this.blockRenderer.useInventoryTint = true;
            if(block.getLightOpacity() == 0) {
               GL11.glAlphaFunc(GL11.GL_GREATER, 0.1F);
            }

            GL11.glPopMatrix();
            GL11.glEnable(GL11.GL_CULL_FACE);
            return;
         }
      }

      if(stack.item.isFlat()) {
         // The first quad clears destination alpha over a 20x20 area around the icon: every blend
         // factor is zero and the colour mask lets only alpha be written.
         GL11.glDisable(GL11.GL_LIGHTING);
         GL11.glEnable(GL11.GL_ALPHA_TEST);
         // Bound now and still bound for the icon passes after texturing is switched back on.
         textureManager.bindTexture(TextureAtlas.itemAtlas);
         GL11.glDisable(GL11.GL_ALPHA_TEST);
         GL11.glDisable(GL11.GL_TEXTURE_2D);
         GL11.glEnable(GL11.GL_BLEND);
         GlCapabilities.blendFuncSeparate(GL11.GL_ZERO, GL11.GL_ZERO, GL11.GL_ZERO, GL11.GL_ZERO);
         GL11.glColorMask(false, false, false, true);
         GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
         Tessellator tessellator = Tessellator.instance;
         tessellator.startDrawing(GL11.GL_QUADS);
         tessellator.setColorOpaque(-1);
         tessellator.addVertex((double)(x - 2), (double)(y + 18), (double)this.zLevel);
         tessellator.addVertex((double)(x + 18), (double)(y + 18), (double)this.zLevel);
         tessellator.addVertex((double)(x + 18), (double)(y - 2), (double)this.zLevel);
         tessellator.addVertex((double)(x - 2), (double)(y - 2), (double)this.zLevel);
         tessellator.draw();
         GL11.glColorMask(true, true, true, true);
         GL11.glEnable(GL11.GL_TEXTURE_2D);
         GL11.glEnable(GL11.GL_ALPHA_TEST);
         // With this separate blend, the alpha of each icon pass replaces destination alpha,
         // leaving the icon's outline as the mask the glint reads later.
         GlCapabilities.blendFuncSeparate(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);

         // Two passes lay the pass-1 icon over the pass-0 icon, each tinted with its own getColor
         // value.
         for(int pass = 0; pass <= 1; ++pass) {
            ShaderParams passIcon = stack.item.getIcon(metadata, pass);
            int color;
            float red = (float)((color = stack.item.getColor(stack, pass)) >> 16 & 255) / 255.0F;
            float green = (float)(color >> 8 & 255) / 255.0F;
            float blue = (float)(color & 255) / 255.0F;
            if(this.tinted) {
               GL11.glColor4f(red, green, blue, 1.0F);
            }

            this.drawIcon(x, y, passIcon, 16, 16);
         }

         GL11.glEnable(GL11.GL_LIGHTING);
      } else {
         // Items that are neither block-rendered nor flat draw one icon from their kind's atlas,
         // falling back to the named sprite when getIcon returns null.
         GL11.glDisable(GL11.GL_LIGHTING);
         GL11.glEnable(GL11.GL_BLEND);
         GlCapabilities.blendFuncSeparate(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
         ResourceLocation location = textureManager.getResourceLocation(stack.item.getKind());
         textureManager.bindTexture(location);
         if(icon == null) {
            icon = ((TextureAtlas)GameClient.getInstance().textureManager.getTextureMap(location)).getSprite(ConstantStrings.stringPool[463]);
         }

         int color;
         float red = (float)((color = stack.item.getColor(stack, 0)) >> 16 & 255) / 255.0F;
         float green = (float)(color >> 8 & 255) / 255.0F;
         float blue = (float)(color & 255) / 255.0F;
         if(this.tinted) {
            GL11.glColor4f(red, green, blue, 1.0F);
         }

         this.drawIcon(x, y, icon, 16, 16);
         GL11.glEnable(GL11.GL_LIGHTING);
         GL11.glDisable(GL11.GL_BLEND);
      }

      GL11.glEnable(GL11.GL_CULL_FACE);
   }
}
