/*
 * Scrollable list that draws one ResourceFile per slot. prepareList fills the list area with the
 * theme background colour. drawSlot draws each entry's name and, depending on two HUD settings,
 * its icon and at most two lines of its description.
 */
package unnamed;

import java.util.List;

public abstract class SlotList extends ScrollableSlotList2
{
	public FileBrowserScreen client;
	private LoggingHelper fontRenderer;
    public GameClient drawContext;
    public GameClient output;
    public FileBrowserScreen screen;
    public List<ResourceFile> entries;
	private World2 textureManager;
	private VolumeInitTask settings;
	
	@Override
	public int getSize() {
		return entries.size();
	}
	
	public SlotList(FileBrowserScreen client, int width, int height, int top, int bottom, int slotHeight, String text, List<ResourceFile> entries)
	{
		super(client.client, width, height, top, bottom, slotHeight, text);
		this.client = client;
		this.drawContext = client.client;
		// drawContext and output both refer to the parent screen's client.
		this.output = this.drawContext;
		this.screen = client;
		this.entries = entries;
	}
	
	@Override
	public final void prepareList()
    {
        ScreenDrawer.drawRect(this.left, this.top, this.right, this.bottom, ClientMain.getInstance().hudState.theme.getBackgroundColor());
    }
	
	@Override
	public void drawSlot(int index, int xPos, int yPos, int slotHeight, int mouseX, int mouseY, boolean isSelected)
    {
		// Indexes outside the entries list draw nothing.
		if(index >= 0 && index < this.getSize())
		{
			ResourceFile server = this.entries.get(index);
			
			boolean isFavourite = (Boolean) ClientMain.getInstance().hudState.showIcons.getValue();
			
			if(isFavourite)
			{
	            server.loadIcon(this.drawContext.textureManager);
				ScreenDrawer.drawScaledTexture(this.left + 2, yPos + 1, 0f, 0f, 32, 32, 32f, 32f);
			}
			
			// Text starts at left + 36 when a 32-pixel icon is shown, otherwise at left + 2; the
			// name is trimmed to width - 46.
			this.drawContext.fontRenderer.drawStringShadowed(TextTrimmer.trimToWidth(server.getSourceName(), this.width - 46), this.left + (isFavourite ? 36 : 2), yPos + 2, 0xFFFFFFFF, true);
			
			if((Boolean) ClientMain.getInstance().hudState.showDetails.getValue())
			{
				List<String> textLines = this.drawContext.fontRenderer.wrapText(server.getDescription(), this.width - 46);
				for(int line = 0; line < textLines.size(); ++line)
				{
					String lineOfText = textLines.get(line);
					
					// When wrapping gives more than two lines, the second line is trimmed, since
					// the loop stops after it.
					if(line == 1 && textLines.size() > 2)
					{
						lineOfText = TextTrimmer.trimToWidth(lineOfText, this.width - 46);
					}
					
					this.drawContext.fontRenderer.drawStringShadowed(lineOfText, (isFavourite ? (this.left + 36) : (this.left + 2)), yPos + 13 + line * 10, 0xFFAAAAAA, true);
					
					// Only show the first two lines of the description
					if(line == 1) {
						break;
					}
				}
			}
		}
    }
}
