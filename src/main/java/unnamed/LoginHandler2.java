/*
 * Drives one client's login handshake through a state field that each callback checks before
 * acting. A new handler starts in CONNECTING; the login profile message moves it to ENCRYPTING for
 * remote clients on an online-mode server, otherwise straight to ACCEPTED. The encryption response
 * checks the echoed verify token, installs the shared secret and starts a JoinServerThread. The
 * periodic visitEmpty call then admits an ACCEPTED profile as a ServerPlayer. Static accessors
 * expose the handler's fields to code that holds a handler, such as that thread.
 */
package unnamed;

import com.google.common.base.Charsets;
import com.google.common.collect.Lists;
import com.mojang.authlib.GameProfile;

import java.security.PrivateKey;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.lang3.Validate;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class LoginHandler2 implements EventHandler2 {

    /**
     * Counts visitEmpty calls and is the only clock for the login timeout.
     */
    private int tickCounter;
    private BlockType blockState;
    private static Logger logger;
    private static Random random;
    private GameProfile gameProfile;
    /**
     * Every callback uses Validate.validState on this value, so a message arriving in the wrong
     * state throws IllegalStateException instead of being handled.
     */
    private LoginState state;
    private String serverId;
    private static AtomicInteger threadCounter;
    private ConnectionHandler connection;
    private MinecraftServer server;
    /**
     * Four bytes from the shared SecureRandom, filled in the constructor, sent with the encryption
     * request and compared again in handleMessage.
     */
    private byte[] verifyToken;
    private ParallelIndexSortTask sortTask;
    private ModelPartInfo2 modelPartInfo;
    private NetworkChannelInitializer channelInitializer;
    private SecretKey sharedSecret;

    public static SecretKey getSharedSecret(LoginHandler2 handler){
        return handler.sharedSecret;
    }

    @Override
    public final void visitPair(ConnectionState from, ConnectionState to) {
        // Passes only while the handler is CONNECTING or READY and the target is LOGIN or PLAY;
        // the second failure message includes the rejected target.
        Validate.validState(this.state == LoginState.READY || this.state == LoginState.CONNECTING,
                StringTable9.strings[68],new Object[0]);
        Validate.validState(to == ConnectionState.LOGIN || to == ConnectionState.PLAY,
                LiteralStrings.strings[82] + to,new Object[0]);
    }

    @Override
    public final void handleEvent(LoginProfileMessage message) {
        // Because the state moves to ENCRYPTING or ACCEPTED below, a second profile message fails
        // this check.
        Validate.validState(this.state == LoginState.CONNECTING,
                StringTable9.strings[69],new Object[0]);
        this.gameProfile = message.profile;
        // Remote clients go through the encryption handshake when the server requires it
        if (this.server.onlineMode && !this.connection.isLocal()) {
            this.state = LoginState.ENCRYPTING;
            this.connection.sendPacket(new EncryptionHandshakePacket(this.serverId,
                    this.server.keyPair.getPublic(),this.verifyToken));
        } else {
            this.state = LoginState.ACCEPTED;
        }
    }

    public static GameProfile getGameProfile(LoginHandler2 handler){
        return handler.gameProfile;
    }

    public static GameProfile setGameProfile(LoginHandler2 handler, GameProfile profile){
        handler.gameProfile = profile;
        return profile;
    }

    @Override
    public final void handleMessage(EncryptionResponsePacket message) {
        Validate.validState(this.state == LoginState.ENCRYPTING,
                StringTable9.strings[70],new Object[0]);
        PrivateKey privateKey = this.server.keyPair.getPrivate();
        // With no private key the echoed token is compared as sent; otherwise it goes through
        // CryptoUtil.crypt with the private key first, and any mismatch aborts with an exception
        // before a secret is stored.
        if (!Arrays.equals(this.verifyToken,privateKey == null ? message.verifyToken : CryptoUtil.crypt(2,privateKey,
                message.verifyToken)))
            throw new IllegalStateException (StringTable9.strings[71]);
        // The secret bytes go through the same crypt call and are wrapped as a SecretKeySpec under
        // an algorithm name from the string table.
        this.sharedSecret = new SecretKeySpec(CryptoUtil.crypt(2,privateKey,
                message.sharedSecret),StringTable4.strings[1010]);
        this.state = LoginState.AUTHENTICATED;
        this.connection.enableEncryption(this.sharedSecret);
        // The counter's incrementAndGet gives each thread a distinct suffix: 1 for the first
        // login, 2 for the next, across all handlers.
        new JoinServerThread(this,StringTable9.strings[72] + threadCounter.incrementAndGet()).start();
    }

    public static GameProfile createOfflineProfile(GameProfile profile) {
        // A name-based UUID from a fixed prefix plus the name in UTF-8, so the same name always
        // yields the same id.
        UUID uuid = UUID.nameUUIDFromBytes((StringConstants3.stringTable[49] + profile.getName()).getBytes(Charsets.UTF_8));
        return new GameProfile(uuid, profile.getName());
    }

    /**
     * Logs the reason, sends it to the client and closes the channel with it; an exception here is
     * logged, not rethrown.
     */
    public final void sendLoginMessage(String message) {
        try {
            logger.info(StringTable9.strings[65] + this.buildServerIdentity() + LangStrings.strings[386] + message);
            NamedTag namedTag = new NamedTag(message);

            this.connection.sendPacket(new ShortTag(namedTag));
            this.connection.closeChannel(namedTag);
        } catch (Exception exception) {
            logger.error(StringTable9.strings[66],exception);
        }
    }

    @Override
    public final void visitEmpty() {
        if (this.state == LoginState.ACCEPTED) {
            // A profile that is not complete is swapped for the offline profile built from its
            // name.
            if (!this.gameProfile.isComplete())
                this.gameProfile = createOfflineProfile(this.gameProfile);
            String loginRejectMsg = this.server.playerList.getLoginRejection(this.connection.remoteAddress,this.gameProfile);
            // A null rejection means the player list accepts this address and profile.
            if (loginRejectMsg != null) {
                this.sendLoginMessage(loginRejectMsg);
            } else {
                // Setting READY first stops later visitEmpty calls from admitting the player a
                // second time.
                this.state = LoginState.READY;
                this.connection.sendPacket(new GameProfilePacket(this.gameProfile));
                PlayerList playerList = this.server.playerList;
                ConnectionHandler connection = this.connection;
                GameProfile profile = this.gameProfile;
                UUID uuid = Entity.getOfflineUUID(profile);
                // Collect already connected players with the same id so they can be removed
                ArrayList<ServerPlayer> duplicates = Lists.newArrayList();
                for (int index = 0; index < playerList.players.size(); ++index) {
                    ServerPlayer serverPlayer = (ServerPlayer) playerList.players.get(index);
                    if (serverPlayer.entityUniqueId.equals(uuid))
                        duplicates.add(serverPlayer);
                }
                for (ServerPlayer duplicate : duplicates) {
                    duplicate.playerConnection.sendMessage(StringConstants2.strings[348]);
                }
                InteractionManager manager;
                // Dedicated servers get a TimedGameController; others get a plain
                // InteractionManager, both on world 0.
                if (playerList.server.isDedicated)
                    manager = new TimedGameController(playerList.server.getWorld(0));
                else
                    manager = new InteractionManager(playerList.server.getWorld(0));
                playerList.addPlayer(connection, new ServerPlayer(playerList.server, playerList.server.getWorld(0),
                        profile, manager));
            }
        }
        // Give up on logins that take too long
        if (this.tickCounter++ == 600)
            this.sendLoginMessage(StringTable9.strings[64]);
    }

    public static Logger getLogger(){
        return logger;
    }

    public static MinecraftServer getContext(LoginHandler2 handler){
        return handler.server;
    }

    /**
     * Without a profile this is just the remote address; with one, the profile and address joined
     * by two table strings.
     */
    private String buildServerIdentity() {
        return this.gameProfile != null ? this.gameProfile + LiteralStrings.strings[484]
                + this.connection.remoteAddress.toString() + LiteralStrings.strings[56]
            : String.valueOf(this.connection.remoteAddress);
    }

    /**
     * State and verify token are set here, so every handler starts CONNECTING with a fresh random
     * token.
     */
    public LoginHandler2(MinecraftServer server, ConnectionHandler connection) {
        this.state = LoginState.CONNECTING;
        this.serverId = LiteralStrings.strings[139];
        this.verifyToken = new byte[4];
        this.server = server;
        this.connection = connection;
        random.nextBytes(this.verifyToken);
    }

    /**
     * Delegates to setState and drops the returned value.
     */
    public static void setLoginState(LoginHandler2 handler, LoginState state) {
        setState(handler, state);
    }

    public static LoginState setState(LoginHandler2 handler, LoginState state){
        handler.state = state;
        return state;
    }

    @Override
    public final void visit(TagCollection link) {
        // Logs who the connection belongs to together with the name of the given link.
        logger.info(this.buildServerIdentity() + StringTable9.strings[67] + (link.getName()));
    }

    public static String getServerId(LoginHandler2 handler){
        return handler.serverId;
    }

    static {
        // One counter, random source and logger are shared by every handler.
        threadCounter = new AtomicInteger(0);
        random = new SecureRandom();
        logger = LogManager.getLogger();
    }
}
