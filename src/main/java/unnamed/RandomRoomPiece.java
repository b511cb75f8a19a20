/*
 * Builds a 5-by-7-by-5 room piece of a generated structure and saves one flag for it. createPiece
 * places the box and rejects it when it is not high level or overlaps an existing piece, and
 * addChildPieces hands off to populateRoom. placeBlocks then fills the walls, openings, top layer
 * and foundation, and may place one sub-room. The hasSpecialLayer flag is chosen at construction,
 * written to and read from the tag, and cleared once the sub-room is placed.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class RandomRoomPiece extends BasePiece
{
  private BytePairPacket doorSpec;
  private boolean hasSpecialLayer;
  private DefaultEntityAi floorSpec;
  private Projectile wallState;

  public RandomRoomPiece()
  {
  }

  public RandomRoomPiece(int componentType, Random random, BoundingBox boundingBox, int height)
  {
    super(componentType);
    this.height = height;
    this.boundingBox = boundingBox;
    // One chance in three, since nextInt(3) yields 0, 1 or 2 with equal odds.
    this.hasSpecialLayer = (random.nextInt(3) == 0);
  }

  @Override
  public final void addChildPieces(PieceRegistry registry, List list, Random random)
  {
    // The cast throws ClassCastException if the registry passed in is not a RandomWorld.
    RandomWorld randomworld = (RandomWorld)registry;
    
    populateRoom(randomworld, list, random, 0, 1, true);
  }

  @Override
  public final boolean placeBlocks(World world, Random random, BoundingBox boundingBox)
  {
    Block block = Blocks.wall;
    fillBox(world, boundingBox, 0, 0, 0, 4, 1, 4, block, block, false);
    Block block1 = Blocks.floor;
    fillBox(world, boundingBox, 0, 2, 0, 4, 5, 4, block1, block1, false);
    Block block2 = Blocks.wall;
    fillBox(world, boundingBox, 4, 2, 0, 4, 5, 4, block2, block2, false);
    Block block3 = Blocks.roof;
    fillBox(world, boundingBox, 4, 3, 1, 4, 4, 1, block3, block3, false);
    Block block4 = Blocks.roof;
    fillBox(world, boundingBox, 4, 3, 3, 4, 4, 3, block4, block4, false);
    Block block5 = Blocks.wall;
    fillBox(world, boundingBox, 0, 2, 0, 0, 5, 0, block5, block5, false);
    Block block6 = Blocks.wall;
    fillBox(world, boundingBox, 0, 2, 4, 3, 5, 4, block6, block6, false);
    fillBox(world, boundingBox, 1, 3, 4, 1, 4, 4, Blocks.roof, Blocks.wall, false);
    fillBox(world, boundingBox, 3, 3, 4, 3, 4, 4, Blocks.roof, Blocks.wall, false);

    if (this.hasSpecialLayer)
    {
      int y = getRandomY(2);
      // placeBlocks can run once per clipping box, and the sub-room is placed only in the call
      // whose box contains the target position. Clearing the flag first stops a later call from
      // placing it again.
      if (boundingBox.contains(getXWithOffset(3, 3), y, getZWithOffset(3, 3)))
      {
        this.hasSpecialLayer = false;
        placeSubRoom(world, boundingBox, random, 3, 2, 3, this.subRoomSpec, 2 + random.nextInt(4));
      }
    }

    Block block7 = Blocks.wall;
    fillBox(world, boundingBox, 0, 6, 0, 4, 6, 4, block7, block7, false);

    // Walks all 25 columns of the 5-by-5 footprint, with x and z each running from 0 to 4,
    // starting at local y -1.
    for (int index = 0; index <= 4; index++)
    {
      for (int i1 = 0; i1 <= 4; i1++)
      {
        fillFoundation(world, Blocks.wall, 0, index, -1, i1, boundingBox);
      }
    }

    return true;
  }

  @Override
  public final void readEntity(CompoundTag tag)
  {
    super.readEntity(tag);
    this.hasSpecialLayer = tag.getBoolean(StringTable4.strings[900]);
  }

  @Override
  public final void writeEntity(CompoundTag tag)
  {
    super.writeEntity(tag);
    tag.setBoolean(StringTable4.strings[900], this.hasSpecialLayer);
  }

  public static RandomRoomPiece createPiece(List componentList, Random random, int i, int j, int k, int l, int componentType)
  {
    BoundingBox structureboundingbox = BoundingBox.createOffset(i, j, k, -1, 0, 0, 5, 7, 5, l);
    return (StructurePiece.isHighLevel(structureboundingbox)) && (PieceRegistry.findIntersecting(componentList, structureboundingbox) == null) ? new RandomRoomPiece(componentType, random, structureboundingbox, l) : null;
  }
}
