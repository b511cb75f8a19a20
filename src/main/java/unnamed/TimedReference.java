/*
 * Mutable holder pairing a JsonSerializable target with an int timestamp in public fields.
 */
package unnamed;

public final class TimedReference
{

    public JsonSerializable target;
    public int timestamp;

    public TimedReference()
    {
    }
}
