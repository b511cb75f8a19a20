/*
 * Keeps two button widgets given at construction, along with the client instance that is fetched
 * when the object is created.
 */
package unnamed;

public final class ResourceHolder
{

    /**
     * Field initializers run before the constructor body, so the client is fetched before the
     * buttons are stored.
     */
    private GameClient settings = GameClient.getInstance();

    private CodedException exception;

    private ButtonWidget3 first;

    private ButtonWidget3 second;

    public ResourceHolder(ButtonWidget3 ifGuiChatLeft, ButtonWidget3 ifGuiChatRight)
    {
        this.first = ifGuiChatLeft;
        this.second = ifGuiChatRight;
    }




}
