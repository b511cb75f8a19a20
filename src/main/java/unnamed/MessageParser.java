/*
 * Parses and writes the text header block of a handshake message held in a ByteBuffer. parse reads
 * a first line split into three parts. In CLIENT mode it checks that line as a status line and
 * builds a response. In any other mode, including the default null, it checks it as a request line
 * and builds a request. Header lines follow, each split into key and value, up to a blank line.
 * writeHeaders does the reverse: it serializes a request or response, with its headers and body,
 * into a single buffer. Frame encoding, copying and the handshake checks are left to subclasses.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.java_websocket.WebSocketImpl;

public abstract class MessageParser {
   public Cache mode = null;
   private PhysicsTask task;
   private OptionsScreen8 optionsScreen;
   private EnterKeyListener enterKeyListener;

   public abstract ByteBuffer encode(BinaryStream frame);

   public abstract MessageParser copy();

   private static TextPairListener parseMessage(ByteBuffer buffer, Cache mode) throws CodedException {
      String line;
      // With no complete first line, the exception carries the buffer's capacity plus 128.
      if ((line = readLine(buffer)) == null) {
         throw new SignalException(buffer.capacity() + 128);
      } else {
         String[] parts;
         // The limit of 3 keeps any further separators inside the third part, so only fewer than
         // three parts fail here.
         if ((parts = line.split(LiteralStrings.strings[179], 3)).length != 3) {
            throw new CodedException();
         } else {
            TextPairListener message;
            if (mode == Cache.CLIENT) {
               String statusLine = line;
               String[] statusParts = parts;
               // For a status line, the second part must equal one fixed table string exactly, and
               // the first part must match another fixed string regardless of case.
               if (!StringTable9.strings[172].equals(statusParts[1])) {
                  throw new CodedException(String.format(StringTable9.strings[173], statusParts[1], statusLine));
               }

               if (!StringTable9.strings[170].equalsIgnoreCase(statusParts[0])) {
                  throw new CodedException(String.format(StringTable9.strings[171], statusParts[0], statusLine));
               }

               TextPairListener created;
               NamedValue2 response = (NamedValue2)(created = new NamedObject2());
               Short.parseShort(statusParts[1]);
               response.setName(statusParts[2]);
               message = created;
            } else {
               String requestLine = line;
               String[] requestParts = parts;
               if (!StringTable12.strings[496].equalsIgnoreCase(requestParts[0])) {
                  throw new CodedException(String.format(StringTable9.strings[169], requestParts[0], requestLine));
               }

               // For a request line, the third part is checked against the same string the client
               // branch uses for the first part.
               if (!StringTable9.strings[170].equalsIgnoreCase(requestParts[2])) {
                  throw new CodedException(String.format(StringTable9.strings[171], requestParts[2], requestLine));
               }

               NameHolder request = new NameHolder();
               TextPairListener created = request;
               request.setName(requestParts[1]);
               message = created;
            }

            String header;
            // Reading stops at the first empty line, which ends the header block, or when no
            // complete CR LF line is left.
            for(header = readLine(buffer); header != null && header.length() > 0; header = readLine(buffer)) {
               String[] pair;
               if ((pair = header.split(LiteralStrings.strings[90], 2)).length != 2) {
                  throw new CodedException(StringTable9.strings[167]);
               }

               // A repeated key does not replace the earlier value. The new value is joined to it
               // with a table separator. Because replaceFirst takes a regex, only the first match
               // in each value is rewritten.
               if (message.hasKey(pair[0])) {
                  message.setKey(pair[0], message.getValue(pair[0]) + StringTable12.strings[374] + pair[1].replaceFirst(StringTable9.strings[168], LiteralStrings.strings[139]));
               } else {
                  message.setKey(pair[0], pair[1].replaceFirst(StringTable9.strings[168], LiteralStrings.strings[139]));
               }
            }

            // A null header means the buffer ran out before the blank line. Complete lines read so
            // far stay consumed; only the partial line is rewound.
            if (header == null) {
               throw new SignalException();
            } else {
               return message;
            }
         }
      }
   }

   @Override
   public String toString() {
      return this.getClass().getSimpleName();
   }

   public abstract TextPairListener buildResponse(NamedSetting request, NamedValue2 response) throws CodedException;

   public final ResourceSource2 parse(ByteBuffer buffer) throws CodedException {
      return parseMessage(buffer, this.mode);
   }

   public abstract MatchResult checkRequest(NamedSetting request);

   public abstract MatchResult checkResponse(NamedSetting request, NamedValue2 response);

   public abstract ParserKind getKind();

   public abstract NamedSetting buildRequest(NamedSetting request);

   public abstract List<BinaryStream> createTextFrames(String text, boolean flag);

   public abstract List<BinaryStream> createBinaryFrames(ByteBuffer data, boolean flag);

   public abstract void processFrame(WebSocketImpl socket, BinaryStream frame) throws ErrorCodeException;

   /**
    * Returns -1 when the header is empty or its trimmed text is not an integer, so callers cannot
    * tell these two cases apart.
    */
   public static int getIntHeader(ResourceSource2 data) {
      String value;
      if ((value = data.getValue(StringTable9.strings[183])).length() > 0) {
         try {
            return (new Integer(value.trim())).intValue();
         } catch (NumberFormatException e) {
            return -1;
         }
      } else {
         return -1;
      }
   }

   /**
    * Negative values are rejected with error code 1002; zero and positive values pass through
    * unchanged.
    */
   public static int checkNonNegative(int i) throws ErrorCodeException {
      if (i < 0) {
         throw new ErrorCodeException(1002, StringTable9.strings[182]);
      } else {
         return i;
      }
   }

   public final List<ByteBuffer> createBuffers(ResourceSource2 data) {
      return writeHeaders(data, true);
   }

   private static String readLine(ByteBuffer buffer) {
      ByteBuffer line;
      // Decoding from the backing array at offset 0 is correct because readLineBytes always fills
      // a freshly allocated buffer from position 0.
      return (line = readLineBytes(buffer)) == null ? null : TextCodec.toText(line.array(), 0, line.limit());
   }

   public abstract void reset();

   // Reads bytes up to a CR LF pair and returns them without the terminator;
   // if no complete line is available, rewinds the source and returns null.
   private static ByteBuffer readLineBytes(ByteBuffer buffer) {
      // Sizing the buffer to the bytes remaining means the copy can never overflow, even when no
      // terminator turns up.
      ByteBuffer line = ByteBuffer.allocate(buffer.remaining());
      // The seed 48 is not 13, so the first byte read cannot close a CR LF pair on its own.
      byte current = 48;

      while(buffer.hasRemaining()) {
         byte previous = current;
         current = buffer.get();
         line.put(current);
         if (previous == 13 && current == 10) {
            // Setting the limit to position minus 2 drops the CR and LF. For "ab\r\n", position is
            // 4 and the limit becomes 2.
            line.limit(line.position() - 2);
            line.position(0);
            return line;
         }
      }

      // Moving the position back by the number of bytes copied leaves the source where this call
      // found it.
      buffer.position(buffer.position() - line.position());
      return null;
   }

   /**
    * A request writes its name between a table prefix and suffix on the first line, and a response
    * writes a prefix and its name; any other type throws IllegalArgumentException. Each header is
    * written as key, separator and value, followed by the line terminator. One more terminator
    * closes the block, and then the body from readAll is appended.
    */
   public static List<ByteBuffer> writeHeaders(ResourceSource2 data, boolean flag) {
      StringBuilder builder = new StringBuilder(100);
      if (data instanceof NamedSetting) {
         builder.append(StringTable9.strings[178]).append(((NamedSetting)data).getName()).append(StringTable9.strings[179]);
      } else {
         if (!(data instanceof NamedValue2)) {
            throw new IllegalArgumentException(StringTable9.strings[181]);
         }

         builder.append(StringTable9.strings[180]).append(((NamedValue2)data).getName());
      }

      builder.append(StringConstants3.stringTable[359]);
      Iterator iterator = data.listEntries();

      while(iterator.hasNext()) {
         String key = (String)iterator.next();
         String value = data.getValue(key);
         builder.append(key);
         builder.append(LangStrings.strings[386]);
         builder.append(value);
         builder.append(StringConstants3.stringTable[359]);
      }

      builder.append(StringConstants3.stringTable[359]);
      byte[] headerBytes = TextCodec.toBytes(builder.toString());
      byte[] content;
      ByteBuffer result;
      (result = ByteBuffer.allocate(((content = data.readAll()) == null ? 0 : content.length) + headerBytes.length)).put(headerBytes);
      // A null body yields a buffer holding only the header bytes.
      if (content != null) {
         result.put(content);
      }

      // Flipping sets the limit to the bytes written and the position to 0, so the single returned
      // buffer is ready to read.
      result.flip();
      return Collections.singletonList(result);
   }

   public abstract List<BinaryStream> readFrames(ByteBuffer buffer) throws ErrorCodeException;
}
