/*
 * Loads sound definitions from JSON resources into a registry of WeightedRandomSelector values
 * keyed by location, and passes play, stop and volume requests to a SoundSourceManager. handle
 * resets the engine and the registry, then reads each namespace's resources with Gson into a map
 * of Bucket values. Each map entry goes to putSound, which creates or extends that location's
 * selector. The many single-sound entry points all route to register, which plays the sound
 * through the engine. tick drives the engine's playAll.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.ParameterizedType;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class SoundLoader implements Handler, Tickable {
   /**
    * Static default sound state, built once when the class loads, with both numbers 0.0 and the
    * flag false.
    */
   public static EntityState DEFAULT_SOUND = new EntityState(new ResourceLocation(StringTable6.strings[852]), 0.0D, 0.0D, false);
   private RegistryEntryCodec registryCodec;
   private static Logger LOGGER = LogManager.getLogger();
   private ProfileIdResolver resolver;
   /**
    * One shared Gson, with SettingsDeserializer registered for Bucket so that each map value is
    * parsed by that adapter.
    */
   private static Gson GSON = (new GsonBuilder()).registerTypeAdapter(Bucket.class, new SettingsDeserializer()).create();
   /**
    * Tells Gson which parameterized map type to build from each resource.
    */
   private static ParameterizedType SOUND_MAP_TYPE = new MapParameterizedType();
   private LazyMapCache soundRegistry;
   private SphereFeature feature;
   private PackSource resourceManager;
   public SoundSourceManager soundEngine;

   public static LazyMapCache getCache(SoundLoader loader) {
      return loader.soundRegistry;
   }

   // the registry above, under the name that the sound values call
   public static LazyMapCache getSound(SoundLoader loader) {
      return getCache(loader);
   }

   public final WeightedRandomSelector getSound(ResourceLocation location) {
      return (WeightedRandomSelector)this.soundRegistry.get(location);
   }

   /**
    * The registry starts empty and is filled only when handle runs; the engine receives this
    * loader as its owner.
    */
   public SoundLoader(PackSource resourceManager, GameSettings2 settings) {
      this.soundRegistry = new LazyMapCache();
      this.resourceManager = resourceManager;
      this.soundEngine = new SoundSourceManager(this, settings);
   }

   @Override
   public final void handle(PackSource manager) {
      // The engine is reset and the registry cleared first, so sounds from an earlier reload are
      // dropped and every reload starts empty.
      this.soundEngine.unregisterAll();
      this.soundEngine.markInitialized();
      this.soundRegistry.entries.clear();
      Iterator domains = manager.getNamespaces().iterator();

      while(domains.hasNext()) {
         String domain = (String)domains.next();

         // An IOException while listing a namespace skips that whole namespace without a log entry
         // and moves on to the next one.
         try {
            Iterator resources = manager.listResources(new ResourceLocation(domain, StringTable6.strings[844])).iterator();

            while(resources.hasNext()) {
               ResourcePack resource = (ResourcePack)resources.next();

               // The reader is closed even on failure, and a RuntimeException while parsing one
               // resource is logged so the remaining resources still load.
               try (Reader reader = new InputStreamReader(resource.getInputStream())) {
                  Iterator entries = ((Map)GSON.fromJson(reader, SOUND_MAP_TYPE)).entrySet().iterator();

                  while(entries.hasNext()) {
                     Entry entry;
                     // Each JSON key is taken as a path inside the namespace that is currently
                     // being read.
                     this.putSound(new ResourceLocation(domain, (String)(entry = (Entry)entries.next()).getKey()), (Bucket)entry.getValue());
                  }
               } catch (RuntimeException e) {
                  LOGGER.warn(StringTable6.strings[845], e);
               }
            }
         } catch (IOException e) {
            ;
         }
      }

   }

   public final boolean isRegistered(Sound sound) {
      return this.soundEngine.isPlaying(sound);
   }

   public final void register(Sound sound) {
      this.soundEngine.playSound(sound);
   }

   public final void unregister(Sound sound) {
      this.soundEngine.stopSound(sound);
   }

   public final void playSound(Sound sound) {
      this.register(sound);
   }

   public final void dispatch(Sound sound) {
      this.register(sound);
   }

   public final void submit(Sound sound) {
      this.register(sound);
   }

   public final void add(Sound sound) {
      this.register(sound);
   }

   public final void play(Sound sound) {
      this.register(sound);
   }

   public final void playClick(Sound sound) {
      this.register(sound);
   }

   public final void handleDrag(Sound sound) {
      this.register(sound);
   }

   public final void post(Sound sound) {
      this.register(sound);
   }

   public final void enqueue(Sound sound) {
      this.register(sound);
   }

   /**
    * A location already present is extended unless bucket.dirty is set, in which case a new
    * selector replaces it. If two packs define the same key without dirty, one selector ends up
    * with the items of both; if the second sets dirty, only its items remain.
    */
   private void putSound(ResourceLocation location, Bucket bucket) {
      Object accessor;
      // an existing entry is reused unless the bucket asks for it to be replaced
      if (this.soundRegistry.containsKey(location) && !bucket.dirty) {
         accessor = (WeightedRandomSelector)this.soundRegistry.get(location);
      } else {
         LOGGER.debug(StringTable6.strings[846], new Object[]{location});
         accessor = new WeightedRandomSelector(location, 1.0D, 1.0D, bucket.root);
         this.soundRegistry.put(((WeightedRandomSelector)accessor).location, accessor);
      }

      Iterator items = bucket.items.iterator();

      while(items.hasNext()) {
         ComponentSettings item = (ComponentSettings)items.next();
         String label = item.label;
         ResourceLocation itemLocation = new ResourceLocation(label);
         String domain;
         // A label that contains LiteralStrings.strings[90] keeps the domain parsed from the
         // label; otherwise it inherits the event's domain.
         if (label.contains(LiteralStrings.strings[90])) {
            domain = itemLocation.domain;
         } else {
            domain = location.domain;
         }

         int[] switchMap = EnumSwitchMap2.switchMap;
         SizedValue entry;
         // The item's kind is mapped through the switch map. Case 1 is a file-backed sound and
         // case 2 a LazyNamedValue; any other value throws.
         switch(switchMap[item.kind.ordinal()]) {
         case 1:
            ResourceLocation soundLocation = new ResourceLocation(domain, (new StringBuilder()).append(StringTable6.strings[847]).append(itemLocation.path).append(LiteralStrings.strings[986]).toString());

            try {
               // This call only checks that the file exists. A missing or unreadable file logs a
               // warning and skips that item, while the selector keeps its other items.
               TextureUtil.getResourcePack(this.resourceManager, soundLocation);
            } catch (FileNotFoundException e) {
               LOGGER.warn(StringTable6.strings[848], new Object[]{soundLocation, location});
               continue;
            } catch (IOException e) {
               LOGGER.warn((new StringBuilder()).append(StringTable6.strings[849]).append(soundLocation).append(StringTable6.strings[850]).append(location).toString(), e);
               continue;
            }

            entry = new LevelProvider(new EntityState(soundLocation, item.height, item.scale, item.enabled), item.order);
            break;
         case 2:
            // Keeps a reference to this loader, the domain and the raw item for later resolution.
            entry = new LazyNamedValue(this, domain, item);
            break;
         default:
            throw new IllegalStateException(StringTable6.strings[851]);
         }

         ((WeightedRandomSelector)accessor).posX.add(entry);
      }

   }

   /**
    * NONE with a volume of zero or less stops every sound first. After that, nothing else happens
    * unless the engine is initialized.
    */
   public final void setVolume(BlockCategory category, float volume) {
      if (category == BlockCategory.NONE && volume <= 0.0F) {
         this.soundEngine.stopAllSounds();
      }

      SoundSourceManager engine;
      if ((engine = this.soundEngine).initialized) {
         // NONE sets the master volume. Any other category recomputes the gain of each named sound
         // in it, stopping a sound whose gain is zero or less and applying the gain otherwise.
         if (category == BlockCategory.NONE) {
            engine.soundSystem.setMasterVolume(volume);
         } else {
            Iterator names = engine.namesByPriority.get(category).iterator();

            while(true) {
               while(names.hasNext()) {
                  String name = (String)names.next();
                  Sound sound = (Sound)engine.soundsByName.get(name);
                  EntityState soundEntry = (EntityState)engine.settingsBySound.get(sound);
                  float gain;
                  if ((gain = engine.priorityGain(sound, soundEntry, category)) <= 0.0F) {
                     engine.stopSound(sound);
                  } else {
                     engine.soundSystem.setVolume(name, gain);
                  }
               }

               // The outer while(true) never loops again: this return ends the method after one
               // pass over the names.
               return;
            }
         }
      }

   }

   @Override
   public final void tick() {
      // Each tick hands control to the engine's playAll.
      this.soundEngine.playAll();
   }
}
