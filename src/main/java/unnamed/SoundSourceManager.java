/*
 * Plays, tracks and retires sounds through a SafeSoundSystem. Each played Sound gets a random UUID
 * source name, stored in the soundsByName BiMap so it can be looked up in either direction.
 * playSound picks a weighted entry for the sound's location, computes volume, pitch and range,
 * creates a source and records it in several maps. tick advances tickCount, refreshes Activatable
 * sounds, removes finished sources once their grace tick has passed, and replays delayed loops
 * that are due. clear, stopSound, playSound and isPlaying do nothing, or return false, until
 * initialized is true.
 */
package unnamed;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;
import com.google.common.collect.HashMultimap;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Multimap;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.logging.log4j.Marker;
import org.apache.logging.log4j.MarkerManager;

import paulscode.sound.SoundSystemConfig;
import paulscode.sound.SoundSystemException;
import paulscode.sound.codecs.CodecJOrbis;
import paulscode.sound.libraries.LibraryLWJGLOpenAL;

public class SoundSourceManager {

	private static Marker marker = MarkerManager.getMarker(LiteralStrings.strings[1002]);
	private List streamingSounds;
	/**
	 * Inverse view of soundsByName: it follows every put and remove on that map, and a Sound can
	 * sit under only one source name at a time.
	 */
	private Map soundToName;
	public int tickCount;
	public Map soundsByName;
	public SafeSoundSystem soundSystem;
	private SoundLoader registry;
	/**
	 * Sound to the tick at which tick() plays it again, for loops that have a positive repeat
	 * delay.
	 */
	public Map unloadTicks;
	/**
	 * Category to source names; sounds in the NONE category are never added.
	 */
	public Multimap namesByPriority;
	private ProjectileEntity loader;
	/**
	 * Source name to the tick up to which the source is kept, even when the engine reports that it
	 * has stopped.
	 */
	private Map playUntilTicks;
	public boolean initialized;
	public Map settingsBySound;
	private static Logger logger;
	private GameSettings2 soundManager;

	public void clear()
	{
		if (initialized)
		{
			Set names = soundsByName.keySet();
			String name = null;

			// stop runs in the update clause, so it receives each name right after the loop body
			// assigns it.
			for (Iterator iterator = names.iterator(); iterator.hasNext(); soundSystem.stop(name))
			{
				name = (String)iterator.next();
			}

			soundsByName.clear();
			unloadTicks.clear();
			streamingSounds.clear();
			namesByPriority.clear();
			settingsBySound.clear();
			playUntilTicks.clear();
		}
	}

	public void stopAllSounds()
	{
		clear();
	}

	public void playAll()
	{
		Set names = soundsByName.keySet();
		String name = null;

		for (Iterator iterator = names.iterator(); iterator.hasNext();)
		{
			name = (String)iterator.next();
			logger.debug(marker, LiteralStrings.strings[998], new Object[] {
					name
			});
			soundSystem.play(name);
		}
	}

	public void shutdown()
	{
		if (initialized)
		{
			clear();
			soundSystem.cleanup();
			initialized = false;
		}
	}

	public SoundSourceManager(SoundLoader loader, GameSettings2 soundManager)
	{
		super();
		tickCount = 0;
		soundsByName = HashBiMap.create();
		// Must be taken from soundsByName itself, so that removing an entry from either map also
		// removes it from the other.
		soundToName = ((BiMap)soundsByName).inverse();
		settingsBySound = Maps.newHashMap();
		namesByPriority = HashMultimap.create();
		streamingSounds = Lists.newArrayList();
		unloadTicks = Maps.newHashMap();
		playUntilTicks = Maps.newHashMap();
		this.registry = loader;
		this.soundManager = soundManager;

		// A registration failure is only logged, so the manager is still built.
		try
		{
			SoundSystemConfig.addLibrary(LibraryLWJGLOpenAL.class);
			SoundSystemConfig.setCodec(LiteralStrings.strings[987], CodecJOrbis.class);
		}
		catch (SoundSystemException sse)
		{
			logger.error(marker, LiteralStrings.strings[988], sse);
		}
	}

	private float priorityGain(BlockCategory downItem)
	{
		// A null or NONE category gives a gain of 1.0, and any other category gives its value from
		// the settings.
		return downItem != null && downItem != BlockCategory.NONE ? this.soundManager.getCategoryValue(downItem) : 1.0F;
	}

	private static float computePitch(Sound sound, EntityState pos)
	{
		double pitch = sound.getPitch();
		// For example, a sound pitch of 1.5 and a posX of 2 give 3.0, which is clamped to 2.0.
		return (float)MathHelper.clampDouble(pitch * pos.posX, 0.5D, 2.0D);
	}

	// the gain, under the name that the category volume setter calls
	public float priorityGain(Sound sound, EntityState pos, BlockCategory category)
	{
		return computeVolume(sound, pos, category);
	}

	// the engine's reset, under the names that the sound reload calls
	public void unregisterAll()
	{
		shutdown();
	}

	public void markInitialized()
	{
		initialize();
	}

	public void stopSound(Sound sound)
	{
		if (initialized)
		{
			String name = (String)soundToName.get(sound);

			if (name != null)
			{
				soundSystem.stop(name);
			}
		}
	}

	public float computeVolume(Sound sound, EntityState pos, BlockCategory downItem)
	{
		double volume = sound.getVolume();
		// For example, a volume of 0.8, a posY of 0.5 and a category gain of 0.5 give 0.2, and the
		// product is kept within 0 to 1.
		return (float)MathHelper.clampDouble(volume * pos.posY * this.priorityGain(downItem), 0.0D, 1.0D);
	}

	public void playSound(Sound sound)
	{
		if (!initialized)
		{
			return;
		}
		else if (this.soundSystem.getMasterVolume() <= 0.0F)
		{
			logger.debug(marker, LiteralStrings.strings[992], new Object[] {
					sound.getLocation()
			});
		}
		else
		{
			WeightedRandomSelector group = registry.getSound(sound.getLocation());

			if (group == null)
			{
				logger.warn(marker, LiteralStrings.strings[993], new Object[] {
						sound.getLocation()
				});
			}
			else
			{
				EntityState pos = group.selectRandom();

				// The default sound entry is matched by identity and is never played.
				if (pos == SoundLoader.DEFAULT_SOUND)
				{
					logger.warn(marker, LiteralStrings.strings[994], new Object[] {
							group.group
					});
				}
				else
				{
					float distance = sound.getVolume();

					// The range is the volume times 16 when the volume is above 1 (2.0 gives 32),
					// and 16 otherwise.
					if (distance > 1.0F)
					{
						distance *= 16.0F;
					}
					else
					{
						distance = 16.0F;
					}

					BlockCategory downItem = group.target;
					float volume = computeVolume(sound, pos, downItem);
					double pitch = computePitch(sound, pos);
					ResourceLocation domain = pos.world;

					if (volume == 0.0F)
					{
						logger.debug(marker, LiteralStrings.strings[995], new Object[] {
								domain
						});
					}
					else
					{
						// The engine loops the source only when there is no repeat delay, and
						// tick() replays delayed loops through unloadTicks.
						boolean loop = sound.isLooping() && sound.getRepeatDelay() == 0;
						String name = UUID.randomUUID().toString();

						// When onGround is set on the chosen entry, a streaming source is created
						// instead of a plain one.
						if (pos.onGround)
						{
							soundSystem.newStreamingSource(false, name, toUrl(domain), domain.toString(), loop, sound.getX(), sound.getY(), sound.getZ(), sound.getSourceFormat().attenuation, distance);
						}
						else
						{
							soundSystem.newSource(false, name, toUrl(domain), domain.toString(), loop, sound.getX(), sound.getY(), sound.getZ(), sound.getSourceFormat().attenuation, distance);
						}

						logger.debug(marker, LiteralStrings.strings[996], new Object[] {
								pos.world, group.group, name
						});
						soundSystem.setPitch(name, (float)pitch);
						soundSystem.setVolume(name, volume);
						soundSystem.play(name);
						// A grace period of 20 ticks keeps tick() from removing the source before
						// the engine reports that it is playing.
						playUntilTicks.put(name, Integer.valueOf(tickCount + 20));
						soundsByName.put(name, sound);
						settingsBySound.put(sound, pos);

						if (downItem != BlockCategory.NONE)
						{
							namesByPriority.put(downItem, name);
						}

						if (sound instanceof Activatable)
						{
							streamingSounds.add(sound);
						}
					}
				}
			}
		}
	}

	public boolean isPlaying(Sound sound)
	{
		if (!initialized)
		{
			return false;
		}
		else
		{
			String name = (String)soundToName.get(sound);
			// True when the engine reports the source as playing, or when its recorded grace tick
			// is at or below tickCount.
			return name == null ? false : soundSystem.playing(name) || playUntilTicks.containsKey(name) && ((Integer)playUntilTicks.get(name)).intValue() <= tickCount;
		}
	}

	public void pauseAll()
	{
		Set names = soundsByName.keySet();
		String name = null;

		for (Iterator iterator = names.iterator(); iterator.hasNext();)
		{
			name = (String)iterator.next();
			logger.debug(marker, LiteralStrings.strings[997], new Object[] {
					name
			});
			soundSystem.pause(name);
		}
	}
	
	public static GameSettings2 getSoundManager(SoundSourceManager manager) {
		return manager.soundManager;
	}

	public synchronized void initialize()
	{
		if (!initialized)
		{
			// The flag is not set here; the static markInitialized(manager, flag) sets it. If the
			// thread cannot start, the NONE category volume is set to 0 and saved.
			try
			{
				(new Thread(new VolumeInitTask(this), LiteralStrings.strings[989])).start();
			}
			catch (RuntimeException runtimeerror)
			{
				logger.error(marker, LiteralStrings.strings[990], runtimeerror);
				this.soundManager.setValue(BlockCategory.NONE, 0.0F);
				this.soundManager.saveSettings();
			}
		}
	}

	
	public void tick()
	{
		++tickCount;
		Iterator iterator = streamingSounds.iterator();
		Activatable activatable = null;
		WeightedRandomSelector group = null;
		String name = null;

		while (iterator.hasNext())
		{
			activatable = (Activatable)iterator.next();
			activatable.tick();

			// stopSound does not take the sound out of streamingSounds; the second loop below does
			// that once the source has ended.
			if (activatable.isActive())
			{
				stopSound(activatable);
			}
			else
			{
				name = (String)soundToName.get(activatable);
				group = registry.getSound(activatable.getLocation());
				// Uses the EntityState saved by playSound, so the volume and pitch are recomputed
				// against the same chosen entry.
				soundSystem.setVolume(name, computeVolume(activatable, (EntityState)settingsBySound.get(activatable), group.target));
				soundSystem.setPitch(name, computePitch(activatable, (EntityState)settingsBySound.get(activatable)));
				soundSystem.setPosition(name, activatable.getX(), activatable.getY(), activatable.getZ());
			}
		}

		iterator = soundsByName.entrySet().iterator();
		int stopTick = 0;
		String key;

		while (iterator.hasNext())
		{
			Map.Entry entry = (Map.Entry)iterator.next();
			key = (String)entry.getKey();
			Sound sound = (Sound)entry.getValue();

			// Every tracked name also gets an entry in playUntilTicks in playSound, so the
			// unboxing here depends on both maps being filled together.
			if (!soundSystem.playing(key) && (stopTick = ((Integer)playUntilTicks.get(key)).intValue()) <= tickCount)
			{
				int downItem = sound.getRepeatDelay();

				// For example, at tickCount 100 with a delay of 40, the sound is scheduled to play
				// again at tick 140.
				if (sound.isLooping() && downItem > 0)
				{
					unloadTicks.put(sound, Integer.valueOf(tickCount + downItem));
				}

				// Removing through the entry iterator also drops the Sound from the inverse
				// soundToName view.
				iterator.remove();
				logger.debug(marker, LiteralStrings.strings[991], new Object[] {
						key
				});
				soundSystem.removeSource(key);
				playUntilTicks.remove(key);
				settingsBySound.remove(sound);

				// A failed group lookup is ignored, so that the rest of the cleanup still runs.
				try
				{
					this.namesByPriority.remove(registry.getSound(sound.getLocation()).target, key);
				}
				catch (RuntimeException runtimeexception)
				{
					;
				}

				if (sound instanceof Activatable)
				{
					streamingSounds.remove(sound);
				}
			}
		}

		iterator = unloadTicks.entrySet().iterator();

		while (iterator.hasNext())
		{
			Map.Entry entry1 = (Map.Entry)iterator.next();

			// A due entry is removed even when playSound returns early because the manager is not
			// initialized.
			if (tickCount >= ((Integer)entry1.getValue()).intValue())
			{
				Sound sound = (Sound)entry1.getKey();

				if (sound instanceof Activatable)
				{
					((Activatable)sound).tick();
				}

				playSound(sound);
				iterator.remove();
			}
		}
	}

	public static Logger getLogger()
	{
		return logger;
	}

	static
	{
		logger = LogManager.getLogger();
	}

	public static Marker getMarker() {
		return marker;
	}
	
	public static URL getResourceUrl(ResourceLocation location)
	{
		return toUrl(location);
	}

	public static URL toUrl(ResourceLocation domain)
	{
		// Builds the URL text from the domain and path, with a ResourceUrlHandler for the location
		// as its stream handler.
		String format = String.format(LiteralStrings.strings[999], new Object[] {
				LiteralStrings.strings[1000], domain.domain, domain.path
		});
		ResourceUrlHandler resourceurlhandler = new ResourceUrlHandler(domain);

		try
		{
			return new URL(null, format, resourceurlhandler);
		}
		catch (MalformedURLException malformedurlexception)
		{
			// A MalformedURLException is rethrown as an Error, so callers never receive it as a
			// checked exception.
			throw new Error(LiteralStrings.strings[1001]);
		}
	}

	/**
	 * The flag argument is ignored: initialized is set to true and true is returned.
	 */
	public static boolean markInitialized(SoundSourceManager manager, boolean flag) {
		manager.initialized = true;
		return true;
	}
}
