/*
 * Reads and writes a text spec made of sections split by the separator at
 * LiteralStrings.strings[837]: a version, a list of parts, a priority and a set of named groups
 * with key/value parameters. parse splits the text, builds each part through parsePart and
 * parseParts, then reads the priority and groups. It falls back to createDefault on null text, on
 * a version outside 0 to 2, or on a parts section that does not parse. Each part's meta holds its
 * running offset, the sum of the counts before it, so recomputeOffsets must run after parts
 * changes. toString writes the same layout back, always tagged as version 2.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class PatternSpec
{
    private JsonStringSet sourceTag;
    private MushroomFeature sourceHash;
    private PathFinder sourceKey;
    /**
     * Holds StackEntry2 values in order; their meta offsets are only correct after
     * recomputeOffsets.
     */
    public List parts = new ArrayList();
    public int priority;
    /**
     * Maps a group name to a Map of String parameter keys to String values.
     */
    public Map groups = new HashMap();

    @Override
    public final String toString()
    {
        StringBuilder builder = new StringBuilder();
        // The version tag written here is 2, so parse reads the priority and group sections back.
        builder.append(2);
        builder.append(LiteralStrings.strings[837]);

        for (int index = 0; index < this.parts.size(); ++index)
        {
            if (index > 0)
                builder.append(LiteralStrings.strings[444]);

            builder.append(this.parts.get(index).toString());
        }

        builder.append(LiteralStrings.strings[837]);
        builder.append(this.priority);

        // An empty groups map still ends with a section separator, so parse sees an empty last
        // section, adds no group and skips the default one; an empty map therefore survives a
        // round trip.
        if (!this.groups.isEmpty())
        {
            builder.append(LiteralStrings.strings[837]);
            int groupCount = 0;

            for (Map.Entry group : (Set<Map.Entry>)this.groups.entrySet())
            {
                if (groupCount++ > 0)
                    builder.append(LiteralStrings.strings[444]);

                // Group names are written in lower case, and parse lowercases the whole group
                // section, parameter keys and values included.
                builder.append(((String)group.getKey()).toLowerCase());
                Map params;

                if (!(params = (Map)group.getValue()).isEmpty())
                {
                    builder.append(LiteralStrings.strings[835]);
                    int paramCount = 0;

                    for (Map.Entry param : (Set<Map.Entry>)params.entrySet())
                    {
                        if (paramCount++ > 0)
                            builder.append(LiteralStrings.strings[179]);

                        builder.append((String)param.getKey());
                        builder.append(LiteralStrings.strings[828]);
                        builder.append((String)param.getValue());
                    }

                    builder.append(LiteralStrings.strings[56]);
                }
            }
        }
        else
            builder.append(LiteralStrings.strings[837]);

        return builder.toString();
    }

    /**
     * Returns null on any number that fails to parse, which makes parseParts reject the whole
     * list.
     */
    private static StackEntry2 parsePart(String text, int offset)
    {
        String[] countAndBlock = text.split(LiteralStrings.strings[468], 2);
        int count = 1;
        int data = 0;

        if (countAndBlock.length == 2)
            try
            {
                count = Integer.parseInt(countAndBlock[0]);

                // Clips the count so offset plus count never passes 256: at offset 250 a count of
                // 10 becomes 6, and at offset 260 the result is negative and then becomes 0.
                if (offset + count >= 256)
                    count = 256 - offset;

                if (count < 0)
                    count = 0;
            }
            catch (Throwable e)
            {
                return null;
            }

        int blockId;

        try
        {
            String[] idAndData = countAndBlock[countAndBlock.length - 1].split(LiteralStrings.strings[90], 2);
            blockId = Integer.parseInt(idAndData[0]);

            if (idAndData.length > 1)
                data = Integer.parseInt(idAndData[1]);

            // A block id that resolves to AIR is stored as id 0 with data 0.
            if (Block.getBlockById(blockId) == ResourceTable.AIR)
            {
                blockId = 0;
                data = 0;
            }

            // Data values outside 0 to 15 are replaced by 0 rather than rejected.
            if (data < 0 || data > 15)
                data = 0;
        }
        catch (Throwable e)
        {
            return null;
        }

        StackEntry2 part = new StackEntry2(count, Block.getBlockById(blockId), data);
        part.meta = offset;
        return part;
    }

    /**
     * Returns null for null or empty text, or when any token fails, so a partial list is never
     * returned.
     */
    private static List parseParts(String text)
    {
        if (text != null && text.length() > 0)
        {
            ArrayList result = new ArrayList();
            int offset = 0;
            String[] tokens = text.split(LiteralStrings.strings[444]);
            int length = tokens.length;

            for (int index = 0; index < length; ++index)
            {
                String token = tokens[index];
                StackEntry2 part;

                if ((part = parsePart(token, offset)) == null)
                    return null;

                result.add(part);
                // The next offset uses the clipped count, so offsets stay within 256.
                offset += part.count;
            }

            return result;
        }
        else
            return null;
    }

    public final void recomputeOffsets()
    {
        int offset = 0;

        for (StackEntry2 part : (List<StackEntry2>)this.parts)
        {
            part.meta = offset;
            offset += part.count;
        }
    }

    public static PatternSpec parse(String text)
    {
        if (text == null)
            return createDefault();

        // The limit of -1 keeps trailing empty sections, which is how the empty group section that
        // toString writes is recognised.
        String[] sections = text.split(LiteralStrings.strings[837], -1);
        // A single section is read as version 0 with the parts at index 0; otherwise the first
        // section is the version, with 0 as the fallback in parseIntOr.
        int version = sections.length == 1 ? 0 : MathHelper.parseIntOr(sections[0], 0);

        if (version >= 0 && version <= 2)
        {
            PatternSpec spec = new PatternSpec();
            int index = sections.length == 1 ? 0 : 1;
            List parsedParts;

            if ((parsedParts = parseParts(sections[index++])) != null && !parsedParts.isEmpty())
            {
                spec.parts.addAll(parsedParts);
                spec.recomputeOffsets();
                int parsedPriority = Biome.plainsBiome.defaultPriority;

                // Version 0 always takes the default priority, even when more sections follow.
                if (version > 0 && sections.length > index)
                    parsedPriority = MathHelper.parseIntOr(sections[index++], parsedPriority);

                spec.priority = parsedPriority;

                if (version > 0 && sections.length > index)
                {
                    String[] groupTokens = sections[index].toLowerCase().split(LiteralStrings.strings[444]);
                    int length = groupTokens.length;

                    for (int groupIndex = 0; groupIndex < length; ++groupIndex)
                    {
                        String groupToken = groupTokens[groupIndex];
                        String[] nameAndParams = groupToken.split(StringTable8.strings[366], 2);
                        HashMap params = new HashMap();

                        // Tokens with an empty name are skipped; a repeated name replaces the
                        // earlier parameter map.
                        if (nameAndParams[0].length() > 0)
                        {
                            spec.groups.put(nameAndParams[0], params);

                            // Parameters are read only when the text after the name ends with the
                            // closing string at LiteralStrings.strings[56] and holds more than
                            // that one character. The closing string is stripped before the pairs
                            // are split.
                            if (nameAndParams.length > 1 && nameAndParams[1].endsWith(LiteralStrings.strings[56]) && nameAndParams[1].length() > 1)
                            {
                                String[] pairs = nameAndParams[1].substring(0, nameAndParams[1].length() - 1).split(LiteralStrings.strings[179]);

                                for (int pairIndex = 0; pairIndex < pairs.length; ++pairIndex)
                                {
                                    String[] keyValue;

                                    // Pairs without the key/value separator are dropped, and a
                                    // repeated key keeps its last value.
                                    if ((keyValue = pairs[pairIndex].split(LiteralStrings.strings[828], 2)).length == 2)
                                        params.put(keyValue[0], keyValue[1]);
                                }
                            }
                        }
                    }
                }
                else
                    spec.groups.put(StringTable8.strings[367], new HashMap());

                return spec;
            }
            else
                return createDefault();
        }
        else
            return createDefault();
    }

    public static PatternSpec createDefault()
    {
        PatternSpec spec = new PatternSpec();
        int defaultPriority = Biome.plainsBiome.defaultPriority;
        spec.priority = defaultPriority;
        spec.parts.add(new StackEntry2(1, ResourceTable.PRIMARY));
        spec.parts.add(new StackEntry2(2, ResourceTable.SECONDARY));
        spec.parts.add(new StackEntry2(1, ResourceTable.TERTIARY));
        // The three default parts with counts 1, 2 and 1 get offsets 0, 1 and 3.
        spec.recomputeOffsets();
        spec.groups.put(StringTable8.strings[367], new HashMap());
        return spec;
    }
}
