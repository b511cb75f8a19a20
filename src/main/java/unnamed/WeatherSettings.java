package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

/**
 * Settings for one weather layer, read from a Properties object; any key that is missing or
 * malformed falls back to a default and logs a warning.
 */
public final class WeatherSettings {

   /**
    * This array is shared: every instance without a valid direction points at it, so writing into
    * direction changes it for all of them.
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
    * falls back to var2.
    */
   public WeatherSettings(Properties var1, String var2) {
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
      IndexSpecParser var3 = new IndexSpecParser(ConstantStrings.stringPool[97]);
      this.label = var1.getProperty(LangStrings.strings[603], var2);
      this.morningTime = parseTime(var1.getProperty(ConstantStrings.stringPool[98]));
      this.noonTime = parseTime(var1.getProperty(ConstantStrings.stringPool[99]));
      this.eveningTime = parseTime(var1.getProperty(ConstantStrings.stringPool[100]));
      this.nightTime = parseTime(var1.getProperty(ConstantStrings.stringPool[101]));
      this.mode = FacingParser.parseFacing(var1.getProperty(LiteralStrings.strings[1018]));
      String var4 = var1.getProperty(ConstantStrings.stringPool[102]);
      boolean var5;
      // A missing value enables the layer, and so does an unrecognised one after a warning.
      if(var4 == null) {
         var5 = true;
      } else if(var4.toLowerCase().equals(LiteralStrings.strings[191])) {
         var5 = true;
      } else if(var4.toLowerCase().equals(StringConstants3.stringTable[844])) {
         var5 = false;
      } else {
         String var10 = ConstantStrings.stringPool[112];
         Config2.warn(var10 + var4);
         var5 = true;
      }

      this.enabled = var5;
      this.intensity = parseFloatOrDefault(var1.getProperty(LangStrings.strings[609]), 1.0F);
      this.direction = parseVector(var1.getProperty(ConstantStrings.stringPool[103]), defaultDirection);
      this.texture = var3.parseRanges(var1.getProperty(ConstantStrings.stringPool[104]));
      this.fadeTicks = var3.parseIndex(var1.getProperty(ConstantStrings.stringPool[105]), 8);
      // When the key is absent, the default is the first allowed event name, so only
      // thunderEnabled ends up true.
      List var6 = parseEventNames(var1.getProperty(ConstantStrings.stringPool[106], LiteralStrings.strings[865]));
      this.thunderEnabled = var6.contains(LiteralStrings.strings[865]);
      this.rainEnabled = var6.contains(ConstantStrings.stringPool[107]);
      this.clearEnabled = var6.contains(ConstantStrings.stringPool[108]);
      this.effects = var3.parseDirections(var1.getProperty(LiteralStrings.strings[169]));
      this.lightningTexture = var3.parseRanges(var1.getProperty(LiteralStrings.strings[170]));
      this.density = parseFloatOrDefault(var1.getProperty(ConstantStrings.stringPool[109]), 1.0F);
   }


   @Override
   public final String toString() {
      return LiteralStrings.strings[139] + this.label + LiteralStrings.strings[310] + this.morningTime + LiteralStrings.strings[183] + this.noonTime + LiteralStrings.strings[179] + this.eveningTime + LiteralStrings.strings[183] + this.nightTime;
   }


   /**
    * Returns 1.0F when the text is null or fails to parse; a parse result equal to Float.MIN_VALUE
    * counts as a failure.
    */
   private static float parseFloatOrDefault(String var0, float var1) {
      if(var0 == null) {
         return 1.0F;
      } else {
         float var2;
         if((var2 = Config2.openStream(var0, Float.MIN_VALUE)) == Float.MIN_VALUE) {
            String var3 = ConstantStrings.stringPool[113];
            Config2.warn(var3 + var0);
            return 1.0F;
         } else {
            return var2;
         }
      }
   }


   // Converts an hour/minute pair into world ticks, with tick 0 at hour 6.
   private static int parseTime(String var0) {
      if(var0 == null) {
         return -1;
      } else {
         String[] var1;
         // Anything other than exactly two parts, or an hour or minute out of range, returns -1.
         if((var1 = Config2.openStream(var0, LiteralStrings.strings[90])).length != 2) {
            String var13 = ConstantStrings.stringPool[111];
            Config2.warn(var13 + var0);
            return -1;
         } else {
            String var2 = var1[0];
            String var3 = var1[1];
            int var4 = Config2.openStream(var2, -1);
            int var5 = Config2.openStream(var3, -1);
            if(var4 >= 0 && var4 <= 23 && var5 >= 0 && var5 <= 59) {
               if((var4 -= 6) < 0) {
                  var4 += 24;
               }

               // Minutes scale to 1000 ticks per hour and are truncated, so "18:30" gives 12500
               // and "2:00" gives 20000.
               return var4 * 1000 + (int)((double)var5 / 60.0D * 1000.0D);
            } else {
               String var8 = ConstantStrings.stringPool[111];
               Config2.warn(var8 + var0);
               return -1;
            }
         }
      }
   }


   // The range wraps around when the start lies after the end.
   public static boolean inTimeRange(int var0, int var1, int var2) {
      // Both ends are inclusive. With start 22000 and end 2000, 23000 and 1000 are inside and
      // 12000 is not.
      if(var1 <= var2) {
         if(var0 >= var1 && var0 <= var2) {
            return true;
         }
      } else if(var0 >= var1 || var0 <= var2) {
         return true;
      }

      return false;
   }


   // Components must lie in [-1, 1] and not all be zero; the result is reordered to (z, y, -x).
   private static float[] parseVector(String var0, float[] var1) {
      // The fallback array is returned as it is, without being reordered.
      if(var0 == null) {
         return var1;
      } else {
         String[] var2;
         if((var2 = Config2.openStream(var0, LiteralStrings.strings[179])).length != 3) {
            String var10 = ConstantStrings.stringPool[114];
            Config2.warn(var10 + var0);
            return var1;
         } else {
            float[] var3 = new float[3];

            for(int var4 = 0; var4 < var2.length; ++var4) {
               // Float.MIN_VALUE marks a parse failure, so any bad component rejects the whole
               // vector.
               var3[var4] = Config2.openStream(var2[var4], Float.MIN_VALUE);
               if(var3[var4] == Float.MIN_VALUE) {
                  String var5 = ConstantStrings.stringPool[114];
                  Config2.warn(var5 + var0);
                  return var1;
               }

               if(var3[var4] < -1.0F || var3[var4] > 1.0F) {
                  String var8 = ConstantStrings.stringPool[115];
                  Config2.warn(var8 + var0);
                  return var1;
               }
            }

            float var9 = var3[0];
            float var6 = var3[1];
            float var7 = var3[2];
            // A squared length under 1e-5 counts as zero.
            if(var9 * var9 + var6 * var6 + var7 * var7 < 1.0E-5F) {
               String var8 = ConstantStrings.stringPool[115];
               Config2.warn(var8 + var0);
               return var1;
            } else {
               // For example, "1 0 0" becomes (0, 0, -1).
               return new float[]{var7, var6, -var9};
            }
         }
      }
   }


   /**
    * Unknown names are warned about and dropped. Duplicates are kept, in their input order.
    */
   private static List<String> parseEventNames(String var0) {
      List var1 = Arrays.asList(new String[]{LiteralStrings.strings[865], ConstantStrings.stringPool[107], ConstantStrings.stringPool[108]});
      ArrayList var2 = new ArrayList();
      String[] var3 = Config2.openStream(var0, LiteralStrings.strings[179]);

      for(int var4 = 0; var4 < var3.length; ++var4) {
         String var5 = var3[var4];
         if(!var1.contains(var5)) {
            String var6 = ConstantStrings.stringPool[110];
            Config2.warn(var6 + var5);
         } else {
            var2.add(var5);
         }
      }

      return var2;
   }


   // Draws one face of the sky box, picking its cell from a 3x2 texture grid.
   public static void drawQuad(Tessellator var0, int var1) {
      // Face 4 maps to column 1 and row 1, so u = 1/3 and v = 0.5. Each cell spans 1/3 by 1/2.
      double var2 = (double)(var1 % 3) / 3.0D;
      double var4 = (double)(var1 / 3) / 2.0D;
      // Mode 7 is GL_QUADS, so the four vertices form one square at y = -70.
      var0.startDrawing(7);
      var0.addVertexWithUV(-70.0D, -70.0D, -70.0D, var2, var4);
      var0.addVertexWithUV(-70.0D, -70.0D, 70.0D, var2, var4 + 0.5D);
      var0.addVertexWithUV(70.0D, -70.0D, 70.0D, var2 + 0.3333333333333333D, var4 + 0.5D);
      var0.addVertexWithUV(70.0D, -70.0D, -70.0D, var2 + 0.3333333333333333D, var4);
      var0.draw();
   }


   // Wraps a tick value into a single 24000-tick day.
   public static int wrapTime(int var0) {
      // This loops once per day of offset, so -1000 becomes 23000 and 50000 becomes 2000.
      while(var0 >= 24000) {
         var0 -= 24000;
      }

      while(var0 < 0) {
         var0 += 24000;
      }

      return var0;
   }

}
