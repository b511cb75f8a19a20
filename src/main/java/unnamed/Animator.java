package unnamed;

/**
 * A server command that the dispatcher registers and that the code gives no name, usage or job
 * for: it stands under its class name and answers every call with its usage.
 */
public class Animator extends AbstractArgumentParser {
   @Override
   public final String getCommandName() {
      return this.getClass().getSimpleName().toLowerCase();
   }

   @Override
   public final String getUsage() {
      return this.getName3();
   }

   @Override
   public final void execute(CommandSender sender, String[] args) {
      throw new CommandException(this.getUsage());
   }
}
