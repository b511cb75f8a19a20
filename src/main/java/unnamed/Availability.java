/*
 * Defines a single yes-or-no check of whether something is available.
 */
package unnamed;

public interface Availability {

    boolean isAvailable();
}
