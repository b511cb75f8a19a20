package unnamed;

/**
 * The state a TaskWrapper fills with each callback it receives before handing it to its
 * ChunkUpdateThread. Neither constructor argument is kept.
 */
public final class ItemIconSet {
   public TaskCallback ruleSet;

   public ItemIconSet(ChunkUpdateThread owner, Operator operator) {
   }
}
