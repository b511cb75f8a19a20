package unnamed;

import static org.junit.Assert.*;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The client's play handler, as the connection hands it the server's packets: joining gives a
 * client world with the player behind the terrain-wait screen, a chunk and a block change reach
 * that world, the player's first position closes the screen, a held movement key moves the player,
 * the time of day is kept (a negative one stops the cycle), and a window opens on its screen,
 * takes its slots and closes, and a mob's status reaches its client copy.
 */
public class PlayHandlerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void joinChunkAndPositionBuildTheClientWorld() throws Exception {
        GameClient game = ClientFixture.playing(this.folder.getRoot());
        ConnectionHandler connection = new ConnectionHandler(true);
        ContextInfo handler = new ContextInfo(game, null, connection);

        new ServerInfoPacket(7, GameType.NORMAL, false, 0, Difficulty.EASY, 8, NamedEnumRegistry.primary).accept(handler);
        assertNotNull(game.world);
        assertSame(handler, game.netHandler);
        assertEquals(7, game.player.entityId);
        assertSame(game.player, game.world.getEntityById(7));
        assertTrue(game.currentScreen instanceof TimedMenuScreen);

        WorldChunk sent = new WorldChunk(game.world, -1, 4);
        sent.setBlockState(2, 3, 4, Blocks.stone, 6);
        new CompressedChunk(sent, true, 65535).accept(handler);
        assertSame(Blocks.stone, game.world.getBlock(-16 + 2, 3, 64 + 4));
        assertEquals(6, game.world.getColorIndex(-16 + 2, 3, 64 + 4));

        BlockChangePacket change = new BlockChangePacket();
        change.posX = -16 + 2;
        change.posY = 3;
        change.posZ = 64 + 4;
        change.block = Blocks.air;
        change.accept(handler);
        assertSame(Blocks.air, game.world.getBlock(-16 + 2, 3, 64 + 4));

        new SizedPositionData(-10.5D, 5.62D, 70.5D, 90.0F, 0.0F, false).accept(handler);
        assertNull(game.currentScreen);
        assertEquals(-10.5D, game.player.posX, 1.0E-6D);
        assertEquals(90.0F, game.player.rotationYaw, 1.0E-6F);

        game.gameSettings.head.setKeyCode(17);
        KeyBinding.resetMapping();
        KeyBinding.setPressed(17, true);
        game.player.movementInput.reset();
        KeyBinding.setPressed(17, false);
        assertEquals(1.0F, game.player.movementInput.speed, 0.0F);
        assertFalse(game.player.movementInput.jumping);

        new LongTag(40L, 6000L, false).accept(handler);
        assertEquals(6000L, game.world.getWorldTime());

        new OpenWindowPacket(3, 1, "", 9, false).accept(handler);
        assertTrue(game.currentScreen instanceof ContainerGui);
        assertEquals(3, game.player.openContainer.windowIdRef);
        new DataEntry(3, 1, new ItemStack(GameItems.stick, 2)).accept(handler);
        assertEquals(2, game.player.openContainer.getSlot(1).getStack().stackSize);
        new LevelByteMessage(3).accept(handler);
        assertNull(game.currentScreen);
        assertSame(game.player.inventoryContainer, game.player.openContainer);
    }

    /** The statistics that the achievements screen asked for load it, so its Done goes back. */
    @Test
    public void statisticsLoadTheAchievementsScreen() throws Exception {
        GameClient game = ClientFixture.playing(this.folder.getRoot());
        game.netHandler = new ContextInfo(game, null, new ConnectionHandler(true));
        new RegistryLoader(new GsonRegistry(), "l0");
        ScreenOverlay previous = new ScreenOverlay();
        MapScreen screen = new MapScreen(previous, null);
        game.setCurrentScreen(screen);

        new KeyedIntMapTag(new java.util.HashMap()).accept(game.netHandler);
        screen.onButtonAdded(new ButtonWidget3(1, 0, 0, 80, 20, ""));
        assertSame(previous, game.currentScreen);
    }

    /** An achievement whose icon names an item that the code does not pin draws no icon on the map, and the drawing goes on. */
    @Test
    public void achievementIconsWithNoItemDrawNothing() throws Exception {
        ClientFixture.playing(this.folder.getRoot());
        DrawContext itemRenderer = new DrawContext();
        for (TextComponent achievement : SoundEvents.activeTicks) {
            if (achievement.icon.item == null) {
                itemRenderer.drawEntry(null, null, achievement.icon, 3, 3);
            }
        }
    }

    @Test
    public void relativeMovesAddToWhereTheServerLastPutTheEntity() throws Exception {
        GameClient game = ClientFixture.playing(this.folder.getRoot());
        ContextInfo handler = new ContextInfo(game, null, new ConnectionHandler(true));
        new ServerInfoPacket(7, GameType.NORMAL, false, 0, Difficulty.EASY, 8, NamedEnumRegistry.primary).accept(handler);
        GoalDrivenMob cow = new GoalDrivenMob(game.world);
        game.world.addEntityWithId(9, cow);
        new MoveEntityPacket(9, 320, 2048, 640, (byte) 0, (byte) 0).accept(handler);
        cow.setPosition(12.0D, 64.0D, 25.0D);
        new ByteTriplePacket(9, (byte) 16, (byte) 0, (byte) -32).accept(handler);
        assertEquals(10.5D, cow.posX, 0.0D);
        assertEquals(19.0D, cow.posZ, 0.0D);
    }

    @Test
    public void aMobAddedUnderTheServersIdIsHeldOnceAndGoesWhenRemoved() throws Exception {
        GameClient game = ClientFixture.playing(this.folder.getRoot());
        new ServerInfoPacket(7, GameType.NORMAL, false, 0, Difficulty.EASY, 8, NamedEnumRegistry.primary).accept(new ContextInfo(game, null, new ConnectionHandler(true)));
        java.lang.reflect.Field held = ClientWorld.class.getDeclaredField("entities");
        held.setAccessible(true);
        java.util.Set entities = (java.util.Set) held.get(game.world);
        int before = entities.size();
        game.world.addEntityWithId(900, new GoalDrivenMob(game.world));
        assertEquals(before + 1, entities.size());
        game.world.removeEntityById(900);
        assertEquals(before, entities.size());
    }

    /** A mob's status from the server runs the client copy's status hook: the golem's flower (11). */
    @Test
    public void entityStatusReachesTheClientMob() throws Exception {
        GameClient game = ClientFixture.playing(this.folder.getRoot());
        ContextInfo handler = new ContextInfo(game, null, new ConnectionHandler(true));
        new ServerInfoPacket(7, GameType.NORMAL, false, 0, Difficulty.EASY, 8, NamedEnumRegistry.primary).accept(handler);
        SpiderEntity golem = new SpiderEntity(game.world);
        game.world.addEntityWithId(9, golem);
        new IdValueRecord(golem, (byte)11).accept(handler);
        assertEquals(400, golem.recoveryTimer);
    }
}
