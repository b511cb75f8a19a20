package unnamed;

import java.util.List;

/**
 * An on/off option whose value its readers take as a Boolean, as the file browser's switches do.
 */
public class BooleanSetting extends ConfigOption {

   public BooleanSetting() {
   }

   public BooleanSetting(List<ConfigOption> options, String key) {
      super(options, key);
   }

   @Override
   public Boolean getValue() {
      return (Boolean) super.getValue();
   }
}
