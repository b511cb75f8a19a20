/*
 * A settings slot that always reports mode 1 and, on each tick4, hands itself to the stored
 * listener's onClick.
 */
package unnamed;

public final class CallbackButton extends SlotCache
{

    private PanoramaState listener;

    @Override
    public final void tick4()
    {
        super.tick4();
        // Called after super.tick4, so the listener runs only once the base handling has finished.
        this.listener.onClick(this);
    }

    public CallbackButton(final PanoramaState listener, final String title, final boolean enabled, final int value)
    {
        super(title, enabled, value);
        this.listener = listener;
    }

    @Override
    public final int getMode()
    {
        return 1;
    }

}
