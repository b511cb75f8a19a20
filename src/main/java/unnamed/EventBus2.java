/*
 * Registers a fixed set of handlers with the inherited CommandDispatcher, then installs itself as
 * the LogSink of AbstractArgumentParser, so logged command output comes back through log. log
 * wraps the handler's message with the sender's label. It sends that to qualifying online players,
 * and to the server unless the server is the sender. Depending on the access flag, it also sends
 * it to the sender.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class EventBus2 extends CommandDispatcher implements LogSink {

    /**
     * AbstractArgumentParser.setLogSink runs after the last register call, so this instance
     * becomes the sink only once all of its registrations are done.
     */
    public EventBus2() {
        this.register(new TimeCommand());
        this.register(new ChatCommand2());
        this.register(new SubCommand());
        this.register(new CommandTell());
        this.register(new DefaultEntityAi());
        this.register(new StatusCommand());
        this.register(new ExtraCommand());
        this.register(new ScriptLoader());
        this.register(new CommandSetMode());
        this.register(new CacheCommand());
        this.register(new SetBlockCommand2());
        this.register(new ChatCommand());
        this.register(new ToggleCommand());
        this.register(new PagedHelpCommand());
        this.register(new ServerDumpCommand());
        this.register(new ArgumentValidator());
        this.register(new SimpleCommand());
        this.register(new CommandSpawnPoint());
        this.register(new SetPositionCommand());
        this.register(new ConfigCommand());
        this.register(new TargetCommand());
        this.register(new SingleArgumentCommand());
        this.register(new SpacingOptimizer());
        this.register(new ProjectileCommand());
        this.register(new ScoreboardCommand());
        this.register(new PlayerTargetCommand());
        this.register(new SummonCommand());
        this.register(new BlockTestCommand());
        this.register(new SetBlockCommand());
        this.register(new JsonCommand());
        this.register(new ServerCommand());
        MinecraftServer.getProfiler();
        // The server-admin commands; this dispatcher is the only one the server creates.
        this.register(new HelpCommand());
        this.register(new ReflectionCommand());
        this.register(new WhitelistCommand());
        this.register(new WhitelistCommand2());
        this.register(new CommandWhitelistRemove());
        this.register(new PatternCommand());
        this.register(new PlayerNameCommand());
        this.register(new CommandHandler2());
        this.register(new OpCommand());
        this.register(new ListCommand());
        this.register(new TeleportCommand());
        this.register(new FileOpenCommand());
        this.register(new IntegerArgumentType());
        this.register(new ExperienceCommand());
        AbstractArgumentParser.setLogSink(this);
    }

    @Override
    public final void log(CommandSender sender, CommandHandler handler, int accessFlag, String string, Object... parameters) {
        // Other players are notified unless a packet sender is filtered out by the world flag
        boolean flag = !(sender instanceof AbstractPacket && !(MinecraftServer.getProfiler().worlds[0]).worldInfo.hasSufficientSkylight().checkFlag(StringTable6.strings[181]));
        // The outer message takes two arguments: the sender's label and the inner message built
        // from string and parameters. The colour and flag below apply to the outer message's args.
        CompositeMessage message = new CompositeMessage(StringTable8.strings[247], new Object[]{sender.getLabel(), new CompositeMessage(string, parameters)});
        message.getArgs().append(ChatColor.color);
        message.getArgs().setFlag(Boolean.TRUE);
        if (flag) {
            // A player is skipped if it is the sender, if the player list refuses its game
            // profile, or if the handler cannot execute for it. When the sender is a
            // TextAccumulator, no player receives the message.
            List<AbstractLivingEntity> list = (List<AbstractLivingEntity>) MinecraftServer.getProfiler().playerList.players;
            Iterator<AbstractLivingEntity> iterator = list.iterator();
            while (iterator.hasNext()) {
                AbstractLivingEntity entity = iterator.next();
                if (entity == sender) {
                    continue;
                }
                PlayerList playerList = MinecraftServer.getProfiler().playerList;
                if (!playerList.isAllowedToJoin(entity.gameProfile) || !handler.canExecute(entity)) {
                    continue;
                }
                if (sender instanceof TextAccumulator) {
                    MinecraftServer.getProfiler();
                    continue;
                }
                entity.sendMessage(message);
            }
        }
        // This keeps a server sender from getting the decorated message on top of its own copy
        // from the last step.
        if (sender != MinecraftServer.getProfiler()) {
            MinecraftServer.getProfiler().sendMessage(message);
        }
        // Bit 0 of accessFlag suppresses the sender's own copy. With accessFlag 1 or 3 nothing is
        // sent back; with 0 or 2 the undecorated message from string and parameters is sent.
        if ((accessFlag & 1) != 1) {
            sender.sendMessage(new CompositeMessage(string, parameters));
        }
    }
    private ProjectileFactory queue;
    private ModelHead head;
    private OffsetPacket registry;
}
