/*
 * Saves world settings, opens a new item list screen on its left panel, then aims the shared down
 * marker at the named module, setting it as the active layer.
 */
package unnamed;

public final class ServerJoinHandler {

    private RegionFileCache session;

    private QuadrupedModel authService;

    private SettingsHolder resources;

    public final void joinServer(String moduleName) {
        ClientMain client = ClientMain.getInstance();
        ModuleManager moduleManager = client.moduleManager;

        moduleManager.worldSettings.save();
        ItemListScreen itemScreen = new ItemListScreen();
        GameClient.getInstance().setCurrentScreen(itemScreen);
        itemScreen.activeLayer = itemScreen.leftPanel;

        LayoutElement element = moduleManager.getModule(moduleName);
        // These writes go through static instance2, not the local screen.
        ItemListScreen.instance2.downMarker.isDragging = false;
        ItemListScreen.instance2.downMarker.previousScreen = SlotTooltipRenderer.instance.activeScreen;
        ItemListScreen.instance2.downMarker.selectedEntryHolder = element;
        ItemListScreen.instance2.downMarker.moduleCount = ClientMain.getInstance().moduleManager.moduleCount;
        ItemListScreen.instance2.activeLayer = ItemListScreen.instance2.downMarker;
    }
}
