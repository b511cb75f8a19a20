/*
 * Presents a Block as an Item: names, icons, sub-items, priority and vehicle type are all read
 * from the wrapped block. The ten-argument canPlaceAt picks a target position, checks the stack,
 * chunk and height limits, then sets the block and runs its callbacks. It also plays the block's
 * step sound and takes one item from the stack. canPlaceBlock works out the same target but only
 * asks the world whether the block may go there, changing nothing. An icon stored by registerIcons
 * takes precedence over the block's own icon in getSlot.
 */
package unnamed;

import java.util.List;

public class NavigatorWrapper extends Item {
	
	public NavigatorWrapper(Block world) {
		this.world = world;
		this.TaskWorker = world;
	}
	
	public Block world;
	// the block again, under the name that the block item forms read it by
	public Block TaskWorker;
	private DisabledFlagsLayer cachedPath;
	private ScrollableSlotList2 tileState;

	private ItemHolder2 hitResult;
	private ShaderParams resultSlot;
	

	@Override
	public ShaderParams getIcon(int meta) {
		return getSlot(meta);
	}

	// the icon for a damage value, under the name that the block items override
	public ShaderParams getSlot(int meta) {
		// resultSlot is set only by registerIcons, and only when the block has a tile entity name;
		// otherwise the block's icon at (1, 0) is used.
		if(resultSlot != null)
			return resultSlot;
		else
			return world.getIconAt(1, 0);
	}
	
	@Override
	public final int getPriority() {
		if(world.getTileEntityName() != null) {
			return 1;
		} else {
			return 0;
		}
	}
	
	public final NavigatorWrapper setBlockUnlocalizedName(String string) {
		super.setUnlocalizedName(string);
		return this;
	}
	
	@Override
	public final String getDisplayName() {
		// Both name getters report the block's name, not the value passed to setUnlocalizedName.
		return world.getUnlocalizedName();
	}

	@Override
	public final String getUnlocalizedName() {
		return getDisplayName();
	}
	
	@Override
	public final Item setUnlocalizedName(String name) {
		super.setUnlocalizedName(name);
		return this;
	}
	
	@Override
	public final void getSubItems(Item inventory, GameObjectType objectType, List shown) {
		// The block's collectBoxes fills the shown list, so the sub-items come entirely from the
		// block.
		world.collectBoxes(inventory, shown);
	}

	@Override
	public boolean canPlaceAt(ItemStack stack, Entity player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
		Block idmaybe;
		Block w;

		// The mask keeps the low three bits, so the test holds only when they are zero; an index
		// of 8 gives 8 & 7 = 0. The block then goes into the clicked position itself and side is
		// forced to 1.
		if((idmaybe = world.sampleTile(x, y, z)) == ResourceTable.BLOCK_A && (world.getColorIndex(x, y, z) & 0x7) <= 0) {
			side = 1;

		} else if (idmaybe != ResourceTable.BLOCK_B && idmaybe != ResourceTable.BLOCK_C && idmaybe != ResourceTable.BLOCK_D) {

			// move to the neighbouring position on the clicked side
			switch(side) {
			// Side codes are 0 -y, 1 +y, 2 -z, 3 +z, 4 -x, 5 +x, and any other value keeps the
			// position; clicking side 1 of (3, 64, 5) targets (3, 65, 5).
			case 0:
				y--;
				break;
			case 1:
				y++;
				break;
			case 2:
				z--;
				break;
			case 3:
				z++;
				break;
			case 4:
				x--;
				break;
			case 5:
				x++;
				break;
			default:
				break;
			}

		}

		// A stack of size 0 places nothing; each successful set lowers the size by one.
		if (stack.stackSize == 0)
			return false;

		if (!player.isChunkLoaded(stack))
			return false;

		// At the top height of 255, a block whose material blocks movement is refused.
		if (y == 255 && (w = this.world).material.blocksMovement())
			return false;

		else if (world.canPlaceBlock(this.world, x, y, z, false, side, player, stack)) {
			// The item damage becomes metadata, which the block may then adjust from the side and
			// hitY.
			int itemMeta = getItemMetadata(stack.damage);
			int finalMeta = this.world.getPlacedMetadata(world, x, y, z, side, hitY, itemMeta);
			if (world.setBlockStateFlags(x, y, z, (w = this.world), finalMeta, 3)) {
				// The callbacks run only if the tile now at the position is this block.
				if (world.sampleTile(x, y, z) == this.world) {
					this.world.onBlockPlaced(world, x, y, z, player, stack);
					this.world.onBlockDestroyedBy(world, x, y, z, finalMeta);
				}

				// Volume and pitch come from the step sound; a y of 1.0 gives (1 + 1) / 2 = 1.0.
				world.playSoundAt((float)x + 0.5F, (float)y + 0.5F, (float)z + 0.5F, this.world.stepSound.getSoundName(), (this.world.stepSound.y + 1.0F) / 2.0F, this.world.stepSound.x * 0.8F);
				stack.stackSize--;
			}

			// True is returned whenever the world allowed placement, even if setting the block
			// failed and no item was used.
			return true;
		} else
			return false;
	}

	// canPlaceBlock, under the name and player type that the merging items override
	public boolean canPlaceAt(World world, int x, int y, int z, int side, AbstractLivingEntity player, ItemStack itemStack) {
		return canPlaceBlock(world, x, y, z, side, player, itemStack);
	}

	/**
	 * Unlike the placing method, the BLOCK_A case here ignores the colour index, and a null player
	 * is passed to the world check.
	 */
	public boolean canPlaceBlock(World world, int x, int y, int z, int side, Entity debshitman, ItemStack itemStack) {
		Block clicked;
		if ((clicked = world.sampleTile(x, y, z)) == ResourceTable.BLOCK_A)
			side = 1;
		else if (clicked != ResourceTable.BLOCK_B && clicked != ResourceTable.BLOCK_C && clicked != ResourceTable.BLOCK_D) {
			switch (side) {
			case 0:
				y--;
				break;
			case 1:
				y++;
				break;
			case 2:
				z--;
				break;
			case 3:
				z++;
				break;
			case 4:
				x--;
				break;
			case 5:
				// Case 5 runs on into default, which only breaks.
				x++;
			default:
				break;
			}
		}
		return world.canPlaceBlock(this.world, x, y, z, false, side, null, itemStack);
	}

	@Override
	public String getItemName(ItemStack stack) {
		return world.getUnlocalizedName();
	}


	@Override
	public final GameObjectType getVehicle() {
		return world.blockPathway;
	}

	@Override
	public final void registerIcons(IconRegister register) {
		String icon;
		if ((icon = world.getTileEntityName()) != null)
			this.resultSlot = register.registerIcon(icon);
	}



}
