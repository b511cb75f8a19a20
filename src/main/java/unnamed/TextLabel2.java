/*
 * Widget drawing its label inset 6 units from its position, coloured by a toggle that switches on
 * when hovered and the pointer lies inside.
 */
package unnamed;

public final class TextLabel2 extends Widget2 {
    public String label;
    private AnimatedToggleColor color;

    public TextLabel2(String s) {
        this.label = s;
        this.color = new AnimatedToggleColor(-1879048193, -1);
    }

    @Override
    public final void layout(float f, float f1, boolean hovered) {
        this.renderer.getFont().textRenderer.drawString(this.label, posX + 6.0f, posY + 6.0f, this.color.getColor(this.contains(f, f1) && hovered).getRGB());
    }
}
