package unnamed;

public abstract class Widget3 {

	public int posX;
	public int width;
	public int height;
	private ServerQueryHandler blockState;
	public float scale;
	public ConfigOption holder;
	public int scrollOffset;
	/** The client, under the name that the panels reach its fonts through. */
	public GameClient client = GameClient.getInstance();
	public int posY;
	/** Whether the panel is hidden, where it stands and its layout version, as the placing overlay resets them on the menu's panel. */
	public boolean hidden;
	public float location;
	public int version;

	protected Widget3() {
	}

	public Widget3(float scale) {
		this.scrollOffset = 0;
		this.scale = scale;
	}

	public void setBounds(int posX, int posY, int width, int height) {
		this.posX = posX;
		this.posY = posY;
		this.width = width;
		this.height = height;
	}

	public void drawText(final int p0, final int p1, final float p2) {
		this.render(p0, p1, p2);
	}

	public void drawTextColor(final int p0, final int p1, final int p2) {
		this.mouseClicked(p0, p1, p2);
	}

	// the drawing and the click, under the names that some widgets override
	public void render(int mouseX, int mouseY, float partialTicks) {
	}

	// the bounds, under the name that the list panes call before drawing
	public final void render(int posX, int posY, int width, int height) {
		this.setBounds(posX, posY, width, height);
	}

	// the bounds and the hit test, under the names that the entry list calls
	public void layout(int posX, int posY, int width, int height) {
		this.setBounds(posX, posY, width, height);
	}

	public boolean isHovered(int mouseX, int mouseY) {
		return this.isMouseOver(mouseX, mouseY);
	}

	public void mouseClicked(int mouseX, int mouseY, int button) {
	}

	/**
	 * A null default value skips both mode checks. Entry 664 accepts any default but NONE, and
	 * entry 665 also rejects DEFAULT. Otherwise a present condition that is false decides.
	 */
	public boolean shouldConnectTo(final ConfigOption ii) {
		if (ii.getDefaultValue() != null) {
			ClientMain game = ClientMain.getInstance();
			if (game.display.motionX.getModeName().equals(LiteralStrings.strings[664]) && !ii.getDefaultValue().equals(Priorities.NONE)) {
				return true;
			}
			game = ClientMain.getInstance();
			if (game.display.motionX.getModeName().equals(LiteralStrings.strings[665]) && !ii.getDefaultValue().equals(Priorities.NONE) && !ii.getDefaultValue().equals(Priorities.DEFAULT)) {
				return true;
			}
		}
        return ii.getCondition() != null && !ii.getCondition().getAsBoolean();
    }

	/**
	 * The bounds are strict and scaled, with scrollOffset shifting y. For example, posX 10, width
	 * 20 and scale 2 accept mouseX 21 to 59. A hit counts only while an ItemListScreen is current.
	 */
	public final boolean isMouseOver(final int mouseX, final int mouseY) {
		return mouseX > this.posX * this.scale && mouseX < (this.posX + this.width) * this.scale && mouseY > (this.posY + this.scrollOffset) * this.scale && mouseY < (this.posY + this.height + this.scrollOffset) * this.scale && GameClient.getInstance().currentScreen instanceof ItemListScreen;
	}
}
