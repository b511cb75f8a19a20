package unnamed;

/**
 * A block event waiting in ServerWorld's queue: the position, the block that queued it, the
 * event id and its parameter. Two entries are equal when all six match, so an event is queued
 * only once.
 */
public final class BlockEventData {
   public final int x;
   public final int y;
   public final int z;
   public final Block block;
   public final int eventId;
   public final int eventParam;

   public BlockEventData(int x, int y, int z, Block block, int eventId, int eventParam) {
      this.x = x;
      this.y = y;
      this.z = z;
      this.block = block;
      this.eventId = eventId;
      this.eventParam = eventParam;
   }

   @Override
   public boolean equals(Object o) {
      if (!(o instanceof BlockEventData)) {
         return false;
      }
      BlockEventData other = (BlockEventData) o;
      return this.x == other.x && this.y == other.y && this.z == other.z && this.block == other.block
            && this.eventId == other.eventId && this.eventParam == other.eventParam;
   }

   @Override
   public int hashCode() {
      return ((this.x * 31 + this.y) * 31 + this.z) * 31 + this.eventId;
   }
}
