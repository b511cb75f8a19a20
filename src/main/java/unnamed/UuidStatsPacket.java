/*
 * Moves an optional player UUID, a long timestamp and a map of named double values per player UUID
 * across a ForwardingByteBuf. The layout is a presence boolean, the optional UUID, the long and a
 * VarInt player count, then for each player a UUID, a VarInt stat count and name/double pairs.
 * read must consume fields in the same order write produces them. handle casts the listener to
 * ParticleVisitor and passes this packet to it.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UuidStatsPacket extends Packet3 {
    public UUID playerId;
    public long lastUpdate;
    public Map<UUID, Map<String, Double>> statsByPlayer;

    @Override
    public final void read(ForwardingByteBuf packetBuffer) {
        // The boolean is written as playerId != null; when it is false, playerId is not assigned
        // here.
        if(packetBuffer.buf.readBoolean()) {
            this.playerId = packetBuffer.readUUID();
        }
        this.lastUpdate = packetBuffer.buf.readLong();
        int playerCount = packetBuffer.readVarInt();
        // New maps are built on each read; if the input repeats a UUID or a stat name, the later
        // value replaces the earlier one.
        this.statsByPlayer = new HashMap<>();

        for(int playerIndex = 0; playerIndex < playerCount; ++playerIndex) {
            UUID playerUUID = packetBuffer.readUUID();
            int statCount = packetBuffer.readVarInt();
            Map<String, Double> perPlayerStats = new HashMap<>();

            for(int statIndex = 0; statIndex < statCount; ++statIndex) {
                String statName = packetBuffer.readString();
                double statValue = packetBuffer.buf.readDouble();
                perPlayerStats.put(statName, statValue);
            }

            this.statsByPlayer.put(playerUUID, perPlayerStats);
        }
    }

    @Override
    public final void write(ForwardingByteBuf packetBuffer) {
        packetBuffer.buf.writeBoolean(this.playerId != null);
        if(this.playerId != null) {
            packetBuffer.writeUUID(this.playerId);
        }
        packetBuffer.buf.writeLong(this.lastUpdate);
        packetBuffer.writeVarInt(this.statsByPlayer.size());
        // The write order follows HashMap iteration, which read does not depend on because it
        // rebuilds maps.
        this.statsByPlayer.forEach((playerUUID, stats) -> {
            packetBuffer.writeUUID(playerUUID);
            packetBuffer.writeVarInt(stats.size());
            stats.forEach((statName, statValue) -> {
                packetBuffer.writeString(statName);
                packetBuffer.buf.writeDouble(statValue);
            });
        });
    }

    @Override
    public final void handle(ExplosionListener easingFunction) {
        ((ParticleVisitor)easingFunction).visit(this);
    }
}
