/*
 * Defines a final subclass whose constructor passes two table strings to its base and copies a
 * runtime configuration value, and constructs one instance when the class initializes.
 */
package unnamed;

public final class DefaultRegistry extends NamedEntryBase {
   private String unlocalizedName;
   private static DefaultRegistry instance;
   private InertBehavior block;
   private ThrowableEntity statistic;
   private ChatCommand2 itemType;

   public DefaultRegistry() {
      super(StringTable8.strings[328], StringTable8.strings[329]);
      this.unlocalizedName = RuntimeConfig.systemProperty;
   }

   static {
      new DefaultRegistry();
   }
}
