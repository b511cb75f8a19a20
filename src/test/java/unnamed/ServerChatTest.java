package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

/** The server's play handler broadcasts a player's chat line with the player's name as the sender. */
public class ServerChatTest extends PlayerJoinFixture {
    @Test
    public void chatLineNamesItsSender() throws Exception {
        join("Named");
        while (toClient.readOutbound() != null) {
        }

        new LiteralText("hello").accept(serverEnd.packetListener);
        CompositeMessage line = (CompositeMessage) ((ChatMessagePacket) toClient.readOutbound()).message;
        assertEquals(StringConstants.strings[316], line.pattern);
        assertEquals("Named", ((TagCollection) line.args[0]).getText());
        assertEquals("hello", line.args[1]);
        server.stopServer();
    }
}
