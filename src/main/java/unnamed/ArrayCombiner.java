/*
 * Builds a ParseMode array made of a fixed prefix, a middle block repeated as many times as the
 * inputs allow, and a fixed suffix. The withPrefix, withRepeat and withSuffix methods never change
 * the receiver; each returns a new combiner that replaces one part and keeps the other two. merge
 * depends only on the number of inputs, not on their contents, and maxLength can cap the result
 * further.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public final class ArrayCombiner implements ArrayTransformer {

    private IndexedValues indexedValues;
    private EntryType entryType;
    private SpiderModel spiderModel;
    private RecordEntry4 recordEntry;
    private OrdinalMap ordinalMap;
    public ParseMode[] prefixArray;
    public ParseMode[] suffixArray;
    private int maxLength = Integer.MAX_VALUE;
    public ParseMode[] repeatArray;
    private BasePiece2 basePiece;
    private static ParseMode[] EMPTY = new ParseMode[0];
    /**
     * Maps null to the shared EMPTY array, so the three parts are never null and merge can read
     * their lengths without checks.
     */
    private static ParseMode[] orEmpty(ParseMode[] modes) {
        return modes == null ? EMPTY : modes;
    }
    public ArrayCombiner withPrefix(ParseMode... modes) {
        // Goes through the three-argument constructor, so the copy gets Integer.MAX_VALUE as
        // maxLength whatever this instance had.
        return new ArrayCombiner(modes, repeatArray, suffixArray);
    }
    public ArrayCombiner withSuffix(ParseMode... modes) {
        return new ArrayCombiner(prefixArray, repeatArray, modes);
    }

    @Override
    public ParseMode[] merge(ModelProvider[] inputs) {
        int fixedLength = prefixArray.length + suffixArray.length;
        // Negative when there are fewer inputs than prefix plus suffix; the loop then never runs
        // and the result is just prefix plus suffix.
        int available = inputs.length - fixedLength;
        // Example: prefix 1, suffix 1, repeat 2 and 7 inputs give fixedLength 2 and available 5;
        // offsets 0 and 2 fit, offset 4 needs 6, so repeatCount is 2 and the result has 6 entries.
        int repeatCount = 0;
        // an empty repeat array would never advance the offset
        for (int offset = 0; repeatArray.length > 0 && offset + repeatArray.length <= available
                && fixedLength + offset + repeatArray.length <= maxLength; offset += repeatArray.length) {
            ++repeatCount;
        }
        ArrayList list;
        (list = new ArrayList()).addAll(Arrays.asList(prefixArray));

        for (int k = 0; k < repeatCount; ++k) {
            list.addAll(Arrays.asList(repeatArray));
        }

        list.addAll(Arrays.asList(suffixArray));
        ParseMode[] result;
        return result = (ParseMode[]) list.toArray(new ParseMode[list.size()]);
    }

    public ArrayCombiner withRepeat(ParseMode... modes) {
        return new ArrayCombiner(prefixArray, modes, suffixArray);
    }


    public ArrayCombiner() {
        this((ParseMode[]) null, (ParseMode[]) null, (ParseMode[]) null);
    }


    public ArrayCombiner(ParseMode[] prefix, ParseMode[] repeat, ParseMode[] suffix, int maxLength) {
        this.prefixArray = orEmpty(prefix);
        this.repeatArray = orEmpty(repeat);
        this.suffixArray = orEmpty(suffix);
        this.maxLength = maxLength;
    }


    public ArrayCombiner(ParseMode[] prefix, ParseMode[] repeat, ParseMode[] suffix) {
        this(prefix, repeat, suffix, Integer.MAX_VALUE);
    }
}
