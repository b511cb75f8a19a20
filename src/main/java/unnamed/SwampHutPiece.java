/*
 * Builds a nether-brick piece inside a 5 by 7 by 5 box. create offsets a box from the given
 * position, and it returns a piece only when the box passes isValidBounds and intersects no piece
 * in the list; otherwise it returns null. addComponentParts lays a two-layer floor, clears the
 * interior, raises four corner pillars and caps a roof at y 6. addChildPieces then builds attached
 * pieces on the front, left and right sides.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class SwampHutPiece extends BasePiece
{

    private ReflectiveFactory factory;
    private IntArrayAverager averager;
    private ClassRegistryEntry registryEntry;

    public static SwampHutPiece create(List list, Random random, int i, int j, int k, 
            int l, int i1)
    {
        BoundingBox boundingbox;
        // Both checks must pass, so callers must handle the null that comes back from an invalid
        // or overlapping box.
        if(isValidBounds((boundingbox = BoundingBox.createOffset(i, j, k, -1, 0, 0, 5, 7, 5, l))) && PieceRegistry.findIntersecting(list, boundingbox) == null){
            return new SwampHutPiece(i1, random, boundingbox, l);
        } else{
            return null;
        }
    }

    public static SwampHutPiece createPiece(List list, Random random, int i, int j, int k, int l, int i1)
    {
        return create(list, random, i, j, k, l, i1);
    }

    public SwampHutPiece(int i, Random random, BoundingBox boundingbox, int j)
    {
        super(i);
        height = j;
        this.boundingBox = boundingbox;
    }

    @Override
    public final boolean addComponentParts(World abstractworld, Random random, BoundingBox boundingbox)
    {
        Block block = Blocks.netherBrick;
        fillBox(abstractworld, boundingbox, 0, 0, 0, 4, 1, 4, block, block, false);
        Block block1 = Blocks.air;
        // Air clears y 2 to 5 first. The four corner fills below then overwrite the corner columns
        // with nether brick, so this order must stay.
        fillBox(abstractworld, boundingbox, 0, 2, 0, 4, 5, 4, block1, block1, false);
        Block block2 = Blocks.netherBrick;
        fillBox(abstractworld, boundingbox, 0, 2, 0, 0, 5, 0, block2, block2, false);
        Block block3 = Blocks.netherBrick;
        fillBox(abstractworld, boundingbox, 4, 2, 0, 4, 5, 0, block3, block3, false);
        Block block4 = Blocks.netherBrick;
        fillBox(abstractworld, boundingbox, 0, 2, 4, 0, 5, 4, block4, block4, false);
        Block block5 = Blocks.netherBrick;
        fillBox(abstractworld, boundingbox, 4, 2, 4, 4, 5, 4, block5, block5, false);
        Block block6 = Blocks.netherBrick;
        fillBox(abstractworld, boundingbox, 0, 6, 0, 4, 6, 4, block6, block6, false);
        // Covers x 0 to 4 and z 0 to 4, which is 25 positions, and calls fillColumnBelow at y -1
        // for each one.
        for(int i = 0; i <= 4; i++){
            for(int i1 = 0; i1 <= 4; i1++){
                fillColumnBelow(abstractworld, Blocks.netherBrick, 0, i, -1, i1, boundingbox);
            }
        }
        return true;
    }

    public SwampHutPiece()
    {
    }

    @Override
    public final void addChildPieces(PieceRegistry componentsI, List list, Random random){
        // The cast throws ClassCastException if the registry is not a RandomWorld; the front call
        // uses offsets 1,0 and the two side calls use 0,1.
        buildFrontSide((RandomWorld)componentsI, list, random, 1, 0, true);
        buildLeftSide((RandomWorld)componentsI, list, random, 0, 1, true);
        buildRightSide((RandomWorld)componentsI, list, random, 0, 1, true);
    }
}
