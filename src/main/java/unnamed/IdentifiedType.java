/*
 * A GameObjectType whose createSpawnInfo always returns GameItems.DEFAULT.
 */
package unnamed;

public final class IdentifiedType extends GameObjectType {
   public IdentifiedType(int itemId, String itemName) {
      super(itemId, itemName);
   }

   @Override
   public final Item createSpawnInfo() {
      return GameItems.DEFAULT;
   }
}
