/*
 * Builds a small 4 by 6 by 5 room in world coordinates and saves its two random choices with the
 * piece. createPiece sizes and checks the box, and the constructor draws hasDoor and extraLength
 * from the random source. addComponentParts first lifts the box to ground level once, then lays
 * the floor, walls, upper layer, table, entrance and step in a fixed order. writeNbt and readNbt
 * store and restore the two choices under the same keys.
 */
package unnamed;

import java.util.List;
import java.util.Random;

/**
 * A small structure piece built from fixed block fills.
 */
public class DungeonRoomPiece extends StructurePiece
{
    /**
     * Picks whether the 2 by 3 inner gateBlock layer sits at y 4 or y 5; it is drawn once per
     * piece and persisted.
     */
    private boolean hasDoor;
    private ImageCompositor compositor;
    private int extraLength;

    /**
     * Writes under the same two keys that readNbt reads, after the inherited data.
     */
    @Override
    public final void writeNbt(CompoundTag nbt)
    {
        super.writeNbt(nbt);
        nbt.setInteger(StringTable4.strings[418], extraLength);
        nbt.setBoolean(LangStrings.strings[126], hasDoor);
    }

    @Override
    public final boolean addComponentParts(World world, Random random, BoundingBox clip)
    {
        // A negative savedStage means the box has not been grounded yet, so the shift happens only
        // once even if this runs again for other clip boxes.
        if (savedStage < 0)
        {
            savedStage = getGroundLevel(world, clip);

            // No ground level found: nothing is placed, savedStage stays negative, and a later
            // call tries again.
            if (savedStage < 0)
                return true;

            // Moves the box so that minY becomes groundLevel. For example, groundLevel 64 with
            // minY 0 and maxY 5 gives an offset of 64.
            boundingBox.offset(0, savedStage - boundingBox.maxY + 6 - 1, 0);
        }
        
        // The inner volume goes first, so the walls laid later overwrite its outer edges at x 3
        // and z 4.
        fillBox(world, clip, 1, 1, 1, 3, 5, 4, PackageAccess.renderPass, PackageAccess.renderPass, false);
        // Cobblestone covers the whole 4 by 5 floor, then dirt replaces its inner 2 by 3 cells.
        fillBox(world, clip, 0, 0, 0, 3, 0, 4, PackageAccess.cobblestone, PackageAccess.cobblestone, false);
        fillBox(world, clip, 1, 0, 1, 2, 0, 3, PackageAccess.dirt, PackageAccess.dirt, false);

        if (hasDoor)
            fillBox(world, clip, 1, 4, 1, 2, 4, 3, PackageAccess.gateBlock, PackageAccess.gateBlock, false);
        else
            fillBox(world, clip, 1, 5, 1, 2, 5, 3, PackageAccess.gateBlock, PackageAccess.gateBlock, false);    
        
        // Ten single blocks ring the y 4 layer along the four edges, leaving the corners out.
        placeBlock(world, PackageAccess.gateBlock, 0, 1, 4, 0, clip);
        placeBlock(world, PackageAccess.gateBlock, 0, 2, 4, 0, clip);
        placeBlock(world, PackageAccess.gateBlock, 0, 1, 4, 4, clip);
        placeBlock(world, PackageAccess.gateBlock, 0, 2, 4, 4, clip);
        placeBlock(world, PackageAccess.gateBlock, 0, 0, 4, 1, clip);
        placeBlock(world, PackageAccess.gateBlock, 0, 0, 4, 2, clip);
        placeBlock(world, PackageAccess.gateBlock, 0, 0, 4, 3, clip);
        placeBlock(world, PackageAccess.gateBlock, 0, 3, 4, 1, clip);
        placeBlock(world, PackageAccess.gateBlock, 0, 3, 4, 2, clip);
        placeBlock(world, PackageAccess.gateBlock, 0, 3, 4, 3, clip);

        // Corner posts rise from y 1 to y 3, and sideBlock fills the wall spans between them.
        fillBox(world, clip, 0, 1, 0, 0, 3, 0, PackageAccess.gateBlock, PackageAccess.gateBlock, false);
        fillBox(world, clip, 3, 1, 0, 3, 3, 0, PackageAccess.gateBlock, PackageAccess.gateBlock, false);
        fillBox(world, clip, 0, 1, 4, 0, 3, 4, PackageAccess.gateBlock, PackageAccess.gateBlock, false);
        fillBox(world, clip, 3, 1, 4, 3, 3, 4, PackageAccess.gateBlock, PackageAccess.gateBlock, false);
        fillBox(world, clip, 0, 1, 1, 0, 3, 3, PackageAccess.sideBlock, PackageAccess.sideBlock, false);
        fillBox(world, clip, 3, 1, 1, 3, 3, 3, PackageAccess.sideBlock, PackageAccess.sideBlock, false);
        fillBox(world, clip, 1, 1, 0, 2, 3, 0, PackageAccess.sideBlock, PackageAccess.sideBlock, false);
        fillBox(world, clip, 1, 1, 4, 2, 3, 4, PackageAccess.sideBlock, PackageAccess.sideBlock, false);

        placeBlock(world, PackageAccess.windowBlock, 0, 0, 2, 2, clip);
        placeBlock(world, PackageAccess.windowBlock, 0, 3, 2, 2, clip);

        // extraLength is 0 to 2, and only 1 or 2 add the table, a fence post under a pressure
        // plate, at x = extraLength.
        if (extraLength > 0)
        {
            placeBlock(world, PackageAccess.fence, 0, extraLength, 1, 3, clip);
            placeBlock(world, PackageAccess.tableBlock, 0, extraLength, 2, 3, clip);
        }

        // Runs after cell (1,1,0) is set, so the oriented value from facingBlock in direction 1 is
        // applied to that cell.
        placeBlock(world, PackageAccess.renderPass, 0, 1, 1, 0, clip);
        placeBlock(world, PackageAccess.renderPass, 0, 1, 2, 0, clip);
        placeBlockMeta(world, clip, 1, 1, 0, getOrientedMeta(PackageAccess.facingBlock, 1));

        // The step goes one outside the box at z -1, and only where that cell is air and the
        // cell below it is not.
        Block block = getBlockAt(world, 1, 0, -1, clip);

        if ((block.material == Material3.air) && ((getBlockAt(world, 1, -1, -1, clip)).material != Material3.air))
            placeBlock(world, PackageAccess.stoneStairs, getOrientedMeta(PackageAccess.stoneStairs, 3), 1, 0, -1, clip);
        
        // For each cell of the 4 by 5 footprint, the layer at y 6, just above the box, is cleared
        // and cobblestone is placed at y -1, below the floor.
        for (int z = 0; z < 5; ++z)
        {
            for (int x = 0; x < 4; ++x)
            {
                clearCell(world, x, 6, z, clip);
                placeCell(world, PackageAccess.cobblestone, 0, x, -1, z, clip);
            }
        }

        placeDecoration(world, clip, 1, 1, 2, 1);
        // Returns true in every case, including when no ground level was found.
        return true;
    }

    /**
     * The orientation is kept in the inherited height field. nextBoolean is drawn before nextInt,
     * so the same seed always gives the same pair.
     */
    public DungeonRoomPiece(StartPiece parent, int componentType, Random random, BoundingBox extents, int orientation)
    {
        super(parent, componentType);
        this.height = orientation;
        boundingBox = extents;
        hasDoor = random.nextBoolean();
        extraLength = random.nextInt(3);
    }

    /**
     * Creates a piece at the given offset, or returns null if the area is not
     * suitable or intersects a piece already in the list.
     */
    public static DungeonRoomPiece createPiece(StartPiece parent, List componentList, Random random, int offsetX, int offsetY, int offsetZ, int orientation, int componentType)
    {
        // A size of 4, 6 and 5 matches the local ranges x 0 to 3, y 0 to 5 and z 0 to 4 used when
        // building.
        BoundingBox extents = BoundingBox.createOffset(offsetX, offsetY, offsetZ, 0, 0, 0, 4, 6, 5, orientation);
        return (isHighLevel(extents) && (PieceRegistry.findIntersecting(componentList, extents) == null)) ? new DungeonRoomPiece(parent, componentType, random, extents, orientation) : null;
    }

    /**
     * Leaves both choices at their defaults until readNbt sets them.
     */
    public DungeonRoomPiece()
    {
    }

    @Override
    public final void readNbt(CompoundTag nbt)
    {
        super.readNbt(nbt);
        extraLength = nbt.getInt(StringTable4.strings[418]);
        hasDoor = nbt.getBoolean(LangStrings.strings[126]);
    }
}
