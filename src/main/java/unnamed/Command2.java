package unnamed;

/**
 * AbstractArgumentParser, the base of the server commands, under the name that some commands
 * extend.
 */
public abstract class Command2 extends AbstractArgumentParser {
}
