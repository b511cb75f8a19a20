package unnamed;

import java.util.ArrayList;

public abstract class ExpressionParser2 {
   private PipeBlockEntity kind;
   private static ExpressionParser2 EMPTY = new PipeBlockEntity();

   public static ExpressionParser2 getEmpty() {
      return EMPTY;
   }

   private static boolean isInt(String s) {
      try {
         Integer.parseInt(s);
         return true;
      } catch (NumberFormatException e) {
         return false;
      }
   }

   public static ExpressionParser2 parse(String text) {
      if (text.length() > 0) {
         text = text.trim();
         if (text.length() == 0) {
            return EMPTY;
         } else {
            int pos = 0;
            if (text.length() > 0) {
               if (text.charAt(0) == '-') {
                  pos++;
               }

               while (pos < text.length() && text.charAt(pos) >= '0' && text.charAt(pos) <= '9') {
                  pos++;
               }
            }

            if (pos == text.length() && isInt(text)) {
               int value;
               if ((value = Integer.parseInt(text)) >= 0) {
                  return new BufferSlot(value);
               } else {
                  int magnitude = -value;
                  return new BlockEntityData2(magnitude);
               }
            } else {
               ArrayList tokens = new ArrayList(5);

               // each token: optional '*' or single digit, then an optional suffix character
               for (int start = 0; start < text.length() && start >= 0; start++) {
                  int next = start;
                  int count;
                  if (text.charAt(start) == '*') {
                     count = Integer.MAX_VALUE;
                     next++;
                  } else if (text.charAt(start) >= '0' && text.charAt(start) <= '9') {
                     count = text.charAt(start) - '0';
                     next++;
                  } else {
                     count = 0;
                  }

                  char suffix = '\u0000';
                  if (next < text.length() && (suffix = text.charAt(next)) == '.') {
                     suffix = '\u0000';
                  }

                  tokens.add(new CharToken(count, suffix));
                  if ((start = text.indexOf(LiteralStrings.strings[24], start)) == -1) {
                     break;
                  }
               }

               return new ItemArray(tokens);
            }
         }
      } else {
         return EMPTY;
      }
   }
}
