package unnamed;

/** The holder whose first RenderHandle field the reflection hooks read. */
public class RenderOwner {
    public RenderHandle handle;
}
