package unnamed;

/**
 * A frame whose flags or contents break the protocol.
 */
public class ErrorResponse extends CodedException
{
    public ErrorResponse(String message)
    {
        super(message);
    }
}
