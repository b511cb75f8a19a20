/*
 * Single-line text input widget that keeps a string with a caret and a selection, edits it from
 * key and clipboard events, and draws it with a blinking caret and a highlighted selection.
 * keyTyped sends each key to the editing and movement helpers. Every caret change passes through
 * setCursorPosition or setSelectionEnd, which clamp the index into the text and move
 * lineScrollOffset so the moving end stays visible. layout reads that shared state on each draw,
 * mouseClicked turns a click x into a character index, and tick advances the blink counter.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public final class TextField3 extends Widget2 {
    /**
     * Used to measure and trim strings for scrolling, click mapping and drawing; setSelectionEnd
     * skips its scroll update while this is null.
     */
    private GlyphFontRenderer fontRenderer;
    public String text;
    private int maxLength;
    /**
     * Drives the caret blink: layout shows the caret while cursorCounter / 6 is even, so it is on
     * for 6 ticks and off for 6.
     */
    private int cursorCounter;
    /**
     * Drawn instead of the text only while the text is empty and the field is not focused.
     */
    private String placeholder;
    public int enabledColor;
    private int disabledColor;
    /**
     * When false, mouseClicked leaves focus as it is, so a click outside the field does not
     * unfocus it.
     */
    private boolean canLoseFocus;
    /**
     * When true, layout fills the background and pads the text by 4 pixels on each side; otherwise
     * text is drawn flush at posX/posY and uses the full width.
     */
    public boolean enabled;
    /**
     * The fixed end of the selection: shift movement changes only selectionEnd, so the selection
     * runs between the two in either order, and the two are equal when nothing is selected.
     */
    private int cursorPosition;
    private int selectionEnd;
    /**
     * Index of the first character drawn; setSelectionEnd keeps it within 0 to the text length.
     */
    private int lineScrollOffset;
    private int backgroundColor;
    public boolean focused;
    /**
     * Gates every edit from keys, and layout uses it to pick enabledColor or disabledColor.
     */
    private boolean editable;
    private boolean visible;

    /**
     * With a selection this removes the selection instead of n characters; otherwise it cuts the
     * span from cursor+n to cursor (n < 0) or from cursor to cursor+n (n > 0). Example: "hello",
     * cursor 3, n = -1 gives i = 2, j = 3, so "he" + "lo" = "helo".
     */
    private void deleteChars(int n) {
        if (this.text.length() != 0) {
            if (this.selectionEnd != this.cursorPosition) {
                this.writeText(LiteralStrings.strings[139]);
                return;
            }

            boolean neg = n < 0;
            int i = neg ? this.cursorPosition + n : this.cursorPosition;
            int j = neg ? this.cursorPosition : this.cursorPosition + n;
            String str = LiteralStrings.strings[139];
            if (i >= 0) {
                str = this.text.substring(0, i);
            }
            if (j < this.text.length()) {
                str = str + this.text.substring(j);
            }
            this.text = str;
            // Only a backward delete moves the caret back; a forward delete leaves it where it is.
            // moveCursorBy counts from selectionEnd, which equals cursorPosition here because the
            // selection case already returned.
            if (neg) this.moveCursorBy(n);
        }
    }

    @Override
    public final void keyTyped(char character, int keyCode) {
        if(this.focused) {
            switch (character) {
                case 1:
                    // Order matters: moveCursorToEnd collapses both ends at the end, then
                    // setSelectionEnd(0) moves only the moving end, so the whole text is selected;
                    // the reverse order would leave nothing selected.
                    this.moveCursorToEnd();
                    this.setSelectionEnd(0);
                    break; // Ctrl + A
                case 3:
                    ScreenOverlay.setClipboardText(this.getSelectedText());
                    break; // Ctrl + C
                case 24:
                    ScreenOverlay.setClipboardText(this.getSelectedText());
                    if (this.editable)
                        this.writeText(LiteralStrings.strings[139]);
                    break; // Ctrl + X
                case 22:
                    if (this.editable)
                        this.writeText(ScreenOverlay.getClipboardText());
                    break; // Ctrl + V
                default:
                    switch (keyCode) {
                        // Code 14 deletes backward by one character, or with the modifier back to
                        // the previous word boundary.
                        case 14:
                            if (ScreenOverlay.isModifierDown()) {
                                if (this.editable)
                                    this.deleteWords(-1);
                            } else if (this.editable) {
                                this.deleteChars(-1);
                            }
                            break;
                        // Code 199 goes to index 0; with shift it moves only the selection end
                        // there, extending the selection.
                        case 199:
                            if (ScreenOverlay.isShiftDown())
                                this.setSelectionEnd(0);
                            else
                                this.setCursorPosition(0);
                            break;
                        // Code 203 moves left by a character or, with the modifier, by a word.
                        // With shift only selectionEnd moves, counting from selectionEnd, while
                        // the unshifted word jump counts from cursorPosition.
                        case 203:
                            if (ScreenOverlay.isShiftDown()) {
                                if (ScreenOverlay.isModifierDown())
                                    this.setSelectionEnd(this.findWordBoundary(-1, this.selectionEnd, true));
                                else
                                    this.setSelectionEnd(this.selectionEnd - 1);
                            } else if (ScreenOverlay.isModifierDown())
                                this.setCursorPosition(this.getWordPosFromCursor(-1));
                            else
                                this.moveCursorBy(-1);
                            break;
                        // Code 205 mirrors code 203 toward the end of the text.
                        case 205:
                            if (ScreenOverlay.isShiftDown()) {
                                if (ScreenOverlay.isModifierDown())
                                    this.setSelectionEnd(this.findWordBoundary(1, this.selectionEnd, true));
                                else
                                    this.setSelectionEnd(this.selectionEnd + 1);
                            } else if (ScreenOverlay.isModifierDown())
                                this.setCursorPosition(this.getWordPosFromCursor(1));
                            else
                                this.moveCursorBy(1);
                            break;
                        // Code 207 goes to the end of the text; with shift it extends the
                        // selection there.
                        case 207:
                            if (ScreenOverlay.isShiftDown())
                                this.setSelectionEnd(this.text.length());
                            else
                                this.moveCursorToEnd();
                            break;
                        // Code 211 deletes forward, by a character or with the modifier up to the
                        // next word boundary.
                        case 211:
                            if (ScreenOverlay.isModifierDown()) {
                                if (this.editable)
                                    this.deleteWords(1);
                            } else if (this.editable)
                                this.deleteChars(1);
                            break;
                        default:
                            // Any other character is inserted only if TextSanitizer accepts it;
                            // writeText still caps the result at maxLength.
                            if (TextSanitizer.isPrintableChar(character) && this.editable) {
                                this.writeText(Character.toString(character));
                            }
                    }
            }
        }
    }

    /**
     * Steps |words| word boundaries from pos, moving backward when words is negative, and stops at
     * 0 or at the text length. Example with "ab cd": forward from 0 gives 3, the start of "cd";
     * backward from 3 skips the space and "ab" and gives 0.
     */
    private int findWordBoundary(int words, int pos, boolean skipWhitespace) {
        int i = pos;
        boolean reverse = words < 0;
        int j = Math.abs(words);

        for (int k = 0; k < j; k++) {
            if (!reverse) {
                int l = this.text.length();
                // Going forward, it jumps to the next space and then past the whole run of spaces;
                // with no space left it lands at the end.
                i = this.text.indexOf(' ', i);
                if (i == -1) i = l;
                else {
                    while (i < l && this.text.charAt(i) == ' ') {
                        i++;
                    }
                }
            } else {
                // Going backward, it first skips the spaces before i and then the word before
                // them, stopping at that word's first character.
                while (i > 0 && this.text.charAt(i - 1) == ' ') {
                    i--;
                }
                while (i > 0 && this.text.charAt(i - 1) != ' ') {
                    i--;
                }
            }
        }

        return i;
    }

    /**
     * The offset counts from selectionEnd, not cursorPosition, and the move collapses any
     * selection through setCursorPosition.
     */
    private void moveCursorBy(int i) {
        this.setCursorPosition(this.selectionEnd + i);
    }

    /**
     * Starts with LiteralStrings.strings[139] as text, a 32-character limit, and every flag on
     * except focus.
     */
    public TextField3(GlyphFontRenderer renderer, String placeholder, int backgroundColor, int h) {
        this.text = LiteralStrings.strings[139];
        this.maxLength = 32;
        this.enabled = true;
        this.canLoseFocus = true;
        this.editable = true;
        this.enabledColor = 14737632;
        this.disabledColor = 7368816;
        this.visible = true;
        this.fontRenderer = renderer;
        this.placeholder = placeholder;
        this.backgroundColor = backgroundColor;
    }

    @Override
    public final void layout(float mouseX, float mouseY, boolean b) {
        if (this.visible) {
            if (this.enabled) {
                ScreenDrawer.drawRect(this.posX, this.posY, this.posX + this.width, this.posY + this.height, this.backgroundColor);
            }

            int i = this.editable ? this.enabledColor : this.disabledColor;
            // j and k are the caret and selection end as offsets into the visible substring s, so
            // either can be negative or past s when scrolled away.
            int j = this.cursorPosition - this.lineScrollOffset;
            int k = this.selectionEnd - this.lineScrollOffset;
            String s = this.fontRenderer.trimStringToWidth(this.text.substring(this.lineScrollOffset), (double) this.getInnerWidth(), false);
            boolean cursorInView = j >= 0 && j <= s.length();
            boolean cursorShown = this.focused && this.cursorCounter / 6 % 2 == 0 && cursorInView;
            // With a background, text starts 4 pixels in and is centred for an 8-pixel line: a
            // height of 20 puts its top at posY + 6.
            float f = this.enabled ? this.posX + 4.0F : this.posX;
            float f1 = this.enabled ? this.posY + (this.height - 8.0F) / 2.0F : this.posY;
            float f2 = f;

            // A selection end past the visible text is clamped so the highlight stops at the last
            // visible character.
            if (k > s.length()) {
                k = s.length();
            }

            if (s.length() > 0) {
                String s1 = cursorInView ? s.substring(0, j) : s;
                // f2 takes the x value drawString returns and serves as the caret x.
                f2 = this.fontRenderer.drawString(s1, f, f1, i);
            } else if (!this.focused) {
                this.fontRenderer.drawString(this.placeholder, f, f1, i);
            }

            // A bar caret is drawn when the caret is inside the text or the text is full; at the
            // end with room left, the strings[85] glyph is drawn after the text instead.
            boolean barCursor = this.cursorPosition < this.text.length() || this.text.length() >= this.maxLength;
            float f3 = f2;

            if (!cursorInView) {
                // A caret scrolled out of view is pinned to the left text edge when before the
                // view, or to f + width when after it.
                f3 = j > 0 ? f + this.width : f;
            } else if (barCursor) {
                f3 = f2 - 1.0F;
                // The bar caret and the text after it both shift one pixel left, so the bar sits
                // in the gap between characters.
                --f2;
            }

            if (s.length() > 0 && cursorInView && j < s.length()) {
                this.fontRenderer.drawString(s.substring(j), f2, f1, i);
            }

            if (cursorShown) {
                if (barCursor) {
                    ScreenDrawer.drawRect(f3, f1 - 1.0F, f3 + 1.0F, f1 + 1.0F + this.fontRenderer.getHeight(), -3092272);
                } else {
                    this.fontRenderer.drawString(LiteralStrings.strings[85], f3, f1, i);
                }
            }

            if (k != j) {
                // The highlight spans from one pixel left of the selection end's x to the caret x,
                // and vertically from one pixel below the text top to just under the line.
                float l = f + (float) this.fontRenderer.getStringWidth(s.substring(0, k));
                float f4 = f1 + 1.0F + (float) this.fontRenderer.getHeight() + 2.0F;
                float f5 = l - 1.0F;
                float f6 = f1 - 1.0F + 2.0F;
                float d2;

                // The swaps order the corners so f5 is left, f3 right, f4 top and f6 bottom,
                // whichever way the selection runs.
                if (f3 < f5) {
                    d2 = f3;
                    f3 = f5;
                    f5 = d2;
                }

                if (f6 < f4) {
                    d2 = f6;
                    f6 = f4;
                    f4 = d2;
                }

                // Both x edges are clipped to the field's right edge, so a selection running past
                // the view does not draw outside.
                if (f5 > this.posX + this.width) {
                    f5 = this.posX + this.width;
                }

                if (f3 > this.posX + this.width) {
                    f3 = this.posX + this.width;
                }

                // Highlight the selection by drawing a logic-op inverted quad
                Tessellator tessellator = Tessellator.instance;
                // GL_OR_REVERSE writes source OR (NOT destination), so the channels where this
                // colour is zero come out as the inverse of what lies under the quad.
                GL11.glColor4f(0.0F, 0.0F, 255.0F, 255.0F);
                // Texturing is turned off so the quad is drawn as flat colour; it is turned back
                // on once the quad is drawn.
                GL11.glDisable(GL11.GL_TEXTURE_2D);
                GL11.glEnable(GL11.GL_COLOR_LOGIC_OP);
                GL11.glLogicOp(GL11.GL_OR_REVERSE);
                tessellator.startDrawing(GL11.GL_QUADS);
                tessellator.addVertex(f3, f4, 0.0D);
                tessellator.addVertex(f5, f4, 0.0D);
                tessellator.addVertex(f5, f6, 0.0D);
                tessellator.addVertex(f3, f6, 0.0D);
                tessellator.draw();
                GL11.glDisable(GL11.GL_COLOR_LOGIC_OP);
                GL11.glEnable(GL11.GL_TEXTURE_2D);
            }
        }
    }

    public final void setFocused(boolean b) {
        if (b && !this.focused) {
            this.cursorCounter = 0;
        }

        this.focused = b;
    }

    private void moveCursorToEnd() {
        this.setCursorPosition(this.text.length());
    }

    @Override
    public final boolean mouseClicked(float x, float y, int button, boolean pressed) {
        if (!pressed) {
            this.setFocused(false);
            return true;
        }
        // A right click inside the field replaces the text through setText, which also puts the
        // caret at the end.
        if(button == 1 && this.contains(x, y)) {
            this.setText(LiteralStrings.strings[139]);
        }
        boolean flag = x >= this.posX && x < this.posX + this.width && y >= this.posY && y < this.posY + this.height;

        // Focus follows the plain bounds test only if the field may lose focus.
        if (this.canLoseFocus) {
            this.setFocused(flag);
        }

        if (this.focused && button == 0) {
            // Maps the click to a character index: the number of visible characters that fit in
            // the click's x offset, plus the scroll. Example: scroll 2, visible "cdef", a click
            // just past "cd" gives 2 + 2 = 4.
            float k = x - posX;
            if (this.enabled) k -= 4.0F;
            String s = this.fontRenderer.trimStringToWidth(this.text.substring(this.lineScrollOffset), this.getInnerWidth(), false);
            this.setCursorPosition(this.fontRenderer.trimStringToWidth(s, k, false).length() + this.lineScrollOffset);
        }

        return false;
    }

    /**
     * Clamps i into the text and stores it, then adjusts the scroll so that position is inside the
     * drawn part.
     */
    private void setSelectionEnd(int i) {
        int j = this.text.length();

        if (i > j) {
            i = j;
        }

        if (i < 0) {
            i = 0;
        }

        this.selectionEnd = i;
        if (this.fontRenderer != null) {
            // The text may have shrunk since the last scroll, and substring would throw if the
            // offset were past its length.
            if (this.lineScrollOffset > j) {
                this.lineScrollOffset = j;
            }

            float k = this.getInnerWidth();
            String s = this.fontRenderer.trimStringToWidth(this.text.substring(this.lineScrollOffset), k, false);
            // l is the index just after the last visible character.
            int l = s.length() + this.lineScrollOffset;

            // Reaching the first visible character scrolls back by as many characters as fit from
            // the end of the text.
            if (i == this.lineScrollOffset) {
                this.lineScrollOffset -= this.fontRenderer.trimStringToWidth(this.text, k, true).length();
            }

            // Example: 10 characters fit, offset 0, i = 15 gives l = 10, so the offset becomes 5
            // and i sits at the right edge.
            if (i > l) {
                this.lineScrollOffset += i - l;
            } else if (i <= this.lineScrollOffset) {
                this.lineScrollOffset -= this.lineScrollOffset - i;
            }

            if (this.lineScrollOffset < 0) {
                this.lineScrollOffset = 0;
            }

            if (this.lineScrollOffset > j) {
                this.lineScrollOffset = j;
            }
        }
    }

    /**
     * Turns the distance from the caret to the word boundary into a deleteChars count. Example:
     * "ab cd" with the caret at 5 and words = -1 finds 3, so deleteChars(-2) leaves "ab ".
     */
    private void deleteWords(int words) {
        if (this.text.length() != 0) {
            if (this.selectionEnd != this.cursorPosition) {
                this.writeText(LiteralStrings.strings[139]);
            } else {
                this.deleteChars(this.getWordPosFromCursor(words) - this.cursorPosition);
            }
        }
    }

    /**
     * Subtracts the same 4-pixel padding on each side that layout uses when the background is
     * drawn.
     */
    private float getInnerWidth() {
        if (this.enabled) {
            return this.width - 8.0F;
        }
        return this.width;
    }

    /**
     * The bounds are ordered because the selection end may lie on either side of the cursor; with
     * no selection the range is zero-length.
     */
    private String getSelectedText() {
        int i = Math.min(this.cursorPosition, this.selectionEnd);
        int j = Math.max(this.cursorPosition, this.selectionEnd);
        return this.text.substring(i, j);
    }

    // the draw, under the name that the key binding row calls it by
    public final void renderButtons(int mouseX, int mouseY, boolean focused) {
        this.layout(mouseX, mouseY, focused);
    }

    public final void setMaxLength(int length) {
        this.maxLength = length;

        // Existing text longer than the new limit is cut at once.
        if (this.text.length() > length) {
            this.text = this.text.substring(0, length);
        }
    }

    public final void setText(String text) {
        // Text over the limit is cut, and moving the caret to the end also collapses any
        // selection.
        this.text = text.length() > this.maxLength ? text.substring(0, this.maxLength) : text;
        this.moveCursorToEnd();
    }

    public final void clear(String text) {
        this.setText(text);
    }

    public final void tick2() {
        this.tick();
    }

    /**
     * Clamps to 0 to the text length; setSelectionEnd then makes both ends equal, removing any
     * selection.
     */
    private void setCursorPosition(int i) {
        this.cursorPosition = i;
        int j = this.text.length();

        if (this.cursorPosition < 0) {
            this.cursorPosition = 0;
        }

        if (this.cursorPosition > j) {
            this.cursorPosition = j;
        }

        this.setSelectionEnd(this.cursorPosition);
    }

    private int getWordPosFromCursor(int numWords) {
        // Word jumps from here count from cursorPosition, unlike the shift variants, which count
        // from selectionEnd.
        return this.findWordPosition(numWords);
    }

    private int findWordPosition(int words) {
        return this.findWordBoundary(words, this.cursorPosition, true);
    }

    @Override
    public final void tick() {
        // Each tick advances the blink; setFocused resets it so the caret appears at once on
        // focus.
        ++this.cursorCounter;
    }

    /**
     * Replaces the selection (or inserts at the caret) with the printable part of text, keeping at
     * most maxLength characters.
     */
    private void writeText(String text) {
        String result = LiteralStrings.strings[139];
        String insert = TextSanitizer.stripNonPrintable(text);
        int i = Math.min(this.cursorPosition, this.selectionEnd);
        int j = Math.max(this.cursorPosition, this.selectionEnd);
        // Room left: maxLength - length + selected count. Example: max 32, "hello", "el" selected
        // (1 to 3) gives 32 - 5 + 2 = 29.
        int k = this.maxLength - this.text.length() - (i - j);
        int l;

        if (this.text.length() > 0) {
            result = result + this.text.substring(0, i);
        }

        // Only the part that fits is inserted: with max 6, "hello" and no selection, inserting
        // "abc" keeps just "a".
        if (k < insert.length()) {
            result = result + insert.substring(0, k);
            l = k;
        } else {
            result = result + insert;
            l = insert.length();
        }

        if (this.text.length() > 0 && j < this.text.length()) {
            result = result + this.text.substring(j);
        }

        this.text = result;
        // The caret lands at i + l, right after the inserted text. In the example above, "XYZ"
        // makes "hXYZlo" with the caret at 4.
        this.moveCursorBy(i - this.selectionEnd + l);
    }
}
