package unnamed;

/**
 * A server command that the dispatcher registers and that the code gives no name, usage or job
 * for: like Animator, it stands under its class name and answers every call with its usage.
 */
public final class ConfigCommand extends Animator {
}
