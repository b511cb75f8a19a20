/*
 * Abstract base that keeps the parent layout element and title given at construction; subclasses
 * must implement tick().
 */
package unnamed;

public abstract class ComponentBase {

    public abstract void tick();

    public ComponentBase(LayoutElement screen, String str)
    {
        parentScreen = screen;
        title = str;
    }

    private SoilBlock focusState;

    private CommandWhitelistRemove animation;



    private LocalFileLoader mouseHandler;



    public LayoutElement parentScreen;

    public String title;
}
