/*
 * A packet that carries a list of entries and is only ever written, by handle(ForwardingByteBuf):
 * first an int count, then each entry's time, visibility flag, name twice, scale and label text.
 * The other two overrides do nothing.
 */
package unnamed;

import java.util.List;

public class EntryListPacket extends Packet2 {

    private List<ErrorReport2> entries;

    public EntryListPacket() {
    }

    public EntryListPacket(List<ErrorReport2> entries) {
        this.entries = entries;
    }

    @Override
    public final void process(ForwardingByteBuf buffer) {
    }

    @Override
    public final void handle(NetworkClient handler) {
    }

    @Override
    public final void handle(ForwardingByteBuf buffer) {
        buffer.writeInt(this.entries.size());

        for (ErrorReport2 entry : this.entries) {
            buffer.writeLong(entry.getTime());
            buffer.writeBoolean(entry.isVisible());
            buffer.writeString(entry.getName4());
            buffer.writeString(entry.getName4());
            buffer.writeFloat(entry.getScale());
            // replaceFirst reads its first argument as a regular expression and changes only the
            // first match.
            buffer.writeString(entry.getLabel().toString().replaceFirst(LiteralStrings.strings[329], LiteralStrings.strings[139]));
        }
    }
}
