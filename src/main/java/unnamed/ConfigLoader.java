/*
 * Loads configuration from a property set and from text resources. Resources go through
 * readResource and preprocess, which expand include lines recursively up to a nesting limit, add
 * line-number directives, and insert collected tokens after the first section line. loadLines
 * splits that text into lines, and resolveInto parses the lines into settings merged by name, so
 * loadItems returns one sorted settings array. loadTemplates, loadGroups and loadEnabledKeys take
 * that array and look names up in it through ButtonFactory.create, and loadGroups can use the
 * templates from loadTemplates. loadConfig builds typed expression entries from three-part
 * property keys.
 */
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

public final class ConfigLoader
{
    private MappingResolver owner;
    private OptionEntry source;
    /**
     * Filled once in the static initializer. resolveInto uses it to filter the options that come
     * from the last two parsers it tries.
     */
    private static Set<String> knownNames;
    private EnergySwirlLayer resolver;
    private ClassNameSupplier reporter;
    private PigState handler;
    /**
     * Compiled in the static initializer and matched against whole lines in preprocess. Group 1 is
     * the path being included.
     */
    private static Pattern includePattern;
    private KeyIterator listener;
    /**
     * Set by its own field initializer, which runs before the static block. In preprocess only the
     * first whole-line match is used, and it fixes where collected tokens go.
     */
    private static Pattern sectionPattern = Pattern.compile(StringConstants2.strings[396]);

    /**
     * Returns the lines of path with its includes expanded. A missing resource gives an empty
     * array, and so does an IOException, which is logged first.
     */
    private static String[] loadLines(ResourceSource resources, String path)
    {
        try
        {
            // File index 0 stands for the top-level file. The include list starts empty on each
            // call, so include indexes are numbered within one top-level file.
            String text = readResource(path, resources, 0, new ArrayList(), 0);

            if (text == null)
            {
                return new String[0];
            }

            // The text is turned back into bytes with getBytes(), which uses the platform default
            // charset, and ConfigUtil.readLines splits those bytes into lines.
            return ConfigUtil.readLines(new ByteArrayInputStream(text.getBytes()));
        }
        catch (IOException e)
        {
            ConfigUtil.error(e.getClass().getName() + LangStrings.strings[386] + e.getMessage());
            return new String[0];
        }
    }

    /**
     * The group map is filled by loadEntry, starting at a fixed root key. Subgroups that the root
     * references are loaded recursively into the same map.
     */
    public static Map<String, PropertyHolder> loadGroups(Properties props, TranslationMap2[] templates, CraftSetting[] settings)
    {
        HashMap groups = new HashMap();
        loadEntry(StringConstants.strings[556], props, groups, templates, settings);

        // loadEntry always stores the root once its property exists, so an empty map can only mean
        // the root key is absent.
        if (groups.isEmpty())
        {
            return null;
        }
        else
        {
            return groups;
        }
    }

    /**
     * Unlike loadGroups, a missing property gives an empty set and not null. Only names that
     * ButtonFactory.create resolves against settings are kept, and repeated names collapse into
     * one entry of the set.
     */
    public static Set<String> loadEnabledKeys(Properties props, CraftSetting[] settings)
    {
        HashSet keys = new HashSet();
        String value = props.getProperty(StringConstants2.strings[366]);

        if (value == null)
        {
            return keys;
        }
        else
        {
            String[] names = ConfigUtil.split(value, LiteralStrings.strings[179]);

            for (int i = 0; i < names.length; ++i)
            {
                String name = names[i];
                CraftSetting setting = ButtonFactory.create(name, settings);

                if (setting == null)
                {
                    // An unknown name is logged and skipped, and the remaining names are still
                    // processed.
                    ConfigUtil.warn(StringConstants2.strings[367] + name);
                }
                else
                {
                    keys.add(name);
                }
            }

            return keys;
        }
    }

    /**
     * Keys that split into exactly three parts (kind, type, name) are handled, and all other keys
     * are ignored. Properties is a Hashtable, so keys come in no defined order. Which of two
     * entries with the same name is kept, and whether a name is already defined when an expression
     * refers to it, both depend on that order.
     */
    public static ConfigSet loadConfig(Properties props)
    {
        String listedKind = LangStrings.strings[1];
        String referenceKind = StringConstants2.strings[390];
        HashMap entries = new HashMap();
        ArrayList listed = new ArrayList();
        Iterator iterator = props.keySet().iterator();

        while (iterator.hasNext())
        {
            String key = (String)iterator.next();
            // With fewer or more than three parts the key is skipped silently.
            String[] parts = ConfigUtil.split(key, LiteralStrings.strings[24]);

            if (parts.length == 3)
            {
                String kind = parts[0];
                String type = parts[1];
                String name = parts[2];
                String expression = props.getProperty(key).trim();

                // The first entry built under a name wins. A later key with the same name is only
                // logged. A name whose entry failed to build is never added, so a later key may
                // still define it.
                if (entries.containsKey(name))
                {
                    ShaderLog.warn(StringTable10.strings[784] + name);
                }
                else if (kind.equals(listedKind) || kind.equals(referenceKind))
                {
                    ShaderLog.info(StringConstants2.strings[391] + kind + LangStrings.strings[386] + name);
                    // entries holds the entries built so far, so an expression can refer to earlier
                    // names. Entries of kind referenceKind serve only as such references and are left out
                    // of the result.
                    RowDispatcher entry = createEntry(kind, name, type, expression, entries);

                    if (entry != null)
                    {
                        // What is stored is entry.target, not the entry itself, so
                        // KeyedValueLookup in later createEntry calls resolves the name to that
                        // value.
                        entries.put(name, entry.target);

                        if (!kind.equals(referenceKind))
                        {
                            listed.add(entry);
                        }
                    }
                }
            }
        }

        // null means no entry of kind listedKind was built.
        if (listed.size() <= 0)
        {
            return null;
        }
        else
        {
            RowDispatcher[] array = (RowDispatcher[])listed.toArray(new RowDispatcher[listed.size()]);
            return new ConfigSet(array);
        }
    }

    /**
     * Returns false only when key has no property. Each group is stored in groups under its own
     * key.
     */
    private static boolean loadEntry(String key, Properties props, Map<String, PropertyHolder> groups, TranslationMap2[] templates, CraftSetting[] settings)
    {
        // Both the root and each referenced subgroup are read from props here.
        String value = props.getProperty(key);

        if (value == null)
        {
            return false;
        }
        else
        {
            ArrayList items = new ArrayList();
            HashSet seen = new HashSet();
            // Each token is one item in the group's list, and the list keeps the tokens' order.
            String[] tokens = ConfigUtil.split(value, LiteralStrings.strings[179]);

            for (int i = 0; i < tokens.length; ++i)
            {
                String token = tokens[i];

                // This placeholder token adds a null item. It is checked before the duplicate
                // test, so it may appear any number of times.
                if (token.equals(StringConstants2.strings[376]))
                {
                    items.add((CraftSetting)null);
                }
                else if (seen.contains(token))
                {
                    ConfigUtil.warn(StringConstants2.strings[377] + token + StringConstants2.strings[378] + key);
                }
                else
                {
                    seen.add(token);

                    if (token.equals(StringTable10.strings[879]))
                    {
                        // Without templates this token is logged and adds nothing, so the list has
                        // no slot for it.
                        if (templates == null)
                        {
                            ConfigUtil.warn(StringConstants2.strings[379] + token + StringConstants2.strings[378] + key);
                        }
                        else
                        {
                            items.add(new ProfileGroup(templates, settings));
                        }
                    }
                    else if (token.equals(LiteralStrings.strings[834]))
                    {
                        items.add(new TextSetting(StringConstants2.strings[380]));
                    }
                    else if (token.startsWith(LiteralStrings.strings[136]) && token.endsWith(LiteralStrings.strings[826]))
                    {
                        String groupName = NameMatcher.stripAffixes(token, LiteralStrings.strings[136], LiteralStrings.strings[826]);

                        if (!groupName.matches(StringConstants2.strings[381]))
                        {
                            ConfigUtil.warn(StringConstants2.strings[382] + token + StringConstants2.strings[378] + key);
                        }
                        else if (!loadEntry(StringTable10.strings[967] + groupName, props, groups, templates, settings))
                        {
                            ConfigUtil.warn(StringConstants2.strings[382] + token + StringConstants2.strings[378] + key);
                        }
                        else
                        {
                            items.add(new DescribedValue(groupName));
                        }
                    }
                    else
                    {
                        CraftSetting setting = ButtonFactory.create(token, settings);

                        // An unknown setting name still takes its slot as a null item, so the
                        // items that follow keep their positions.
                        if (setting == null)
                        {
                            ConfigUtil.warn(StringConstants2.strings[373] + token + StringConstants2.strings[378] + key);
                            items.add((CraftSetting)null);
                        }
                        else
                        {
                            // Listing a setting in a group marks it enabled on the shared
                            // CraftSetting object.
                            setting.enabled = true;
                            items.add(setting);
                        }
                    }
                }
            }

            CraftSetting[] itemArray = (CraftSetting[])items.toArray(new CraftSetting[items.size()]);
            String columnsValue = props.getProperty(key + StringConstants2.strings[383]);
            // The column count comes from a property named after the group key with a fixed
            // suffix. The value 2 is the fallback passed to ConfigUtil.parseInt.
            int columns = ConfigUtil.parseInt(columnsValue, 2);
            // groups.put replaces any holder already stored under key.
            groups.put(key, new PropertyHolder(key, itemArray, columns));
            return true;
        }
    }

    /**
     * Null resources give an empty array. Otherwise dirNumbers must not be null. The root
     * directory is read first, then each numbered directory in list order. Because resolveInto
     * keeps the first setting found under a name, reading order decides which setting object
     * survives and which only adds values.
     */
    public static CraftSetting[] loadItems(ResourceSource resources, String[] fileNames, List<Integer> dirNumbers)
    {
        if (resources == null)
        {
            return new CraftSetting[0];
        }
        else
        {
            HashMap settings = new HashMap();
            addSubKeys(resources, StringConstants2.strings[363], fileNames, settings);
            Iterator iterator = dirNumbers.iterator();

            while (iterator.hasNext())
            {
                int number = ((Integer)iterator.next()).intValue();
                addSubKeys(resources, StringConstants.strings[549] + number, fileNames, settings);
            }

            // HashMap values come in no defined order, so sorting with ShaderNameComparator makes
            // the result order repeatable.
            CraftSetting[] result = (CraftSetting[])settings.values().toArray(new CraftSetting[settings.size()]);
            Arrays.sort(result, new ShaderNameComparator());
            return result;
        }
    }

    /**
     * Each key with the template prefix names one template, and that template is built with a
     * fresh visited set. A template that other templates reference is therefore built again for
     * each root that reaches it, and it is also returned on its own. The result is null when no
     * template was built.
     */
    public static TranslationMap2[] loadTemplates(Properties props, CraftSetting[] settings)
    {
        String prefix = StringTable10.strings[883];
        ArrayList templates = new ArrayList();
        Iterator iterator = props.keySet().iterator();

        while (iterator.hasNext())
        {
            String key = (String)iterator.next();

            if (key.startsWith(prefix))
            {
                String name = key.substring(prefix.length());
                props.getProperty(key);
                TranslationMap2 template = loadTemplate(name, props, new HashSet(), settings);

                if (template != null)
                {
                    templates.add(template);
                }
            }
        }

        if (templates.size() <= 0)
        {
            return null;
        }
        else
        {
            return (TranslationMap2[])templates.toArray(new TranslationMap2[templates.size()]);
        }
    }

    /**
     * Expands include lines in one text resource and returns the result as a new reader. fileIndex is
     * this file's index, includes is the shared list of included paths, and depth is the current
     * nesting depth.
     */
    public static BufferedReader preprocess(BufferedReader reader, String path, ResourceSource resources, int fileIndex, List<String> includes, int depth) throws IOException
    {
        // When path contains no separator, dir stays the bare separator. Otherwise dir is
        // everything before the last separator, so a path whose last separator is at index 5 gives
        // a dir of its first five characters.
        String dir = LiteralStrings.strings[188];
        int slash = path.lastIndexOf(LiteralStrings.strings[188]);

        if (slash >= 0)
        {
            dir = path.substring(0, slash);
        }

        CharArrayWriter buffer = new CharArrayWriter();
        int insertOffset = -1;
        // A LinkedHashSet keeps tokens in first-seen order and drops repeats.
        LinkedHashSet tokens = new LinkedHashSet();
        int lineNumber = 1;

        while (true)
        {
            String line = reader.readLine();

            // At end of input the whole expanded file is in buffer. The caller's reader is not
            // closed here.
            if (line == null)
            {
                char[] chars = buffer.toCharArray();

                // The collected tokens are inserted at insertOffset in the order they were first seen,
                // with no duplicates. Nothing is inserted when no section line was found.
                if (insertOffset >= 0 && tokens.size() > 0)
                {
                    StringBuilder builder = new StringBuilder();
                    Iterator iterator = tokens.iterator();

                    while (iterator.hasNext())
                    {
                        String token = (String)iterator.next();
                        builder.append(StringTable6.strings[993]);
                        builder.append(token);
                        builder.append(StringConstants3.stringTable[1017]);
                    }

                    String inserted = builder.toString();
                    StringBuilder text = new StringBuilder(new String(chars));
                    text.insert(insertOffset, inserted);
                    chars = text.toString().toCharArray();
                }

                // The caller reads the result from memory, so nothing reads the original stream
                // after this method returns.
                CharArrayReader charReader = new CharArrayReader(chars);
                return new BufferedReader(charReader);
            }

            Matcher sectionMatcher;

            // The test runs only while insertOffset is still -1, so only the first matching line
            // is rewritten.
            if (insertOffset < 0 && (sectionMatcher = sectionPattern.matcher(line)).matches())
            {
                String directive = IncludeStrings.lineDirective();
                String head = line + StringConstants3.stringTable[1017] + directive;
                // lineNumber + 1 is the number of the line after the section line. A match on line 3
                // gives 4.
                String lineText = StringConstants2.strings[384] + (lineNumber + 1) + LiteralStrings.strings[179] + fileIndex;
                line = head + lineText;
                // insertOffset is the character offset just past the inserted directive text and before
                // the line-number text in lineText. For example, if 40 characters are already
                // buffered and head is 25 characters long, insertOffset is 65. Only the first matching
                // line sets insertOffset.
                insertOffset = buffer.size() + head.length();
            }

            // The match is tested on the line as it stands now, which may already be the rewritten
            // section line.
            Matcher includeMatcher = includePattern.matcher(line);

            if (includeMatcher.matches())
            {
                String includePath = includeMatcher.group(1);
                boolean absolute = includePath.startsWith(LiteralStrings.strings[188]);
                // A path that starts with the separator is taken from the root prefix. Any other
                // path is resolved against the directory of path, which is the separator alone
                // when path has no directory part.
                String fullPath = absolute ? StringConstants2.strings[363] + includePath : dir + LiteralStrings.strings[188] + includePath;

                // Each distinct path is kept once, so every include of the same path gets the same
                // index. Indexes are list position plus one, which keeps 0 free for the top-level
                // file.
                if (!includes.contains(fullPath))
                {
                    includes.add(fullPath);
                }

                int includeIndex = includes.indexOf(fullPath) + 1;
                // The included file is read and expanded again on every include line, and it
                // shares this includes list and the raised depth. Paths it includes itself are
                // appended to the same list.
                String included = readResource(fullPath, resources, includeIndex, includes, depth);

                if (included == null)
                {
                    // A missing include aborts the whole read. The message names the including
                    // file, not the missing path.
                    throw new IOException(StringConstants2.strings[385] + path);
                }

                // Drops the terminator that readResource wrote after the last line, because one is
                // written again after line below.
                if (included.endsWith(StringConstants3.stringTable[1017]))
                {
                    included = included.substring(0, included.length() - 1);
                }

                // The included text is followed by the next line number of this file (lineNumber + 1)
                // and this file's index fileIndex, so numbering resumes after the include. lineNumber is
                // raised once per source line, however many lines the include adds.
                line = StringConstants2.strings[386] + includeIndex + StringConstants3.stringTable[1017] + included + StringConstants2.strings[387] + (lineNumber + 1) + LiteralStrings.strings[179] + fileIndex;
            }

            // Tokens are collected only once insertOffset is set, so only from the section line onward.
            // Lines produced by an include are checked as well, because line has already been
            // replaced.
            if (insertOffset >= 0 && line.contains(IncludeStrings.includeKeyword()))
            {
                String[] found = findContained(line, IncludeStrings.separators());

                for (int i = 0; i < found.length; ++i)
                {
                    tokens.add(found[i]);
                }
            }

            // Each output line is followed by the terminator, so buffer.size() in a later
            // iteration is the offset where the next line starts.
            buffer.write(line);
            buffer.write(StringConstants3.stringTable[1017]);
            ++lineNumber;
        }
    }

    /**
     * Builds one template from its property value. Referenced templates are merged in recursively,
     * and visited guards against loops.
     */
    private static TranslationMap2 loadTemplate(String name, Properties props, Set<String> visited, CraftSetting[] settings)
    {
        // This is the same prefix loadTemplates uses, so a token with the prefix refers to another
        // template.
        String prefix = StringTable10.strings[883];
        String propertyKey = prefix + name;

        // visited only ever grows during one top-level load. A template reached a second time from
        // the same root is therefore skipped with a warning even when there is no cycle.
        if (visited.contains(name))
        {
            ConfigUtil.warn(StringConstants2.strings[368] + name);
            return null;
        }
        else
        {
            visited.add(name);
            TranslationMap2 template = new TranslationMap2(name);
            String value = props.getProperty(propertyKey);
            String[] tokens = ConfigUtil.split(value, LiteralStrings.strings[179]);

            // Tokens are applied in order, so a later token overrides what an earlier token or a
            // merged template set for the same entry.
            for (int i = 0; i < tokens.length; ++i)
            {
                String token = tokens[i];

                if (token.startsWith(prefix))
                {
                    // The same visited set is passed on, so each template name is built at most
                    // once under one root.
                    TranslationMap2 referenced = loadTemplate(token.substring(prefix.length()), props, visited, settings);

                    if (referenced != null)
                    {
                        // putAll replaces entries this template already has with the referenced
                        // template's values. Tokens after the reference can override them again.
                        template.entries.putAll(referenced.entries);
                        LinkedHashSet referencedKeys = new LinkedHashSet(referenced.keys);
                        template.keys.addAll(referencedKeys);
                    }
                }
                else
                {
                    String[] parts = ConfigUtil.split(token, StringConstants2.strings[369]);

                    // A single part is a toggle. A leading marker character negates it, so enabled
                    // becomes false and the marker is dropped.
                    if (parts.length == 1)
                    {
                        String entryName = parts[0];
                        boolean enabled = true;

                        if (entryName.startsWith(LiteralStrings.strings[827]))
                        {
                            enabled = false;
                            entryName = entryName.substring(1);
                        }

                        String keyPrefix = StringConstants2.strings[370];

                        // Key toggles are inverted: a plain key is removed from keys and a negated
                        // key is added. For example, a token made of the marker, the key prefix
                        // and a valid key sets enabled to false and adds the key.
                        if (entryName.startsWith(keyPrefix))
                        {
                            String key = entryName.substring(keyPrefix.length());

                            if (!GameRenderer.isValidValue(key))
                            {
                                ConfigUtil.warn(StringConstants2.strings[371] + key + StringConstants2.strings[372] + template.name);
                            }
                            else if (enabled)
                            {
                                template.keys.remove(key);
                            }
                            else
                            {
                                template.keys.add(key);
                            }
                        }
                        else
                        {
                            CraftSetting setting = ButtonFactory.create(entryName, settings);

                            // A toggle is accepted only when the name resolves to a
                            // ParsedExpression. The entry's value is then the string "true" or
                            // "false".
                            if (!(setting instanceof ParsedExpression))
                            {
                                ConfigUtil.warn(StringConstants2.strings[373] + entryName);
                            }
                            else
                            {
                                template.putEntry(entryName, String.valueOf(enabled));
                                setting.enabled = true;
                            }
                        }
                    }
                    else if (parts.length != 2)
                    {
                        ConfigUtil.warn(StringConstants2.strings[374] + token);
                    }
                    else
                    {
                        String settingName = parts[0];
                        String settingValue = parts[1];
                        CraftSetting setting = ButtonFactory.create(settingName, settings);

                        if (setting == null)
                        {
                            ConfigUtil.warn(StringConstants2.strings[373] + token);
                        }
                        else if (!setting.containsValue(settingValue))
                        {
                            ConfigUtil.warn(StringConstants2.strings[375] + token);
                        }
                        else
                        {
                            setting.enabled = true;
                            template.putEntry(settingName, settingValue);
                        }
                    }
                }
            }

            return template;
        }
    }

    /**
     * The type must name an EntryKind. The expression is parsed with names resolved against
     * entries, and the mode of the result must fit the kind. Each failure logs a warning and
     * returns null.
     */
    private static RowDispatcher createEntry(String kind, String name, String type, String expression, Map<String, ModelProvider> entries)
    {
        try
        {
            EntryKind entryKind = EntryKind.forName(type);

            if (entryKind == null)
            {
                ShaderLog.warn(StringConstants2.strings[392] + kind + StringConstants2.strings[393] + entryKind);
                return null;
            }
            else
            {
                // The lookup reads the map built so far in loadConfig, so only names added earlier
                // can be resolved.
                KeyedValueLookup lookup = new KeyedValueLookup(entries);
                ModelProvider model = new ExpressionParser(lookup).parse(expression);
                ParseMode mode = model.getModel();
                ParseMode checkedMode = mode;
                EntryKind checkedKind = entryKind;
                boolean matches;

                // CosmeticSwitchMap.ordinalMap turns the kind's ordinal into a case number. Case 1
                // needs an arithmetic result, and cases 2 and 3 both need a comparison. Any other
                // case number throws a RuntimeException, which the catch below does not handle.
                switch (CosmeticSwitchMap.ordinalMap[checkedKind.ordinal()])
                {
                    case 1:
                        matches = checkedMode == ParseMode.ARITHMETIC;
                        break;

                    case 2:
                        matches = checkedMode == ParseMode.COMPARISON;
                        break;

                    case 3:
                        matches = checkedMode == ParseMode.COMPARISON;
                        break;

                    default:
                        throw new RuntimeException(StringConstants2.strings[230] + checkedKind);
                }

                if (!matches)
                {
                    ShaderLog.warn(StringConstants2.strings[394] + kind + StringConstants2.strings[395] + mode + LiteralStrings.strings[310] + kind + LangStrings.strings[386] + entryKind + LiteralStrings.strings[179] + name);
                    return null;
                }
                else
                {
                    return new RowDispatcher(name, entryKind, model);
                }
            }
        }
        catch (ConfigException2 e)
        {
            ShaderLog.warn(e.getClass().getName() + LangStrings.strings[386] + e.getMessage());
            return null;
        }
    }

    /**
     * Returns the members of candidates that occur in text, in candidates' order. The result is an empty
     * array when none occur.
     */
    private static String[] findContained(String text, String[] candidates)
    {
        ArrayList found = new ArrayList();

        for (int i = 0; i < candidates.length; ++i)
        {
            String candidate = candidates[i];

            if (text.contains(candidate))
            {
                found.add(candidate);
            }
        }

        // The array has exactly as many elements as candidates that matched.
        return (String[])found.toArray(new String[found.size()]);
    }

    /**
     * Each line of one resource becomes at most one setting, merged into settings by name. The
     * first setting stored under a name stays, and later ones only add values or a missing
     * description.
     */
    private static void resolveInto(ResourceSource resources, String path, Map<String, CraftSetting> settings)
    {
        String[] lines = loadLines(resources, path);

        for (int i = 0; i < lines.length; ++i)
        {
            String line = lines[i];

            // The parsers are tried in a fixed order. The first two are taken whatever the name.
            // The last two are tried only when the first two both fail, and their result is kept
            // only if its name is in knownNames.
            CraftSetting parsed = ParsedExpression.parse(line, path);

            if (parsed == null)
            {
                parsed = PatternToken.tryParse(line, path);
            }

            if (parsed == null)
            {
                parsed = ParsedIdentifier.parse2(line, path);

                if (parsed == null)
                {
                    parsed = MavenArtifact.parse(line, path);
                }

                // options from these two parsers are only taken for known names
                if (parsed != null && !knownNames.contains(parsed.name))
                {
                    parsed = null;
                }
            }

            // Settings whose names start with the include keyword are never stored.
            if (parsed == null || parsed.name.startsWith(IncludeStrings.includeKeyword()))
            {
                continue;
            }

            CraftSetting setting = parsed;

            // A locked setting is kept only if at least one line in the same resource passes
            // canSelect. The scan covers every line, including the setting's own line.
            if (setting.isLocked())
            {
                boolean selectable = false;

                for (int j = 0; j < lines.length; ++j)
                {
                    String otherLine = lines[j];

                    if (setting.canSelect(otherLine))
                    {
                        selectable = true;
                        break;
                    }
                }

                if (!selectable)
                {
                    continue;
                }
            }

            String name = setting.name;
            CraftSetting existing = settings.get(name);

            if (existing == null)
            {
                settings.put(name, setting);
            }
            else
            {
                String existingLabel = existing.label;

                // A name that comes with two different labels is logged with both value lists and
                // hidden by clearing visible on the stored setting. Its values are still merged
                // below.
                if (!ConfigUtil.equal(existingLabel, setting.label))
                {
                    String message = StringConstants2.strings[364];
                    ConfigUtil.warn(message + setting.name);
                    message = StringConstants2.strings[365] + ConfigUtil.arrayToString(existing.pendingValues) + LangStrings.strings[386] + existing.label;
                    ConfigUtil.warn(message);
                    message = StringConstants2.strings[365] + ConfigUtil.arrayToString(setting.pendingValues) + LangStrings.strings[386] + setting.label;
                    ConfigUtil.warn(message);
                    existing.visible = false;
                }

                // A later description fills in only when the stored one is null or empty, so the
                // first description that is not empty wins.
                if (existing.description == null || existing.description.length() <= 0)
                {
                    existing.description = setting.description;
                }

                // Values from every duplicate are added to the first stored setting.
                existing.addValues(setting.pendingValues);
            }
        }
    }

    /**
     * For each file name except one excluded name, two paths with different suffixes are resolved
     * in a fixed order into the same map, so a setting from the first path wins a name conflict
     * with the second.
     */
    private static void addSubKeys(ResourceSource resources, String dir, String[] fileNames, Map<String, CraftSetting> settings)
    {
        for (int i = 0; i < fileNames.length; ++i)
        {
            String fileName = fileNames[i];

            if (!fileName.equals(LiteralStrings.strings[139]))
            {
                String firstPath = dir + LiteralStrings.strings[188] + fileName + ConstantStrings.stringPool[18];
                String secondPath = dir + LiteralStrings.strings[188] + fileName + ConstantStrings.stringPool[20];
                resolveInto(resources, firstPath, settings);
                resolveInto(resources, secondPath, settings);
            }
        }
    }

    /**
     * Nesting depth is counted from 0 at the top-level file and is raised before expanding. Calls
     * with depth from 0 to 9 succeed, so at most ten levels of files can be open, and the call at
     * depth 10 throws.
     */
    private static String readResource(String path, ResourceSource resources, int fileIndex, List<String> includes, int depth) throws IOException
    {
        // Depth is checked before it is raised, and the raised value is passed to preprocess,
        // which passes it on to nested includes.
        if (depth >= 10)
        {
            throw new IOException(StringConstants2.strings[388] + depth + StringConstants2.strings[389] + path);
        }
        else
        {
            ++depth;
            InputStream input = resources.openStream(path);

            // A missing resource gives null. loadLines turns that into an empty array, and
            // preprocess turns it into an IOException.
            if (input == null)
            {
                return null;
            }
            else
            {
                BufferedReader reader;

                try
                {
                    // Bytes are decoded with the charset named by this string constant, whatever
                    // the platform default.
                    InputStreamReader streamReader = new InputStreamReader(input, StringConstants3.stringTable[360]);
                    reader = preprocess(new BufferedReader(streamReader), path, resources, fileIndex, includes, depth);
                }
                finally
                {
                    input.close();
                }

                CharArrayWriter writer = new CharArrayWriter();

                while (true)
                {
                    String line = reader.readLine();

                    if (line == null)
                    {
                        return writer.toString();
                    }

                    // A terminator follows every line, including the last. preprocess strips this
                    // final terminator from included text.
                    writer.write(line);
                    writer.write(StringConstants3.stringTable[1017]);
                }
            }
        }
    }

    static
    {
        // includePattern is compiled here, after sectionPattern, which its own field initializer
        // sets earlier. knownNames is a fixed set that is never changed after this block.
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
