package unnamed;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;

import sun.misc.Unsafe;

/**
 * Test helper: the client layer as ClientMain's constructor builds it (options, event bus, module
 * manager) and the config files that initFonts adds, on a headless game. The constructor itself
 * draws each step on the splash screen, which needs a GL context, so the instance is allocated
 * without it and given those parts in the constructor's order. The radio manager (AudioSystem2)
 * fetches its station list over the network when built, so it is allocated with an empty list.
 */
final class ClientFixture {
    static ClientMain create(File dir) throws Exception {
        GameClient game = HeadlessGame.create(dir, 320, 240);
        game.session = game.profile = new ProfileEntry("Player", "0123456789abcdef0123456789abcdef", "", "legacy");
        game.renderGlobal = game.renderer = new WorldGridRenderer();
        Field field = Unsafe.class.getDeclaredField("theUnsafe");
        field.setAccessible(true);
        Unsafe unsafe = (Unsafe) field.get(null);
        ClientMain client = (ClientMain) unsafe.allocateInstance(ClientMain.class);
        field = ClientMain.class.getDeclaredField("instance");
        field.setAccessible(true);
        field.set(null, client);
        client.game = game;
        field = ClientMain.class.getDeclaredField("chatManager");
        field.setAccessible(true);
        field.set(client, new MenuRefresh());
        client.chatLines = new ArrayList<>();
        client.entryList = new ArrayList<>();
        client.appVersion = "test";
        client.optionRegistry = new OptionRegistry();
        client.label = client.eventBus = new EventBus();
        client.moduleManager = new ModuleManager(client.eventBus);
        client.packetHandler = new ClientPacketHandler();
        client.configManager = new ConfigFileManager();
        Method link = ClientMain.class.getDeclaredMethod("linkModuleManager");
        link.setAccessible(true);
        link.invoke(client);
        client.entityTracker = new EntityTracker();
        client.audioSystem = (AudioSystem2) unsafe.allocateInstance(AudioSystem2.class);
        client.audioSystem.sounds = new ArrayList<>();
        return client;
    }

    /** The headless game with the client layer and the parts its play handler reaches, registries bootstrapped. */
    static GameClient playing(File dir) throws Exception {
        ClientMain main = create(dir);
        main.namedEntries = new NamedEntryList();
        main.placeholderRenderer = new PlaceholderRenderer();
        main.fullscreen = main.optionRegistry;
        GameBootstrap.bootstrap();
        return main.game;
    }
}
