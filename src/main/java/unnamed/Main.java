package unnamed;

import java.io.File;
import java.net.Proxy;
import java.util.UUID;

/**
 * The start: reads the launcher's usual arguments (--username, --uuid, --accessToken, --userType,
 * --gameDir, --assetsDir, --width, --height, --fullscreen), builds the game and runs it.
 */
public final class Main {

   public static void main(String[] args) {
      String username = "Player";
      String uuid = null;
      String accessToken = "";
      String userType = "";
      File gameDir = new File(".");
      File assetsDir = null;
      int width = 854;
      int height = 480;
      boolean fullscreen = false;
      for (int i = 0; i < args.length; ++i) {
         String value = i + 1 < args.length ? args[i + 1] : "";
         switch (args[i]) {
            case "--username": username = value; ++i; break;
            case "--uuid": uuid = value; ++i; break;
            case "--accessToken": accessToken = value; ++i; break;
            case "--userType": userType = value; ++i; break;
            case "--gameDir": gameDir = new File(value); ++i; break;
            case "--assetsDir": assetsDir = new File(value); ++i; break;
            case "--width": width = Integer.parseInt(value); ++i; break;
            case "--height": height = Integer.parseInt(value); ++i; break;
            case "--fullscreen": fullscreen = true; break;
            default: break;
         }
      }

      if (assetsDir == null) {
         assetsDir = new File(gameDir, "assets");
      }

      if (uuid == null) {
         uuid = UUID.nameUUIDFromBytes(username.getBytes()).toString().replace("-", "");
      }

      gameDir.mkdirs();
      GameClient client = new GameClient(new ProfileEntry(username, uuid, accessToken, userType), width, height, fullscreen, gameDir, assetsDir, Proxy.NO_PROXY);
      client.run();
      System.exit(0);
   }
}
