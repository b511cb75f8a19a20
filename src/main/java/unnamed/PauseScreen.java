/*
 * Builds, draws and handles a pause menu. hasWorld lays out the buttons and stamps openTime,
 * renderButtons draws a logo or rotating icon and updates countdowns every frame, and
 * onButtonAdded acts on a button by its id. Options can keep the quit button (id 1) and button 10
 * disabled until a countdown from openTime runs out, or make them require mouse button 0 held for
 * some seconds, which renderButtons tracks. Quitting goes through handleQuitButton, which may open
 * another screen instead of leaving the world. renderButtons relies on hasWorld having run, since
 * it reads buttons.get(0) as the quit button and uses extraButton.
 */
package unnamed;

import java.awt.Color;

import unnamed.ClientMain.ListEntry;
import unnamed.ClientMain.ListEntry.EntryKind;

import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

public final class PauseScreen extends ScreenOverlay {
   /**
    * Period 4000 ms; made repeating on first draw, and 180 times its progress is the icon's
    * rotation in degrees when modeIndex is 1.
    */
   private SmoothCosineFloat holdTimer;
   /**
    * Time the quit hold began; renderButtons resets it to 0 whenever the hold ends.
    */
   private long holdPressTime;
   private int unusedCounter;
   private ResourceLocation iconTexture2;
   private ButtonWidget3 extraButton;
   /**
    * 1500 ms repeating timer; its progress scales the alpha of the red banner drawn while any
    * entry is ACTIVE.
    */
   private SmoothCosineFloat clickTimer;
   private ResourceLocation frameTexture;
   private Widget helper;
   private DisabledDateFormat dialogInfo;
   private boolean unusedFlag;
   /**
    * Quit button's base label, chosen in hasWorld by singleplayer or not; renderButtons appends
    * the hold countdown to it and restores it when the hold stops.
    */
   private String buttonLabel;
   /**
    * Set by hasWorld; start of the glowStrength, mainOption and sprintScale countdowns. While it
    * is still 0 those countdowns report their full configured seconds.
    */
   private long openTime;
   /**
    * Set by button 10 when fallbackHandler and trailEnabled are on; renderButtons then counts from
    * confirmPressTime toward trailLength and opens ItemListScreen at zero, unless mouse button 0
    * is released first.
    */
   private boolean confirmPressed;
   private int tickCount;
   private PositionPacket3 stateHolder2;
   private ResourceLocation backgroundTexture9;
   private long confirmPressTime;
   /**
    * Set by button 1 when a hold is required; renderButtons runs the outlineWidth countdown only
    * while this stays set and mouse button 0 stays down.
    */
   private boolean quitHeld;

   public PauseScreen() {
      this.backgroundTexture9 = new ResourceLocation(ConstantStrings.stringPool[567]);
      this.iconTexture2 = new ResourceLocation(ConstantStrings.stringPool[568]);
      this.frameTexture = new ResourceLocation(ConstantStrings.stringPool[569]);
      this.holdTimer = new SmoothCosineFloat(4000L);
      this.confirmPressed = false;
      this.quitHeld = false;
      this.clickTimer = new SmoothCosineFloat(1500L);
   }

   /**
    * Leaves the world for MainMenuScreen unless a check sends the player elsewhere, with this
    * screen as parent. If packetHandler is enabled, MenuScreen2 opens. Otherwise, when
    * volumeOption is on and glowColor applies to the current mode, OptionsScreen8 opens: always if
    * glowEnabled is off, or only while the glowStrength countdown has seconds left if it is on.
    */
   private void handleQuitButton(ButtonWidget3 button) {
      if (ClientMain.getInstance().packetHandler.enabled) {
         this.gameClient.setCurrentScreen(new MenuScreen2(this));
         return;
      }

      if (ClientMain.getInstance().optionRegistry.volumeOption.isEnabled()) {
         // glowColor applies in singleplayer unless it equals the first string, and in multiplayer
         // unless it equals the second.
         boolean appliesSingleplayer = !ClientMain.getInstance().optionRegistry.glowColor.getStringValue().equals(LiteralStrings.strings[697])
               && this.gameClient.isSingleplayer();
         boolean appliesMultiplayer = !ClientMain.getInstance().optionRegistry.glowColor.getStringValue().equals(LiteralStrings.strings[698])
               && !this.gameClient.isSingleplayer();
         if (ClientMain.getInstance().optionRegistry.glowEnabled.isEnabled()) {
            int secondsLeft;
            if (this.openTime == 0L) {
               // Worked example of the formula below: glowStrength 5 gives (5000 + 999 - 0) / 1000
               // = 5 at open, 1 at 4999 ms and 0.999 truncated to 0 at 5000 ms. The count reaches
               // 0 exactly when the full time has passed and stays at or below 0 after.
               secondsLeft = (int) ClientMain.getInstance().optionRegistry.glowStrength.getFloatValue();
            } else {
               // seconds left of the countdown started when the screen opened
               secondsLeft = (int) ((ClientMain.getInstance().optionRegistry.glowStrength.getFloatValue() * 1000.0F + 999.0F
                     - (System.currentTimeMillis() - this.openTime)) / 1000.0F);
            }

            if (secondsLeft > 0 && (appliesSingleplayer || appliesMultiplayer)) {
               this.gameClient.setCurrentScreen(new OptionsScreen8(this));
               return;
            }
         } else if (appliesSingleplayer || appliesMultiplayer) {
            this.gameClient.setCurrentScreen(new OptionsScreen8(this));
            return;
         }
      }

      button.enabled = false;
      this.gameClient.world.runGame();
      this.gameClient.loadWorld((ClientWorld) null);
      this.gameClient.setCurrentScreen(new MainMenuScreen());
   }

   @Override
   public final void getChunk() {
      super.getChunk();
      ++this.tickCount;
   }

   @Override
   public final void hasWorld() {
      // Rebuilds the list from scratch on each call, so buttons are not duplicated; each call also
      // restarts every openTime countdown.
      this.buttons.clear();
      this.openTime = System.currentTimeMillis();
      this.buttonLabel = I18n.translate(ConstantStrings.stringPool[570]);
      // Button id 1 is added first, so it is buttons.get(0), which renderButtons reads and writes
      // as the quit button. Rows sit at height/4 + offset - 16, with offsets 24 (id 4), 48 (ids 5,
      // 6), 72 (id 16, maybe 10), 96 (id 0 with 7 or 10) and 120 (id 1).
      this.buttons.add(new ButtonWidget3(1, this.width / 2 - 100, this.height / 4 + 120 - 16, this.buttonLabel));
      if (!this.gameClient.isSingleplayer()) {
         this.buttons.get(0).label = this.buttonLabel = I18n.translate(ConstantStrings.stringPool[571]);
      }

      this.buttons.add(new ButtonWidget3(4, this.width / 2 - 100, this.height / 4 + 24 - 16,
            I18n.translate(StringConstants3.stringTable[449])));
      this.buttons.add(new ButtonWidget3(0, this.width / 2 - 100, this.height / 4 + 96 - 16, 98, 20,
            I18n.translate(StringConstants3.stringTable[167])));
      ButtonWidget3 button7 = new ButtonWidget3(7, this.width / 2 + 2, this.height / 4 + 96 - 16, 98, 20,
            I18n.translate(ConstantStrings.stringPool[572]));
      // Button 7 is usable only in singleplayer with component.hidden false. Otherwise it is never
      // added: button 10 takes its slot on the offset 96 row, and button 16 widens to 200 across
      // the offset 72 row.
      button7.enabled = this.gameClient.isSingleplayer() && !this.gameClient.component.hidden;
      this.buttons.add(new ButtonWidget3(5, this.width / 2 - 100, this.height / 4 + 48 - 16, 98, 20,
            I18n.translate(LiteralStrings.strings[47])));
      this.buttons.add(new ButtonWidget3(6, this.width / 2 + 2, this.height / 4 + 48 - 16, 98, 20,
            I18n.translate(LiteralStrings.strings[958])));
      if (!button7.enabled) {
         this.extraButton = new ButtonWidget3(10, this.width / 2 + 2, this.height / 4 + 96 - 16, 98, 20,
               StringConstants3.stringTable[83]);
         this.buttons.add(this.extraButton);
         this.buttons.add(new ButtonWidget3(16, this.width / 2 - 100, this.height / 4 + 72 - 16, 200, 20, ConstantStrings.stringPool[573]));
      } else {
         this.buttons.add(button7);
         this.buttons.add(new ButtonWidget3(16, this.width / 2 - 100, this.height / 4 + 72 - 16, 98, 20, ConstantStrings.stringPool[573]));
         this.extraButton = new ButtonWidget3(10, this.width / 2 + 2, this.height / 4 + 72 - 16, 98, 20,
               StringConstants3.stringTable[83]);
         this.buttons.add(this.extraButton);
      }

      // highlightColor applies by the same rule glowColor uses in handleQuitButton.
      boolean appliesSingleplayer = !ClientMain.getInstance().optionRegistry.highlightColor.getStringValue().equals(LiteralStrings.strings[697])
            && this.gameClient.isSingleplayer();
      boolean appliesMultiplayer = !ClientMain.getInstance().optionRegistry.highlightColor.getStringValue().equals(LiteralStrings.strings[698])
            && !this.gameClient.isSingleplayer();
      // Quit starts disabled here, and renderButtons re-enables it once the mainOption countdown
      // reaches 0.
      if (ClientMain.getInstance().optionRegistry.highlightEnabled.isEnabled() && (appliesSingleplayer || appliesMultiplayer)) {
         this.buttons.get(0).enabled = false;
      }

      // Likewise re-enabled by renderButtons once the sprintScale countdown reaches 0.
      if (ClientMain.getInstance().optionRegistry.fallbackHandler.isEnabled()
            && ClientMain.getInstance().optionRegistry.sprintOption.isEnabled()) {
         this.extraButton.enabled = false;
      }
   }

   @Override
   public final void renderButtons(int x, int y, float partialTicks) {
      this.renderOverlay();
      // Logo size scales with the smaller screen side. For example, a smaller side of 1080 gives
      // size 0.2, so w = 120 and h = 71, drawn at y = 2h = 142.
      double size = Math.min(this.width, this.height) / 5400.0;
      int w = (int) (size * 600.0);
      int h = (int) (size * 356.0);
      if (ClientMain.getInstance().optionRegistry.modeIndex.getValueAsInt() == 1) {
         double screenWidth = this.width;
         try {
            if (!this.holdTimer.hasStarted()) {
               this.holdTimer.start();
               this.holdTimer.repeating = true;
            }

            double iconX = screenWidth / 2.0 - 18.0;
            // The icon sits 50 above buttons.get(1) (id 4); with 2 or fewer buttons it goes to y
            // -100, above the top edge.
            double iconY = this.buttons.size() > 2 ? this.buttons.get(1).y - 18.0F - 32.0F : -100.0;
            // shadow pass
            GL11.glPushMatrix();
            GL11.glColor4f(0.0F, 0.0F, 0.0F, 0.4F);
            GL11.glTranslatef((float) iconX + 1.0F, (float) iconY + 1.0F, 1.0F);
            // Translating to (18, 18), rotating and translating back turns the icon about its
            // centre rather than its corner. This shadow copy is 40% black and shifted 1 pixel
            // down-right of the white pass below.
            GL11.glTranslatef(18.0F, 18.0F, 18.0F);
            GL11.glRotatef(180.0F * this.holdTimer.computeProgress(), 0.0F, 0.0F, 1.0F);
            GL11.glTranslatef(-18.0F, -18.0F, -18.0F);
            CircleRenderer.draw(this.iconTexture2, 18.0F, 0.0F, 0.0F);
            GL11.glPopMatrix();
            // Drawn after the pop, so the frame does not rotate with the icon.
            CircleRenderer.draw(this.frameTexture, 18.0F, (float) iconX + 1.0F, (float) iconY + 1.0F);
            GL11.glPushMatrix();
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
            GL11.glTranslatef((float) iconX, (float) iconY, 1.0F);
            GL11.glTranslatef(18.0F, 18.0F, 18.0F);
            GL11.glRotatef(180.0F * this.holdTimer.computeProgress(), 0.0F, 0.0F, 1.0F);
            GL11.glTranslatef(-18.0F, -18.0F, -18.0F);
            CircleRenderer.draw(this.iconTexture2, 18.0F, 0.0F, 0.0F);
            GL11.glPopMatrix();
            CircleRenderer.draw(this.frameTexture, 18.0F, (float) iconX, (float) iconY);
         } catch (Exception e) {
         }
      } else {
         GL11.glColor4f(0.0F, 0.0F, 0.0F, 0.4F);
         // A 40% black copy shifted 1 pixel right and down acts as the logo's shadow under the
         // white draw.
         CircleRenderer.drawTexture(this.backgroundTexture9, this.width / 2 - w / 2 + 1.0F, (h << 1) + 1.0F, w, h);
         GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
         CircleRenderer.drawTexture(this.backgroundTexture9, this.width / 2 - w / 2, h << 1, w, h);
      }

      // Becomes 1 if any entry in entryList has kind ACTIVE, which triggers the red banner below.
      int anyActive = 0;
      for (ListEntry entry : ClientMain.getInstance().entryList) {
         if (entry.kind == EntryKind.ACTIVE) {
            anyActive = 1;
         }
      }

      // Undoes the disable from hasWorld once the mainOption countdown reaches 0; this block only
      // ever enables the quit button.
      if (ClientMain.getInstance().optionRegistry.highlightEnabled.isEnabled()) {
         int quitSecondsLeft;
         if (this.openTime == 0L) {
            quitSecondsLeft = (int) ClientMain.getInstance().optionRegistry.mainOption.getFloatValue();
         } else {
            quitSecondsLeft = (int) ((ClientMain.getInstance().optionRegistry.mainOption.getFloatValue() * 1000.0F + 999.0F
                  - (System.currentTimeMillis() - this.openTime)) / 1000.0F);
         }

         if (quitSecondsLeft <= 0) {
            this.buttons.get(0).enabled = true;
         }
      }

      // Same for extraButton with sprintScale. hasWorld disables it only when fallbackHandler is
      // also on, so otherwise this just keeps it enabled.
      if (ClientMain.getInstance().optionRegistry.sprintOption.isEnabled()) {
         int extraSecondsLeft;
         if (this.openTime == 0L) {
            extraSecondsLeft = (int) ClientMain.getInstance().optionRegistry.sprintScale.getFloatValue();
         } else {
            extraSecondsLeft = (int) ((ClientMain.getInstance().optionRegistry.sprintScale.getFloatValue() * 1000.0F + 999.0F
                  - (System.currentTimeMillis() - this.openTime)) / 1000.0F);
         }

         if (extraSecondsLeft <= 0) {
            this.extraButton.enabled = true;
         }
      }

      // The hold goes on only while quitHeld, mouse button 0 and outlineEnabled all hold. The
      // first frame where one fails restores the label and clears the hold, so releasing the mouse
      // cancels it.
      if (this.quitHeld && Mouse.isButtonDown(0) && ClientMain.getInstance().optionRegistry.outlineEnabled.isEnabled()) {
         float holdSecondsLeft;
         if (this.holdPressTime == 0L) {
            holdSecondsLeft = ClientMain.getInstance().optionRegistry.outlineWidth.getFloatValue();
         } else {
            holdSecondsLeft = (ClientMain.getInstance().optionRegistry.outlineWidth.getFloatValue() * 1000.0F + 999.0F
                  - (System.currentTimeMillis() - this.holdPressTime)) / 1000.0F;
         }

         // The label shows truncated seconds: outlineWidth 3 shows 3 at press (3.999) and 1 at
         // 2000 ms (1.999).
         this.buttons.get(0).label = this.buttonLabel + LiteralStrings.strings[484] + (int) holdSecondsLeft + LiteralStrings.strings[56];
         // Fires once holdSecondsLeft drops below 1.0. With a 3 s timeout that means elapsed past
         // 2999 ms, so the first frame drawn after that quits.
         if (holdSecondsLeft < 1.0F) {
            this.handleQuitButton(this.buttons.get(0));
         }
      } else {
         this.buttons.get(0).label = this.buttonLabel;
         this.holdPressTime = 0L;
         this.quitHeld = false;
      }

      // Same pattern for button 10 with trailLength, but it fires at <= 0 rather than < 1, so it
      // needs trailLength * 1000 + 999 ms held. For example, trailLength 2 needs 2999 ms, while a
      // quit hold of 2 fires after 1999 ms.
      if (this.confirmPressed && Mouse.isButtonDown(0) && ClientMain.getInstance().optionRegistry.fallbackHandler.isEnabled()
            && ClientMain.getInstance().optionRegistry.trailEnabled.isEnabled()) {
         float confirmSecondsLeft;
         if (this.confirmPressTime == 0L) {
            confirmSecondsLeft = ClientMain.getInstance().optionRegistry.trailLength.getFloatValue();
         } else {
            confirmSecondsLeft = (ClientMain.getInstance().optionRegistry.trailLength.getFloatValue() * 1000.0F + 999.0F
                  - (System.currentTimeMillis() - this.confirmPressTime)) / 1000.0F;
         }

         this.extraButton.label = ConstantStrings.stringPool[574] + (int) confirmSecondsLeft + LiteralStrings.strings[56];
         if (confirmSecondsLeft <= 0.0F) {
            this.gameClient.setCurrentScreen(new ItemListScreen());
         }
      } else {
         this.extraButton.label = StringConstants3.stringTable[83];
         this.confirmPressTime = 0L;
         this.confirmPressed = false;
      }

      if (anyActive != 0) {
         if (!this.clickTimer.hasStarted()) {
            this.clickTimer.start();
         }

         this.clickTimer.repeating = true;
         // A fixed-colour strip is drawn first, then a red strip over it whose alpha is 0.65 times
         // clickTimer's progress.
         this.drawRect(this.width / 2 - 100, this.height / 4 + 128, this.width / 2 + 100, this.height / 4 + 142, 1862270976);
         Color bannerColor = new Color(1.0F, 0.15F, 0.15F, 0.65F * this.clickTimer.computeProgress());
         this.drawRect(this.width / 2 - 100, this.height / 4 + 128, this.width / 2 + 100, this.height / 4 + 142, bannerColor.getRGB());
         ClientMain.getInstance().fontRenderer.drawString(ConstantStrings.stringPool[575].toUpperCase(),
               this.width / 2, this.height / 4 + 130, -1);
      }

      // Called last, after this screen's own drawing.
      super.renderButtons(x, y, partialTicks);
   }

   @Override
   public final void onButtonAdded(ButtonWidget3 button) {
      // Any button clears a pending confirm; button 10 sets it again below when a confirm is
      // required.
      this.confirmPressed = false;
      switch (button.buttonId) {
      case 0:
         this.gameClient.setCurrentScreen(new SettingsScreen(this, this.gameClient.gameSettings));
         return;
      case 1: {
         // secondaryOption decides, by the same rule as glowColor, whether quit needs a hold. If
         // it does, this press only starts the hold and renderButtons finishes it.
         boolean appliesSingleplayer = !ClientMain.getInstance().optionRegistry.secondaryOption.getStringValue().equals(LiteralStrings.strings[697])
               && this.gameClient.isSingleplayer();
         boolean appliesMultiplayer = !ClientMain.getInstance().optionRegistry.secondaryOption.getStringValue().equals(LiteralStrings.strings[698])
               && !this.gameClient.isSingleplayer();
         if (ClientMain.getInstance().optionRegistry.outlineEnabled.isEnabled() && (appliesSingleplayer || appliesMultiplayer)) {
            this.quitHeld = true;
            this.holdPressTime = System.currentTimeMillis();
            break;
         }

         this.handleQuitButton(button);
         return;
      }
      case 4:
         this.gameClient.setCurrentScreen((ScreenOverlay) null);
         this.gameClient.setInGameFocus();
         return;
      case 5:
         this.gameClient.setCurrentScreen(new MapScreen(this, this.gameClient.player.statsHandler));
         return;
      case 6:
         this.gameClient.setCurrentScreen(new MenuScreen5(this, this.gameClient.player.statsHandler));
         return;
      case 7:
         this.gameClient.setCurrentScreen(new SettingsScreen2(this));
         return;
      case 10:
         // Button 10 either starts the hold-to-confirm or, when it is not required, opens
         // ItemListScreen at once.
         if (ClientMain.getInstance().optionRegistry.fallbackHandler.isEnabled()
               && ClientMain.getInstance().optionRegistry.trailEnabled.isEnabled()) {
            this.confirmPressed = true;
            this.confirmPressTime = System.currentTimeMillis();
            return;
         }

         this.gameClient.setCurrentScreen(new ItemListScreen());
         break;
      case 16:
         this.gameClient.setCurrentScreen(new ChatScreen(this));
         return;
      default:
         return;
      }
   }
}
