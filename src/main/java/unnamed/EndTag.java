/*
 * Tag with id 0 that carries no payload: read and write touch neither the stream nor the size
 * tracker, and copy returns a new empty instance.
 */
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;

public final class EndTag extends Tag
{
    @Override
    public final Tag copy() {
        return new EndTag();
    }
    
    @Override
    public final byte getId() {
        return 0;
    }
    
    @Override
    public final void read(final DataInput input, final int depth, final BitCounter sizeTracker) {
    }
    
    @Override
    public final String toString() {
        return StringConstants3.stringTable[538];
    }
    
    @Override
    public final void write(final DataOutput output) {
    }
}
