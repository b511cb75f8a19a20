package unnamed;

/**
 * Whoever runs a server command: the server itself or a player on it. The commands read the same
 * values under the other names below, which hand on to the ones an implementer writes.
 */
public interface CommandSender
{
    String getServerLabel();

    TagCollection getCommandOutput();

    void sendMessage(TagCollection component);

    boolean canUseCommand(int permissionLevel, String commandName);

    BlockPos getSpawnPoint();

    World getOverworld();

    default String getName() {
        return this.getServerLabel();
    }

    default String getLabel() {
        return this.getServerLabel();
    }

    default TagCollection getSecondary() {
        return this.getCommandOutput();
    }

    default void append(TagCollection component) {
        this.sendMessage(component);
    }

    default boolean getStringArg(int permissionLevel, String commandName) {
        return this.canUseCommand(permissionLevel, commandName);
    }

    default BlockPos getPosition() {
        return this.getSpawnPoint();
    }

    default World getWorld() {
        return this.getOverworld();
    }

    default BlockPos getPrimary() {
        return this.getSpawnPoint();
    }

    default World getTertiary() {
        return this.getOverworld();
    }

    default boolean matchesKey(int permissionLevel, String commandName) {
        return this.canUseCommand(permissionLevel, commandName);
    }
}
