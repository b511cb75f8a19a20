package unnamed;

import com.google.common.collect.ImmutableList;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.awt.Color;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.lwjgl.opengl.GL11;
import org.lwjgl.util.glu.Project;

public class PanoramaMainMenu extends ScaledWidgetScreen
{
  private GLStateManager glState;
  private static int panoramaTimer = 4100;
  private float maxEntryWidth;
  public String currentVersion;
  private ImageRaster blurRaster;
  private ResourceLocation[] panoramaTextures;
  private ResourceLocation blurTexture;
  private Direction facing;
  public AltAccountEntry splashText;
  private ResourceLocation logoTexture = new ResourceLocation(StringTable7.strings[122]);
  private AnimatedToggleColor toggleColor;
  public List<ItemEntry> serverList = new java.util.ArrayList<ItemEntry>();
  private List<TextLabel2> menuButtons;
  private HoverButtonWidget quitButton;
  private HoverButtonWidget languageButton;
  private TextLabel profiler;
  private TextLabel changelogLabel;
  private TextLabel bottomLabel;
  private String helperText;
  private String buildText;
  private String logoText;
  
  private File serverFile;
  private TextLabel2 settingsLabel;
  private TextLabel2 serverListLabel;
  private TextLabel2 pagedListLabel;
  
  private PositionKey positionKey;

  @Override
  public void handleDrag(float mouseX, float mouseY, int button)
  {
    // Both widgets see every press before the hit tests. The first matching test below wins and
    // returns, except bottomLabel, which falls through.
    quitButton.mouseClicked(mouseX, mouseY, button, true);
    splashText.handleClick(mouseX, mouseY, button, true);
    

    if (quitButton.contains(mouseX, mouseY))
    {
      gameClient.eventLoop.playSound(StyledGlyph.createScaled(new ResourceLocation(LiteralStrings.strings[281]), 1.0F));
      gameClient.running = false;
      return;
    }
    if (settingsLabel.contains(mouseX, mouseY))
    {
      gameClient.eventLoop.playSound(StyledGlyph.createScaled(new ResourceLocation(LiteralStrings.strings[281]), 1.0F));
      gameClient.setCurrentScreen(new SettingsScreen(this, gameClient.gameSettings));
      return;
    }
    if (languageButton.contains(mouseX, mouseY))
    {
      gameClient.eventLoop.playSound(StyledGlyph.createScaled(new ResourceLocation(LiteralStrings.strings[281]), 1.0F));
      gameClient.setCurrentScreen(new OptionsMenuScreen(this, gameClient.gameSettings, gameClient.settingsStore));
      return;
    }
    if (pagedListLabel.contains(mouseX, mouseY))
    {
      gameClient.eventLoop.playSound(StyledGlyph.createScaled(new ResourceLocation(LiteralStrings.strings[281]), 1.0F));
      gameClient.setCurrentScreen(new PagedListScreen2());
      return;
    }
    if (profiler.contains(mouseX, mouseY))
    {
      gameClient.eventLoop.playSound(StyledGlyph.createScaled(new ResourceLocation(LiteralStrings.strings[281]), 1.0F));
      return;
    }
    if (changelogLabel.contains(mouseX, mouseY))
    {
      gameClient.eventLoop.playSound(StyledGlyph.createScaled(new ResourceLocation(LiteralStrings.strings[281]), 1.0F));
      gameClient.setCurrentScreen(new ChangelogGui());
      return;
    }
    if (serverListLabel.contains(mouseX, mouseY))
    {
      gameClient.eventLoop.playSound(StyledGlyph.createScaled(new ResourceLocation(LiteralStrings.strings[281]), 1.0F));
      gameClient.setCurrentScreen(new ServerListScreen());
      return;
    }
    if (bottomLabel.contains(mouseX, mouseY))
    {
      ClientMain.getInstance().getClass();
    }
    // Logo area in the top left corner
    if ((mouseX >= 8.0F) && (mouseX <= 26.0F) && (mouseY >= 6.0F) && (mouseY <= 26.0F))
    {

      gameClient.eventLoop.playSound(StyledGlyph.createScaled(new ResourceLocation(LiteralStrings.strings[281]), 1.0F));
      getNameMap();
      return;
    }
    
    // Same title-strip rectangle as the hover test in drawBackground: left of settingsLabel's
    // right edge and above y 30.
    boolean overTitleStrip = mouseX < settingsLabel.maxX && mouseY < 30.0F;
    
    // Not reopened if StatusHud is already the current request.
    if ((!overTitleStrip) || ((gameClient.currentScreen instanceof StatusHud))) {
      return;
    }
    
    gameClient.eventLoop.playSound(StyledGlyph.createScaled(new ResourceLocation(LiteralStrings.strings[281]), 1.0F));
    gameClient.setCurrentScreen(new StatusHud());
  }
  
  // Switches to the next display mode, wrapping around after the third one.
  public static void getNameMap()
  {
    int i = ClientMain.getInstance().optionRegistry.currentMode().ordinal() + 1;
    DisplayMode2 k; if (i == 3) {
      k = DisplayMode2.DEFAULT;
    } else
      k = DisplayMode2.values()[i];
    OptionRegistry optionRegistry = ClientMain.getInstance().optionRegistry;
    
    optionRegistry.selection.setSelected(Integer.valueOf(k.ordinal()));
    
    GameClient.getInstance().applyDisplayMode(DisplayMode2.toKey(k));
  }
  

  @Override
  public final void onKeyTyped(char c, int key)
  {
    // Key code 1 is LWJGL's Escape. It is not passed to the base handler while StatusHud is the
    // current request.
    if ((key == 1) && (GameClient.getInstance().currentScreen instanceof StatusHud)) {
      return;
    }
    super.onKeyTyped(c, key);
  }
  

  // Copies the rendered panorama into the blur texture and draws it back slightly shifted.
  private void renderBlurPass()
  {
    gameClient.textureManager.bindTexture(blurTexture);
    // Linear filtering for both min and mag lets the one-texel shifts interpolate.
    GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_LINEAR);
    GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_LINEAR);
    // Copies the lower-left 256x256 of the current read buffer, which must hold the panorama drawn
    // with the 256x256 viewport.
    GL11.glCopyTexSubImage2D(GL11.GL_TEXTURE_2D, 0, 0, 0, 0, 0, 256, 256);
    GL11.glEnable(GL11.GL_BLEND);
    GLStateManager.blendFuncSeparate(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
    // Alpha is masked so blending leaves the framebuffer alpha untouched.
    GL11.glColorMask(true, true, true, false);
    Tessellator t = Tessellator.instance;
    Tessellator t1 = t;
    t.startDrawing(GL11.GL_QUADS);
    GL11.glDisable(GL11.GL_ALPHA_TEST);
    // Three quads shifted by -1, 0 and +1 texel (1/256) with alpha 1, 1/2 and 1/3 average
    // neighbouring columns horizontally.
    for (int i = 0; i < 3; i++) {
      t1.setColorRGBA(1.0F, 1.0F, 1.0F, 1.0F / (i + 1));
      float i1 = width;
      float j1 = height;
      float k1 = (i - 1) / 256.0F;
      t.addVertexWithUV(i1, j1, this.zLevel, 0.0F + k1, 1.0D);
      t.addVertexWithUV(i1, 0.0D, this.zLevel, 1.0F + k1, 1.0D);
      t.addVertexWithUV(0.0D, 0.0D, this.zLevel, 1.0F + k1, 0.0D);
      t.addVertexWithUV(0.0D, j1, this.zLevel, 0.0F + k1, 0.0D);
    }
    t1.draw();
    GL11.glEnable(GL11.GL_ALPHA_TEST);
    GL11.glColorMask(true, true, true, true);
  }
  

  public final void getUpdatePacket()
  {
    // Right-aligned 35 units from scaledMouseX. Rerun whenever maxEntryWidth changes.
    splashText.layout(scaledMouseX - 35.0F - AltAccountEntry.computeOffset(maxEntryWidth), 7.0F, AltAccountEntry.computeOffset(maxEntryWidth), 17.0F);
  }
  

  @Override
  public void getChunk()
  {
    super.getChunk();
    // panoramaTimer is static, so the panorama angle advances one step per tick and carries
    // over to the next instance.
    panoramaTimer += 1;
  }
  


  @Override
  public final void renderButtons(int mouseX, int mouseY, float partialTicks)
  {
    // Alpha test stays off for the whole panorama and is re-enabled only after the final quad.
    GL11.glDisable(GL11.GL_ALPHA_TEST);
    float f1 = 1.0F;
    int j = mouseY;
    int k = mouseX;
    PanoramaMainMenu mainMenu = this;
    RenderTarget renderTarget = mainMenu.gameClient.framebuffer;
    RenderTarget.unbindFramebuffer();
    // The panorama is drawn into a 256x256 corner so renderBlurPass can copy exactly that region
    // into the 256x256 blur texture. The full viewport is restored from gameClient's size
    // afterwards.
    GL11.glViewport(0, 0, 256, 256);
    float f2 = f1;
    PanoramaMainMenu mainMenu2 = mainMenu;
    Tessellator t = Tessellator.instance;
    GL11.glMatrixMode(GL11.GL_PROJECTION);
    GL11.glPushMatrix();
    GL11.glLoadIdentity();
    Project.gluPerspective(120.0F, 1.0F, 0.05F, 10.0F);
    GL11.glMatrixMode(GL11.GL_MODELVIEW);
    GL11.glPushMatrix();
    GL11.glLoadIdentity();
    GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
    GL11.glRotatef(180.0F, 1.0F, 0.0F, 0.0F);
    GL11.glRotatef(90.0F, 0.0F, 0.0F, 1.0F);
    GL11.glEnable(GL11.GL_BLEND);
    GL11.glDisable(GL11.GL_ALPHA_TEST);
    GL11.glDisable(GL11.GL_CULL_FACE);
    GL11.glDepthMask(false);
    GLStateManager.blendFuncSeparate(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
    
    // Draws the cube 64 times, each pass jittered by under 1/128 unit on an 8x8 grid. Alpha is
    // 255/(pass+1) (255, 127, 85 ... 3), so later passes blend in less and the result is softened.
    for (int i5 = 0; i5 < 64; i5++) {
      GL11.glPushMatrix();
      float f3 = (i5 % 8 / 8.0F - 0.5F) / 64.0F;
      float f4 = (i5 / 8 / 8.0F - 0.5F) / 64.0F;
      GL11.glTranslatef(f3, f4, 0.0F);
      // Pitch swings between -5 and 45 degrees as the sine runs from -1 to 1.
      GL11.glRotatef(MathHelper.fastSin((panoramaTimer + f2) / 400.0F) * 25.0F + 20.0F, 1.0F, 0.0F, 0.0F);
      // 0.39240506 * 0.2548387 is about 0.1, so the yaw turns roughly 0.1 degree per tick of
      // panoramaTimer.
      GL11.glRotatef(-(panoramaTimer + f2) * 0.39240506F * 0.2548387F, 0.0F, 1.0F, 0.0F);
      
      // One face of the panorama cube per pass
      for (int k5 = 0; k5 < 6; k5++) {
        GL11.glPushMatrix();
        if (k5 == 1) { GL11.glRotatef(90.0F, 0.0F, 1.0F, 0.0F);
        }
        if (k5 == 2) { GL11.glRotatef(180.0F, 0.0F, 1.0F, 0.0F);
        }
        if (k5 == 3) { GL11.glRotatef(-90.0F, 0.0F, 1.0F, 0.0F);
        }
        if (k5 == 4) { GL11.glRotatef(90.0F, 1.0F, 0.0F, 0.0F);
        }
        if (k5 == 5) { GL11.glRotatef(-90.0F, 1.0F, 0.0F, 0.0F);
        }
        mainMenu2.gameClient.textureManager.bindTexture(mainMenu2.panoramaTextures[k5]);
        Tessellator t4 = t;
        t.startDrawing(GL11.GL_QUADS);
        t4.setColor(16777215, 255 / (i5 + 1));
        t.addVertexWithUV(-1.0D, -1.0D, 1.0D, 0.0D, 0.0D);
        t.addVertexWithUV(1.0D, -1.0D, 1.0D, 1.0D, 0.0D);
        t.addVertexWithUV(1.0D, 1.0D, 1.0D, 1.0D, 1.0D);
        t.addVertexWithUV(-1.0D, 1.0D, 1.0D, 0.0D, 1.0D);
        t.draw();
        GL11.glPopMatrix();
      }
      
      GL11.glPopMatrix();
      // After the first pass alpha writes are masked off, so only the opaque first pass sets the
      // target's alpha.
      GL11.glColorMask(true, true, true, false);
    }
    
    t.setTranslation(0.0D, 0.0D, 0.0D);
    GL11.glColorMask(true, true, true, true);
    GL11.glMatrixMode(GL11.GL_PROJECTION);
    GL11.glPopMatrix();
    GL11.glMatrixMode(GL11.GL_MODELVIEW);
    GL11.glPopMatrix();
    GL11.glDepthMask(true);
    GL11.glEnable(GL11.GL_CULL_FACE);
    GL11.glEnable(GL11.GL_DEPTH_TEST);
    // Each pass copies the previous result and smears it again, so seven calls widen the blur step
    // by step. They must run before the framebuffer is rebound.
    renderBlurPass();
    renderBlurPass();
    renderBlurPass();
    renderBlurPass();
    renderBlurPass();
    renderBlurPass();
    renderBlurPass();
    mainMenu2.gameClient.framebuffer.bind(true);
    GL11.glViewport(0, 0, mainMenu2.gameClient.width, mainMenu2.gameClient.height);
    Tessellator t5 = Tessellator.instance;
    Tessellator t6 = t5;
    t5.startDrawing(GL11.GL_QUADS);
    // Scales by the longer screen side so that side spans 120/256 of the texture on each side of
    // the centre. For 480x270, f6 is 0.25, f7 is about 0.26 and f8 about 0.47, so sampling stays
    // inside 0.03..0.97, away from the texture edges.
    float f6 = mainMenu2.screenWidth > mainMenu2.screenHeight ? 120.0F / mainMenu2.screenWidth : 120.0F / mainMenu2.screenHeight;
    float f7 = mainMenu2.screenHeight * f6 / 256.0F;
    float f8 = mainMenu2.screenWidth * f6 / 256.0F;
    t6.setColorRGBA(1.0F, 1.0F, 1.0F, 1.0F);
    float w = mainMenu2.screenWidth;
    float h = mainMenu2.screenHeight;
    
    // u follows the height-based f7 and v the width-based f8, so the texture lies on the screen
    // turned a quarter turn.
    t5.addVertexWithUV(0.0D, h, this.zLevel, 0.5F - f7, 0.5F + f8);
    t5.addVertexWithUV(w, h, this.zLevel, 0.5F - f7, 0.5F - f8);
    t5.addVertexWithUV(w, 0.0D, this.zLevel, 0.5F + f7, 0.5F - f8);
    t5.addVertexWithUV(0.0D, 0.0D, this.zLevel, 0.5F + f7, 0.5F + f8);
    t5.draw();
    GL11.glEnable(GL11.GL_ALPHA_TEST);
    
    super.renderButtons(mouseX, mouseY, partialTicks);
  }
  
  @Override
  public final void handleClickButton(float mouseX, float mouseY, int button) {}
  
  @Override
  public void initialize()
  {
    super.initialize();
    this.blurRaster = new ImageRaster(256, 256);
    this.blurTexture = this.gameClient.textureManager.createLocation(StringTable4.strings[295], this.blurRaster);
    
    float f1 = 0.0F;
    for (TextLabel2 button : this.menuButtons) {
      // Buttons run left to right from x 124, spaced by text width plus 12. A 50-wide label gets a
      // 57-wide box and the next starts at 186.
      button.layout(f1 + 124.0F, 6.0F, 
        ClientMain.getInstance().fontRenderer.getStringWidth(button.label) * 1.14F, 20.0F);
      f1 += ClientMain.getInstance().fontRenderer.getStringWidth(button.label) + 12;
    }
    quitButton.layout(scaledMouseX - 30.0F, 7.0F, 23.0F, 17.0F);
    languageButton.layout(scaledMouseX / 2.0F - 13.0F, scaledMouseY - 17.0F, 26.0F, 18.0F);
    profiler.layout(5.0F, scaledMouseY - 14.0F, ClientMain.getInstance().fontMetrics.getStringWidth(buildText), 18.0F);
    changelogLabel.layout(scaledMouseX - ClientMain.getInstance().fontMetrics.getStringWidth(StringTable4.strings[307]) - 5.0F, scaledMouseY - 14.0F, ClientMain.getInstance().fontMetrics.getStringWidth(StringTable4.strings[307]), 18.0F);
    
    ClientMain.getInstance().getClass();
    
    getUpdatePacket();
  }
  
  public PanoramaMainMenu()
  {
    this.panoramaTextures = new ResourceLocation[] { 
      new ResourceLocation(StringTable7.strings[123]), 
      new ResourceLocation(StringTable7.strings[124]), 
      new ResourceLocation(StringTable7.strings[125]), 
      new ResourceLocation(StringTable7.strings[126]), 
      new ResourceLocation(StringTable7.strings[127]), 
      new ResourceLocation(StringTable7.strings[128]), 
    };
    this.maxEntryWidth = ClientMain.getInstance().fontRenderer2.getStringWidth(GameClient.getInstance().session.playerName);
    this.quitButton = new HoverButtonWidget(new ResourceLocation(StringConstants3.stringTable[681]));
    this.languageButton = new HoverButtonWidget(6.0F, new ResourceLocation(StringTable7.strings[129]));
    this.splashText = new AltAccountEntry(this, GameClient.getInstance().session.playerName, ClientMain.getInstance().getOrCreateResource(GameClient.getInstance().session.playerName));
    this.settingsLabel = new TextLabel2(StringTable7.strings[130]);
    this.serverListLabel = new TextLabel2(StringTable7.strings[131]);
    this.pagedListLabel = new TextLabel2(StringTable7.strings[132]);
    // This order is the left-to-right layout order in initialize.
    this.menuButtons = ImmutableList.of(this.settingsLabel, this.pagedListLabel, this.serverListLabel);
    
    this.buildText = (StringTable4.strings[306] + ClientMain.getInstance().appName + LiteralStrings.strings[188] + ClientMain.getInstance().appVersion + LiteralStrings.strings[56]);
    this.currentVersion = LiteralStrings.strings[139];
    this.profiler = new TextLabel(buildText);
    this.changelogLabel = new TextLabel(StringTable4.strings[307]);
    this.bottomLabel = new TextLabel(LiteralStrings.strings[139], 50);
    this.toggleColor = new AnimatedToggleColor(251658240, -16777216);
    this.serverFile = new File(GameClient.getInstance().gameDir + File.separator + StringTable9.strings[515]);
    // Runs last because it needs serverFile and splashText already set.
    loadServerList();
  }
  

  @Override
  public void processMouseEvents()
  {
    super.processMouseEvents();
    if (this.splashText != null)
    {
      splashText.release();
    }
  }
  

  @Override
  public void drawBackground(float mouseX, float mouseY)
  {
    drawGradientRect(0.0F, 0.0F, this.scaledMouseX, this.scaledMouseY, 1610612735, 805306367);
    drawGradientRect(0.0F, 0.0F, this.scaledMouseX, 160.0F, -553648128, 0);
    

    Color tw = null;
    boolean overTitleStrip = mouseX < settingsLabel.maxX && mouseY < 30.0F;
    
    tw = toggleColor.getColor(overTitleStrip);
    ClientMain.getInstance().titleFontRenderer.drawString(LiteralStrings.strings[683], 37.0F, 9.0F, tw.getRGB());
    
    GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
    
    float bx = 10.0F;
    float by = 8.0F;
    float r = 6.0F;
    
    CircleRenderer.drawLogo(logoTexture, bx, by, r);
    
    // Drawn over the offset copy at (37, 9), whose colour follows the title hover state.
    ClientMain.getInstance().titleFontRenderer.drawString(LiteralStrings.strings[683], 36.0F, 8.0F, -1);
    
    quitButton.render(mouseX, mouseY, true);
    languageButton.render(mouseX, mouseY, true);
    splashText.render(mouseX, mouseY, true);
    for (TextLabel2 label : menuButtons) {
      label.render(mouseX, mouseY, true);
    }
    profiler.render(mouseX, mouseY, true);
    changelogLabel.render(mouseX, mouseY, true);
    ClientMain.getInstance().getClass();
  }
  

  private void loadServerList()
  {
    GameClient gameClient = GameClient.getInstance();
    ArrayList<Map<String, String>> serverTable = new ArrayList<>();
    if (serverFile.exists()) {
      try (FileReader fileReader = new FileReader(serverFile))
      {
        JsonParser jsonParser = new JsonParser();
        JsonElement jsonElement = jsonParser.parse(fileReader);
        JsonObject jsonObject = jsonElement.getAsJsonObject();
        for (Iterator<Map.Entry<String, JsonElement>> it = jsonObject.entrySet().iterator(); it.hasNext();) {
          Map.Entry<String, JsonElement> serverEntry = it.next();
          JsonObject serversObject = serverEntry.getValue().getAsJsonObject();
          for (Map.Entry<String, JsonElement> serverInfo : serversObject.entrySet()) {
            HashMap<String, String> server = new HashMap<>();
            
            JsonObject keysObject = serverInfo.getValue().getAsJsonObject();
            for (Map.Entry<String, JsonElement> keyInfo : keysObject.entrySet()) {
              if ((keyInfo.getKey()).equalsIgnoreCase(StringTable7.strings[133])) {
                JsonObject entryPairs = keyInfo.getValue().getAsJsonObject();
                for (Map.Entry<String, JsonElement> entryPair : entryPairs.entrySet()) {
                  if (entryPair.getKey().equals(LiteralStrings.strings[347])) {
                    server.put(ConstantStrings.stringPool[875], entryPair.getValue().getAsString());
                  }
                  if (entryPair.getKey().equals(LiteralStrings.strings[813])) {
                    server.put(StringTable9.strings[512], entryPair.getValue().getAsString());
                  }
                }
              }
              else if ((keyInfo.getKey()).equalsIgnoreCase(StringConstants3.stringTable[131])) {
                server.put(keyInfo.getKey(), keyInfo.getValue().getAsString());
              }
              else if ((keyInfo.getKey()).equalsIgnoreCase(LiteralStrings.strings[813])) {
                server.put(keyInfo.getKey(), keyInfo.getValue().getAsString());
              }
              else if ((keyInfo.getKey()).equalsIgnoreCase(LiteralStrings.strings[347])) {
                server.put(keyInfo.getKey(), keyInfo.getValue().getAsString());
              }
              else if ((keyInfo.getKey()).equalsIgnoreCase(StringTable9.strings[316])) {
                server.put(keyInfo.getKey(), keyInfo.getValue().getAsString());
              }
            }
            serverTable.add(server);
          }
          
          // The remaining top-level entries hold the version value
          while (it.hasNext())
          {
            serverEntry = (Map.Entry)it.next();
            
            if (serverEntry.getKey().equals(StringTable7.strings[134])) {
              currentVersion = ((JsonPrimitive)serverEntry.getValue()).getAsString();
            }
          } }
      } catch (Exception e) {}
    }
    // With no file or an empty table the list ends empty and maxEntryWidth falls back to the
    // player name width.
    serverList.clear();
    
    maxEntryWidth = ClientMain.getInstance().fontRenderer2.getStringWidth(GameClient.getInstance().session.playerName);
    Map<String, String> server;
    for (Iterator<Map<String, String>> iterator2 = serverTable.iterator(); iterator2.hasNext();) {
      server = iterator2.next();
      ItemEntry listEntry = new ItemEntry(server.get(StringConstants3.stringTable[131]), currentVersion, server.get(StringTable9.strings[316]), server.get(StringTable9.strings[512]), server.get(ConstantStrings.stringPool[875]));
      serverList.add(listEntry);
      float nextWidth = ClientMain.getInstance().fontRenderer2.getStringWidth(listEntry.label);
      if (nextWidth > maxEntryWidth) {
        maxEntryWidth = nextWidth;
      }
      // Checked for every entry, so when it matches, the last entry's label ends up on splashText.
      // The re-layout follows because maxEntryWidth may have grown.
      if ((gameClient.session != null) && 
        (currentVersion.equalsIgnoreCase(gameClient.session.playerName))) {
        splashText.displayName = listEntry.label;
        splashText.iconLocation = ClientMain.getInstance().getOrCreateResource(listEntry.label);
        getUpdatePacket();
      }
    }
  }
}
