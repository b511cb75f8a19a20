/*
 * Reads a packet holding two flags and two keyed tables from a buffer, then hands the whole packet
 * to NetworkClient's static handler when it is processed on a client. The wire order is both
 * flags, both counts, the header records, then the entry records.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataPacket extends Packet2
{

    public boolean compressed;
    public boolean enabled;
    public Map<String, List<String>> headers;
    public Map<String, List<String>> entries;

    @Override
    public final void process(ForwardingByteBuf buffer)
    {
        this.enabled = buffer.readBoolean();
        this.compressed = buffer.readBoolean();
        // Both counts come before any record, so i header records and then j entry records follow;
        // a count of zero leaves that map empty.
        int i = buffer.readInt();
        int j = buffer.readInt();
        this.headers = new HashMap();

        for(int k = 0; k < i; k ++)
        {
            String s = buffer.readString(52);
            String s1 = buffer.readString(32);
            int i1 = buffer.readInt();
            String s2 = buffer.readString(256);
            // Each header is stored as a fixed-size three-item list of string, int as decimal
            // text, and string; a repeated key replaces the earlier record.
            this.headers.put(s, Arrays.asList(new String[] {s1, String.valueOf(i1), s2}));
        }

        this.entries = new HashMap();

        for(int l = 0; l < j; l++)
        {
            String s3 = buffer.readString(52);
            String s4 = buffer.readString(32);
            long l1 = buffer.readLong();
            // Entries carry two items, the string and the long as decimal text, e.g. 42L becomes
            // "42".
            this.entries.put(s3, Arrays.asList(new String[] {s4, String.valueOf(l1)}));
        }
    }

    @Override
    public final void handle(NetworkClient client)
    {
        NetworkClient.handle(this);
    }

    @Override
    public final void handle(ForwardingByteBuf buffer)
    {
    }
}
