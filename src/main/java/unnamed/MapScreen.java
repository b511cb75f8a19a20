/*
 * Draws a framed, scrollable and zoomable map of the nodes in SoundEvents.activeTicks over a
 * seeded, tiled backdrop, with L-shaped connectors to each node's linked node and a hover tooltip.
 * Until flush() runs, the screen shows only a waiting message and cycling splash text, and it
 * ignores ticking, clicks and pausing. Each tick getChunk eases the scroll position from
 * nextX/nextY toward the goal, and each frame interpolates between viewX and targetX by
 * partialTicks. Dragging and zooming set all three position pairs equal, so the view jumps with no
 * easing. Node colours, visibility and tooltips come from mapData's selected, hovered and count
 * queries.
 */
package unnamed;

import java.util.Random;

import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

public final class MapScreen extends ScreenOverlay implements Registry2 {
  /**
   * Frame size in pixels, used to centre the panel, to keep the view centred while zooming and as
   * the frame's texture region.
   */
  private int height2 = 202;
  private int width3 = 256;
  /**
   * Kept in 1..2 in steps of 0.25; the map is scaled by 1/zoom, so a larger value shows more of
   * it.
   */
  private float zoom = 1.0F;
  /**
   * targetX/targetY hold the current tick's scroll, viewX/viewY the previous tick's, and
   * nextX/nextY the goal that ticks ease toward.
   */
  private double targetX;
  private double targetY;
  private double nextX;
  private double nextY;
  private double viewX;
  private double viewY;
  private ScreenOverlay previousScreen;
  private int lastMouseX;
  private int lastMouseY;
  /**
   * 0 means no press is tracked; 1 means the press is inside the map area and later frames pan by
   * the cursor delta.
   */
  private int dragState;
  /**
   * Cleared only by flush(); while true, rendering, ticking, pausing and the button are all held
   * back.
   */
  private boolean freshlyOpened = true;
  private ChunkCounter mapData;
  /**
   * Scroll bounds come from the SoundEvents tile extents at 24 pixels per tile; for example, a
   * maxX of 10 gives 240 - 70 - 7 = 163.
   */
  private static int maxX = SoundEvents.maxX * 24 - 70 - 7;
  private static int maxY = SoundEvents.maxY * 24 - 70 - 7;
  private static int minX = SoundEvents.minX * 24 - 70 - 42;
  private static int minY = SoundEvents.minY * 24 - 70 - 42;
  private static ResourceLocation backgroundTexture7 = new ResourceLocation(LiteralStrings.strings[51]);
  
  public MapScreen(ScreenOverlay previousScreen, ChunkCounter mapData) {
    this.previousScreen = previousScreen;
    this.mapData = mapData;
    // Starts the view at the spawn tile; tileX 5 gives 5 * 24 - 70 - 12 = 38, and all three
    // position pairs begin equal, so nothing eases at first.
    this.nextX = (this.targetX = this.viewX = SoundEvents.spawnTile.tileX * 24 - 70 - 12);
    this.nextY = (this.targetY = this.viewY = SoundEvents.spawnTile.tileY * 24 - 70);
  }
  
  @Override
  public final boolean isPauseAllowed() {
    return !this.freshlyOpened;
  }
  
  @Override
  public final void flush() {
    if (this.freshlyOpened) {
      this.freshlyOpened = false;
    }
  }
  
  @Override
  public final void onKeyTyped(char typedChar, int keyCode) {
    // The close key leaves to no screen and refocuses the game rather than returning to
    // previousScreen.
    if (keyCode == this.gameClient.gameSettings.closeKey.keyCode) {
      this.gameClient.setCurrentScreen((ScreenOverlay)null);
      this.gameClient.setInGameFocus();
    } else {
      super.onKeyTyped(typedChar, keyCode);
    }
  }
  
  @Override
  public final void onButtonAdded(ButtonWidget3 button) {
    // Button 1 goes back to previousScreen; clicks are ignored until flush() has run.
    if (!this.freshlyOpened && button.buttonId == 1) {
      this.gameClient.setCurrentScreen(this.previousScreen);
    }
  }
  
  @Override
  public final void hasWorld() {
    // Sends the REQUEST_STATS status packet, then rebuilds the single button; clearing the list
    // first keeps repeated calls from adding duplicates.
    this.gameClient.netHandler.dispatch(new ClientStatusPacket(ScreenInfo.REQUEST_STATS));
    this.buttons.clear();
    this.buttons.add(new ButtonWidget3(1, this.width / 2 + 24, this.height / 2 + 74, 80, 20, I18n.translate(LiteralStrings.strings[45])));
  }
  
  @Override
  public final void getChunk() {
    // Shifts target into view, then moves target 85% of the way to next. A gap of 10 leaves 1.5,
    // and since 1.5² < 4 the next tick snaps exactly onto next.
    if (!this.freshlyOpened) {
      this.viewX = this.targetX;
      this.viewY = this.targetY;
      double deltaX = this.nextX - this.targetX;
      double deltaY = this.nextY - this.targetY;
      if (deltaX * deltaX + deltaY * deltaY < 4.0D) {
        this.targetX += deltaX;
        this.targetY += deltaY;
      } else {
        this.targetX += deltaX * 0.85D;
        this.targetY += deltaY * 0.85D;
      } 
    } 
  }
  
  @Override
  public final void renderButtons(int cursorX, int cursorY, float partialTicks) {
    if (this.freshlyOpened) {
      this.updateLayout();
      // The splash line changes every 150 ms, cycling through splashTexts by index.
      this.drawCenteredString(this.fontRenderer, I18n.translate(LiteralStrings.strings[46]), this.width / 2, this.height / 2, 16777215);
      this.drawCenteredString(this.fontRenderer, this.splashTexts[(int)(GameClient.getTimeMillis() / 150L % this.splashTexts.length)], this.width / 2, this.height / 2 + (this.fontRenderer.lineHeight << 1), 16777215);
      return;
    } 
    if (Mouse.isButtonDown(0)) {
      int left = (this.width - this.width3) / 2;
      int top = (this.height - this.height2) / 2;
      int mouseX = left + 8;
      int mouseY = top + 17;
      // A press only starts or continues panning while the cursor lies in the 224×155 area;
      // outside it, lastMouse is not updated.
      if ((this.dragState == 0 || this.dragState == 1) && cursorX >= mouseX && cursorX < mouseX + 224 && cursorY >= mouseY && cursorY < mouseY + 155) {
        if (this.dragState == 0) {
          this.dragState = 1;
        } else {
          // One screen pixel of drag moves zoom map pixels, which matches the 1/zoom scale, so the
          // content follows the cursor.
          this.targetX -= (cursorX - this.lastMouseX) * this.zoom;
          this.targetY -= (cursorY - this.lastMouseY) * this.zoom;
          this.nextX = this.viewX = this.targetX;
          this.nextY = this.viewY = this.targetY;
        } 
        this.lastMouseX = cursorX;
        this.lastMouseY = cursorY;
      } 
    } else {
      this.dragState = 0;
    } 
    // Wheel down raises zoom (zooms out), wheel up lowers it.
    int mouseWheel = Mouse.getDWheel();
    float oldZoom = this.zoom;
    float newZoom;
    if (mouseWheel < 0) {
      this.zoom += 0.25F;
    } else if (mouseWheel > 0) {
      this.zoom -= 0.25F;
    } 
    this.zoom = MathHelper.clampFloat(this.zoom, 1.0F, 2.0F);
    if (this.zoom != oldZoom) {
      // Keep the view centred while zooming
      float oldWidth = oldZoom * this.width3;
      float oldHeight = oldZoom * this.height2;
      newZoom = this.zoom * this.width3;
      float newHeight = this.zoom * this.height2;
      // newZoom holds a scaled width here. Going from zoom 1 to 1.25 with width3 256 gives 320 -
      // 256 = 64, so targetX drops by 32 and the centre stays in place.
      this.targetX -= (newZoom - oldWidth) * 0.5F;
      this.targetY -= (newHeight - oldHeight) * 0.5F;
      this.nextX = this.viewX = this.targetX;
      this.nextY = this.viewY = this.targetY;
    } 
    // Only the goal is clamped here, so easing never heads past the bounds; maxX - 1 keeps it
    // strictly below maxX.
    if (this.nextX < minX) {
      this.nextX = minX;
    } 
    if (this.nextY < minY) {
      this.nextY = minY;
    } 
    if (this.nextX >= maxX) {
      this.nextX = maxX - 1;
    } 
    if (this.nextY >= maxY) {
      this.nextY = maxY - 1;
    } 
    this.updateLayout();
    // Interpolates by partial tick: view 100, target 110 and partialTicks 0.5 give 105. It is
    // clamped again because drag and zoom write target directly.
    int scrollX = MathHelper.floorDouble(this.viewX + (this.targetX - this.viewX) * partialTicks);
    int scrollY = MathHelper.floorDouble(this.viewY + (this.targetY - this.viewY) * partialTicks);
    if (scrollX < minX) {
      scrollX = minX;
    } 
    if (scrollY < minY) {
      scrollY = minY;
    } 
    if (scrollX >= maxX) {
      scrollX = maxX - 1;
    } 
    if (scrollY >= maxY) {
      scrollY = maxY - 1;
    } 
    int left = (this.width - this.width3) / 2;
    int top = (this.height - this.height2) / 2;
    int mapX = left + 16;
    int mapY = top + 17;
    this.zLevel = 0.0F;
    GL11.glDepthFunc(GL11.GL_GEQUAL);
    GL11.glPushMatrix();
    GL11.glTranslatef(mapX, mapY, -200.0F);
    // From here on, drawing is in map pixels relative to the map's top-left corner.
    GL11.glScalef(1.0F / this.zoom, 1.0F / this.zoom, 0.0F);
    GL11.glEnable(GL11.GL_TEXTURE_2D);
    GL11.glDisable(GL11.GL_LIGHTING);
    GL11.glEnable(GL12.GL_RESCALE_NORMAL);
    GL11.glEnable(GL11.GL_COLOR_MATERIAL);
    // Splits the shifted scroll into a 16-pixel cell index and an in-cell offset: scrollX 100
    // gives 388 >> 4 = 24 and an offset of 4.
    int tileCol = scrollX + 288 >> 4;
    int tileRow = scrollY + 288 >> 4;
    int offsetX = (scrollX + 288) % 16;
    int offsetY = (scrollY + 288) % 16;
    Random random = new Random();
    float rowStep = 16.0F / this.zoom;
    float colStep = 16.0F / this.zoom;
    int i;
    // At larger zoom each cell covers fewer screen pixels, so more rows and columns are needed to
    // fill the 224×155 area.
    for (i = 0; i * rowStep - offsetY < 155.0F; i++) {
      // Darkens with depth: row 0 gives 0.6, row 25 gives 0.3.
      float brightness = 0.6F - (tileRow + i) / 25.0F * 0.3F;
      GL11.glColor4f(brightness, brightness, brightness, 1.0F);
      for (int j = 0; j * colStep - offsetX < 224.0F; j++) {
        // Backdrop tile picked by depth, seeded by position so the pattern stays stable
        random.setSeed(this.gameClient.session.playerUuid.hashCode() + tileCol + j + (tileRow + i << 4));
        // nextInt needs a positive bound, so tileRow + i must be at least 0. Row 20 gives 0..20
        // plus 10, which is 10..30.
        int depth = random.nextInt(tileRow + 1 + i) + (tileRow + i) / 2;
        ShaderParams icon = Blocks.emptyIcon.drawEntry(0, 0);
        // Depth above 37, or row 35, gives bedrock; otherwise checks run in the order 22, 10, 8,
        // >4 and >0, and depth 0 keeps the empty icon.
        if (depth <= 37 && tileRow + i != 35) {
          if (depth == 22) {
            if (random.nextInt(2) == 0) {
              icon = Blocks.leafTop.drawEntry(0, 0);
            } else {
              icon = Blocks.leafSide.drawEntry(0, 0);
            } 
          } else if (depth == 10) {
            icon = Blocks.lavaIcon.drawEntry(0, 0);
          } else if (depth == 8) {
            icon = Blocks.waterIcon.drawEntry(0, 0);
          } else if (depth > 4) {
            icon = Blocks.stoneIcon.drawEntry(0, 0);
          } else if (depth > 0) {
            icon = Blocks.dirtIcon.drawEntry(0, 0);
          } 
        } else {
          icon = Blocks.bedrockIcon.drawEntry(0, 0);
        } 
        this.gameClient.textureManager.bindTexture(TextureAtlas.blockAtlasLocation);
        // Cells are laid out on a 16-pixel grid shifted by the in-cell offset, so scrolling moves
        // smoothly within a cell.
        drawRect((j << 4) - offsetX, (i << 4) - offsetY, icon, 16, 16);
      } 
    } 
    GL11.glEnable(GL11.GL_DEPTH_TEST);
    GL11.glDepthFunc(GL11.GL_LEQUAL);
    this.gameClient.textureManager.bindTexture(backgroundTexture7);
    // Connector lines and arrows from each node to its linked node
    for (i = 0; i < SoundEvents.activeTicks.size(); i++) {
      TextComponent entry;
      if ((entry = SoundEvents.activeTicks.get(i)).linked != null) {
        // Line endpoints are tile centres: tile * 24 minus scroll, plus 11.
        int x = entry.tileX * 24 - scrollX + 11;
        int y = entry.tileY * 24 - scrollY + 11;
        int x2 = entry.linked.tileX * 24 - scrollX + 11;
        int y2 = entry.linked.tileY * 24 - scrollY + 11;
        boolean selected = this.mapData.isSelected(entry);
        boolean hovered = this.mapData.isHovered(entry);
        int linkCount;
        // Entries whose count is above 4 get no connector; the selected colour takes precedence
        // over the hovered colour.
        if ((linkCount = this.mapData.getCount(entry)) <= 4) {
          int color = -16777216;
          if (selected) {
            color = -6250336;
          } else if (hovered) {
            color = -16711936;
          } 
          int color2 = color;
          int startY2 = y;
          int startX2 = x;
          int endX2 = x2;
          // The ends are swapped so drawRect gets left before right. The horizontal segment runs
          // at the entry's y and the vertical one at x2, forming an L with its corner at (x2, y).
          if (startX2 > endX2) {
            int startX3 = endX2;
            int endX3 = startX2;
            startX2 = startX3;
            endX2 = endX3;
          } 
          ScreenDrawer.drawRect(startX2, startY2, endX2 + 1, startY2 + 1, color2);
          int startX3 = x2;
          int startY3 = y;
          int endY3 = y2;
          if (endY3 < startY3) {
            int startY4 = endY3;
            int endY4 = startY3;
            startY3 = startY4;
            endY3 = endY4;
          } 
          ScreenDrawer.drawRect(startX3, startY3 + 1, startX3 + 1, endY3, color2);
          // The arrow sits beside the entry on the side facing the linked node, with horizontal
          // offset checked first; identical positions draw no arrow.
          if (x < x2) {
            this.drawTexturedRect(x + 11, y - 5, 107.0F, 234.0F, 7, 11);
          } else if (x > x2) {
            this.drawTexturedRect(x - 11 - 7, y - 5, 114.0F, 234.0F, 7, 11);
          } else if (y < y2) {
            this.drawTexturedRect(x - 5, y + 11, 96.0F, 241.0F, 11, 7);
          } else if (y > y2) {
            this.drawTexturedRect(x - 5, y - 11 - 7, 96.0F, 234.0F, 11, 7);
          } 
        } 
      } 
    } 
    TextComponent hovered = null;
    DrawContext itemRenderer = new DrawContext();
    // The cursor is converted to unscaled map pixels so it can be compared with drawX/drawY.
    float hoverX = (cursorX - mapX) * this.zoom;
    float hoverY = (cursorY - mapY) * this.zoom;
    RenderState.disableLighting();
    GL11.glDisable(GL11.GL_LIGHTING);
    GL11.glEnable(GL12.GL_RESCALE_NORMAL);
    GL11.glEnable(GL11.GL_COLOR_MATERIAL);
    for (int index = 0; index < SoundEvents.activeTicks.size(); index++) {
      TextComponent node;
      int drawX = (node = SoundEvents.activeTicks.get(index)).tileX * 24 - scrollX;
      int drawY = node.tileY * 24 - scrollY;
      // Culls nodes outside the visible area with a 24-pixel margin; the far edges grow with zoom.
      if (drawX >= -24 && drawY >= -24 && drawX <= 224.0F * this.zoom && drawY <= 155.0F * this.zoom) {
        int count = this.mapData.getCount(node);
        if (this.mapData.isSelected(node)) {
          GL11.glColor4f(0.75F, 0.75F, 0.75F, 1.0F);
        } else if (this.mapData.isHovered(node)) {
          GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        } else if (count < 3) {
          GL11.glColor4f(0.3F, 0.3F, 0.3F, 1.0F);
        } else if (count == 3) {
          GL11.glColor4f(0.2F, 0.2F, 0.2F, 1.0F);
        } else {
          // A count above 4 skips the node entirely, with no frame, icon or hover.
          if (count != 4) {
            continue;
          }
          GL11.glColor4f(0.1F, 0.1F, 0.1F, 1.0F);
        } 
        this.gameClient.textureManager.bindTexture(backgroundTexture7);
        // Required nodes use the frame at u 26 instead of u 0.
        if (node.required) {
          this.drawTexturedRect(drawX - 2, drawY - 2, 26.0F, 202.0F, 26, 26);
        } else {
          this.drawTexturedRect(drawX - 2, drawY - 2, 0.0F, 202.0F, 26, 26);
        } 
        // The same itemRenderer is reused for every node, so visible is restored after each
        // non-hovered icon.
        if (!this.mapData.isHovered(node)) {
          GL11.glColor4f(0.1F, 0.1F, 0.1F, 1.0F);
          itemRenderer.visible = false;
        } 
        GL11.glEnable(GL11.GL_LIGHTING);
        GL11.glEnable(GL11.GL_CULL_FACE);
        itemRenderer.drawEntry(this.gameClient.fontRenderer, this.gameClient.hud, node.icon, drawX + 3, drawY + 3);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glDisable(GL11.GL_LIGHTING);
        if (!this.mapData.isHovered(node)) {
          itemRenderer.visible = true;
        } 
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        // The hit box is 23 pixels wide; where boxes overlap, the later node in the list wins.
        if (hoverX >= drawX && hoverX <= (drawX + 22) && hoverY >= drawY && hoverY <= drawY + 22) {
          hovered = node;
        } 
      } 
    } 
    GL11.glDisable(GL11.GL_DEPTH_TEST);
    GL11.glEnable(GL11.GL_BLEND);
    // The matrix is popped before the frame is drawn, so the frame uses unscaled screen
    // coordinates and covers the map's edges.
    GL11.glPopMatrix();
    GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
    this.gameClient.textureManager.bindTexture(backgroundTexture7);
    this.drawTexturedRect(left, top, 0.0F, 0.0F, this.width3, this.height2);
    this.zLevel = 0.0F;
    GL11.glDepthFunc(GL11.GL_LEQUAL);
    GL11.glDisable(GL11.GL_DEPTH_TEST);
    GL11.glEnable(GL11.GL_TEXTURE_2D);
    super.renderButtons(cursorX, cursorY, partialTicks);
    // The hovered node here always has a count of at most 4, because nodes above that are skipped.
    if (hovered != null) {
      String title = hovered.createChild().getName();
      String description = hovered.toPlainString();
      int tooltipX = cursorX + 12;
      int tooltipY = cursorY - 4;
      int count = this.mapData.getCount(hovered);
      if (!this.mapData.isHovered(hovered)) {
        // A non-hovered node with count 3 has its title replaced and shows a requirement naming
        // the linked node; this needs linked to be non-null.
        if (count == 3) {
          title = I18n.translate(LiteralStrings.strings[48]);
          int tooltipWidth = Math.max(this.fontRenderer.getStringWidth(title), 120);
          String requirement = (new CompositeMessage(LiteralStrings.strings[49], hovered.linked.createChild())).getName();
          // The box height is the wrapped requirement text plus 12 for the title line, plus 3 of
          // padding on each side.
          this.drawGradientRect(tooltipX - 3, tooltipY - 3, tooltipX + tooltipWidth + 3, tooltipY + this.fontRenderer.getWrappedHeight(requirement, tooltipWidth) + 12 + 3, -1073741824, -1073741824);
          this.fontRenderer.drawTrimmedString(requirement, tooltipX, tooltipY + 12, tooltipWidth, -9416624);
        } else if (count < 3) {
          int tooltipWidth = Math.max(this.fontRenderer.getStringWidth(title), 120);
          String requirement = (new CompositeMessage(LiteralStrings.strings[49], hovered.linked.createChild())).getName();
          this.drawGradientRect(tooltipX - 3, tooltipY - 3, tooltipX + tooltipWidth + 3, tooltipY + this.fontRenderer.getWrappedHeight(requirement, tooltipWidth) + 12 + 3, -1073741824, -1073741824);
          this.fontRenderer.drawTrimmedString(requirement, tooltipX, tooltipY + 12, tooltipWidth, -9416624);
        } else {
          title = null;
        } 
      } else {
        int tooltipWidth = Math.max(this.fontRenderer.getStringWidth(title), 120);
        int textHeight = this.fontRenderer.getWrappedHeight(description, tooltipWidth);
        if (this.mapData.isSelected(hovered)) {
          // Selected nodes get room for the extra line drawn below the description.
          textHeight += 12;
        }
        this.drawGradientRect(tooltipX - 3, tooltipY - 3, tooltipX + tooltipWidth + 3, tooltipY + textHeight + 3 + 12, -1073741824, -1073741824);
        this.fontRenderer.drawTrimmedString(description, tooltipX, tooltipY + 12, tooltipWidth, -6250336);
        if (this.mapData.isSelected(hovered)) {
          this.fontRenderer.drawStringShadowedAt(I18n.translate(LiteralStrings.strings[50]), (float) tooltipX, (float) (tooltipY + textHeight + 4), -7302913);
        }
      } 
      if (title != null) {
        // The title colour depends on whether the node is hovered and whether it is required.
        this.fontRenderer.drawStringShadowedAt(title, tooltipX, tooltipY, this.mapData.isHovered(hovered) ? (hovered.required ? -128 : -1) : (hovered.required ? -8355776 : -8355712));
      } 
    } 
    GL11.glEnable(GL11.GL_DEPTH_TEST);
    GL11.glEnable(GL11.GL_LIGHTING);
    RenderState.renderWithLighting();
    GL11.glDisable(GL11.GL_LIGHTING);
    GL11.glDisable(GL11.GL_DEPTH_TEST);
    // Recomputes the same frame origin for the header text drawn inside the frame.
    left = (this.width - this.width3) / 2;
    top = (this.height - this.height2) / 2;
    this.fontRenderer.drawString(I18n.translate(LiteralStrings.strings[47]), left + 15, top + 5, 4210752);
    GL11.glEnable(GL11.GL_LIGHTING);
    GL11.glEnable(GL11.GL_DEPTH_TEST);
  }
}
