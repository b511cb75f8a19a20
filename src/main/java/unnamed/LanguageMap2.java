/*
 * Reads translation key=value lines for each language name given to load, from every namespace and
 * every matching resource, into one shared map, then sets hasWideChars from the share of
 * characters above 255 across all loaded values. format looks up a key in that map and applies
 * String.format with the given arguments. Call load before format, or every lookup misses and each
 * key is used as its own format string.
 */
package unnamed;

import com.google.common.base.Splitter;
import com.google.common.collect.Iterables;
import com.google.common.collect.Maps;

import java.io.IOException;
import java.io.InputStream;
import java.util.IllegalFormatException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.apache.commons.io.Charsets;
import org.apache.commons.io.IOUtils;

public final class LanguageMap2 {
    /**
     * Applied to each value before storing; its replacement text is another table entry.
     */
    private static Pattern escapePattern = Pattern.compile(LiteralStrings.strings[506]);
    public Map translations = Maps.newHashMap();
    // the same map, under the name that the translation loader fills
    public Map chars = translations;
    private WorkerThread2 worker;
    private PowerOfTwoImageCopier copier;
    /**
     * limit(2) splits only at the first '=', so "a=b=c" gives key "a" and value "b=c"; a line with
     * no '=' gives one part and is skipped.
     */
    private static Splitter equalsSplitter = Splitter.on('=').limit(2);
    public boolean hasWideChars;
    private CompressedChunk chunk;
    private VisitableNode node;

    public final synchronized void load(PackSource resourcepack, List list)
    {
        // Clearing first means a reload drops keys from languages that are no longer listed; the
        // method is synchronized so a concurrent load cannot interleave its puts.
        translations.clear();
        Iterator iterator = list.iterator();
        do
        {
            if (!iterator.hasNext())
                break;
            String s = (String)iterator.next();
            // The resource path comes from a table format string filled with the language name.
            String s1 = String.format(StringTable10.strings[438], new Object[] {s });
            Iterator iterator1 = resourcepack.getNamespaces().iterator();
            while (iterator1.hasNext())
            {
                String s2 = (String)iterator1.next();
                try
                {
                    // An IOException anywhere in this block ends the current namespace only; the
                    // outer loop goes on with the next namespace and language.
                    Iterator iterator2 = resourcepack.getResources(new ResourceLocation(s2, s1)).iterator();
                    while (iterator2.hasNext())
                    {
                        ResourcePack iresourcepack = (ResourcePack)iterator2.next();
                        InputStream inputstream = iresourcepack.getInputStream();
                        Iterator iterator3;
                        try
                        {
                            // All lines are read into memory before the finally block closes the
                            // stream, so the stream is closed even if reading fails.
                            iterator3 = IOUtils.readLines(inputstream, Charsets.UTF_8).iterator();
                        }
                        finally
                        {
                            inputstream.close();
                        }
                        String s3;
                        while (iterator3.hasNext()) 
                        {
                            s3 = (String)iterator3.next();
                            // Empty lines and lines starting with '#' are ignored.
                            if (!s3.isEmpty() && s3.charAt(0) != '#')
                            {
                                String as[] = Iterables.toArray(equalsSplitter.split(s3), java.lang.String.class);
                                if (as != null && as.length == 2)
                                {
                                    String s4 = as[0];
                                    String s5 = escapePattern.matcher(as[1]).replaceAll(LiteralStrings.strings[504]);
                                    // Later resources, namespaces and languages overwrite earlier
                                    // values for the same key.
                                    translations.put(s4, s5);
                                }
                            }
                        }
                    }
                }
                catch (IOException ioexception) { }
            }
        } while (true);
        // flag the language when more than 10% of its characters are outside Latin-1
        hasWideChars = false;
        int i = 0;
        int j = 0;
        String s6;
        // i accumulates the total character count in the loop update, after each value's inner
        // scan has counted its chars above 255 into j.
        for (Iterator iterator4 = translations.values().iterator(); iterator4.hasNext(); i += s6.length())
        {
            s6 = (String)iterator4.next();
            for (int k = 0; k < s6.length(); k++)
                if (s6.charAt(k) >= 256)
                    j++;
        }
        // With an empty map both counts are 0 and 0f/0f is NaN; NaN > 0.1 is false, so the flag
        // stays false. Example: 100 chars with 11 above 255 gives 0.11, which sets it.
        float f = (float)j / (float)i;
        hasWideChars = f > 0.10000000000000001D;
    }

    /**
     * A missing key is used as the format string itself; if formatting throws, a table prefix plus
     * the unformatted string is returned instead.
     */
    public final String format(String s, Object aobj[])
    {
        String s1 = (String)translations.get(s);
        if (s1 == null)
            s1 = s;
        try
        {
            return String.format(s1, aobj);
        }
        catch (IllegalFormatException illegalformatexception)
        {
            return LiteralStrings.strings[505] + s1;
        }
    }
}
