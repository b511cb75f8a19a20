/*
 * A single-line editable text box widget that keeps the text, a cursor, a selection and a
 * horizontal scroll offset, and turns typed characters and key codes into edits, cursor moves and
 * clipboard actions. cursorPosition and selectionEnd bound the selection: setCursorPosition sets
 * both and so collapses it, while setSelectionPos moves only selectionEnd and scrolls so that end
 * stays in view. Every edit goes through writeText or deleteFromCursor, which rebuild the text
 * string and then reposition the cursor. drawTextBox renders from the same state using
 * scrollOffset, and cursorCounter must be advanced through updateCursorCounter for the cursor to
 * blink.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public final class GuiTextField extends ScreenDrawer
{
	/**
	 * Fixed end of the selection; it equals selectionEnd when nothing is selected, because only
	 * setSelectionPos can move selectionEnd away from it.
	 */
	public int cursorPosition;
	public String text;
	private int x;
	/**
	 * Incremented by updateCursorCounter and reset on gaining focus; drawTextBox shows the cursor
	 * only while cursorCounter / 6 is even.
	 */
	private int cursorCounter;
	private UnicodeFontRenderer2 fontRenderer;
	private int selectionEnd;
	public boolean editable;
	private int drawWidth;
	public boolean focused;
	public boolean canLoseFocus;
	public boolean visible;
	public int disabledColor;
	private int y;
	public boolean drawsBackground;
	/**
	 * Upper bound on text length enforced by setText, setMaxStringLength and writeText; starts at
	 * 32.
	 */
	private int maxStringLength;
	private int h;
	public int enabledColor;
	/**
	 * Index of the first character drawn; setSelectionPos keeps it within 0..text length.
	 */
	private int scrollOffset;

	public GuiTextField
	( 
		UnicodeFontRenderer2 fontRenderer, int x, int y, int width, int height
	) 
	{
		this.text = LiteralStrings.strings[139];
		this.maxStringLength = 32;
		this.drawsBackground = true;
		this.canLoseFocus = true;
		this.editable = true;
		this.enabledColor = 0xe0e0e0;
		this.disabledColor = 0x707070;
		this.visible = true;
		this.fontRenderer = fontRenderer;
		this.x = x;
		this.y = y;
		this.drawWidth = width;
		this.h = height;
	}

	/**
	 * With a selection, overwrites it with LiteralStrings entry 139 instead of deleting words;
	 * otherwise deletes up to the word boundary, e.g. "ab cd" with the cursor at 5 and count -1
	 * gives boundary 3, so deleteFromCursor(-2).
	 */
	private void deleteWords(int count)
	{
		if(this.text.length() != 0) 
		{
			if(this.selectionEnd != this.cursorPosition) 
			{
				this.writeText(LiteralStrings.strings[139]);
				return;
			}

			this.deleteFromCursor(this.getNthWordFromCursor(count) - this.cursorPosition);
		}
	}

	/**
	 * Walks count word boundaries from pos, backwards when count is negative. Example on "ab cd":
	 * forward from 0 finds the space at 2, then skips it to 3; backward from 5 stops after the
	 * space at 3.
	 */
	public final int getNthWordFromPos(int count, int pos, boolean skipSpaces)
	{
		int result = pos;
		boolean backwards = count < 0;
		int words = Math.abs(count);

		for(int n = 0; n < words; ++n) 
		{
			if(backwards) 
			{
				while(skipSpaces && result > 0 && this.text.charAt(result - 1) == ' ') 
				{
					--result;
				}

				while(result > 0 && this.text.charAt(result - 1) != ' ') 
				{
					--result;
				}
			} 
			else 
			{
				int length = this.text.length();
				// Next space at or after result, as code 32; with none left the position jumps to
				// the end of the text.
				result = this.text.indexOf(32, result);
				if(result == -1) 
				{
					result = length;
				} 
				else 
				{
					while(skipSpaces && result < length && this.text.charAt(result) == ' ') 
					{
						++result;
					}
				}
			}
		}

		return result;
	}

	private int getNthWordFromCursor(int count)
	{
		return this.findNthWordFromCursor(count);
	}

	private int findNthWordFromCursor(int count)
	{
		return this.getNthWordFromPos(count, this.cursorPosition, true);
	}

	/**
	 * Truncates to maxStringLength, then moving the cursor to the end also clears any selection
	 * and rescrolls.
	 */
	public final void setText(String text) 
	{
		if(text.length() > this.maxStringLength) 
		{
			this.text = text.substring(0, this.maxStringLength);
		} 
		else 
		{
			this.text = text;
		}

		this.setCursorPositionEnd();
	}

	/**
	 * Clamps pos into 0..length, stores it as the moving selection end and then scrolls so pos
	 * stays inside the drawn window when a font renderer is present.
	 */
	private void setSelectionPos(int pos)
	{
		int length = this.text.length();
		if(pos > length) 
		{
			pos = length;
		}

		if(pos < 0) 
		{
			pos = 0;
		}

		this.selectionEnd = pos;
		if(this.fontRenderer != null) 
		{
			if(this.scrollOffset > length) 
			{
				this.scrollOffset = length;
			}

			int innerWidth = this.getInnerWidth();
			String visibleText = this.fontRenderer.trimToWidth(this.text.substring(this.scrollOffset), innerWidth);
			// Index just past the last character that fits in the inner width from the current
			// scroll offset.
			int visibleEnd = visibleText.length() + this.scrollOffset;
			if(pos == this.scrollOffset) 
			{
				this.scrollOffset -= this.fontRenderer.trimStringToWidth(this.text, innerWidth, true).length();
			}

			// Scrolls right by the overshoot: with characters 10..30 visible and pos 33, the
			// offset becomes 13.
			if(pos > visibleEnd) 
			{
				this.scrollOffset += pos - visibleEnd;
			} 
			else if(pos <= this.scrollOffset) 
			{
				// Otherwise a pos at or before the offset becomes the new first visible character.
				this.scrollOffset -= this.scrollOffset - pos;
			}

			// Final clamps keep later substring(scrollOffset) calls inside the string.
			if(this.scrollOffset < 0) 
			{
				this.scrollOffset = 0;
			}

			if(this.scrollOffset > length) 
			{
				this.scrollOffset = length;
			}
		}
	}

	private String getSelectedText()
	{
		int start = this.cursorPosition < this.selectionEnd ? this.cursorPosition : this.selectionEnd;
		int end = this.cursorPosition < this.selectionEnd ? this.selectionEnd : this.cursorPosition;
		return this.text.substring(start, end);
	}

	private int getInnerWidth()
	{
		// Eight pixels narrower with a background, leaving room for the 4-pixel left inset used
		// for textX in drawTextBox and mouseClicked.
		return this.drawsBackground ? this.drawWidth - 8 : this.drawWidth;
	}

	public final void drawTextBox()
	{
		if(this.visible) 
		{
			if(this.drawsBackground) 
			{
				ScreenDrawer.drawRect(this.x - 1, this.y - 1, this.x + this.drawWidth + 1, this.y + this.h + 1, -6250336);
				ScreenDrawer.drawRect(this.x, this.y, this.x + this.drawWidth, this.y + this.h, -16777216);
			}

			int color = this.editable ? this.enabledColor : this.disabledColor;
			// Cursor and selection indices relative to the scroll offset; either may be negative
			// or past the visible text.
			int cursorRel = this.cursorPosition - this.scrollOffset;
			int selectionRel = this.selectionEnd - this.scrollOffset;
			String visibleText = this.fontRenderer.trimToWidth(this.text.substring(this.scrollOffset), this.getInnerWidth());
			boolean cursorVisible = cursorRel >= 0 && cursorRel <= visibleText.length();
			// cursor blinks every 6 ticks while focused
			boolean drawCursor = this.focused && this.cursorCounter / 6 % 2 == 0 && cursorVisible;
			int textX = this.drawsBackground ? this.x + 4 : this.x;
			int textY = this.drawsBackground ? this.y + (this.h - 8) / 2 : this.y;
			int endX = textX;
			// Clamped so the substring used for the selection box width stays within visibleText.
			if(selectionRel > visibleText.length()) 
			{
				selectionRel = visibleText.length();
			}

			if(visibleText.length() > 0) 
			{
				String beforeCursor;
				if(cursorVisible) 
				{
					beforeCursor = visibleText.substring(0, cursorRel);
				} 
				else 
				{
					beforeCursor = visibleText;
				}

				// drawStringShadowedAt returns the x where drawing stopped, which becomes the
				// cursor's x and the start of the remaining text.
				endX = this.fontRenderer.drawStringShadowedAt(beforeCursor, textX, textY, color);
			}

			// True when the cursor is inside the text or the text is full; then a thin bar is
			// drawn, otherwise LiteralStrings entry 85 is drawn after the text.
			boolean cursorInText = this.cursorPosition < this.text.length() || this.text.length() >= this.maxStringLength;
			int cursorX = endX;
			if(!cursorVisible) 
			{
				// A cursor outside the window is pinned to the right edge when scrolled past,
				// otherwise to the left edge.
				cursorX = cursorRel > 0 ? textX + this.drawWidth : textX;
			} 
			else if(cursorInText) 
			{
				// Steps back one pixel so the bar sits between glyphs and the rest of the text
				// continues from the same x.
				cursorX = endX - 1;
				--endX;
			}

			if(visibleText.length() > 0 && cursorVisible && cursorRel < visibleText.length()) 
			{
				this.fontRenderer.drawStringShadowedAt(visibleText.substring(cursorRel), endX, textY, color);
			}

			if(drawCursor) 
			{
				if(cursorInText) 
				{
					ScreenDrawer.drawRect(cursorX, textY - 1, cursorX + 1, textY + 1 + this.fontRenderer.lineHeight, -3092272);
				} 
				else 
				{
					this.fontRenderer.drawStringShadowedAt(LiteralStrings.strings[85], cursorX, textY, color);
				}
			}

			// Highlights from the cursor's x to the x of the selection end within the visible
			// text.
			if(selectionRel != cursorRel) 
			{
				this.drawSelectionBox(cursorX, textY - 1,
						textX + this.fontRenderer.getStringWidth(visibleText.substring(0, selectionRel)) - 1,
						textY + 1 + this.fontRenderer.lineHeight);
			}
		}
	}

	public final void setMaxStringLength(int maxStringLength) 
	{
		this.maxStringLength = maxStringLength;
		if(this.text.length() > maxStringLength) 
		{
			// Cuts the current text down to the new limit straight away.
			this.text = this.text.substring(0, maxStringLength);
		}
	}

	public final boolean textboxKeyTyped(char typedChar, int keyCode)
	{
		// Returns true when the key was consumed; an unfocused box consumes nothing.
		if(!this.focused) 
		{
			return false;
		} 
		else 
		{
			switch(typedChar) 
			{
				// Ctrl+A: select all
				case 1:
					this.setCursorPositionEnd();
					this.setSelectionPos(0);
					return true;
				// Ctrl+C
				case 3:
					// Copy works even when not editable; only the writing actions check editable.
					ScreenOverlay.setClipboardText(this.getSelectedText());
					return true;
				// Ctrl+V
				case 22:
					if(this.editable) 
					{
						this.writeText(ScreenOverlay.getClipboardText());
					}

					return true;
				// Ctrl+X
				case 24:
					ScreenOverlay.setClipboardText(this.getSelectedText());
					if(this.editable) 
					{
						this.writeText(LiteralStrings.strings[139]);
					}

					return true;
				default:
					switch(keyCode) 
					{
						// backspace
						case 14:
							// With the modifier held, backspace removes a whole word instead of
							// one character.
							if(ScreenOverlay.isModifierDown()) 
							{
								if(this.editable) 
								{
									this.deleteWords(-1);
								}
							} 
							else if(this.editable) 
							{
								this.deleteFromCursor(-1);
							}

							return true;
						// home
						case 199:
							if(ScreenOverlay.isShiftDown()) 
							{
								this.setSelectionPos(0);
							} 
							else 
							{
								this.setCursorPosition(0);
							}

							return true;
						// left arrow
						case 203:
							// Shift moves only selectionEnd, keeping cursorPosition as the anchor
							// so the selection grows or shrinks.
							if(ScreenOverlay.isShiftDown()) 
							{
								if(ScreenOverlay.isModifierDown()) 
								{
									// Word jumps while selecting start from selectionEnd, not from
									// the cursor.
									this.setSelectionPos(this.getNthWordFromPos(-1, this.selectionEnd, true));
								} 
								else 
								{
									this.setSelectionPos(this.selectionEnd - 1);
								}
							} 
							else if(ScreenOverlay.isModifierDown()) 
							{
								this.setCursorPosition(this.getNthWordFromCursor(-1));
							} 
							else 
							{
								this.moveCursorBy(-1);
							}

							return true;
						// right arrow
						case 205:
							if(ScreenOverlay.isShiftDown()) 
							{
								if(ScreenOverlay.isModifierDown()) 
								{
									this.setSelectionPos(this.getNthWordFromPos(1, this.selectionEnd, true));
								} 
								else 
								{
									this.setSelectionPos(this.selectionEnd + 1);
								}
							} 
							else if(ScreenOverlay.isModifierDown()) 
							{
								this.setCursorPosition(this.getNthWordFromCursor(1));
							} 
							else 
							{
								this.moveCursorBy(1);
							}

							return true;
						// end
						case 207:
							if(ScreenOverlay.isShiftDown()) 
							{
								this.setSelectionPos(this.text.length());
							} 
							else 
							{
								this.setCursorPositionEnd();
							}

							return true;
						// delete
						case 211:
							if(ScreenOverlay.isModifierDown()) 
							{
								if(this.editable) 
								{
									this.deleteWords(1);
								}
							} 
							else if(this.editable) 
							{
								this.deleteFromCursor(1);
							}

							return true;
						default:
							// Unhandled non-printable keys return false so the caller can use
							// them.
							if(TextSanitizer.isPrintableChar(typedChar)) 
							{
								if(this.editable) 
								{
									this.writeText(Character.toString(typedChar));
								}

								return true;
							} 
							else 
							{
								return false;
							}
					}
			}
		}
	}

	/**
	 * Orders the corners so start is the larger value, clamps both x values to the right edge of
	 * the box, and fills the quad.
	 */
	private void drawSelectionBox(int startX, int startY, int endX, int endY)
	{
		int temp;
		if(startX < endX) 
		{
			temp = startX;
			startX = endX;
			endX = temp;
		}

		if(startY < endY) 
		{
			temp = startY;
			startY = endY;
			endY = temp;
		}

		if(endX > this.x + this.drawWidth) 
		{
			endX = this.x + this.drawWidth;
		}

		if(startX > this.x + this.drawWidth) 
		{
			startX = this.x + this.drawWidth;
		}

		Tessellator tessellator = Tessellator.instance;
		GL11.glColor4f(0.0F, 0.0F, 255.0F, 255.0F);
		GL11.glDisable(GL11.GL_TEXTURE_2D);
		// OR_REVERSE combines source OR inverted destination, so the box alters whatever text is
		// already drawn; texturing is off so the quad is a flat fill.
		GL11.glEnable(GL11.GL_COLOR_LOGIC_OP);
		GL11.glLogicOp(GL11.GL_OR_REVERSE);
		tessellator.startDrawing(GL11.GL_QUADS);
		tessellator.addVertex((double)startX, (double)endY, 0.0D);
		tessellator.addVertex((double)endX, (double)endY, 0.0D);
		tessellator.addVertex((double)endX, (double)startY, 0.0D);
		tessellator.addVertex((double)startX, (double)startY, 0.0D);
		tessellator.draw();
		// Restores the GL state changed above so later drawing is unaffected.
		GL11.glDisable(GL11.GL_COLOR_LOGIC_OP);
		GL11.glEnable(GL11.GL_TEXTURE_2D);
	}

	public final void setFocused(boolean focused) 
	{
		// Resetting only on the unfocused-to-focused transition makes the cursor visible at once,
		// since 0 / 6 % 2 is 0.
		if(focused && !this.focused) 
		{
			this.cursorCounter = 0;
		}

		this.focused = focused;
	}

	private void setCursorPositionEnd()
	{
		this.setCursorPosition(this.text.length());
	}

	public final void mouseClicked(int mouseX, int mouseY, int button) 
	{
		// Half-open bounds: the right and bottom edges lie outside.
		boolean inside = mouseX >= this.x && mouseX < this.x + this.drawWidth && mouseY >= this.y && mouseY < this.y + this.h;
		// When canLoseFocus is false, clicks never change focus, but a focused box still moves its
		// cursor.
		if(this.canLoseFocus) 
		{
			this.setFocused(inside);
		}

		if(this.focused && button == 0) 
		{
			int relativeX = mouseX - this.x;
			if(this.drawsBackground) 
			{
				relativeX -= 4;
			}

			String visibleText = this.fontRenderer.trimToWidth(this.text.substring(this.scrollOffset), this.getInnerWidth());
			// The number of visible characters that fit in relativeX pixels gives the index under
			// the mouse, shifted by the scroll offset.
			this.setCursorPosition(this.fontRenderer.trimToWidth(visibleText, relativeX).length() + this.scrollOffset);
		}
	}

	private void moveCursorBy(int amount) 
	{
		// Based on selectionEnd and set through setCursorPosition, so any selection collapses at
		// its moving end plus amount.
		this.setCursorPosition(this.selectionEnd + amount);
	}

	public final void deleteFromCursor(int amount)
	{
		// Negative amounts delete before the cursor, positive after; e.g. "hello" with the cursor
		// at 3 and -1 gives start 2, end 3, "helo" and cursor 2.
		if(this.text.length() != 0) 
		{
			if(this.selectionEnd != this.cursorPosition) 
			{
				this.writeText(LiteralStrings.strings[139]);
				return;
			}

			boolean backwards = amount < 0;
			int start = backwards ? this.cursorPosition + amount : this.cursorPosition;
			int end = backwards ? this.cursorPosition : this.cursorPosition + amount;
			String result = LiteralStrings.strings[139];
			// When start falls below zero, the prefix stays as LiteralStrings entry 139.
			if(start >= 0) 
			{
				result = this.text.substring(0, start);
			}

			if(end < this.text.length()) 
			{
				result = result + this.text.substring(end);
			}

			this.text = result;
			if(backwards) 
			{
				this.moveCursorBy(amount);
			}
		}
	}

	private void setCursorPosition(int pos) 
	{
		this.cursorPosition = pos;
		int length = this.text.length();
		if(this.cursorPosition < 0) 
		{
			this.cursorPosition = 0;
		}

		if(this.cursorPosition > length) 
		{
			this.cursorPosition = length;
		}

		// Setting selectionEnd to the clamped cursor clears any selection.
		this.setSelectionPos(this.cursorPosition);
	}

	/**
	 * Replaces the selection, or inserts at the cursor, with the input stripped of non-printable
	 * characters and cut to fit maxStringLength.
	 */
	public final void writeText(String input) 
	{
		String str = LiteralStrings.strings[139];
		String str2;
		str2 = TextSanitizer.stripNonPrintable(input);
		int start = this.cursorPosition < this.selectionEnd ? this.cursorPosition : this.selectionEnd;
		int end = this.cursorPosition < this.selectionEnd ? this.selectionEnd : this.cursorPosition;
		// Free space once the selection is removed: with max 32, length 30 and selection 2..5,
		// start - end is -3, so room is 5.
		int room = this.maxStringLength - this.text.length() - (start - end);
		if(this.text.length() > 0) 
		{
			str = str + this.text.substring(0, start);
		}

		String result;
		int inserted;
		if(room < str2.length()) 
		{
			result = str + str2.substring(0, room);
			inserted = room;
		} 
		else 
		{
			result = str + str2;
			inserted = str2.length();
		}

		if(this.text.length() > 0 && end < this.text.length()) 
		{
			result = result + this.text.substring(end);
		}

		this.text = result;
		// Adds to selectionEnd so the cursor ends at start + inserted: selection 2..5 with 3
		// inserted leaves the cursor at 5.
		this.moveCursorBy(start - this.selectionEnd + inserted);
	}

	public final void updateCursorCounter() 
	{
		// Call once per update tick; drawTextBox derives the blink phase from this count.
		++this.cursorCounter;
	}
}
