package unnamed;

import java.util.List;

/**
 * AbstractArgumentParser, the base of the server commands, under the name that some commands
 * extend. The commands extending it override its hooks under other names: each name below hands
 * on to the next and the last to the inherited one, so whichever a command overrides is used.
 */
public abstract class Command2 extends AbstractArgumentParser {

    @Override
    public String getName3() {
        return this.getName();
    }

    public String getName() {
        return this.getCommandName();
    }

    public String getCommandName() {
        return this.getName4();
    }

    public String getName4() {
        return null;
    }

    /**
     * The permission level that the command needs.
     */
    @Override
    public int getRequiredArgs() {
        return this.getFlags();
    }

    public int getFlags() {
        return this.getPermissionLevel();
    }

    public int getPermissionLevel() {
        return this.getRequiredPermissionLevel();
    }

    public int getRequiredPermissionLevel() {
        return super.getFlags();
    }

    @Override
    public boolean canExecute(CommandSender sender) {
        return this.canUse(sender);
    }

    public boolean canUse(CommandSender sender) {
        return this.canSenderUse(sender);
    }

    public boolean canSenderUse(CommandSender sender) {
        return super.canExecute(sender);
    }

    @Override
    public boolean accepts(String[] args, int index) {
        return this.isPlayerArgumentIndex(args, index);
    }

    public boolean isPlayerArgumentIndex(String[] args, int index) {
        return super.accepts(args, index);
    }

    @Override
    public List complete(String[] args) {
        return this.getTabCompletions(args);
    }

    public List getTabCompletions(String[] args) {
        return this.tabComplete(args);
    }

    public List tabComplete(String[] args) {
        return super.complete(args);
    }
}
