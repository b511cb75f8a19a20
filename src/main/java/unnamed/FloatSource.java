/*
 * A value source whose value is read as a float.
 */
package unnamed;

public interface FloatSource
extends ValueSource
{public abstract float getValue();}
