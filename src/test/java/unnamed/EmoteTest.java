package unnamed;

import static org.junit.Assert.*;

import io.netty.buffer.Unpooled;

import java.lang.reflect.Field;
import java.net.URI;
import java.util.Collections;
import java.util.UUID;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import sun.misc.Unsafe;

/**
 * A profile packet from the assets link grants the emote ids it carries to the entity tracker,
 * the tracker makes no task for an id that has no emote, and a task it tracks on the local player
 * turns the view and plays on that player's model when the model is drawn.
 */
public class EmoteTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void emoteIsGrantedAndPlaysOnThePlayer() throws Exception {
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

        Field field = Unsafe.class.getDeclaredField("theUnsafe");
        field.setAccessible(true);
        SteeringPlayer player = (SteeringPlayer) ((Unsafe) field.get(null)).allocateInstance(SteeringPlayer.class);
        player.playerName = "Player";
        player.entityUniqueId = UUID.randomUUID();
        client.game.player = player;
        client.entityTracker.track(player, new ArmSwingAnimator());
        assertTrue(client.entityTracker.dirty);
        assertEquals(1, client.game.serverInfo.width);
        ModelBase model = new ModelBase();
        EntityRenderState event = new EntityRenderState(player, player, model, 0.0625F);
        event.rotation = DrawableHook.ACTIVE;
        client.eventBus.post(event);
        assertSame(model, client.entityTracker.entries.get(player.entityUniqueId));
    }
}
