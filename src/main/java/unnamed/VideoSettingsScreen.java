/*
 * A video settings screen lays out one button per entry in optionButtons in two columns, plus a
 * reset button and a done button. hasWorld builds the buttons and the title, and renderButtons
 * draws them each frame. onButtonAdded handles a click: option buttons cycle their setting through
 * gameSettings, and the fixed buttons save through gameClient.sharedSettings. The reset button
 * opens a confirm screen, and its answer comes back to onStateChanged, which may restore a long
 * list of defaults before showing this screen again.
 */
package unnamed;

import org.lwjgl.opengl.Display;

public final class VideoSettingsScreen extends ScreenOverlay implements GuiActionListener {
    /**
     * The array order sets each option's grid slot: even indices go in the left column and odd
     * ones in the right. Nine entries fill five rows, and the last row has only a left button.
     */
    private static FlagKind[] optionButtons = {FlagKind.GRAPHICS, FlagKind.RENDER_DISTANCE, FlagKind.SMOOTH_LIGHTING, FlagKind.GUI_SCALE, FlagKind.BRIGHTNESS, FlagKind.VIEW_BOBBING, FlagKind.CLOUDS, FlagKind.PARTICLES, FlagKind.VSYNC};
    /**
     * Stays null until hasWorld runs, so hasWorld must be called before the first renderButtons.
     */
    private String screenTitle;
    private ScreenOverlay parentScreen;
    /**
     * Receives the mouse position and button list after the buttons are drawn, so its hover output
     * can appear over them.
     */
    private LabelHoverHandler optionsList;
    private GameSettings2 gameSettings;

    public VideoSettingsScreen(ScreenOverlay guiscreen, GameSettings2 gamesettings) {
        this.optionsList = new LabelHoverHandler(this, new StringArrayReader());
        this.parentScreen = guiscreen;
        this.gameSettings = gamesettings;
    }

    @Override
    public final void renderButtons(int i, int j, float f) {
        this.renderOverlay();
        this.drawCenteredString(this.fontRenderer, this.screenTitle, this.width / 2, 15, 16777215);
        super.renderButtons(i, j, f);
        // Runs after super.renderButtons so anything it draws is not covered by the buttons.
        this.optionsList.onMouseHover(i, j, this.buttons);
    }

    @Override
    public final void hasWorld() {
        this.screenTitle = I18n.translate(StringConstants.strings[999]);
        this.buttons.clear();

        for(int i = 0; i < optionButtons.length; ++i) {
            FlagKind option = optionButtons[i];
            // For example, i = 3 gives x = width/2 + 5 (right column) and y = height/6 + 9 (second
            // row), because rows are 21 pixels apart.
            int x = this.width / 2 - 155 + i % 2 * 160;
            int y = this.height / 6 + 21 * (i / 2) - 12;
            if (!option.isToggle) {
                // The option's ordinal doubles as the button id, so onButtonAdded can map it back
                // with FlagKind.fromId; every ordinal must stay below 200, the first id kept for
                // the fixed buttons.
                ButtonWidget guiButton = new ButtonWidget(option.ordinal(), x, y, option, this.gameSettings.describeKind(option));
                this.buttons.add(guiButton);
            } else {
                // Toggle options get a PositionedHolder with no label argument, while other
                // options get a ButtonWidget labelled from describeKind.
                PositionedHolder guiOptionButton = new PositionedHolder(option.ordinal(), x, y, option);
                this.buttons.add(guiOptionButton);
            }
        }

        // The reset button (id 210) sits 44 pixels above the done button (id 200), which is at
        // height/6 + 179.
        this.buttons.add(new ButtonWidget3(210, this.width / 2 - 100, this.height / 6 + 168 + 11 - 44, I18n.translate(StringConstants.strings[1000])));
        this.buttons.add(new ButtonWidget3(200, this.width / 2 - 100, this.height / 6 + 168 + 11, I18n.translate(LiteralStrings.strings[45])));
    }

    @Override
    public final void onButtonAdded(ButtonWidget3 button) {
        if (button.enabled) {
            // Only ButtonWidget instances below id 200 reach this branch; onButtonPressed moves
            // the option on by one step, and then the label is rebuilt so it shows the new value.
            if (button.buttonId < 200 && button instanceof ButtonWidget) {
                this.gameSettings.onButtonPressed(((ButtonWidget)button).callback, 1);
                button.label = this.gameSettings.describeKind(FlagKind.fromId(button.buttonId));
            }

            if (button.buttonId == 200) {
                // Settings are saved before the parent screen is shown, so leaving by done keeps
                // every change.
                this.gameClient.sharedSettings.saveSettings();
                this.gameClient.setCurrentScreen(this.parentScreen);
            }

            if (button.buttonId == 210) {
                // Saving first means the current values are kept even if the reset is then
                // declined. This screen is passed to the confirm screen so the answer can come
                // back through onStateChanged.
                this.gameClient.sharedSettings.saveSettings();
                ConfirmScreen confirmScreen = new ConfirmScreen(this, I18n.translate(StringConstants.strings[1001]), LiteralStrings.strings[139], 9999);
                this.gameClient.setCurrentScreen(confirmScreen);
            }
        }

    }

    @Override
    public final void onStateChanged(boolean b, int d) {
        // The id argument d is not checked, so any call with b set to true resets the settings,
        // and any call with false changes nothing.
        if(b) {
            // Restore every video setting to its default value
            GameSettings settings = this.gameClient.sharedSettings;
            settings.windowWidth = 8;
            settings.antialiasing = true;
            settings.stereoscopic = false;
            settings.advancedGl = false;
            settings.maxFps = (int) FlagKind.SeedSource.value;
            settings.vsyncEnabled = false;
            GameSettings vsyncSettings = settings;
            // Applies the new vsync value to the display right away instead of waiting for
            // applyVideoChanges.
            Display.setVSyncEnabled(settings.vsyncEnabled);
            settings.mipmapLevels = 4;
            settings.textureFilter = 1;
            settings.fancyGraphics = true;
            settings.smoothLighting = 2;
            settings.renderClouds = true;
            settings.fieldOfView = 70.0F;
            settings.gamma = 0.0F;
            settings.guiScale = 0;
            settings.particleLevel = 0;
            settings.heldItemTooltips = true;
            settings.fogType = 1;
            settings.fogStart = 0.8F;
            settings.mipmapType = 0;
            settings.occlusionFancy = false;
            settings.animationMode = 0;
            settings.smartAnimations = false;
            settings.smoothFps = false;
            // Called before the two isSingleProcessor reads that set smoothWorld and
            // lazyChunkLoading.
            DisplayConfig.detectCpuCount();
            settings.smoothWorld = DisplayConfig.isSingleProcessor();
            settings.lazyChunkLoading = DisplayConfig.isSingleProcessor();
            settings.renderRegions = false;
            settings.fastMath = false;
            settings.renderQuality = 2;
            settings.dynamicFov = true;
            settings.dynamicLights = 3;
            settings.aoLevel = 1.0F;
            settings.aaLevel = 0;
            settings.afLevel = 0;
            settings.cloudsHeight = 0.0F;
            settings.cloudsMode = 0;
            settings.treesMode = 0;
            settings.rainMode = 0;
            settings.dropsMode = 0;
            settings.betterGrass = 3;
            settings.autoSaveTicks = 4000;
            settings.lagometer = false;
            settings.showFps = false;
            settings.profiler = false;
            settings.weather = true;
            settings.sky = true;
            settings.stars = true;
            settings.sunMoon = true;
            settings.vignette = 0;
            settings.chunkUpdates = 1;
            settings.chunkLoading = 0;
            settings.dynamicChunkUpdates = false;
            settings.timeMode = 0;
            settings.clearWater = false;
            settings.depthFog = true;
            settings.betterSnow = false;
            settings.fullscreenMode = LiteralStrings.strings[754];
            settings.swampColors = true;
            settings.smoothBiomes = true;
            settings.customFonts = true;
            settings.customColors = true;
            settings.customSky = true;
            settings.showCapes = true;
            settings.randomMobs = true;
            settings.connectedTextures = 2;
            settings.fastRender = false;
            settings.waterAnimation = 0;
            settings.lavaAnimation = 0;
            settings.fireAnimation = true;
            settings.portalAnimation = true;
            settings.redstoneAnimation = true;
            settings.explosionAnimation = true;
            settings.flameAnimation = true;
            settings.smokeAnimation = true;
            settings.voidParticles = true;
            settings.waterParticles = true;
            settings.rainSplash = true;
            settings.portalParticles = true;
            settings.potionParticles = true;
            settings.drippingWaterLava = true;
            settings.animatedTerrain = true;
            settings.animatedTextures = true;
            settings.fireworkParticles = true;
            // Shader state is reset and then saved to its own config, apart from the settings
            // object.
            ShaderManager.selectPack(ShaderManager.NO_PACK);
            ShaderManager.antialiasingLevel = 0;
            ShaderManager.shutdown();
            ShaderManager.saveConfig();
            // Applies the changes, refreshes tiles and resources, then saves last so the stored
            // file holds the defaults.
            settings.applyVideoChanges();
            settings.game.renderGlobal.refreshTiles();
            settings.game.refreshResources();
            settings.saveSettings();
        }

        // Runs whether or not the reset was confirmed, so control always leaves the confirm screen
        // and returns here.
        this.gameClient.setCurrentScreen(this);
    }
}
