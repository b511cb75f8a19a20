/*
 * Holds one parsed entry made of a numeric kind code, a pattern name, a text value and a source
 * that is added to error messages. Each matches method compares the kind with a literal code from
 * 2 to 6 and then checks a name against the pattern. Several also require the value to read as
 * boolean true. The parse methods convert value and rethrow any failure with the value and source
 * added.
 */
package unnamed;

public final class PatternMatcher2 {
   private static int KIND_ANY = 1;
   private static int KIND_PLAIN = 6;
   private static int KIND_OTHER = 4;
   private static int KIND_EXACT = 2;
   public String value;
   private ClientMain flags;
   public int kind;
   public String pattern;
   private static int KIND_SUFFIX = 5;
   private static int KIND_BOOLEAN = 3;
   private String source;
   private OptionsScreen10 handler;

   /**
    * True only for a kind-5 entry whose pattern equals one of the three names and whose value
    * reads true; because of short-circuiting, the value is parsed, and may throw, only after a
    * name matches.
    */
   public final boolean matchesAnyOf(String first, String second, String third, boolean flag) {
      boolean anyMatch = this.matchesSuffixPattern(first) || this.matchesSuffixPattern(second) || this.matchesSuffixPattern(third);
      if (anyMatch && this.parseBooleanValue()) {
         return true;
      } else {
         return false;
      }
   }

   public final boolean matchesExact(String name) {
      boolean exactKind = this.kind == 2;
      if (exactKind && name.equals(this.pattern)) {
         return true;
      } else {
         return false;
      }
   }

   // Only the two accepted boolean spellings are allowed; anything else is rejected.
   private boolean parseBooleanValue() {
      // Lowercasing makes the check ignore case, and Boolean.valueOf also ignores case, so a value
      // of TRUE yields true.
      String lowered = this.value.toLowerCase();
      if (!lowered.equals(LiteralStrings.strings[191]) && !lowered.equals(StringConstants3.stringTable[844])) {
         throw new RuntimeException(StringTable9.strings[531] + this.value + StringTable9.strings[529] + this.source);
      } else {
         return Boolean.valueOf(this.value);
      }
   }

   public final boolean isBooleanKind() {
      return this.kind == 3;
   }

   /**
    * Unlike the other checks, this one tests pattern.endsWith, so with suffix ".x" a pattern "a.x"
    * matches; the value is parsed only after the kind and suffix pass.
    */
   public final boolean matchesSuffix(String suffix, boolean expected) {
      if (this.isSuffixKind() && this.pattern.endsWith(suffix) && this.parseBooleanValue() == expected) {
         return true;
      } else {
         return false;
      }
   }

   /**
    * Requires a kind-6 entry and an exact, case-sensitive match of the value.
    */
   public final boolean matchesValue(String name, String expectedValue) {
      if (this.matchesPlain(name) && expectedValue.equals(this.value)) {
         return true;
      } else {
         return false;
      }
   }

   public final float parseFloatValue() {
      try {
         return Float.parseFloat(this.value);
      } catch (NumberFormatException e) {
         // The new exception carries the value and source text, but the original exception is not
         // attached as its cause.
         throw new NumberFormatException(StringTable9.strings[530] + this.value + StringTable9.strings[529] + this.source);
      }
   }

   /**
    * Only plain decimal integers within int range parse, so "3.0" or 3000000000 fails.
    */
   public final int parseIntValue() {
      try {
         return Integer.parseInt(this.value);
      } catch (NumberFormatException e) {
         throw new NumberFormatException(LangStrings.strings[618] + this.value + StringTable9.strings[529] + this.source);
      }
   }

   public final boolean matchesEither(String first, String second, boolean flag) {
      boolean anyMatch = this.matchesSuffixPattern(first) || this.matchesSuffixPattern(second);
      if (anyMatch && this.parseBooleanValue()) {
         return true;
      } else {
         return false;
      }
   }

   private boolean isPlainKind() {
      return this.kind == 6;
   }

   private boolean isSuffixKind() {
      return this.kind == 5;
   }

   public final boolean matchesPlain(String name) {
      if (this.isPlainKind() && name.equals(this.pattern)) {
         return true;
      } else {
         return false;
      }
   }

   /**
    * Despite its name, this checks kind 5 through matchesSuffixPattern and needs the value to read
    * true.
    */
   public final boolean matchesPlainFlag(String name, boolean flag) {
      if (this.matchesSuffixPattern(name) && this.parseBooleanValue()) {
         return true;
      } else {
         return false;
      }
   }

   /**
    * Tests for equality with the whole pattern, not a suffix.
    */
   private boolean matchesSuffixPattern(String name) {
      if (this.isSuffixKind() && name.equals(this.pattern)) {
         return true;
      } else {
         return false;
      }
   }

   public final boolean matchesOtherKind(String name) {
      boolean otherKind = this.kind == 4;
      if (otherKind && name.equals(this.pattern)) {
         return true;
      } else {
         return false;
      }
   }

   public final boolean matchesBooleanKind(String name) {
      if (this.isBooleanKind() && name.equals(this.pattern)) {
         return true;
      } else {
         return false;
      }
   }

   /**
    * No argument is checked, so any kind code is accepted and stored as given.
    */
   public PatternMatcher2(int kind, String pattern, String value, String source) {
      this.kind = kind;
      this.pattern = pattern;
      this.value = value;
      this.source = source;
   }
}
