/*
 * Builds a small plank room as a structure piece, five blocks square with cobblestone window spots
 * and a roof. create checks the box with StructurePiece.isHighLevel and rejects it if it overlaps
 * a piece already in the list. placeBlocks lays the floor, clears the inside, builds the walls and
 * roof, and fills a row of planks under the floor. hasExtra is rolled at construction, saved and
 * read through NBT, and allows at most one sub room to be placed.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class TowerPiece extends BasePiece {
  private boolean hasExtra;
  private SnowLayerBlock2 layout;

  @Override
  public final boolean placeBlocks(World world, Random rand, BoundingBox mask){
      Block base = ResourceTable.planks;
      // Floor covers layers 0 and 1 across the full 5 by 5 area.
      this.fillBox(world, mask, 0, 0, 0, 4, 1, 4, base, base, false);
      Block air = ResourceTable.air;
      // The inside is cleared before the walls go up, so terrain already there does not stay in
      // the room.
      this.fillBox(world, mask, 0, 2, 0, 4, 5, 4, air, air, false);
      Block walls = ResourceTable.planks;
      this.fillBox(world, mask, 0, 2, 0, 0, 5, 4, walls, walls, false);
      this.fillBox(world, mask, 0, 3, 1, 0, 4, 1, ResourceTable.cobblestone, ResourceTable.cobblestone, false);
      this.fillBox(world, mask, 0, 3, 3, 0, 4, 3, ResourceTable.cobblestone, ResourceTable.cobblestone, false);
      Block r1 = ResourceTable.planks;
      this.fillBox(world, mask, 4, 2, 0, 4, 5, 0, r1, r1, false);
      Block r2 = ResourceTable.planks;
      this.fillBox(world, mask, 1, 2, 4, 4, 5, 4, r2, r2, false);
      this.fillBox(world, mask, 1, 3, 4, 1, 4, 4, ResourceTable.cobblestone, ResourceTable.planks, false);
      this.fillBox(world, mask, 3, 3, 4, 3, 4, 4, ResourceTable.cobblestone, ResourceTable.planks, false);
      if(hasExtra){
        int yPos = this.getYOffset(2);
        int xPos = this.getXOffset(1, 3);
        int zPos = this.getZOffset(1, 3);
        // The sub room is placed only when its spot lies inside the current mask; otherwise
        // hasExtra stays set and a later call with another mask can place it.
        if(mask.contains(xPos, yPos, zPos)){
          // Cleared before placing, so the sub room is placed only once; its last argument is
          // random, from 2 to 5.
          hasExtra = false;
          this.placeSubRoom(world, mask, rand, 1, 2, 3, subRoomSpec, 2 + rand.nextInt(4));
        }
      }
      this.fillBox(world, mask, 0, 6, 0, 4, 6, 4, base, base, false);
      for(int x = 0; x <= 4; x++){
        for(int z = 0; z <= 4; z++){
          // Puts planks in layer -1 under each of the 25 floor columns.
          this.placeBlock(world, ResourceTable.planks, 0, x, -1, z, mask);
        }
      }

      return true;
    }

  @Override
  public final void addComponents(PieceRegistry piecewriter, List list, Random rand){
      this.buildTower((RandomWorld)piecewriter, list, rand, 0, 1, true);
    }

  @Override
  public final void writeNbt(CompoundTag NBTTagCompound){
      super.writeNbt(NBTTagCompound);
      NBTTagCompound.setBoolean(StringTable4.strings[900], hasExtra);
    }

  public static TowerPiece createPiece(List list, Random rand, int x, int y, int z, int facing, int depth){
      return create(list, rand, x, y, z, facing, depth);
    }

  public static TowerPiece create(List list, Random rand, int x, int y, int z, int depth, int type){
      // The box is 5 wide, 7 high and 5 deep, matching the 0..4 and 0..6 ranges used in
      // placeBlocks.
      BoundingBox structureboundingbox = BoundingBox.createOffset(x, y, z, -1, 0, 0, 5, 7, 5, depth);
      // Returns null when the box is rejected, so callers must check for null.
      if(!StructurePiece.isHighLevel(structureboundingbox) || PieceRegistry.findIntersecting(list, structureboundingbox) != null)
        return null;
      return new TowerPiece(type, rand, structureboundingbox, depth);
    }

  @Override
  public final void readNbt(CompoundTag NBTTagCompound){
      super.readNbt(NBTTagCompound);
      hasExtra = NBTTagCompound.getBoolean(StringTable4.strings[900]);
    }

  public TowerPiece(){}

  public TowerPiece(int type, Random rand, BoundingBox structureboundingbox, int depth){
    super(type);
    height = depth;
    boundingBox = structureboundingbox;
    // The sub room is enabled with a one in three chance.
    hasExtra = rand.nextInt(3) == 0;
  }
}
