package unnamed;

import java.util.List;

public final class ExtendedSelectionList extends SlotList {

    private static ResourceLocation slotTexture = new ResourceLocation(LangStrings.strings[487]);

    private List<FileTreeNode> extraEntries;
    /**
     * When false, extraEntries is never read, so it may be null; every index then maps straight
     * into entries.
     */
    private boolean hasExtraEntries;

    @Override
    public final void drawSlot(int index, int x, int y, int height, int mouseX, int mouseY, boolean selected) {
        if (selected) {
            ScreenDrawer.drawRect(left, y - 1, x + 1, y + height + 3, -2134851392);
            GlStates.setColorAlpha(1.0F, 1.0F, 1.0F, 1.0F);
        }

        if (hasExtraEntries) {
            // if this is an extra entry
            if (index >= 0 && index < extraEntries.size()) {
                FileTreeNode node = extraEntries.get(index);
                boolean cloudEnabled = ClientMain.getInstance().config.cloudOption.isEnabled();

                if (cloudEnabled) {
                    output.textureManager.bindTexture(slotTexture);
                    GlStates.pushMatrix();
                    // The icon is 32 pixels wide at left + 2, which is why the text starts at left
                    // + 36 when it is shown.
                    ScreenDrawer.drawScaledTexture(left + 2, y + 3, 0.0F, 0.0F, 256, 256, 32, 32, 256.0F, 256.0F);
                    GlStates.popMatrix();
                }

                // draw the file name
                output.fontRenderer.drawStringShadowed(TextTrimmer.trimToWidth(node.name, width - 46), left + (cloudEnabled ? 36.0F : 2.0F), y + 2.0F, 0xFFFFFFFF, true);

                // This is one less than the child count. With 3 children the line shows 2, and -1
                // means there are no children, so no count lines are drawn.
                int size = node.children.size() - 1;

                // check if the counts should be shown for this node
                if (size != -1 && ClientMain.getInstance().config.pendingList.isEnabled()) {
                    float textY = y + 13.0F;
                    String s;

                    // draw the number of child entries
                    if (size != 0) {
                        s = TextTrimmer.trimToWidth(size + (size == 1 ? LangStrings.strings[482] : LangStrings.strings[483]), width - 46);
                        output.fontRenderer.drawStringShadowed(s, left + (cloudEnabled ? 36.0F : 2.0F), textY, 0xFFAAAAAA, true);
                        // Only shift down when the child line was drawn, so the matched-files line
                        // otherwise takes its place.
                        textY += 10.0F;
                    }

                    // draw the number of matched files
                    if ((size = node.matchedFiles.size()) != 0) {
                        s = TextTrimmer.trimToWidth(size + (size == 1 ? LangStrings.strings[484] : LangStrings.strings[485]), width - 46);
                        output.fontRenderer.drawStringShadowed(s, left + (cloudEnabled ? 36.0F : 2.0F), textY, 0xFFAAAAAA, true);
                    }
                }
            }
            // if this is a normal entry
            else if (extraEntries.size() <= index && index < getSize()) {
                // Extra entries fill indices 0 to extraEntries.size()-1 and normal entries follow
                // them, so the offset is subtracted here. With 2 extra entries, index 5 draws
                // entry 3.
                super.drawSlot((index - extraEntries.size()), x, y, height, mouseX, mouseY, selected);
            }
        } else {
            // if only normal entries just add them to the slot
            if (index >= 0 && index < getSize()) {
                super.drawSlot(index, x, y, height, mouseX, mouseY, selected);
            }
        }
    }

    @Override
    public final int getSize() {
        if (hasExtraEntries) {
            return (entries.size() + extraEntries.size());
        }

        return entries.size();
    }

    @Override
    public final void selectSlot(int index) {
        if (hasExtraEntries) {
            // if this is an extra entry
            if (index >= 0 && index < extraEntries.size()) {
                FileTreeNode node = extraEntries.get(index);

                // Only the first extra entry gets this handling; any later extra entry selects its
                // own node.
                if (index == 0) {
                    // a node with this special name clears the selection
                    if (node.name.equals(LangStrings.strings[486])) {
                        client.setSelectedEntry((FileTreeNode) null);
                    }
                    // without a parent select the node itself
                    else if (node.parent == null) {
                        client.setSelectedEntry(node);
                    }
                    // otherwise move up to the parent
                    else {
                        client.setSelectedEntry(node.parent);
                    }
                }
                // any other extra entry selects its node
                else {
                    client.setSelectedEntry(node);
                }
            }
            // if this is a normal entry
            else if (extraEntries.size() <= index && index < getSize()) {
                // convert the index to a normal index
                index -= extraEntries.size();

                addRecent(entries.get(index));
            }
        } else {
            // select normal entries
            if (index >= 0 && index < getSize()) {
                addRecent(entries.get(index));
            }
        }
    }

    /**
     * This moves the file rather than copying it. If the file is already in reversedItems, it
     * stays in entries and nothing changes. Otherwise it goes to the front of that list and is
     * removed here, so getSize shrinks by one.
     */
    private void addRecent(ResourceFile file) {
        boolean flag = false;

        // add the file to the front of the screen's list unless it is already there
        if (!client.reversedItems.contains(file)) {
            client.reversedItems.add(0, file);
            flag = true;
        }

        // remove the file from the normal entries once it was moved
        if (flag) {
            entries.remove(file);
        }
    }

    public ExtendedSelectionList(FileBrowserScreen screen, int width, int height, int top, int bottom, int slotHeight, List<ResourceFile> entries, List<FileTreeNode> extraEntries, boolean hasExtraEntries) {
        // The slot height is always 36 whatever slotHeight holds. That leaves room for the text
        // lines drawn at y + 2, y + 13 and y + 23.
        super(screen, width, height, top, bottom, 36, I18n.translate(LangStrings.strings[481]), entries);
        this.extraEntries = extraEntries;
        this.hasExtraEntries = hasExtraEntries;
    }
}
