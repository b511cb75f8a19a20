/*
 * Unchecked exception built from an UnsupportedEncodingException, using the superclass's default
 * constructor.
 */
package unnamed;

import java.io.UnsupportedEncodingException;

public final class EncodingRuntimeException extends RuntimeException {
   public EncodingRuntimeException(UnsupportedEncodingException cause) {
   }
}
