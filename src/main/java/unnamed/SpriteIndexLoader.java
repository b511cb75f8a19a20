package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Remaps sprite indices using mapping entries parsed from properties files.
 * Resource names are also collected reflectively and each one is scanned
 * for an additional mapping file. The result is a lookup table that maps
 * original indices to replacement indices.
 */
public final class SpriteIndexLoader
{
    // Lookup table: [originalIndex][entryIndex] -> IndexedEntries
    // Null for indices that don't need remapping
    //
    private static IndexedEntries[][] lookupTable = null;

    private RuntimeInfo resourceFilter;

    // Set when a reload had to be deferred until the client is ready
    //
    private static boolean reloadPending = false;

    private UiLayout sourceFile;


    /**
     * Clear all loaded mappings.
     */
    public static void clearTable()
    {
        // Until the next successful reload, remapIndex returns every index unchanged.
        lookupTable = null;
    }

    /**
     * Remaps a sprite index. Returns the index of the first mapping entry
     * that applies to the original index and the check index, or the
     * original index when no entry matches.
     */
    public static int remapIndex(int originalIndex, int checkIndex)
    {
        // A null table means nothing is loaded or a reload is in progress, so every index maps to
        // itself.
        if (lookupTable == null)
        {
            return originalIndex;
        }
        // Negative indices and indices past the highest mapped one have no row, so they map to
        // themselves.
        if (originalIndex < 0 || originalIndex >= lookupTable.length)
        {
            return originalIndex;
        }

        IndexedEntries[] arr = lookupTable[originalIndex];
        if (arr == null)
        {
            return originalIndex;
        }

        // Rows keep load order: the base file first, then resource files in list order. The
        // earliest matching entry wins.
        for (int i = 0; i < arr.length; ++i)
        {
            IndexedEntries f = arr[i];
            boolean matched = false;

            // An entry applies when its index is the original index and,
            // if it lists values, one of them is the check index
            //
            for (int j = 0; j < f.entries.length && !matched; ++j)
            {
                IndexedValues fi = f.entries[j];

                if (fi.index != originalIndex)
                {
                    continue;
                }

                // Null values accept any check index. Example: a key for source 12 whose value
                // parses to index 5 with values {3} makes remapIndex(5, 3) return 12 and
                // remapIndex(5, 4) return 5.
                if (fi.values == null)
                {
                    matched = true;
                }
                else
                {
                    for (int k = 0; k < fi.values.length; ++k)
                    {
                        if (fi.values[k] == checkIndex)
                        {
                            matched = true;
                            break;
                        }
                    }
                }
            }

            if (matched)
            {
                return f.index;
            }
        }

        return originalIndex;
    }

    /**
     * Reloads all mapping files and rebuilds the lookup table.
     */
    public static void reload(ResourceSource mgr)
    {
        // Cleared first, so a deferred or empty reload leaves no stale mappings behind.
        clearTable();

        if (mgr == null)
        {
            return;
        }

        if (ReflectUtil.listField.isReady())
        {
            GameClient inst = GameClient.getInstance();

            // Loading waits until the client has its mode list. applyPendingReload then retries
            // with the default source.
            if (inst.modeList == null)
            {
                Config2.info(StringTable6.strings[855]);
                reloadPending = true;
                return;
            }
        }

        // Build temporary lookup structure (index -> list of filters)
        List<List<IndexedEntries>> tempLookup = new ArrayList<List<IndexedEntries>>();

        // Try to load base properties file
        InputStream is = mgr.openStream(StringTable6.strings[856]);
        if (is != null)
        {
            parseMappingStream(is, StringTable6.strings[856], tempLookup);
        }

        // Scan the reflectively collected resource names for additional mapping files
        collectResourceNames(tempLookup);

        // Convert temporary lists to arrays
        if (tempLookup.size() > 0)
        {
            // The table is published only once it is fully built. With no valid entries it stays
            // null.
            lookupTable = buildArrays(tempLookup);
        }
    }

    /**
     * Triggers a pending reload if one was deferred.
     */
    public static void applyPendingReload()
    {
        if (reloadPending)
        {
            // The flag is cleared before reloading, so a reload that has to defer again can set it
            // anew.
            reloadPending = false;
            SpriteIndexLoader.reload(GameRenderer.defaultSource);
        }
    }

    /**
     * Parses a properties file and populates the temporary lookup table.
     */
    private static void parseMappingStream(InputStream is, String name,
    List<List<IndexedEntries>> tempLookup)
    {
        if (is != null)
        {
            try
            {
                java.util.Properties props = new java.util.Properties();
                // An IOException from loading or closing skips the key loop, so that file
                // contributes no entries.
                props.load(is);
                is.close();

                Config2.info(StringTable6.strings[858] + name);

                IndexSpecParser spfb = new IndexSpecParser(StringTable6.strings[859]);
                Set keys = props.keySet();
                Iterator it = keys.iterator();

                while (it.hasNext())
                {
                    String key = (String)it.next();
                    String value = props.getProperty(key);

                    // Keys must start with the expected prefix
                    //
                    if (!key.startsWith(StringTable7.strings[871]))
                    {
                        Config2.warn(StringTable6.strings[860] + key);
                        continue;
                    }

                    // Parse source index
                    //
                    String srcIndexStr = StringUtils2.removePrefix(key, StringTable7.strings[871]);
                    // A suffix that yields a negative index is rejected with a warning.
                    int srcIndex = Config2.indexOf(srcIndexStr, -1);

                    if (srcIndex < 0)
                    {
                        Config2.warn(StringTable6.strings[860] + key);
                        continue;
                    }

                    // Parse index filters from the value
                    //
                    IndexedValues[] filters = spfb.parseSpecs(value);

                    // A value that parses to no filters adds nothing and only logs a warning.
                    if (filters != null && filters.length > 0)
                    {
                        IndexedEntries f = new IndexedEntries(srcIndex, filters);
                        addEntry(tempLookup, f);
                    }
                    else
                    {
                        Config2.warn(StringTable6.strings[861] + key + LiteralStrings.strings[828] + value);
                    }
                }
            }
            catch (IOException e)
            {
                Config2.warn(StringTable6.strings[862] + name);
                DisplayConfig.closeQuietly(is);
            }
        }
    }

    /**
     * Converts the temporary lookup table to the final arrays.
     */
    private static IndexedEntries[][] buildArrays(List<List<IndexedEntries>> tempLookup)
    {
        // The length is the highest referenced index plus one. Unreferenced slots stay null, so
        // remapIndex treats them as unmapped.
        IndexedEntries[][] result = new IndexedEntries[tempLookup.size()][];

        for (int i = 0; i < result.length; ++i)
        {
            List list = (List)tempLookup.get(i);

            if (list != null)
            {
                IndexedEntries[] arr = (IndexedEntries[])list.toArray(new IndexedEntries[list.size()]);
                result[i] = arr;
            }
        }

        return result;
    }

    /**
     * Adds a filter to the temporary lookup table, expanding the table as needed.
     * The filter is split by the indices of its entries and added to the appropriate lists.
     */
    private static void addEntry(List<List<IndexedEntries>> tempLookup, IndexedEntries f)
    {
        // The set drops repeated indices, so an entry lands once in each row it references, even
        // when several of its filters share an index.
        Set indexSet = new HashSet();

        for (int i = 0; i < f.entries.length; ++i)
        {
            IndexedValues fi = f.entries[i];
            Integer ii = fi.index;
            indexSet.add(ii);
        }

        Integer[] indexes = (Integer[])indexSet.toArray(new Integer[indexSet.size()]);
        int[] intIndex = Config2.toIntArray(indexes);

        for (int i = 0; i < intIndex.length; ++i)
        {
            int num = intIndex[i];

            // Expand lookup table if needed
            //
            while (num >= tempLookup.size())
            {
                // Pads with nulls so the get and set calls below stay in range for num.
                tempLookup.add(null);
            }

            // Get or create list for this index
            //
            List list = (List)tempLookup.get(num);
            if (list == null)
            {
                list = new ArrayList();
                tempLookup.set(num, list);
            }

            // Create filtered entry containing only this index
            //
            IndexedValues[] fiFiltered = f.filterByIndex(num);
            IndexedEntries ff = new IndexedEntries(f.index, fiFiltered);
            list.add(ff);
        }
    }

    /**
     * Reflectively collects resource names and loads a mapping file for each.
     */
    private static void collectResourceNames(List<List<IndexedEntries>> tempLookup)
    {
        String[] reslocs = null;

        // Without the reflective hooks, or with no list, only the base file is used.
        if (!ReflectUtil.availability.isAvailable())
        {
            reslocs = new String[0];
        }
        else
        {
            Object lmObj = ReflectUtil.invokeStaticObject(ReflectUtil.listHolderMethod);
            List resList = (List)ReflectUtil.getFieldValue(lmObj, ReflectUtil.listField);

            if (resList == null)
            {
                reslocs = new String[0];
            }
            else
            {
                List reslocList = new ArrayList();
                Iterator it = resList.iterator();

                while (it.hasNext())
                {
                    Object respack = it.next();
                    // Only objects of the class from classSource that carry a non-null name are
                    // scanned.
                    Class clClass = ReflectUtil.classSource.get();

                    if (clClass != null && clClass.isInstance(respack))
                    {
                        String name = ReflectUtil.getStringField(respack, ReflectUtil.nameField);

                        if (name != null)
                        {
                            reslocList.add(name);
                        }
                    }
                }

                reslocs = (String[])reslocList.toArray(new String[reslocList.size()]);
            }
        }

        // Try to load each candidate properties file
        //
        for (int i = 0; i < reslocs.length; ++i)
        {
            String resloc = reslocs[i];

            try
            {
                ResourceLocation loc = new ResourceLocation(resloc, StringTable6.strings[857]);
                // parseMappingStream ignores a null stream. Resources that throw here are skipped
                // without a warning.
                InputStream is = Config2.openStream(loc);
                parseMappingStream(is, loc.toString(), tempLookup);
            }
            catch (IOException ioException)
            {
                // Skip resources that cannot be read
            }
        }
    }
}
