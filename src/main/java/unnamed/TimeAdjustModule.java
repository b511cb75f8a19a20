/*
 * Sets the value passed to World.world.setWorldSeed according to the source chosen in modeSource.
 * One source uses the local wall clock through getClockTicks. Another uses offsetSetting, which
 * key and slot events step up or down, while a background task can rescale the world time. The
 * constructor builds the options, registers the three event handlers and starts a one-thread
 * scheduler. The handlers and the task share these options and the static World.world, and each
 * one that touches World.world checks it for null first.
 */
package unnamed;

import java.util.Date;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class TimeAdjustModule extends LayoutElement {
	public ConfigOption offsetSetting;
	public ConfigOption toggleSetting;
	/**
	 * Created on first use in getClockTicks and reset to the current time on every call, so one
	 * Date instance is reused.
	 */
	private Date clock;
	private ConfigOption stepLimitSetting;
	public ConfigOption modeSetting;
	private ConfigOption delaySetting;
	public ConfigOption activeSetting;
	public ConfigOption modeSource;
	private ConfigOption stateSource;
	private ConfigOption rangeSetting;
	public ConfigOption stepSetting;
	/** The step under the name the forward time command reads it by. */
	public ConfigOption clickEvent;
	private ConfigOption speedSetting;

	/**
	 * Adds or subtracts 100 from offsetSetting when the slot id matches one of the two configured
	 * slots. There is no bound check here, and the world is not updated directly; only the
	 * option's listener reacts.
	 */
	public final void handleStepEvent(final SpellSlot event) {
		if (this.modeSource.getStringValue()
				.equalsIgnoreCase(LangStrings.strings[100])) {
			// If both slot options hold the same id, both branches run and the net change is zero.
			if (event.slotId == this.stepLimitSetting.getIntegerValue()) {
				this.offsetSetting
						.setValue(this.offsetSetting.getIntegerValue() + 100);
			}
			if (event.slotId == this.speedSetting.getIntegerValue()) {
				this.offsetSetting
						.setValue(this.offsetSetting.getIntegerValue() - 100);
			}
		}
	}

	public TimeAdjustModule() {
		super(ConstantStrings.stringPool[691]);

		listeners = ConstantStrings.stringPool[692];

		this
				.setTags(new String[] {ConstantStrings.stringPool[693], ConstantStrings.stringPool[694]});
		this.setLayoutParams(new ResourceLocation(ConstantStrings.stringPool[695]),
				32, 32);
		// Created only for its side effect of registering with this module; no field keeps it.
		new ConfigOption(this, LiteralStrings.strings[510]).setValue(ConstantStrings.stringPool[696]);
		this.modeSource = (new ConfigOption(this, ConstantStrings.stringPool[697]))
				.setValue(LangStrings.strings[851])
				.setStringValues(new String[] {LangStrings.strings[851], ConstantStrings.stringPool[698],
						LangStrings.strings[100]})
				.setListener(newVal -> this.onTickUpdate());
		// The -22880..-6100 range is the same pair of bounds that handleTickEvent enforces. Each
		// change is parsed back from its string form before it is passed on.
		this.offsetSetting = (new ConfigOption(this, ConstantStrings.stringPool[699]))
				.setValue(-14490)
				.setRange(-22880, -6100).setActive(false)
				.setCondition(() -> this.modeSource.getValue()
						.equals(LangStrings.strings[100]))
				.setListener(newVal -> {
					if (World.world != null)
						World.world.setWorldSeed(Integer.parseInt(newVal.toString()));
				});

		this.stateSource = (new ConfigOption(this, ConstantStrings.stringPool[700]))
				.setValue(LiteralStrings.strings[684])
				.setStringValues(new String[] {LiteralStrings.strings[684], ConstantStrings.stringPool[701],
						ConstantStrings.stringPool[702]})
				.setIntValue(OptionPriority.LOW)
				.setCondition(() -> this.modeSource.getValue()
						.equals(LangStrings.strings[100]));

		this.delaySetting = (new ConfigOption(this, ConstantStrings.stringPool[703]))
				.setDescription(ConstantStrings.stringPool[704])
				.setValue(300).setRange(300, 5000).setIntValue(OptionPriority.MEDIUM)
				.setCondition(() -> this.modeSource.getValue()
						.equals(LangStrings.strings[100]));

		this.rangeSetting = (new ConfigOption(this, ConstantStrings.stringPool[705]))
				.setValue(0).setRange(0, 10).setIntValue(OptionPriority.LOW)
				.setCondition(() -> this.modeSource.getValue()
						.equals(LangStrings.strings[100]));

		this.clickEvent = this.stepSetting = (new ConfigOption(this, ConstantStrings.stringPool[706]))
				.setValue(100).setRange(1, 1000)
				.setCondition(() -> this.modeSource.getStringValue()
						.equalsIgnoreCase(LangStrings.strings[100]))
				.setIntValue(OptionPriority.LOW);

		// This slot id and speedSetting below are the up and down triggers that handleStepEvent
		// and handleTickEvent compare against event.slotId.
		this.stepLimitSetting = (new ConfigOption(this, ConstantStrings.stringPool[707]))
				.setValue(0).clearDirty(false)
				.setCondition(() -> this.modeSource.getStringValue()
						.equalsIgnoreCase(LangStrings.strings[100]))
				.setIntValue(OptionPriority.LOW);

		this.speedSetting = (new ConfigOption(this, ConstantStrings.stringPool[708]))
				.setValue(0).clearDirty(false)
				.setCondition(() -> this.modeSource.getStringValue()
						.equalsIgnoreCase(LangStrings.strings[100]))
				.setIntValue(OptionPriority.LOW);

		new ConfigOption(this, LiteralStrings.strings[510]).setValue(ConstantStrings.stringPool[709]);
		this.toggleSetting = (new ConfigOption(this, ConstantStrings.stringPool[710]))
				.setValue(false).setIntValue(OptionPriority.LOW);
		this.activeSetting = (new ConfigOption(this, ConstantStrings.stringPool[711]))
				.setValue(false).setIntValue(OptionPriority.HIGH);
		this.modeSetting = (new ConfigOption(this, ConstantStrings.stringPool[712]))
				.setValue(ConstantStrings.stringPool[713])
				.setStringValues(new String[] {ConstantStrings.stringPool[713], ConstantStrings.stringPool[714],
						ConstantStrings.stringPool[715]})
				.setCondition(() -> this.activeSetting.getBooleanValue())
				.setIntValue(OptionPriority.HIGH);
		this.registerListener(Settings3.class, this::handlePacketEvent);
		this.registerListener(KeyPressEvent.class, this::handleTickEvent);
		this.registerListener(SpellSlot.class, this::handleStepEvent);
		// Runs only in the LangStrings.strings[100] mode. The state LiteralStrings.strings[684]
		// returns before the sleep, so the task is polled every millisecond. Otherwise it scales
		// the world time and then blocks for delaySetting ms. Because fixed-rate runs never
		// overlap, the sleep sets the real period, about 300 ms by default.
		final Runnable runnable = () -> {
			if (this.modeSource.getStringValue()
					.equalsIgnoreCase(LangStrings.strings[100])) {
				if (World.world == null)
					return;
				final String stateString = this.stateSource.getStringValue();
				if (stateString.equalsIgnoreCase(LiteralStrings.strings[684])) {
					return;
				}
				// Multiplying by a range of 0 gives 0. For example, a world time of 1000 and a
				// range of 3 give 3000.
				if (stateString.equalsIgnoreCase(ConstantStrings.stringPool[701]))
				{
					World.world
							.setWorldSeed(World.world.chunkCache.getWorldTime() * this.rangeSetting.getIntegerValue());
				}
				// The zero check keeps integer division from throwing. A time of 1000 with a range
				// of 3 gives 333.
				if (stateString.equalsIgnoreCase(ConstantStrings.stringPool[702])
						&& this.rangeSetting.getIntegerValue() != 0)
				{
					World.world
							.setWorldSeed(World.world.chunkCache.getWorldTime() / this.rangeSetting.getIntegerValue());
				}
				try {
					Thread.sleep(this.delaySetting.getIntegerValue());
				} catch (final InterruptedException e) {
					e.printStackTrace();
				}
			}
		};
		// The executor is not kept anywhere, so it runs for the life of the process, once for each
		// module instance built.
		final ScheduledExecutorService exe = Executors.newScheduledThreadPool(1);
		exe.scheduleAtFixedRate(runnable, 1, 1, TimeUnit.MILLISECONDS);
	}

	/**
	 * In the ConstantStrings.stringPool[698] mode, this reapplies the wall-clock value every time
	 * the event arrives.
	 */
	public final void handlePacketEvent(final Settings3 event) {
		if (World.world != null && this.modeSource.getValue()
				.equals(ConstantStrings.stringPool[698]))
		{
			World.world.setWorldSeed(this.getClockTicks());
		}

	}

	/**
	 * True for the first and third entries of modeSetting's choices. It is false for the second.
	 */
	public final boolean isModeAllowed() {
		return (this.modeSetting.getStringValue()
				.equals(ConstantStrings.stringPool[713])
				|| this.modeSetting.getStringValue()
				.equals(ConstantStrings.stringPool[715]));
	}

	/**
	 * Converts the wall clock to 0..24000 ticks with 6 o'clock as tick 0, 1000 ticks per hour. For
	 * 14:30:00 this is (14-6)*1000 + 1800/3.6 = 8500. For 06:00 the hour term is 0 and the result
	 * is 0.
	 */
	private int getClockTicks() {
		if (this.clock == null)
			this.clock = new Date();
		this.clock.setTime(System.currentTimeMillis());
		// Shifting by 6 hours and wrapping below zero maps 03:00 to 21, so it gives 21000 ticks.
		int clockTime = (this.clock.getHours() - 6);
		if (clockTime < 0)
			clockTime += 24;

		final int minTime = this.clock.getMinutes() * 60;
		// 3600 seconds per hour divided by 3.6 gives 1000 ticks per hour. The result is truncated
		// by the int cast.
		final double timeTime = (minTime + this.clock.getSeconds()) / 3.6;
		return (int) (clockTime * 1000 + timeTime);
	}

	public final void handleTickEvent(final KeyPressEvent event) {
		// Both candidate values are computed before the mode check. offsetSetting's value is
		// parsed from its string form.
		final long timeSetting = Integer.parseInt(this.offsetSetting.getValue().toString())
				+ this.stepSetting.getIntegerValue();
		final long SetTime2 = Integer.parseInt(this.offsetSetting.getValue().toString())
				- this.stepSetting.getIntegerValue();
		if (this.modeSource.getStringValue()
				.equalsIgnoreCase(LangStrings.strings[100])) {
			if (event.slotId == this.stepLimitSetting.getIntegerValue()
					&& World.world != null) {
				// The step is refused if it would rise above -6100. With the default of -14490 and
				// a step of 100, the result is -14390 and the step is accepted. From -6150 the
				// result would be -6050, so the method returns.
				if (timeSetting > -6100)
					return;
				this.offsetSetting.setValue(
						Integer.parseInt(this.offsetSetting.getValue().toString())
								+ this.stepSetting.getIntegerValue());
				World.world.setWorldSeed(timeSetting);
			}
			if (event.slotId == this.speedSetting.getIntegerValue()
					&& World.world != null) {
				// This mirrors the lower bound of offsetSetting's range. From -22800 a step of 100
				// would give -22900, so nothing changes.
				if (SetTime2 < -22880)
					return;
				this.offsetSetting.setValue(
						Integer.parseInt(this.offsetSetting.getValue().toString())
								- this.stepSetting.getIntegerValue());
				World.world.setWorldSeed(SetTime2);
			}

		}
	}

	/**
	 * Used as modeSource's listener, so switching mode applies the new source at once. The other
	 * modes leave the world unchanged.
	 */
	public final void onTickUpdate() {
		if (World.world == null)
			return;
		if (this.modeSource.getValue()
				.equals(ConstantStrings.stringPool[698]))
		{
			World.world.setWorldSeed(this.getClockTicks());
			return;
		}
		if (this.modeSource.getValue()
				.equals(LangStrings.strings[100])) {
			World.world.setWorldSeed(this.offsetSetting.getIntegerValue());
		}
	}
}
