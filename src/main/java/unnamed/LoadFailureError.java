/*
 * An Error subclass with no members, so only its implicit no-argument constructor exists.
 */
package unnamed;

public final class LoadFailureError extends Error
{
}
