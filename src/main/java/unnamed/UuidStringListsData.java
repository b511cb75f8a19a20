/*
 * Serializes a map from UUID to string lists as a VarInt entry count, then per entry a UUID, a
 * VarInt list size and the strings. A count of -1 stands for a null map, so a null map reads back
 * as null rather than as an empty map.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class UuidStringListsData extends Packet3 {
    private Priority lastData;
    private CreatureRenderer valueStore;
    public Map<UUID, List<String>> listsByUuid;

    @Override
    public final void read(ForwardingByteBuf packetBuffer) {
        int listCount = packetBuffer.readVarInt();
        // -1 is the marker that write emits for null; an empty map writes 0 and reads back as an
        // empty map.
        if (listCount == -1) {
            listsByUuid = null;
            return;
        }
        listsByUuid = new HashMap<>();

        for (int i = 0; i < listCount; i++) {
            UUID key = packetBuffer.readUUID();
            int valueCount = packetBuffer.readVarInt();
            List<String> list = new ArrayList<>();
            for (int j = 0; j < valueCount; j++) {
                list.add(packetBuffer.readString());
            }
            // A repeated UUID in the input keeps the later list.
            listsByUuid.put(key, list);
        }
    }

    @Override
    public final void write(ForwardingByteBuf packetBuffer) {
        if (listsByUuid == null) {
            packetBuffer.writeVarInt(-1);
        } else {
            packetBuffer.writeVarInt(listsByUuid.size());

            for (Map.Entry<UUID, List<String>> entry : listsByUuid.entrySet()) {
                UUID key = entry.getKey();
                List<String> value = entry.getValue();
                packetBuffer.writeUUID(key);
                packetBuffer.writeVarInt(value.size());
                for (String item : value) {
                    packetBuffer.writeString(item);
                }
            }
        }
    }

    /**
     * The listener must be a ParticleVisitor, or the cast throws ClassCastException.
     */
    @Override
    public final void handle(ExplosionListener easingFunction) {
        ((ParticleVisitor)easingFunction).visit(this);
    }
}
