/*
 * Keeps the state of a block in motion: the carried block and its metadata, a facing, and a
 * progress value that each onLoad call advances toward 1 in steps of 0.5. On each step a reversed
 * piece pushes entities inside the moving box along the facing offsets. When progress reaches 1,
 * or updatePiece is called, the entity removes itself and puts the carried block back if the
 * position still holds the moving tile. Fields are saved and restored through NBT, and
 * getInterpolatedProgress blends progress and targetProgress for partial ticks.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class SlidingPiece extends TileEntityBase {
  private float progress;
  private float targetProgress;
  private List collectedPieces;
  public Block material;
  public int index;
  public boolean reversed;
  public int facing;
  private SpeedModifierItem level;
  public boolean inverted;
  // reversed and inverted under the names the renderer reads; set with them.
  public boolean extending;
  public boolean source;

  @Override
  public final int getMetadata(){
    return index;
  }

  @Override
  public final void writeToNbt(CompoundTag tag){
    super.writeToNbt(tag);
    tag.setInt(LangStrings.strings[138], Block.getIdFromBlock(material));
    tag.setInt(LangStrings.strings[139], index);
    tag.setInt(LangStrings.strings[140], facing);
    tag.setFloat(LangStrings.strings[141], progress);
    tag.setBoolean(LangStrings.strings[142], reversed);
  }

  public final void updatePiece(){
    // Does nothing once progress has reached 1, or when the piece has no world.
    if(progress >= 1.0F || world == null) return;
    progress = targetProgress = 1.0F;
    world.removeBlockEntity(posX, posY, posZ);
    invalidate();
    // The carried block is placed only if the position still holds the moving tile, so a block set
    // there in the meantime is left alone.
    if(world.sampleTile(posX, posY, posZ) == ResourceTable.pistonMoving) {
      world.setBlockStateFlags(posX, posY, posZ, material, index, 3);
      world.updateBlockLight(posX, posY, posZ, material);
    }
  }

  @Override
  public final void onLoad(){
    // Progress first catches up with the previous target, so from 0 the calls give target 0.5,
    // then target 1.0, then finish on the third call.
    progress = targetProgress;
    if(progress >= 1.0F) {
      applyProgress(1.0F, 0.25F);
      world.removeBlockEntity(posX, posY, posZ);
      invalidate();
      if(world.sampleTile(posX, posY, posZ) == ResourceTable.pistonMoving) {
        world.setBlockStateFlags(posX, posY, posZ, material, index, 3);
        world.updateBlockLight(posX, posY, posZ, material);
      }
    }
    else {
      targetProgress += 0.5f;
      if(targetProgress >= 1.0F) targetProgress = 1.0F;
      // Only reversed pieces push entities while moving; the push is the step plus 0.0625, e.g.
      // progress 0 and target 0.5 give 0.5625.
      if(reversed) applyProgress(targetProgress, targetProgress - progress + 0.0625F);
    }

  }

  @Override
  public final void readFromNbt(CompoundTag tag){
    super.readFromNbt(tag);
    material = Block.getBlockById(tag.getInt(LangStrings.strings[138]));
    index = tag.getInt(LangStrings.strings[139]);
    facing = tag.getInt(LangStrings.strings[140]);
    // Both values are set equal so a reloaded piece does not interpolate from a stale value.
    progress = targetProgress = tag.getFloat(LangStrings.strings[141]);
    reversed = tag.getBoolean(LangStrings.strings[142]);
    extending = reversed;
  }

  // Pushes everything inside the moving block's box along the facing direction
  private void applyProgress(float amount, float moveScale){
    // A reversed piece with amount 0.5 gives offset 0.5; a normal piece with amount 0.5 gives
    // -0.5.
    float offset = reversed ? 1.0F - amount : amount - 1.0F;
    AABB mt = ResourceTable.pistonMoving.computeMove(world, posX, posY, posZ, material, offset, facing);
    if(mt != null){
      List list = world.collectEntriesInBox(null, mt, null);
      if(!list.isEmpty()){
        // The found entities go into the shared list, are moved, then cleared, so the list is
        // empty between calls.
        collectedPieces.addAll(list);
        for(Entity e : (List<Entity>)collectedPieces){
          e.moveInDirection(moveScale * DirectionOffsets.xOffsets[facing], moveScale * DirectionOffsets.yOffsets[facing], moveScale * DirectionOffsets.zOffsets[facing]);
        }
        collectedPieces.clear();
      }
    }
    return;
  }

  public final float getInterpolatedProgress(float partial){
    // Only values above 1 are clamped; a negative partial passes through unchanged.
    if(partial > 1.0F) partial = 1.0F;
    return progress + (targetProgress - progress) * partial;
  }

  public final float getProgress(float partial){
    return getInterpolatedProgress(partial);
  }

  public SlidingPiece(){
    collectedPieces = new ArrayList();
  }

  public SlidingPiece(Block block, int metadata, int direction, boolean isReversed, boolean isInverted){
    collectedPieces = new ArrayList();
    material = block;
    index = metadata;
    facing = direction;
    reversed = isReversed;
    inverted = isInverted;
    extending = reversed;
    source = inverted;
  }
}
