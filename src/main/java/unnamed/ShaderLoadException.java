/*
 * Checked exception that carries neither a message nor a cause.
 */
package unnamed;

public final class ShaderLoadException extends Exception {
   public ShaderLoadException() {
      super();
   }
}
