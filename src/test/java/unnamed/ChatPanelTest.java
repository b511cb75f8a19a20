package unnamed;

import static org.junit.Assert.*;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The chat panel keeps its newest 100 lines unless the chat module's option lifts the cap. */
public class ChatPanelTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void keepsTheNewestHundredLines() throws Exception {
        GameClient game = ClientFixture.create(this.folder.getRoot()).game;
        game.fontRenderer = new UnicodeFontRenderer2() {
            @Override
            public int getStringWidth(String text) {
                return text.length();
            }
        };
        ChatPanel panel = (game.hud = new InGameHud(game)).nameTagRenderer;
        for (int i = 0; i <= 100; ++i) {
            panel.printMessage(new NamedTag("line " + i));
        }
        assertEquals(100, panel.chatLines.size());
        assertEquals("line 100", panel.chatLines.get(0).handler.getText());
    }
}
