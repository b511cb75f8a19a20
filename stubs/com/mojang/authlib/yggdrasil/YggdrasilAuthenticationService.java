// Stand-in for the sign-in library, which no package registry serves: only the members the client
// calls. Nobody is signed in: session checks answer as offline and profile lookups fail.
package com.mojang.authlib.yggdrasil;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.GameProfileRepository;
import com.mojang.authlib.exceptions.AuthenticationUnavailableException;
import com.mojang.authlib.minecraft.MinecraftProfileTexture;
import com.mojang.authlib.minecraft.MinecraftSessionService;
import java.net.Proxy;
import java.util.Collections;
import java.util.Map;

public class YggdrasilAuthenticationService {
    private final Proxy proxy;
    private final String clientToken;

    public YggdrasilAuthenticationService(Proxy proxy, String clientToken) {
        this.proxy = proxy;
        this.clientToken = clientToken;
    }

    public MinecraftSessionService createMinecraftSessionService() {
        return new MinecraftSessionService() {
            public void joinServer(GameProfile profile, String authenticationToken, String serverId)
                    throws AuthenticationUnavailableException {
                throw new AuthenticationUnavailableException("The sign-in service is offline");
            }

            public GameProfile hasJoinedServer(GameProfile user, String serverId)
                    throws AuthenticationUnavailableException {
                throw new AuthenticationUnavailableException("The sign-in service is offline");
            }

            public Map<MinecraftProfileTexture.Type, MinecraftProfileTexture> getTextures(GameProfile profile,
                    boolean requireSecure) {
                return Collections.emptyMap();
            }

            public GameProfile fillProfileProperties(GameProfile profile, boolean requireSecure) {
                return profile;
            }
        };
    }

    public GameProfileRepository createProfileRepository() {
        return (names, agent, callback) -> {
            for (String name : names) {
                callback.onProfileLookupFailed(new GameProfile(null, name),
                        new AuthenticationUnavailableException("The sign-in service is offline"));
            }
        };
    }
}
