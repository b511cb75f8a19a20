package unnamed;

/**
 * The look that the registry hands out.
 */
public interface Style {
}
