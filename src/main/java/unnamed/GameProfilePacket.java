/*
 * Carries a game profile's id and name as two strings. write sends the id's text form, or a fixed
 * table string when the id is null, and then the name; read parses them back in the same order and
 * rebuilds the profile. accept casts the visitor to ListenerCallbacks and calls onTick without
 * passing the packet.
 */
package unnamed;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

public final class GameProfilePacket extends Packet
{

    private GameProfile profile;
    private RuntimeInfo runtimeInfo;
    private OverlayEntryWidget overlayWidget;

    @Override
    public final void write(ForwardingByteBuf packetbuffer)
    {
        UUID uuid;
        if((uuid = profile.getId()) == null){
            packetbuffer.writeString(LiteralStrings.strings[139]);
        } else
        {
            packetbuffer.writeString(uuid.toString());
        }
        packetbuffer.writeString(profile.getName());
    }

    @Override
    public final void read(ForwardingByteBuf packetbuffer)
    {
        // The cap of 36 is the length of a hyphenated UUID string: 32 hex digits plus four
        // hyphens.
        String s = packetbuffer.readString(36);
        String s1 = packetbuffer.readString(16);
        // Throws IllegalArgumentException when the first string is not in UUID form.
        UUID uuid = UUID.fromString(s);
        profile = new GameProfile(uuid, s1);
    }

    @Override
    public final void accept(PacketVisitor PacketVisitor)
    {
        ListenerCallbacks listenercallbacks = (ListenerCallbacks)PacketVisitor;
        GameProfilePacket _tmp = this;
        listenercallbacks.onTick();
    }

    public GameProfilePacket(GameProfile gameprofile)
    {
        profile = gameprofile;
    }

    public GameProfilePacket()
    {
    }

    @Override
    public final boolean isAsync()
    {
        return true;
    }
}
