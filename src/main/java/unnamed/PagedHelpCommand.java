/*
 * Lists the commands the sender may use, sorted and shown seven per page, with a header giving the
 * page number and the page count. Each entry shows its usage and, when clicked, suggests a command
 * built around its name. A bad first argument that names a known command reports that command's
 * usage instead of a page.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class PagedHelpCommand extends AbstractArgumentParser {
   private EntityMover mover;
   private SetBlockCommand command;
   private SystemDetailsCallable callable;
   private RecipeRegistry recipes;


   @Override
   public final String getUsage() {
      return StringTable6.strings[419];
   }

   @Override
   public final String getName3() {
      return StringTable6.strings[418];
   }

   @Override
   public final List getAliases() {
      return Arrays.asList(new String[]{StringTable12.strings[483]});
   }

   @Override
   public final int getFlags() {
      return 0;
   }

   @Override
   public final void execute(CommandSender sender, String[] args) {
      List commands = MinecraftServer.getProfiler().eventBus.getValues(sender);
      Collections.sort(commands);
      // seven commands per page
      int lastPage = (commands.size() - 1) / 7;
      int page;

      try {
         // The user types pages from 1, so parsePage checks the range 1 to lastPage + 1 and the
         // result is moved to a 0-based index.
         page = args.length == 0 ? 0 : this.parsePage(sender, args[0], 1, lastPage + 1) - 1;
      } catch (FormattedException e) {
         CommandHandler named;
         if((named = (CommandHandler)MinecraftServer.getProfiler().eventBus.getMap().get(args[0])) != null) {
            throw new TranslatedException(named.getUsage());
         }

         // A numeric but out-of-range argument keeps the page error; other text gets the generic
         // error.
         if(MathHelper2.parseIntOr(args[0], -1) != -1) {
            throw e;
         }

         throw new LocalizedError();
      }

      // On the last page of 15 commands, page 2 gives a start of 14 and an end of 15, so one
      // entry.
      int end = Math.min((page + 1) * 7, commands.size());
      CompositeMessage message;
      (message = new CompositeMessage(StringTable6.strings[420], page + 1, lastPage + 1)).getArgs().setColor(ChatColor.GREEN);
      sender.sendMessage(message);

      for(int index = page * 7; index < end; ++index) {
         CommandHandler entry = (CommandHandler)commands.get(index);
         (message = new CompositeMessage(entry.getUsage())).getArgs().setClickEvent(new ClickEvent2(EntryType.SUGGEST_COMMAND, StringTable12.strings[188] + entry.getName3() + StringTable12.strings[179]));
         sender.sendMessage(message);
      }

      // The extra yellow line is only added to the first page, and only for living-entity senders.
      if(page == 0 && sender instanceof AbstractLivingEntity) {
         (message = new CompositeMessage(StringTable6.strings[421])).getArgs().setColor(ChatColor.YELLOW);
         sender.sendMessage(message);
      }

   }
}
