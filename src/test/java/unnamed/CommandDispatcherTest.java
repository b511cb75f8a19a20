package unnamed;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The server's command manager (EventBus2, built by the server): parsing a line, the permission
 * rule, the errors it reports to the sender, aliases and completion.
 */
public class CommandDispatcherTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private CommandDispatcher commands;
    private Sender player;

    /** A command sender that keeps what it is told; it may use commands up to its level. */
    static class Sender implements CommandSender {
        final List<TagCollection> messages = new ArrayList<>();
        final int level;

        Sender(int level) {
            this.level = level;
        }

        public String getServerLabel() {
            return "sender";
        }

        public TagCollection getCommandOutput() {
            return new NamedTag("sender");
        }

        public void sendMessage(TagCollection component) {
            this.messages.add(component);
        }

        public boolean canUseCommand(int permissionLevel, String commandName) {
            return permissionLevel <= this.level;
        }

        public BlockPos getSpawnPoint() {
            return new BlockPos(0, 0, 0);
        }

        public World getOverworld() {
            return null;
        }

        String pattern(int index) {
            return ((CompositeMessage) this.messages.get(index)).pattern;
        }
    }

    /** A command of the given name and aliases, as a test fixture. */
    static class Named extends AbstractArgumentParser {
        final String name;
        final List aliases;

        Named(String name, String... aliases) {
            this.name = name;
            this.aliases = Arrays.asList(aliases);
        }

        public String getName3() {
            return this.name;
        }

        public List getAliases() {
            return this.aliases;
        }

        public String getUsage() {
            return this.name;
        }

        public void execute(CommandSender sender, String[] args) {
        }

        public int getFlags() {
            return 0;
        }
    }

    @Before
    public void setUp() throws Exception {
        this.commands = new TestServer(this.folder.newFolder("world")).eventBus;
        this.player = new Sender(0);
    }

    private static String help() {
        return new PagedHelpCommand().getName3();
    }

    @Test
    public void helpRunsAndListsTheCommandsTheSenderMayUse() {
        assertEquals(1, this.commands.countFor(this.player, "/" + help()));
        int usable = this.commands.getValues(this.player).size();
        assertTrue(usable < this.commands.getValues(new Sender(4)).size());
        assertEquals(StringTable6.strings[420], this.player.pattern(0));
        assertArrayEquals(new Object[] {1, (usable - 1) / 7 + 1}, ((CompositeMessage) this.player.messages.get(0)).args);
        assertEquals(1 + Math.min(7, usable), this.player.messages.size());
        // clicking an entry puts the command in the chat box to finish, it does not run it
        assertEquals(EntryType.SUGGEST_COMMAND, this.player.messages.get(1).getArgs().getClickEvent().type);
    }

    @Test
    public void commandAboveTheSendersLevelIsRefused() {
        assertEquals(0, this.commands.countFor(this.player, new TimeCommand().getName3() + " set 0"));
        assertEquals(StringTable7.strings[724], this.player.pattern(0));
    }

    @Test
    public void commandNeedsTheLevelItDeclaresUnderAnyOfItsNames() {
        TimeCommand time = new TimeCommand();
        OpCommand op = new OpCommand();
        JsonCommand json = new JsonCommand();
        CommandHandler[] commands = {time, op, json, new ListCommand()};
        int[] levels = {time.getPermissionLevel(), op.getRequiredPermissionLevel(), json.getRequiredPermission(), 0};
        for (int i = 0; i < commands.length; ++i) {
            assertTrue(commands[i].canExecute(new Sender(levels[i])));
            assertFalse(commands[i].canExecute(new Sender(levels[i] - 1)));
        }
    }

    @Test
    public void unknownCommandAndBadArgumentsAreReported() {
        assertEquals(0, this.commands.countFor(this.player, "nosuchcommand"));
        assertEquals(StringTable7.strings[728], this.player.pattern(0));

        this.commands.countFor(this.player, help() + " " + help());
        assertEquals(new PagedHelpCommand().getUsage(), this.player.pattern(1));

        this.commands.countFor(this.player, help() + " 99");
        assertEquals(StringTable8.strings[769], this.player.pattern(2));
    }

    @Test
    public void aliasNeverDisplacesAPrimaryName() {
        Named first = new Named("first", "shared");
        Named second = new Named("second", "first", "shared");
        this.commands.register(first);
        this.commands.register(second);
        assertSame(first, this.commands.getMap().get("first"));
        assertSame(second, this.commands.getMap().get("shared"));
    }

    @Test
    public void completionOffersTheNamesTheSenderMayUse() {
        this.commands.register(new Named("zzfirst"));
        this.commands.register(new Named("zzsecond") {
            public int getRequiredArgs() {
                return 4;
            }
        });
        assertEquals(Arrays.asList("zzfirst"), this.commands.getValuesFor(this.player, "zz"));
        assertNull(this.commands.getValuesFor(this.player, "nosuchcommand "));
    }
}
