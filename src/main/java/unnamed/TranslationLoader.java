/*
 * Loads key=value translation files into the map held by I18n and offers thin lookups over
 * I18n.translate. loadAllTranslations puts the default language path first and the current locale
 * path second. It feeds these paths to the main provider and then to each extra provider in order.
 * All entries go into one shared map, so a later file or provider overrides earlier values for the
 * same key.
 */
package unnamed;

import com.google.common.base.Splitter;
import com.google.common.collect.Iterables;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.apache.commons.io.Charsets;
import org.apache.commons.io.IOUtils;

public final class TranslationLoader
{
    private SphereFeature feature;
    /**
     * Splits on the first '=' only, so a value may itself contain '='.
     */
    private static Splitter keyValueSplitter;
    private static Pattern placeholderPattern;
    
    public static String getLangDirectory() {
        return I18n.translate(LiteralStrings.strings[918]);
    }
    
    public static String getLangFileName() {
        return I18n.translate(StringTable4.strings[193]);
    }
    
    public static String getLangExtension() {
        return I18n.translate(LiteralStrings.strings[917]);
    }
    
    /**
     * 从输入流中加载翻译条目到映射中
     */
    public static void loadEntries(final InputStream inputStream, final Map map) throws IOException {
        for (final String s : (List<String>) (List) IOUtils.readLines(inputStream, Charsets.UTF_8)) {
            if (!s.isEmpty() && s.charAt(0) != '#') {
                final String[] array2;
                // A line without '=' yields one part and is ignored. For example, a.b=x=y gives
                // key a.b and value x=y before placeholder replacement. A repeated key keeps the
                // last value read.
                if ((array2 = Iterables.toArray(TranslationLoader.keyValueSplitter.split(s), String.class)) != null && array2.length == 2) {
                    final String s2 = array2[0];
                    final String s3 = TranslationLoader.placeholderPattern.matcher(array2[1]).replaceAll(LiteralStrings.strings[504]);
                    map.put(s2, s3);
                }
            }
        }
    }
    
    private static void loadFromSources(final ResourceProvider2 resourcePack, final String[] array, final Map map) {
        // The try wraps the whole loop, so an IOException stops the remaining paths for this
        // provider. Entries already put stay in the map.
        try {
            for (int i = 0; i < array.length; ++i) {
                final String s = array[i];
                final ResourceLocation location = new ResourceLocation(s);
                if (resourcePack.hasResource(location)) {
                    final InputStream resource;
                    if ((resource = resourcePack.openStream(location)) != null) {
                        try {
                            loadEntries(resource, map);
                        }
                        finally {
                            resource.close();
                        }
                    }
                }
            }
        }
        catch (IOException ex) {
            ex.printStackTrace();
        }
    }
    
    public static String getDefaultLangPath() {
        return I18n.translate(StringTable4.strings[194]);
    }
    
    public static String getOrDefault(final String s, final String s2) {
        final String translate;
        // A translation equal to its own key counts as missing. For example, if x.y translates to
        // x.y, getOrDefault("x.y", "Open") returns "Open".
        if ((translate = I18n.translate(s)) == null || translate.equals(s)) {
            return s2;
        }
        return translate;
    }
    
    public static String lookupKey(final String key) {
        return I18n.translate(key);
    }
    
    public static String getFallbackPath() {
        return I18n.translate(StringTable4.strings[192]);
    }
    
    public static void loadAllTranslations() {
        // The map is not cleared, so keys found in no file keep their earlier values.
        final Map map = I18n.holder.chars;
        final ArrayList<String> paths = new ArrayList<String>();
        final String prefix = StringTable4.strings[189];
        final String language = StringTable4.strings[190];
        final String suffix = StringTable4.strings[191];
        paths.add(prefix + language + suffix);
        // The locale path is added only when it differs from the default, so no file is loaded
        // twice per provider.
        if (!DisplayConfig.getLocaleInfo().locale.equals(language)) {
            paths.add(prefix + DisplayConfig.getLocaleInfo().locale + suffix);
        }
        final String[] langPaths = paths.toArray(new String[paths.size()]);
        loadFromSources(DisplayConfig.getMainProvider(), langPaths, map);
        final ResourceProvider2[] providers = DisplayConfig.getProviders();
        for (int length = providers.length, i = 0; i < length; ++i) {
            loadFromSources(providers[i], langPaths, map);
        }
    }
    
    static {
        TranslationLoader.keyValueSplitter = Splitter.on('=').limit(2);
        placeholderPattern = Pattern.compile(LiteralStrings.strings[506]);
    }
}
