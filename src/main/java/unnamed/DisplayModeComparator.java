package unnamed;

import java.util.Comparator;

import org.lwjgl.opengl.DisplayMode;

/**
 * Orders DisplayModes ascending by width, then height, then bits per pixel, then refresh
 * frequency, returning 0 only when all four match.
 */
public final class DisplayModeComparator implements Comparator {
   private ProfileEntry profileEntry;

   @Override
   public final int compare(Object first, Object second) {
      DisplayMode mode = (DisplayMode)first;
      DisplayMode other = (DisplayMode)second;
      if (mode.getWidth() != other.getWidth()) {
         // Differences are returned directly, so 1024 against 1280 gives -256 and the narrower
         // mode sorts first.
         return mode.getWidth() - other.getWidth();
      } else if (mode.getHeight() != other.getHeight()) {
         return mode.getHeight() - other.getHeight();
      } else if (mode.getBitsPerPixel() != other.getBitsPerPixel()) {
         return mode.getBitsPerPixel() - other.getBitsPerPixel();
      } else {
         return mode.getFrequency() != other.getFrequency() ? mode.getFrequency() - other.getFrequency() : 0;
      }
   }
}
