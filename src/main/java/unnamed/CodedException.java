package unnamed;

/**
 * A handshake that does not parse: a protocol error (code 1002).
 */
public class CodedException extends ErrorCodeException
{
    public CodedException()
    {
        super(1002);
    }

    public CodedException(String message)
    {
        super(1002, message);
    }
}
