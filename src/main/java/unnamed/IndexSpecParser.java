/*
 * Turns text specifications into typed selections: lists of Biome entries, numbered sides with
 * optional face modifiers, integer ranges, expanded index lists and block specs carrying optional
 * index values. The instance holds only the source label, which reportError puts into each message
 * it logs through DisplayConfig.log. The public parse methods mostly return null on null input.
 * parseRanges and parseSides stop at the first bad item, while parseDirections, parseIndices and
 * parseSpecs log the bad item, skip it and keep the rest. parseSpecs feeds each group through
 * parseSpecGroup, which uses parseIndices for numeric block ids and parseIndexArray for the
 * trailing index values.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

public final class IndexSpecParser {
	
    /**
     * Label naming where the text came from, so logged errors can be traced back to it; it is set
     * once by the constructor and read only by reportError.
     */
    private String source = null;
    
    /**
     * Returned by parseSides when an item fails, so callers can tell a bad spec (zero-length
     * array) from a missing or empty one (null).
     */
    public static IntArrayTag2[] emptySides = new IntArrayTag2[0];
    
    // Public constructors
    
    public IndexSpecParser(String source)
    {
        this.source = source;
    }
    
    private void reportError(String message)
    {
        // Message layout is a fixed prefix, the source label, a separator, then the caller's
        // detail text, which usually ends with the offending item.
        DisplayConfig.log(LiteralStrings.strings[139] + source + LangStrings.strings[386] + message);
    }
    
    /**
     * Items that match no biome are logged and dropped, so the result may be shorter than the
     * input list or empty.
     */
    public final Biome[] parseDirections(String value)
    {
        if (value == null) return null;
        value = value.trim();
        boolean negate = false;
        // A leading marker string flips the meaning: the listed biomes are excluded from the full
        // registry instead of selected, and only its first character is removed.
        if (value.startsWith(LiteralStrings.strings[827])) 
        {
        	negate = true;
            value = value.substring(1);
        }
        
        String[] items = DisplayConfig.split(value, LiteralStrings.strings[179]);
        ArrayList<Biome> list = new ArrayList<Biome>();
        
        for (int i = 0; i < items.length; i++)
        {
            String itemName = items[i];
            Biome match = findDirection(itemName);
            if (match == null)
            {
                reportError(LiteralStrings.strings[181] + itemName);
            }
            else
            {
                list.add(match);
            }
        }
        
        if (negate)
        {
        	// Starts from every registry entry and removes each match; the removal uses the list,
        	// so any null slots in the registry stay in the negated result.
        	ArrayList<Biome> negated = new ArrayList<Biome>(Arrays.asList(Biome.registry()));
        	negated.removeAll(list);
        	list = negated;
        }
        
        return list.toArray(new Biome[list.size()]);
    }
    
    /**
     * Matching ignores case on both sides; the biome name has each occurrence of the item
     * separator replaced before comparing, so a name containing that separator can still be
     * written as one item.
     */
    private static Biome findDirection(String name)
    {
        name = name.toLowerCase();
        // A dedicated keyword is checked before the registry scan and returns Biome.ALL.
        if (name.equals(StringTable8.strings[224])) return Biome.ALL;
        for (Biome biome : Biome.registry()) {
        	if (biome == null) continue;
            if (biome.name.replace(LiteralStrings.strings[179], LiteralStrings.strings[139]).toLowerCase().equals(name)) return biome;
        }
        return null;
    }
    
    /**
     * Stops at the first bad item and returns emptySides, discarding sides already parsed; a list
     * that yields no items returns null.
     */
    public final IntArrayTag2[] parseSides(String value)
    {
        if (value == null) return null;
        ArrayList<IntArrayTag2> list = new ArrayList<IntArrayTag2>();
        String[] items = DisplayConfig.split(value, LiteralStrings.strings[179]);
        for (int i = 0; i < items.length; i++) {
            String currentItem = items[i];
            IntArrayTag2 next = parseSide(currentItem);
            if (next == null) {
                reportError(StringTable8.strings[225] + currentItem);
                return emptySides;
            }
            list.add(next);
        }
        if (list.isEmpty()) return null;
        return list.toArray(new IntArrayTag2[list.size()]);
    }
    
    /**
     * An item is a side, optionally followed by a separator and a modifier list; a third part
     * makes the whole item invalid.
     */
    private static IntArrayTag2 parseSide(String sideItem)
    {
        sideItem = sideItem.toLowerCase(); 
        
        String[] parts = DisplayConfig.split(sideItem, LiteralStrings.strings[90]);
        if (parts.length > 2) return null;
    
        String sideName = parts[0];
        String rest = null;
        
        if (parts.length > 1)
        {
            rest = parts[1];
        }
                        
        // A side may be a number or one of six names mapping to 0 through 5; -1 is the fallback,
        // so anything below zero counts as unparsable. Numbers above 5 are accepted as they are.
        int side = DisplayConfig.parseInt(sideName, -1);
        if (side < 0)
        {
            if (sideName.equals(StringTable8.strings[226])) side = 0;
            else if (sideName.equals(StringTable8.strings[227])) side = 1;
            else if (sideName.equals(StringTable8.strings[228])) side = 2;
            else if (sideName.equals(StringTable8.strings[229])) side = 3;
            else if (sideName.equals(StringTable8.strings[230])) side = 4;
            else if (sideName.equals(StringTable8.strings[231])) side = 5;
            else return null;
        }
        
        int[] modifiers = null;
        // Each modifier is either a non-negative number or a name valid only for the chosen side,
        // mapped to 1–4. Side 0 accepts four names, side 3 three, sides 1 and 4 two, sides 2 and 5
        // one. On a side above 5, any non-numeric modifier fails.
        if (rest != null)
        {
            int value;
            // A set collapses repeated modifiers, so a modifier written twice appears once; the
            // array order follows the set's iteration order, not the input order.
            HashSet<Integer> faces = new HashSet<Integer>();
            String[] specs = DisplayConfig.split(rest, LiteralStrings.strings[444]);
            for (String spec : specs)
            {
                value = DisplayConfig.parseInt(spec, -1);
                if (value >= 0) faces.add(value);
                else if (side == 0)
                {
                    if (spec.equals(StringTable8.strings[226])) faces.add(1);
                    else if (spec.equals(StringTable8.strings[232])) faces.add(2);
                    else if (spec.equals(StringTable8.strings[233])) faces.add(3);
                    else if (spec.equals(StringTable8.strings[234])) faces.add(4);
                    else return null;
                }
                else if (side == 1)
                {
                    if (spec.equals(StringTable8.strings[227])) faces.add(1);
                    else if (spec.equals(StringTable8.strings[235])) faces.add(2);
                    else return null;
                }
                else if (side == 2)
                {
                    if (spec.equals(StringTable8.strings[236])) faces.add(1);
                    else return null;
                }
                else if (side == 3)
                {
                    if (spec.equals(LangStrings.strings[615])) faces.add(1);
                    else if (spec.equals(StringTable8.strings[237])) faces.add(2);
                    else if (spec.equals(StringTable8.strings[238])) faces.add(3);
                    else return null;
                }
                else if (side == 4)
                {
                    if (spec.equals(StringTable8.strings[230])) faces.add(1);
                    else if (spec.equals(StringTable12.strings[377])) faces.add(2);
                    else return null;
                }
                else if (side == 5)
                {
                    if (spec.equals(StringTable8.strings[231])) faces.add(1);
                    else return null;
                }
                else return null;                
            }
                        
            modifiers = new int[(faces.toArray(new Integer[faces.size()])).length];
            for (int i = 0; i < modifiers.length; i++) modifiers[i] = (faces.toArray(new Integer[faces.size()]))[i];
        }
            
        // Modifiers stay null when no modifier part was given, which differs from an empty array.
        return new IntArrayTag2(side, modifiers);
    }
        
    /**
     * All-or-nothing: any malformed item is logged and the whole call returns null. A single value
     * n becomes IntRange(n, n); a bounded item must split into exactly two non-negative numbers.
     * The order of min and max is not checked here.
     */
    public final ElementList parseRanges(String value)
    {
        if (value == null) return null;
        ElementList info = new ElementList();
        String[] ranges = DisplayConfig.split(value, LiteralStrings.strings[182]);
        for (int i = 0; i < ranges.length; i++) {
            String currentRange = ranges[i];
            IntRange parsed = null;
            if (currentRange == null) {
                parsed = null;
            }
            else if (currentRange.indexOf('-') >= 0) {
                String[] bounds = DisplayConfig.split(currentRange, LiteralStrings.strings[183]);
                if (bounds.length != 2) {
                    reportError(LangStrings.strings[620] + currentRange);
                    parsed = null;
                }
                else {
                    int min = DisplayConfig.parseInt(bounds[0], -1);
                    int max = DisplayConfig.parseInt(bounds[1], -1);
                    if (min >= 0 && max >= 0) {
                        parsed = new IntRange(min, max);
                    }
                    else {
                        reportError(LangStrings.strings[620] + currentRange);
                        parsed = null;
                    }
                }
            }
            else {
                int value2 = DisplayConfig.parseInt(currentRange, -1);
                if (value2 < 0) {
                    reportError(LangStrings.strings[618] + currentRange);
                    parsed = null;
                }
                else {
                    parsed = new IntRange(value2, value2);
                }
            }
            if (parsed == null) return null;
            info.setChildren(parsed);
        }
        return info;
    }
    
    /**
     * Unlike parseRanges, bad items are logged and skipped, so this never returns null for
     * non-null input and may return an empty array. Ranges expand inclusively: an input of 3
     * followed by the range 5 to 7 gives [3, 5, 6, 7], and duplicates are kept.
     */
    public final int[] parseIndices(String value)
    {
        if (value == null) return null;
        ArrayList<Integer> list = new ArrayList<Integer>();
        String[] ranges = DisplayConfig.split(value, LiteralStrings.strings[182]);
        for (int i = 0; i < ranges.length; i++) {
            String currentRange = ranges[i];
            if (currentRange.contains(LiteralStrings.strings[183])) {
                String[] bounds = DisplayConfig.split(currentRange, LiteralStrings.strings[183]);
                if (bounds.length != 2) {
                    reportError(LiteralStrings.strings[184] + currentRange + LiteralStrings.strings[185] + value);
                }
                else {
                    int min = DisplayConfig.parseInt(bounds[0], -1);
                    int max = DisplayConfig.parseInt(bounds[1], -1);
                    // A reversed range such as 7 to 5 is rejected rather than swapped, and so is a
                    // bound that fails to parse.
                    if (min < 0 || max < 0 || min > max) {
                        reportError(LiteralStrings.strings[184] + currentRange + LiteralStrings.strings[185] + value);
                    }
                    else {
                        for (int index = min; index <= max; index++) {
                            list.add(index);
                        }
                    }
                }
            }
            else {
                int index2 = DisplayConfig.parseInt(currentRange, -1);
                if (index2 < 0) {
                    reportError(LiteralStrings.strings[190] + currentRange + LiteralStrings.strings[185] + value);
                }
                else {
                    list.add(index2);
                }
            }
        }
        int[] indices = new int[list.size()];
        for (int i2 = 0; i2 < indices.length; i2++) {
            indices[i2] = list.get(i2);
        }
        return indices;
    }
    
    public final int parseIntOr(String value, int defaultValue)
    {
        return this.parseIndex(value, defaultValue);
    }

    /**
     * Trims before parsing; a missing value falls back silently, while an unparsable or negative
     * one is logged before falling back.
     */
    public final int parseIndex(String value, int defaultValue)
    {
        if (value == null) return defaultValue;
        value = value.trim();
        int index = DisplayConfig.parseInt(value, -1);
        if (index < 0) {
            reportError(LiteralStrings.strings[190] + value);
            return defaultValue;
        }
        return index;
    }
    
	/**
	 * Groups that fail return null after logging their own error and are skipped, so one bad group
	 * does not discard the others.
	 */
	public final IndexedValues[] parseSpecs(String value) {
        if (value == null) return null;
		String[] items = DisplayConfig.split(value, LiteralStrings.strings[179]);
		ArrayList<IndexedValues> list = new ArrayList<IndexedValues>();
		for (String item : items) {
			IndexedValues[] specs = parseSpecGroup(item);
			if (specs != null) list.addAll(Arrays.asList(specs));
		}
		return list.toArray(new IndexedValues[list.size()]);
	}
    
    /**
     * A group splits on the same separator used later to join the prefix and name for lookup. With
     * parts [a, b, 3], a is the prefix, b the name and [3] the index parameters. With [5, 2] the
     * second part starts with a digit, so the default prefix is used, 5 is the name and [2] the
     * parameters.
     */
    private IndexedValues[] parseSpecGroup(String value) {
    	if (value == null) return null;
    	value = value.trim();
    	if (value.length() <= 0) return null;
        boolean ending = false;
    	int nameIndex = 0;
    	String[] parts = DisplayConfig.split(value, LiteralStrings.strings[90]);
    	String mod = null;
    	if (parts.length > 1) {
    		// the first part is a prefix only when the second part looks like a name
    		ending = (parts.length >= 2 && parts[1].length() > 0 && !startsWithDigit(parts[1]) && !parts[1].contains(LiteralStrings.strings[828]));
    		if (ending) {
    			mod = parts[nameIndex];
    			nameIndex++;
    		}
    		else {
    			mod = LiteralStrings.strings[298];	
    		}
    	}
    	else {
    		mod = LiteralStrings.strings[298];
    	}
    	String name = parts[nameIndex];
        String[] indexParams = Arrays.copyOfRange(parts, nameIndex + 1, parts.length);
    	Block[] items = null;
		// A name starting with a digit is read as an id list, so one group can yield several
		// specs; a single unknown id fails the whole group.
		if (startsWithDigit(name)) {
			int[] ids = parseIndices(name);
			if (ids == null) return null;
			items = new Block[ids.length];
			for (int i = 0; i < ids.length; i++) {
				int id = ids[i];
				Block block = Block.getBlockById(id);
				if (block == null) {
					reportError(StringTable8.strings[222] + id);
					return null;
				}
				items[i] = block;
			}
		}
		else {
			String lookup = mod + LiteralStrings.strings[90] + name;
			Block block2 = Block.getByNameOrId(lookup);
			if (block2 == null) {
				reportError(StringTable8.strings[223] + lookup);
				return null;
			}
			items = new Block[1];
			items[0] = block2;
		}
		IndexedValues[] specs2 = new IndexedValues[items.length];
		for (int j = 0; j < specs2.length; j++) {
			Block item = items[j];
			int type = Block.getIdFromBlock(item);
			int[] values = null;
            // Index parameters are parsed again for each block, so every spec from one group gets
            // its own array with the same values.
            if (indexParams.length > 0)
            {
                values = parseIndexArray(indexParams);
                if (values == null) return null;
            }
			specs2[j] = new IndexedValues(type, values);
		}
		return specs2;
    }

	/**
	 * Only the first parameter is read; later ones are ignored. It must start with a digit,
	 * otherwise the error is logged and the group fails.
	 */
	private int[] parseIndexArray(String[] parts) {
		if (parts.length <= 0) return null;
		String value = parts[0];
		if (startsWithDigit(value)) {
			return parseIndices(value);
		}
		reportError(StringTable12.strings[776] + value);
		return null;
	}
    
    private static boolean startsWithDigit(String value) {
    	if (value == null) return false;
    	if (value.length() <= 0) return false;
    	char next = value.charAt(0);
    	return Character.isDigit(next);
    }

	/**
	 * Returns null when either half is missing, rather than building a partial pattern.
	 */
	public static WildcardPattern pairOf(String type, String subtype) {
		if (type == null || subtype == null) return null;
		return new WildcardPattern(type, subtype);
	}
    
    /**
     * Keeps the text after the last slash, then drops everything from the last dot, so a/b/C.class
     * gives C. The name must be non-null, since lastIndexOf is called on it directly.
     */
    public static String simpleClassName(String name)
    {
        String value = name;
        int index = name.lastIndexOf('/');
        if (index >= 0) value = name.substring(index + 1);
        int increment = value.lastIndexOf('.');
        if (increment >= 0) value = value.substring(0, increment);
        return value;
    }
    
    /**
     * Keeps the text before the last slash, so a/b/C.class gives a/b; a name with no slash returns
     * a constant from LiteralStrings.
     */
    public static String packageOf(String name)
    {
        int index = name.lastIndexOf('/');
        if (index < 0) return LiteralStrings.strings[139];
        else return name.substring(0, index);
    }
    
}
