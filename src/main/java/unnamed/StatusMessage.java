/*
 * Holds a status frame whose payload is a two-byte code followed by the encoded message text.
 * setCode and setMessage rebuild that payload through updatePayload, and setBuffer parses a
 * received payload back into code and message. readFrame then rejects codes and code/message pairs
 * it does not accept.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class StatusMessage extends BaseScreen {
  private static int CODE_TRUNCATED = 1002;
  private static int CODE_PARTIAL = 1001;
  private static int CODE_NEGATIVE_THREE = -3;
  private static int CODE_OK = 1000;
  private static int CODE_RESERVED_1014 = 1014;
  public String message;
  private static int CODE_RESERVED_1013 = 1013;
  public int code;
  private CacheStateHolder connection;
  private static int CODE_RESERVED_1003 = 1003;
  private static int CODE_NEGATIVE_TWO = -2;
  private static int CODE_RESERVED_1009 = 1009;
  private static int CODE_NEGATIVE_ONE = -1;
  private static int CODE_EMPTY = 1005;
  private static int CODE_RESET = 1015;
  private static int CODE_RESERVED_1008 = 1008;
  private static int CODE_RESERVED_1012 = 1012;
  private static int CODE_RESERVED_1010 = 1010;
  private EntryListPacket buffer2;
  private static int CODE_ERROR = 1007;
  private static int CODE_RESERVED_1006 = 1006;
  private static int CODE_RESERVED_1011 = 1011;
  
  @Override
  public final int hashCode() {
    int hash;
    return hash = (super.hashCode() * 31 + code) * 31 + (message != null ? message.hashCode() : 0);
  }
  
  /**
   * Code 1005 yields an empty buffer, whatever payload is stored.
   */
  @Override
  public final ByteBuffer getBuffer() {
    if(code == 1005)
      return ByteBuffer.allocate(0);
    return super.getBuffer();
  }
  
  @Override
  public final void setBuffer(final ByteBuffer buffer) {
    code = 1005;
    message = LiteralStrings.strings[139];
    buffer.mark();
    // An empty payload means 1000 and a single byte means 1002. Both keep the default message.
    if(buffer.remaining() == 0) {
      code = 1000;
      return;
    }
    if(buffer.remaining() == 1) {
      code = 1002;
      return;
    }
    if(buffer.remaining() >= 2) {
      // The short is written into the low half of a zeroed four-byte buffer, so the int read back
      // is unsigned: bytes FF FF give 65535, not -1.
      ByteBuffer prefix;
      (prefix = ByteBuffer.allocate(4)).position(2);
      prefix.putShort(buffer.getShort());
      prefix.position(0);
      code = prefix.getInt();
    }
    
    // Returning to the mark lets the text be read just after the two code bytes. The finally block
    // restores the position, so parsing leaves the caller's buffer where it was.
    buffer.reset();
    try {
      final int position = buffer.position();
      final ByteBuffer body = buffer;
      final StatusMessage self = this;
      try {
        body.position(body.position() + 2);
        self.message = Sensor2.readString(body);
      } catch(final IllegalArgumentException e) {
        throw new ErrorCodeException(1007);
      } finally {
        body.position(position);
      }
    } catch(final ErrorCodeException ex) {
      // Text that Sensor2 rejects turns the frame into code 1007 with no message.
      code = 1007;
      message = null;
    }
  }
  
  public StatusMessage() {
    super(ConnectionState.STATUS);
    setMessage(LiteralStrings.strings[139]);
    setCode(1000);
  }
  
  public final void setCode(final int code) {
    this.code = code;
    // Code 1015 is stored as 1005 with the default message.
    if(code == 1015) {
      this.code = 1005;
      message = LiteralStrings.strings[139];
    }
    updatePayload();
  }
  
  public final void setMessage(String s) {
    if(s == null)
      s = LiteralStrings.strings[139];
    message = s;
    updatePayload();
  }
  
  /**
   * After the int is written, starting at position 2 copies only its low two bytes, big-endian.
   * Code 1000 becomes 03 E8 followed by the message bytes.
   */
  private void updatePayload() {
    final byte[] bytes = Sensor2.toBytes(message);
    ByteBuffer codeBuf;
    (codeBuf = ByteBuffer.allocate(4)).putInt(code);
    codeBuf.position(2);
    ByteBuffer payload;
    (payload = ByteBuffer.allocate(2 + bytes.length)).put(codeBuf);
    payload.put(bytes);
    payload.rewind();
    super.setBuffer(payload);
  }
  
  @Override
  public final boolean equals(final Object o) {
    if(this == o)
      return true;
    if(o == null || getClass() != o.getClass())
      return false;
    if(!super.equals(o))
      return false;
    final StatusMessage other = (StatusMessage)o;
    if(code != other.code)
      return false;
    if(message != null)
      return message.equals(other.message);
    else if(other.message == null)
      return true;
    return false;
  }
  
  @Override
  public final void readFrame() throws ErrorCodeException {
    super.readFrame();
    // The checks run in order. 2000 fails the range check with 1002, 5000 or 999 reach the last
    // check, and 1005 with an empty message passes its own check but fails the last.
    if(code == 1007 && (message == null || message.isEmpty()))
      throw new ErrorCodeException(1007, StringConstants3.stringTable[56]);
    if(code == 1005 && 0 < message.length())
      throw new ErrorCodeException(1002, StringConstants3.stringTable[778]);
    if(code > 1015 && code < 3000)
      throw new ErrorCodeException(1002, StringConstants3.stringTable[779]);
    if(code == 1006 || code == 1015 || code == 1005 || code > 4999 || code < 1000 || code == 1004)
      throw new CodedException(StringConstants3.stringTable[780] + code);
  }
  
  @Override
  public final String toString() {
    return super.toString() + StringConstants3.stringTable[777] + code;
  }
}
