/*
 * A GameObjectType whose createSpawnInfo always returns the shared GameItems.defaultItem.
 */
package unnamed;

public final class EnumConstantEntry extends GameObjectType {

	public EnumConstantEntry(int id, String internalName) {
		super(id, internalName);
	}

	@Override
	public final Item createSpawnInfo() {
		return GameItems.defaultItem;
	}
}
