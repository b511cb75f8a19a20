/*
 * Loads two icons per suffix, a wall variant and a pillar variant, and lists two item stacks for
 * the block.
 */
package unnamed;

import java.util.List;

public final class ModelPartLoader extends BasePiece2
{

    @Override
    public final void loadResources(IconRegister r)
    {
        // Both arrays are sized from suffixes, so each holds two icons.
        wallStates = new ShaderParams[suffixes.length];
        pillarStates = new ShaderParams[suffixes.length];
        for(int i = 0; i < wallStates.length; i++)
        {
            wallStates[i] = r.loadIcon((new StringBuilder()).append(prefix()).append(LiteralStrings.strings[85]).append(suffixes[i]).toString());
            // The pillar icon name is the wall icon name with one more pool string appended.
            pillarStates[i] = r.loadIcon((new StringBuilder()).append(prefix()).append(LiteralStrings.strings[85]).append(suffixes[i]).append(LangStrings.strings[59]).toString());
        }

    }

    @Override
    public final void registerEntries(Item blockID, List stacks)
    {
        // One stack each for metadata 0 and 1.
        stacks.add(new ItemStack(blockID, 1, 0));
        stacks.add(new ItemStack(blockID, 1, 1));
    }

    public static String suffixes[];

    static 
    {
        suffixes = (new String[] {
            LiteralStrings.strings[29], LiteralStrings.strings[30] });
    }
}
