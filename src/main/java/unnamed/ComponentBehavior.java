package unnamed;

/**
 * How a component behaves; new component settings start with DEFAULT, the only value the code
 * names.
 */
public enum ComponentBehavior {
   DEFAULT
}
