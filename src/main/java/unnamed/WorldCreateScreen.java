/*
 * Runs the screen for entering a new world's name and seed and the options used to build it, then
 * hands them to gameClient.joinServer. hasWorld builds the buttons and two text fields, and
 * setCreateMode switches between the name view and the options view by showing or hiding widgets.
 * Key, mouse and button handlers update shared fields such as worldMode, allowCheats and
 * selectedGeneratorIndex, then call refreshButtonLabels to rebuild the label text. Each name edit
 * re-runs sanitizeWorldName, which keeps sanitizedWorldName trimmed, stripped of illegal
 * characters and not already used in gameClient.saveLoader.
 */
package unnamed;

import java.util.Random;

import org.lwjgl.input.Keyboard;

public class WorldCreateScreen extends ScreenOverlay {
	
	@Override
	public final void onKeyTyped(char c, int i) {
		// Keys go only to the field shown in the current view, and its text is copied to
		// worldNameDisplay or ClientMain so a later hasWorld rebuild can restore it.
		if (worldNameField.focused && !moreOptionsOpen)
    	{
			worldNameField.textboxKeyTyped(c, i);

			worldNameDisplay = worldNameField.text;
    	}
		else if (seedField.focused && moreOptionsOpen)
		{
			seedField.textboxKeyTyped(c, i);
			
			ClientMain = seedField.text;
		}

        // 28 and 156 are the LWJGL key codes for Return and keypad Enter, so either one acts as a
        // press of button 0. That press is ignored if button 0 is still disabled from the previous
        // keystroke.
        if (i == 28 || i == 156)
        {
            onButtonAdded(buttons.get(0));
        }

        // The first button can only be pressed while the name has at least one character, and the
        // name is sanitized again after every key.
        buttons.get(0).enabled = worldNameField.text.length() > 0;

        sanitizeWorldName();
	}
	
	@Override
	public final void hasWorld()
    {
        // Key repeat is turned on here and off again in onTick.
        Keyboard.enableRepeatEvents(true);
        // The button list is cleared first, so calling this again rebuilds the widgets instead of
        // adding duplicates.
        buttons.clear();
        buttons.add(new ButtonWidget3(0, width / 2 - 155, height - 28, 150, 20, I18n.translate(LiteralStrings.strings[905])));
        buttons.add(new ButtonWidget3(1, width / 2 + 5, height - 28, 150, 20, I18n.translate(LiteralStrings.strings[585])));
        buttons.add(CheckBoxWidget = new ButtonWidget3(2, width / 2 - 75, 115, 150, 20, I18n.translate(LiteralStrings.strings[906])));
        buttons.add(label = new ButtonWidget3(3, width / 2 - 75, 187, 150, 20, I18n.translate(LiteralStrings.strings[907])));
        buttons.add(modeButton = new ButtonWidget3(4, width / 2 - 155, 100, 150, 20, I18n.translate(LiteralStrings.strings[908])));
        // Option buttons start hidden, and setCreateMode shows them only while the options view is
        // open.
        modeButton.visible = false;
        buttons.add(PlaceholderRenderer = new ButtonWidget3(7, width / 2 + 5, 151, 150, 20, I18n.translate(LiteralStrings.strings[909])));
        PlaceholderRenderer.visible = false;
        buttons.add(ArmSwingAnimator2 = new ButtonWidget3(5, width / 2 + 5, 100, 150, 20, I18n.translate(LiteralStrings.strings[910])));
        ArmSwingAnimator2.visible = false;
        buttons.add(HeadLookAnimator = new ButtonWidget3(6, width / 2 - 155, 151, 150, 20, I18n.translate(LiteralStrings.strings[911])));
        HeadLookAnimator.visible = false;
        buttons.add(SwingAnimation = new ButtonWidget3(8, width / 2 + 5, 120, 150, 20, I18n.translate(LiteralStrings.strings[912])));
        SwingAnimation.visible = false;
        // The two text fields share one position because only one of them is drawn and given input
        // at a time.
        worldNameField = new GuiTextField(fontRenderer, width / 2 - 100, 60, 200, 20);
        worldNameField.setFocused(true);
        worldNameField.setText(worldNameDisplay);
        seedField = new GuiTextField(fontRenderer, width / 2 - 100, 60, 200, 20);
        seedField.setText(ClientMain);
        // This must come after every widget is built, because setCreateMode, sanitizeWorldName and
        // refreshButtonLabels all read the new fields.
        setCreateMode(moreOptionsOpen);
        sanitizeWorldName();
        refreshButtonLabels();
    }
	
	private void toggleWorldSettings()
	{
		setCreateMode(!moreOptionsOpen);
	}
	
	@Override
	public final void onButtonAdded(ButtonWidget3 button)
	{
		// Disabled buttons do nothing, and each id is handled by its own branch below.
		if (button.enabled)
		{
			if (button.buttonId == 1)
			{
				gameClient.setCurrentScreen(parentScreen);
			}
			else if (button.buttonId == 0)
			{
				// The screen is cleared before creation, and the creating flag stops a second
				// press from starting a second world.
				gameClient.setCurrentScreen((ScreenOverlay) null);
				
				if (creating)
				{
					return;
				}
				
				creating = true;
				
				// The seed starts random. Text that parses to a nonzero long replaces it, and "0"
				// keeps the random value. Other text uses its String.hashCode widened to long, so
				// "abc" gives 96354.
				long seed = (new Random()).nextLong();
				
				String seedText = seedField.text;
				
				if (!MathHelper.isNullOrEmpty(seedText))
				{
					try
					{
						long parsedSeed = Long.parseLong(seedText);
						
						if (parsedSeed != 0L)
						{
							seed = parsedSeed;
						}
					}
					catch (NumberFormatException e)
					{
						// Text that is not a number is turned into a seed by its hash
						seed = seedText.hashCode();
					}
				}
				
				GameType gameType = GameType.lookup(worldMode);
				StatusEffectData settings = new StatusEffectData(seed, gameType, generateStructures, worldNameFixed, NamedEnumRegistry.registry[this.selectedGeneratorIndex]);
				// The same worldNameInput value is stored in both translationKey and options.
				settings.translationKey = settings.options = this.worldNameInput;
			
				// The bonusChest and visible flags are set only while worldNameFixed is false.
				if (showDebugOptions && !worldNameFixed)
				{
					settings.bonusChest = true;
				}
				
				if (allowCheats && !worldNameFixed)
				{
					settings.visible = true;
				}
				
				gameClient.joinServer(sanitizedWorldName, worldNameField.text.trim(), settings);
			}
			else if (button.buttonId == 3)
			{
				toggleWorldSettings();
			}
			else if (button.buttonId == 2)
			{
				// Button 2 cycles worldMode through strings[903], strings[557] and strings[920].
				// Any other value goes back to strings[903].
				if (worldMode.equals(LiteralStrings.strings[903]))
				{
					// A cheats value the user has chosen with button 6 is kept, and only untouched
					// values follow the mode.
					if (!cheatsToggledByUser)
					{
						allowCheats = false;
					}
					
					worldNameFixed = false;
					// In the strings[557] mode worldNameFixed stays true and the cheats and debug
					// buttons are disabled, so their labels read the off text.
					worldMode = LiteralStrings.strings[557];
					worldNameFixed = true;
					HeadLookAnimator.enabled = false;
					PlaceholderRenderer.enabled = false;
					refreshButtonLabels();
				}
				else if (worldMode.equals(LiteralStrings.strings[557]))
				{
					if (!cheatsToggledByUser)
					{
						allowCheats = true;
					}
					
					worldNameFixed = false;
					worldMode = LiteralStrings.strings[920];
					refreshButtonLabels();
					worldNameFixed = false;
					HeadLookAnimator.enabled = true;
					PlaceholderRenderer.enabled = true;
				}
				else
				{
					if (!cheatsToggledByUser)
					{
						allowCheats = false;
					}
					
					worldMode = LiteralStrings.strings[903];
					refreshButtonLabels();
					HeadLookAnimator.enabled = true;
					PlaceholderRenderer.enabled = true;
					worldNameFixed = false;
				}
				
				// Labels are rebuilt once more after every branch, so the final state is shown
				// whichever mode was chosen.
				refreshButtonLabels();
			}
			else if (button.buttonId == 4)
			{
				generateStructures = !generateStructures;
				refreshButtonLabels();
			}
			else if (button.buttonId == 7)
			{
				showDebugOptions = !showDebugOptions;
				refreshButtonLabels();
			}
			else if (button.buttonId == 5)
			{
				// The index moves forward and wraps, then skips null or invisible registry
				// entries. With three entries, index 2 goes to 0.
				this.selectedGeneratorIndex++;
				
				if (this.selectedGeneratorIndex >= NamedEnumRegistry.registry.length)
				{
					this.selectedGeneratorIndex = 0;
				}
				
				// Skip empty and hidden entries
				while (NamedEnumRegistry.registry[this.selectedGeneratorIndex] == null || !NamedEnumRegistry.registry[this.selectedGeneratorIndex].isVisible)
				{
					this.selectedGeneratorIndex++;
					
					if (this.selectedGeneratorIndex >= NamedEnumRegistry.registry.length)
					{
						this.selectedGeneratorIndex = 0;
					}
				}

				// Changing the generator resets worldNameInput to its default and re-runs
				// setCreateMode, so the extra settings button tracks the new selection.
				this.worldNameInput = LiteralStrings.strings[139];
				refreshButtonLabels();
				setCreateMode(moreOptionsOpen);
			}
			else if (button.buttonId == 6)
			{
				// Once set, cheatsToggledByUser stops later mode changes from overwriting
				// allowCheats.
				cheatsToggledByUser = true;
				allowCheats = !allowCheats;
				refreshButtonLabels();
			}
			else if (button.buttonId == 8)
			{
				// The settings screen gets this screen and the current worldNameInput.
				gameClient.setCurrentScreen(new WorldSettingsScreen(this, this.worldNameInput));
			}
		}
	}
	
	@Override
	public final void renderButtons(int i, int i1, float f)
    {
		renderOverlay();
        drawCenteredString(fontRenderer, I18n.translate(LiteralStrings.strings[905]), width / 2, 20, -1);
        
        if (moreOptionsOpen)
        {
        	drawString(fontRenderer, I18n.translate(LiteralStrings.strings[921]), width / 2 - 100, 47, -6250336);
        	drawString(fontRenderer, I18n.translate(LiteralStrings.strings[922]), width / 2 - 100, 85, -6250336);
        	drawString(fontRenderer, I18n.translate(LiteralStrings.strings[923]), width / 2 - 150, 122, -6250336);
        	drawString(fontRenderer, I18n.translate(LiteralStrings.strings[924]), width / 2 - 150, 172, -6250336);
        	seedField.drawTextBox();
        	
        	// When the selected entry's isHidden flag is set, a translated description is drawn
        	// just below the generator button, trimmed to that button's width.
        	NamedEnumRegistry selectedType = NamedEnumRegistry.registry[selectedGeneratorIndex];
        	
            if (selectedType.isHidden)
            {
            	String description = I18n.translate(NamedEnumRegistry.registry[selectedGeneratorIndex].getUnlocalizedName() + StringTable8.strings[126]);
            	fontRenderer.drawTrimmedString(description, ArmSwingAnimator2.x + 2, ArmSwingAnimator2.y + 22, ArmSwingAnimator2.getWidth(), 10526880);
            }
        }
        else
        {
        	drawString(fontRenderer, I18n.translate(LiteralStrings.strings[925]), width / 2 - 100, 47, -6250336);
        	// The name view shows the sanitized name that joinServer will receive, not the raw
        	// text that was typed.
        	drawString(fontRenderer, I18n.translate(LiteralStrings.strings[926]) + LiteralStrings.strings[179] + sanitizedWorldName, width / 2 - 100, 85, -6250336);
        	worldNameField.drawTextBox();
        	// These two lines show the per-mode hints built in refreshButtonLabels.
        	drawString(fontRenderer, worldNameHint, width / 2 - 100, 137, -6250336);
        	drawString(fontRenderer, worldModeHint, width / 2 - 100, 149, -6250336);
        }
        // Buttons are drawn last, on top of the text.
        super.renderButtons(i, i1, f);
    }

    public WorldCreateScreen(ScreenOverlay parent)
    {
        // These defaults must be in place before hasWorld copies ClientMain and worldNameDisplay
        // into the fields.
        generateStructures = true;
        worldNameInput = LiteralStrings.strings[139];
        this.parentScreen = parent;
        this.ClientMain = LiteralStrings.strings[139];
        this.worldNameDisplay = I18n.translate(LiteralStrings.strings[904]);
    }
    
    /**
     * The mode-toggle button is shown only in the name view. The option buttons are shown only in
     * the options view, and the extra settings button also requires the selected entry to be
     * NamedEnumRegistry.secondary.
     */
    private void setCreateMode(boolean open)
    {
        moreOptionsOpen = open;
        CheckBoxWidget.visible = !moreOptionsOpen;
        modeButton.visible = moreOptionsOpen;
        PlaceholderRenderer.visible = moreOptionsOpen;
        ArmSwingAnimator2.visible = moreOptionsOpen;
        HeadLookAnimator.visible = moreOptionsOpen;
        SwingAnimation.visible = moreOptionsOpen && (NamedEnumRegistry.registry[selectedGeneratorIndex] == NamedEnumRegistry.secondary);

        if (moreOptionsOpen)
        {
            // Button 3 keeps its place in both views, and only its label changes.
            this.label.label = I18n.translate(LiteralStrings.strings[45]);
        }
        else
        {
            this.label.label = I18n.translate(LiteralStrings.strings[907]);
        }
    }
    
    @Override
    public final void handleMousePressed(int i, int i1, int i2)
    {
        // After the base handler runs, the click is passed only to the text field of the current
        // view.
        super.handleMousePressed(i, i1, i2);

        if (moreOptionsOpen)
        {
            seedField.mouseClicked(i, i1, i2);
        }
        else
        {
            worldNameField.mouseClicked(i, i1, i2);
        }
    }
    
    /**
     * Every match of the strings[919] pattern is replaced with strings[85], and a name matching
     * any reserved generatorNames entry, ignoring case, is wrapped in strings[85].
     */
    private static String makeUniqueName(ResourceStore store, String name)
    {
        name = name.replaceAll(LiteralStrings.strings[919], LiteralStrings.strings[85]);
        
        for (String reserved : generatorNames)
        {
            if (name.equalsIgnoreCase(reserved))
            {
            	name = LiteralStrings.strings[85] + name + LiteralStrings.strings[85];
            }
        }
        
        // Append a suffix until no existing entry uses the name
        for (; store.getResource(name) != null; name = name + LiteralStrings.strings[183])
        {
        	;
        }
        
        return name;
    }
    
    private void sanitizeWorldName()
    {
        // Each character in ILLEGAL_FILENAME_CHARS becomes '_' after trimming. A name left empty
        // falls back to strings[913] before the uniqueness check.
        this.sanitizedWorldName = this.worldNameField.text.trim();
        char[] illegalChars = TextSanitizer.ILLEGAL_FILENAME_CHARS;
        int count = illegalChars.length;
        
        for (int index = 0; index < count; ++index)
        {
            char illegalChar = illegalChars[index];
            this.sanitizedWorldName = this.sanitizedWorldName.replace(illegalChar, '_');
        }
        
        if (MathHelper.isNullOrEmpty(this.sanitizedWorldName))
        {
            this.sanitizedWorldName = LiteralStrings.strings[913];
        }
        
        this.sanitizedWorldName = makeUniqueName(gameClient.saveLoader, this.sanitizedWorldName);
    }
    
	@Override
	public final void onTick()
    {
        // This turns off the key repeat that hasWorld turned on.
        Keyboard.enableRepeatEvents(false);
    }
	
	@Override
	public final void getChunk()
    {
        // Both fields' cursor counters advance, even though only one field is drawn.
        this.worldNameField.updateCursorCounter();
        this.seedField.updateCursorCounter();
    }
	
	/**
	 * Labels are built from translation keys made of strings[914], worldMode and a suffix, so
	 * every mode needs matching keys. On/off labels use strings[917] and strings[918].
	 */
	private void refreshButtonLabels()
    {
        this.CheckBoxWidget.label = I18n.translate(LiteralStrings.strings[906]) + LiteralStrings.strings[179] + I18n.translate(LiteralStrings.strings[914] + this.worldMode);
        this.worldNameHint = I18n.translate(LiteralStrings.strings[914] + this.worldMode + LiteralStrings.strings[915]);
        this.worldModeHint = I18n.translate(LiteralStrings.strings[914] + this.worldMode + LiteralStrings.strings[916]);
        this.modeButton.label = I18n.translate(LiteralStrings.strings[908]) + LiteralStrings.strings[179];

        if (this.generateStructures)
        {
            this.modeButton.label = this.modeButton.label + I18n.translate(LiteralStrings.strings[917]);
        }
        else
        {
            this.modeButton.label = this.modeButton.label + I18n.translate(LiteralStrings.strings[918]);
        }

        this.PlaceholderRenderer.label = I18n.translate(LiteralStrings.strings[909]) + LiteralStrings.strings[179];

        // While worldNameFixed is true the debug and cheats labels read off, whatever their flags
        // hold.
        if (this.showDebugOptions && !this.worldNameFixed)
        {
            this.PlaceholderRenderer.label = this.PlaceholderRenderer.label + I18n.translate(LiteralStrings.strings[917]);
        }
        else
        {
            this.PlaceholderRenderer.label = this.PlaceholderRenderer.label + I18n.translate(LiteralStrings.strings[918]);
        }

        this.ArmSwingAnimator2.label = I18n.translate(LiteralStrings.strings[910]) + LiteralStrings.strings[179] + I18n.translate(NamedEnumRegistry.registry[selectedGeneratorIndex].getUnlocalizedName());
        this.HeadLookAnimator.label = I18n.translate(LiteralStrings.strings[911]) + LiteralStrings.strings[179];

        if (this.allowCheats && !this.worldNameFixed)
        {
            this.HeadLookAnimator.label = this.HeadLookAnimator.label + I18n.translate(LiteralStrings.strings[917]);
        }
        else
        {
            this.HeadLookAnimator.label = this.HeadLookAnimator.label + I18n.translate(LiteralStrings.strings[918]);
        }
    }
	
	/**
	 * selectedGeneratorIndex indexes NamedEnumRegistry.registry, starts at 0, and is read without
	 * a null check during label building and drawing.
	 */
	public int selectedGeneratorIndex;
	private ButtonWidget3 CheckBoxWidget;
    private ButtonWidget3 label;
    private ButtonWidget3 modeButton;
    private ButtonWidget3 PlaceholderRenderer;
    public String worldMode = LiteralStrings.strings[903];
    private ButtonWidget3 ArmSwingAnimator2;
    private ButtonWidget3 HeadLookAnimator;
    private ButtonWidget3 SwingAnimation;
    private ScreenOverlay parentScreen;
    public String ClientMain;
    public boolean generateStructures;
    private boolean worldNameFixed;
    private boolean creating;
    private boolean moreOptionsOpen;
    private GuiTextField worldNameField;
    private GuiTextField seedField;
    public String worldNameDisplay;
    private String worldNameHint;
    private String worldModeHint;
    public String worldNameInput;
    private String sanitizedWorldName;
    private boolean showDebugOptions;
    public boolean allowCheats;
    private boolean cheatsToggledByUser;
    
    /**
     * These reserved names are escaped in makeUniqueName so a world name never equals one of them
     * exactly.
     */
    private static String generatorNames[] = 
	{
    	LiteralStrings.strings[928],
    	LiteralStrings.strings[929],
    	LiteralStrings.strings[930],
    	LiteralStrings.strings[931],
    	LiteralStrings.strings[932],
    	LiteralStrings.strings[933],
    	LiteralStrings.strings[934],
    	LiteralStrings.strings[935],
    	LiteralStrings.strings[936],
    	LiteralStrings.strings[937],
    	LiteralStrings.strings[938],
    	LiteralStrings.strings[939],
    	LiteralStrings.strings[940],
    	LiteralStrings.strings[941],
    	LiteralStrings.strings[942],
    	LiteralStrings.strings[943],
    	LiteralStrings.strings[944],
    	LiteralStrings.strings[945],
    	LiteralStrings.strings[946],
    	LiteralStrings.strings[947],
    	LiteralStrings.strings[948],
    	LiteralStrings.strings[949],
    	LiteralStrings.strings[950],
    	LiteralStrings.strings[951]
    };
}
