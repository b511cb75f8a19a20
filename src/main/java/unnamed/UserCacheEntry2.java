/*
 * A cache entry for a GameProfile, stored as JSON with one property holding the UUID string and
 * another holding the name. The JSON constructor parses the profile before passing it and the
 * object to ExpirableEntry, and readJson writes the same two properties back into a given object.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.mojang.authlib.GameProfile;

import java.util.Date;
import java.util.UUID;

public final class UserCacheEntry2 extends ExpirableEntry
{

    /**
     * Returns null when either property is missing or the UUID text cannot be parsed.
     */
    private static GameProfile parseGameProfile(final JsonObject jsonobject)
    {
        if (jsonobject.has(ConstantStrings.stringPool[875]) && jsonobject.has(LiteralStrings.strings[813]))
        {
            final String s = jsonobject.get(ConstantStrings.stringPool[875]).getAsString();
            UUID uuid;
            try
            {
                // Catching Throwable makes any malformed UUID text produce a null profile rather
                // than an exception.
                uuid = UUID.fromString(s);
            }
            catch (Throwable e)
            {
                return null;
            }
            return new GameProfile(uuid, jsonobject.get(LiteralStrings.strings[813]).getAsString());
        }
        else
        {
            return null;
        }
    }

    public UserCacheEntry2(final GameProfile gameProfile)
    {
        // Passes null for both dates, the tag and the date format.
        this(gameProfile, null, null, null, null);
    }

    public UserCacheEntry2(final JsonObject jsonobject)
    {
        super(parseGameProfile(jsonobject), jsonobject);
    }

    public UserCacheEntry2(final GameProfile gameprofile, final Date creationDate, final String tag, final Date expires, final String dateFormat)
    {
        super(gameprofile, creationDate, tag, expires, dateFormat);
    }

    @Override
    public final void readJson(final JsonObject jsonobject)
    {
        // Nothing is written when there is no profile, including the superclass fields.
        if (this.profile != null)
        {
            // A null id is written as a fixed string rather than being left out.
            jsonobject.addProperty(ConstantStrings.stringPool[875], (((GameProfile) this.profile).getId() == null) ? LiteralStrings.strings[139] : ((GameProfile) this.profile).getId().toString());
            jsonobject.addProperty(LiteralStrings.strings[813], ((GameProfile) this.profile).getName());
            super.readJson(jsonobject);
        }
    }

}
