/*
 * A final WorkerThread3 subclass with no members of its own.
 */
package unnamed;

public final class PlaceholderPanel extends WorkerThread3 {}
