/*
 * Draws a notification card with a title, up to three lines and a footer, easing its vertical
 * position toward a target. The animator's tick value blends previousY toward targetY each frame.
 * isExpired reports when 3.5 seconds have passed since construction, and show forwards text to a
 * menu screen's status instead of creating a card.
 */
package unnamed;

public final class SlidingToast {
    private String label;
    private String[] lines;
    public float previousY;
    public float targetY;
    public boolean isHovered;
    public CountdownTimer animator;
    private long startTime;
    private static float TOAST_WIDTH = 140.0F;
    private static float TOAST_HEIGHT = 55.0F;
    private ProjectileAttack tooltipCache;

    public final void setTargetY(float f) {
        // The new animation starts from the old target, not from the current drawn position, so a
        // retarget during motion jumps first.
        this.previousY = this.targetY;
        this.targetY = f;
        this.animator.restart();
    }

    public final void render() {
        // The vertical position eases linearly by the tick fraction. With previousY 100, targetY
        // 40 and tick 0.5, f is 70.
        float f = this.previousY - (this.previousY - this.targetY) * this.animator.tick();
        ScreenDrawer.drawGradientRect(this.previousY, f, this.previousY + TOAST_WIDTH, f + TOAST_HEIGHT, -819057106, -822083584);
        if (!this.isHovered) {
            ClientMain.getInstance().budget.drawString(this.label, (double)(this.previousY + 4.0F), (double)(f + 4.0F), -1);
            ScreenDrawer.drawRect(this.previousY + 4.0F, f + 14.5F, this.previousY + TOAST_WIDTH - 5.0F, f + 15.0F, 777936478);
        }
        int n = 0;
        // At most the first three lines are drawn, 10 pixels apart, and any extra lines are
        // dropped.
        while (n < this.lines.length && n <= 2) {
            ClientMain.getInstance().budget.drawText(this.lines[n], this.previousY + 4.0F, f + 17.0F + (float)(n * 10), -1);
            ++n;
        }
        // The footer text is drawn 12 pixels above the card bottom, except while a MenuScreen4 is
        // open.
        if (!(GameClient.getInstance().currentScreen instanceof MenuScreen4)) {
            ClientMain.getInstance().budget.drawText(StringTable7.strings[30], this.previousY + 4.0F, f + 55.0F - 12.0F, 1879048191);
        }
    }

    public SlidingToast(String string, String[] stringArray, float f) {
        this.animator = new TileCache(275L);
        this.label = string;
        this.lines = stringArray;
        this.previousY = f;
        this.targetY = f;
        this.startTime = System.currentTimeMillis();
    }

    public final boolean isExpired() {
        // The age is measured from construction, not from the last retarget.
        if (System.currentTimeMillis() - this.startTime > 3500L) {
            return true;
        }
        return false;
    }

    public static void show(String string, String string2) {
        MenuScreen4.getInstance().setStatusText(string, string2);
    }
}
