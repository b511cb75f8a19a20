/*
 * Handles the client side of a login. When the connection enters loginState, visitPair hands
 * packets to a ContextInfo listener, and onEntityEvent answers the server's encryption request.
 * That answer makes an AES key, derives a hex server hash, registers the join with the Yggdrasil
 * session service, then sends the key back with an EncryptionKeyListener tied to this task. The
 * other callbacks set the login state, show a screen with the given reason, or close the channel.
 */
package unnamed;

import com.mojang.authlib.exceptions.AuthenticationException;
import com.mojang.authlib.exceptions.AuthenticationUnavailableException;
import com.mojang.authlib.exceptions.InvalidCredentialsException;
import com.mojang.authlib.yggdrasil.YggdrasilAuthenticationService;

import java.math.BigInteger;
import java.security.PublicKey;
import java.util.UUID;

import javax.crypto.SecretKey;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class JoinServerTask implements ListenerCallbacks {

	private GameClient client;
	private static Logger logger = LogManager.getLogger();
	private ConnectionHandler listener;
	private ScreenOverlay screen;
	private BlendState credentials;
	private ListEntry context;

	public JoinServerTask(ConnectionHandler listener, GameClient client, ScreenOverlay screen) {
		this.listener = listener;
		this.client = client;
		this.screen = screen;
	}

	@Override
	public final void visitPair(ConnectionState oldState, ConnectionState newState) {
		logger.debug(StringTable6.strings[302]+oldState+StringTable9.strings[461]+newState);
		if(newState == ConnectionState.loginState) {
			this.listener.setPacketListener(new ContextInfo(client, screen, listener));
		}
	}

	@Override
	public final void onEntityEvent(EncryptionHandshakePacket packet) {
		boolean reportFailure;
		// One key is made per request, and that same key feeds the server hash, the response
		// packet and the listener, so all three agree.
		SecretKey secretKey = CryptoUtil.generateAesKey();
		// authentication failures only abort the join unless this client hosts an open LAN game
		if(this.client.relay != null && this.client.relay.lanRunning) {
			reportFailure = false;
		} else {
			reportFailure = true;
		}

		// BigInteger reads the bytes as signed two's complement, so a hash with its top bit set
		// prints with a leading minus sign.
		String serverHash = (new BigInteger(CryptoUtil.encryptWithKeys(packet.serverId, packet.publicKey, secretKey))).toString(16);
		try {
			(new YggdrasilAuthenticationService(this.client.proxy, UUID.randomUUID().toString())).createMinecraftSessionService().joinServer(this.client.session.getProfileId(), this.client.session.textureUrl, serverHash);
		} catch (AuthenticationUnavailableException e) {
			// When reportFailure is false, each catch falls through and the response is still
			// sent, so a client hosting an open LAN game keeps joining after a failed session
			// check.
			if(reportFailure) {
				this.listener.disconnect(new CompositeMessage(StringTable6.strings[299], new CompositeMessage(StringTable6.strings[300])));
				return;
			}
		} catch (InvalidCredentialsException e) {
			if(reportFailure) {
				this.listener.disconnect(new CompositeMessage(StringTable6.strings[299], new CompositeMessage(StringTable6.strings[301])));
				return;
			}
		} catch (AuthenticationException e) {
			if(reportFailure) {
				this.listener.disconnect(new CompositeMessage(StringTable6.strings[299], e.getMessage()));
				return;
			}
		}
		this.listener.sendPacket(new EncryptionResponsePacket(secretKey, packet.publicKey, packet.sharedSecret), new EncryptionKeyListener(this, secretKey));
	}

	@Override
	public final void visitEmpty() {
	}

	@Override
	public final void onTick() {
		this.listener.setConnectionState(ConnectionState.loginState);
	}

	@Override
	public final void visit(TagCollection reason) {
		this.client.setCurrentScreen(new TextListScreen(this.screen, LiteralStrings.strings[534], reason));
	}

	public static ConnectionHandler getListener(JoinServerTask task) {
		return task.listener;
	}

	@Override
	public final void onBlockUpdate(ShortTag packet) {
		this.listener.closeChannel(packet.value);
	}
}
