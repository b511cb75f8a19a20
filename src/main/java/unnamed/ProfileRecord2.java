/*
 * Pairs a game profile with its last-played date. The UserCache argument is accepted but not
 * stored. The four-argument constructor ignores its last argument.
 */
package unnamed;

import com.mojang.authlib.GameProfile;

import java.util.Date;

public class ProfileRecord2 {
   public GameProfile profile;
   public Date lastPlayed;

   public static Date getLastPlayed(ProfileRecord2 record) {
      return record.lastPlayed;
   }

   public ProfileRecord2(UserCache source, GameProfile profile, Date lastPlayed) {
      this.profile = profile;
      this.lastPlayed = lastPlayed;
   }

   public ProfileRecord2(UserCache source, GameProfile profile, Date date, Object ignored) {
      this(source, profile, date);
   }
}
