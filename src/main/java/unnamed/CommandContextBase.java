package unnamed;

/** The supertype that CommandContext extends; the files give it no members. */
public class CommandContextBase {
}
