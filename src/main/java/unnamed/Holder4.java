/*
 * Holds one private server address, with no methods or accessors.
 */
package unnamed;

public final class Holder4 {
   private ServerAddress value;
}
