/*
 * A menu screen that lists entries read from a shared JSON object. The constructor builds the rows
 * once through loadServers. hasWorld positions the rows and the scrollbar. drawBackground paints
 * the panel and draws the rows clipped and shifted by the scroll offset. handleDrag sends a click
 * to the done button, the scrollbar or the rows. The panel geometry is recomputed with the same
 * formulas in three methods, so a change must be made in all of them.
 */
package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.lwjgl.opengl.GL11;

public final class ServerListScreen extends PanoramaMainMenu {

    /**
     * Read only by loadServers during construction, so it must be set before the screen is
     * created. While it is null, the list stays empty.
     */
    public static JsonObject serverJson;
    private List<TextLabelWidget> entries = new ArrayList<TextLabelWidget>();
    private RingModel titleBar;
    private Holder6 searchBox;
    private GradientButton doneButton;
    private ScrollPanel scrollBar;
    private HeadLookAnimator overlay;
    private RuntimeInfo runtimeInfo;
    private TableModelBridge tableModel;

    public ServerListScreen() {
        super();
        this.doneButton = new GradientButton(StringTable9.strings[510]);
        this.scrollBar = new ScrollPanel(null);
        // The rows are built only here, so later changes to serverJson don't reach a screen that
        // already exists.
        this.loadServers();
    }

    @Override
    public final void drawBackground(float f, float f2) {
        super.drawBackground(f, f2);
        // The panel width is capped at 240, otherwise it is 10 less than scaledMouseX. For
        // example, 200 gives width 190, left edge 5 and right edge 195.
        float f3 = Math.min(240.0f, this.scaledMouseX - 10.0f);
        float f4 = this.scaledMouseX / 2.0f - f3 / 2.0f;
        float f5 = this.scaledMouseX / 2.0f + f3 / 2.0f;
        float f6 = this.scaledMouseY - 40.0f;
        ScreenDrawer.drawRect(f4, 40.0f, f5, f6, 788529152);
        float f7 = f5 - 8.0f;
        ScreenDrawer.drawRect(f4 + 8.0f, 56.0f, f7, 56.5f, 452984831);
        ClientMain.getInstance().fontRenderer.drawString(StringTable10.strings[131], f4 + 8.0f, 45.0f, -1);

        // Shows a centered message instead of rows when loadServers added nothing.
        if (this.entries.size() <= 0) {
            ClientMain.getInstance().fontRenderer
                    .drawCenteredString(StringTable10.strings[96], this.scaledMouseX / 2.0f, this.scaledMouseY / 2.0f + 4.0f, -6381922);
        }

        this.doneButton.setBounds(this.scaledMouseX / 2.0f - 30.0f, this.scaledMouseY - 35.0f, 60.0f, 12.0f);
        this.doneButton.layout(f, f2, true);
        this.scrollBar.drawTrack(f, f2, true);
        GL11.glPushMatrix();
        // The scissor test is turned off again before the scrollbar thumb is drawn, so
        // only the rows are clipped.
        GL11.glEnable(GL11.GL_SCISSOR_TEST);
        // clip the entry list to the panel area
        CircleRenderer.setScissor((int)f4, 58, (int)f5, (int)f6 - 8, (int)(this.settings.scaleSetting * getGuiScale()), (int) this.scaledMouseY);
        for (TextLabelWidget il3 : this.entries) {

            // Each row gets the vertical coordinate minus scrollY, and the last argument is false
            // while the scrollbar is being dragged.
            il3.layout(f, f2 - this.scrollBar.scrollY, !this.scrollBar.dragging);
        }
        GL11.glDisable(GL11.GL_SCISSOR_TEST);
        GL11.glPopMatrix();
        this.scrollBar.layout(f, f2, true);
    }

    @Override
    public final void hasWorld() {
        super.hasWorld();
        float f = Math.min(240.0f, this.scaledMouseX - 10.0f);
        float f2 = this.scaledMouseX / 2.0f - f / 2.0f;
        float f3 = this.scaledMouseX / 2.0f + f / 2.0f;
        float f4 = this.scaledMouseY - 40.0f;
        // The scrollbar sits 8 in from the panel's right edge. For scaledMouseY 300, the panel
        // bottom is 260 and the track is 192 tall.
        this.scrollBar.setBounds(f3 - 8.0f, 58.0f, 4.0f, f4 - 40.0f - 28.0f);
        int n = 0;
        for (TextLabelWidget il : this.entries) {
            // Rows are 22 tall on a 23 step. The row at index 2 starts at y 106.
            il.setBounds(f2 + 8.0f, 60.0f + (float)(n * 23), f - 16.0f, 22.0f);
            ++n;
        }
        // Five rows give a content height of 117, the rows plus a 2 unit margin.
        this.scrollBar.contentHeight = (float)(this.entries.size() * 23) + 2.0f;
    }

    private void loadServers() {
        // The JSON section key defaults to the application version.
        String string = ClientMain.getInstance().appVersion;
        // If the JSON text holds one marker string and the version equals a fixed string, a fixed
        // section key is used instead.
        if (ServerListScreen.serverJson != null && ServerListScreen.serverJson.toString().contains(StringTable10.strings[97]) && ClientMain.getInstance().appVersion.equalsIgnoreCase(StringTable10.strings[98])) {
            string = LiteralStrings.strings[483];
        }
        else if (ServerListScreen.serverJson == null || !ServerListScreen.serverJson.toString().contains(LiteralStrings.strings[87] + ClientMain.getInstance().appVersion + LiteralStrings.strings[87])) {
            return;
        }

        // Each member key of the section becomes the row's first argument. Its value must be an
        // object with the two named string fields.
        for (Object o : ServerListScreen.serverJson.getAsJsonObject(string).entrySet()) {

            JsonObject asJsonObject = ((Map.Entry<String, JsonElement>)o).getValue().getAsJsonObject();
            String s = ((Map.Entry<String, JsonElement>)o).getKey();
            String asString = asJsonObject.get(ConstantStrings.stringPool[364]).getAsString();
            String asString2 = asJsonObject.get(LangStrings.strings[477]).getAsString();
            this.entries.add(new TextLabelWidget(s, asString, asString2));
        }
    }

    @Override
    public final void processMouseEvents() {
        super.processMouseEvents();
        // The scrollbar handles mouse input after the superclass.
        this.scrollBar.handleMouseInput();
    }

    @Override
    public final void handleDrag(float f, float f2, int n) {
        super.handleDrag(f, f2, n);
        // The done button is checked first, then the scrollbar, then the rows, and only the first
        // match gets the click.
        if (this.doneButton.contains(f, f2)) {
            GameClient.getInstance().eventLoop.playSound(StyledGlyph.create(new ResourceLocation(LiteralStrings.strings[281]), 1.0f));
            EnumOrdinalMap5.add(new StatusHud());

        }
        else if (this.scrollBar.contains(f, f2)) {
            this.scrollBar.mouseClicked(f, f2, n, true);

        }
        else {
            // Recomputes the same panel bounds as hasWorld and drawBackground.
            float f3 = Math.min(240.0f, this.scaledMouseX - 10.0f);
            float f4 = this.scaledMouseX / 2.0f - f3 / 2.0f;
            float f5 = this.scaledMouseX / 2.0f + f3 / 2.0f;
            float n2 = this.scaledMouseY - 40.0f;
            // Clicks reach rows only inside the clipped list area. A row is marked hit only if it
            // contains the scrolled point and no drag is in progress.
            if (f > f4 && f < f5 && f2 > 58.0f && f2 < n2 - 8.0f) {
                for (TextLabelWidget il : this.entries) {
                    // Every row is notified, but the flag is true only for the row under the
                    // scrolled point. Subtracting scrollY matches the positions set in hasWorld.
                    il.mouseClicked(f, f2 - this.scrollBar.scrollY, n, il.contains(f, f2 - this.scrollBar.scrollY) && !this.scrollBar.dragging);
                }
            }
        }
    }
}
