package unnamed;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

public class I18n {
   private ClickableRegion cornerNW;
   private WeightedStructureStart cornerNE;
   private SortedLabel cornerSE;
   private ServerWorld centerRegion;
   private LinkedBlockingQueue edgeRegion;
   private int[] middleBand;
   private int[] westEdge;
   private boolean eastEdge;
   private int regionIndex;
   private int[] northEdge;
   private AtomicInteger regionCount;
   public static LanguageMap2 KIND_TABLE;
   // KIND_TABLE, under the name that the translation loader fills it by; set with it
   public static LanguageMap2 holder;
   private LanBroadcastThread broadcaster;

   // Splits the area into a 3x3 grid; the bottom middle cell is split again in two halves.
   public static Anchor mapAnchor(float var0, float var1, MipLevelSize var2) {
      // Thirds use integer division before the float compare: width 100 gives bounds 33 and 66,
      // not 33.33 and 66.67.
      int var5 = var2.width;
      int var6 = var2.height;
      // A point exactly on a row bound goes to the row below; in the top two rows, a point on a
      // column bound goes to the middle column.
      if (var0 < (float)(var5 / 3) && var1 < (float)(var6 / 3)) {
         return Anchor.TOP_LEFT;
      } else if (var0 > (float)(var5 / 3 * 2) && var1 < (float)(var6 / 3)) {
         return Anchor.TOP_RIGHT;
      } else if (var1 < (float)(var6 / 3)) {
         return Anchor.TOP_CENTER;
      } else if (var0 < (float)(var5 / 3) && var1 < (float)(var6 / 3 * 2)) {
         return Anchor.CENTER_LEFT;
      } else if (var0 > (float)(var5 / 3 * 2) && var1 < (float)(var6 / 3 * 2)) {
         return Anchor.CENTER_RIGHT;
      } else if (var1 < (float)(var6 / 3 * 2)) {
         return Anchor.CENTER;
      } else if (var0 < (float)(var5 / 3)) {
         return Anchor.BOTTOM_LEFT;
      } else {
         // The bottom middle cell splits at width/3 + width/6, for width 100 at 33 + 16 = 49; only
         // points past it are BOTTOM_CENTER_RIGHT.
         return var0 < (float)(var5 / 3 * 2) ? (var0 > (float)(var5 / 3 + var5 / 6) ? Anchor.BOTTOM_CENTER_RIGHT : Anchor.BOTTOM_CENTER_LEFT) : Anchor.BOTTOM_RIGHT;
      }
   }

   /**
    * Case labels are HitZoneMap.ordinalMap values, not Anchor ordinals; any other value returns
    * null, so callers must allow for it.
    */
   public static Alignment getTextAlignment(Anchor var0) {
      switch(HitZoneMap.ordinalMap[var0.ordinal()]) {
      case 1:
      case 4:
      case 7:
      case 8:
         return Alignment.LEFT;
      case 2:
      case 5:
      case 9:
      case 10:
         return Alignment.RIGHT;
      case 3:
      case 6:
         return Alignment.CENTER;
      default:
         return null;
      }
   }

   /**
    * KIND_TABLE must be assigned before the first call, or this throws NullPointerException.
    */
   public static String translate(String var0, Object... var1) {
      return KIND_TABLE.format(var0, var1);
   }
}
