/*
 * Holds grid coordinates set at construction and a profile array that stays null until assigned.
 */
package unnamed;

import com.mojang.authlib.GameProfile;

public class ProfileGrid {
    public int gridX;
    public int gridY;
    public GameProfile[] profiles;

    public ProfileGrid(int x, int y) {
        gridX = x;
        gridY = y;
    }
}
