package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Text width, trimming, wrapping and colour codes of the font renderer, built and loaded the way
 * GameClient.startGame does it, on a 128-pixel glyph sheet made here: letters fill columns 0 to 4
 * of their cell (6 wide), 'i' only column 0 (2 wide), the space is set by the code (4 wide).
 */
public class FontRendererTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private String codePage;
    private UnicodeFontRenderer2 font;

    @Before
    public void setUp() throws Exception {
        // The default code page is a placeholder in the string pool: the fixture is the identity
        // page, so a character's index is its code.
        codePage = StringTable10.strings[886];
        char[] page = new char[256];
        for (int i = 0; i < page.length; ++i) {
            page[i] = (char)i;
        }
        StringTable10.strings[886] = new String(page);

        BufferedImage sheet = new BufferedImage(128, 128, BufferedImage.TYPE_INT_ARGB);
        for (int code = 'A'; code <= 'z'; ++code) {
            int lastColumn = code == 'i' ? 0 : 4;
            for (int x = 0; x <= lastColumn; ++x) {
                sheet.setRGB(code % 16 * 8 + x, code / 16 * 8 + 3, 0xFFFFFFFF);
            }
        }
        File ascii = tmp.newFile("ascii.png");
        ImageIO.write(sheet, "png", ascii);
        File sizes = tmp.newFile("glyph_sizes.bin");
        Files.write(sizes.toPath(), new byte[65536]);
        Map files = new HashMap();
        // A location of the test's own: the bundled blank sheet on the classpath is read before the
        // files of a pack.
        ResourceLocation asciiLocation = new ResourceLocation("test_font.png");
        files.put(asciiLocation.toString(), ascii);
        files.put(new ResourceLocation(StringTable10.strings[885]).toString(), sizes);

        GameClient game = HeadlessGame.create(tmp.newFolder("game"), 854, 480);
        game.resourceLoader = new ResourceLoader4(files);
        game.resourceManager = new MultiResourceManager(new GsonRegistry());
        game.resourceManager.onItemsLoaded(Arrays.asList(game.resourceLoader));
        game.textureManager = new ItemRenderEngine(game.resourceManager);
        font = new UnicodeFontRenderer2(game.gameSettings, asciiLocation, game.textureManager, false);
        game.resourceManager.onSceneLoaded(font);
    }

    @After
    public void tearDown() {
        StringTable10.strings[886] = codePage;
    }

    @Test
    public void widthSumsGlyphsAndSkipsFormatCodes() {
        assertEquals(6 + 4 + 2, font.getStringWidth("A i"));
        assertEquals(6 + 2, font.getStringWidth("\u00a7cA\u00a7ei"));
        // bold adds one per visible character until a reset
        assertEquals(7 + 3 + 6, font.getStringWidth("\u00a7lAi\u00a7rA"));
    }

    @Test
    public void trimKeepsWhatFitsFromEitherEnd() {
        assertEquals("AA", font.trimStringToWidth("AAAA", 13));
        assertEquals("ii", font.trimStringToWidth("AAii", 5, true));
        assertEquals("\u00a7cAA", font.trimStringToWidth("\u00a7cAAAA", 12));
    }

    @Test
    public void wrapBreaksAtSpacesAndCarriesFormatting() {
        assertEquals(Arrays.asList("\u00a7cAA AA", "\u00a7cAAA"), font.listFormattedStrings("\u00a7cAA AA AAA", 30));
        assertEquals(Arrays.asList("AAAA", "AA"), font.listFormattedStrings("AAAAAA", 25));
        assertEquals(Arrays.asList("A", "A"), font.listFormattedStrings("A\nA", 100));
        assertEquals(18, font.getWrappedHeight("A\nA", 100));
    }

    @Test
    public void colourCodesFollowTheBitRule() {
        assertEquals(0x0000AA, font.colorCodes[1]);
        assertEquals(0xFFAA00, font.colorCodes[6]);
        assertEquals(0x555555, font.colorCodes[8]);
        assertEquals(0xFFFFFF, font.colorCodes[15]);
        assertEquals(0x3F3F3F, font.colorCodes[31]);
    }

    /**
     * The chat module's preview widens a separator until it is wide enough: under the bundled
     * placeholder glyph table every glyph outside the sheet has a width, so the widening ends.
     */
    @Test
    public void bundledGlyphTableGivesEveryGlyphAWidth() {
        StringTable10.strings[886] = codePage;
        for (char ch = 1; ch < 65535; ++ch) {
            if (ch != ' ' && ch != '\u00a7') {
                assertTrue(font.getCharWidth(ch) > 0.0F);
            }
        }
    }
}
