/*
 * Holds the profile lookup given at construction and a current ConnectionHandler, and exposes them
 * and a volatile running flag through static accessors that take the holder as their first
 * argument.
 */
package unnamed;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ProfileCacheHolder {

	private static Logger LOGGER = LogManager.getLogger();
	/**
	 * Volatile, so reads on other threads see the newest value.
	 */
	private volatile boolean isProfileLookUpRunning = false;

	private StringTag3 profilesToLookup;
	private ImageAtlas profileLookup;
	private CreatureEntity profileService;
	private ConnectionHandler currentProfile;

	public static Logger getLogger() {
		return LOGGER;
	}

	public static ConnectionHandler getCurrentProfile(ProfileCacheHolder that) {
		return that.currentProfile;
	}

	/**
	 * Returns the stored value, so assignment and use fit in one expression.
	 */
	public static ConnectionHandler setCurrentProfile(ProfileCacheHolder that, ConnectionHandler group) {
		that.currentProfile = group;
		return group;
	}

	public ProfileCacheHolder(ImageAtlas lookup) {
		this.profileLookup = lookup;
	}

	public static boolean isRunning(ProfileCacheHolder that) {
		return that.isProfileLookUpRunning;
	}

	public static ImageAtlas getProfileLookup(ProfileCacheHolder that) {
		return that.profileLookup;
	}

}
