package unnamed;

/**
 * Something that carries a name.
 */
public interface NamedValue2 {
    String getName();

    void setName(String name);
}
