package unnamed;

/**
 * The kinds of fish that fishing gives and the furnace cooks, told apart by the fish item's
 * metadata. The code pins no metadata value or cookable flag, so they stay unset.
 */
public enum FishType {
   COD,
   SALMON,
   CLOWNFISH,
   PUFFERFISH;

   public int metadata;
   public boolean cookable;
}
