/*
 * A wood block that always drops saplings, three to seven by default or up to nine with fortune.
 * Two icons are registered from its unlocalized name, and getTrunkProvider chooses between them by
 * type.
 */
package unnamed;

import java.util.Random;

public final class TreeFeature3 extends Block{
    private FormattedException rootBlock;
    private LeafBlock leafBlock;
    private SkinLoaderTask trunkProvider;
    private ShaderParams trunkSettings;
    private ListType decorator;
    private ResourcePackScreen heightSampler;

    public TreeFeature3() {
        super(Material3.WOOD);
        this.blockPathway = GameObjectType.TREE;
    }

    @Override
    public final ShaderParams getTrunkProvider(int type, int extra) {
        // Types 0 and 1 get the icon stored in trunkSettings; any other type gets transform.
        return (type == 1 || type == 0) ? trunkSettings : transform;
    }

    @Override
    public final int quantityDropped(Random random) {
        // nextInt(5) gives 0 to 4, so the count runs from 3 to 7.
        return 3 + random.nextInt(5);
    }

    @Override
    public final int quantityDroppedWithBonus(int fortune, Random random) {
        Random rng = random; TreeFeature3 self = this;
        int bonus;
        // Fortune adds 0 to fortune, capped at 9: fortune 3 allows 3+4+3 = 10, cut to 9. A
        // negative fortune makes nextInt(fortune + 1) throw.
        if ((bonus = 3 + rng.nextInt(5) + random.nextInt(fortune + 1)) > 9) bonus = 9;
        return bonus;
    }

    @Override
    public final void registerIcons(IconRegister iconRegister) {
        // Both icons must be registered before getTrunkProvider is used, or it returns null.
        this.transform = iconRegister.registerIcon(this.getUnlocalizedName() + LangStrings.strings[58]);
        this.trunkSettings = iconRegister.registerIcon(this.getUnlocalizedName() + LangStrings.strings[59]);
    }

    @Override
    public final Item getItemDrop(int meta, Random random, int fortune) {
        return GameItems.SAPLING;
    }
}
