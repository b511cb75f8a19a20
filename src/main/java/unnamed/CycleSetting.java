package unnamed;

import java.util.List;

/**
 * A text option that cycles through its string values; the browser's sort button steps it on.
 */
public class CycleSetting extends ConfigOption {

   public CycleSetting(List<ConfigOption> options, String key, String section) {
      super(options, key, section);
   }

   @Override
   public String[] getValues() {
      return this.getStringValues();
   }

   @Override
   public String getValue() {
      return this.getStringValue();
   }
}
