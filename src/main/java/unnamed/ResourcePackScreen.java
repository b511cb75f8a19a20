/*
 * Lets the player move resource files between an available list and a selected list, then saves
 * the choice. hasWorld rescans gameClient.modeList and builds both entry lists and their list
 * widgets; it must run before presses or drawing, which use those widgets. The left list holds
 * files not in matchedFiles, and the right list holds matchedFiles in reverse followed by one
 * RenderHandler row. Button 1 writes the right list back in its original order to modeList and the
 * saved settings, then returns to the parent screen. Button 2 opens modeList's cache directory
 * with whatever the current platform offers.
 */
package unnamed;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.Sys;

public class ResourcePackScreen extends ScreenOverlay
{
  private static Logger logger = LogManager.getLogger();
  private RowBoat mc;
  private NamedResourceSource optionsList;
  private ChannelMessage resourceList;
  private ScreenOverlay parentScreen;
  /**
   * Rebuilt on each hasWorld call, and the same list object is handed to optionsList.
   */
  public List leftEntries;
  /**
   * Only its PositionedEntity items are read back when button 1 commits the selection.
   */
  public List rightEntries;

  @Override
  public final void handleMouseReleased(int mouseX, int mouseY, int state)
  {
    super.handleMouseReleased(mouseX, mouseY, state);
  }

  @Override
  public final void handleMousePressed(int mouseX, int mouseY, int mouseButton)
  {
    super.handleMousePressed(mouseX, mouseY, mouseButton);
    // The press is forwarded to both lists through their handleMouseReleased method.
    optionsList.handleMouseReleased(mouseX, mouseY, mouseButton);
    resourceList.handleMouseReleased(mouseX, mouseY, mouseButton);
  }

  @Override
  public final void hasWorld()
  {
    buttons.add(new ButtonWidget(2, this.width / 2 - 154, this.height - 48, I18n.translate(LiteralStrings.strings[972])));
    buttons.add(new ButtonWidget(1, this.width / 2 + 4, this.height - 48, I18n.translate(LiteralStrings.strings[45])));
    leftEntries = new ArrayList();
    rightEntries = new ArrayList();
    GameClient client = gameClient;
    // Rescanning first means files and matchedFiles reflect the directory as it is now.
    client.modeList.scanFiles();
    client = gameClient;
    ArrayList rebuilt = Lists.newArrayList(ImmutableList.copyOf(client.modeList.files));
    client = gameClient;
    // With files [A, B, C] and matchedFiles [B], the left list shows A and C.
    rebuilt.removeAll(ImmutableList.copyOf(client.modeList.matchedFiles));
    Iterator packEntry = rebuilt.iterator();

    ResourceFile pack;
    while (packEntry.hasNext())
    {
      pack = (ResourceFile)packEntry.next();
      leftEntries.add(new PositionedEntity(this, pack));
    }

    client = gameClient;
    // Shown reversed, so matchedFiles [B, D] is listed as D, then B.
    packEntry = Lists.reverse(ImmutableList.copyOf(client.modeList.matchedFiles)).iterator();

    while (packEntry.hasNext())
    {
      pack = (ResourceFile)packEntry.next();
      rightEntries.add(new PositionedEntity(this, pack));
    }

    rightEntries.add(new RenderHandler(this));
    // Both lists are 200 wide, placed 4 pixels either side of the centre; at width 480 the left
    // starts at 36 and the right at 244.
    this.optionsList = new NamedResourceSource(this.gameClient, 200, this.height, leftEntries);
    this.optionsList.setLeft(this.width / 2 - 4 - 200);
    this.optionsList.setButtonIds(7, 8);
    this.resourceList = new ChannelMessage(this.gameClient, 200, this.height, rightEntries);
    this.resourceList.setLeft(this.width / 2 + 4);
    this.resourceList.setButtonIds(7, 8);

  }

  public ResourcePackScreen(ScreenOverlay parent)
  {
    parentScreen = parent;
  }

  @Override
  public final void onButtonAdded(ButtonWidget3 button)
  {
    if (button.enabled)
    {
      if (button.buttonId == 2)
      {
        GameClient client = gameClient;
        File dir = client.modeList.cacheDir;
        String absolutePath = dir.getAbsolutePath();

        // A successful platform command returns at once; an IOException is logged and falls
        // through to the reflective attempt below.
        if (PlatformDetector.detectPlatform() == Platform.WINDOWS)
        {
          try
          {
            logger.info(absolutePath);
            Runtime.getRuntime().exec(new String[] {LiteralStrings.strings[973], absolutePath});
            return;
          }
          catch (IOException ioError)
          {
            logger.error(LiteralStrings.strings[974], ioError);
          }
        }
        else if (PlatformDetector.detectPlatform() == Platform.MAC)
        {
          try
          {
            Runtime.getRuntime().exec(String.format(LiteralStrings.strings[975], new Object[] {absolutePath}));
            return;
          }
          catch (IOException ioError)
          {
            logger.error(LiteralStrings.strings[974], ioError);
          }
        }

        boolean desktopFailed = false;

        try
        {
          // A class named in the string table is loaded by reflection, a static no-argument method
          // on it is invoked, and that result's method is called with the directory URI.
          Class desktopClass = Class.forName(LiteralStrings.strings[976]);
          Object desktop = desktopClass.getMethod(LiteralStrings.strings[977], new Class[0]).invoke((Object)null, new Object[0]);
          desktopClass.getMethod(LiteralStrings.strings[978], new Class[] {URI.class}).invoke(desktop, new Object[] {dir.toURI()});
        }
        catch (Throwable desktopError)
        {
          logger.error(LiteralStrings.strings[979], desktopError);
          desktopFailed = true;
        }

        // This fallback runs only when the reflective call threw, and opens the string-table
        // prefix joined with the absolute path.
        if (desktopFailed)
        {
          logger.info(LiteralStrings.strings[980]);
          Sys.openURL(LiteralStrings.strings[981] + absolutePath);
        }
      }
      else if (button.buttonId == 1)
      {
        // Commits the selection as the ordered list of ResourceFiles behind the right-hand
        // PositionedEntity rows, skipping the RenderHandler row.
        ArrayList selected = Lists.newArrayList();
        Iterator iterator = rightEntries.iterator();

        while (iterator.hasNext())
        {
          MaterialBlockBase entry = (MaterialBlockBase)iterator.next();

          if (entry instanceof PositionedEntity)
          {
            PositionedEntity packEntry = (PositionedEntity)entry;
            selected.add(packEntry.entries);
          }
        }

        // Undoes the display reversal, so rows shown as D, B are stored as [B, D], matching
        // matchedFiles' order.
        Collections.reverse(selected);
        GameClient client = gameClient;
        client.modeList.setFiles(selected);
        // The saved names are cleared and refilled so they hold exactly the selected files' source
        // names, in the same order.
        gameClient.gameSettings.names.clear();
        iterator = selected.iterator();

        while (iterator.hasNext())
        {
          ResourceFile pack = (ResourceFile)iterator.next();
          gameClient.gameSettings.names.add(pack.getSourceName());
        }

        // Options are saved before switching back to the parent screen.
        gameClient.gameSettings.saveOptions();
        gameClient.saveTileHistory();
        gameClient.setCurrentScreen(parentScreen);
      }
    }
  }

  @Override
  public final void renderButtons(int mouseX, int mouseY, float particleTicks)
  {
    getSlot(0);
    optionsList.handleMouse(mouseX, mouseY);
    resourceList.handleMouse(mouseX, mouseY);
    drawCenteredString(fontRenderer, I18n.translate(LiteralStrings.strings[982]), width / 2, 16, 16777215);
    // The second line is drawn 77 pixels left of centre and 26 pixels above the bottom, below the
    // buttons placed 48 pixels up.
    drawCenteredString(fontRenderer, I18n.translate(LiteralStrings.strings[983]), width / 2 - 77, height - 26, 8421504);
    super.renderButtons(mouseX, mouseY, particleTicks);
  }
}
