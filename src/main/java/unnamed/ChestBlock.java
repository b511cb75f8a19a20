/*
 * A block that owns a slot inventory tile entity and, when neighborChanged sees power rise,
 * schedules a tick that takes one random filled slot and runs its stack through a transformer
 * looked up per item in the static registry. Metadata holds a facing in its low three bits and a
 * triggered flag in bit 8, which neighborChanged sets and clears. Facing comes from the placer in
 * onPlaced and from solid neighbours in drawDefaultBox, and getMaterialForMeta reads it back to
 * pick face textures. Breaking the block scatters the first nine slots as split item entities.
 */
package unnamed;

import java.util.Random;

public class ChestBlock extends AbstractBlockFeature
{
	private Random random;
	public ChestBlock()
	{
		super(Material3.defaultMaterial);
		this.random = new Random();
		this.blockPathway = GameObjectType.defaultVariant;
	}

	@Override
	public TileEntityBase createTreeType(final int i)
	{
		return new SlotInventory();
	}

	private Particle2 particle;
	@Override
	public final void drawDefaultBox(World iblockaccess, int i, int j, int k)
	{
		super.drawDefaultBox(iblockaccess, i, j, k);
		if(!iblockaccess.disableSpawns)
		{
			Block x = iblockaccess.sampleTile(i, j, k - 1);
			Block y = iblockaccess.sampleTile(i, j, k + 1);
			Block z = iblockaccess.sampleTile(i - 1, j, k);
			Block w = iblockaccess.sampleTile(i + 1, j, k);
			// turn away from a full neighbour towards the open side
			int facing = 3;
			if(x.fullCube && !y.fullCube)
				facing = 3;
			if(y.fullCube && !x.fullCube)
				facing = 2;
			if(z.fullCube && !w.fullCube)
				facing = 5;
			if(w.fullCube && !z.fullCube)
				facing = 4;
			iblockaccess.setBlock(i, j, k, facing, 2);
		}
	}

	@Override
	public final boolean hasComparatorInputOverride()
	{
		return true;
	}

	@Override
	public final int getComparatorInputOverride(World world, int x, int y, int z)
	{
		// The tile entity is cast to StateSource, so the comparator level is whatever
		// calculateComparatorLevel derives from the inventory contents.
		return SlotContainer.calculateComparatorLevel((StateSource)world.getTileSlice(x, y, z));
	}

	private ExploderMob chestIcon;
	private IntTag levelTag;
	
	/**
	 * Ejects an item from a chest block.
	 * @param world the world the chest is in
	 * @param x the chest's x position
	 * @param y the chest's y position
	 * @param z the chest's z position
	 */
	public void ejectItemFromChest(World world, int x, int y, int z)
	{
		BlockCoordinates pos;
		SlotInventory chest = (SlotInventory)(pos = new BlockCoordinates(world, x, y, z)).getTileEntity();
		if(chest == null)
			return;
		int slot = chest.pickRandomFilledSlot();
		// A negative slot means no filled slot was found, so the world is notified and nothing is
		// removed.
		if(slot < 0)
		{
			world.notifyBlockUpdate(1001, x, y, z, 0);
			return;
		}
		ItemStack itemstack = chest.slots[slot];
		Transformer2 tile = getTileEntityByItem(itemstack);
		// The DEFAULT transformer means this item has no handling, and the slot is left exactly as
		// it was.
		if(tile == Transformer2.DEFAULT)
			return;
		itemstack = tile.transform(pos, itemstack);
		// A returned stack whose count reached 0 empties the slot.
		chest.setState(slot, itemstack.stackSize == 0 ? null : itemstack);
	}

	public static Direction getDirectionFromMeta(int i)
	{
		// Masking with 7 drops the triggered flag, so metadata 11 and 3 give the same direction.
		return Direction.fromIndex(i & 7);
	}

	@Override
	public final int tickRate(World world)
	{
		return 4;
	}

	@Override
	public final void updateTick(World world, int x, int y, int z, Random random)
	{
		if(world.disableSpawns)
			return;
		ejectItemFromChest(world, x, y, z);
	}

	@Override
	public final void onPlaced(World world, int x, int y, int z, LivingEntity player, ItemStack ItemStack)
	{
		world.setBlock(x, y, z, RedstoneWire5.getConnectionType(x, y, z, player), 2);
		if(ItemStack.hasDisplayName())
		{
			SlotInventory chest = (SlotInventory)world.getTileSlice(x, y, z);
			chest.customName = ItemStack.getDisplayName();
		}
	}

	public static Transformer registry = new FallbackValue(new SplashEffectSpawner());

	public static Point3D getSpawnPosition(BlockRenderer2 source)
	{
		// The result sits 0.7 blocks from the source position along the facing's offsets.
		Direction dir = getDirectionFromMeta(source.getX());
		return new Point3D2(source.getPosX() + 0.7D * dir.offsetX, source.getPosZ() + 0.7D * dir.offsetZ, source.getPosY() + 0.7D * dir.offsetY);
	}

	@Override
	public final void neighborChanged(World world, int x, int y, int z, Block neighbor)
	{
		// Only a change of state acts: a rising edge sets bit 8 and schedules one tick after 4, a
		// falling edge just clears the bit (meta 11 becomes 3), so held power ejects one item, not
		// a stream.
		boolean powered = world.isSolidAt(x, y, z) || world.isSolidAt(x, y + 1, z);
		int meta = world.getColorIndex(x, y, z);
		// bit 8 of the metadata marks the triggered state
		boolean isOpen = (meta & 8) != 0;
		if(powered && !isOpen)
		{
			world.scheduleTick(x, y, z, this, 4);
			world.setBlock(x, y, z, meta | 8, 4);
		}
		else
		if(!powered && isOpen)
			world.setBlock(x, y, z, meta & -9, 4);
	}

	@Override
	public final boolean hasTileEntity3()
	{
		return true;
	}

	public ShaderParams primaryMaterial;
	private StateHolder stateHolder;
	private Rect4 ownerTileEntity;
	public ShaderParams secondaryMaterial;
	public ShaderParams solidMaterial;
	public ShaderParams fallbackMaterial;
	@Override
	public final ShaderParams getMaterialForMeta(int i, int j)
	{
		// k is the facing; the face equal to it gets primary when facing is 0 or 1, else
		// secondary, and other faces get solid unless both face and facing are outside 0 and 1,
		// which gets fallback.
		int k = j & 7;
		if(i == k)
		{
			if(k == 1 || k == 0)
				return primaryMaterial;
			else
				return secondaryMaterial;
		}
		if(k == 1 || k == 0)
			return solidMaterial;
		if(i == 1 || i == 0)
			return solidMaterial;
		else
			return fallbackMaterial;
	}

	public Transformer2 getTileEntityByItem(ItemStack ItemStack2)
	{
		return (Transformer2)registry.apply(ItemStack2.item);
	}

	@Override
	public void registerIcons(IconRegister iconregister)
	{
		// The two front textures carry getTexturePrefix, so subclasses with another prefix change
		// only those icons.
		fallbackMaterial = iconregister.registerIcon(LiteralStrings.strings[358]);
		solidMaterial = iconregister.registerIcon(LiteralStrings.strings[359]);
		secondaryMaterial = iconregister.registerIcon((new StringBuilder()).append(getTexturePrefix()).append(LiteralStrings.strings[360]).toString());
		primaryMaterial = iconregister.registerIcon((new StringBuilder()).append(getTexturePrefix()).append(LiteralStrings.strings[361]).toString());
	}

	@Override
	public final void onBlockDestroyedBy(World world, int x, int y, int z, Block block, int meta)
	{
		SlotInventory inventory = (SlotInventory)world.getTileSlice(x, y, z);
		if(inventory != null)
		{
			// Only slots 0 to 8 are dropped; each slot gets one random offset in 0.1 to 0.9 inside
			// the block, shared by all its pieces.
			for(int slot = 0; slot < 9; slot++)
			{
				ItemStack itemstack = inventory.slots[slot];
				if(itemstack == null)
					continue;
				float offsetX = random.nextFloat() * 0.8F + 0.1F;
				float offsetY = random.nextFloat() * 0.8F + 0.1F;
				float offsetZ = random.nextFloat() * 0.8F + 0.1F;
				while(itemstack.stackSize > 0)
				{
					// Stacks are split into pieces of 10 to 30, the last one capped; a count of 45
					// could drop 25 and then 20.
					int count = random.nextInt(21) + 10;
					if(count > itemstack.stackSize)
						count = itemstack.stackSize;
					itemstack.stackSize -= count;
					Balloon dropped = new Balloon(world, (float)x + offsetX, (float)y + offsetY, (float)z + offsetZ, new ItemStack(itemstack.item, count, itemstack.damage));
					// Each piece receives its own copied tag compound rather than the source
					// stack's one.
					if(itemstack.hasTagCompound())
						dropped.fetchResult().tagCompound = (CompoundTag)itemstack.tagCompound.copy();
					dropped.motionX = (float)random.nextGaussian() * 0.05F;
					// The extra 0.2 gives every piece an upward kick on top of the Gaussian
					// spread.
					dropped.motionY = (float)random.nextGaussian() * 0.05F + 0.2F;
					dropped.motionZ = (float)random.nextGaussian() * 0.05F;
					world.spawnEntity(dropped);
				}

			}

			world.forEachHorizontalNeighbor(x, y, z, block);
		}
		// The parent handler runs whether or not a tile entity was found.
		super.onBlockDestroyedBy(world, x, y, z, block, meta);
	}

	@Override
	public final boolean onBlockActivated(World world, int x, int y, int z, AbstractLivingEntity player, int side, float hitX, float hitY, float hitZ)
	{
		// True is returned in every case, so the click is consumed even when no container opens.
		if(world.disableSpawns)
			return true;
		SlotInventory inventory = (SlotInventory)world.getTileSlice(x, y, z);
		if(inventory != null)
			player.openContainer(inventory);
		return true;
	}
}
