/*
 * Command that takes exactly one argument, parses it as an integer and stores it as the server
 * profiler's idleTimeout. It then notifies the listeners with the new value.
 */
package unnamed;

public final class IntegerArgumentType extends AbstractArgumentParser {
   
   private ButtonScreen lookup;
   private CaveWorldGenerator validator;
   private RecordEntry4 completer;

   @Override
   public final int getFlags() {
      return 3;
   }

   @Override
   public final String getCommandName() {
      return StringTable8.strings[331];
   }

   @Override
   public final String getUsage() {
      return StringTable8.strings[332];
   }

   @Override
   public final void execute(CommandSender sender, String[] args) {
      if (args.length == 1) {
         int value = this.parseArgument(sender, args[0], 0);
         MinecraftServer.getProfiler().idleTimeout = value;
         notifyCommandListener(sender, this, StringTable8.strings[333], Integer.valueOf(value));
      } else {
         throw new CommandException(StringTable8.strings[332]);
      }
   }
}
