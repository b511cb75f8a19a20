/*
 * A command that sets the difficulty from its first argument, which may be one of four names or a
 * number from 0 to 3. It applies the level through the profiler returned by MinecraftServer and
 * replies with a translated message carrying the level's name. Tab completion offers the four
 * primary names for the first argument only.
 */
package unnamed;

import java.util.List;

public final
    class
        SubCommand
    extends
        AbstractArgumentParser
{
    private Target target;
    private CooldownScreen player;
    private StatusMessage options;
    private Mode mode;

    @Override
    public final
        String
            getName3()
    {
        return StringConstants3.stringTable[476];
    }

    @Override
    public final
        String
            getUsage()
    {
        return StringConstants3.stringTable[477];
    }

    @Override
    public final
        void
            execute(CommandSender sender, String[] args) {
        // With no arguments it throws a CommandException carrying the usage text; any arguments
        // after the first are ignored.
        if (args.length > 0) {
            Difficulty difficulty;
            String arg = args[0];
            // Each level accepts two spellings, compared case-insensitively and checked in order.
            // Anything else is read as a number bounded to 0–3 and mapped with Difficulty.fromId.
            if (arg.equalsIgnoreCase(StringConstants3.stringTable[479]) || arg.equalsIgnoreCase(LiteralStrings.strings[472]))
                difficulty = Difficulty.PEACEFUL;
            else if (arg.equalsIgnoreCase(StringConstants3.stringTable[480]) || arg.equalsIgnoreCase(LangStrings.strings[739]))
                difficulty = Difficulty.EASY;
            else if (arg.equalsIgnoreCase(StringConstants3.stringTable[481]) || arg.equalsIgnoreCase(LangStrings.strings[522]))
                difficulty = Difficulty.NORMAL;
            else if (arg.equalsIgnoreCase(StringConstants3.stringTable[482]) || arg.equalsIgnoreCase(LangStrings.strings[43]))
                difficulty = Difficulty.HARD;
            else
                difficulty = Difficulty.fromId(parseIntRange(sender, arg, 0, 3));
            MinecraftServer.getProfiler().setDifficulty(difficulty);
            // The reply carries the chosen level's name field.
            sendTranslated(sender, this, StringConstants3.stringTable[478], new CompositeMessage(difficulty.name));
        } else {
            throw new CommandException(StringConstants3.stringTable[477]);
        }
    }

    @Override
    public final
        List
            complete(String[] args) {
        // Returns null for any position other than the first argument.
        if (args.length == 1) return completeMatching(args, StringConstants3.stringTable[479], StringConstants3.stringTable[480], StringConstants3.stringTable[481], StringConstants3.stringTable[482]);
        return null;
    }

    @Override
    public final
        int
            getFlags()
    {

        return 2;
    }
}
