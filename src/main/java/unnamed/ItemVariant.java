/*
 * An item with two variants, 0 and 1, listed by getSubItems. Variant 1 gets its own name, and
 * index 1 gets its own icon, which registerIcons registers after the parent's icons. The
 * constructor places the item on the resourceType tab.
 */
package unnamed;

import java.util.List;

public final class ItemVariant extends Item {

	private StateHolder stateHolder;
	private ShaderParams params;
	private UnwrapFunction unwrap;
	private CachedValueCallable cachedValue;

	@Override
	public final String getItemName(ItemStack stack) {
		ItemStack stack1 = stack;
		if (stack.damage == 1) {
			return StringConstants.strings[208];
		}
		return StringConstants.strings[209];
	}

	public ItemVariant() {
		int one = 1;
		ItemVariant self = this;
		enabled = true;
		int zero = 0;
		ItemVariant self1 = this;
		count = zero;
		GameObjectType registry = GameObjectType.resourceType;
		ItemVariant self2 = this;
		setCreativeTab(registry);
	}

	@Override
	public final ShaderParams getIcon(int i) {
		// Index 1 returns the icon stored by registerIcons, so this is null until icons are
		// registered.
		if (i == 1) {
			return params;
		}
		return super.getIcon(i);
	}

	@Override
	public final void registerIcons(IconRegister register) {
		super.registerIcons(register);
		params = register.registerIcon(StringConstants.strings[210]);
	}

	@Override
	public final void getSubItems(Item item, GameObjectType registry, List list) {
		list.add(new ItemStack(item, 1, 0));
		list.add(new ItemStack(item, 1, 1));
	}
}
