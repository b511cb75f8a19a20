package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.text.Collator;
import java.util.Locale;

/**
 * Static helpers that the menus and loaders share: translated labels, settings by name, fields by
 * type, and the copies of resources bundled with the client.
 */
public class ButtonFactory {

   /** The text for a translation key. */
   /** Adds a line to the client's chat log, as the console answers a command by. */
   public static void add(String line) {
      ClientMain.getInstance().chatLog.add(line);
   }

   public static String translate(String key) {
      return I18n.translate(key);
   }

   public static String localized(String key) {
      return translate(key);
   }

   public static String getLabel(String key) {
      return translate(key);
   }

   /** Sorts names the way the user's language does. */
   public static Collator getCollator() {
      return Collator.getInstance(Locale.getDefault());
   }

   /** The setting with this name, or null when none of the settings has it. */
   public static CraftSetting create(String name, CraftSetting[] settings) {
      for (CraftSetting setting : settings) {
         if (setting != null && name.equals(setting.getName())) {
            return setting;
         }
      }

      return null;
   }

   /**
    * The value on owner of the index-th field (from 0) that ownerClass declares with type
    * fieldType, or null when there is no such field.
    */
   public static Object getFieldValue(Object owner, Class ownerClass, Class fieldType, int index) {
      int found = 0;

      for (Field field : ownerClass.getDeclaredFields()) {
         if (field.getType() == fieldType && found++ == index) {
            try {
               field.setAccessible(true);
               return field.get(owner);
            } catch (IllegalAccessException e) {
               return null;
            }
         }
      }

      return null;
   }

   /** Sets the block's delay where the field cannot be written directly. */
   public static void setDelay(Block block, int value) {
      try {
         Field field = Block.class.getDeclaredField("delay");
         field.setAccessible(true);
         field.setInt(block, value);
      } catch (ReflectiveOperationException e) {
         throw new IllegalStateException(e);
      }
   }

   /** True when the client carries a copy of the resource with this path. */
   public static boolean exists(String path) {
      return ButtonFactory.class.getResource(absolute(path)) != null;
   }

   public static boolean hasEntry(String path) {
      return exists(path);
   }

   /** The bytes of the bundled copy; exists must have returned true. */
   public static byte[] loadBytes(String path) {
      try (InputStream in = ButtonFactory.class.getResourceAsStream(absolute(path))) {
         ByteArrayOutputStream out = new ByteArrayOutputStream();
         byte[] buffer = new byte[8192];
         int read;

         while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
         }

         return out.toByteArray();
      } catch (IOException e) {
         throw new IllegalStateException(path, e);
      }
   }

   public static byte[] readBytes(String path) {
      return loadBytes(path);
   }

   private static String absolute(String path) {
      return path.startsWith("/") ? path : "/" + path;
   }
}
