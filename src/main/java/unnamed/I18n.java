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
   public static Anchor mapAnchor(float x, float y, MipLevelSize size) {
      // Thirds use integer division before the float compare: width 100 gives bounds 33 and 66,
      // not 33.33 and 66.67.
      int width = size.width;
      int height = size.height;
      // A point exactly on a row bound goes to the row below; in the top two rows, a point on a
      // column bound goes to the middle column.
      if (x < (float)(width / 3) && y < (float)(height / 3)) {
         return Anchor.TOP_LEFT;
      } else if (x > (float)(width / 3 * 2) && y < (float)(height / 3)) {
         return Anchor.TOP_RIGHT;
      } else if (y < (float)(height / 3)) {
         return Anchor.TOP_CENTER;
      } else if (x < (float)(width / 3) && y < (float)(height / 3 * 2)) {
         return Anchor.CENTER_LEFT;
      } else if (x > (float)(width / 3 * 2) && y < (float)(height / 3 * 2)) {
         return Anchor.CENTER_RIGHT;
      } else if (y < (float)(height / 3 * 2)) {
         return Anchor.CENTER;
      } else if (x < (float)(width / 3)) {
         return Anchor.BOTTOM_LEFT;
      } else {
         // The bottom middle cell splits at width/3 + width/6, for width 100 at 33 + 16 = 49; only
         // points past it are BOTTOM_CENTER_RIGHT.
         return x < (float)(width / 3 * 2) ? (x > (float)(width / 3 + width / 6) ? Anchor.BOTTOM_CENTER_RIGHT : Anchor.BOTTOM_CENTER_LEFT) : Anchor.BOTTOM_RIGHT;
      }
   }

   /**
    * Case labels are HitZoneMap.ordinalMap values, not Anchor ordinals; any other value returns
    * null, so callers must allow for it.
    */
   public static Alignment getTextAlignment(Anchor anchor) {
      switch(HitZoneMap.ordinalMap[anchor.ordinal()]) {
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
   public static String translate(String key, Object... args) {
      return KIND_TABLE.format(key, args);
   }
}
