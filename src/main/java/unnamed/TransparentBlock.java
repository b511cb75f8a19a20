/*
 * Non-opaque block whose icon is registered by name. Culling hides the face between two of the
 * same block unless ignoreSameBlock is set. Glass and glass pane also show faces wherever the
 * colour index changes.
 */
package unnamed;

public class TransparentBlock extends Block
{
	private boolean ignoreSameBlock;
	private String iconName;

	@Override
	public void registerIcons(IconRegister iconRegister)
	{
		this.blockIcon = iconRegister.registerIcon(this.iconName);
	}

	public TransparentBlock(String iconName, Material3 material, boolean ignoreSameBlock)
	{
		super(material);
		this.ignoreSameBlock = ignoreSameBlock;
		this.iconName = iconName;
	}

	@Override
	public boolean isOpaqueCube()
	{
		return false;
	}

	@Override
	public boolean shouldRenderSide(TileSampler world, int x, int y, int z, int side)
	{
		Block neighbor = world.sampleTile(x, y, z);
		if(this == ResourceTable.glass || this == ResourceTable.glassPane)
		{
			// Compares the colour index at (x, y, z) with the position one step back along side; a
			// difference shows the face.
			if(world.getColorIndex(x, y, z) != world.getColorIndex(x - DirectionOffsets.xOffsets[side], y - DirectionOffsets.yOffsets[side], z - DirectionOffsets.zOffsets[side]))
			{
				return true;
			}

			if(neighbor == this)
			{
				return false;
			}
		}

		// Otherwise the parent class decides.
		return !this.ignoreSameBlock && neighbor == this ? false : (!super.shouldRenderSide(world, x, y, z, side) ? false : true);
	}
}
