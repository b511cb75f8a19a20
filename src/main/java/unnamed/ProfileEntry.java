package unnamed;

import com.mojang.authlib.GameProfile;
import com.mojang.util.UUIDTypeAdapter;

import java.util.UUID;

public class ProfileEntry
{
    public String playerName;
    public String playerUuid;
    public String textureUrl;
    /** The player's name, under the name the player list reads it by; set with playerName. */
    public String session;
    /** The player's name, under the name the credits screen reads it by; set with playerName. */
    public String value;
    // whether DeferredCallable reports the value; nothing here sets it
    public boolean active;

    private ResourceHolder profileCache;
    private TaskWrapper sessionData;
    private InventorySlotPacket authToken;
    private EncodingRuntimeException expiry;

    public ProfileEntry(String username, String userUuid, String skinUrl, String profileCache)
    {
        playerName = username;
        session = username;
        value = username;
        playerUuid = userUuid;
        textureUrl = skinUrl;
        RefreshInfo.parse(profileCache);
    }

    public final GameProfile toGameProfile()
    {
        try
        {
            // A malformed uuid string makes fromString throw; the profile then keeps the name with
            // a null id instead of failing.
            UUID uuid = UUIDTypeAdapter.fromString(playerUuid);
            return new GameProfile(uuid, playerName);
        }
        catch (IllegalArgumentException e)
        {
            return new GameProfile(null, playerName);
        }
    }

    // The name some callers use for toGameProfile.
    public final GameProfile getProfile()
    {
        return toGameProfile();
    }

    public final GameProfile getProfileId()
    {
        return toGameProfile();
    }

    public final GameProfile getSession()
    {
        return toGameProfile();
    }

    public final String getValue()
    {
        return value;
    }
}
