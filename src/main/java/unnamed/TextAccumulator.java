/*
 * Acts as a command sender that allows every command, stands at the block origin and uses the
 * server's first world. Every message sent to it is reduced to its name and appended to a
 * StringBuffer.
 */
package unnamed;

public final class TextAccumulator implements CommandSender {
   private StringBuffer output = new StringBuffer();
   private static TextAccumulator instance;
   private LanguageMap2 languageMap;

   static {
      new TextAccumulator();
   }

   @Override
   public final boolean canUseCommand(int level, String name) {
      // Permission checks always pass, whatever the level or command name.
      return true;
   }

   @Override
   public final TagCollection getCommandOutput() {
      TextAccumulator sender = this;
      return new NamedTag(StringConstants.strings[42]);
   }

   @Override
   public final BlockPos getPrimary() {
      return new BlockPos(0, 0, 0);
   }

   @Override
   public final String getServerLabel() {
      return StringConstants.strings[42];
   }

   @Override
   public final World getTertiary() {
      MinecraftServer server;
      // Index 0 is taken as the first world in the server's world array; an empty array would
      // throw here.
      return (server = MinecraftServer.getProfiler()).worlds[0];
   }

   @Override
   public final void append(TagCollection tag) {
      // Names are appended one after another with no separator, so consecutive messages run
      // together in output.
      this.output.append(tag.getName());
   }

   @Override
   public final void sendMessage(TagCollection tag) {
      this.append(tag);
   }

   @Override
   public final BlockPos getSpawnPoint() {
      return this.getPrimary();
   }

   @Override
   public final World getOverworld() {
      return this.getTertiary();
   }
}
