/*
 * Abstract base whose subclasses implement shuffle with a caller-supplied Random; initialValue
 * starts as Blocks.defaultBlock.
 */
package unnamed;

import java.util.Random;

public abstract class AbstractShuffler {
   public Block initialValue = Blocks.defaultBlock;
   private GameItems source;
   public int weight;
   private ChunkRecord chunkRecord;
   private IntRange sink;

   public abstract void shuffle(Random random, boolean flag);
}
