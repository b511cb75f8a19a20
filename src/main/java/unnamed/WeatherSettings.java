/*
 * Builds one layer's settings from a Properties object: a label, four times of day in ticks, an
 * enabled flag, intensity, a direction vector, parsed texture and effect specs, fade ticks, the
 * accepted event names and a density. The constructor first assigns defaults and then reads each
 * property. Malformed values log a warning through Config2 and fall back to a default. Static
 * helpers convert hour and minute text to day ticks, test wrapping tick ranges, fold ticks into
 * one day and draw one sky box face.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import org.lwjgl.opengl.GL11;

public final class WeatherSettings {

   /**
    * The constructor stores this array by reference. Every instance that keeps the default
    * direction therefore shares it, and writing into one instance's direction array changes the
    * default for all of them.
    */
   private static float[] defaultDirection = new float[]{1.0F, 0.0F, 0.0F};
   private static String thunderName = "thunder";
   private static String clearName = "clear";
   private static String rainName = "rain";
   public boolean enabled;
   public World world;
   // The world the layer last drew in; the renderer starts its smoothing over when it changes.
   public World lastWorld;
   public String label = null;
   public int priority;
   public float intensity;
   public int fadeTicks;
   public boolean thunderEnabled;
   public boolean rainEnabled;
   public boolean clearEnabled;
   public float density;
   public Interpolator skyRenderer = null;
   /**
    * A time of -1 means the property was missing or rejected by parseTime.
    */
   public int morningTime = -1;
   public int noonTime = -1;
   public int eveningTime = -1;
   public int nightTime = -1;
   public int mode = 1;
   public float[] direction;
   public ElementList texture;
   public Biome[] effects;
   public ElementList lightningTexture;


   /**
    * The fields are set to defaults first and then overwritten from the properties; the label
    * falls back to defaultLabel.
    */
   public WeatherSettings(Properties properties, String defaultLabel) {
      this.enabled = false;
      this.intensity = 1.0F;
      this.direction = defaultDirection;
      this.texture = null;
      this.fadeTicks = 8;
      this.thunderEnabled = true;
      this.rainEnabled = false;
      this.clearEnabled = false;
      this.effects = null;
      this.lightningTexture = null;
      this.density = 1.0F;
      this.skyRenderer = null;
      this.priority = -1;
      this.world = null;
      // One parser serves the texture, fade ticks, effects and lightning texture properties.
      IndexSpecParser parser = new IndexSpecParser(ConstantStrings.stringPool[97]);
      this.label = properties.getProperty(LangStrings.strings[603], defaultLabel);
      this.morningTime = parseTime(properties.getProperty(ConstantStrings.stringPool[98]));
      this.noonTime = parseTime(properties.getProperty(ConstantStrings.stringPool[99]));
      this.eveningTime = parseTime(properties.getProperty(ConstantStrings.stringPool[100]));
      this.nightTime = parseTime(properties.getProperty(ConstantStrings.stringPool[101]));
      this.mode = FacingParser.parseFacing(properties.getProperty(LiteralStrings.strings[1018]));
      String enabledText = properties.getProperty(ConstantStrings.stringPool[102]);
      boolean enabledValue;
      // The value is lower-cased before the two comparisons, so case does not matter. A missing
      // value and an unrecognised value both count as enabled, and only the unrecognised one
      // warns.
      if(enabledText == null) {
         enabledValue = true;
      } else if(enabledText.toLowerCase().equals(LiteralStrings.strings[191])) {
         enabledValue = true;
      } else if(enabledText.toLowerCase().equals(StringConstants3.stringTable[844])) {
         enabledValue = false;
      } else {
         Config2.warn(ConstantStrings.stringPool[112] + enabledText);
         enabledValue = true;
      }

      this.enabled = enabledValue;
      this.intensity = parseFloatOrDefault(properties.getProperty(LangStrings.strings[609]), 1.0F);
      this.direction = parseVector(properties.getProperty(ConstantStrings.stringPool[103]), defaultDirection);
      this.texture = parser.parseRanges(properties.getProperty(ConstantStrings.stringPool[104]));
      this.fadeTicks = parser.parseIndex(properties.getProperty(ConstantStrings.stringPool[105]), 8);
      // When the property is absent, its default text is the same name that thunderEnabled tests
      // for, so by default only thunderEnabled becomes true.
      List events = parseEventNames(properties.getProperty(ConstantStrings.stringPool[106], LiteralStrings.strings[865]));
      this.thunderEnabled = events.contains(LiteralStrings.strings[865]);
      this.rainEnabled = events.contains(ConstantStrings.stringPool[107]);
      this.clearEnabled = events.contains(ConstantStrings.stringPool[108]);
      this.effects = parser.parseDirections(properties.getProperty(LiteralStrings.strings[169]));
      this.lightningTexture = parser.parseRanges(properties.getProperty(LiteralStrings.strings[170]));
      this.density = parseFloatOrDefault(properties.getProperty(ConstantStrings.stringPool[109]), 1.0F);
   }


   @Override
   public final String toString() {
      // Joins the label and the four tick times with fixed separator strings.
      return LiteralStrings.strings[139] + this.label + LiteralStrings.strings[310] + this.morningTime + LiteralStrings.strings[183] + this.noonTime + LiteralStrings.strings[179] + this.eveningTime + LiteralStrings.strings[183] + this.nightTime;
   }


   /**
    * Missing text returns 1.0. Text that Config2.openStream reports as unreadable, through the
    * Float.MIN_VALUE sentinel, warns and also returns 1.0.
    */
   private static float parseFloatOrDefault(String text, float defaultValue) {
      if(text == null) {
         return 1.0F;
      } else {
         float value;
         if((value = Config2.openStream(text, Float.MIN_VALUE)) == Float.MIN_VALUE) {
            Config2.warn(ConstantStrings.stringPool[113] + text);
            return 1.0F;
         } else {
            return value;
         }
      }
   }


   // Converts an hour/minute pair into world ticks, with tick 0 at hour 6.
   private static int parseTime(String text) {
      // Missing text gives -1. Otherwise the text must split into exactly two parts, with the hour
      // in 0 to 23 and the minute in 0 to 59, or the method warns and returns -1.
      if(text == null) {
         return -1;
      } else {
         String[] parts;
         if((parts = Config2.openStream(text, LiteralStrings.strings[90])).length != 2) {
            Config2.warn(ConstantStrings.stringPool[111] + text);
            return -1;
         } else {
            String hourText = parts[0];
            String minuteText = parts[1];
            int hour = Config2.openStream(hourText, -1);
            int minute = Config2.openStream(minuteText, -1);
            if(hour >= 0 && hour <= 23 && minute >= 0 && minute <= 59) {
               // Hours before 6 wrap to the end of the day. Hour 3 becomes 21, which is 21000
               // ticks.
               if((hour -= 6) < 0) {
                  hour += 24;
               }

               // Each hour is 1000 ticks and the minutes scale into that hour. For example, hour
               // 18 and minute 30 become 12 * 1000 + 500 = 12500.
               return hour * 1000 + (int)((double)minute / 60.0D * 1000.0D);
            } else {
               Config2.warn(ConstantStrings.stringPool[111] + text);
               return -1;
            }
         }
      }
   }


   // The range wraps around when the start lies after the end.
   public static boolean inTimeRange(int time, int start, int end) {
      // Both ends are inclusive. With start 22000 and end 2000, the times 23000 and 1000 are
      // inside and 12000 is outside.
      if(start <= end) {
         if(time >= start && time <= end) {
            return true;
         }
      } else if(time >= start || time <= end) {
         return true;
      }

      return false;
   }


   // Components must lie in [-1, 1] and not all be zero; the result is reordered to (z, y, -x).
   private static float[] parseVector(String text, float[] fallback) {
      if(text == null) {
         return fallback;
      } else {
         String[] parts;
         // Exactly three parts are required. Any failure returns the fallback array itself, not a
         // copy.
         if((parts = Config2.openStream(text, LiteralStrings.strings[179])).length != 3) {
            Config2.warn(ConstantStrings.stringPool[114] + text);
            return fallback;
         } else {
            float[] values = new float[3];

            for(int i = 0; i < parts.length; ++i) {
               values[i] = Config2.openStream(parts[i], Float.MIN_VALUE);
               // An input that is exactly Float.MIN_VALUE cannot be told apart from unreadable
               // text and is rejected as well.
               if(values[i] == Float.MIN_VALUE) {
                  Config2.warn(ConstantStrings.stringPool[114] + text);
                  return fallback;
               }

               if(values[i] < -1.0F || values[i] > 1.0F) {
                  Config2.warn(ConstantStrings.stringPool[115] + text);
                  return fallback;
               }
            }

            float x = values[0];
            float y = values[1];
            float z = values[2];
            // A vector whose squared length is under 1e-5 is rejected as effectively zero.
            if(x * x + y * y + z * z < 1.0E-5F) {
               Config2.warn(ConstantStrings.stringPool[115] + text);
               return fallback;
            } else {
               // For example, the input (1, 0, 0) becomes {0, 0, -1}.
               return new float[]{z, y, -x};
            }
         }
      }
   }


   private static List<String> parseEventNames(String text) {
      // Only these three names pass. Unknown names warn and are dropped, duplicates are kept, and
      // the result can be empty.
      List allowed = Arrays.asList(new String[]{LiteralStrings.strings[865], ConstantStrings.stringPool[107], ConstantStrings.stringPool[108]});
      ArrayList names = new ArrayList();
      String[] parts = Config2.openStream(text, LiteralStrings.strings[179]);

      for(int i = 0; i < parts.length; ++i) {
         String name = parts[i];
         if(!allowed.contains(name)) {
            Config2.warn(ConstantStrings.stringPool[110] + name);
         } else {
            names.add(name);
         }
      }

      return names;
   }


   // Draws one face of the sky box, picking its cell from a 3x2 texture grid.
   public static void drawQuad(Tessellator tessellator, int face) {
      // The face index picks a column from face % 3 and a row from face / 3. Face 4 gives u = 1/3
      // and v = 0.5, and each cell spans one third in u and one half in v.
      double u = (double)(face % 3) / 3.0D;
      double v = (double)(face / 3) / 2.0D;
      // The four vertices form one square at y = -70.
      tessellator.startDrawing(GL11.GL_QUADS);
      tessellator.addVertexWithUV(-70.0D, -70.0D, -70.0D, u, v);
      tessellator.addVertexWithUV(-70.0D, -70.0D, 70.0D, u, v + 0.5D);
      tessellator.addVertexWithUV(70.0D, -70.0D, 70.0D, u + 0.3333333333333333D, v + 0.5D);
      tessellator.addVertexWithUV(70.0D, -70.0D, -70.0D, u + 0.3333333333333333D, v);
      tessellator.draw();
   }


   // Wraps a tick value into a single 24000-tick day.
   public static int wrapTime(int time) {
      // Each loop steps one whole day at a time, so -1000 becomes 23000 and 50000 becomes 2000.
      // Inputs far outside the day take many iterations.
      while(time >= 24000) {
         time -= 24000;
      }

      while(time < 0) {
         time += 24000;
      }

      return time;
   }

}
