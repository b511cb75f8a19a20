/*
 * A packet holding a version number and a list of named entries, each with a double weight and a
 * collection of profile items. The constructor from Target objects, read and write all build or
 * use the same entries list. read and write use the same layout: int version, int entry count,
 * then per entry a string, a double and a short item count, then per item two UUID longs, a double
 * and a byte.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

public class EntryList2
extends Packet
{
    public int version;
    /**
     * Holds ResourceEntry objects; read appends to it without clearing, so reading into a filled
     * instance keeps the old entries.
     */
    public List entries = new ArrayList(); //ResourceEntry

    private RangedModifier registry;
    private FileBrowserScreen bounds;

    public EntryList2() {}

    /**
     * Each target becomes one entry named after its attribute, weighted by getY, with getEntities
     * stored as the item collection itself rather than a copy.
     */
    public EntryList2(int version, Collection //Target
                                     in)
    {
        this.version = version;

        for (Object element : in)
        {
            final Target target = (Target) element;

            this.entries.add(new ResourceEntry(this,
                                               target.getAttribute().getName(),
                                               target.getY(),
                                               target.getEntities()));
        }
    }

    @Override
    public final void read(ForwardingByteBuf buf)
    {
        this.version = buf.readInt();

        final int tagEntrieCount = buf.readInt();

        for (int i = 0; i < tagEntrieCount; i++)
        {
            // Names are read with a length cap of 64.
            final String name = buf.readString(64);
            final double weight = buf.readDouble();

            final List items = new ArrayList();
            // The count is a signed short, matching writeShort in write; an item count above 32767
            // is written as its low 16 bits and reads back negative, so the inner loop adds no
            // items.
            final short profileCount = buf.readShort();

            for (int j = 0; j < profileCount; j++) {
                // Most significant bits come first, the same order write uses.
                final UUID uuid = new UUID(buf.readLong(), buf.readLong());
                // The profile's name is not in the stream; every profile read gets the same
                // string-table entry.
                items.add(new PlayerProfile3(uuid,
                                StringTable8.strings[691],
                                buf.readDouble(), buf.readByte()));
            }

            this.entries.add(new ResourceEntry(this, name, weight,
                                               items));
        }
    }

    @Override
    public final void write(ForwardingByteBuf buf)
    {
        buf.writeInt(this.version);
        buf.writeInt(this.entries.size());

        for (Object entry : this.entries)
        {
            buf.writeString(((ResourceEntry)entry).name);
            buf.writeDouble(((ResourceEntry)entry).weight);
            buf.writeShort(((ResourceEntry)entry).items.size());

            // Unchecked cast: every item must be a PlayerProfile3, or a ClassCastException is
            // thrown mid-write.
            for (PlayerProfile3 profile : (Collection<PlayerProfile3>) ((ResourceEntry)entry).items)
            {
                buf.writeLong(profile.uuid.getMostSignificantBits());
                buf.writeLong(profile.uuid.getLeastSignificantBits());

                buf.writeDouble(profile.weight);
                buf.writeByte(profile.type);
            }
        }
    }

    @Override
    public final void accept(PacketVisitor visitor)
    {visitor.visit(this);}

    /**
     * One attribute of the packet: its name, base value and modifiers. It shares its name with the
     * unrelated top-level ResourceEntry, which this file does not use.
     */
    public static final class ResourceEntry
    {
        public final String name;
        public final double weight;
        public final Collection items;

        /**
         * The list argument is accepted but not stored.
         */
        public ResourceEntry(EntryList2 list, String name, double weight, Collection items)
        {
            this.name = name;
            this.weight = weight;
            this.items = items;
        }
    }
}
