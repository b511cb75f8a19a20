/*
 * Builds a screen of slider buttons, one per BlockCategory, backed by the GameSettings2 passed in.
 * hasWorld sets the heading and zero-value texts, puts the DEFAULT slider first at the top left,
 * lays the other categories out in two columns below it, and adds a button with id 200. That
 * button saves the options and shows the parent screen again. getValueText turns a category's
 * setting into the text for a slider.
 */
package unnamed;

import java.util.List;

public class MainMenuScreen3 extends ScreenOverlay {
    private ClientPacketHandler mc;
    private ScreenOverlay parent;
    private String splashText = StringTable8.strings[422];
    private GameSettings2 parentScreen;
    private String title;
    private AudioPlayer fontRenderer5;

    public MainMenuScreen3(ScreenOverlay parent, GameSettings2 settings) {
        this.parent = parent;
        this.parentScreen = settings;
    }

    @Override
    public final void hasWorld() {
        this.splashText = I18n.translate(StringConstants2.strings[146]);
        this.title = I18n.translate(LiteralStrings.strings[918]);
        this.buttons.add(new SoundSliderButton(this, BlockCategory.DEFAULT.label, this.width / 2 - 155,
                this.height / 6 - 12, BlockCategory.DEFAULT, true));
        // Starting at 2 puts the first other category on row 1, below DEFAULT's row 0. Index 2
        // gives x offset 0 and y offset 24, index 3 gives 160 and 24, and index 4 gives 0 and 48.
        int index = 2;
        BlockCategory[] categories;
        int length = (categories = BlockCategory.values()).length;

        // The remaining categories are laid out in two columns below the default one.
        for (int i = 0; i < length; i++) {
            BlockCategory category;
            // DEFAULT is skipped because it already has its slider at the top.
            if ((category = categories[i]) != BlockCategory.DEFAULT) {
                List buttons = this.buttons;
                buttons.add(new SoundSliderButton(this, category.label,
                        this.width / 2 - 155 + index % 2 * 160,
                        this.height / 6 - 12 + 24 * (index >> 1), category, false));
                index++;
            }
        }

        // With an offset of 168 the button sits 180 pixels below the first slider row.
        this.buttons.add(new ButtonWidget3(200, this.width / 2 - 100, this.height / 6 + 168,
                I18n.translate(LiteralStrings.strings[45])));
    }

    @Override
    public final void onButtonAdded(ButtonWidget3 button) {
        if (button.enabled) {
            // Only id 200 has an action; clicks on any other enabled button do nothing here.
            if (button.buttonId == 200) {
                // The options are saved before the parent screen is shown again.
                this.gameClient.gameSettings.saveOptions();
                this.gameClient.setCurrentScreen(this.parent);
            }
        }
    }

    @Override
    public final void renderButtons(int mouseX, int mouseY, float partialTicks) {
        this.renderOverlay();
        // The heading is drawn in white, 16777215 being 0xFFFFFF.
        this.drawCenteredString(this.fontRenderer, this.splashText, this.width / 2, 15, 16777215);
        // The superclass draws the buttons last, on top of the overlay and the heading.
        super.renderButtons(mouseX, mouseY, partialTicks);
    }

    // Shows the title text for a zero value, otherwise the value as a percentage.
    public final String getValueText(BlockCategory category) {
        float value;
        if ((value = this.parentScreen.getCategoryValue(category)) == 0.0F) {
            return this.title;
        }
        // The cast truncates: 0.5 gives 50 and 0.999 gives 99, each followed by the table suffix.
        return (int) (value * 100.0F) + LiteralStrings.strings[617];
    }

    public final String getPercentText(BlockCategory category) {
        return this.getValueText(category);
    }

    /**
     * A static accessor for the settings this screen reads its values from.
     */
    public static GameSettings2 getParentScreen(MainMenuScreen3 screen) {
        return screen.parentScreen;
    }
}
