/*
 * An item whose right-click reels in the holder's fishing hook when one exists, damaging the stack
 * by what retrieve returns. Otherwise it plays a cast sound and spawns a new FishingHook. It
 * registers two icons.
 */
package unnamed;

final public class ItemEntity extends Item
{
	
	public ShaderParams motion;
	private BoundingBox boundingBox;
	
	@Override
	public final boolean canCollideWith(ItemStack stack) {
		return super.canCollideWith(stack);
	}
	
	public ItemEntity()
	{
		int damage = 64;
		ItemEntity self = this;
		this.count = damage;
		int stackSize = 1;
		ItemEntity self1 = this;
		this.defaultMaxDamage = stackSize;
		GameObjectType objectType = GameObjectType.shovel;
		ItemEntity self2 = this;
		this.itemProperties = objectType;
	}

	@Override
	public final boolean isSneaking()
	{
		return true;
	}

	@Override
	public final ItemStack onItemRightClick(ItemStack stack, World world, Entity player)
	{
		// The player must be an AbstractLivingEntity, or these casts throw.
		if (((AbstractLivingEntity) player).fishingHook != null)
		{
			stack.damage(((AbstractLivingEntity) player).fishingHook.retrieve(), player);
		}
		else
		{
			// Pitch 0.4 / (0.8 to 1.2) varies between about 0.33 and 0.5.
			world.playSound(player, LiteralStrings.strings[81], 0.5F, 0.4F / (random.nextFloat() * 0.4F + 0.8F));
			if (!world.isRemote)
			{
				// Only the non-remote side spawns the hook, so it is created once.
				world.spawnEntity(new FishingHook(world, (AbstractLivingEntity) player));
			}
		}

		player.swingItem();
		return stack;
	}

	@Override
	public final boolean getRenderType()
	{
		return true;
	}

	@Override
	public final void registerIcons(IconRegister attachment)
	{
		this.shaderParams = attachment.register(this.toString2() + StringTable4.strings[1023]);
		this.motion = attachment.register(this.toString2() + StringTable9.strings[0]);
		// chunkCache shares the motion icon.
		this.chunkCache = this.motion;
	}

	@Override
	public final int getEnchantability()
	{
		return 1;
	}
	
}
