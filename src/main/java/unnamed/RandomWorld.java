package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class RandomWorld extends WorldBase {
   public List chars;
   private RandomSource2 getChunkFromChunkCoords;
   public ArrayList activeTickEntries = new ArrayList();
   public List secondary;
   public WeightedEntry lastEntry;
   // The lists above under the names the pieces read: chars for the pieces that go on outside,
   // secondary for those a main stairway leads to, and the pieces still to build.
   public List pendingCandidates;
   public List otherCandidates;
   public ArrayList allPieces = this.activeTickEntries;

   /**
    * Only this constructor fills chars and secondary. With the no-argument one they stay null.
    */
   public RandomWorld(Random random, int i, int j) {
      super(random, i, j);
      this.chars = new ArrayList();
      this.pendingCandidates = this.chars;
      WeightedEntry[] entries;
      int count = (entries = WeightedEntries.getPrimaryEntries()).length;

      for(int index = 0; index < count; ++index) {
         WeightedEntry entry;
         (entry = entries[index]).count = 0;
         this.chars.add(entry);
      }

      this.secondary = new ArrayList();
      this.otherCandidates = this.secondary;
      count = (entries = WeightedEntries.getSecondaryEntries()).length;

      for(int index = 0; index < count; ++index) {
         WeightedEntry entry;
         (entry = entries[index]).count = 0;
         this.secondary.add(entry);
      }

   }

   public RandomWorld() {
   }

   @Override
   public final void onChunkAdded(ChunkEvent event) {
      super.onChunkAdded(event);
   }

   @Override
   public final void onChunkRemoved(ChunkEvent event) {
      super.onChunkRemoved(event);
   }
}
