/*
 * Caches game profiles by lower-cased name and by UUID, each with an expiry date, and keeps the
 * profiles in most-recently-used order. The constructor builds a Gson with a ProfileRecord2
 * adapter and loads the cache file. findProfile returns a live entry, drops an expired one, and
 * otherwise queries the server's profile repository, with an offline-mode fallback. It then
 * rewrites the file with the most recent entries, up to 1000. putProfile keeps both maps and the
 * order list in step.
 */
package unnamed;

import com.google.common.base.Charsets;
import com.google.common.collect.Iterators;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.io.Files;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.mojang.authlib.Agent;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.ProfileLookupCallback;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.io.IOUtils;

public class UserCache {

	private MinecraftServer server;
	/**
	 * Keys are lower-cased with Locale.ROOT, so "Steve" and "steve" share one entry.
	 */
	public Map profilesByName = Maps.newHashMap();
	/** profilesByName under the name the whitelist command reads. */
	public Map byName = profilesByName;
	public Map profilesById = Maps.newHashMap();
	private WeatherSettings weatherSettings;
	private Interpolator interpolator;
	private BeamRenderer beamRenderer;
	private File cacheFile;
	private ConfigLoadException loadError;
	private static ParameterizedType listType;
	private SetPositionCommand positionCommand;
	private SlimModel slimModel;
	/**
	 * The front holds the most recently used profile, and getRecordList reads from the front, so
	 * this order decides what gets saved.
	 */
	private LinkedList accessOrder = Lists.newLinkedList();
	private Gson gson;
	public static SimpleDateFormat dateFormat = new SimpleDateFormat(StringTable8.strings[646]);
	private EnumConstantEntry enumEntry;

	static {
		listType = new ListTypeReference();
	}

	/**
	 * A hit moves the profile to the front; a miss returns null and leaves the order unchanged.
	 */
	private ProfileRecord2 getRecord(UUID uuid) {
		ProfileRecord2 record;
		if ((record = (ProfileRecord2) profilesById.get(uuid)) != null) {
			GameProfile profile = record.profile;
			synchronized (accessOrder) {
				accessOrder.remove(profile);
				accessOrder.addFirst(profile);
			}
		}
		return record;
	}

	public final void putProfile(GameProfile profile, Date date) {
		UUID id = profile.getId();
		if (date == null) {
			// entries without a date expire one month from now
			Calendar instance;
			(instance = Calendar.getInstance()).setTime(new Date());
			// Field 2 is Calendar.MONTH.
			instance.add(2, 1);
			date = instance.getTime();
		}
		String nameKey = profile.getName().toLowerCase(Locale.ROOT);
		ProfileRecord2 record = new ProfileRecord2(this, profile, date, null);
		synchronized (accessOrder) {
			// For a known UUID, the old name key is removed first so that a renamed profile leaves
			// no stale name entry. The old profile is also removed from the order before the new
			// one goes to the front.
			if (profilesById.containsKey(id)) {
				ProfileRecord2 record1 = (ProfileRecord2) profilesById.get(id);
				Map map = profilesByName;
				map.remove(record1.profile.getName().toLowerCase(Locale.ROOT));
				profilesById.put(id, record);
				profilesByName.put(profile.getName().toLowerCase(Locale.ROOT), record);
				accessOrder.remove(record1.profile);
			} else {
				profilesById.put(id, record);
				profilesByName.put(nameKey, record);
			}
			accessOrder.addFirst(profile);
		}
	}

	private List getRecordList(int count) {
		ArrayList list = Lists.newArrayList();
		ArrayList list1;
		synchronized (accessOrder) {
			// Copies up to 1000 profiles under the lock and then resolves each one outside it;
			// profiles with no record are skipped.
			list1 = Lists.newArrayList(Iterators.limit(accessOrder.iterator(), 1000));
		}
		for (GameProfile profile : (ArrayList<GameProfile>) list1) {
			ProfileRecord2 record;
			if ((record = getRecord(profile.getId())) != null) {
				list.add(record);
			}
		}
		return list;
	}

	// The names the whitelist command and the profile lookup call.
	public final GameProfile getProfile(String name) {
		return this.findProfile(name);
	}

	public final void cacheProfile(GameProfile profile, Date date) {
		this.putProfile(profile, date);
	}

	public final GameProfile findProfile(String name) {
		String key = name.toLowerCase(Locale.ROOT);
		ProfileRecord2 record;
		// drop the entry once it has expired
		if ((record = (ProfileRecord2) profilesByName.get(key)) != null
				&& new Date().getTime() >= ProfileRecord2.getLastPlayed(record).getTime()) {
			Map byId = this.profilesById;
			byId.remove(record.profile.getId());
			Map map = profilesByName;
			map.remove(record.profile.getName().toLowerCase(Locale.ROOT));
			synchronized (accessOrder) {
				LinkedList list = accessOrder;
				list.remove(record.profile);
				record = null;
			}
		}
		if (record != null) {
			GameProfile profile = record.profile;
			synchronized (accessOrder) {
				accessOrder.remove(profile);
				accessOrder.addFirst(profile);
			}
		} else {
			MinecraftServer srv = server;
			GameProfile[] profiles = new GameProfile[1];
			// The repository reports results through this callback, which was built over the
			// one-element array read below.
			ProfileLookupCallback callback = new SingleProfileCallback(profiles);
			srv.profileRepository.findProfilesByNames(new String[]{key}, Agent.MINECRAFT, callback);
			// offline servers derive the UUID from the name when the lookup finds nothing
			if (!srv.onlineMode && profiles[0] == null) {
				UUID uuid = Entity.getOfflineUUID(new GameProfile(null, key));
				// The name-derived UUID goes through the same callback as a repository hit.
				callback.onProfileLookupSucceeded(new GameProfile(uuid, key));
			}
			GameProfile profile;
			if ((profile = profiles[0]) != null) {
				putProfile(profile, null);
				// Re-reading by key returns the entry just stored, with its default one-month
				// expiry.
				record = (ProfileRecord2) profilesByName.get(key);
			}
		}
		// persist the most recently used entries
		String json = gson.toJson(this.getRecordList(1000));
		BufferedWriter writer = null;
		try {
			(writer = Files.newWriter(this.cacheFile, Charsets.UTF_8)).write(json);
		} catch (FileNotFoundException e) {
		} catch (IOException e) {
		} finally {
			IOUtils.closeQuietly(writer);
		}
		if (record == null) {
			return null;
		}
		return record.profile;
	}

	private void loadFromFile() {
		BufferedReader reader = null;
		List list;
		try {
			reader = Files.newReader(cacheFile, Charsets.UTF_8);
			list = (List) gson.fromJson(reader, listType);
		} catch (FileNotFoundException e) {
			// A missing file or bad JSON leaves the cache as it is.
			return;
		} catch (JsonParseException e) {
			return;
		} finally {
			IOUtils.closeQuietly(reader);
		}
		if (list != null) {
			profilesByName.clear();
			profilesById.clear();
			synchronized (accessOrder) {
				accessOrder.clear();
			}
			List list1;
			// The file lists the most recent entry first, so entries are replayed in reverse. For
			// example, a file [A,B,C] is put as C, B, A, which leaves the order A, B, C.
			for (Iterator iterator = (list1 = Lists.reverse(list)).iterator(); iterator.hasNext(); ) {
				ProfileRecord2 record = (ProfileRecord2) iterator.next();
				ProfileRecord2 record1;
				if ((record1 = record) != null) {
					GameProfile profile = record1.profile;
					// Reusing the stored date keeps each expiry across restarts.
					putProfile(profile, record1.lastPlayed);
				}
			}
		}
	}

	public UserCache(MinecraftServer server, File file) {
		this.server = server;
		this.cacheFile = file;
		GsonBuilder builder;
		(builder = new GsonBuilder())
				.registerTypeHierarchyAdapter(ProfileRecord2.class,
						new GameProfileAdapter(this, null));
		gson = builder.create();
		// Must run after gson is built, since loading parses through it.
		loadFromFile();
	}
}
