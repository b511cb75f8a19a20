package unnamed;

import java.util.List;
import java.util.Random;

/**
 * The mineshaft piece that VillageStructures builds on a roll of 70 to 79. Missing content: its
 * box and block layout are not in the code, so this is a blank placeholder whose findBox finds no
 * room (null, as for a piece that does not fit) and which places no blocks.
 */
public class FarmStructure extends PieceRegistry {

    public FarmStructure() {
    }

    public FarmStructure(int depth, Random random, BoundingBox box, int facing) {
        super(depth);
        this.height = facing;
        this.boundingBox = box;
    }

    public static BoundingBox findBox(List pieces, int x, int y, int z, int facing) {
        return null;
    }
}
