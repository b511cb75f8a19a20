/*
 * A command that sets a game mode on a player. execute turns the first argument into a GameType
 * through parseMode and takes the target from the second argument, or the sender if there is none.
 * It then applies the mode, resets the target's timer and notifies senders. complete offers
 * suggestions for the same two argument positions.
 */
package unnamed;

import java.util.List;

public class ChatCommand2 extends AbstractArgumentParser {
   private BaseCollection collection;
   private TexturedRenderer texturedRenderer;
   private ConsoleStreams consoleStreams;
   private FallbackResource fallbackResource;
   public boolean enabled;

   /**
    * Matching ignores case, and SELF, NEAREST and RANDOM each accept their keyword or one
    * alternative string. Any other text goes to searchMode, bounded by 0 and values().length - 2,
    * and StatusEffectData.fromId turns that result into the mode.
    */
   public static GameType parseMode(CommandSender sender, String mode) {
      return !mode.equalsIgnoreCase(GameType.SELF.keyword) && !mode.equalsIgnoreCase(LiteralStrings.strings[702])?(!mode.equalsIgnoreCase(GameType.NEAREST.keyword) && !mode.equalsIgnoreCase(LangStrings.strings[507])?(!mode.equalsIgnoreCase(GameType.RANDOM.keyword) && !mode.equalsIgnoreCase(LangStrings.strings[738])?StatusEffectData.fromId(searchMode(sender, mode, 0, GameType.values().length - 2)):GameType.RANDOM):GameType.NEAREST):GameType.SELF;
   }

   @Override
   public void execute(CommandSender sender, String[] args) {
      if (args.length > 0) {
         GameType mode = parseMode(sender, args[0]);
         // Without a second argument, the sender is its own target.
         ServerPlayer target = args.length >= 2?getTarget(sender, args[1]):getTarget(sender);
         target.setMode(mode);
         target.timer = 0.0F;
         CompositeMessage message = new CompositeMessage(StringTable4.strings[366] + mode.keyword);
         // The message sent when acting on another player also names that player.
         if (target != sender) {
            notifySenders(sender, this, 1, StringTable11.strings[577], new Object[]{target.getName(), message});
         } else {
            notifySenders(sender, this, 1, StringTable11.strings[578], new Object[]{message});
         }
      } else {
         // Failing here keeps an empty argument list from ever reaching parseMode.
         throw new TranslatedException(StringTable11.strings[576]);
      }
   }

   @Override
   public final int getFlags() {
      return 2;
   }

   @Override
   public final boolean accepts(String[] args, int index) {
      // Index 1 is the player argument that getTarget resolves.
      return index == 1;
   }

   @Override
   public String getUsage() {
      return StringTable11.strings[576];
   }

   @Override
   public String getName3() {
      return StringTable11.strings[575];
   }

   @Override
   public final List complete(String[] args) {
      if (args.length == 1) {
         return suggest(args, LiteralStrings.strings[903], LiteralStrings.strings[920], StringTable11.strings[579]);
      } else {
         // The second position suggests current player names, and any later position gets null.
         return args.length == 2?suggest(args, MinecraftServer.getProfiler().playerList.getPlayerNames()):null;
      }
   }
}
