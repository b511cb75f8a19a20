/*
 * Lists four item variants with metadata 0 to 3. It registers a wall icon and a pillar icon for
 * each name in variantNames. Each icon name joins the base path, a separator string and the
 * variant name, and pillar names get an extra suffix.
 */
package unnamed;

import java.util.List;

public final class IndexedSourceProvider extends BasePiece2 {
	
	private PathProvider pathProvider;
	
	private RenderSyncManager modelLoader;
	
	public static String[] variantNames = new String[] 
			{LiteralStrings.strings[25], 
			 LiteralStrings.strings[26], 
			 LiteralStrings.strings[27], 
			 LiteralStrings.strings[28]};
	
	private ErrorCellRenderer textureSource;
	
	
	private GenContext blockSource;
	
	@Override
	public final void addEntries
	(Item i, List list) {
		// Damage values 0 to 3 match the four variantNames indices, so the two must change
		// together.
		list.add(new ItemStack(i, 1, 0));
		list.add(new ItemStack(i, 1, 1));
		list.add(new ItemStack(i, 1, 2));
		list.add(new ItemStack(i, 1, 3));
		
		
	}
	
	@Override
	public final void createPacks
	(IconRegister iconRegister) {
		
		// Both arrays get one slot per variant name, so the loop fills every slot.
		wallStates = new ShaderParams [variantNames.length]; 
		pillarStates = new ShaderParams [variantNames.length];
		
		for (int i = 0; i < wallStates.length; i++) {
			
			this.wallStates[i] = iconRegister.registerIcon
			(this.getBasePath() + LiteralStrings.strings[85] + this.variantNames[i]);
			
			this.pillarStates[i] = iconRegister.registerIcon
			(this.getBasePath() + LiteralStrings.strings[85] + this.variantNames[i] + LangStrings.strings[59]);
			
		}
		
	}

}
