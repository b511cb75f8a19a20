/*
 * Keeps an entity's typed values in slots keyed by a small id from 0 to 31, tracks which slots
 * changed, and encodes or decodes them for a byte buffer. A slot must first be made by addValue or
 * setEmpty, because setValue, markChanged and the typed getters look it up through getEntry and
 * then dereference it. setValue and markChanged flag a slot and set dirty; getChangedEntries
 * collects the flagged slots and clears their flags, and writeEntries sends such a list as one
 * header byte plus a payload per slot, ended by 127. readEntries decodes that format, and
 * updateEntries copies the decoded values into slots that already exist.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.apache.commons.lang3.ObjectUtils;

public class ValueStore 
{
	private EntityPart part;
	/**
	 * Owning entity: told of each value change through onValueChanged, and asked for its held item
	 * and inventory.
	 */
	private Entity listener;
	/**
	 * Starts true and becomes false once any slot is added.
	 */
	public boolean clean = true;
	/**
	 * Maps a value's exact class to the type number kept in each slot; a subclass finds no entry
	 * because lookup uses getClass(). Filled by the static block.
	 */
	private static HashMap typeIds;
	public ReadWriteLock lock;
	/**
	 * Boxed Integer id to TexturedSlot; changed under the write lock of lock, iterated under its
	 * read lock.
	 */
	public Map entries = new HashMap();
	private SelectionList selection;
	private ChoiceOption choice;
	/**
	 * Set whenever a value changes or is marked; cleared by getChangedEntries.
	 */
	public boolean dirty;

	/**
	 * Replaces the value of an existing slot; an id never added gives a null slot and the field
	 * access throws NullPointerException.
	 */
	public final void setValue(int i, Object obj)
	{
		TexturedSlot texturedslot = getEntry(i);
		
		// ObjectUtils.notEqual handles null on either side, so storing a value equal to the
		// current one returns early: a slot holding Byte 0 set to Byte 0 is neither flagged nor
		// reported.
		if (!ObjectUtils.notEqual(obj, texturedslot.userObject))
		{
			return;
		}
		else
		{
			texturedslot.userObject = obj;
			listener.onValueChanged(i);
			// The flag lets the next getChangedEntries pick up this slot.
			texturedslot.mirrored = true;
			this.dirty = true;
			return;
		}
	}
	
	/**
	 * The entity classes register, set and read their values under these names.
	 */
	public final void addObject(int i, Object obj)
	{
		addValue(i, obj);
	}

	public final void updateObject(int i, Object obj)
	{
		setValue(i, obj);
	}

	public final void putByte(int i, Object obj)
	{
		addValue(i, obj);
	}

	public final ItemStack getStack(int i)
	{
		return getObject(i);
	}

	/**
	 * Keeps the slot and its value; it only flags the slot as changed, as markChanged does.
	 */
	public final void remove(int i)
	{
		markChanged(i);
	}

	public final byte getWatchedByte(int i)
	{
		return getByte(i);
	}

	public final void put(int i, Object obj)
	{
		addValue(i, obj);
	}

	public final void register(int i, Object obj)
	{
		addValue(i, obj);
	}

	public final void set(int i, Object obj)
	{
		setValue(i, obj);
	}

	public final void update(int i, Object obj)
	{
		setValue(i, obj);
	}

	public final void setByte(int i, Object obj)
	{
		setValue(i, obj);
	}

	// adds the value, under the name that the ageing mobs' init hook calls
	public final void setDataValue(int i, Object obj)
	{
		addValue(i, obj);
	}

	public final void updateDataValue(int i, Object obj)
	{
		setValue(i, obj);
	}

	public final void watch(int i, Object obj)
	{
		addValue(i, obj);
	}

	public final float readFloat(int i)
	{
		return getFloat(i);
	}

	public final byte get(int i)
	{
		return getByte(i);
	}

	public final int getDataValue(int i)
	{
		return getInt(i);
	}

	public final void addDataWatcher(int i, Object obj)
	{
		addValue(i, obj);
	}

	public final void addTrackedTrigger(int i, Object obj)
	{
		addValue(i, obj);
	}

	public final void addWatched(int i, Object obj)
	{
		addValue(i, obj);
	}

	public final void setDataWatcher(int i, Object obj)
	{
		setValue(i, obj);
	}

	public final void setTrackStates(int i, Object obj)
	{
		setValue(i, obj);
	}

	public final void setWatched(int i, Object obj)
	{
		setValue(i, obj);
	}

	public final void setWatchedObject(int i, Object obj)
	{
		setValue(i, obj);
	}

	public final void updateWatched(int i, Object obj)
	{
		setValue(i, obj);
	}

	public final byte getDataWatcher(int i)
	{
		return getByte(i);
	}

	public final byte getTypeTrack(int i)
	{
		return getByte(i);
	}

	public final byte getValue(int i)
	{
		return getByte(i);
	}

	public final float getWatchedFloat(int i)
	{
		return getFloat(i);
	}

	public final ItemStack getItemStack(int i)
	{
		return getObject(i);
	}

	public final ItemStack getSlot(int i)
	{
		return getObject(i);
	}

	public final ItemStack getWatchableObjectItemStack(int i)
	{
		return getObject(i);
	}

	public final void setObjectWatched(int i)
	{
		markChanged(i);
	}

	public final void addObjectByDataType(int i, int type)
	{
		setEmpty(i, type);
	}

	/**
	 * Flags the slot for resending without touching its value; throws NullPointerException for an
	 * id that was never added.
	 */
	public final void markChanged(int i)
	{
		TexturedSlot texturedslot = getEntry(i);
		texturedslot.mirrored = true;
		this.dirty = true;
	}
	
	/**
	 * Unboxes the stored value; a slot of another type throws ClassCastException.
	 */
	public final float getFloat(int id) 
	{
		return ((Float)getEntry(id).userObject).floatValue();
	};
	
	public final byte getByte(int i)
	{
		return ((Byte)getEntry(i).userObject).byteValue();
	}
	
	/**
	 * Creates a slot of type 5 with a null value, replacing any slot already at that id, without
	 * the class, range and duplicate checks of addValue.
	 */
	public final void setEmpty(int i, int j)
	{
		TexturedSlot texturedslot = new TexturedSlot(5, i, null);
		this.lock.writeLock().lock();
		this.entries.put(i, texturedslot);
		this.lock.writeLock().unlock();
		this.clean = false;
	}
	
	/**
	 * A null list still gets the terminator, so the reader decodes it as no entries and
	 * readEntries returns null.
	 */
	public static void writeEntries(List list, ForwardingByteBuf packetbuffer)
	{
		if (list != null)
		{
			TexturedSlot texturedslot;
		
			// Each slot is written in the update clause, after the body has taken it from the
			// iterator.
			for (Iterator iterator = list.iterator(); iterator.hasNext(); writeEntry(packetbuffer, texturedslot))
			{
				texturedslot = (TexturedSlot)iterator.next();
			}
		}
	
		// 127 marks the end of the entry list
		packetbuffer.writeByte(127);
	}
	
	private static void writeEntry(ForwardingByteBuf buffer, TexturedSlot slot)
	{
		// header byte: type in the upper 3 bits, id in the lower 5 bits
		int type = (slot.textureU << 5 | slot.textureV & 31) & 255;
		buffer.writeByte(type);
		
		// Payload follows the header by type number; addValue and setEmpty only produce types 0 to
		// 6, each with a case here.
		switch (slot.textureU)
		{
			case 0:
				buffer.writeByte(((Byte)slot.userObject).byteValue());
				break;
			
			case 1:
				buffer.writeShort(((Short)slot.userObject).shortValue());
				break;
			
			case 2:
				buffer.writeInt(((Integer)slot.userObject).intValue());
				break;
			
			case 3:
				buffer.writeFloat(((Float)slot.userObject).floatValue());
				break;
			
			case 4:
				buffer.writeString((String)slot.userObject);
				break;
			
			case 5:
				buffer.writeItemStack((ItemStack)slot.userObject);
				break;
			
			case 6:
				// Position takes twelve bytes: x, y and z as ints, read back in the same order by
				// readEntries.
				BlockPos chunkcoordinates = (BlockPos)slot.userObject;
				buffer.writeInt(chunkcoordinates.x);
				buffer.writeInt(chunkcoordinates.y);
				buffer.writeInt(chunkcoordinates.z);
				break;
		}
	}

	public ValueStore(Entity entity)
	{
		// Entries exist from field initialisation; the lock must exist before any add or lookup.
		this.lock = new ReentrantReadWriteLock();
		this.listener = entity;
	}

	/**
	 * Callers that hold a player as a plain Entity read its inventory through this store: these
	 * hand on to the owner's held item and inventory, and answer null or false for other entities.
	 */
	public final ItemStack getHeldItem()
	{
		return listener instanceof LivingEntity ? ((LivingEntity)listener).getHeldItem() : null;
	}

	public final ItemStack getHeldStack()
	{
		return getHeldItem();
	}

	public final ItemStack getWatchedItem()
	{
		return getHeldItem();
	}

	public final boolean contains(ItemStack stack)
	{
		// False for any owner that is not an AbstractLivingEntity.
		return listener instanceof AbstractLivingEntity && ((AbstractLivingEntity)listener).inventory.containsStack(stack);
	}

	/** Puts the stack into the owner's inventory; false where it does not fit. */
	public final boolean hasWatched(ItemStack stack)
	{
		return listener instanceof AbstractLivingEntity && ((AbstractLivingEntity)listener).inventory.insertStack(stack);
	}

	public final int getInt(int i)
	{
		return ((Integer)getEntry(i).userObject).intValue();
	}
	
	/**
	 * Returns the live slot objects, not copies, in HashMap order, leaving their flags as they
	 * are; null rather than an empty list when no slot exists.
	 */
	public final List getAllEntries()
	{
		ArrayList arraylist = null;
		this.lock.readLock().lock();
		
		for (Iterator iterator = this.entries.values().iterator(); iterator.hasNext();)
		{
			TexturedSlot texturedslot = (TexturedSlot)iterator.next();
		
			if (arraylist == null)
			{
				arraylist = new ArrayList();
			}
			
			arraylist.add(texturedslot);
		}

		this.lock.readLock().unlock();
		return arraylist;
	}
	
	/**
	 * The entries marked since the last call, unmarked again; null when none is marked.
	 */
	public final List getChangedEntries()
	{
		ArrayList arraylist = null;
		this.lock.readLock().lock();

		for (Iterator iterator = this.entries.values().iterator(); iterator.hasNext();)
		{
			TexturedSlot texturedslot = (TexturedSlot)iterator.next();

			if (texturedslot.mirrored)
			{
				texturedslot.mirrored = false;

				if (arraylist == null)
				{
					arraylist = new ArrayList();
				}

				arraylist.add(texturedslot);
			}
		}

		this.lock.readLock().unlock();
		// Cleared even when nothing was flagged.
		this.dirty = false;
		return arraylist;
	}
	
	/**
	 * Checks in order: a supported class, an id of at most 31, and a free id. Example: addValue(3,
	 * Integer.valueOf(5)) makes slot type 2, id 3, value 5; a Long is rejected, and a null value
	 * throws NullPointerException at getClass().
	 */
	public final void addValue(int i, Object obj)
	{
		Integer integer = (Integer)this.typeIds.get(obj.getClass());

		if (integer == null)
		{
			throw new IllegalArgumentException((new StringBuilder(StringTable6.strings[286])).append(obj.getClass()).toString());
		}
		
		// 31 is the largest id the 5-bit header field can carry.
		if (i > 31)
		{
			throw new IllegalArgumentException((new StringBuilder(StringTable6.strings[287])).append(i).append(StringTable6.strings[288]).append(31 + LiteralStrings.strings[56]).toString());
		}
		
		// An id can be added only once; later changes go through setValue.
		if (this.entries.containsKey(i))
		{
			throw new IllegalArgumentException((new StringBuilder(StringTable6.strings[289])).append(i).append(LiteralStrings.strings[827]).toString());
		}
		else
		{
			TexturedSlot texturedslot = new TexturedSlot(integer.intValue(), i, obj);
			this.lock.writeLock().lock();
			this.entries.put(i, texturedslot);
			this.lock.writeLock().unlock();
			this.clean = false;
			return;
		}
	}
	
	/**
	 * Copies each decoded value into the local slot with the same id, keeping the local type and
	 * flag; ids with no local slot are skipped. Every match is reported to the listener, even one
	 * whose value did not change, and it is reported while the write lock is held.
	 */
	public final void updateEntries(List list) 
	{
		this.lock.writeLock().lock();
		

		for (Iterator iterator = list.iterator(); iterator.hasNext();)
		{
			TexturedSlot texturedslot = (TexturedSlot)iterator.next();
			TexturedSlot texturedslot1 = (TexturedSlot)this.entries.get(texturedslot.textureV);
			
			if (texturedslot1 != null)
			{
				texturedslot1.userObject = texturedslot.userObject;
				this.listener.onValueChanged(texturedslot.textureV);
			}
		}

		this.lock.writeLock().unlock();
		// Set even when no id matched.
		this.dirty = true;
	}
	
	/**
	 * Returns null for an id with no slot; any throwable from the map lookup is rethrown as a
	 * ReportedException that carries the id in its crash report.
	 */
	private TexturedSlot getEntry(int i)
	{
		this.lock.readLock().lock();
		TexturedSlot texturedslot;
	
		try
		{
			texturedslot = (TexturedSlot)this.entries.get(i);
		}
		catch (Throwable throwable)
		{
			CrashReport crashreport = CrashReport.report(throwable, StringTable6.strings[290]);
			CrashReportSection crashreportcategory = crashreport.addEntry(StringTable6.strings[291], 1);
			crashreportcategory.addDetail(StringTable6.strings[292], Integer.valueOf(i));
			throw new ReportedException(crashreport);
		}
		
		this.lock.readLock().unlock();
		return texturedslot;
	}

	public final short getShort(int i)
	{
		return ((Short)getEntry(i).userObject).shortValue();
	}
	
	/**
	 * Writes every slot, flagged or not, and leaves the flags alone; the 127 terminator is the
	 * same as in writeEntries.
	 */
	public final void writeAll(ForwardingByteBuf packetbuffer)
	{
		this.lock.readLock().lock();
		TexturedSlot texturedslot;
		
		for (Iterator iterator = this.entries.values().iterator(); iterator.hasNext(); writeEntry(packetbuffer, texturedslot))
		{
			texturedslot = (TexturedSlot)iterator.next();
		}
		
		this.lock.readLock().unlock();
		packetbuffer.writeByte(127);
	}
	
	/**
	 * A slot of another type prints the stack trace and yields a fixed fallback string from
	 * LiteralStrings; an unknown id still throws NullPointerException, which the catch does not
	 * cover.
	 */
	public final String getString(int i)
	{
		try
		{
			return (String)getEntry(i).userObject;
		}
		catch (ClassCastException classcastexception)
		{
			classcastexception.printStackTrace();
		}
		
		return LiteralStrings.strings[139];
	}


	static
	{
        // These numbers match the switch cases in writeEntry and readEntries, so changing one
        // means changing all three.
        typeIds = new HashMap();
        typeIds.put(Byte.class, Integer.valueOf(0));
        typeIds.put(Short.class, Integer.valueOf(1));
        typeIds.put(Integer.class, Integer.valueOf(2));
        typeIds.put(Float.class, Integer.valueOf(3));
        typeIds.put(String.class, Integer.valueOf(4));
        typeIds.put(ItemStack.class, Integer.valueOf(5));
        typeIds.put(BlockPos.class, Integer.valueOf(6));
    }

	public final ItemStack getObject(int id)
	{
		return (ItemStack)getEntry(id).userObject;
	}

	/**
	 * Reads header bytes until 127; returns null when the terminator comes first.
	 */
	public static List readEntries(ForwardingByteBuf packetbuffer)
	{
		ArrayList arraylist = null;
        
		for (byte byte0 = packetbuffer.readByte(); byte0 != 127; byte0 = packetbuffer.readByte())
        {
            if (arraylist == null)
            {
                arraylist = new ArrayList();
            }

            // The signed byte is widened before masking, so only the top three bits remain: header
            // 162 reads as -94, -94 & 224 is 160, and 160 >> 5 is type 5, while -94 & 31 is id 2.
            int i = (byte0 & 224) >> 5;
            int j = byte0 & 31;
            TexturedSlot texturedslot = null;

            switch (i)
            {
                case 0:
                    texturedslot = new TexturedSlot(i, j, packetbuffer.readByte());
                    break;
                case 1:
                    texturedslot = new TexturedSlot(i, j, Short.valueOf(packetbuffer.readShort()));
                    break;
                case 2:
                    texturedslot = new TexturedSlot(i, j, Integer.valueOf(packetbuffer.readInt()));
                    break;
                case 3:
                    texturedslot = new TexturedSlot(i, j, Float.valueOf(packetbuffer.readFloat()));
                    break;
                case 4:
                    // 32767 is the length limit handed to readString for this entry.
                    texturedslot = new TexturedSlot(i, j, packetbuffer.readString(32767));
                    break;
                case 5:
                    texturedslot = new TexturedSlot(i, j, packetbuffer.readItemStack());
                    break;
                case 6:
                	int k = packetbuffer.readInt();
                	int l = packetbuffer.readInt();
                	int i1 = packetbuffer.readInt();
                	texturedslot = new TexturedSlot(i, j, new BlockPos(k,l,i1));
                	break;
            }

            arraylist.add(texturedslot);
        }

        return arraylist;
	}
}
