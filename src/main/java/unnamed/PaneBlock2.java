/*
 * Thin pane block: a slab running 0.4375 to 0.5625 through the middle of the cell, which stretches
 * toward each neighbour that canConnectTo accepts. addCollisionBoxes contributes up to two boxes,
 * one along X and one along Z, while onNeighborChange merges the same connection rules into a
 * single bounding box. Whether the block drops anything depends on the hasDrops flag. Icons come
 * from two registered texture names.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class PaneBlock2 extends Block
{
	private String name;
	public ShaderParams icon;
	
	private String texturePath;
	private boolean dropsItem;
	
	private StructureRoomPiece3 structurePiece;

	public PaneBlock2(String blockName, String texture, Material3 material, boolean hasDrops)
	{
		super(material);
		
		this.texturePath = texture;
		this.dropsItem = hasDrops;
		this.name = blockName;
		
		PaneBlock2 self = this;
		// Every pane built here gets the shared default GameObjectType as its pathway value.
		blockPathway = GameObjectType.defaultType;	
		
	}

	@Override
	public final boolean hasTileEntity2()
	{
		return true;
	}

	@Override
	public final int getKind()
	{
		// Metal panes report 41, and panes of any other material report 18.
		return this.material == Material3.metal ? 41 : 18;
	}

	@Override
	public final boolean shouldRenderSide(TileSampler sampler, int x, int y, int z, int side)
	{
		// A face next to another cell holding this same block is never drawn, so a row of
		// identical panes shows no inner faces; all other cases go to the parent rule.
		return sampler.sampleTile(x, y, z) == this ? false : super.shouldRenderSide(sampler, x, y, z, side);
	}

	@Override
	public final void addCollisionBoxes(World world, int x, int y, int z, AABB bb, List list, Entity entity)
	{
		boolean flagConnectNorth = this.canConnectTo(world.sampleTile(x, y, z - 1));
		boolean flagConnectSouth = this.canConnectTo(world.sampleTile(x, y, z + 1));
		boolean flagConnectWest = this.canConnectTo(world.sampleTile(x - 1, y, z));
		boolean flagConnectEast = this.canConnectTo(world.sampleTile(x + 1, y, z));

		// The X bar spans the full width when both west and east connect, or when nothing connects
		// at all, so an isolated pane collides as a cross. Each arm sets its own bounds and then
		// calls super, so each arm adds one box. Example: north and east connected gives an X box
		// from 0.5 to 1 and a Z box from 0 to 0.5, an L shape.
		if(flagConnectWest && flagConnectEast || !flagConnectWest && !flagConnectEast && !flagConnectNorth && !flagConnectSouth)
		{
			this.setBlockBounds(0.0F, 0.0F, 0.4375F, 1.0F, 1.0F, 0.5625F);
			super.addCollisionBoxes(world, x, y, z, bb, list, entity);
		} else if(flagConnectWest && !flagConnectEast)
		{
			this.setBlockBounds(0.0F, 0.0F, 0.4375F, 0.5F, 1.0F, 0.5625F);
			super.addCollisionBoxes(world, x, y, z, bb, list, entity);
		} else if(!flagConnectWest && flagConnectEast)
		{
			this.setBlockBounds(0.5F, 0.0F, 0.4375F, 1.0F, 1.0F, 0.5625F);
			super.addCollisionBoxes(world, x, y, z, bb, list, entity);
		}

		// With only west or east connected, none of these arms matches, so no Z box is added.
		if(flagConnectNorth && flagConnectSouth || !flagConnectWest && !flagConnectEast && !flagConnectNorth && !flagConnectSouth)
		{
			this.setBlockBounds(0.4375F, 0.0F, 0.0F, 0.5625F, 1.0F, 1.0F);
			super.addCollisionBoxes(world, x, y, z, bb, list, entity);
		} else if(flagConnectNorth && !flagConnectSouth)
		{
			this.setBlockBounds(0.4375F, 0.0F, 0.0F, 0.5625F, 1.0F, 0.5F);
			super.addCollisionBoxes(world, x, y, z, bb, list, entity);
		} else if(!flagConnectNorth && flagConnectSouth)
		{
			this.setBlockBounds(0.4375F, 0.0F, 0.5F, 0.5625F, 1.0F, 1.0F);
			super.addCollisionBoxes(world, x, y, z, bb, list, entity);
		}
	}

	@Override
	public final boolean isFullCube()
	{
		return false;
	}

	@Override
	public final void onBlockAdded()
	{
		// Restores a full 0 to 1 cube before any connection-based shaping happens.
		setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
	}

	@Override
	public final void onNeighborChange(TileSampler sampler, int x, int y, int z)
	{
		float minX = 0.4375F;
		float maxX = 0.5625F;
		float minZ = 0.4375F;
		float maxZ = 0.5625F;
		boolean connectNorth = this.canConnectTo(sampler.sampleTile(x, y, z - 1));
		boolean connectSouth = this.canConnectTo(sampler.sampleTile(x, y, z + 1));
		boolean connectWest = this.canConnectTo(sampler.sampleTile(x - 1, y, z));
		boolean connectEast = this.canConnectTo(sampler.sampleTile(x + 1, y, z));

		// Starts from the centre post and widens it per axis. Example: east and south connected
		// gives minX 0.4375, maxX 1, minZ 0.4375, maxZ 1. That single box covers the post plus the
		// south-east quarter, unlike the two separate boxes used for collision.
		if(connectWest && connectEast || !connectWest && !connectEast && !connectNorth && !connectSouth)
		{
			minX = 0.0F;
			maxX = 1.0F;
		} else if(connectWest && !connectEast)
		{
			minX = 0.0F;
		} else if(!connectWest && connectEast)
		{
			maxX = 1.0F;
		}

		if(connectNorth && connectSouth || !connectWest && !connectEast && !connectNorth && !connectSouth)
		{
			minZ = 0.0F;
			maxZ = 1.0F;
		} else if(connectNorth && !connectSouth)
		{
			minZ = 0.0F;
		} else if(!connectNorth && connectSouth)
		{
			maxZ = 1.0F;
		}

		this.setBlockBounds(minX, 0.0F, minZ, maxX, 1.0F, maxZ);
	}

	public final boolean canConnectTo(Block block)
	{
		// Connects to full cubes, to the three glass blocks listed in ResourceTable, and to any
		// PaneBlock2, including panes of other materials.
		return block.fullCube || block == this || block == ResourceTable.glassBlock || block == ResourceTable.stainedGlass || block == ResourceTable.glassPane || block instanceof PaneBlock2;
	}

	// Only drops an item when the block was created with drops enabled
	@Override
	public final Item getItemDrop(int meta, Random random, int fortune)
	{
		return this.dropsItem ? super.getItemDrop(meta, random, fortune) : null;
	}

	@Override
	public void registerIcons(IconRegister iconRegister)
	{		
		// The block name is the main icon, and the separate texture path fills the public icon
		// field.
		this.blockIcon = iconRegister.registerIcon(name);
		this.icon = iconRegister.registerIcon(texturePath);
	}
	
	@Override
	public final ItemStack createEntity(int parameter)
	{
		// One item of this block, with the given parameter as the stack's third value.
		return new ItemStack(Item.getItemFromBlock(this), 1, parameter);
	}

	@Override
	public final boolean isFullCube7()
	{
		return false;
	}

}
