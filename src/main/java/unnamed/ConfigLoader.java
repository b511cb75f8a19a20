package unnamed;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.CharArrayReader;
import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Static helpers that build option groups, templates and expression entries from Properties, and
 * expand include lines in text resources.
 */
public final class ConfigLoader
{
    private MappingResolver owner;
    private OptionEntry source;
    private static Set<String> knownNames;
    private EnergySwirlLayer resolver;
    private ClassNameSupplier reporter;
    private PigState handler;
    private static Pattern includePattern;
    private KeyIterator listener;
    private static Pattern sectionPattern = Pattern.compile(StringConstants2.strings[396]);

    /**
     * Any read error is logged, and an empty array is returned just as for a missing resource.
     */
    private static String[] loadLines(ResourceSource var0, String var1)
    {
        try
        {
            String var2 = readResource(var1, var0, 0, new ArrayList(), 0);

            if (var2 == null)
            {
                return new String[0];
            }

            ByteArrayInputStream var3 = new ByteArrayInputStream(var2.getBytes());
            return ConfigUtil.readLines(var3);
        }
        catch (IOException var4)
        {
            ConfigUtil.error(var4.getClass().getName() + LangStrings.strings[386] + var4.getMessage());
            return new String[0];
        }
    }

    public static Map<String, PropertyHolder> loadGroups(Properties var0, TranslationMap2[] var1, CraftSetting[] var2)
    {
        HashMap var3 = new HashMap();
        loadEntry(StringConstants.strings[556], var0, var3, var1, var2);

        // null means the root group property was absent.
        if (var3.isEmpty())
        {
            return null;
        }
        else
        {
            return var3;
        }
    }

    public static Set<String> loadEnabledKeys(Properties var0, CraftSetting[] var1)
    {
        HashSet var2 = new HashSet();
        String var3 = (String)var0.getProperty(StringConstants2.strings[366]);

        // A missing property gives an empty set, not null. Names that ButtonFactory cannot resolve
        // are dropped with a warning.
        if (var3 == null)
        {
            return var2;
        }
        else
        {
            String[] var4 = ConfigUtil.split(var3, LiteralStrings.strings[179]);

            for (int var5 = 0; var5 < var4.length; ++var5)
            {
                String var6 = var4[var5];
                CraftSetting var7 = ButtonFactory.create(var6, var1);

                if (var7 == null)
                {
                    ConfigUtil.warn(StringConstants2.strings[367] + var6);
                }
                else
                {
                    var2.add(var6);
                }
            }

            return var2;
        }
    }

    public static ConfigSet loadConfig(Properties var0)
    {
        String var1 = LangStrings.strings[1];
        String var2 = StringConstants2.strings[390];
        HashMap var3 = new HashMap();
        ArrayList var4 = new ArrayList();
        Set var5 = var0.keySet();
        Iterator var6 = var5.iterator();

        while (var6.hasNext())
        {
            String var7 = (String)var6.next();
            String var8 = var7;
            // Only keys that split into exactly three parts (kind, type, name) are used. All other
            // keys are ignored.
            String[] var9 = ConfigUtil.split(var8, LiteralStrings.strings[24]);

            if (var9.length == 3)
            {
                String var10 = var9[0];
                String var11 = var9[1];
                String var12 = var9[2];
                String var13 = var0.getProperty(var8).trim();

                if (var3.containsKey(var12))
                {
                    ShaderLog.warn(StringTable10.strings[784] + var12);
                }
                else if (var10.equals(var1) || var10.equals(var2))
                {
                    ShaderLog.info(StringConstants2.strings[391] + var10 + LangStrings.strings[386] + var12);
                    // var3 holds the entries built so far, so an expression can refer to earlier
                    // names. Entries of kind var2 serve only as such references and are left out
                    // of the result.
                    RowDispatcher var14 = createEntry(var10, var12, var11, var13, var3);

                    if (var14 != null)
                    {
                        var3.put(var12, var14.target);

                        if (!var10.equals(var2))
                        {
                            var4.add(var14);
                        }
                    }
                }
            }
        }

        // null means no entry of kind var1 was built.
        if (var4.size() <= 0)
        {
            return null;
        }
        else
        {
            RowDispatcher[] var16 = (RowDispatcher[])((RowDispatcher[])var4.toArray(new RowDispatcher[var4.size()]));
            ConfigSet var17 = new ConfigSet(var16);
            return var17;
        }
    }

    /**
     * Returns false only when var0 has no property. Each group is stored in var2 under its own
     * key.
     */
    private static boolean loadEntry(String var0, Properties var1, Map<String, PropertyHolder> var2, TranslationMap2[] var3, CraftSetting[] var4)
    {
        String var5 = var1.getProperty(var0);

        if (var5 == null)
        {
            return false;
        }
        else
        {
            ArrayList var6 = new ArrayList();
            HashSet var7 = new HashSet();
            String[] var8 = ConfigUtil.split(var5, LiteralStrings.strings[179]);

            for (int var9 = 0; var9 < var8.length; ++var9)
            {
                String var10 = var8[var9];

                // This placeholder adds a null slot. It is checked before the duplicate check, so
                // it may appear any number of times.
                if (var10.equals(StringConstants2.strings[376]))
                {
                    var6.add((CraftSetting)null);
                }
                else if (var7.contains(var10))
                {
                    ConfigUtil.warn(StringConstants2.strings[377] + var10 + StringConstants2.strings[378] + var0);
                }
                else
                {
                    var7.add(var10);

                    if (var10.equals(StringTable10.strings[879]))
                    {
                        // This token needs templates. Without them it is skipped with a warning.
                        if (var3 == null)
                        {
                            ConfigUtil.warn(StringConstants2.strings[379] + var10 + StringConstants2.strings[378] + var0);
                        }
                        else
                        {
                            CraftSetting var16 = new ProfileGroup(var3, var4);
                            var6.add(var16);
                        }
                    }
                    else if (var10.equals(LiteralStrings.strings[834]))
                    {
                        CraftSetting var15 = new TextSetting(StringConstants2.strings[380]);
                        var6.add(var15);
                    }
                    else if (var10.startsWith(LiteralStrings.strings[136]) && var10.endsWith(LiteralStrings.strings[826]))
                    {
                        String var14 = NameMatcher.stripAffixes(var10, LiteralStrings.strings[136], LiteralStrings.strings[826]);

                        if (!var14.matches(StringConstants2.strings[381]))
                        {
                            ConfigUtil.warn(StringConstants2.strings[382] + var10 + StringConstants2.strings[378] + var0);
                        }
                        else if (!loadEntry(StringTable10.strings[967] + var14, var1, var2, var3, var4))
                        {
                            ConfigUtil.warn(StringConstants2.strings[382] + var10 + StringConstants2.strings[378] + var0);
                        }
                        else
                        {
                            CraftSetting var11 = new DescribedValue(var14);
                            var6.add(var11);
                        }
                    }
                    else
                    {
                        CraftSetting var12 = ButtonFactory.create(var10, var4);

                        // An unknown name still takes a null slot, so later items keep their
                        // positions.
                        if (var12 == null)
                        {
                            ConfigUtil.warn(StringConstants2.strings[373] + var10 + StringConstants2.strings[378] + var0);
                            var6.add((CraftSetting)null);
                        }
                        else
                        {
                            var12.enabled = true;
                            var6.add(var12);
                        }
                    }
                }
            }

            CraftSetting[] var17 = (CraftSetting[])((CraftSetting[])var6.toArray(new CraftSetting[var6.size()]));
            String var18 = var1.getProperty(var0 + StringConstants2.strings[383]);
            // The column count falls back to 2 when the property is missing or unparsable.
            int var10 = ConfigUtil.parseInt(var18, 2);
            var2.put(var0, new PropertyHolder(var0, var17, var10));
            return true;
        }
    }

    /**
     * The base directory is read first and then each numbered directory in the list order, so the
     * earliest definition of a name keeps its label. The result is sorted by name.
     */
    public static CraftSetting[] loadItems(ResourceSource var0, String[] var1, List<Integer> var2)
    {
        if (var0 == null)
        {
            return new CraftSetting[0];
        }
        else
        {
            HashMap var3 = new HashMap();
            addSubKeys(var0, StringConstants2.strings[363], var1, var3);
            Iterator var4 = var2.iterator();

            while (var4.hasNext())
            {
                int var5 = ((Integer)var4.next()).intValue();
                addSubKeys(var0, StringConstants.strings[549] + var5, var1, var3);
            }

            CraftSetting[] var7 = (CraftSetting[])((CraftSetting[])var3.values().toArray(new CraftSetting[var3.size()]));
            Arrays.sort(var7, new ShaderNameComparator());
            return var7;
        }
    }

    public static TranslationMap2[] loadTemplates(Properties var0, CraftSetting[] var1)
    {
        String var2 = StringTable10.strings[883];
        ArrayList var3 = new ArrayList();
        Set var4 = var0.keySet();
        Iterator var5 = var4.iterator();

        while (var5.hasNext())
        {
            String var6 = (String)var5.next();
            String var7 = var6;

            if (var7.startsWith(var2))
            {
                String var8 = var7.substring(var2.length());
                var0.getProperty(var7);
                // Each top-level template gets a fresh visited set, so loop detection does not
                // carry over between templates.
                TranslationMap2 var10 = loadTemplate(var8, var0, new HashSet(), var1);

                if (var10 != null)
                {
                    var3.add(var10);
                }
            }
        }

        if (var3.size() <= 0)
        {
            return null;
        }
        else
        {
            TranslationMap2[] var11 = (TranslationMap2[])((TranslationMap2[])var3.toArray(new TranslationMap2[var3.size()]));
            return var11;
        }
    }

    /**
     * Expands include lines in one text resource and returns the result as a new reader. var3 is
     * this file's index, var4 is the shared list of included paths, and var5 is the current
     * nesting depth.
     */
    public static BufferedReader preprocess(BufferedReader var0, String var1, ResourceSource var2, int var3, List<String> var4, int var5) throws IOException
    {
        String var6 = LiteralStrings.strings[188];
        int var7 = var1.lastIndexOf(LiteralStrings.strings[188]);

        if (var7 >= 0)
        {
            var6 = var1.substring(0, var7);
        }

        CharArrayWriter var8 = new CharArrayWriter();
        int var9 = -1;
        LinkedHashSet var10 = new LinkedHashSet();
        int var11 = 1;

        while (true)
        {
            String var12 = var0.readLine();

            if (var12 == null)
            {
                char[] var16 = var8.toCharArray();

                // The collected tokens are inserted at var9 in the order they were first seen,
                // with no duplicates. Nothing is inserted when no section line was found.
                if (var9 >= 0 && var10.size() > 0)
                {
                    StringBuilder var19 = new StringBuilder();
                    Iterator var20 = var10.iterator();

                    while (var20.hasNext())
                    {
                        String var17 = (String)var20.next();
                        var19.append(StringTable6.strings[993]);
                        var19.append(var17);
                        var19.append(StringConstants3.stringTable[1017]);
                    }

                    String var21 = var19.toString();
                    StringBuilder var22 = new StringBuilder(new String(var16));
                    var22.insert(var9, var21);
                    String var18 = var22.toString();
                    var16 = var18.toCharArray();
                }

                CharArrayReader var15 = new CharArrayReader(var16);
                BufferedReader var14 = new BufferedReader(var15);
                return var14;
            }

            Matcher var13;

            if (var9 < 0 && (var13 = sectionPattern.matcher(var12)).matches())
            {
                String var23 = IncludeStrings.lineDirective();
                String var24 = var12 + StringConstants3.stringTable[1017] + var23;
                // var11 + 1 is the number of the line after the section line. A match on line 3
                // gives 4.
                String var25 = StringConstants2.strings[384] + (var11 + 1) + LiteralStrings.strings[179] + var3;
                var12 = var24 + var25;
                // var9 is the character offset just past the inserted directive text and before
                // the line-number text in var25. For example, if 40 characters are already
                // buffered and var24 is 25 characters long, var9 is 65. Only the first matching
                // line sets var9.
                var9 = var8.size() + var24.length();
            }

            Matcher var26 = includePattern.matcher(var12);

            if (var26.matches())
            {
                String var27 = var26.group(1);
                boolean var28 = var27.startsWith(LiteralStrings.strings[188]);
                // A path that starts with the separator is taken from the root prefix. Any other
                // path is resolved against the directory of var1, which is the separator alone
                // when var1 has no directory part.
                String var29 = var28 ? StringConstants2.strings[363] + var27 : var6 + LiteralStrings.strings[188] + var27;

                if (!var4.contains(var29))
                {
                    var4.add(var29);
                }

                // Include indices are one-based and stay stable: a path keeps the index of its
                // first appearance, and index 0 is the top-level file passed in by loadLines.
                int var30 = var4.indexOf(var29) + 1;
                String var31 = readResource(var29, var2, var30, var4, var5);

                if (var31 == null)
                {
                    throw new IOException(StringConstants2.strings[385] + var1);
                }

                // Drops the terminator that readResource wrote after the last line, because one is
                // written again after var12 below.
                if (var31.endsWith(StringConstants3.stringTable[1017]))
                {
                    var31 = var31.substring(0, var31.length() - 1);
                }

                // The included text is followed by the next line number of this file (var11 + 1)
                // and this file's index var3, so numbering resumes after the include. var11 is
                // raised once per source line, however many lines the include adds.
                String var32 = StringConstants2.strings[386] + var30 + StringConstants3.stringTable[1017] + var31 + StringConstants2.strings[387] + (var11 + 1) + LiteralStrings.strings[179] + var3;
                var12 = var32;
            }

            // Tokens are collected only once var9 is set, so only from the section line onward.
            // Lines produced by an include are checked as well, because var12 has already been
            // replaced.
            if (var9 >= 0 && var12.contains(IncludeStrings.includeKeyword()))
            {
                String[] var33 = findContained(var12, IncludeStrings.separators());

                for (int var34 = 0; var34 < var33.length; ++var34)
                {
                    String var35 = var33[var34];
                    var10.add(var35);
                }
            }

            var8.write(var12);
            var8.write(StringConstants3.stringTable[1017]);
            ++var11;
        }
    }

    /**
     * Builds one template from its property value. Referenced templates are merged in recursively,
     * and var2 guards against loops.
     */
    private static TranslationMap2 loadTemplate(String var0, Properties var1, Set<String> var2, CraftSetting[] var3)
    {
        String var4 = StringTable10.strings[883];
        String var5 = var4 + var0;

        // var2 only ever grows during one top-level load. A template reached a second time from
        // the same root is therefore skipped with a warning even when there is no cycle.
        if (var2.contains(var0))
        {
            ConfigUtil.warn(StringConstants2.strings[368] + var0);
            return null;
        }
        else
        {
            var2.add(var0);
            TranslationMap2 var6 = new TranslationMap2(var0);
            String var7 = var1.getProperty(var5);
            String[] var8 = ConfigUtil.split(var7, LiteralStrings.strings[179]);

            for (int var9 = 0; var9 < var8.length; ++var9)
            {
                String var10 = var8[var9];

                if (var10.startsWith(var4))
                {
                    String var11 = var10.substring(var4.length());
                    TranslationMap2 var12 = loadTemplate(var11, var1, var2, var3);

                    if (var12 != null)
                    {
                        // Entries from the referenced template are copied in. Tokens that come
                        // later in this template override them through putEntry.
                        var6.entries.putAll(var12.entries);
                        LinkedHashSet var17 = new LinkedHashSet(var12.keys);
                        var6.keys.addAll(var17);
                    }
                }
                else
                {
                    String[] var18 = ConfigUtil.split(var10, StringConstants2.strings[369]);

                    if (var18.length == 1)
                    {
                        String var19 = var18[0];
                        boolean var20 = true;

                        // substring(1) drops exactly one character, so this marker must be one
                        // character long. The marker turns the value to false.
                        if (var19.startsWith(LiteralStrings.strings[827]))
                        {
                            var20 = false;
                            var19 = var19.substring(1);
                        }

                        String var21 = StringConstants2.strings[370];

                        if (var19.startsWith(var21))
                        {
                            String var22 = var19.substring(var21.length());

                            if (!GameRenderer.isValidValue(var22))
                            {
                                ConfigUtil.warn(StringConstants2.strings[371] + var22 + StringConstants2.strings[372] + var6.name);
                            }
                            else if (var20)
                            {
                                var6.keys.remove(var22);
                            }
                            else
                            {
                                var6.keys.add(var22);
                            }
                        }
                        else
                        {
                            CraftSetting var24 = ButtonFactory.create(var19, var3);

                            // A single name is accepted only when ButtonFactory returns a
                            // ParsedExpression. Its value is stored as "true" or "false".
                            if (!(var24 instanceof ParsedExpression))
                            {
                                ConfigUtil.warn(StringConstants2.strings[373] + var19);
                            }
                            else
                            {
                                var6.putEntry(var19, String.valueOf(var20));
                                var24.enabled = true;
                            }
                        }
                    }
                    else if (var18.length != 2)
                    {
                        ConfigUtil.warn(StringConstants2.strings[374] + var10);
                    }
                    else
                    {
                        String var30 = var18[0];
                        String var31 = var18[1];
                        CraftSetting var32 = ButtonFactory.create(var30, var3);

                        if (var32 == null)
                        {
                            ConfigUtil.warn(StringConstants2.strings[373] + var10);
                        }
                        else if (!var32.containsValue(var31))
                        {
                            ConfigUtil.warn(StringConstants2.strings[375] + var10);
                        }
                        else
                        {
                            var32.enabled = true;
                            var6.putEntry(var30, var31);
                        }
                    }
                }
            }

            return var6;
        }
    }

    private static RowDispatcher createEntry(String var0, String var1, String var2, String var3, Map<String, ModelProvider> var4)
    {
        try
        {
            EntryKind var5 = EntryKind.forName(var2);

            if (var5 == null)
            {
                ShaderLog.warn(StringConstants2.strings[392] + var0 + StringConstants2.strings[393] + var5);
                return null;
            }
            else
            {
                KeyedValueLookup var6 = new KeyedValueLookup(var4);
                ExpressionParser var7 = new ExpressionParser(var6);
                ModelProvider var8 = var7.parse(var3);
                ParseMode var9 = var8.getModel();
                ParseMode var10 = var9;
                EntryKind var11 = var5;
                boolean var12;

                // Each EntryKind needs its own case here. An unmapped kind reaches the default
                // branch, and that RuntimeException is not caught below.
                switch (CosmeticSwitchMap.ordinalMap[var11.ordinal()])
                {
                    case 1:
                        var12 = var10 == ParseMode.ARITHMETIC;
                        break;

                    case 2:
                        var12 = var10 == ParseMode.COMPARISON;
                        break;

                    case 3:
                        var12 = var10 == ParseMode.COMPARISON;
                        break;

                    default:
                        throw new RuntimeException(StringConstants2.strings[230] + var11);
                }

                if (!var12)
                {
                    ShaderLog.warn(StringConstants2.strings[394] + var0 + StringConstants2.strings[395] + var9 + LiteralStrings.strings[310] + var0 + LangStrings.strings[386] + var5 + LiteralStrings.strings[179] + var1);
                    return null;
                }
                else
                {
                    RowDispatcher var13 = new RowDispatcher(var1, var5, var8);
                    return var13;
                }
            }
        }
        catch (ConfigException2 var14)
        {
            ShaderLog.warn(var14.getClass().getName() + LangStrings.strings[386] + var14.getMessage());
            return null;
        }
    }

    /**
     * Returns the members of var1 that occur in var0, in var1's order. The result is an empty
     * array when none occur.
     */
    private static String[] findContained(String var0, String[] var1)
    {
        ArrayList var2 = new ArrayList();

        for (int var3 = 0; var3 < var1.length; ++var3)
        {
            String var4 = var1[var3];

            if (var0.contains(var4))
            {
                var2.add(var4);
            }
        }

        String[] var5 = (String[])((String[])var2.toArray(new String[var2.size()]));
        return var5;
    }

    private static void resolveInto(ResourceSource var0, String var1, Map<String, CraftSetting> var2)
    {
        String[] var3 = loadLines(var0, var1);

        for (int var4 = 0; var4 < var3.length; ++var4)
        {
            String var5 = var3[var4];

            // Parsers are tried in order, and the first non-null result wins.
            CraftSetting var6 = ParsedExpression.parse(var5, var1);

            if (var6 == null)
            {
                var6 = PatternToken.tryParse(var5, var1);
            }

            if (var6 == null)
            {
                var6 = ParsedIdentifier.parse2(var5, var1);

                if (var6 == null)
                {
                    var6 = MavenArtifact.parse(var5, var1);
                }

                // options from these two parsers are only taken for known names
                if (var6 != null && !knownNames.contains(var6.name))
                {
                    var6 = null;
                }
            }

            // Names that start with the include keyword are never stored as settings.
            if (var6 == null || var6.name.startsWith(IncludeStrings.includeKeyword()))
            {
                continue;
            }

            CraftSetting var8 = var6;

            // A locked setting is kept only if some line of the same file can select it.
            if (var8.isLocked())
            {
                boolean var20 = false;

                for (int var9 = 0; var9 < var3.length; ++var9)
                {
                    String var10 = var3[var9];

                    if (var8.canSelect(var10))
                    {
                        var20 = true;
                        break;
                    }
                }

                if (!var20)
                {
                    continue;
                }
            }

            String var12 = var8.name;
            CraftSetting var13 = (CraftSetting)var2.get(var12);

            // The first instance of a name is the one kept. Later instances only add values, and
            // they fill the description when the first one is empty.
            if (var13 == null)
            {
                var2.put(var12, var8);
            }
            else
            {
                String var18 = var13.label;

                // When labels disagree, both versions are logged and the kept setting is hidden.
                if (!ConfigUtil.equal(var18, var8.label))
                {
                    String var19 = StringConstants2.strings[364];
                    ConfigUtil.warn(var19 + var8.name);
                    var19 = StringConstants2.strings[365] + ConfigUtil.arrayToString(var13.pendingValues) + LangStrings.strings[386] + var13.label;
                    ConfigUtil.warn(var19);
                    var19 = StringConstants2.strings[365] + ConfigUtil.arrayToString(var8.pendingValues) + LangStrings.strings[386] + var8.label;
                    ConfigUtil.warn(var19);
                    var13.visible = false;
                }

                if (var13.description == null || var13.description.length() <= 0)
                {
                    String var17 = var8.description;
                    var13.description = var17;
                }

                var13.addValues(var8.pendingValues);
            }
        }
    }

    private static void addSubKeys(ResourceSource var0, String var1, String[] var2, Map<String, CraftSetting> var3)
    {
        for (int var4 = 0; var4 < var2.length; ++var4)
        {
            String var5 = var2[var4];

            // This entry is skipped. Every other entry reads two files, one for each suffix.
            if (!var5.equals(LiteralStrings.strings[139]))
            {
                String var6 = var1 + LiteralStrings.strings[188] + var5 + ConstantStrings.stringPool[18];
                String var7 = var1 + LiteralStrings.strings[188] + var5 + ConstantStrings.stringPool[20];
                resolveInto(var0, var6, var3);
                resolveInto(var0, var7, var3);
            }
        }
    }

    /**
     * Nesting depth is counted from 0 at the top-level file and is raised before expanding. Calls
     * with var4 from 0 to 9 succeed, so at most ten levels of files can be open, and the call at
     * depth 10 throws.
     */
    private static String readResource(String var0, ResourceSource var1, int var2, List<String> var3, int var4) throws IOException
    {
        if (var4 >= 10)
        {
            throw new IOException(StringConstants2.strings[388] + var4 + StringConstants2.strings[389] + var0);
        }
        else
        {
            ++var4;
            InputStream var5 = var1.openStream(var0);

            // Returns null when the source has no such resource. Callers treat null as an empty
            // file (loadLines) or as an error (an include inside preprocess).
            if (var5 == null)
            {
                return null;
            }
            else
            {
                BufferedReader var8;

                try
                {
                    InputStreamReader var6 = new InputStreamReader(var5, StringConstants3.stringTable[360]);
                    BufferedReader var7 = new BufferedReader(var6);
                    var8 = preprocess(var7, var0, var1, var2, var3, var4);
                }
                finally
                {
                    var5.close();
                }

                CharArrayWriter var9 = new CharArrayWriter();

                while (true)
                {
                    String var10 = var8.readLine();

                    if (var10 == null)
                    {
                        String var11 = var9.toString();
                        return var11;
                    }

                    var9.write(var10);
                    var9.write(StringConstants3.stringTable[1017]);
                }
            }
        }
    }

    static
    {
        // Static initialisers run in source order, so both patterns and knownNames are set before
        // any static method can run.
        includePattern = Pattern.compile(StringConstants2.strings[397]);
        knownNames = new HashSet();
        knownNames.add(StringConstants.strings[609]);
        knownNames.add(StringConstants.strings[611]);
        knownNames.add(StringConstants.strings[613]);
        knownNames.add(StringConstants.strings[615]);
        knownNames.add(StringConstants.strings[617]);
        knownNames.add(StringConstants.strings[619]);
        knownNames.add(StringConstants.strings[621]);
        knownNames.add(StringConstants.strings[623]);
        knownNames.add(StringConstants.strings[625]);
        knownNames.add(StringConstants.strings[626]);
        knownNames.add(StringConstants.strings[627]);
        knownNames.add(StringConstants.strings[628]);
        knownNames.add(StringConstants.strings[629]);
        knownNames.add(StringConstants.strings[630]);
        knownNames.add(StringConstants.strings[631]);
        knownNames.add(StringConstants.strings[632]);
        knownNames.add(StringConstants.strings[633]);
        knownNames.add(StringConstants.strings[634]);
        knownNames.add(StringConstants.strings[635]);
        knownNames.add(StringConstants.strings[636]);
        knownNames.add(StringConstants.strings[637]);
        knownNames.add(StringConstants.strings[638]);
        knownNames.add(StringConstants.strings[639]);
        knownNames.add(StringConstants.strings[640]);
        knownNames.add(StringConstants.strings[641]);
        knownNames.add(StringConstants.strings[642]);
        knownNames.add(StringConstants.strings[643]);
        knownNames.add(StringConstants.strings[644]);
        knownNames.add(StringConstants.strings[645]);
        knownNames.add(StringConstants.strings[647]);
        knownNames.add(StringConstants.strings[649]);
        knownNames.add(StringConstants.strings[651]);
        knownNames.add(StringConstants.strings[653]);
        knownNames.add(StringConstants.strings[655]);
        knownNames.add(StringConstants.strings[657]);
        knownNames.add(StringConstants.strings[659]);
    }
}
