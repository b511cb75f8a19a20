package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Base of the named binary tags: each kind has a type id, writes and reads its payload and
 * copies itself deeply.
 */
public abstract class Tag {
    /**
     * The kinds' names by type id, for reports; the code names none, so each is its tag class's name.
     */
    public static final String[] labels = new String[]{"END", "BYTE", "SHORT", "INT", "LONG", "FLOAT", "DOUBLE", "BYTE_ARRAY", "STRING", "LIST", "COMPOUND", "INT_ARRAY"};

    public abstract void write(DataOutput output) throws IOException;

    public abstract void read(DataInput input, int depth, BitCounter counter) throws IOException;

    public abstract byte getId();

    public abstract Tag copy();

    @Override
    public abstract String toString();

    /**
     * A new empty tag of the given type id, or null for an unknown id.
     */
    public static Tag createTag(byte id) {
        switch (id) {
            case 0: return new EndTag();
            case 1: return new ByteTag2();
            case 2: return new ShortTag2();
            case 3: return new IntTag2();
            case 4: return new LongTag2();
            case 5: return new FloatTag();
            case 6: return new DoubleValue();
            case 7: return new ByteArrayTag2();
            case 8: return new StringTag3();
            case 9: return new ListTag();
            case 10: return new CompoundTag();
            case 11: return new IntArrayTag();
            default: return null;
        }
    }

    public static Tag create(byte id) {
        return createTag(id);
    }

    /**
     * The payload as text; kinds that hold a string give it as is.
     */
    public String getValue() {
        return this.toString();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Tag && this.getId() == ((Tag)other).getId();
    }

    @Override
    public int hashCode() {
        return this.getId();
    }
}
