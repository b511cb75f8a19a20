/*
 * A small text-entry screen drawn over a parent screen, used to name a new entry or rename an
 * existing pack. Rendering draws the parent first, then a bordered box with a title, a status line
 * and the text field. hasWorld must run before rendering, clicks or key presses, because its first
 * call creates nameField, which all of them use. Return checks the text and then adds a new
 * ChatLine or renames the pack's file, or it reports an error in the status line. Escape and each
 * success hand the parent to EnumOrdinalMap5.track and copy its hoveredLayer into activeLayer.
 */
package unnamed;

import java.io.File;
import java.nio.file.Files;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

public final class ShaderPackNameGui extends ScreenOverlay
{
	private ScreenOverlay					parentScreen	= null;
	private ChatLine					shaderPack;
	private GuiTextField				nameField		= null;

	private ShaderPackListPane					elements;
	private DoorItem					entries;
	private CompositeFilter				listener;

	private int							index;
	private float						scale;
	/**
	 * True until the first hasWorld call; any later call runs the exit step instead of recreating
	 * the field.
	 */
	private boolean						renamePending	= false;
	private String						statusMessage	= LiteralStrings.strings[139];

	/**
	 * Keeps the pack so that hasWorld fills the field with its text and Return can treat it as a
	 * rename.
	 */
	public ShaderPackNameGui(ChatLine pack, ScreenOverlay parent, ShaderPackListPane elementList, int entryIndex, float textScale)
	{
		this(parent, elementList, entryIndex, textScale);
		shaderPack = pack;
	}

	public ShaderPackNameGui(ScreenOverlay parent, ShaderPackListPane elementList, int entryIndex, float textScale)
	{

		this.parentScreen = parent;
		this.scale = textScale;
		this.elements = elementList;
		this.index = entryIndex;

		renamePending = true;
	}

	@Override
	public final void renderButtons(int mouseX, int mouseY, float partialTicks)
	{

		this.parentScreen.renderButtons(mouseX, mouseY, partialTicks);
		renderOverlay();
		// The outer dark rectangle spans width/2 ± 73 and runs from height/2 − 19 to height/2 + 8;
		// the light one inside is 1 px smaller on each side, which leaves a border.
		drawRect(width / 2 - (70 + 3), height / 2 - (10 + 9), width / 2 + (70 + 3), height / 2 + (10 - 2), 0xFF545454);
		drawRect(width / 2 - (70 + 2), height / 2 - (10 + 8), width / 2 + (70 + 2), height / 2 + (10 - 3), 0xFFC4C4C4);
		GL11.glPushMatrix();
		GL11.glScalef(scale, scale, scale);

		// Screen size and offsets are divided by scale so the scaled text lands where it would
		// without scaling; e.g. width 400 at scale 0.5 gives 800, whose centre 400 maps back to
		// 200.
		int scaledWidth = (int) (this.width / scale);
		int scaledHeight = (int) (this.height / scale);
		ClientMain.getInstance().fontRenderer.drawText(StringTable4.strings[343], scaledWidth / 2 - (70) / scale, scaledHeight / 2 - (10 + 7) / scale, 0x6F000000);
		ClientMain.getInstance().fontRenderer.drawText(statusMessage, scaledWidth / 2 - (70 + 2) / scale, scaledHeight / 2 + (10 - 2) / scale, 0xAF000000);
		GL11.glPopMatrix();

		// Drawn after glPopMatrix, so the field is unscaled and matches the coordinates set in
		// hasWorld.
		nameField.drawTextBox();
	}

	@Override
	public final void getChunk()
	{

		nameField.updateCursorCounter();
	}

	@Override
	public final void hasWorld()
	{

		Keyboard.enableRepeatEvents(true);
		if (!renamePending)
		{
			EnumOrdinalMap5.track(parentScreen);
			((ItemListScreen) parentScreen).activeLayer = ((ItemListScreen) parentScreen).hoveredLayer;
		}
		else
		{
			renamePending = false;

			// 140 px wide, centred horizontally, using the screen size current at this call.
			nameField = new GuiTextField(EnumOrdinalMap5.ordinals, width / 2 - 70, height / 2 - 6, 140, 10);
			if (shaderPack != null)
				nameField.setText(shaderPack.getText());
			nameField.setFocused(true);
		}
	}

	@Override
	public final void handleMouseReleased(int mouseX, int mouseY, int button)
	{

		super.handleMouseReleased(mouseX, mouseY, button);
	}

	@Override
	public final void handleMousePressed(int mouseX, int mouseY, int button)
	{

		super.handleMousePressed(mouseX, mouseY, button);

		nameField.mouseClicked(mouseX, mouseY, button);
	}

	@Override
	public final void onKeyTyped(char typedChar, int keyCode)
	{

		switch (keyCode)
		{
			case Keyboard.KEY_ESCAPE:
			{
				EnumOrdinalMap5.track(parentScreen);
				((ItemListScreen) parentScreen).activeLayer = ((ItemListScreen) parentScreen).hoveredLayer;
			}
				return;

			case Keyboard.KEY_RETURN:
			{
				// Checks stop at the first failure: fewer than three characters, a
				// case-insensitive match with a reserved string, or no match with the pattern.
				// Each failure only sets the status line.
				if (nameField.text.length() < 3)
				{
					statusMessage = ChatColor.RESET + StringTable4.strings[344];
					return;
				}

				if (nameField.text.equalsIgnoreCase(LiteralStrings.strings[802]))
				{
					statusMessage = ChatColor.RESET + StringTable4.strings[345];
					return;
				}
				if (!nameField.text.matches(StringTable4.strings[346]))
				{
					statusMessage = ChatColor.RESET + StringTable4.strings[347];
					return;
				}

				// Without an existing non-transparent pack a new entry is created; otherwise its file is renamed
				if (shaderPack == null || shaderPack.isTransparent())
				{

					ChatLine match = null;

					// The name check ignores case, so "Foo" clashes with an existing "foo", and a
					// clash sets the status line instead of adding.
					for (ChatLine screen : ClientMain.getInstance().chatLines)
						if (screen.getText().toLowerCase().equalsIgnoreCase(nameField.text))
						{
							match = screen;
							break;
						}

					if (match == null)
					{

						// saveConfig is called with the old selection's text before selectedLine
						// moves to the new line, then again with the new line's text.
						ClientMain.getInstance().configManager.saveConfig(ClientMain.getInstance().selectedLine.getText());
						match = new ChatLine(nameField.text, false);

						ClientMain.getInstance().chatLines.add(match);

						ClientMain.getInstance().selectedLine = match;
						// The pane gets the index and scale this screen was built with.
						elements.pages.add(new ReorderableEntry(elements, index, match, scale));

						ClientMain.getInstance().configManager.saveConfig(ClientMain.getInstance().selectedLine.getText());
						EnumOrdinalMap5.track(parentScreen);
						((ItemListScreen) parentScreen).activeLayer = ((ItemListScreen) parentScreen).hoveredLayer;
						return;
					}
					else
					{
						statusMessage = ChatColor.RESET + StringTable4.strings[345];
					}
				}
				else
				{

					// The two paths differ only in the name part; the rest comes from the game
					// directory, fixed string entries and the app version.
					File oldFile = new File(GameClient.getInstance().gameDir + File.separator + StringConstants3.stringTable[142] + File.separator + StringConstants3.stringTable[143] + StringConstants3.stringTable[134] + LiteralStrings.strings[183] + ClientMain.getInstance().appVersion + File.separator + StringConstants3.stringTable[144] + File.separator + shaderPack.getText() + StringConstants3.stringTable[150]);
					File newFile = new File(GameClient.getInstance().gameDir + File.separator + StringConstants3.stringTable[142] + File.separator + StringConstants3.stringTable[143] + StringConstants3.stringTable[134] + LiteralStrings.strings[183] + ClientMain.getInstance().appVersion + File.separator + StringConstants3.stringTable[144] + File.separator + nameField.text + StringConstants3.stringTable[150]);

					if (oldFile.exists())
					{

						try
						{
							// Files.copy throws if the new file already exists, which leaves the
							// old file alone. If the delete throws, the copy stays but the entry
							// text is not changed.
							Files.copy(oldFile.toPath(), newFile.toPath());
							Files.delete(oldFile.toPath());

							shaderPack.setText(nameField.text);

							EnumOrdinalMap5.track(parentScreen);
							((ItemListScreen) parentScreen).activeLayer = ((ItemListScreen) parentScreen).hoveredLayer;
							return;
						}
						catch (Exception e)
						{
							statusMessage = ChatColor.RESET + StringTable4.strings[348];
							e.printStackTrace();
							return;
						}
					}
					else
					{
						// A missing old file gives the same status message as a failed copy.
						statusMessage = ChatColor.RESET + StringTable4.strings[348];
					}
				}
			}

				// Reached only after a duplicate name or a missing file, with the screen left
				// open.
				break;

			default:

				// Every other key edits the text field.
				nameField.textboxKeyTyped(typedChar, keyCode);
				break;

		}
	}

	@Override
	public final void onTick()
	{

		// Turns off the key repeat that hasWorld turned on.
		Keyboard.enableRepeatEvents(false);
	}
}
