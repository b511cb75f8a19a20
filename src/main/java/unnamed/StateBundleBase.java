package unnamed;

/** The supertype that StateBundle extends; the files give it no members. */
public class StateBundleBase {
}
