package unnamed;

/** The type of the argument that NameComparator's constructor takes; the files give it no members. */
public class SortContext {
}
