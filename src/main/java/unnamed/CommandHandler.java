/*
 * Describes a named, aliased command that checks whether a sender may run it, runs with string
 * arguments and suggests completions.
 */
package unnamed;

import java.util.List;

public interface CommandHandler extends Comparable {
    List getAliases();

    boolean canExecute(CommandSender sender);

    String getName3();

    boolean accepts(String[] args, int index);

    String getUsage();

    void execute(CommandSender sender, String[] args);

    List complete(String[] args);
}
