/*
 * Checks a player's login against the session service on its own thread. It builds the server hash
 * from the server id, the server's public key and the shared secret, as a signed hexadecimal
 * number, then asks whether this name joined with that hash. A returned profile finishes login;
 * otherwise, when the context's isInitialized() returns true, an offline profile built from the
 * first profile is used instead, and when it returns false the client gets a message and the
 * failure is logged. The service being unavailable takes the same two branches.
 */
package unnamed;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.exceptions.AuthenticationUnavailableException;

import java.math.BigInteger;

public final class JoinServerThread extends Thread {
    private LoginHandler2 client;

    public JoinServerThread(LoginHandler2 client, String name) {
        super(name);
        this.client = client;
    }

    @Override
    public final void run() {
        // Kept before the call below replaces the client's profile, since its name and the offline
        // fallback need the profile as first given.
        GameProfile profile = LoginHandler2.getGameProfile(client);
        try {
            MinecraftServer server;
            // BigInteger keeps the sign, so a digest with its top bit set prints with a leading
            // minus.
            String serverHash = new BigInteger(CryptoUtil.encryptWithKeys(LoginHandler2.getServerId(client), (server = LoginHandler2.getContext(client)).keyPair.getPublic(), LoginHandler2.getSharedSecret(client))).toString(16);
            MinecraftServer server1;
            // Only the name is sent; a null result means the service did not confirm the join.
            LoginHandler2.setGameProfile(client, (server1 = LoginHandler2.getContext(client)).sessionService.hasJoinedServer(new GameProfile(null, profile.getName()), serverHash));
            if (LoginHandler2.getGameProfile(client) != null) {
                LoginHandler2.getLogger().info(StringTable7.strings[977] + LoginHandler2.getGameProfile(client).getName() + StringTable7.strings[978] + LoginHandler2.getGameProfile(client).getId());
                LoginHandler2.setLoginState(client, LoginState.DONE);
            } else if (LoginHandler2.getContext(client).isInitialized()) {
                LoginHandler2.getLogger().warn(StringTable7.strings[979]);
                LoginHandler2.setGameProfile(client, LoginHandler2.createOfflineProfile(profile));
                LoginHandler2.setLoginState(client, LoginState.DONE);
            } else {
                // Login state is left unchanged on this branch.
                client.sendLoginMessage(StringTable7.strings[980]);
                LoginHandler2.getLogger().error(StringTable7.strings[981] + profile.getName() + StringTable7.strings[982]);
            }
        } catch (AuthenticationUnavailableException e) {
            if (LoginHandler2.getContext(client).isInitialized()) {
                LoginHandler2.getLogger().warn(StringTable7.strings[983]);
                LoginHandler2.setGameProfile(client, LoginHandler2.createOfflineProfile(profile));
                LoginHandler2.setLoginState(client, LoginState.DONE);
            } else {
                client.sendLoginMessage(StringTable7.strings[984]);
                LoginHandler2.getLogger().error(StringTable7.strings[985]);
            }
        }

    }
}
