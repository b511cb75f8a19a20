/*
 * Shows an options screen over a parent screen. hasWorld builds a toggle button (id 100) and a
 * done button (id 6) side by side, and a scrolling list panel. Presses return to the parent on
 * done, step the toggle option and redo the scaled layout on the toggle, and pass other ids to the
 * list. Static accessors hand the buttons and settings objects to outside code.
 */
package unnamed;

public class OptionsMenuScreen extends ScreenOverlay
{
  private ButtonWidget optionsButton;
  private DelegatingHandle backButton;
  private ButtonWidget doneButton;
  private GameSettings2 listGroup;
  private ItemListPanel scrollList;
  private ScreenOverlay parentScreen;
  private RegistryLoader settingsData;

  public static ButtonWidget getHost(OptionsMenuScreen screen)
  {
    return screen.doneButton;
  }

  @Override
  public final void onButtonAdded(ButtonWidget3 button) {
    // Disabled buttons are ignored before any id is checked.
    if (!button.enabled) {
      return;
    }

    switch (button.buttonId)
    {
    // Id 5 does nothing and leaves the switch rather than reaching the list panel in the default
    // branch.
    case 5:
      break;
    case 6:
      this.gameClient.setCurrentScreen(this.parentScreen);
      break;
    case 100:
      if ((button instanceof ButtonWidget)) {
        ButtonWidget toggleButton = (ButtonWidget)button;
        // Steps the option by 1, then relabels the button from the settings so the text matches
        // the new value.
        this.listGroup.setOptionValue(toggleButton.callback, 1);
        button.label = this.listGroup.getOptionLabel(FlagKind.TOGGLE_OPTION);

        // Recomputes the scaled screen size from the raw window width and height and passes it to
        // resize.
        MipLevelSize size = new MipLevelSize(this.gameClient, this.gameClient.width, this.gameClient.height);
        MipLevelSize size2 = size;
        MipLevelSize size3 = size;
        int scaledWidth = size.width;
        MipLevelSize size4 = size2;
        int scaledHeight = size2.height;

        resize(this.gameClient, scaledWidth, scaledHeight);
      }break;
    default:
      // Every other id, including the scroll ids 7 and 8 given to the list in hasWorld, goes to
      // the list panel.
      this.scrollList.handleButton(button);
    }
  }

  @Override
  public final void renderButtons(int mouseX, int mouseY, float partialTicks) {
    this.scrollList.render(mouseX, mouseY);

    // The title is centered at y 16 in white (16777215 is 0xFFFFFF); the footer, 56 pixels above
    // the bottom, is gray 8421504 (0x808080).
    drawCenteredText(this.fontRenderer, I18n.translate(StringTable9.strings[428]), this.width / 2, 16, 16777215);

    drawCenteredText(this.fontRenderer, LiteralStrings.strings[835] + I18n.translate(StringTable8.strings[786]) + LiteralStrings.strings[56], this.width / 2, this.height - 56, 8421504);

    super.renderButtons(mouseX, mouseY, partialTicks);
  }

  public static GameSettings2 getListGroup(OptionsMenuScreen screen)
  {
    return screen.listGroup;
  }

  public static RegistryLoader getSettingsData(OptionsMenuScreen screen)
  {
    return screen.settingsData;
  }

  @Override
  public final void hasWorld()
  {
    // Both buttons sit 38 pixels above the bottom; the done button starts 160 pixels right of the
    // toggle, so at width 400 they start at x 45 and 205.
    this.buttons.add(this.optionsButton = new ButtonWidget(100, this.width / 2 - 155, this.height - 38, FlagKind.TOGGLE_OPTION, this.listGroup.getOptionLabel(FlagKind.TOGGLE_OPTION)));

    this.buttons.add(this.doneButton = new ButtonWidget(6, this.width / 2 - 155 + 160, this.height - 38, I18n.translate(LiteralStrings.strings[45])));

    this.scrollList = new ItemListPanel(this);

    this.scrollList.setScrollButtonIds(7, 8);
  }

  /**
   * Only stores references; the buttons and list panel stay null until hasWorld runs, so
   * renderButtons and the press handler need it called first.
   */
  public OptionsMenuScreen(ScreenOverlay parentScreen, GameSettings2 settings, RegistryLoader data) {
    this.parentScreen = parentScreen;
    this.listGroup = settings;
    this.settingsData = data;
  }

  // the done button (labelled with string 45) and the option button, under the names that the
  // language list relabels them by
  public static ButtonWidget getPrimaryButton(OptionsMenuScreen screen)
  {
    return getHost(screen);
  }

  public static ButtonWidget getSecondaryButton(OptionsMenuScreen screen)
  {
    return getOptionsButton(screen);
  }

  public static ButtonWidget getOptionsButton(OptionsMenuScreen screen)
  {
    return screen.optionsButton;
  }
}
