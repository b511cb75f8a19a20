/*
 * Turns one argument string into a verbosity level and a quiet flag by matching it against fixed
 * table strings; an argument that matches none keeps the defaults and logs a warning.
 */
package unnamed;

public final class ArgumentFlags {
   public int level = 1;
   public boolean quiet = false;
   private PotionColorCalculator source;

   public ArgumentFlags(String arg) {
      if(arg.equals(StringTable4.strings[151])) {
         this.level = 4;
      } else if(arg.equals(StringTable4.strings[141])) {
         this.level = 2;
      } else if(arg.equals(LangStrings.strings[513])) {
         this.quiet = true;
      } else if(arg.equals(StringTable4.strings[138])) {
         this.level = 4;
         this.quiet = true;
      } else if(arg.equals(StringTable4.strings[139])) {
         this.level = 2;
         this.quiet = true;
      } else {
         // An unknown argument leaves level at 1 and quiet false.
         DisplayConfig.logWarning(StringTable6.strings[86] + arg);
      }

   }
}
