/*
 * Draws one settings tile for a LayoutElement in a grid panel and turns clicks on that tile into
 * changes to the element's flags. drawText paints a rounded background, then a preview, then the
 * element's name, then three HudElement buttons. The preview is picked by comparing the element by
 * reference against the slot objects held in ClientMain's state. The button bounds are set again
 * on every frame, while their labels and colours come from the element's active, enabled, dirty
 * and shortcut state. drawTextColor sends a click to the first matching button, or in compact mode
 * to the tile body. Paths that leave the element active call queueSlotHover to copy a stored
 * colour into matching integer options.
 */
package unnamed;

import java.util.Objects;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

public final class SlotTooltipRenderer extends Widget3 {
   /**
    * Flips slot.active through setEnabled; it is drawn only in the full layout and only when the
    * slot is not singleLine.
    */
   private HudElement titleButton;
   /**
    * Main on/off button; its click branch needs visible, which the constructor turns off for the
    * DROPPER and HOPPER slots.
    */
   private HudElement stateButton;
   /**
    * Opens the SlotListPanel layer for this slot; it is a 10 by 10 box at the tile's top right in
    * compact mode, and a full-width strip at the bottom otherwise.
    */
   private HudElement toggleButton;
   /**
    * Every constructor call overwrites this, so it always refers to the tile built last.
    */
   public static SlotTooltipRenderer instance;
   private LayoutElement slot;
   public ScrollPane scrollPane;
   // the pane above, under the name that the join handler hands back to the server list
   public ScrollPane activeScreen;
   /**
    * Read once when the field is initialised, which runs after super(scale) and before the
    * constructor body, so the constructor already sees it; the tile keeps this layout for its
    * whole life.
    */
   private boolean compact = ClientMain.getInstance().optionRegistry.nightOption.getValue().equals(LiteralStrings.strings[660]);

   /**
    * The order of drawing matters: the preview sits inside its own push/pop so that the glScalef
    * used for caption text does not also scale the name and buttons drawn after it.
    */
   @Override
   public final void drawText(int mouseX, int mouseY, float partialTicks) {
      if(this.slot.active) {
         // In compact mode the background is cut to a 16 px header strip; the palette depends on
         // slot.active and on whether OptionRegistry.selectedIndex is enabled.
         CircleRenderer.render((double)this.posX, (double)this.posY, (double)(this.posX + this.width), this.compact?(double)(this.posY + 16):(double)(this.posY + this.height), 3.0D, OptionRegistry.selectedIndex.isEnabled()?PanelColors.DARK_ACTIVE:PanelColors.LIGHT_ACTIVE);
      } else {
         CircleRenderer.render((double)this.posX, (double)this.posY, (double)(this.posX + this.width), this.compact?(double)(this.posY + 16):(double)(this.posY + this.height), 3.0D, OptionRegistry.selectedIndex.isEnabled()?PanelColors.DARK_INACTIVE:PanelColors.LIGHT_INACTIVE);
      }

      GlyphFontRenderer font = ClientMain.getInstance().font;
      GL11.glPushMatrix();
      // These offsets are applied only to the IMAGE icon further down: CHEST moves it up 10,
      // FURNACE moves it left 30 and ENCHANT moves it down 3.
      int yOffset = 0;
      int xOffset = 0;
      if(!this.compact) {
         // Each branch draws a fixed mock-up above the tile's centre line, and only these exact
         // instances match.
         if(this.slot == ClientMain.getInstance().state.CHEST) {
            yOffset = -10;
            String text = StringTable8.strings[76];
            float length = (float)GameClient.getInstance().fontRenderer.getStringWidth(text);
            // Centring is done by hand: with posX 0, width 100 and text 40 px wide, x = 0 + 1 + 50
            // − 20 = 31.
            GameClient.getInstance().fontRenderer.drawCenteredStringWithShadow(text, (float)((int)((float)(this.posX + 1 + this.width / 2) - length / 2.0F)), (float)(this.posY + this.height / 2 - 18), -1);
         } else if(this.slot == ClientMain.getInstance().state.FURNACE) {
            xOffset = -30;
            GameClient.getInstance().fontRenderer.drawCenteredStringWithShadow(StringTable8.strings[77], (float)(this.posX + 8 + this.width / 2 - 20), (float)(this.posY + this.height / 2 - 36), -1);
            GameClient.getInstance().fontRenderer.drawCenteredStringWithShadow(StringTable8.strings[78], (float)(this.posX + 8 + this.width / 2 - 20), (float)(this.posY + this.height / 2 - 26), -1);
         } else if(this.slot == ClientMain.getInstance().state.ANVIL) {
            // Dark backing box from 44 to 6 px above the centre, sitting behind the two text lines
            // and the two right-hand labels.
            ScreenDrawer.drawRect(this.posX + 20, this.posY + this.height / 2 - 44, this.posX + this.width - 20, this.posY + this.height / 2 - 6, 1862270976);
            GameClient.getInstance().fontRenderer.drawCenteredString(StringConstants2.strings[41], this.posX + this.width / 2, this.posY + this.height / 2 - 40, -1);
            GameClient.getInstance().fontRenderer.drawCenteredStringWithShadow(StringTable8.strings[79], (float)(this.posX + 24), (float)(this.posY + this.height / 2 - 28), -1);
            GameClient.getInstance().fontRenderer.drawCenteredStringWithShadow(StringTable8.strings[80], (float)(this.posX + 24), (float)(this.posY + this.height / 2 - 18), -1);
            // The right column is anchored 26 px in from the tile's right edge.
            GameClient.getInstance().fontRenderer.drawCenteredString(ChatColor.prefix + LiteralStrings.strings[303], this.posX + this.width - 26, this.posY + this.height / 2 - 18, -1);
            GameClient.getInstance().fontRenderer.drawCenteredString(ChatColor.prefix + LiteralStrings.strings[858], this.posX + this.width - 26, this.posY + this.height / 2 - 28, -1);
         } else if(this.slot == ClientMain.getInstance().state.ENCHANT) {
            yOffset = 3;
            String text = StringTable8.strings[81];
            float length = (float)GameClient.getInstance().fontRenderer.getStringWidth(text);
            GameClient.getInstance().fontRenderer.drawCenteredStringWithShadow(text, (float)((int)((float)(this.posX + 1 + this.width / 2) - length / 2.0F)), (float)(this.posY + this.height / 2 - 36), -1);
         } else if(this.slot == ClientMain.getInstance().state.BREWING) {
            // A backing box with four 8 px rows on a 9 px pitch, with tops at −43, −34, −25 and
            // −16; the text rows below use the same offsets.
            ScreenDrawer.drawRect(this.posX + 20, this.posY + this.height / 2 - 44, this.posX + this.width - 20, this.posY + this.height / 2 - 7, 1862270976);
            ScreenDrawer.drawRect(this.posX + 21, this.posY + this.height / 2 - 43, this.posX + this.width - 21, this.posY + this.height / 2 - 35, 553648127);
            ScreenDrawer.drawRect(this.posX + 21, this.posY + this.height / 2 - 34, this.posX + this.width - 21, this.posY + this.height / 2 - 26, 553648127);
            ScreenDrawer.drawRect(this.posX + 21, this.posY + this.height / 2 - 25, this.posX + this.width - 21, this.posY + this.height / 2 - 17, 553648127);
            ScreenDrawer.drawRect(this.posX + 21, this.posY + this.height / 2 - 16, this.posX + this.width - 21, this.posY + this.height / 2 - 8, 553648127);
            GameClient.getInstance().fontRenderer.drawCenteredStringWithShadow(GameClient.getInstance().session.playerName, (float)(this.posX + 21), (float)(this.posY + this.height / 2 - 43), -1);
            GameClient.getInstance().fontRenderer.drawCenteredStringWithShadow(StringTable8.strings[79], (float)(this.posX + 21), (float)(this.posY + this.height / 2 - 34), -1);
            GameClient.getInstance().fontRenderer.drawCenteredStringWithShadow(StringTable8.strings[80], (float)(this.posX + 21), (float)(this.posY + this.height / 2 - 25), -1);
            GameClient.getInstance().fontRenderer.drawCenteredStringWithShadow(StringConstants2.strings[30], (float)(this.posX + 21), (float)(this.posY + this.height / 2 - 16), -1);
            // Right-aligned by subtracting the string width, so the text ends 21 px from the right
            // edge; the width is measured without the colour prefix.
            GameClient.getInstance().fontRenderer.drawCenteredStringWithShadow(ChatColor.WHITE + StringTable8.strings[82], (float)(this.posX + this.width - 21 - GameClient.getInstance().fontRenderer.getStringWidth(StringTable8.strings[82])), (float)(this.posY + this.height / 2 - 43), -1);
            GameClient.getInstance().fontRenderer.drawCenteredStringWithShadow(ChatColor.WHITE + StringTable8.strings[83], (float)(this.posX + this.width - 21 - GameClient.getInstance().fontRenderer.getStringWidth(StringTable8.strings[83])), (float)(this.posY + this.height / 2 - 34), -1);
            GameClient.getInstance().fontRenderer.drawCenteredStringWithShadow(ChatColor.GRAY + StringTable8.strings[84], (float)(this.posX + this.width - 21 - GameClient.getInstance().fontRenderer.getStringWidth(StringTable8.strings[84])), (float)(this.posY + this.height / 2 - 25), -1);
            GameClient.getInstance().fontRenderer.drawCenteredStringWithShadow(ChatColor.GRAY + StringTable8.strings[85], (float)(this.posX + this.width - 21 - GameClient.getInstance().fontRenderer.getStringWidth(StringTable8.strings[85])), (float)(this.posY + this.height / 2 - 16), -1);
         } else if(this.slot == ClientMain.getInstance().state.VILLAGER) {
            ScreenDrawer.drawRect(this.posX + 10, this.posY + this.height / 2 - 35, this.posX + this.width - 10, this.posY + this.height / 2 - 17, 1862270976);
            GameClient.getInstance().fontRenderer.drawCenteredStringWithShadow(ChatColor.WHITE + StringTable8.strings[79] + ChatColor.GOLD + StringTable8.strings[86], (float)(this.posX + 10), (float)(this.posY + this.height / 2 - 34), -1);
            GameClient.getInstance().fontRenderer.drawCenteredStringWithShadow(ChatColor.WHITE + StringTable8.strings[80] + ChatColor.GOLD + StringTable8.strings[87], (float)(this.posX + 10), (float)(this.posY + this.height / 2 - 25), -1);
         } else if(this.slot == ClientMain.getInstance().state.WORKBENCH) {
            // A name wider than 94 px is swapped for a fixed fallback string, so the badge stays
            // inside the tile.
            String playerName = GameClient.getInstance().fontRenderer.getStringWidth(GameClient.getInstance().session.playerName) > 94?StringTable8.strings[79]:GameClient.getInstance().session.playerName;
            int nameWidth = GameClient.getInstance().fontRenderer.getStringWidth(playerName);
            // The badge is the name's width plus 16 px, centred on the tile.
            ScreenDrawer.drawRect(this.posX + this.width / 2 - nameWidth / 2 - 8, this.posY + this.height / 2 - 33, this.posX + this.width / 2 + nameWidth / 2 + 8, this.posY + this.height / 2 - 24, 1862270976);
            // The +7 leaves room for the 13 px icon: the icon spans centre − nameWidth/2 − 7 to
            // centre − nameWidth/2 + 6, and the text starts one pixel to the right of it.
            GameClient.getInstance().fontRenderer.drawStringShadowed(playerName, (float)(this.posX + this.width / 2 - GameClient.getInstance().fontRenderer.getStringWidth(playerName) / 2 + 7), (float)(this.posY + this.height / 2 - 32), -1, false);
            CircleRenderer.render(new ResourceLocation(ConstantStrings.stringPool[567]), this.posX + this.width / 2 - nameWidth / 2 - 7, this.posY + this.height / 2 - 32, 13.0F, 7.0F);
         } else if(this.slot == ClientMain.getInstance().state.DISPENSER) {
            GL11.glPushMatrix();
            // Under the doubled scale every coordinate is halved; the four 6-unit bars sit 4 units
            // from the centre and form a crosshair with a gap, and the nested push/pop keeps the
            // scale from leaking.
            GL11.glScalef(2.0F, 2.0F, 0.0F);
            float xPos = (float)(this.posX + this.width / 2) / 2.0F;
            float yPos = (float)(this.posY + this.height / 2 - 27) / 2.0F;
            ScreenDrawer.drawBevelBox(xPos - 4.0F - 6.0F, yPos - 1.0F, xPos - 4.0F, yPos + 1.0F, 0.5F, -1358954496, -1);
            ScreenDrawer.drawBevelBox(xPos + 4.0F, yPos - 1.0F, xPos + 4.0F + 6.0F, yPos + 1.0F, 0.5F, -1358954496, -1);
            ScreenDrawer.drawBevelBox(xPos - 1.0F, yPos - 4.0F - 6.0F, xPos + 1.0F, yPos - 4.0F, 0.5F, -1358954496, -1);
            ScreenDrawer.drawBevelBox(xPos - 1.0F, yPos + 4.0F, xPos + 1.0F, yPos + 4.0F + 6.0F, 0.5F, -1358954496, -1);
            GL11.glPopMatrix();
         } else if(this.slot == ClientMain.getInstance().state.PLAYER) {
            // The slot's layoutX and layoutY serve as the icon size, and the icon is centred 26 px
            // above the tile centre.
            float iconWidth = this.slot.layoutX;
            float iconHeight = this.slot.layoutY;
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
            ClientMain client = ClientMain.getInstance();
            String playerName = GameClient.getInstance().session.playerName;
            String textureUrl = GameClient.getInstance().session.textureUrl;
            CircleRenderer.render(client.getPlayerRef(playerName), (float)(this.posX + this.width / 2) - iconWidth / 2.0F, (float)(this.posY + this.height / 2 - 26) - iconHeight / 2.0F, iconWidth, iconHeight);
         }

         // This second chain runs whichever mock-up was drawn above; for BEACON a new
         // CooldownIndicator with fixed arguments is built on every frame and drawn from the
         // slot's preview.
         if(this.slot == ClientMain.getInstance().state.BEACON) {
            CooldownIndicator cooldownIndicator = new CooldownIndicator(StringTable4.strings[279], 368, 9000L);
            cooldownIndicator.render(ClientMain.getInstance().state.BEACON.preview, this.posX + this.width / 2 - 18, this.posY + this.height / 2 - 26 - 18, -1);
         } else if(this.slot.sourceType != null && this.slot.sourceType != SurvivalMode.HOVER || this.slot == ClientMain.getInstance().state.ANVIL || this.slot == ClientMain.getInstance().state.BREWING || this.slot == ClientMain.getInstance().state.VILLAGER || this.slot == ClientMain.getInstance().state.WORKBENCH) {
            if(this.slot.sourceType == SurvivalMode.IMAGE) {
               float iconWidth = this.slot.layoutX;
               float iconHeight = this.slot.layoutY;
               GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
               // The icon is centred 26 px above the tile centre, shifted by the per-slot offsets
               // set earlier.
               CircleRenderer.render(this.slot.layoutMode, (float)(this.posX + this.width / 2) - iconWidth / 2.0F + (float)xOffset, (float)(this.posY + yOffset + this.height / 2 - 26) - iconHeight / 2.0F, iconWidth, iconHeight);
            }
         } else {
            // The text starts from a fixed string, and the loop compares against that same string
            // to tell when no letter has been appended yet.
            String text = LiteralStrings.strings[139];
            float scale;
            if(this.slot.sourceType == null) {
               // Abbreviations are always drawn at double size; captioned slots use their own
               // scale and caption instead.
               scale = 2.0F;
               // builds an abbreviation from the first letter of each word
               String[] parts = this.slot.elementName.split(LiteralStrings.strings[179]);
               int count = parts.length;

               for(int index = 0; index < count; ++index) {
                  String part = parts[index];
                  // The first letter keeps its case while text still equals its starting value,
                  // and later letters are lower-cased; an empty part makes substring(0, 1) throw
                  // StringIndexOutOfBoundsException.
                  String character = part.substring(0, 1);
                  text = text + (Objects.equals(text, LiteralStrings.strings[139])?character:character.toLowerCase());
               }
            } else {
               scale = this.slot.scale;
               text = this.slot.caption;
            }

            GL11.glScalef(scale, scale, scale);
            // length is measured in screen pixels, so the centre is worked out on screen and then
            // divided by scale: with scale 2, width 100, posX 0 and text 10 wide, length is 20 and
            // x = (51 − 10) / 2 = 20, so the text is drawn around screen x 50.
            float length = (float)GameClient.getInstance().fontRenderer.getStringWidth(text) * scale;
            // Abbreviations in the full layout are drawn flat in a fixed colour, while captions
            // and compact previews get a white shadowed string.
            if(this.slot.sourceType == null && !this.compact) {
               GameClient.getInstance().fontRenderer.drawString(text, (int)(((float)(this.posX + 1 + this.width / 2) - length / 2.0F) / scale), (int)((float)(this.posY + this.height / 2 - 32) / scale), -13750738);
            } else {
               GameClient.getInstance().fontRenderer.drawCenteredStringWithShadow(text, (float)((int)(((float)(this.posX + 1 + this.width / 2) - length / 2.0F) / scale)), (float)((int)((float)(this.posY + this.height / 2 - 32) / scale)), -1);
            }
         }
      }

      // Undoes the glScalef above, so the text and buttons below are drawn at normal size.
      GL11.glPopMatrix();
      String buttonText = this.slot.elementName;
      // Length is counted with the separator removed but the cut takes the first 14 characters of
      // the original name, separators included, then trims it and adds a suffix.
      if(this.compact && buttonText.replaceAll(LiteralStrings.strings[179], LiteralStrings.strings[139]).length() >= 14) {
         buttonText = buttonText.substring(0, 14).trim() + StringTable8.strings[88];
      }

      if(this.compact) {
         // The first pass draws a translucent shadow offset down and to the right by one pixel,
         // and the white pass goes on top.
         font.drawString(buttonText, (float)this.posX + 4.0F, (float)(this.posY + 4), 1593835520);
         font.drawString(buttonText, (float)this.posX + 3.0F, (float)(this.posY + 3), -1);
      } else {
         font.drawCenteredString(buttonText, (float)(this.posX + this.width / 2) - 0.5F, (float)(this.posY + this.height / 2 - 4 + 1), 1593835520);
         font.drawCenteredString(buttonText, (float)(this.posX + this.width / 2) - 1.5F, (float)(this.posY + this.height / 2 - 4), -1);
      }

      if(!this.compact) {
         // The label follows slot.active on every frame, but the colour changes only on a click.
         this.titleButton.label = this.slot.active?StringTable10.strings[141]:StringTable10.strings[142];
         this.titleButton.scrollOffset = this.scrollOffset;
         this.titleButton.highlighted = false;
         if(!this.slot.singleLine) {
            // Sits in the right half of the row 38 to 24 px above the bottom, so its height is 14.
            this.titleButton.setBounds(this.posX + this.width / 2 + 8, this.posY + this.height - 38, this.width / 2 - 12, this.posY + this.height - 24 - (this.posY + this.height - 38));
            this.titleButton.drawText(mouseX, mouseY, partialTicks);
         }
      }

      // Compact mode picks from two labels by active state; the full layout uses
      // enabled-and-active for slots without a shortcut, and for shortcut slots falls back to
      // strings[91] when dirty and left shift is not held, otherwise strings[74]; shift is read on
      // every frame, so holding it changes the label live.
      this.stateButton.label = this.compact?(this.slot.active?StringTable8.strings[89]:StringTable8.strings[90]):(this.slot.shortcut == null?(this.slot.isEnabled() && this.slot.active?StringTable10.strings[141]:StringTable10.strings[142]):(this.slot.isEnabled() && this.slot.active?StringTable8.strings[73]:(this.slot.dirty && !Keyboard.isKeyDown(Keyboard.KEY_LSHIFT)?StringTable8.strings[91]:StringTable8.strings[74])));
      this.stateButton.color = this.slot.isEnabled() && this.slot.active?-5756117:-13916106;
      // In the full layout it spans posX+4 to posX+width/2+6, which leaves a 2 px gap before the
      // title button at width/2+8; singleLine slots stretch it to full width, and compact mode
      // makes it a 10 by 10 box at (87, 3).
      this.stateButton.setBounds(this.posX + (this.compact?87:4), this.posY + (this.compact?3:this.height - 38), this.compact?10:(this.slot.singleLine?this.width - 8:this.width / 2 + 2), this.compact?10:this.posY + this.height - 24 - (this.posY + this.height - 38));
      this.stateButton.scrollOffset = this.scrollOffset;
      this.stateButton.highlighted = this.compact;
      this.stateButton.drawText(mouseX, mouseY, partialTicks);
      // The compact box sits at x+102, 15 px to the right of the state button; the full strip is
      // 16 px tall and starts 20 px above the bottom.
      this.toggleButton.setBounds(this.posX + (this.compact?102:4), this.posY + (this.compact?3:this.height - 20), this.compact?10:this.width - 8, this.compact?10:16);
      this.toggleButton.highlighted = this.compact;
      this.toggleButton.scrollOffset = this.scrollOffset;
      this.toggleButton.drawText(mouseX, mouseY, partialTicks);
   }

   /**
    * For each child option that matches the filters, enqueues the same event the buttons use on
    * click and stores the registry's stored colour; callers run it only on paths that leave the
    * slot active.
    */
   private void queueSlotHover() {
      // Runs only when the apply-default-colour switch is on and the slot is not one of the excluded containers.
      if(this.slot != ClientMain.getInstance().state.SCOREBOARD && this.slot != ClientMain.getInstance().state.BREWING && this.slot != ClientMain.getInstance().state.NAMETAG && this.slot != ClientMain.getInstance().state.HOTBAR && this.slot != ClientMain.getInstance().state.ARMOR && this.slot != ClientMain.getInstance().state.BOSSBAR && this.slot != ClientMain.getInstance().state.DISPENSER && this.slot != ClientMain.getInstance().state.ANVIL && ((Boolean)ClientMain.getInstance().optionRegistry.rememberToggle.getValue()).booleanValue()) {
         for(ConfigOption option : this.slot.children) {
            // Only BUTTON options whose lower-cased key contains strings[313] and none of the five
            // excluded substrings get the default colour copied in.
            if(option.getType() == ControllerSettings.INTEGER && option.getKey().toLowerCase().contains(LiteralStrings.strings[313]) && !option.getKey().toLowerCase().contains(StringTable4.strings[295]) && !option.getKey().toLowerCase().contains(StringTable8.strings[92]) && !option.getKey().toLowerCase().contains(StringTable8.strings[93]) && !option.getKey().toLowerCase().contains(StringTable8.strings[94]) && !option.getKey().toLowerCase().contains(LangStrings.strings[518])) {
               GameClient.getInstance().eventLoop.enqueue(StyledGlyph.create(new ResourceLocation(LiteralStrings.strings[281]), 1.0F));
               option.setValue(Integer.valueOf(ClientMain.getInstance().optionRegistry.storedValue.getColor()));
            }
         }

      }
   }

   /**
    * The rectangles passed here are placeholders for the layout, because drawText calls setBounds
    * again before each button it draws.
    */
   public SlotTooltipRenderer(ScrollPane scrollPane, LayoutElement slot, float scale) {
      super(scale);
      instance = this;
      this.slot = slot;
      this.scrollPane = scrollPane;
      this.activeScreen = scrollPane;
      // The state button is hidden only for the DROPPER and HOPPER slots.
      boolean visibleState = slot != ClientMain.getInstance().state.DROPPER && slot != ClientMain.getInstance().state.HOPPER;
      String stateButtonText = slot.shortcut == null?(slot.isEnabled()?StringTable10.strings[141]:StringTable10.strings[142]):(slot.isEnabled()?StringTable8.strings[73]:StringTable8.strings[74]);
      String titleButtonText = slot.active?StringTable10.strings[141]:StringTable10.strings[142];
      // The toggle button gets one of two labels depending on the compact layout.
      String compactText = this.compact?StringTable8.strings[75]:StringTable9.strings[422];
      GlyphFontRenderer font = ClientMain.getInstance().font;
      GlyphFontRenderer titleFont = ClientMain.getInstance().titleFont;
      this.titleButton = new HudElement(titleFont, null, titleButtonText, this.posX + this.width / 2 + 2, this.posY + this.height - 38, this.posX + this.width - 4, this.posY + this.height - 24, slot.active?-5756117:-13916106, scale);
      this.toggleButton = new HudElement(font, null, compactText, this.posX + 4, this.posY + this.height - 20, this.posX + this.width - 4, this.posY + this.height - 6, -12418828, scale);
      this.stateButton = new HudElement(titleFont, null, stateButtonText, this.posX + 4, this.posY + this.height - 38, this.posX + this.width / 2 - 2, this.posY + this.height - 24, slot.isEnabled()?-5756117:-13916106, scale);
      this.stateButton.visible = visibleState;
   }

   /**
    * Buttons are tried in order (toggle, title, state), so a click hits at most one of them; the
    * compact tile-body check that follows is separate.
    */
   @Override
   public final void drawTextColor(int mouseX, int mouseY, int mouseButton) {
      if(this.toggleButton.isMouseOver(mouseX, mouseY)) {
         GameClient.getInstance().eventLoop.enqueue(StyledGlyph.create(new ResourceLocation(LiteralStrings.strings[281]), 1.0F));
         ((SlotListPanel)GridOverlayScreen.pane.owner3).expanded = false;
         ((SlotListPanel)GridOverlayScreen.pane.owner3).scrollPane = this.scrollPane;
         ((SlotListPanel)GridOverlayScreen.pane.owner3).parent = this.slot;
         // The shared panel's fields are set before the layer switch, so the panel opens collapsed
         // and bound to this slot and pane.
         GridOverlayScreen.pane.activeLayer = GridOverlayScreen.pane.owner3;
      } else if(!this.slot.singleLine && this.titleButton.isMouseOver(mouseX, mouseY)) {
         GameClient.getInstance().eventLoop.enqueue(StyledGlyph.create(new ResourceLocation(LiteralStrings.strings[281]), 1.0F));
         // The label and colour below read slot.active after setEnabled, so they show whatever
         // that call left; if the slot ends up active, colours are applied and the slot is enabled
         // again.
         this.slot.dirty = true;
         this.slot.setEnabled(!this.slot.active);
         this.titleButton.label = this.slot.active?StringTable10.strings[141]:StringTable10.strings[142];
         this.titleButton.color = this.slot.active?-5756117:-13916106;
         if(this.slot.active) {
            this.queueSlotHover();
            this.slot.setEnabled(true);
         }
      } else if(this.stateButton.visible && this.stateButton.isMouseOver(mouseX, mouseY)) {
         GameClient.getInstance().eventLoop.enqueue(StyledGlyph.create(new ResourceLocation(LiteralStrings.strings[281]), 1.0F));
         // An inactive slot is made active first; it is then enabled directly when it has no
         // shortcut, or when it is dirty and left shift is not held, and in every other case a
         // ShortcutScreen opens, so a shortcut slot not yet touched always goes through that
         // screen.
         if(!this.slot.active) {
            this.slot.setActive(true);
            this.queueSlotHover();
            if(this.slot.shortcut == null || !Keyboard.isKeyDown(Keyboard.KEY_LSHIFT) && this.slot.dirty) {
               this.slot.setEnabled(true);
            } else {
               GameClient.getInstance().setCurrentScreen(new ShortcutScreen(GridOverlayScreen.pane, this.slot));
            }
         } else {
            // active becomes the opposite of the current enabled state; if the slot still reports
            // enabled, the same enable-or-shortcut choice runs, otherwise an active singleLine
            // slot is switched off.
            this.slot.setActive(!this.slot.isEnabled());
            if(this.slot.isEnabled()) {
               this.queueSlotHover();
               if(this.slot.shortcut == null || !Keyboard.isKeyDown(Keyboard.KEY_LSHIFT) && this.slot.dirty) {
                  this.slot.setEnabled(true);
               } else {
                  GameClient.getInstance().setCurrentScreen(new ShortcutScreen(GridOverlayScreen.pane, this.slot));
               }
            } else if(this.slot.singleLine && this.slot.active) {
               this.slot.setEnabled(false);
            }
         }

         // dirty is set after either path, so the rebuilt label can take the dirty variant
         // straight away.
         this.slot.dirty = true;
         this.stateButton.label = this.slot.shortcut == null?(this.slot.isEnabled() && this.slot.active?StringTable10.strings[141]:StringTable10.strings[142]):(this.slot.isEnabled() && this.slot.active?StringTable8.strings[73]:(this.slot.dirty && !Keyboard.isKeyDown(Keyboard.KEY_LSHIFT)?StringTable8.strings[91]:StringTable8.strings[74]));
         this.stateButton.color = this.slot.isEnabled() && this.slot.active?-5756117:-13916106;
      }

      // Clicks on any of the three buttons are excluded, so a click that a button already handled
      // does not toggle the slot a second time.
      if(this.compact && this.isMouseOver(mouseX, mouseY) && !this.stateButton.isMouseOver(mouseX, mouseY) && !this.titleButton.isMouseOver(mouseX, mouseY) && !this.toggleButton.isMouseOver(mouseX, mouseY)) {
         GameClient.getInstance().eventLoop.enqueue(StyledGlyph.create(new ResourceLocation(LiteralStrings.strings[281]), 1.0F));
         this.slot.dirty = true;
         this.slot.setEnabled(!this.slot.active);
         if(this.slot.active) {
            this.queueSlotHover();
            this.slot.setEnabled(true);
         }
      }

   }
}
