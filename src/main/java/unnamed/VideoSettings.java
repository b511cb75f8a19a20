/*
 * Builds a settings element whose constructor creates a fixed sequence of ConfigOption entries,
 * each given this, and keeps most of them in public fields. Before each run of options it adds an
 * entry that is not kept in a field, whose first string is LiteralStrings.strings[510]. Several
 * options get a zero-argument condition that reads another option's field, so that field must
 * already be assigned whenever the condition is evaluated.
 */
package unnamed;

public final class VideoSettings extends LayoutElement {
	public ConfigOption gamma;
	public ConfigOption soundVolume;
	public ConfigOption graphicsQuality;
	public ConfigOption fullscreen;
	public ConfigOption showHud;
	public ConfigOption mouseSensitivity;
	public ConfigOption effectsVolume;
	public ConfigOption ambientVolume;
	public ConfigOption showFpsCounter;
	public ConfigOption fieldOfView;
	public ConfigOption shakeIntensity;
	public ConfigOption renderDistance;
	public ConfigOption bloomEnabled;
	public ConfigOption hideTooltips;
	public ConfigOption invertY;
	public ConfigOption autoSave;
	public ConfigOption cameraSpeed;
	public ConfigOption shadowsEnabled;
	public ConfigOption crosshairColor;
	public ConfigOption colorblindMode;
	public ConfigOption language;

	public VideoSettings() {
		super(StringTable6.strings[15]);
		
		this.listeners = StringTable6.strings[16];
		this.setActive(true);
		
		// This entry is not kept in a field, so nothing but the this passed to its constructor
		// refers to it. The same pattern, with a different value, opens each later run.
		new ConfigOption(this, LiteralStrings.strings[510])
				.setValue(StringTable6.strings[17])
				.setPriority(Priorities.NORMAArray);
		
		// The default equals the first of the three allowed strings. This condition takes one
		// argument and calls renderer.refresh() on the GameClient instance, a different shape from
		// the zero-argument boolean conditions below.
		this.language = new ConfigOption(this, StringTable6.strings[18],
				StringTable6.strings[19])
				.setValue(LiteralStrings.strings[688])
				.setStringValues(LiteralStrings.strings[688], StringTable8.strings[381], StringConstants3.stringTable[573])
				.setCondition((e) -> GameClient.getInstance().renderer.refresh())
				.setPriority(Priorities.NORMAArray);

		new ConfigOption(this, LiteralStrings.strings[510])
		.setValue(StringTable6.strings[20])
		.setPriority(Priorities.NORMAArray);

		// This has the same one-argument condition as language, so both options are wired to
		// renderer.refresh().
		this.showFpsCounter = new ConfigOption(this, StringTable6.strings[21],
				StringTable6.strings[22]).setValue(false)
				.setCondition((e) -> GameClient.getInstance().renderer.refresh())
				.setPriority(Priorities.NORMAArray);

		// The condition casts showFpsCounter's value to Boolean. That holds because the value was
		// set to false just above, but a non-Boolean value there would throw ClassCastException.
		// The range spans every int, so any int value lies within it.
		this.crosshairColor = new ConfigOption(this, StringTable6.strings[23])
				.setValue(-65536)
				.setRange(Integer.MIN_VALUE, Integer.MAX_VALUE)
				.setPriority(Priorities.NORMAArray)
				.setCondition(() -> (Boolean) this.showFpsCounter.getValue());
		
		new ConfigOption(this, LiteralStrings.strings[510])
		.setValue(StringTable6.strings[24])
		.setPriority(Priorities.NORMAArray);
		
		// The conditions on fieldOfView and gamma read this field, so it is created before them.
		// Its default of true makes both conditions hold at first.
		this.bloomEnabled = new ConfigOption(this, StringTable6.strings[25]).setValue(true)
				.setPriority(Priorities.NORMAArray);
		this.fieldOfView = new ConfigOption(this,
				StringTable6.strings[26]).setValue(90.0f)
				.setRange(0.0f, 100.0f)
				.setDescription(LiteralStrings.strings[617])
				.setPriority(Priorities.NORMAArray)
				.setCondition(() -> (Boolean) this.bloomEnabled.getValue());
		this.gamma = new ConfigOption(this, StringTable6.strings[27])
				.setValue(1.0f).setRange(0.0f, 2.0f)
				.setPriority(Priorities.NORMAArray)
				.setCondition(() -> (Boolean) this.bloomEnabled.getValue());		
		this.shadowsEnabled = new ConfigOption(this, StringTable6.strings[28]).setValue(true)
				.setPriority(Priorities.NORMAArray);
		
		new ConfigOption(this, LiteralStrings.strings[510])
		.setValue(StringTable6.strings[29])
		.setPriority(Priorities.NORMAArray);
		
		// The default is the first of the three allowed strings and matches neither string tested
		// below. With default values, all four following conditions are false. renderDistance
		// tests the second allowed string and the other three test the third.
		this.graphicsQuality = new ConfigOption(this, StringTable6.strings[30])
				.setValue(LiteralStrings.strings[684])
				.setStringValues(LiteralStrings.strings[684], LangStrings.strings[100], StringTable6.strings[31])
				.setPriority(Priorities.NORMAArray);
		this.renderDistance = new ConfigOption(this,
				StringTable6.strings[32]).setValue(75.0f)
				.setRange(0.0f, 100.0f)
				.setDescription(LiteralStrings.strings[617])
				.setPriority(Priorities.NORMAArray)
				.setCondition(() -> this.graphicsQuality.getValue().equals(LangStrings.strings[100]));		
		// equals is called on getValue(), so a null value here would throw NullPointerException.
		// The default set above keeps the value non-null.
		this.shakeIntensity = new ConfigOption(this,
				StringTable6.strings[33]).setValue(0.0f)
				.setRange(0.0f, 100.0f)
				.setDescription(LiteralStrings.strings[617])
				.setPriority(Priorities.NORMAArray)
				.setCondition(() -> this.graphicsQuality.getValue().equals(StringTable6.strings[31]));
		this.ambientVolume = new ConfigOption(this,
				StringTable6.strings[34]).setValue(100.0f)
				.setRange(0.0f, 100.0f)
				.setDescription(LiteralStrings.strings[617])
				.setPriority(Priorities.NORMAArray)
				.setCondition(() -> this.graphicsQuality.getValue().equals(StringTable6.strings[31]));
		// The lower bound is 0.1 rather than 0, and the default of 1.0 lies inside the range.
		this.cameraSpeed = new ConfigOption(this,
				StringTable6.strings[35]).setValue(1.0f)
				.setRange(0.1f, 10.0f)
				.setDescription(LiteralStrings.strings[468])
				.setPriority(Priorities.NORMAArray)
				.setCondition(() -> this.graphicsQuality.getValue().equals(StringTable6.strings[31]));
		
		// This run header and the two options under it use Priorities.HIGH, while every other
		// entry uses Priorities.NORMAArray.
		new ConfigOption(this, LiteralStrings.strings[510])
		.setValue(StringTable6.strings[36])
		.setPriority(Priorities.HIGH);
		
		this.autoSave = new ConfigOption(this, StringTable6.strings[37]).setValue(false)
				.setPriority(Priorities.HIGH);
		// This condition calls getBooleanValue() instead of casting getValue() to Boolean. The
		// default of 3.5 lies within the range of 1 to 10.
		this.mouseSensitivity = new ConfigOption(this,
				StringTable6.strings[38]).setValue(3.5f)
				.setRange(1.0f, 10.0f)
				.setDescription(StringTable6.strings[39])
				.setPriority(Priorities.HIGH)
				.setCondition(() -> this.autoSave.getBooleanValue());
		this.soundVolume = new ConfigOption(this,
				StringTable6.strings[40]).setValue(75.0f)
				.setRange(0.0f, 100.0f)
				.setDescription(LiteralStrings.strings[617])
				.setPriority(Priorities.HIGH)
				.setCondition(() -> this.autoSave.getBooleanValue());
		
		new ConfigOption(this, LiteralStrings.strings[510])
		.setValue(StringTable6.strings[41])
		.setPriority(Priorities.NORMAArray);
		
		this.showHud = new ConfigOption(this, StringTable6.strings[42]).setValue(true)
				.setPriority(Priorities.NORMAArray);
		// The condition reads showHud, which is created just above with a default of true, so it
		// holds at first.
		this.effectsVolume = new ConfigOption(this,
				StringTable6.strings[43]).setValue(100.0f)
				.setRange(0.0f, 100.0f)
				.setDescription(LiteralStrings.strings[617])
				.setPriority(Priorities.NORMAArray)
				.setCondition(() -> (Boolean) this.showHud.getValue());		
		
		new ConfigOption(this, LiteralStrings.strings[510])
		.setValue(StringTable6.strings[44])
		.setPriority(Priorities.NORMAArray);
		
		this.colorblindMode = new ConfigOption(this, StringTable6.strings[45]).setValue(false)
				.setPriority(Priorities.NORMAArray);
		this.fullscreen = new ConfigOption(this, StringTable6.strings[46]).setValue(true)
				.setPriority(Priorities.NORMAArray);
		
		new ConfigOption(this, LiteralStrings.strings[510])
		.setValue(StringTable6.strings[47])
		.setPriority(Priorities.NORMAArray);
		
		this.invertY = new ConfigOption(this, StringTable6.strings[48]).setValue(false)
				.setPriority(Priorities.NORMAArray);
		this.hideTooltips = new ConfigOption(this, StringTable6.strings[49]).setValue(false)
				.setPriority(Priorities.NORMAArray);		
		
		// This call comes last, after every option has been created, and passes a ResourceLocation
		// built from a table string together with 32 and 32.
		this.setLayoutParams(new ResourceLocation(StringTable6.strings[50]), 32, 32);
	}
}
