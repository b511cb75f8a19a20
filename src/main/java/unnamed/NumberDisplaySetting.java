/*
 * Displays the shared static value as text. With enabledOption on, it uses String.format with a
 * precision taken from decimalPlacesOption. Otherwise it uses a DecimalFormat pattern that appends
 * that many copies of a fixed string. DecimalFormat gets English symbols, so the decimal separator
 * does not follow the default locale. getModeName runs the same formatting on a constant sample so
 * the settings can be previewed.
 */
package unnamed;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Collections;
import java.util.Locale;

public final class NumberDisplaySetting extends AbstractTextEditScreen {
   private ConfigOption enabledOption;
   private ConfigOption decimalPlacesOption;
   /**
    * Static, so every instance formats the same number, and any instance's onTextChanged clears it
    * for all of them.
    */
   public static double value;

   @Override
   public final void onTextChanged() {
      value = 0.0;
   }

   public NumberDisplaySetting() {
      super(StringTable8.strings[243], StringTable8.strings[244]);
      this.title = StringTable8.strings[245];
      this.setTags(new String[]{StringTable8.strings[246]});
   }

   // Formats a fixed sample number with the current settings.
   @Override
   public final String getModeName() {
      if ((Boolean)this.enabledOption.getValue()) {
         return String.format(LiteralStrings.strings[872] + this.decimalPlacesOption.getValue() + LiteralStrings.strings[873], 2.780034105782015);
      } else {
         // With 3 decimal places, three copies are joined onto the prefix pattern; with 0, nothing
         // is appended.
         return (new DecimalFormat(StringTable11.strings[367] + String.join(LiteralStrings.strings[139], Collections.nCopies((Integer)this.decimalPlacesOption.getValue(), LiteralStrings.strings[830])), new DecimalFormatSymbols(Locale.ENGLISH))).format(2.780034105782015);
      }
   }

   @Override
   public final String getText() {
      // value is truncated to int for this check, so 2.78 is tested as 2.
      if (shouldHide(visibilityTarget, (int)value, EntityRenderState.getIntegerValue())) {
         return null;
      } else if (this.lastClickTime == 0L && (Boolean)this.copyButton.getValue()) {
         return null;
      } else {
         if ((Boolean)this.enabledOption.getValue()) {
            return String.format(LiteralStrings.strings[872] + this.decimalPlacesOption.getValue() + LiteralStrings.strings[873], value);
         } else {
            return (new DecimalFormat(StringTable11.strings[367] + String.join(LiteralStrings.strings[139], Collections.nCopies((Integer)this.decimalPlacesOption.getValue(), LiteralStrings.strings[830])), new DecimalFormatSymbols(Locale.ENGLISH))).format(value);
         }
      }
   }

   @Override
   public final LayoutParams createDefaultLayout() {
      return new LayoutParams(0, 2, 5);
   }

   @Override
   public final void initExtras() {
      // The condition reads decimalPlacesOption, which is only assigned by the next statement, so
      // it must not be evaluated before initExtras finishes.
      this.enabledOption = new ConfigOption(this, StringTable11.strings[377], StringTable11.strings[378]).setValue(true).setDefaultValue(Priorities.priority).setCondition(() -> {
         if (this.decimalPlacesOption.getIntegerValue() != 0) {
            return true;
         } else {
            return false;
         }
      });
      // Precision is limited to 0 through 16 places, starting at 1.
      this.decimalPlacesOption = (new ConfigOption(this, StringTable4.strings[274], StringTable11.strings[379])).setValue(1).setRange(0, 16).setDefaultValue(Priorities.priority);
      // Both options exist before the base setup runs.
      super.initExtras();
   }

   @Override
   public final String getLabel() {
      return LiteralStrings.strings[326];
   }
}
