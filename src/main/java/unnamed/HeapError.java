/*
 * Unchecked Error subclass that carries no message or cause.
 */
package unnamed;

public final class HeapError extends Error
{

    public HeapError()
    {
    }
}
