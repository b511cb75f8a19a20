package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * The chat formatting codes: sixteen colours, five styles and the reset. Each code is written as
 * the section sign followed by its character, so appending a constant to a string formats the
 * text that follows.
 */
public enum ChatColor {
   BLACK('0', false),
   DARK_BLUE('1', false),
   DARK_GREEN('2', false),
   DARK_AQUA('3', false),
   DARK_RED('4', false),
   DARK_PURPLE('5', false),
   GOLD('6', false),
   GRAY('7', false),
   DARK_GRAY('8', false),
   BLUE('9', false),
   GREEN('a', false),
   AQUA('b', false),
   RED('c', false),
   LIGHT_PURPLE('d', false),
   YELLOW('e', false),
   WHITE('f', false),
   OBFUSCATED('k', true),
   BOLD('l', true),
   STRIKETHROUGH('m', true),
   UNDERLINED('n', true),
   ITALIC('o', true),
   RESET('r', false);

   private static final Pattern FORMATTING_CODE = Pattern.compile(StringConstants3.stringTable[735]);
   private static final Map<String, ChatColor> byName = new HashMap<String, ChatColor>();
   /**
    * The codes that callers name by their role. The code pins none of them to a colour or style,
    * so they stay unset.
    */
   public static ChatColor HIGHLIGHT, DEFAULT, PRIMARY, SECONDARY, ACCENT, STYLE, BAD_COLOR, TEXT_COLOR,
      HEADER_COLOR, GOOD_COLOR, EMPHASIS, LINE, SECTION, WHISPER, MUTED, ALERT;
   public static ChatColor prefix, suffix, timePrefix, namePrefix, errorColor, primaryColor, secondaryColor,
      titleColor, headerPrefix, labelColor, brand, colorCode, colorStart, colorEnd,
      formatCode, formatPrefix, formatSuffix, linePrefix, color, chars;
   public static ChatColor ordinalOne, ordinalTwo, ordinalThree;
   public final boolean styleOnly;
   private final String text;

   static {
      for (ChatColor color : values()) {
         byName.put(color.name().toLowerCase(), color);
      }
   }

   ChatColor(char code, boolean styleOnly) {
      this.styleOnly = styleOnly;
      this.text = "\u00a7" + code;
   }

   @Override
   public String toString() {
      return this.text;
   }

   /**
    * Removes every formatting code from the text; null stays null.
    */
   public static String stripFormatting(String text) {
      return text == null ? null : FORMATTING_CODE.matcher(text).replaceAll("");
   }

   // the plain name, under the name that the chat window calls
   public static String getColor(String text) {
      return stripFormatting(text);
   }

   /**
    * Looks a code up by its lower-case name, as the scoreboard commands take it; null if unknown.
    */
   public static ChatColor fromName(String name) {
      return name == null ? null : byName.get(name.toLowerCase());
   }

   /**
    * The names of the colours (with colors) and of the styles (with fancy), in code order.
    */
   public static Collection<String> formatted(boolean colors, boolean fancy) {
      ArrayList<String> names = new ArrayList<String>();
      for (ChatColor color : values()) {
         boolean isColor = !color.styleOnly && color != RESET;
         if ((!isColor || colors) && (!color.styleOnly || fancy)) {
            names.add(color.name().toLowerCase());
         }
      }
      return names;
   }
}
