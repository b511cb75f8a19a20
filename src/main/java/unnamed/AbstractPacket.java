/*
 * Base for a command source that keeps a command title, a name, a count from its last run, the
 * latest output message and an enabled flag. Running goes through refresh, which asks the server's
 * event bus for a count. Output arrives through sendMessage or append, which stamps it with the
 * time and then calls the subclass's reset. The rest of the sender interface forwards to abstract
 * position and world getters, and read and write move the same fields to and from a compound tag.
 */
package unnamed;

import io.netty.buffer.ByteBuf;

import java.text.SimpleDateFormat;
import java.util.Date;

public abstract class AbstractPacket implements CommandSender {
   public String name;
   public TagCollection parent;
   private FontAtlas2 atlas;
   private AbstractTreeGenerator generator;
   public String title;
   private static SimpleDateFormat dateFormat = new SimpleDateFormat(StringConstants3.stringTable[724]);
   private SettingsSnapshot snapshot;
   private boolean enabled = true;
   public int version;

   /**
    * The count comes from the running server's event bus for this sender and its title; without a
    * server it is 0.
    */
   public final void refresh(World world) {
      if (world.disableSpawns) {
         this.version = 0;
      }

      MinecraftServer server;
      if ((server = MinecraftServer.getServer()) != null) {
         this.version = server.eventBus.countFor(this, this.title);
      } else {
         this.version = 0;
      }

   }

   @Override
   public final boolean matchesKey(int level, String key) {
      // Grants any permission level up to 2 and ignores the key, so canUseCommand follows the same
      // rule.
      return level <= 2;
   }

   public abstract void decode(ByteBuf buffer);

   public void setTitle(String title) {
      this.title = title;
   }

   // the run, the title and the saved data, under the names that the command cart and block call
   public final void setValue(String title) {
      this.setTitle(title);
   }

   public final void trigger(World world) {
      this.refresh(world);
   }

   public final void updateNode(World world) {
      this.refresh(world);
   }

   public final void readFromNBT(CompoundTag tag) {
      this.read(tag);
   }

   public final void writeToNBT(CompoundTag tag) {
      this.write(tag);
   }

   public abstract void reset();

   public abstract void sync();

   public abstract BlockPos getPrimary();

   public abstract World getTertiary();

   @Override
   public final String getServerLabel() {
      return this.getLabel();
   }

   @Override
   public final TagCollection getCommandOutput() {
      return this.getSecondary();
   }

   @Override
   public final void sendMessage(TagCollection component) {
      this.append(component);
   }

   @Override
   public final boolean canUseCommand(int permissionLevel, String commandName) {
      return this.matchesKey(permissionLevel, commandName);
   }

   @Override
   public final BlockPos getSpawnPoint() {
      return this.getPrimary();
   }

   @Override
   public final World getOverworld() {
      return this.getTertiary();
   }

   @Override
   public final TagCollection getSecondary() {
      return new NamedTag(this.name);
   }

   /**
    * The output message is stored as JSON only when present, while enabled is always written.
    */
   public final void write(CompoundTag tag) {
      tag.put(StringTable10.strings[565], this.title);
      tag.put(StringTable10.strings[566], this.version);
      tag.put(LiteralStrings.strings[896], this.name);
      if (this.parent != null) {
         tag.put(StringTable10.strings[567], TextComponentSerializer.toJson(this.parent));
      }

      tag.put(StringTable10.strings[568], this.enabled);
   }

   @Override
   public final void append(TagCollection text) {
      // Output is dropped while disabled, when there is no world, or when the world has
      // disableSpawns set.
      if (this.enabled && this.getTertiary() != null && !this.getTertiary().disableSpawns) {
         // The stored message becomes a prefix holding the current time from the shared formatter,
         // followed by the given text, and reset then runs once for each accepted message.
         this.parent = (new NamedTag(LiteralStrings.strings[136] + dateFormat.format(new Date()) + StringConstants3.stringTable[841])).append(text);
         this.reset();
      }
   }

   public AbstractPacket() {
      this.parent = null;
      this.title = LiteralStrings.strings[139];
      this.name = LiteralStrings.strings[829];
   }

   public abstract int getLength();

   // the logic-specific data, under the name that the command block screen writes its payload by
   public final void write(ByteBuf buffer) {
      this.decode(buffer);
   }

   @Override
   public final String getLabel() {
      return this.name;
   }

   public final void read(CompoundTag tag) {
      this.title = tag.getString(StringTable10.strings[565]);
      this.version = tag.getInt(StringTable10.strings[566]);
      // Type 8 is the NBT string tag and 1 the byte tag, so name, output and enabled keep their
      // current values when the key is missing or holds another type.
      if (tag.contains(LiteralStrings.strings[896], 8)) {
         this.name = tag.getString(LiteralStrings.strings[896]);
      }

      if (tag.contains(StringTable10.strings[567], 8)) {
         this.parent = TextComponentSerializer.fromJson(tag.getString(StringTable10.strings[567]));
      }

      if (tag.contains(StringTable10.strings[568], 1)) {
         this.enabled = tag.getBoolean(StringTable10.strings[568]);
      }

   }
}
