package unnamed;

/**
 * The second argument type of the pair event constructor that ReflectUtil looks up in the mod
 * loader; the code uses it only as that class literal.
 */
public class EventPayload {
}
