/*
 * A block whose drop is the item with id equal to Blocks.supportedBlock's id plus level. Its face
 * icon is chosen from the slot, default or special icons by side and meta. load must run before
 * getIcon, because it fills every icon field that getIcon returns. quantityDropped yields zero
 * most of the time and otherwise one or two.
 */
package unnamed;

import java.util.Random;

public final class LootTable3 extends Block
{
	private ShaderParams specialIcon;
	private static String[] slotNames = new String[]
	{
		StringTable10.strings[551], StringTable10.strings[552]
	};
	private ContainerGui gui;
	private OptionsPanel optionsPanel;
	private ShaderParams defaultIcon;
	private NamedSerializable holder;
	private int level;
	private ShaderParams[] slotIcons;
	private EntryValueIterator iterator;

	public LootTable3(Material3 material, int level) 
	{
		super(material);
		// level both offsets the dropped item id and picks which slot icon getIcon returns.
		this.level = level;
	}

	@Override
	public final Item getItemDrop(int meta, Random random, int fortune) 
	{
		SupportedBlock supportedBlock;
		SupportedBlock b;
		// meta, random and fortune are ignored, and the conditional only passes
		// Blocks.supportedBlock through, so this gives the same item as rollAt.
		int id = Block.getIdFromBlock((supportedBlock = (b = Blocks.supportedBlock) == null ? null : b));
		return Item.getItemById(id + level);
	}	
	
	@Override
	public final Item rollAt(TileSampler access, int x, int y, int z) 
	{
		return Item.getItemById(Block.getIdFromBlock(Blocks.supportedBlock) + level);
	}	
	
	@Override
	public final void load(IconRegister register) 
	{
		// The array is sized by slotNames, so it has two entries, and only level values 0 and 1
		// index it in getIcon.
		this.slotIcons = new ShaderParams[slotNames.length];
		int count = 0;
		for (; count < this.slotIcons.length; count++)
		{
			// Each slot icon is registered under the block's unlocalized name joined to its slot
			// name, in slotNames order.
			this.slotIcons[count] = register.getIcon(this.getUnlocalizedName() + LiteralStrings.strings[85] + slotNames[count]);
		}
		this.defaultIcon = register.getIcon(this.getUnlocalizedName() + StringTable10.strings[549]);
		this.specialIcon = register.getIcon(this.getUnlocalizedName() + StringTable10.strings[550]);
	}

	@Override
	public final ShaderParams getIcon(int side, int meta) 
	{
		// Checks run in order, so meta of 10 with side above 1 wins over later cases. For meta of
		// 5, side of 1 gives the slot icon while side of 2 gives the default.
		if (meta == 10 && side > 1)
		{
			return this.specialIcon;
		}		
		if (meta > 0 && meta <= 9 && side == 1)
		{
			return this.slotIcons[this.level];
		}
		if (meta > 0 && meta <= 3 && side == 2)
		{
			return this.slotIcons[this.level];
		}
		if (meta >= 7 && meta <= 9 && side == 3)
		{
			return this.slotIcons[this.level];
		}
		if ((meta == 1 || meta == 4 || meta == 7) && side == 4)
		{
			return this.slotIcons[this.level];
		}
		if (meta == 3 || meta == 6 || meta == 9)
		{
			if (side == 5)
			{
				return this.slotIcons[this.level];
			}
		}
		// Values 14 and 15 match whatever side is.
		if (meta == 14)
		{
			return this.slotIcons[this.level];
		}
		if (meta == 15)
		{
			return this.specialIcon;
		}
		return this.defaultIcon;
	}

	@Override
	public final int quantityDropped(Random random) 
	{
		int result;
		// nextInt(10) gives 0 to 9, so the result runs from -7 to 2. The eight values 0 to 7 clamp
		// to 0, and 8 and 9 give 1 and 2, each with a one in ten chance.
		if ((result = random.nextInt(10) - 7) < 0)
		{
			result = 0;
		}		
		return result;
	}
}
