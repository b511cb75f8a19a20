/*
 * Wraps text, read one character at a time, into lines no longer than a limit measured by a
 * caller-supplied length function. wrap keeps a line of committed words and the word being built,
 * and measures both together before each step; when the total would pass the limit it writes the
 * line and carries the word down, hyphenating over-long words when asked. The static wordJoiners
 * set and lengthFunction supply defaults, and fromSequence adapts a CharSequence for a
 * TextFormatter.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Function;

import org.apache.commons.io.input.CharSequenceReader;

public final class WordWrapper {

   private static String quoteChars = "\"'\u2018\u2019\u201c\u201d?./!,;:_";


   private ConnectScreen lineBuffer;

   /**
    * Characters counted as part of a word besides letters, filled once from the characters of
    * string table entry 14; wrap takes its own set as a parameter.
    */
   public static Set<Character> wordJoiners;
   static
   {
      wordJoiners = new HashSet<>();

      String chars = StringTable8.strings[14];

      for (int i = 0; i < chars.length(); i++) {
         wordJoiners.add(chars.charAt(i));
      }
   }


   private static String symbolChars = "!\"#$%&'()*+,-./:;<=>?@[\\]^_`{|}~";

   private PlayerProfile3 hyphenBuffer;

   private NoiseTexture spaceBuffer;

   private ExplosionBlockEvent outputSink;
   private TreeGenerator wrapLimit;
   private RandomStateBlock fallbackBuffer;
   private VeinFeature hyphenateFlag;
   private static Function<CharSequence, Number> lengthFunction;
   private SlotContainer4 tokenBuffer;

   private ButtonFactory segmentBuffer;

   static
   {
      // Default measure is the char count, so a limit of 10 allows 10 chars per line.
      lengthFunction = (Function<CharSequence, Number>)(sequence -> sequence.length());
   }

   public static Function<CharSequence, Number> getLengthFunction() {
      return lengthFunction;
   }

   /**
    * Puts the sequence behind a CharSequenceReader inside a BufferedReader so the formatter reads
    * it as a stream.
    */
   public static TextFormatter fromSequence(CharSequence sequence) {
      TextFormatter formatter;
      formatter = new TextFormatter(new BufferedReader(new CharSequenceReader(sequence)), true);
      return formatter;
   }

   // fromSequence, under the name that the cooldown screen wraps the item name by
   public static TextFormatter normalizeString(CharSequence sequence) {
      return fromSequence(sequence);
   }

   /**
    * Strictly greater, so text whose length equals the limit still fits.
    */
   private static boolean exceedsLength(Function<? super CharSequence, ? extends Number> lengthFunc, CharSequence sequence, double targetLength) {
      return lengthFunc.apply(sequence).doubleValue() > targetLength;
   }

   /**
    * Removes leading whitespace only when a non-whitespace char follows: "  ab" becomes "ab", but
    * "   " is left as it is.
    */
   private static void stripLeadingWhitespace(CharBuffer aSb) {
      int firstNonSpaceIndex = 0;

      while (firstNonSpaceIndex < aSb.length() && Character.isWhitespace(aSb.charAt(firstNonSpaceIndex))) {
         firstNonSpaceIndex++;
      }

      if (firstNonSpaceIndex < aSb.length() && firstNonSpaceIndex > 0) {
         aSb.delete(0, firstNonSpaceIndex);
      }
   }

   private static String normalizeString(String str) {
      CharBuffer sb = new CharBuffer(str);
      stripLeadingWhitespace(sb);
      return sb.toString();
   }

   /**
    * Resets the length to 0 after writing, so the same buffer is reused for the next line.
    */
   private static void writeLine(CharOutput writer, CharBuffer aLine) throws IOException
   {
      writer.writeChars(aLine.chars, 0, aLine.length());
      writer.flush();
      aLine.length = 0;
   }

   /**
    * Splits an over-long word: in symbol mode with more than two chars it writes all but the last
    * two plus string table entry 183 and keeps two, else all but the last char and keeps one;
    * "abcdef" gives "abcd" keeping "ef", or "abcde" keeping "f".
    */
   private static void writeHyphenatedLine(CharOutput writer, CharBuffer aLine, boolean hyphenBeforeSymbol) throws IOException
   {
      String remaining;
      if (hyphenBeforeSymbol && aLine.length() > 2 && !isBlank(remaining = aLine.substring(0, aLine.length() - 2))) {
         writer.writeString(remaining);
         writer.writeString(StringTable8.strings[183]);
         writer.flush();
         aLine.delete(0, aLine.length() - 2);
         return;
      }

      String remainingStr = aLine.substring(0, aLine.length() - 1);
      if (!isBlank(remainingStr)) {
         writer.writeString(remainingStr);
      }

      writer.flush();
      aLine.delete(0, aLine.length() - 1);
   }

   /**
    * Any IOException from close is rethrown wrapped in a RuntimeException.
    */
   public static void closeQuietly(Reader r)
   {
      try {
         r.close();
      } catch (IOException e) {
         throw new RuntimeException(e);
      }
   }

   private static boolean isBlank(CharSequence aString)
   {
      for (int i = 0; i < aString.length(); i++) {
         if (!Character.isWhitespace(aString.charAt(i))) {
            return false;
         }

      }return true;
   }

   /**
    * With the char count and limit 10 on "hello world foo", the word " world" makes line plus word
    * 11 at 'd', so "hello" is written, "world" is stripped and starts the next line with wrapFlag
    * set, and at the end "world foo" is written.
    */
   public static void wrap(Reader inputReader, Writer outputWriter, String prefix, Number maxLength, Function<? super CharSequence, ? extends Number> lengthFunc, Set<Character> wordJoiners, boolean hyphenateEvenSymbols, boolean hyphenateWords)
   {
      try {
         boolean wrapFlag = false;
         boolean writeFlag = false;

         CharOutput writer = new PrefixedWriter(outputWriter, prefix);
         CharBuffer line = new CharBuffer();
         CharBuffer word = new CharBuffer();
         // Live view of line followed by word, so each limit check measures both buffers without
         // copying.
         ConcatCharSequence wordAndLine = new ConcatCharSequence(line, word);

         double maxLengthInt = maxLength.doubleValue();

         boolean prevCharSymbolChar = false;

         int charHolder;
         while ((charHolder = inputReader.read()) != -1)
         {
            char ch = (char)charHolder;
            writeFlag = (Character.isLetter(ch)) || (wordJoiners.contains(Character.valueOf(ch)));

            if (ch == '\n') {
               line.append(word);
               // Trailing whitespace is dropped only when the finished line passes the limit;
               // shorter lines keep it.
               if (exceedsLength(lengthFunc, line, maxLengthInt)) {
                  // drop trailing whitespace
                  int trimmedLength = line.length();
                  while (trimmedLength > 0 && Character.isWhitespace(line.charAt(trimmedLength - 1))) {
                     trimmedLength--;
                  }
                  line.length = trimmedLength;
               }

               if (!isBlank(line)) {
                  writer.writeChars(line.chars, 0, line.length());
               }

               writer.flush();

               word.length = 0;
               line.length = 0;
               wrapFlag = false;
            } else if (ch != '\r') {
               if (writeFlag && !prevCharSymbolChar)
               {
                  word.append(ch);

                  // After a wrap, the first word of the new line loses the whitespace it carried
                  // from its separator.
                  if (wrapFlag && line.length() == 0) {
                     stripLeadingWhitespace(word);
                  }

                  if (exceedsLength(lengthFunc, wordAndLine, maxLengthInt)) {
                     // Earlier words are written and the word moves down; if the word alone still
                     // passes the limit it is hyphenated only when hyphenateWords is set.
                     if (line.length() > 0) {
                        writeLine(writer, line);

                        stripLeadingWhitespace(word);

                        if (!exceedsLength(lengthFunc, word, maxLengthInt))
                        {
                           wrapFlag = true;
                        }
                        else if (hyphenateWords)
                        {
                           writeHyphenatedLine(writer, word, hyphenateEvenSymbols);
                        } else {
                           wrapFlag = true;
                        }

                     }
                     else if (hyphenateWords) {
                        // Nothing on the line to move, so the word itself is split, or left to
                        // overflow with wrapFlag set.
                        writeHyphenatedLine(writer, word, hyphenateEvenSymbols);
                     } else {
                        wrapFlag = true;
                     }

                  }
               }
               else {
                  // Whitespace-only words are not committed, so runs of spaces pile up in word.
                  if ((word.length() > 0) && (!isBlank(word))) {
                     line.append(word);
                     word.length = 0;

                     if (wrapFlag) {
                        stripLeadingWhitespace(line);
                     }
                  }

                  // The separator starts the next word, so a space stays in front of the following
                  // word until a wrap strips it.
                  word.append(ch);

                  if (exceedsLength(lengthFunc, wordAndLine, maxLengthInt)) {
                     // Throws IllegalArgumentException when nothing is committed yet, e.g. limit 2
                     // and three spaces at the start of a line.
                     Preconditions.checkArgument(line.length() > 0, StringTable8.strings[12]);

                     if (!isBlank(line)) {
                        writeLine(writer, line);
                     } else {
                        line.length = 0;
                     }

                     wrapFlag = true;
                  }
               }
            }

            // a word character right after punctuation that is no word joiner starts a new word
            prevCharSymbolChar = StringTable8.strings[13].indexOf(ch) != -1;
            prevCharSymbolChar = (prevCharSymbolChar) && (!wordJoiners.contains(Character.valueOf(ch)));
         }
         // The last line and word are written with no further limit check, stripped of leading
         // whitespace if a wrap came before.
         if (line.length() > 0) {
            String remaining = line.toString() + word;
            if (wrapFlag) {
              remaining = normalizeString(remaining);
            }
            writer.writeString(remaining);
            return;
         }
         if (wrapFlag) {
           stripLeadingWhitespace(word);
         }
         if (!isBlank(word)) {
           writer.writeChars(word.chars, 0, word.length());
         }
      } catch (Throwable t) {
         // Reader failures and the precondition error leave through sneakyThrow, so checked
         // exceptions escape without a throws clause.
         throw sneakyThrow(t);
      }
   }

   // rethrows checked exceptions without declaring them
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // T is inferred as RuntimeException at the call site, so the unchecked cast lets any
      // Throwable pass; the return type only lets callers write throw.
      throw (T) thrown;
   }

}
