package unnamed;

/**
 * A frame whose flags or contents break the protocol (code 1002).
 */
public class ErrorResponse extends ErrorCodeException
{
    public ErrorResponse(String message)
    {
        super(1002, message);
    }
}
