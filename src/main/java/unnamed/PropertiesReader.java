/*
 * Reads a properties file that sits next to a resource and pulls numbers out of it, and can also
 * redirect a resource to a replacement path. The static helpers go through DisplayConfig for
 * opening streams, checking existence, parsing and logging, and they share its remap table. An
 * instance only holds a name and an int array, which its three getters return.
 */
package unnamed;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.Set;

public class PropertiesReader {
    private Bucket source;
    private String name;
    private int values[];

    /**
     * Returns an empty Properties object, never null, when the path lacks the expected suffix or
     * no file is found.
     */
    public static Properties loadProperties(ResourceLocation location) {
        String path = location.path;
        Properties properties = new Properties();
        String suffix = LiteralStrings.strings[180];
        if (!path.endsWith(suffix)) {
            return properties;
        }
        // The suffix is cut off the end of the path and a different ending is put in its place, so
        // the properties file is looked up in the same domain next to the resource.
        String propertiesPath = path.substring(0, path.length() - suffix.length()) + LiteralStrings.strings[302];
        try {
            ResourceLocation propertiesLocation = new ResourceLocation(location.domain, propertiesPath);
            InputStream inputStream = DisplayConfig.openStream(DisplayConfig.getRemapTable(), propertiesLocation);
            if (inputStream == null) {
                return properties;
            }
            DisplayConfig.logInfo(StringTable9.strings[766] + propertiesPath);
            try {
                properties.load(inputStream);
            } finally {
                // Closing in a finally block releases the stream even if load throws partway
                // through the file.
                inputStream.close();
            }
        } catch (FileNotFoundException e) {
            // a missing properties file leaves the result empty
        } catch (IOException e) {
            e.printStackTrace();
        }
        return properties;
    }

    /**
     * For example, a key made of the prefix plus "3" with the text "0.5" sets floats[3] to 0.5
     * when the array holds at least four entries.
     */
    public static void loadFloats(Properties properties, float floats[]) {
        Set<Object> keys = properties.keySet();
        for (Object key : keys) {
            String name = (String) key;
            String prefix = StringTable8.strings[604];
            int index;
            float value;
            // The -1 defaults make a bad index or an unparseable value fail these checks, so
            // negative, out-of-range and malformed entries leave the array unchanged; every key is
            // cast to String.
            if (name.startsWith(prefix)
                    && (index = DisplayConfig.parseInt(name.substring(prefix.length()), -1)) >= 0
                    && index < floats.length
                    && (value = DisplayConfig.parseFloat(properties.getProperty(name), -1.0f)) >= 0.0f) {
                floats[index] = value;
            }
        }
    }

    /**
     * Returns -1.0f both when the key is missing and when its text does not parse.
     */
    public static float getFloat(Properties properties, String key, float defaultValue) {
        String value = properties.getProperty(key);
        if (value == null) {
            return -1.0f;
        }
        // Float.MIN_VALUE works as a marker for a failed parse, so text that parses to exactly
        // that value is also treated as invalid.
        float result = DisplayConfig.parseFloat(value, Float.MIN_VALUE);
        if (result == Float.MIN_VALUE) {
            DisplayConfig.logWarning(StringTable8.strings[605] + key + LangStrings.strings[386] + value);
            return -1.0f;
        }
        return result;
    }

    /**
     * Gives back the same location unless remapping is enabled and available, the location is not
     * null, its path starts with the prefix, and the rewritten path exists in the remap table.
     */
    public static ResourceLocation remapLocation(ResourceLocation location) {
        if (!DisplayConfig.isRemapEnabled()) {
            return location;
        }
        if (location == null) {
            return location;
        }
        if (!DisplayConfig.isRemapAvailable()) {
            return location;
        }
        String path = location.path;
        String prefix = LiteralStrings.strings[186];
        String replacement = LiteralStrings.strings[187];
        if (!path.startsWith(prefix)) {
            return location;
        }
        String remainder = path.substring(prefix.length());
        // Only the leading prefix is swapped, and the rest of the path is kept as it is.
        String remappedPath = replacement + remainder;
        ResourceLocation resourceLocation = new ResourceLocation(location.domain, remappedPath);
        if (DisplayConfig.exists(DisplayConfig.getRemapTable(), resourceLocation)) {
            return resourceLocation;
        }
        return location;
    }

    /**
     * Returns the field itself, so the caller shares the array passed to the constructor;
     * getColors and getColorCodes return this same array.
     */
    public int[] getValues() {
        return this.values;
    }

    public int[] getColors() {
        return this.getValues();
    }

    public int[] getColorCodes() {
        return this.getValues();
    }

    /**
     * Leaves name and values null.
     */
    public PropertiesReader() {
    }

    public PropertiesReader(String name, int values[]) {
        this.name = name;
        this.values = values;
    }

    public String getName() {
        return this.name;
    }
}
