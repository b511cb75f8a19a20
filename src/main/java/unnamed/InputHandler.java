package unnamed;

/**
 * A class that ReflectUtil looks members up on by name; the code uses none of its members
 * directly.
 */
public class InputHandler {
}
