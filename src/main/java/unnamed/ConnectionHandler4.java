package unnamed;

/**
 * A module that ModuleManager registers. The code gives it no name, options or behaviour, so its
 * name is a placeholder (its class name).
 */
public final class ConnectionHandler4 extends LayoutElement {
   public ConnectionHandler4() {
      super("ConnectionHandler4");
   }
}
