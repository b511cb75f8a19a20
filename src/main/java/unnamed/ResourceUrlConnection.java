/*
 * Serves a URL by reading the handler's resource location from the client's resource manager;
 * connect does nothing.
 */
package unnamed;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public final class ResourceUrlConnection extends URLConnection
{

	private ResourceUrlHandler owner;

	public ResourceUrlConnection(ResourceUrlHandler owner, URL url)
	{
		super(url);
		this.owner = owner;
	}

	@Override
	public final void connect()
	{
	}

	@Override
	public final InputStream getInputStream()
	{
		GameClient mc = GameClient.getInstance();
		PackSource fd = mc.resourceManager;
		ResourceLocation rl = owner.owner;
		return fd.getResource(rl).getInputStream();
	}
}
