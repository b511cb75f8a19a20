/*
 * A sign-editing screen that changes the four text lines of a sign object in place and sends them
 * to the server when it closes. hasWorld builds the done button and disables the sign. onKeyTyped
 * moves the current line or edits its text in sign.slotNames. renderButtons draws the sign with
 * the current line blinking, timed by updateCounter, which getChunk advances. onTick sends the
 * lines and re-enables the sign.
 */
package unnamed;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

public final class EditSignGui extends ScreenOverlay {
    private Constants2 unusedRenderer;
    private int editLine;
    private int updateCounter;
    private ButtonWidget3 doneButton;
    private SaveSlots sign;
    private Point3D2 unusedHelper;
    private NamedElement unusedState;

    @Override
    public final void hasWorld() {
	this.buttons.clear();
	Keyboard.enableRepeatEvents(true);
	// Id 0 is the only id that onButtonAdded acts on.
	this.buttons.add(this.doneButton = new ButtonWidget3(0, this.width / 2 - 100, this.height / 4 + 120, I18n.translate(LiteralStrings.strings[45])));
	this.sign.setEnabled(false);
    }

    public EditSignGui(SaveSlots sign) {
	this.sign = sign;
    }

    @Override
    public final void onTick() {
	Keyboard.enableRepeatEvents(false);
	ContextInfo netHandler;
	if((netHandler = this.gameClient.netHandler) != null) {
	    netHandler.sendPacket(new SignUpdatePacket(this.sign.posX, this.sign.posY, this.sign.posZ, this.sign.slotNames));
	}

	this.sign.setEnabled(true);
    }

    @Override
    public final void onButtonAdded(ButtonWidget3 guiButton) {
	if(guiButton.enabled) {
	    if(guiButton.buttonId == 0) {
		this.sign.tick4();
		// Passing null clears the current screen, which closes this editor.
		this.gameClient.setCurrentScreen((ScreenOverlay)null);
	    }

	}
    }

    @Override
    public final void renderButtons(int mouseX, int mouseY, float partialTicks) {
	this.renderOverlay();
	this.drawCenteredString(this.fontRenderer, I18n.translate(ConstantStrings.stringPool[576]), this.width / 2, 40, 16777215);
	GL11.glPushMatrix();
	GL11.glTranslatef((float)(this.width / 2), 0.0F, 50.0F);
	float scale = 93.75F;
	// The negative scale mirrors all three axes, and the 180-degree turn below puts the sign's
	// face back toward the viewer.
	GL11.glScalef(-scale, -scale, -scale);
	GL11.glRotatef(180.0F, 0.0F, 1.0F, 0.0F);
	Block block;
	if((block = this.sign.getBlock()) == Blocks.standingSign) {
	    // A standing sign has 16 facings at 22.5 degrees each, so metadata 4 gives 4 * 360 / 16 =
	    // 90 degrees.
	    float rotation = (float)(this.sign.getMetadata() * 360) / 16.0F;
	    GL11.glRotatef(rotation, 0.0F, 1.0F, 0.0F);
	    GL11.glTranslatef(0.0F, -1.0625F, 0.0F);
	} else {
	    int metadata = this.sign.getMetadata();
	    float rotation = 0.0F;
	    // A wall sign maps metadata 2 to 180, 4 to 90 and 5 to -90 degrees. Any other value, such
	    // as 3, stays at 0.
	    if(metadata == 2) {
		rotation = 180.0F;
	    }

	    if(metadata == 4) {
		rotation = 90.0F;
	    }

	    if(metadata == 5) {
		rotation = -90.0F;
	    }

	    GL11.glRotatef(rotation, 0.0F, 1.0F, 0.0F);
	    GL11.glTranslatef(0.0F, -1.0625F, 0.0F);
	}

	// The highlight is set for six ticks and cleared for six: a counter of 0 to 5 shows it, and 6
	// to 11 hides it.
	if(this.updateCounter / 6 % 2 == 0) {
	    this.sign.selectedIndex = this.editLine;
	}

	BlockAccess2.tileEntityRenderer.render(this.sign, -0.5D, -0.75D, -0.5D, 0.0F);
	// Resets to -1 after the draw so that no line stays highlighted when this screen is not
	// drawing.
	this.sign.selectedIndex = -1;
	GL11.glPopMatrix();
	super.renderButtons(mouseX, mouseY, partialTicks);
    }

    @Override
    public final void getChunk() {
	++this.updateCounter;
    }

    @Override
    public final void onKeyTyped(char c, int key) {
	if(key == 200) {
	    this.editLine = this.editLine - 1 & 3;
	}

	// Down arrow, Return and keypad Enter each move to the next line, so 3 wraps to 0.
	if(key == 208 || key == 28 || key == 156) {
	    this.editLine = this.editLine + 1 & 3;
	}

	if(key == 14 && this.sign.slotNames[this.editLine].length() > 0) {
	    this.sign.slotNames[this.editLine] = this.sign.slotNames[this.editLine].substring(0, this.sign.slotNames[this.editLine].length() - 1);
	}

	// A character is added only while the line is shorter than 15 characters.
	if(TextSanitizer.isPrintableChar(c) && this.sign.slotNames[this.editLine].length() < 15) {
	    this.sign.slotNames[this.editLine] = this.sign.slotNames[this.editLine] + c;
	}

	// Escape goes through the same path as the done button.
	if(key == 1) {
	    this.onButtonAdded(this.doneButton);
	}

    }
}
