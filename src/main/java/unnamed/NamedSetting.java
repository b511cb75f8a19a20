/*
 * Declares a string name that can be both read and replaced.
 */
package unnamed;

public interface NamedSetting {
    String getName();

    void setName(final String p0);
}
