/*
 * Builds a screen that lists the client's state entries under a wrapped description, with a toggle
 * button for the DONE option and a button that saves settings and returns to the parent screen.
 * hasWorld must run before renderButtons, because it creates the drawer and the description lines
 * that rendering uses. The lines and wrappedLines lists are parallel and are read through the two
 * static accessors.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class InfoScreen2 extends ScreenOverlay 
{ private List lines = new ArrayList(); private List wrappedLines = new ArrayList(); 
  /**
   * buttonList holds the settings object passed to the constructor; it is used for saving and for
   * the DONE option's label.
   */
  private ScreenOverlay parentScreen; private String[] displayLines; private GameSettings2 buttonList; private ButtonWidget3 backButton; 
  private WildcardPattern fontRenderer6; private ButtonDrawer drawer; private ThrottledPathProcessor scroller; 
  private TextStyle textStyle; private String title; private OverlayTextUpdater layoutHelper;

  public InfoScreen2(ScreenOverlay parent, GameSettings2 settings) { this.parentScreen = parent; this.buttonList = settings; }

  /**
   * Rebuilds all state on each call: the title, the description wrapped to the screen width minus
   * 30, and the two lists, which are cleared first so entries from an earlier pass are not
   * duplicated.
   */
  @Override
  public final void hasWorld() { this.title = I18n.translate(StringTable6.strings[108]); String s = I18n.translate(StringTable6.strings[109]); List list = new ArrayList();

    for (String s1 : (List<String>)this.fontRenderer.listFormattedStrings(s, this.width - 30)) { list.add(s1); }

    this.displayLines = (String[])list.toArray(new String[0]);
    this.lines.clear();
    this.wrappedLines.clear();

    this.buttons.add(this.backButton = new ButtonWidget3(1, this.width / 2 - 152, this.height - 30, 150, 20, this.buttonList.describeKind(FlagKind.DONE)));
    this.buttons.add(new ButtonWidget3(2, this.width / 2 + 2, this.height - 30, 150, 20, I18n.translate(LiteralStrings.strings[45])));

    // The relay and its data directory must both be present; this flag picks the key prefix and
    // decides whether a second set of entries is added.
    boolean flag = this.gameClient.relay != null && this.gameClient.relay.dataDirectory != null;

    // Copying into a TreeMap sorts the entries by key; each key goes into lines and its value,
    // wrapped to width minus 220, goes into wrappedLines at the same index.
    for (Map.Entry entry : (new TreeMap<Object, Object>(this.gameClient.eventHandler.getState())).entrySet()) { this.lines.add((flag ? StringTable6.strings[110] : LiteralStrings.strings[139]) + entry.getKey()); this.wrappedLines.add(this.fontRenderer.listFormattedStrings((String)entry.getValue(), this.width - 220)); }

    if (flag) { for (Map.Entry entry : (new TreeMap<Object, Object>(this.gameClient.relay.dataDirectory.getState())).entrySet()) { this.lines.add(StringTable6.strings[111] + entry.getKey()); this.wrappedLines.add(this.fontRenderer.listFormattedStrings((String)entry.getValue(), this.width - 220)); } }
    this.drawer = new ButtonDrawer(this);
  }

  /**
   * Button 2 saves the settings and returns to the parent screen; button 1 sets DONE to 1 and
   * refreshes its label from the settings. Disabled buttons are ignored.
   */
  @Override
  public final void onButtonAdded(ButtonWidget3 button) { if (button.enabled) { if (button.buttonId == 2) { this.buttonList.saveSettings(); this.buttonList.saveSettings(); this.gameClient.setCurrentScreen(this.parentScreen); }
      if (button.buttonId == 1) { this.buttonList.setOption(FlagKind.DONE, 1); this.backButton.label = this.buttonList.describeKind(FlagKind.DONE); } } }

  @Override
  public final void renderButtons(int mouseX, int mouseY, float partialTicks) { this.initFonts(); this.drawer.setSize(mouseX, mouseY); this.drawCenteredString(this.fontRenderer, this.title, this.width / 2, 8, 16777215);

    // Description lines start at y 22, below the title drawn at y 8, and each following line moves
    // down by one font line height.
    int i = 22;

    for (String s : this.displayLines) { this.drawCenteredString(this.fontRenderer, s, this.width / 2, i, 8421504); i += this.fontRenderer.lineHeight; }

    super.renderButtons(mouseX, mouseY, partialTicks); }

  public static List getLines(InfoScreen2 screen) { return screen.lines; }

  public static List getWrappedLines(InfoScreen2 screen) { return screen.wrappedLines; }

  

}
