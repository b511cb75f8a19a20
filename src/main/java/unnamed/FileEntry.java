/*
 * Menu entry tied to an owning entity, which it also reports as its parent. It builds a composite
 * message keyed by a table prefix plus its label, and adds the held item's snapshot only when a
 * suffixed key is encoded and the item checks pass.
 */
package unnamed;

public class FileEntry extends MenuItem {
	private WanderGoal proxy;

	public Entity location;

	private ItemList flags;

	private FillerBlockPiece metadata;

	@Override
	public Entity getParent() {
		return this.location;
	}

	public FileEntry(String owner_name, Entity parent) {
		super(owner_name);
		this.location = parent;
	}

	@Override
	public final boolean isHiddenFlag() {
		// True only for living entities that are not AbstractLivingEntity; a null location gives
		// false.
		if (this.location != null && this.location instanceof LivingEntity
				&& !(this.location instanceof AbstractLivingEntity)) return true;
		else return false;
	}

	@Override
	public TagCollection resolve(LivingEntity reader) {
		// A location that is not living yields no item, which forces the plain message.
		ItemStack item = this.location instanceof LivingEntity ? ((LivingEntity) this.location).getHeldItem() : null;
		String zombie_sign_key = StringTable7.strings[104] + this.label;
		String item_sign_key = zombie_sign_key + StringTable7.strings[105];

		if (item != null && item.isEmpty() && Resources.isEncoded(item_sign_key))
			return new CompositeMessage(item_sign_key, reader.getDisplayNameComponent(),
					this.location.getDisplayNameComponent(), item.toNbtSnapshot());
		else return new CompositeMessage(zombie_sign_key, reader.getDisplayNameComponent(),
				this.location.getDisplayNameComponent());
	}
}
