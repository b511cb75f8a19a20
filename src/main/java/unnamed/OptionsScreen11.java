/*
 * Defines a configurable widget whose options are built in two passes. initPanels adds two
 * sections: three boolean options, then a visible toggle and a size slider that only applies while
 * the toggle is on. initExtras creates ten text options and copies each one into a second field,
 * so both names point at one object. getModeName reads hudSlider and relies on initExtras having
 * run, while getText shows the text cached by OverlayTextUpdater. The static option fields are
 * shared, so each instance that builds its panels replaces them for all instances.
 */
package unnamed;

public final class OptionsScreen11 extends ConfigurableWidget {
   public static boolean enabled7 = false;
   public static ConfigOption visibleOption;
   public ConfigOption titleOption;
   public ConfigOption scaleSlider;
   public static ConfigOption sizeOption;
   public ConfigOption anchorOption;
   public ConfigOption resetOption;
   public ConfigOption colorPicker;
   public ConfigOption textOption;
   public ConfigOption borderOption;
   public ConfigOption offsetSlider;
   public ConfigOption hudSlider;
   public ConfigOption opacitySlider;
   public static ConfigOption showOption;
   public static ConfigOption colorOption;
   public static ConfigOption enabledOption;
   /** The fly boost switch under the name that the status text reads. */
   public static ConfigOption glassOption;
   /** The status texts set in initExtras under the names that the status text reads. */
   public ConfigOption dustOption, wheelOption, lightOption, volumeOption, shadeOption, scrollOption, snowOption, hudFontOption, keyOption, smokeOption;

   public OptionsScreen11() {
      // The super call gets two language strings, a scale of 1.0 and two false flags; the widget
      // then starts inactive with its pending visibility cleared.
      super(LangStrings.strings[1012], LangStrings.strings[1013], 1.0F, false, false);
      this.setActive(false);
      this.pendingVisibility = false;
      String label = LangStrings.strings[1014];
      OptionsScreen11 screen = this;
      screen.label = label;
      this.setTags(new String[]{LangStrings.strings[1015]});
   }

   @Override
   public final Transform3 createDefaultBounds() {
      // A new Transform3 is built on every call, so callers may change the returned bounds without
      // affecting later defaults.
      return new Transform3(10.0F, 13.0F, 24.0F, 40.0F, 56.0F, 120.0F);
   }

   @Override
   public final void initExtras() {
      // Each extra option gets a name and an initial text value from the string tables and is
      // registered at EXTRA priority.
      this.titleOption = (new ConfigOption(this, StringConstants3.stringTable[4])).setValue(StringConstants3.stringTable[5]).setDefaultValue(Priorities.EXTRA);
      this.scaleSlider = (new ConfigOption(this, StringConstants3.stringTable[6])).setValue(StringConstants3.stringTable[7]).setDefaultValue(Priorities.EXTRA);
      this.anchorOption = (new ConfigOption(this, StringConstants3.stringTable[8])).setValue(LiteralStrings.strings[474]).setDefaultValue(Priorities.EXTRA);
      this.resetOption = (new ConfigOption(this, StringConstants3.stringTable[9])).setValue(StringConstants3.stringTable[10]).setDefaultValue(Priorities.EXTRA);
      this.colorPicker = (new ConfigOption(this, StringConstants3.stringTable[11])).setValue(StringConstants3.stringTable[12]).setDefaultValue(Priorities.EXTRA);
      this.textOption = (new ConfigOption(this, StringConstants3.stringTable[13])).setValue(StringConstants3.stringTable[14]).setDefaultValue(Priorities.EXTRA);
      this.borderOption = (new ConfigOption(this, StringConstants3.stringTable[15])).setValue(StringConstants3.stringTable[16]).setDefaultValue(Priorities.EXTRA);
      this.offsetSlider = (new ConfigOption(this, StringConstants3.stringTable[17])).setValue(StringConstants3.stringTable[18]).setDefaultValue(Priorities.EXTRA);
      this.hudSlider = (new ConfigOption(this, StringConstants3.stringTable[19])).setValue(StringConstants3.stringTable[20]).setDefaultValue(Priorities.EXTRA);
      this.opacitySlider = (new ConfigOption(this, StringConstants3.stringTable[21])).setValue(StringConstants3.stringTable[22]).setDefaultValue(Priorities.EXTRA);
      // The pairing is not by position: snowOption takes opacitySlider and smokeOption takes
      // hudSlider, so change both sets of fields together.
      this.dustOption = this.titleOption;
      this.wheelOption = this.scaleSlider;
      this.lightOption = this.anchorOption;
      this.volumeOption = this.resetOption;
      this.shadeOption = this.colorPicker;
      this.scrollOption = this.textOption;
      this.hudFontOption = this.borderOption;
      this.keyOption = this.offsetSlider;
      this.smokeOption = this.hudSlider;
      this.snowOption = this.opacitySlider;
   }

   @Override
   public final void initPanels() {
      (new ConfigOption(this, LiteralStrings.strings[510])).setValue(LangStrings.strings[1017]).setDefaultValue(Priorities.HEADER);
      // The first panel section starts with a header entry, and its three switches default to on,
      // off and off at PANEL priority.
      showOption = (new ConfigOption(this, LangStrings.strings[1018], LangStrings.strings[1019])).setValue(Boolean.TRUE).setDefaultValue(Priorities.PANEL);
      colorOption = (new ConfigOption(this, LangStrings.strings[1020], LangStrings.strings[1021])).setValue(Boolean.FALSE).setDefaultValue(Priorities.PANEL);
      enabledOption = (new ConfigOption(this, LangStrings.strings[1022], LangStrings.strings[1023])).setValue(Boolean.FALSE).setDefaultValue(Priorities.PANEL);
      (new ConfigOption(this, LiteralStrings.strings[510])).setValue(StringConstants3.stringTable[0]);
      // visibleOption defaults to on and drives the size option's condition below.
      visibleOption = (new ConfigOption(this, StringConstants3.stringTable[0], StringConstants3.stringTable[1])).setValue(Boolean.TRUE).setDefaultValue(Priorities.PANEL);
      // The size option is only shown while the visible option is on.
      sizeOption = (new ConfigOption(this, StringConstants3.stringTable[2], StringConstants3.stringTable[3])).setValue(Float.valueOf(4.0F)).setRange(Float.valueOf(1.0F), Float.valueOf(10.0F)).setDescription(LiteralStrings.strings[468]).setCondition(() -> {
         // The stored value is cast and unboxed, so it must be a non-null Boolean for the
         // condition to evaluate.
         return (Boolean)visibleOption.getValue();
      }).setDefaultValue(Priorities.PANEL);
      // glassOption is only set here, so it stays null until initPanels runs.
      glassOption = visibleOption;
   }

   @Override
   public final String getModeName() {
      // hudSlider is null until initExtras runs, so calling this earlier throws a
      // NullPointerException.
      return this.hudSlider.getValue().toString();
   }

   @Override
   public final String getLabel() {
      return LangStrings.strings[1016];
   }

   @Override
   public final String getText() {
      // An empty cached text is returned as null, so no text is shown rather than a blank one.
      return !OverlayTextUpdater.cachedText.isEmpty()?OverlayTextUpdater.cachedText:null;
   }
}
