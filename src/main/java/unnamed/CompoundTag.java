/*
 * Holds named child tags in a hash map and offers typed setters and getters over them, plus binary
 * read and write of the whole set. Setters wrap a plain value in the matching tag object and store
 * it under the key, replacing any earlier entry. Getters look the key up and fall back to zero, an
 * empty array, or a new empty compound or list when it is missing. On a type mismatch, numeric
 * getters also return zero, but the array, list and compound getters throw a ReportedException
 * built by createReport. read fills the map from a stream through readNamedTag until a zero type
 * byte, and write emits entries in that shape followed by the zero byte; the many members near the
 * end just forward to these.
 */
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class CompoundTag extends Tag
{

	private ServerPlayer parent;
    private static Logger LOGGER;
    private ModelPartLoader height;
    /**
     * Set only through setId; copy does not carry it over, so a copied compound has a null id.
     */
    public String id;

    public CompoundTag()
    {
        // The backing map starts empty; entries arrive only through the setters, read, or callers
        // holding the map from getTagMap.
        tags = new HashMap();
    }

    /** Names the compound, as the block entity's update packet does; the name is not written with the tags. */
    public final void setId(String id)
    {
        this.id = id;
    }

    /**
     * A missing key and an entry that is not a NumericStatsBase both give 0.0. The cast failure is
     * swallowed, unlike the array, list and compound getters, which report it.
     */
    public final double getDouble(String key)
    {
        try
        {
            if(!containsKey(key))
                return 0.0D;

            else
                return ((NumericStatsBase)tags.get(key)).readDoubleAttribute();
        }
        catch(ClassCastException classcastexception)
        {
            return 0.0D;
        }
    }

    @Override
    public final void write(DataOutput stream)
        throws IOException
    {
        String key;
        Tag tag;
        // HashMap iteration order is unspecified, so entries may be written in a different order
        // from the one they were added in; read does not depend on order.
        for(Iterator iterator = tags.keySet().iterator(); iterator.hasNext(); )
        {
            key = (String)iterator.next();
            tag = (Tag)tags.get(key);
            // Each entry is written as type id, then name and payload unless the id is 0
            stream.writeByte(tag.getId());
            if(tag.getId() != 0)
            {
                stream.writeUTF(key);
                tag.write(stream);
            }
        }

        // This closing zero is the end marker that read stops at; without it, read would run on
        // into whatever bytes follow in the stream.
        stream.writeByte(0);
    }

    public final void setString(String s, String s1)
    {
        tags.put(s, new StringTag3(s1));
    }

    /**
     * Same fallback as getDouble: 0 for a missing key or a non-numeric entry.
     */
    public final short getShort(String key)
    {
        try
        {
            if(!containsKey(key))
                return 0;
            else
                return ((NumericStatsBase)tags.get(key)).readShortAttribute();
        }
        catch(ClassCastException classcastexception)
        {
            return 0;
        }
    }

    public final void setByte(String s, byte byte0)
    {
        tags.put(s, new ByteTag2(byte0));
    }

    @Override
    public final byte getId()
    {
        // This is the type byte that a parent compound writes before this tag, and that getTagType
        // and hasTagOfType report for a nested compound.
        return 10;
    }

    @Override
    public boolean equals(Object obj)
    {
        // The cast relies on super.equals having passed. Entry sets match when both maps hold
        // equal keys mapped to equal tags, whatever the insertion order.
        if(super.equals(obj))
        {
            CompoundTag other = (CompoundTag)obj;
            return tags.entrySet().equals(other.tags.entrySet());
        } 
        
        else
        {
            return false;
        }
    }

    public final void setFloat(String s, float f)
    {
        tags.put(s, new FloatTag(f));
    }

    /**
     * HashMap.get gives null for a missing key, so unlike the typed getters this has no default.
     */
    public final Tag getTag(String key)
    {
        return (Tag)tags.get(key);
    }

    public final Tag getChildTag(String key)
    {
        return getTag(key);
    }

    public final void setInteger(String key, int value)
    {
        tags.put(key, new IntTag2(value));
    }

    public final void setIntArray(String s, int[] ai)
    {
        tags.put(s, new IntArrayTag(ai));
    }

    /**
     * A missing key gets a fresh zero-length array that is not stored. Otherwise the array held in
     * the tag's data field is returned itself, so changes to it show in this compound.
     */
    public final byte[] getByteArray(String key)
    {
        try
        {
            if(!containsKey(key))
                return new byte[0];
            else
                return ((ByteArrayTag2)tags.get(key)).data;            
        }
        
        catch(ClassCastException classcastexception)
        {
            // The 7 goes to createReport, which records it in the report next to the key.
            throw new ReportedException(createReport(key, 7, classcastexception));
        }
    }

    /**
     * A missing key reports 0, the same value the loop in read treats as its end marker.
     */
    public final byte getTagType(String key)
    {
        Tag tag;
        if ((tag=(Tag)tags.get(key)) != null){
        	return tag.getId();
        }else{
        	return 0;
        }
    }

    public final void setByteArray(String key, byte[] value)
    {
        tags.put(key, new ByteArrayTag2(value));
    }

    public final byte getByte(String key)
    {
        try
        {
            if(!containsKey(key))
                return 0;
            else
                return ((NumericStatsBase)tags.get(key)).readByteAttribute();
        }
        catch(ClassCastException classcastexception)
        {
            return 0;
        }
    }

    /**
     * Builds the tag for the type byte and lets it read its own payload at depth i. An IOException
     * becomes a ReportedException whose report carries the key and the type byte, so callers never
     * see the checked exception from here.
     */
    private static Tag readNamedTag(byte byte0, String key, DataInput input, int i, BitCounter bit)
    {
        Tag tag = Tag.createTag(byte0);

        try
        {
            tag.read(input, i, bit);
        }
        catch(IOException ioexception)
        {
            CrashReport crashreport = CrashReport.report(ioexception, LangStrings.strings[1008]);
            CrashReportSection crashreportcategory = crashreport.addEntry(LangStrings.strings[1009], 1);
            crashreportcategory.addDetail(LangStrings.strings[1007], key);
            crashreportcategory.addDetail(LangStrings.strings[1010], Byte.valueOf(byte0));
            throw new ReportedException(crashreport);
        }
        return tag;
    }

    @Override
    public final void read(DataInput input, int i, BitCounter bit)
        throws IOException
    {
        // Each nested child is read at one more than its parent's depth, so nesting deeper than
        // 512 levels aborts with a RuntimeException instead of recursing further.
        if(i > 512)
            throw new RuntimeException(LangStrings.strings[1001]);
        // Clearing first makes read replace the current contents rather than merge into them.
        tags.clear();
        do
        {
            byte byte0;
            if((byte0 = input.readByte()) == 0)
                break;
            String s = input.readUTF();
            // Each name costs 16 per character on the counter before its payload is read; a
            // three-character name adds 48.
            bit.consume(16 * s.length());
            Tag tag = readNamedTag(byte0, s, input, i + 1, bit);
            // If a name occurs twice in the stream, the later tag replaces the earlier one.
            tags.put(s, tag);
        } 
        
        while(true);
    }

    /**
     * The report holds the key three ways: directly, through LookupCallable with this compound,
     * and next to the number i through IndexedSupplier.
     */
    private CrashReport createReport(String key, int i, ClassCastException classcastexception)
    {
        CrashReport crashreport = CrashReport.report(classcastexception, LangStrings.strings[1003]);
        CrashReportSection crashreportcategory = crashreport.addEntry(LangStrings.strings[1004], 1);
        crashreportcategory.addDetail(LangStrings.strings[1005], new LookupCallable(this, key));
        crashreportcategory.addDetail(LangStrings.strings[1006], new IndexedSupplier(this, i));
        crashreportcategory.addDetail(LangStrings.strings[1007], key);
        
        return crashreport;
    }

    @Override
    public String toString()
    {
        String s = LangStrings.strings[597];
        String s1;
        // Appends key, colon, the child's toString and a comma for each entry, so the last entry
        // is also followed by a comma before the closing text.
        for(Iterator iterator = tags.keySet().iterator(); iterator.hasNext(); s = s + s1 + ':' + tags.get(s1) + ',')
            s1 = (String)iterator.next();

        return s + LangStrings.strings[1002];
    }

    public final void setShort(String key, short s)
    {
        tags.put(key, new ShortTag2(s));
    }

    public final int getInt(String key)
    {
        try
        {
            if(!containsKey(key))
                return 0;
            else
                return ((NumericStatsBase)tags.get(key)).readIntAttribute();
        }
        catch(ClassCastException classcastexception)
        {
            return 0;
        }
    }

    /**
     * Any nonzero byte reads as true. A missing key or non-numeric entry reads as false, because
     * getByte returns 0 for both.
     */
    public final boolean getBoolean(String s)
    {
        return getByte(s) != 0;
    }

    public final boolean hasTagOfType(String key, int i)
    {
        byte byte0;
        // A missing key has type 0, so asking for type 0 returns true when the key is absent.
        if((byte0 = getTagType(key)) == i)
            return true;
        // The value 99 also accepts any stored id from 1 through 6. For example, an entry with id
        // 3 passes a check for 99, while one with id 8 does not.
        if(i == 99){
        	if(byte0 == 1 || byte0 == 2 || byte0 == 3 || byte0 == 4 || byte0 == 5 || byte0 == 6){
        		return true;
        	}
        }
        return false;
    }

    public final boolean isEmpty()
    {
        return tags.isEmpty();
    }

    public final boolean containsKey(String key)
    {
        return tags.containsKey(key);
    }

    public final ListTag getList(String key, int elementType)
    {
        try
        {
            // Both a missing key and a non-list entry give a new empty list, which is not stored,
            // so adding to it leaves this compound unchanged.
            if(getTagType(key) != 9)
                return new ListTag();
            ListTag list = (ListTag)tags.get(key);
            
            // An empty stored list is returned whatever elementType asks for. A non-empty one is
            // returned only when its type field equals elementType, so a list of type 10 asked for
            // with 8 gives a new empty list.
            if(list.size() > 0 && list.type != elementType)
                return new ListTag();
            else
                return list;        
        }
        
        catch(ClassCastException classcastexception)
        {
            throw new ReportedException(createReport(key, 9, classcastexception));
        }
    }

    public final void writeToNBT(String key, Tag tag)
    {
        setTag(key, tag);
    }

    public final void setTag(String key, Tag tag)
    {
        tags.put(key, tag);
    }

    public final void setBoolean(String key, boolean value)
    {
        // Stored as byte 1 or 0, so getByte and getBoolean both read it back.
        setByte(key, (byte)(value ? 1 : 0));
    }

    public final CompoundTag getCompound(String key)
    {
        try
        {
            // The fresh compound for a missing key is detached; writes into it reach this compound
            // only if the caller stores it with setTag.
            if(!containsKey(key))
                return new CompoundTag();
            else
                return (CompoundTag)tags.get(key);
        }
        catch(ClassCastException classcastexception)
        {
            throw new ReportedException(createReport(key, 10, classcastexception));
        }
    }

    public final void setLong(String key, long value)
    {
        tags.put(key, new LongTag2(value));
    }

    @Override
    public int hashCode()
    {
        // This matches equals: map hashes depend only on the entries, and the same entries give
        // equal entry sets.
        return super.hashCode() ^ tags.hashCode();
    }

    public final Set getKeys()
    {
        // This is the map's live key view: removing a key through it removes the entry, and
        // changing the map while iterating it may throw ConcurrentModificationException.
        return tags.keySet();
    }

    public final void remove(String key)
    {
        tags.remove(key);
    }

    public final long getLong(String key)
    {
        try
        {
            if(!containsKey(key))
                return 0L;
            else
                return ((NumericStatsBase)tags.get(key)).readLongAttribute();
        }
        catch(ClassCastException classcastexception)
        {
            return 0L;
        }
    }

    public final float getFloat(String key)
    {
        try
        {
            if(!containsKey(key))
                return 0.0F;
            else
                return ((NumericStatsBase)tags.get(key)).readFloatAttribute();
        }
        catch(ClassCastException classcastexception)
        {
            return 0.0F;
        }
    }

    public final int[] getIntArray(String key)
    {
        try
        {
            if(!containsKey(key))
                return new int[0];
            else
                return ((IntArrayTag)tags.get(key)).data;  
        }
        catch(ClassCastException classcastexception)
        {
            throw new ReportedException(createReport(key, 11, classcastexception));        
        }
    }

    public static Map getTagMap(CompoundTag nbtcompound)
    {
        // Returns the backing map itself, so changes made through it bypass the typed setters.
        return nbtcompound.tags;
    }

    @Override
    public final Tag copy()
    {
        // Each child is copied through its own copy method, so nested compounds are copied down
        // the tree rather than shared.
        CompoundTag result=new CompoundTag();

        Iterator iterator = tags.keySet()
            .iterator();
        String key;
        
        for(; iterator.hasNext(); 
        result.setTag(key, ((Tag)tags.get(key))
            .copy()))
        {
            key = (String)iterator.next();
        }

        return result;
    }

    public final String getString(String key)
    {
        try
        {
            // Missing keys give the fixed LiteralStrings entry. Any present tag, of whatever type,
            // is turned into text by its own getValue.
            if(!containsKey(key))
                return LiteralStrings.strings[139];
            else
                return ((Tag)tags.get(key)).getValue();
        }
        catch(ClassCastException classcastexception)
        {
            return LiteralStrings.strings[139];
        }
    }

    /**
     * Child name to Tag. It is shared by every accessor, created in the constructor and cleared at
     * the start of read.
     */
    private Map tags;



    public final void setDouble(String key, double value)
    {
        tags.put(key, new DoubleValue(value));
    }

    // The callers read and write the same values under the names below as well; each hands on
    // to the member above that does the work.
    public final boolean hasKey(String key)
    {
        return containsKey(key);
    }

    public final boolean hasKey(String key, int type)
    {
        return hasTagOfType(key, type);
    }

    public final boolean hasKeyOfType(String key, int type)
    {
        return hasTagOfType(key, type);
    }

    public final boolean contains(String key, int type)
    {
        return hasTagOfType(key, type);
    }

    public final boolean hasTag(String key, int type)
    {
        return hasTagOfType(key, type);
    }

    /**
     * Despite its name, this checks the exact type given and applies the wider check only when 99
     * is passed.
     */
    public final boolean hasNumeric(String key, int type)
    {
        return hasTagOfType(key, type);
    }

    public final int getInteger(String key)
    {
        return getInt(key);
    }

    public final CompoundTag getCompoundTag(String key)
    {
        return getCompound(key);
    }

    // the compound under the key, under the name that the head layer reads a type-10 owner by
    public final CompoundTag getStringValue(String key)
    {
        return getCompoundTag(key);
    }

    public final void setIntArray(String key, IntArrayTag tag)
    {
        this.setTag(key, tag);
    }

    /**
     * Unlike the one-argument getTag, which returns the raw tag or null, this overload always
     * gives a list, with getList's fallbacks.
     */
    public final ListTag getTag(String key, int type)
    {
        return this.getTagList(key, type);
    }

    public final ListTag getTagList(String key, int type)
    {
        return getList(key, type);
    }

    public final Set getKeySet()
    {
        return getKeys();
    }

    // the keys and a copy, under the names that the falling block and the dropped stacks read
    public final Set getName()
    {
        return getKeySet();
    }

    /**
     * Despite its name, this returns a full copy of the compound, not a lookup.
     */
    public final Tag fetchResult()
    {
        return copy();
    }

    public final Set keySet()
    {
        return getKeys();
    }

    public final void removeTag(String key)
    {
        remove(key);
    }

    /**
     * Java picks the overload from the static type of the value: put(k, 5) stores an int tag,
     * put(k, (byte)5) a byte tag and put(k, 5L) a long tag. Each writes a different type byte.
     */
    public final void put(String key, int value)
    {
        setInteger(key, value);
    }

    public final void put(String key, String value)
    {
        setString(key, value);
    }

    public final void put(String key, Tag value)
    {
        setTag(key, value);
    }

    public final void put(String key, boolean value)
    {
        setBoolean(key, value);
    }

    public final void put(String key, float value)
    {
        setFloat(key, value);
    }

    public final void put(String key, byte value)
    {
        setByte(key, value);
    }

    public final void put(String key, short value)
    {
        setShort(key, value);
    }

    // the short read under the name that the mobs read their saved block by
    public final short getValue(String key)
    {
        return getShort(key);
    }

    public final void put(String key, long value)
    {
        setLong(key, value);
    }

    public final void put(String key, double value)
    {
        setDouble(key, value);
    }

    public final void put(String key, byte[] value)
    {
        setByteArray(key, value);
    }

    /**
     * An int[] value goes to setIntArray(String, int[]), which wraps it in a new IntArrayTag; an
     * IntArrayTag argument would instead take the other overload and be stored as is.
     */
    public final void put(String key, int[] value)
    {
        setIntArray(key, value);
    }

    public final void setInt(String key, int value)
    {
        setInteger(key, value);
    }

    public final void putInt(String key, int value)
    {
        setInteger(key, value);
    }

    public final void putBoolean(String key, boolean value)
    {
        setBoolean(key, value);
    }

    public final void putString(String key, String value)
    {
        setString(key, value);
    }

    public final void putByteArray(String key, byte[] value)
    {
        setByteArray(key, value);
    }

    public final void putShort(String key, short value)
    {
        setShort(key, value);
    }

    public final void putByte(String key, byte value)
    {
        setByte(key, value);
    }

    public final void putList(String key, ListTag value)
    {
        setTag(key, value);
    }

    public final void putCompound(String key, CompoundTag value)
    {
        setTag(key, value);
    }

    /**
     * Like putCompound, this stores the given compound itself under the key, replacing any earlier
     * entry.
     */
    public final void setCompound(String key, CompoundTag value)
    {
        setTag(key, value);
    }

    public final void putIntArray(String key, int[] value)
    {
        setIntArray(key, value);
    }

    public final void putLong(String key, long value)
    {
        setLong(key, value);
    }

	static
	{
	    LogManager.getLogger();
	}
}
