/*
 * A rail cart that owns an IntDataPacket tracker and mirrors the tracker's title and parent into
 * data watcher slots 23 and 24, with the parent stored as JSON. readFromNBT loads the tracker and
 * then copies its values into the watcher. onStatusUpdate copies watcher changes back into the
 * tracker. setSneaking(true) triggers the tracker at most once every four ticks.
 */
package unnamed;

public class TrackedEntity
  extends RailCart
{
  public NumberFormatter spawnData;

  private int lastSyncTick;
  public AbstractPacket tracker;
  private CompositeNode syncHandler;

  @Override
  public final boolean canSeeEntity (Entity entity)
  {
    // When the world has disableSpawns set, the entity being checked is first updated with the
    // tracker, but the result still comes only from the superclass check.
    if (this.world.disableSpawns) {
      entity.onEntityUpdate(tracker);
    }
    return super.canSeeEntity(entity);
  }

  @Override
  public final void readFromNBT (CompoundTag tag) {
    super.readFromNBT(tag);
    tracker.readFromNBT(tag);
    // Slots 23 and 24 must match the ids registered in resetCooldown and read back in
    // onStatusUpdate.
    this.dataWatcher.setValue(23, tracker.title);
    this.dataWatcher.setValue(24, TextComponentSerializer.toJson(tracker.parent));
  }

  public TrackedEntity(World world) { super(world);
    this.tracker = new IntDataPacket(this);

    this.lastSyncTick = 0; }

  public TrackedEntity(World world, double x, double y, double z) {
    super(world, x, y, z);
    this.tracker = new IntDataPacket(this);

    this.lastSyncTick = 0;
  }

  @Override
  public final void resetCooldown() {
    super.resetCooldown();
    // Both slots start with the same string, so getString works on them before any value is
    // loaded.
    this.dataWatcher.addValue(23, LiteralStrings.strings[139]);
    this.dataWatcher.addValue(24, LiteralStrings.strings[139]);
  }

  @Override
  public final int fetchResult() {
    return 6;
  }

  @Override
  public final Block getDefaultDisplayTile() {
    return Blocks.cartDisplayBlock;
  }

  @Override
  public final void onStatusUpdate(int id) {
    super.onStatusUpdate(id);
    if (id == 24) {
      try
      {
        // If the JSON cannot be parsed, the exception is swallowed and tracker.parent keeps its
        // previous value.
        this.tracker.parent = TextComponentSerializer.fromJson(this.dataWatcher.getString(24));
      } catch (Throwable e) {
        // a value that cannot be parsed is ignored
      }
    }
    else if (id == 23) {
      this.tracker.setValue(this.dataWatcher.getString(23));
    }
  }

  @Override
  public final void setSneaking(boolean active)
  {
    // Example: with lastSyncTick at 10, tick 13 gives a gap of 3 and nothing happens; tick 14
    // triggers the tracker and sets lastSyncTick to 14. Because lastSyncTick starts at 0, the
    // first trigger can happen once ticksExisted reaches 4. Passing false does nothing.
    if ((active) && (this.ticksExisted - this.lastSyncTick >= 4)) {
      this.tracker.trigger(this.world);
      this.lastSyncTick = this.ticksExisted;
    }
  }

  @Override
  public final void writeToNBT(CompoundTag tag) {
    super.writeToNBT(tag);
    this.tracker.writeToNBT(tag);
  }
}
