/*
 * Draws and handles clicks for one list row bound to a ResourceEntry3, split into a 22-unit toggle
 * strip on the left and a body to its right. A click on the strip flips the entry's enabled state
 * and clears the list selection. A click on the body stops any running RemoteDataFetcher load,
 * flags the entry, queues it on the audio sound thread and makes it the audio system's current
 * entry. layout reads that same state back, choosing icon, tint and title colour from it.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public final class CheckBoxWidget extends Widget2 {
    private ClickSound clickSound;
    private ResourceLocation uncheckedTexture = new ResourceLocation(StringTable7.strings[543]);
    private ListWidget listWidget;
    private ResourceLocation checkedTexture = new ResourceLocation(StringTable7.strings[544]);
    private DataHolder2 dataHolder;
    public ResourceEntry3 entry;
    private SliderButton2 slider;
    private BlockStorage storage;

    /**
     * True only inside the widget and left of posX + 22; with posX 100, mouseX 121.9 hits but 122
     * does not.
     */
    private boolean isHovered(float mouseX, float mouseY) {
        return this.contains(mouseX, mouseY) && mouseX < this.posX + 22.0F;
    }

    public CheckBoxWidget(ListWidget listWidget, ResourceEntry3 entry) {
        this.listWidget = listWidget;
        this.entry = entry;
    }

    @Override
    public final boolean mouseClicked(float mouseX, float mouseY, int button, boolean active1) {
        if (!active1) return false;
        if (isHovered(mouseX, mouseY) && active1) {
            // The new state is the negation of isEnabled, so each strip click flips it once.
            this.entry.setFlagged(!this.entry.isEnabled());
            this.listWidget.clearSelection();
            return true;
        } else if (this.contains(mouseX, mouseY) && active1) {
            // Any running remote load is stopped before the entry is queued.
            if (RemoteDataFetcher.isLoaded()) {
                RemoteDataFetcher.stopLoading();
            }

            this.entry.flagged = true;
            AudioSystem2 audioSystem = ClientMain.getInstance().audioSystem;
            audioSystem.soundThread.enqueue(this.entry);
            // Marking the entry current is what makes layout draw its category in the highlight
            // colour.
            ClientMain.getInstance().audioSystem.current = this.entry;
        }

        return false;
    }

    @Override
    public final void layout(float mouseX, float mouseY, boolean active) {
        if (this.isHovered(mouseX, mouseY) && active) {
            ScreenDrawer.drawRect(this.posX, this.posY, this.posX + 22.0F, this.posY + this.height, -13158601);
        } else if (this.contains(mouseX, mouseY) && active) {
            ScreenDrawer.drawRect(this.posX, this.posY, this.posX + this.width, this.posY + this.height, -13158601);
        }

        boolean isEnabled = this.entry.isEnabled();
        // This tint applies to the check icon drawn next, gold when enabled and white otherwise.
        if (isEnabled) {
            GL11.glColor4f(0.95F, 0.72F, 0.15F, 1.0F);
        } else {
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        }

        boolean isCurrent = ClientMain.getInstance().audioSystem.current == this.entry;
        CircleRenderer.draw(isEnabled ? this.checkedTexture : this.uncheckedTexture, 5.0F, this.posX + 6.0F, this.posY + 5.0F);
        ClientMain.getInstance().fontRenderer.drawText(this.entry.getCategory(), this.posX + 24.0F, this.posY + 1.5F, isCurrent ? -13369549 : -1);
        ClientMain.getInstance().fontRenderer.drawText(this.entry.getDescriptionValue(), this.posX + 24.0F, this.posY + 9.5F, -1342177281);
    }
}
