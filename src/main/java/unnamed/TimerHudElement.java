/*
 * Shows the current server ping as HUD text and can also color it by that value. getText starts a
 * background fetch at a configurable interval and takes a positive lastPlayed on the server entry
 * as the latest ping. getPriority derives a color from the same value and calls getText, so it
 * shares pingMs and can also start a fetch. initPanels creates the settings that both methods
 * read, so it has to run first.
 */
package unnamed;

import java.awt.Color;
import java.net.UnknownHostException;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

public final class TimerHudElement extends AbstractSettingsScreen 
{ private long lastUpdateTime; private long pingMs = -1L; private ConnectionManager fetcher = new ConnectionManager(); private ConfigOption speedSetting; 
  private ConfigOption colorSetting; private ConfigOption enabledSetting2; 
  private ConfigOption intervalSetting; private ConfigOption showSetting;

  @Override
  public final String getText() {
    ServerInfoEntry serverInfoEntry = this.ClientInstance.currentServer;
    if (!this.ClientInstance.isSingleplayer() && this.ClientInstance.currentServer != null) {

      // The interval setting is in seconds, so the default of 15 means a new fetch starts once
      // 15000 ms have passed since the last one.
      if (serverInfoEntry != null && System.currentTimeMillis() - this.lastUpdateTime >= TimeUnit.SECONDS.toMillis(((Integer)this.intervalSetting.getValue()).intValue())) {
        (new Thread(() -> { try { this.fetcher.connect(serverInfoEntry); } catch (UnknownHostException e) { e.printStackTrace(); }
          })).start();

        // The timestamp is set as soon as the thread starts, not when the fetch ends, so a slow
        // connection does not trigger a second fetch.
        this.lastUpdateTime = System.currentTimeMillis(); }
    } else {

      this.pingMs = -1L;
    } 
    
    if (serverInfoEntry != null && serverInfoEntry.lastPlayed > 0L) {
      this.pingMs = serverInfoEntry.lastPlayed;
    }
    if (isRefreshDue(this.NamedBlob, (int)this.pingMs, EntityRenderState.getRefreshDelay())) return null;

    // Text is shown when connected to a server or when enabledSetting2 is off, and only when a
    // ping exists or showSetting is off.
    if ((!this.ClientInstance.isSingleplayer() && this.ClientInstance.currentServer != null || !(Boolean)this.enabledSetting2.getValue()) && (this.pingMs != -1L || !(Boolean)this.showSetting.getValue())) return this.pingMs + LiteralStrings.strings[139];
    
    return null;
  }

  @Override
  public final int getPriority() {
    if ((Boolean)this.colorSetting.getValue()) {
      
      // The hue falls from 125 degrees as ping rises and is clamped at 0: a 50 ms ping at speed 25
      // gives 125 - 20 = 105 degrees, while a 400 ms ping gives 0.
      if (getText() != null) return Color.getHSBColor(Math.max((125.0F - (float)this.pingMs * 10.0F / ((Float)this.speedSetting.getValue()).floatValue()) / 360.0F, 0.0F), 1.0F, 1.0F).getRGB();
      
      // Without text, a fixed 1190 is used in place of ping; at speed 25 this gives 125 - 47.6 =
      // 77.4 degrees.
      return Color.getHSBColor(Math.max((125.0F - 1190.0F / ((Float)this.speedSetting.getValue()).floatValue()) / 360.0F, 0.0F), 1.0F, 1.0F).getRGB();
    } 

    
    return defaultColorSetting.getColor();
  }

  @Override
  public final LayoutParams createDefaultLayout() {
    return new LayoutParams(0, 100, 1000);
  }

  @Override
  public final void initPanels() {
    super.initPanels();

    this.intervalSetting = (new ConfigOption(this, StringTable6.strings[1012], StringTable6.strings[1013]))
      .setDescription(LiteralStrings.strings[702]).setValue(Integer.valueOf(15))
      .setRange(Integer.valueOf(10), Integer.valueOf(90)).setDefaultValue(Constants2.NONE);

    this.showSetting = (new ConfigOption(this, StringTable6.strings[1014], StringTable6.strings[1015]))
      .setValue(Boolean.valueOf(true)).setDefaultValue(Constants2.NONE);

    // The condition makes this option depend on showSetting being off.
    this.enabledSetting2 = (new ConfigOption(this, StringTable9.strings[40], StringTable6.strings[1016]))
      .setValue(Boolean.valueOf(true)).setDefaultValue(Constants2.NONE)
      .setCondition(() -> !this.showSetting.getBooleanValue() ? true : false);

    this.colorSetting = (new ConfigOption(this, StringTable6.strings[1017], StringTable6.strings[1018]))
      .setValue(Boolean.valueOf(false)).setDefaultValue(Constants2.NONE);

    // The speed divides the ping in the hue formula, so a larger value slows the shift in color;
    // its condition follows colorSetting.
    this.speedSetting = (new ConfigOption(this, StringTable6.strings[1019]))
      .setValue(Float.valueOf(25.0F)).setRange(Float.valueOf(10.0F), Float.valueOf(100.0F))
      .setCondition((BooleanSupplier)this.colorSetting::getBooleanValue);
  }

  public TimerHudElement() {
    super(StringTable6.strings[1008], StringTable6.strings[1009]);
    this.name = StringTable6.strings[1010];
  }

  @Override
  public final String getLabel() {
    return ConstantStrings.stringPool[704];
  }
  
  @Override
  public final String getModeName() {
	    return StringTable6.strings[1011];
	  }

  @Override
  public final void initLayout() {
    // The inherited color setting's condition follows colorSetting, the same toggle that switches
    // getPriority to the ping-based hue.
    defaultColorSetting.setCondition((BooleanSupplier)this.colorSetting::getBooleanValue);
  }
}
