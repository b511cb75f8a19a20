/*
 * Shows the player's food saturation level as HUD text and, when the client-wide display settings
 * allow, draws saturation icons over the food bar plus a pulsing preview of what the held food
 * item would add. formatValue builds the text, and getRowIndex picks its color from five
 * saturation bands or from one default color. renderComponent draws the icon rows through
 * drawHeartRow and the applyAlpha/resetAlpha pair. A tick listener registered in the constructor
 * moves bobOffset, which the preview uses as its alpha and which is reset whenever no food preview
 * is drawn. Settings are built across createSettings, createColorSettings and initSettings, whose
 * visibility conditions tie the options to one another.
 */
package unnamed;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Collections;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import org.lwjgl.opengl.GL11;

public final class HealthBarOverlay extends AbstractSettingsScreen {
  /**
   * Preview alpha, stepped by onTick and read by renderComponent; reset to 0 when no food preview
   * is drawn, so each new preview starts from 0.
   */
  private float bobOffset = 0.0F;
  /**
   * Either 1 or -1; the sign of the next 0.125 step.
   */
  private byte bobDirection = 1;
  /**
   * Distance in pixels from the bottom of the screen to the icon row; set to 39 in the
   * constructor.
   */
  private int bottomOffset;
  private ConfigOption decimalPlacesOption;
  private ConfigOption textVisibleOption;
  private ConfigOption colorLowSetting;
  private ConfigOption colorMidSetting;
  private ConfigOption colorHighSetting;
  private ConfigOption colorZeroSetting;
  private ConfigOption colorFullSetting;
  private ConfigOption flashOption;
  private ConfigOption hardcoreOption;
  private ConfigOption plainDecimalFormat;
  private ConfigOption suppressedOption;
  private static ResourceLocation iconsTexture = new ResourceLocation(StringTable9.strings[390]);

  public HealthBarOverlay() {
    super(StringTable9.strings[362], ConstantStrings.stringPool[775], 1.5F, false, true);
    this.bottomOffset = 39;
    super.description = StringTable9.strings[363];
    this.applyCommands(new String[]{StringTable9.strings[364], StringTable9.strings[365]});
    this.setIcon(new ResourceLocation(StringTable9.strings[366]), 36, 36);
    this.setAnchor(Anchor.BOTTOM_CENTER_RIGHT);
    this.setOffset(-15.0F, -35.0F);
    super.hidden = false;
    // Each instance registers its own tick listener, so bobOffset advances once per tick event
    // whether or not anything is rendered.
    ClientMain client;
    (client = ClientMain.getInstance()).eventBus.registerListener(TickEvent.class, this::onTick);
  }

  // Moves the preview alpha up and down between its bounds
  public final void onTick(TickEvent event) {
    this.bobOffset += this.bobDirection * 0.125F;
    // Starting from 0, twelve steps reach 1.5, which snaps back to 1.0 and turns downward; going
    // down, -0.5 snaps to 0.0 and turns upward.
    if (this.bobOffset >= 1.5F) {
      this.bobOffset = 1.0F;
      this.bobDirection = -1;
    } else if (this.bobOffset <= -0.5F) {
      this.bobOffset = 0.0F;
      this.bobDirection = 1;
    }

  }

  @Override
  public final String getTitle() {
    return StringTable9.strings[362];
  }

  @Override
  public final boolean isOverlayHidden() {
    return false;
  }

  @Override
  public final String getDisplayText() {
    // Text shows when the connection reports ready, or when the text-visible option is off.
    boolean showText = GameClient.getInstance().connection.isReady() || !(Boolean)this.textVisibleOption.getValue();
    SteeringPlayer player;
    // The saturation is truncated to an int before shouldHide sees it, so 0.9 is passed as 0.
    if (shouldHide(displayMode, (int)(player = GameClient.getInstance().player).foodStats.saturationLevel, EntityRenderState.isHealthDisplayed())) {
      return null;
    } else {
      return showText ? this.formatValue() : null;
    }
  }

  @Override
  public final String getKey() {
    return LangStrings.strings[358];
  }

  @Override
  public final String getFormattedValue() {
    return this.formatValue();
  }

  @Override
  public final int getRowIndex() {
    SteeringPlayer player;
    double saturation = (player = GameClient.getInstance().player).foodStats.saturationLevel;
    // With the band option on, the bands are inclusive upper bounds: 0, 5, 10 and 15. For example,
    // 7.2 falls in the mid band and 15.5 uses the full color.
    if ((Boolean)this.suppressedOption.getValue()) {
      if (saturation <= 0.0D) {
        return this.colorZeroSetting.getColor();
      } else if (saturation <= 5.0D) {
        return this.colorLowSetting.getColor();
      } else if (saturation <= 10.0D) {
        return this.colorMidSetting.getColor();
      } else {
        return saturation <= 15.0D ? this.colorHighSetting.getColor() : this.colorFullSetting.getColor();
      }
    } else {
      return defaultColorSetting.getColor();
    }
  }

  /**
   * Draws one icon per two saturation points, right to left from x. Nothing is drawn when extra
   * plus saturation is negative.
   */
  private static void drawHeartRow(float extra, float saturation, GameClient client, int x, int y, float alpha) {
    if (extra + saturation >= 0.0F) {
      // With extra set, the row starts at the icon holding the current saturation, so only the
      // added part is drawn. For saturation 5 and extra 3: start 2, end ceil(8/2)=4, and slots 2
      // and 3 get fill 2 and 1, both full.
      int start = extra == 0.0F ? 0 : Math.max(0, (int)saturation / 2);
      // Capped at 20 points, which gives 10 icons at most.
      int end = (int)Math.ceil((double)(Math.min(20.0F, saturation + extra) / 2.0F));
      int count = end - start;
      GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
      client.textureManager.bindTexture(iconsTexture);
      applyAlpha(alpha);

      for(int slot = start; slot < start + count; ++slot) {
        // Each slot is 8 pixels left of the previous one, so icons overlap by one pixel.
        int iconX = x - (slot << 3) - 9;
        int iconY = y;
        float fill;
        // For saturation 5 with no extra, fills are 2.5, 1.5 and 0.5. The last icon is 0.5, which
        // is not above 0.5, so it takes the 9.0 texture column.
        if ((fill = (saturation + extra) / 2.0F - (float)slot) >= 1.0F) {
          ScreenDrawer.drawTexturedRect(iconX, iconY, 27.0F, 0.0F, 9, 9);
        } else if (fill > 0.5D) {
          ScreenDrawer.drawTexturedRect(iconX, iconY, 18.0F, 0.0F, 9, 9);
        } else if (fill > 0.25D) {
          ScreenDrawer.drawTexturedRect(iconX, iconY, 9.0F, 0.0F, 9, 9);
        } else if (fill > 0.0F) {
          ScreenDrawer.drawTexturedRect(iconX, iconY, 0.0F, 0.0F, 9, 9);
        }
      }

      // Rebinding the background texture leaves the texture state as later drawing in
      // renderComponent expects.
      resetAlpha(alpha);
      client.textureManager.bindTexture(ScreenDrawer.backgroundTexture);
    }
  }

  private String formatValue() {
    SteeringPlayer player;
    double saturation = (player = GameClient.getInstance().player).foodStats.saturationLevel;
    // Range 0 to 17, from initSettings.
    int decimals = (Integer)this.decimalPlacesOption.getValue();
    String digits = String.join(LiteralStrings.strings[139], Collections.nCopies(decimals, LiteralStrings.strings[830]));
    // DecimalFormat gets English symbols, so the separator does not depend on the system locale.
    // When decimals is 0 or the plain option is on, String.format is used instead, with the
    // decimals count built into its format string.
    return !(Boolean)this.plainDecimalFormat.getValue() && decimals != 0 ? (new DecimalFormat(StringTable9.strings[367] + digits, new DecimalFormatSymbols(Locale.ENGLISH))).format(saturation) : String.format(LiteralStrings.strings[872] + decimals + LiteralStrings.strings[873], saturation);
  }

  @Override
  public final void renderComponent(RenderEvent event) {
    super.renderComponent(event);
    // Reads the client-wide display settings, not this overlay's own flash and hardcore option
    // fields.
    if (!ClientMain.getInstance().settings.display.hardcoreOption.getBooleanValue()
        && !ClientMain.getInstance().settings.display.flashOption.getBooleanValue()) {
      return;
    }
    // Nothing is drawn and bobOffset is kept while riding or while the game mode is not ready.
    if (GameClient.getInstance().player.ridingEntity == null && GameClient.getInstance().connection.gameMode.isReady()) {
      GameClient client;
      SteeringPlayer player = (client = GameClient.getInstance()).player;
      ItemStack heldItem = player.inventory.getCurrentItem();
      FoodStats foodStats = player.foodStats;
      // Anchors the row 91 pixels right of the screen center; icons then extend leftward from
      // there.
      int x = event.resolution.width / 2 + 91;
      int y = event.resolution.height - this.bottomOffset;
      if (ClientMain.getInstance().settings.display.flashOption.getBooleanValue()) {
        drawHeartRow(0.0F, foodStats.saturationLevel, client, x, y, 1.0F);
      }

      if (ClientMain.getInstance().settings.display.hardcoreOption.getBooleanValue() && heldItem != null) {
        // Items that are not PoisonItem fall through to the reset below, the same as an empty
        // hand.
        boolean isFood = heldItem != null && heldItem.item instanceof PoisonItem;
        if (isFood) {
          // Preview of what the held food would add
          PoisonItem food = (PoisonItem)heldItem.item;
          // The item's getMaxStackSize and poisonSeconds results are wrapped together in a
          // ScaledValue; its value field drives the food icons and getValue the saturation extra.
          int healAmount = food.getMaxStackSize(heldItem);
          float saturationModifier = food.poisonSeconds(heldItem);
          ScaledValue bonus = new ScaledValue(healAmount, saturationModifier);
          int foodLevel = foodStats.foodLevel;
          float alpha = this.bobOffset;
          if (bonus.value != 0) {
            // For foodLevel 14 and bonus 4: start 7, end ceil(18/2)=9, so slots 7 and 8 are drawn.
            int start = foodLevel / 2;
            int end = (int)Math.ceil((double)(Math.min(20, foodLevel + bonus.value) / 2.0F));
            int count = end - start;
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
            client.textureManager.bindTexture(ScreenDrawer.backgroundTexture);
            applyAlpha(alpha);

            for(int slot = start; slot < start + count; ++slot) {
              // The odd food point that a slot's icon ends on. With a total of 17, slot 8 gives
              // 17, which equals the total and so draws a half icon at u+45.
              int halfIndex = (slot << 1) + 1;
              int iconX = x - (slot << 3) - 9;
              int iconY = y;
              int u = 16;
              // Under the HUNGER effect the icons come from a texture column 36 pixels further
              // right.
              if (client.player.hasEffect(StatusEffect.HUNGER)) {
                u += 36;
              }

              // The empty background icon goes first so the full or half icon is drawn over it.
              ScreenDrawer.drawTexturedRect(iconX, iconY, 133.0F, 27.0F, 9, 9);
              if (halfIndex < foodLevel + bonus.value) {
                ScreenDrawer.drawTexturedRect(iconX, iconY, (float)(u + 36), 27.0F, 9, 9);
              } else if (halfIndex == foodLevel + bonus.value) {
                ScreenDrawer.drawTexturedRect(iconX, iconY, (float)(u + 45), 27.0F, 9, 9);
              }
            }

            resetAlpha(alpha);
          }

          if (ClientMain.getInstance().settings.display.flashOption.getBooleanValue()) {
            // Saturation cannot exceed the resulting food level
            int maxSaturation = foodStats.foodLevel + bonus.value;
            float extra;
            // For foodLevel 14, bonus value 4, saturation 16 and getValue 3: 19 exceeds 18, so
            // extra becomes 2.
            if (foodStats.saturationLevel + bonus.getValue() > maxSaturation) {
              extra = maxSaturation - foodStats.saturationLevel;
            } else {
              extra = bonus.getValue();
            }
            drawHeartRow(extra, foodStats.saturationLevel, client, x, y, this.bobOffset);
          }

          // Returning here skips the bobOffset reset, so the pulse continues only while a food
          // preview is shown.
          return;
        }
      }

      this.bobOffset = 0.0F;
      this.bobDirection = 1;
    }
  }

  @Override
  public final void createSettings() {
    super.createSettings();
    this.textVisibleOption = (new ConfigOption(this, StringTable9.strings[368], StringTable9.strings[369]))
            .setValue(Boolean.TRUE).setCategory(SettingCategory.GENERAL);
    // Switches getRowIndex between the five saturation bands and defaultColorSetting;
    // createColorSettings ties each color's visibility to it.
    this.suppressedOption = (new ConfigOption(this, StringTable9.strings[370], StringTable9.strings[371]))
            .setValue(Boolean.FALSE).setCategory(SettingCategory.GENERAL);
    (new ConfigOption(this, LiteralStrings.strings[510])).setValue((Object) StringTable9.strings[372]).setCategory(SettingCategory.GENERAL);
    // Neither option sets a category, unlike the options above.
    this.flashOption = (new ConfigOption(this, StringTable9.strings[373], StringTable9.strings[374])).setValue(Boolean.FALSE);
    this.hardcoreOption = (new ConfigOption(this, StringTable9.strings[375], StringTable9.strings[376])).setValue(Boolean.FALSE);
  }

  @Override
  public final void createColorSettings() {
    // Each band color accepts the full int range and is shown only while the band option is on.
    this.colorFullSetting = (new ConfigOption(this, StringTable9.strings[380], StringTable9.strings[381])).setValue(-2097185).setRange(-2147483648, 2147483647).setCategory(SettingCategory.COLORS).setCondition((BooleanSupplier) this.suppressedOption::getBooleanValue);
    this.colorHighSetting = (new ConfigOption(this, StringTable9.strings[382], StringTable9.strings[383])).setValue(-4522079).setRange(-2147483648, 2147483647).setCategory(SettingCategory.COLORS).setCondition((BooleanSupplier) this.suppressedOption::getBooleanValue);
    this.colorMidSetting = (new ConfigOption(this, StringTable9.strings[384], StringTable9.strings[385])).setValue(-103).setRange(-2147483648, 2147483647).setCategory(SettingCategory.COLORS).setCondition((BooleanSupplier) this.suppressedOption::getBooleanValue);
    this.colorLowSetting = (new ConfigOption(this, StringTable9.strings[386], StringTable9.strings[387])).setValue(-48574).setRange(-2147483648, 2147483647).setCategory(SettingCategory.COLORS).setCondition((BooleanSupplier) this.suppressedOption::getBooleanValue);
    this.colorZeroSetting = (new ConfigOption(this, StringTable9.strings[388], StringTable9.strings[389])).setValue(-5627615).setRange(-2147483648, 2147483647).setCategory(SettingCategory.COLORS).setCondition((BooleanSupplier) this.suppressedOption::getBooleanValue);
    // The opposite condition, so only the default color or the band colors are visible at one
    // time.
    defaultColorSetting.setCondition(() -> !this.suppressedOption.getBooleanValue());
  }

  /**
   * Must be paired with resetAlpha using the same alpha. At alpha 1 only blending is toggled.
   */
  private static void applyAlpha(float alpha) {
    GlStates.enableBlend();
    if (alpha != 1.0F) {
      GlStates.setColorAlpha(1.0F, 1.0F, 1.0F, alpha);
      GlStates.setDefaultBlend(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
    }
  }

  /**
   * Turns blending off even if it was enabled before applyAlpha, and restores the color alpha only
   * when applyAlpha changed it.
   */
  private static void resetAlpha(float alpha) {
    GlStates.disableBlend();
    if (alpha != 1.0F) {
      GlStates.setColorAlpha(1.0F, 1.0F, 1.0F, 1.0F);
    }
  }

  @Override
  public final Transform3 getBounds() {
    return new Transform3(10.0F, 18.0F, 24.0F, 18.0F, 30.0F, 80.0F);
  }

  @Override
  public final void initSettings() {
    // The condition lambda reads decimalPlacesOption when it is called, so it sees the option
    // assigned on the next line if called after this method returns. It hides the plain toggle at
    // 0 decimals, where formatValue already uses String.format.
    this.plainDecimalFormat = (new ConfigOption(this, StringTable9.strings[377], StringTable9.strings[378])).setValue(Boolean.FALSE).setCategory(SettingCategory.GENERAL).setCondition(() -> (Integer)this.decimalPlacesOption.getValue() != 0);
    this.decimalPlacesOption = (new ConfigOption(this, StringTable4.strings[274], StringTable9.strings[379])).setValue(0).setRange(0, 17).setCategory(SettingCategory.GENERAL);
  }
}
