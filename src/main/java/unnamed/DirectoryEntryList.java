/*
 * Scrollable list of resource entries in which each highlighted slot shows up and down arrows in a
 * 40-pixel column to the left of the slot, so a click can reorder the list or, when no arrow is
 * active, take the entry out of it. drawSlot records which arrow the cursor is over in hoverState,
 * and selectSlot reads that field, so a click acts on whatever the latest draw left there.
 * Removing an entry first scans the configured directory tree for the mod file that produced it.
 * The entry is then handed back to the screen's filtered items, or to the matched lists of
 * file-tree nodes named like the folder that holds that file.
 */
package unnamed;

import java.io.File;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

public final class DirectoryEntryList extends SlotList
{
    private FileBrowserScreen owner;
    /**
     * Set by drawSlot from the cursor position and read by selectSlot; NONE makes a click remove
     * the entry instead of moving it.
     */
    private MoveOperation hoverState;
    /**
     * Arrow icons taken as 32-by-32 tiles from a 256-by-256 texture, bound before any arrow is
     * drawn.
     */
    private static ResourceLocation iconTexture = new ResourceLocation(StringTable4.strings[264]);

    /**
     * Recursive walk for the mod file that produced entry; thanks to short-circuit evaluation a
     * container is instantiated only when its name already matches, and unmarked subdirectories
     * are descended into.
     */
    private void scanDirectory(File directory, ResourceFile entry) 
    {
        // listFiles returns null for a non-directory or on an I/O error, which requireNonNull
        // turns into a NullPointerException.
        for (File file0 : Objects.requireNonNull(directory.listFiles())) 
        {
            if (ModFileScanner.isModContainer(file0)) 
            {
                String name;
                Optional ext;

                if ((name = file0.getName()).equals(entry.getSourceName()) 
                    && (ext = ModFileScanner.instantiateMod(file0)).isPresent() 
                    && ((ResourceFile)ext.get()).equals(entry)) 
                {
                    FileBrowserScreen browser = this.owner;

                    for (Iterator<FileTreeNode> iterator = Collections.unmodifiableList(browser.rootNodes).iterator(); iterator.hasNext(); ) 
                    {
                        FileTreeNode node = iterator.next();
                        // The folder holding the matching file is passed, not the file itself, so
                        // tree nodes are matched by folder name.
                        this.scanEntry(node, directory, entry);
                    }
                }
            }

            else
            {
                if (ModFileScanner.isUnmarkedDirectory(file0))
                {
                    this.scanDirectory(file0, entry);
                }
            }
        }
    }

    public DirectoryEntryList(FileBrowserScreen owner, int width, int height, int yPos, int slotHeight, int bottomPos, List<ResourceFile> entries)
    {
        super(owner, width, 32, yPos, slotHeight, 36, I18n.translate(StringTable8.strings[638]), entries);
        this.owner = owner;
        this.hoverState = MoveOperation.NONE;
    }

    /**
     * Depth-first search for the node named like file; once a node matches, its children are not
     * visited. With search text active the entry is only shown again if that node already held it.
     */
    private void scanEntry(FileTreeNode tree, File file, ResourceFile entry) 
    {
        
        if (tree.name.equals(file.getName())) 
        {
            if (!this.owner.hasSearchText()) 
            {

                // The contains check keeps each entry at most once in a node's matched list.
                if (!tree.matchedFiles.contains(entry)) 
                {

                    tree.matchedFiles.add(entry);
                }

                FileBrowserScreen.sortEntries(tree.matchedFiles);
            } 

            else 
            {

                if (tree.matchedFiles.contains(entry)) 
                {
                    this.screen.addFilteredItem(entry);
                }
            }

        } 
        
        else 
        {

            for (FileTreeNode child : tree.children) 
            {
                this.scanEntry(child, file, entry);
            }
        }

    }

    @Override
    public final void drawSlot(int index, int xPos, int yPos, int height, int width0, int width1, boolean partialTicks) 
    {
        if (partialTicks) 
        {
            // Highlight behind the selected slot; the colour is reset afterwards so the tint does
            // not carry into the entry's own drawing.
            ScreenDrawer.drawRect(this.displayWidth, yPos - 1, xPos + 1, yPos + height + 3, -2134851392);
            GlStates.setColorAlpha(1.0F, 1.0F, 1.0F, 1.0F);
        }

        super.drawSlot(index, xPos, yPos, height, width0, width1, partialTicks);
        if (partialTicks) 
        {
            GlStates.setColorAlpha(1.0F, 1.0F, 1.0F, 1.0F);
            this.client.textureManager.bindTexture(iconTexture);
            // width0 and width1 are tested as a point against the arrow column, the 40 pixels
            // ending at xPos.
            if (xPos - 40 <= width0 && width0 < xPos) 
            {
                // upper half of the slot moves up, lower half moves down
                if (yPos <= width1 && width1 < yPos + height / 2 - 2) 
                {
                    // The first slot has no up move, so a DOWN left over from the lower zone is
                    // cleared instead of setting UP.
                    if (index == 0) 
                    {
                        if (this.hoverState == MoveOperation.DOWN) 
                        {
                            this.hoverState = MoveOperation.NONE;
                        }
                    }

                    else 
                    {
                        this.hoverState = MoveOperation.UP;
                        // u 96 is drawn for the upward move and u 64 for the downward one; v 32
                        // picks the highlighted tile, v 0 the idle tile.
                        ScreenDrawer.drawScaledTexture(xPos - 40, yPos, 96.0F, 32.0F, 32, 32, 256.0F, 256.0F);
                    }

                    if (index != super.getSize() - 1) 
                    {
                        ScreenDrawer.drawScaledTexture(xPos - 40, yPos, 64.0F, 0.0F, 32, 32, 256.0F, 256.0F);
                    }

                } 
                
                else 
                {
                    if (index != 0) 
                    {
                        ScreenDrawer.drawScaledTexture(xPos - 40, yPos, 96.0F, 0.0F, 32, 32, 256.0F, 256.0F);
                    }

                    // The last slot cannot move down, so it shows no active down arrow and drops
                    // an UP left over from the upper zone.
                    if (index != super.getSize() - 1) 
                    {
                        this.hoverState = MoveOperation.DOWN;
                        ScreenDrawer.drawScaledTexture(xPos - 40, yPos, 64.0F, 32.0F, 32, 32, 256.0F, 256.0F);
                    } 

                    else if (this.hoverState == MoveOperation.UP) 
                    {
                        this.hoverState = MoveOperation.NONE;
                    }

                }

            } 
            
            else 
            {
                // Outside the column a click must not move anything, so the state is reset and
                // only idle arrows are drawn.
                this.hoverState = MoveOperation.NONE;
                if (index != 0) 
                {
                    ScreenDrawer.drawScaledTexture(xPos - 40, yPos, 96.0F, 0.0F, 32, 32, 256.0F, 256.0F);
                }

                if (index != super.getSize() - 1) 
                {
                    ScreenDrawer.drawScaledTexture(xPos - 40, yPos, 64.0F, 0.0F, 32, 32, 256.0F, 256.0F);
                }

            } 

        }

    } 

    @Override
    public final void selectSlot(int index) 
    {
        if (index >= 0 && index < super.getSize()) 
        {
                switch (this.hoverState) 
                {
                    // Example: entries A, B, C with UP at index 1 become B, A, C; the bounds
                    // checks make UP on the first and DOWN on the last slot do nothing.
                    case UP :
                    if (index - 1 >= 0) 
                    {
                        Collections.swap(this.entries, index, index - 1);
                    }

                    break;

                    case DOWN :
                    if (index + 1 < super.getSize()) 
                    {
                        Collections.swap(this.entries, index, index + 1);
                    }

                    break;
                
                    default :
                    {
                        ResourceFile item = this.entries.get(index);
                        File[] files;
                        File file;
                        // The whole configured directory is searched for the entry's source file
                        // so the entry can be handed back before it leaves this list.
                        int listOfElements = (files = Objects.requireNonNull(this.client.modeList.directory.listFiles())).length;

                        for (int i = 0; i < listOfElements; i++) 
                        {
                            if (ModFileScanner.isModContainer(file = files[i])) {
                            Optional obj;

                            if (file.getName().equals(item.getSourceName()) && (obj = ModFileScanner.instantiateMod(file)).isPresent() && ((ResourceFile)obj.get()).equals(item)) 
                            {
                                if (this.owner.hasSearchText()) 
                                {
                                    this.screen.addFilteredItem(item);
                                } 
                                
                                else {
                                    FileBrowserScreen browser = this.screen;

                                    // Without search text the item is added only if absent and no
                                    // entry is selected, and the list is then re-sorted.
                                    if (!browser.filteredItems.contains(item) && browser.selectedEntry == null) 
                                    {
                                        browser.filteredItems.add(item);
                                        FileBrowserScreen.sortEntries(browser.filteredItems);
                                    }

                                }

                            }
                        } else {
                            if (ModFileScanner.isUnmarkedDirectory(file)) 
                            {
                                this.scanDirectory(file, item);
                            }

                        }

                        }

                        // Removal follows the scan whether or not a matching file was found.
                        this.entries.remove(item);
                        break;
                    }
                }

        }
    }
}
