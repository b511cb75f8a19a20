/*
 * Joins Sound and Tickable and adds a check for being active.
 */
package unnamed;

public interface Activatable extends Sound, Tickable
{
    boolean isActive();
}
