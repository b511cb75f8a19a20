/*
 * Pairs a display name with its owner value, and toString returns just the name.
 */
package unnamed;

public final class NamedItem {

   private ShaderOptionItem option;
   public String name;
   public TokenType owner;
   private ConfigHandler handler;

   public NamedItem(TokenType owner, String name) {
      this.owner = owner;
      this.name = name;
   }

   @Override
   public final String toString() {
      return this.name;
   }
}
