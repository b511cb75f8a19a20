/*
 * Keeps named entries mapped to millisecond deadlines and draws them as a column of boxes near the
 * right edge, each with an icon and a name. The constructor subscribes render to RenderEvent and
 * tick to Settings3. tick drops entries whose deadline has passed, and render draws only while
 * connected with a player list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.lwjgl.opengl.GL11;

public final class ToastOverlay
{
	private boolean				 visible;
	public ClientMain 		 manager;
	private ConfigValues				 renderState;
	private GameClient 	 fontRenderer = GameClient.getInstance();
	public Map<NamedUuid, Object> entries;
	private EggLayingBird				 timer;
	private ResourceLocation itemRenderer;

	public ToastOverlay()
	{
		manager = ClientMain.getInstance();
		// the created resource is not stored
		new ResourceLocation(StringConstants3.stringTable[1009]);
		entries = new HashMap<NamedUuid, Object>();
		ClientMain.getInstance().eventBus.addListener(RenderEvent.class, this::render);
		ClientMain.getInstance().eventBus.addListener(Settings3.class, this::tick);
	}

	public final void tick(Settings3 event)
	{
		if (!entries.isEmpty())
		{
			ArrayList toBeRemoved = new ArrayList();
			for (Map.Entry<NamedUuid, Object> entry: entries.entrySet())
			{
				// Values must be Long deadlines; an entry goes as soon as the clock reaches its
				// value.
				if (System.currentTimeMillis() - (Long)entry.getValue() >= 0)
				{
					toBeRemoved.add(entry.getKey());
				}
			}
			// Keys are removed after the loop, since removing from the HashMap during entry-set
			// iteration would throw ConcurrentModificationException.
			toBeRemoved.forEach(key -> entries.remove(key));
		}
		if (!manager.packetHandler.connected && manager.packetHandler.playerList != null)
		{
			return;
		}
	}

	public final void render(RenderEvent p)
	{
		if (manager.packetHandler.connected && manager.packetHandler.playerList != null && !entries.isEmpty())
		{
			float x = (float) p.size.tileWidth - 120;
			// A one-element array lets the lambda move down a row, because captured locals must be
			// effectively final. With tileWidth 400, boxes span x 280 to 390, are 18 high, and are
			// spaced 20 apart.
			float[] currentY = {10};
			entries.forEach((key, expiry) -> {
				boolean alternate = false;
				if (alternate)
				{
					CircleRenderer.drawBox(x, currentY[0], x + 110, currentY[0] + 18, -11493284, -10176146, -11164318);
				} else
				{
					CircleRenderer.drawBox(x, currentY[0], x + 110, currentY[0] + 18, -1356454362, -1355664846, -1356191190);
				}
				GL11.glColor4f(1, 1, 1, 1f);
				CircleRenderer.drawIcon(ClientMain.getInstance().getOrCreateResource(key.name), 7, x + 2, currentY[0] + 2);
				manager.textRenderer.drawCenteredString(key.name, x + 22, currentY[0] + 4, -1);
				currentY[0] += 20;
			});
		}
	}
}
