package unnamed;

import java.util.List;

public class SlotClickBehavior extends ScreenOverlay
{

    @Override
    public final void handleMousePressed(int mouseX, int mouseY, int button)
    {
        super.handleMousePressed(mouseX, mouseY, button);

        // Only right-clicks select a button here
        if (button == 1)
        {
            ButtonWidget3 slot = findSlotAt(mouseX, mouseY, this.buttons);

            if (slot != null && slot.enabled)
            {
                // Event loop is set before onSlotSelected, so overrides already see it set.
                slot.setEventLoop(this.gameClient.eventLoop);
                this.onSlotSelected(slot);
            }
        }
    }

    /**
     * Empty hook, called only for an enabled, visible button under a right-click.
     */
    public void onSlotSelected(ButtonWidget3 button)
    {
        this.selectByTitle(button);
    }

    // the right-click hook, under the name that some screens override
    public void selectByTitle(ButtonWidget3 button)
    {
    }

    /**
     * Returns the first visible button whose bounds contain the given point, or null.
     */
    public static ButtonWidget3 findSlotAt(int x, int y, List<ButtonWidget3> buttons)
    {
        for (int index = 0; index < buttons.size(); ++index)
        {
            ButtonWidget3 button = buttons.get(index);

            if (button.visible)
            {
                int width = OptionsScreen6.getButtonWidth(button);
                int height = OptionsScreen6.getButtonHeight(button);

                // Right and bottom edges are exclusive: x 10 with width 20 covers 10 to 29.
                // Earlier list entries win overlaps.
                if (x >= button.x && y >= button.y && x < button.x + width && y < button.y + height)
                {
                    return button;
                }
            }
        }

        return null;
    }
}
