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
    public final void layout(final float par1, final float par2, final boolean par3)
    {
        this.drawLabel(this.label, par1, par2, par3);
    }
    
    // drawLabel, under the name that a list draws its status text with
    public final void layout(final String text, final float x, final float y, final boolean highlight)
    {
        this.drawLabel(text, x, y, highlight);
    }

    public MenuButton(final String par1Str){
    	this.label = par1Str;
    }

    public final void drawLabel(final String par1Str, final float par2, final float par3, final boolean par4)
    {
        // The highlight colour needs both par4 and the cursor inside the bounds; otherwise the
        // idle colour is used.
        ScreenDrawer.drawRect(this.posX, this.posY, this.posX + this.width, this.posY + this.height, par4 && this.contains(par2, par3) ? -16747106 : -13158601);
        
        // The x passed is the button's horizontal midpoint; the y is the vertical midpoint raised
        // by 5.
        ClientMain.getInstance().fontRenderer.drawString(par1Str, this.posX + this.width / 2.0F, this.posY + this.height / 2.0F - 5.0F, -1);
    }

    @Override
    public final boolean isMouseOver(final float par1, final float par2, final int par3, final boolean par4)
    {
        if (!par4)
        {
            return false;
        }
        return false;
    }
}
