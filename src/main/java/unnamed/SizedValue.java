/*
 * Contract for an object that reports a value and an int size.
 */
package unnamed;

public interface SizedValue
{
    Object getValue();

    int getSize();
}
