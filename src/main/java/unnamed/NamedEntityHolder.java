/*
 * Pairs a text label with an entity.
 */
package unnamed;

public interface NamedEntityHolder {
    public abstract String getLabel();

    public abstract Entity getEntity();
}
