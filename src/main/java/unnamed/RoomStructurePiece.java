/*
 * Defines a block with three item subtypes, metadata 0 to 2, whose placed forms use metadata 2 to
 * 4 for axis-facing variants. Textures come from registerIcons, which must run before getSlotState
 * because it fills slotStates and the face icons. Metadata 3 and 4 drop and are picked as subtype
 * 2, and the drop count is remapped per metadata.
 */
package unnamed;

import java.util.List;

public final class RoomStructurePiece extends Block
{
  private ShaderParams primaryBlockState;
  private LevelByteMessage secondaryBlockState;
 
  public static String[] FACE_NAMES = { LiteralStrings.strings[802], LiteralStrings.strings[805], StringConstants3.stringTable[690] };

  @Override
  public final int quantityDropped(World world, int x, int y, int z, int metadata, float chance, int count)
  {
    // Only a count of 2 is remapped: metadata 0-1 give 2, 2-3 give 4, 4-5 give 3, and any other
    // metadata keeps 2. For example, metadata 3 returns 4.
    if (count == 2)
    {
      switch (metadata)
      {
        case 0:
        case 1:
          count = 2;
          break;

        case 2:
        case 3:
          count = 4;
          break;

        case 4:
        case 5:
          count = 3;
          break;
      }
    }
    
    return count;
  }
  
  private ShaderParams sideBlockState;
  private ShaderParams  topBlockState;
  private ShaderParams bottomBlockState;

  // Metadata 2-4 show the side icon on the two faces along their axis; other metadata use top/bottom or the slot icon
  @Override
  public final ShaderParams getSlotState(int face, int metadata)
  {
    // Metadata 2 with face 1 returns sideBlockState, while face 2 returns slotStates[2]. Metadata
    // 0 with face 1 returns primaryBlockState, metadata 1 with face 0 or 1 returns topBlockState,
    // and a metadata outside 0-4 on a side face falls back to slotStates[0].
    return (metadata == 2) || (metadata == 3) || (metadata == 4) ? ((metadata == 2) && ((face == 1) || (face == 0)) ? sideBlockState : (metadata == 3) && ((face == 5) || (face == 4)) ? sideBlockState : (metadata == 4) && ((face == 2) || (face == 3)) ? sideBlockState : slotStates[metadata]) : (face == 1) || ((face == 0) && (metadata == 1)) ? metadata == 1 ? topBlockState : primaryBlockState : face == 0 ? bottomBlockState : slotStates[(metadata >= 0) && (metadata < slotStates.length) ? metadata : 0];
  }

  @Override
  public final int getKind()
  {
    return 39;
  }

  @Override
  public final void addSubtypes(Item item, List list)
  {
    list.add(new ItemStack(item, 1, 0));
    list.add(new ItemStack(item, 1, 1));
    list.add(new ItemStack(item, 1, 2));
  }

  private static String[] SLOT_NAMES = { StringConstants3.stringTable[691], LiteralStrings.strings[805], StringConstants3.stringTable[690], null, null  };
  
  private ShaderParams[] slotStates;

  @Override
  public final void registerIcons(IconRegister iconRegister)
  {
    slotStates = new ShaderParams[SLOT_NAMES.length];

    for (int i = 0; i < slotStates.length; i++)
    {
      // Slots without a name reuse the previous slot's icon
      if (SLOT_NAMES[i] == null)
      { 
    	// Slot 0 must have a name, or index -1 would throw; with the current names, slots 3 and 4
    	// both take slot 2's icon.
    	slotStates[i] = slotStates[(i - 1)];
      }
      else
      {
        slotStates[i] = iconRegister.registerIcon(getUnlocalizedName() + LiteralStrings.strings[85] + SLOT_NAMES[i]);
      }
    }

    primaryBlockState = 	iconRegister.registerIcon(getUnlocalizedName() +  LangStrings.strings[59]);
    topBlockState = 	  	iconRegister.registerIcon(getUnlocalizedName() +  StringConstants3.stringTable[687]);
    sideBlockState = 		iconRegister.registerIcon(getUnlocalizedName() +  StringConstants3.stringTable[688]);
    bottomBlockState = 		iconRegister.registerIcon(getUnlocalizedName() +  StringConstants3.stringTable[689]);
  }
  
  public RoomStructurePiece()
  {
    super(Material3.DEFAULT_MATERIAL);
    blockPathway = GameObjectType.DEFAULT;
  }

  @Override
  public final MapColor getMapColor(int metadata)
  {
    return MapColor.MAP_COLOR_14;
  }

  @Override
  public final ItemStack getSubtype(int metadata)
  {
    return (metadata == 3) || (metadata == 4) ? new ItemStack(Item.getItemFromBlock(this), 1, 2) : super.getSubtype(metadata);
  }

  @Override
  public final int damageDropped(int metadata)
  {
    // Folds the 3 and 4 variants into subtype 2, matching getSubtype, so only the three listed
    // subtypes drop.
    return (metadata == 3) || (metadata == 4) ? 2 : metadata;
  }
}
