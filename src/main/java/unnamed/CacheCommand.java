/*
 * Runs a command that targets a player. The first argument is the player and the second is either
 * a fixed literal keyword or an effect id. `execute` resolves the player with `getCache`. The
 * keyword clears all of the player's entries. An id is checked against `StatusEffect.registry`,
 * and the optional duration and amplifier are parsed from it. Each success is reported through
 * `notifyOperators`. `complete` suggests online player names for the first argument.
 */
package unnamed;

import java.util.List;

/**
 * A command which applies potion effects.
 */
public final class CacheCommand extends AbstractArgumentParser {

    private IndexSpecParser chunkInfo;

    private MapData chunkCache;

    private CountdownTimer pageCache;

    private BinaryHeap cacheStore;

    private TaskWrapper cacheEntry;

    @Override
    public final boolean accepts(String[] args, int index) {
        // Only position 0, the player argument, is flagged; every other index gives false.
        if (index == 0) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final String getName3() {
        return StringTable10.strings[167];
    }

    @Override
    public final int getFlags() {
        return 2;
    }

    @Override
    public final String getUsage() {
        return StringTable10.strings[168];
    }

    @Override
    public final void execute(CommandSender sender, String[] args) {
        // With fewer than two arguments, the usage string itself becomes the error message.
        if (args.length < 2) {
            throw new CommandException(StringTable10.strings[168]);
        } else {
            ServerPlayer entry = getCache(sender, args[0]);
            if (args[1].equals(LiteralStrings.strings[865])) {
                ServerPlayer cacheCopy = entry;
                // Clearing a player with no entries is an error, so a successful clear always
                // removed something.
                if (entry.entries.values().isEmpty()) {
                    throw new FormatException(StringTable10.strings[169], entry.getLabel());
                }

                entry.clearEntries();
                notifyOperators(sender, this, StringTable10.strings[170], new Object[]{entry.getLabel()});
            } else {
                int index = parseIntAtLeast(sender, args[1], 1);
                // These defaults are used when no duration is given: 600 ticks is 30 seconds at 20
                // ticks per second.
                int ticks = 600;
                int seconds = 30;
                int amplifier = 0;
                if (index >= 0 && index < StatusEffect.registry.length && StatusEffect.registry[index] != null) {
                    if (args.length >= 3) {
                        // The duration is limited to 0..1000000, so `seconds * 20` tops out at
                        // 20,000,000 and cannot overflow an int. Instant effects take the number
                        // as ticks directly; others multiply it, so 45 gives 900 ticks.
                        seconds = parseIntArg(sender, args[2], 0, 1000000);
                        if (StatusEffect.registry[index].isInstant()) {
                            ticks = seconds;
                        } else {
                            ticks = seconds * 20;
                        }
                    } else if (StatusEffect.registry[index].isInstant()) {
                        // An instant effect with no duration lasts 1 tick, while `seconds` keeps
                        // its default of 30 for the message.
                        ticks = 1;
                    }

                    if (args.length >= 4) {
                        // The amplifier is optional and is limited to 0..255.
                        amplifier = parseIntArg(sender, args[3], 0, 255);
                    }

                    StatusEffect effect;
                    // A duration of exactly 0 does not add an effect. Instead it calls
                    // `setPrimary` on the id, after `canApplyEffect` allows it.
                    if (seconds == 0) {
                        if (!entry.canApplyEffect(index)) {
                            throw new FormatException(StringTable10.strings[172], new CompositeMessage((effect = StatusEffect.registry[index]).name), entry.getLabel());
                        }

                        entry.setPrimary(index);
                        notifyOperators(sender, this, StringTable10.strings[173], new Object[]{new CompositeMessage((effect = StatusEffect.registry[index]).name), entry.getLabel()});
                    } else {
                        PotionEffect enchant = new PotionEffect(index, ticks, amplifier);
                        entry.addPotionEffect(enchant);
                        notifyOperators(sender, this, StringTable10.strings[174], new CompositeMessage(enchant.getEffectName()), Integer.valueOf(index), Integer.valueOf(amplifier), entry.getLabel(), Integer.valueOf(seconds));
                    }
                } else {
                    // This is reached for an id past the registry's end or a registry slot that is
                    // null.
                    throw new FormattedException(StringTable10.strings[171], Integer.valueOf(index));
                }
            }
        }
    }

    @Override
    public final List complete(String[] args) {
        if (args.length == 1) {
            MinecraftServer server;
            // Names come from the server's player list, and any argument position other than the
            // first gets null.
            return matchLastWord(args, (server = MinecraftServer.getProfiler()).playerList.getPlayerNames());
        }
        return null;
    }
}
