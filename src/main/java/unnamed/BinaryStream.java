/*
 * Declares queries on a binary stream: whether it is open, its header and buffer, and dirty, empty
 * and valid flags.
 */
package unnamed;

import java.nio.ByteBuffer;

public abstract interface BinaryStream
{
    public abstract boolean isOpen();

    public abstract BinaryHeader getHeader();

    public abstract ByteBuffer getBuffer();

    public abstract boolean isDirty();

    public abstract boolean isEmpty();

    public abstract boolean isValid();
}
