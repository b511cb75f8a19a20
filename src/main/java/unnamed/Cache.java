package unnamed;

/**
 * The side a message parser works for. The client side expects a status line; any other mode,
 * null included, expects a request line.
 */
public enum Cache
{
    CLIENT;
}
