package unnamed;

import static org.junit.Assert.*;

import io.netty.buffer.Unpooled;

import java.net.URI;
import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A profile packet from the assets link grants the emote ids it carries to the entity tracker,
 * and the tracker makes no task for an id that has no emote.
 */
public class EmoteTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void profilePacketGrantsEmoteIds() throws Exception {
        ClientMain client = ClientFixture.create(this.tmp.getRoot());
        client.uuidRegistry = new UuidRegistry();
        client.namedEntries = new NamedEntryList();
        ForwardingByteBuf buf = new ForwardingByteBuf(Unpooled.buffer());
        buf.writeString("00000000-0000-0000-0000-000000000001");
        buf.writeInt(1);
        buf.writeLong(0L);
        buf.writeFloat(0.0F);
        buf.writeBoolean(false);
        buf.writeString("");
        buf.writeString("12");
        buf.writeString(ButtonStyle.EMOTE.name());
        buf.writeString("Player");
        buf.writeBoolean(false);
        buf.writeInt(0);
        buf.writeInt(0);
        ProfileCapeHolder packet = new ProfileCapeHolder();
        packet.process(buf);
        packet.handle(new NetworkClient(new URI("ws://localhost:1"), Collections.emptyMap()));

        assertTrue(client.entityTracker.ids.contains(12));
        assertNull(client.entityTracker.create(12));
    }
}
