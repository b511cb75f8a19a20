/*
 * Game object type whose spawn info is always an item made from BLOCK_PLAIN.
 */
package unnamed;

public final class DefaultGameObjectType extends GameObjectType {
	@Override
	public final Item createSpawnInfo() {
		return Item.fromBlock(ResourceTable.BLOCK_PLAIN);
	}

	public DefaultGameObjectType(int id, String name) {
		super(id, name);
	}
}
