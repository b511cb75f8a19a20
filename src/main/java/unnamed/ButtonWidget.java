/*
 * Button carrying an optional FlagKind callback; every constructor ends in the ButtonWidget3
 * constructor.
 */
package unnamed;

public class ButtonWidget extends ButtonWidget3
{
    private ScreenState owner;
    public FlagKind callback;
    private ToggleableComponent renderer;

    public ButtonWidget(final int n, final int n2, final int n3, final String s) {
        // Delegates with a null callback.
        this(n, n2, n3, null, s);
    }

    public ButtonWidget(final int n, final int n2, final int n3, final FlagKind callback, final String s) {
        // Passes 150 and 20 in the slots that the six-argument constructor fills from n4 and n5.
        super(n, n2, n3, 150, 20, s);
        this.callback = callback;
    }

    public ButtonWidget(final int n, final int n2, final int n3, final int n4, final int n5, final String s) {
        super(n, n2, n3, n4, n5, s);
        this.callback = null;
    }
}
