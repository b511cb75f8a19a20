package unnamed;

/**
 * The thread that a StatusPanel starts for itself. The code gives it nothing to fetch for the
 * panel's lines, so it holds the panel and ends at once.
 */
public final class RefreshThread extends Thread {
    private StatusPanel panel;

    public RefreshThread(StatusPanel panel) {
        this.panel = panel;
        setDaemon(true);
    }
}
