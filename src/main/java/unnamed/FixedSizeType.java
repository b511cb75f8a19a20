/*
 * Game object type that reports variant 5 and a spawn item built from the snow block, passing its
 * constructor arguments to the superclass.
 */
package unnamed;

public final class FixedSizeType extends GameObjectType {

    
    public FixedSizeType(int unique_in, String  name_in) {
        super(unique_in, name_in);
    }
    
    @Override
    public final int getVariant()
    {
        return 5;
    }
    
    @Override
    public final Item createSpawnInfo()
    {
        return Item.fromBlock(Blocks.SNOW);
    }
}
