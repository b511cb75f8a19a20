package unnamed;

/**
 * A text option that cycles through its string values; the browser's sort button steps it on.
 */
public class CycleSetting extends ConfigOption {

   @Override
   public String[] getValues() {
      return this.getStringValues();
   }

   @Override
   public String getValue() {
      return this.getStringValue();
   }
}
