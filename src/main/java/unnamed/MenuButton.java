package unnamed;

/**
 * Button drawn as a filled rectangle with a label; the hover colour applies only when the caller
 * allows highlighting.
 */
public final class MenuButton extends Widget2{
	private ChangelogGui renderer3;
	public String label;
	private LootEntry game;
	private InteractionHandler itemRenderer;
	
    @Override
    public final void layout(final float mouseX, final float mouseY, final boolean highlight)
    {
        this.drawLabel(this.label, mouseX, mouseY, highlight);
    }
    
    // drawLabel, under the name that a list draws its status text with
    public final void layout(final String text, final float x, final float y, final boolean highlight)
    {
        this.drawLabel(text, x, y, highlight);
    }

    public MenuButton(final String label){
    	this.label = label;
    }

    public final void drawLabel(final String text, final float mouseX, final float mouseY, final boolean highlight)
    {
        // The highlight colour needs both highlight set and the cursor inside the bounds; otherwise the
        // idle colour is used.
        ScreenDrawer.drawRect(this.posX, this.posY, this.posX + this.width, this.posY + this.height, highlight && this.contains(mouseX, mouseY) ? -16747106 : -13158601);
        
        // The x passed is the button's horizontal midpoint; the y is the vertical midpoint raised
        // by 5.
        ClientMain.getInstance().fontRenderer.drawString(text, this.posX + this.width / 2.0F, this.posY + this.height / 2.0F - 5.0F, -1);
    }

    @Override
    public final boolean isMouseOver(final float x, final float y, final int button, final boolean touch)
    {
        if (!touch)
        {
            return false;
        }
        return false;
    }
}
