package unnamed;

/**
 * An on/off option whose value its readers take as a Boolean, as the file browser's switches do.
 */
public class BooleanSetting extends ConfigOption {

   @Override
   public Boolean getValue() {
      return (Boolean) super.getValue();
   }
}
