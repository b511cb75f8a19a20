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

	public LootTable3(Material3 arg0, int arg1) 
	{
		super(arg0);
		this.level = arg1;
	}

	@Override
	public final Item getItemDrop(int arg0, Random arg1, int arg2) 
	{
		SupportedBlock supportedBlock;
		SupportedBlock b;
		int id = Block.getIdFromBlock((supportedBlock = (b = Blocks.supportedBlock) == null ? null : b));
		// The dropped item id is the registry id of Blocks.supportedBlock offset by level.
		return Item.getItemById(id + level);
	}	
	
	@Override
	public final Item rollAt(TileSampler arg0, int arg1, int arg2, int arg3) 
	{
		SupportedBlock b = Blocks.supportedBlock;
		return Item.getItemById(Block.getIdFromBlock(b) + level);
	}	
	
	@Override
	public final void load(IconRegister arg0) 
	{
		// One icon per slot name, so level must stay below slotNames.length when getIcon uses it.
		this.slotIcons = new ShaderParams[slotNames.length];
		int count = 0;
		for (; count < this.slotIcons.length; count++)
		{
			this.slotIcons[count] = arg0.getIcon(this.getUnlocalizedName() + LiteralStrings.strings[85] + slotNames[count]);
		}
		// load must run before getIcon, or every returned icon is null.
		this.defaultIcon = arg0.getIcon(this.getUnlocalizedName() + StringTable10.strings[549]);
		this.specialIcon = arg0.getIcon(this.getUnlocalizedName() + StringTable10.strings[550]);
	}

	@Override
	public final ShaderParams getIcon(int arg0, int arg1) 
	{
		// Checks run in order, so arg1 of 10 with arg0 above 1 wins over later cases. For arg1 of
		// 5, arg0 of 1 gives the slot icon while arg0 of 2 gives the default.
		if (arg1 == 10 && arg0 > 1)
		{
			return this.specialIcon;
		}		
		if (arg1 > 0 && arg1 <= 9 && arg0 == 1)
		{
			return this.slotIcons[this.level];
		}
		if (arg1 > 0 && arg1 <= 3 && arg0 == 2)
		{
			return this.slotIcons[this.level];
		}
		if (arg1 >= 7 && arg1 <= 9 && arg0 == 3)
		{
			return this.slotIcons[this.level];
		}
		if ((arg1 == 1 || arg1 == 4 || arg1 == 7) && arg0 == 4)
		{
			return this.slotIcons[this.level];
		}
		if (arg1 == 3 || arg1 == 6 || arg1 == 9)
		{
			if (arg0 == 5)
			{
				return this.slotIcons[this.level];
			}
		}
		// Values 14 and 15 match whatever arg0 is.
		if (arg1 == 14)
		{
			return this.slotIcons[this.level];
		}
		if (arg1 == 15)
		{
			return this.specialIcon;
		}
		return this.defaultIcon;
	}

	@Override
	public final int quantityDropped(Random arg0) 
	{
		int result;
		// nextInt(10) - 7 spans -7 to 2; clamping makes 0 in eight of ten rolls and 1 or 2 one
		// each.
		if ((result = arg0.nextInt(10) - 7) < 0)
		{
			result = 0;
		}		
		return result;
	}
}
