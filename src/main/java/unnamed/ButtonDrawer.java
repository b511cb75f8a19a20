package unnamed;

/** The list part of the info screen, which the screen hands the mouse position each frame. */
public final class ButtonDrawer {
    private final InfoScreen2 screen;
    public int mouseX;
    public int mouseY;

    public ButtonDrawer(InfoScreen2 screen) {
        this.screen = screen;
    }

    public void setSize(int mouseX, int mouseY) {
        this.mouseX = mouseX;
        this.mouseY = mouseY;
    }
}
