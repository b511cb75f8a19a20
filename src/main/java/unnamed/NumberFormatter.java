package unnamed;

public final class NumberFormatter implements Formatter {
   // the count that the detector rail reads from a tracked cart's spawn data
   public int extraProps;

   @Override
   public final String format(int value) {
      // The format is looked up on every call rather than stored here.
      return RegistryEntry3.getIntegerFormat().format(value);
   }
}
