/*
 * Wraps the base interaction manager with a clock read from the world time. Each tick recomputes
 * gameOver, which is true once the time passes 120500. While it holds, the overridden interaction
 * methods refuse their action, and queueUpdate, propagateInto and spread also pass through a
 * throttled chat reminder. The tick also sends chat messages and game-state packets to the player
 * at set times in the first days.
 */
package unnamed;

/**
 * Limits play to a timed world: once the world time passes the end, block
 * interaction and item use are refused and the player is reminded periodically.
 */
public final class TimedGameController extends InteractionManager {
	private int tickCount2;
	
	private CapeLayer worldState;
	private RandomConfig chunkCache;
	private ConfigLoadException playerList;
	private SwitchMap switchMap;
	private int ticksAfterEnd;
	private boolean warnedLagging;
	private boolean gameOver;
	
	private ColorRectRenderer eventQueue;
	private ItemListParser timerHandler;
	
	@Override
	public final void queueUpdate(int x, int y, int z, int w) {
		if (gameOver) {
			sendEndWarningIfDue();
			return;
		}
		
		super.queueUpdate(x, y, z, w);
	}
	
	@Override
	public final void tick() {
		super.tick();
		ServerPlayer player = this.context;
		
		this.tickCount2++;
		
		// Sent once, on the 21st tick this controller sees.
		if (!warnedLagging && this.tickCount2 > 20) {
			warnedLagging = true;
			
			player.eventBus.post(new GameStatePacket(5, 0.0F));
		}
		
		World world = this.world;
		
		long worldTime = world.chunkCache.getWorldTime();
		// Days are 24000 ticks long and counted from 1: a time of 23999 gives day 1, and 24000
		// gives day 2.
		long currentDay = 1 + (worldTime / 24000L);
		
		// Day 6 starts at 120000, so the end falls 500 ticks into day 6. The flag is recomputed
		// every tick, so it clears again if the world time drops back.
		gameOver = worldTime > 120500L;
		
		if (gameOver) {
			ticksAfterEnd++;
		}
		
		// At 500 ticks into each of days 1 to 6, the day number is appended to a chat message.
		// Being an else-if chain, the checks below only run at other times.
		if (worldTime % 24000L == 500L) {
			if (currentDay <= 6L) {
				player.sendChat(new CompositeMessage(StringConstants.strings[103] + currentDay));
			}
		}
		else if (currentDay == 1L) {
			if (worldTime == 100L) {
				player.eventBus.post(new GameStatePacket(5, 101.0F));
			}
			else if (worldTime == 175L) {
				player.eventBus.post(new GameStatePacket(5, 102.0F));
			}
			else if (worldTime == 250L) {
				player.eventBus.post(new GameStatePacket(5, 103.0F));
			}
		}
		else if (currentDay == 5L && worldTime % 24000L == 22000L) {
			player.sendChat(new CompositeMessage(StringConstants.strings[104]));
		}
	}
	
	public TimedGameController(World world) {
		super(world);
	}
	
	@Override
	public final boolean updateNode(int x, int y, int z) {
		// Refused outright once the game is over, with no reminder.
		if (this.gameOver || !super.updateNode(x, y, z)) {
			return false;
		}
		
		return true;
	}
	
	@Override
	public final void visitNode(int x, int y, int z) {
		if (!this.gameOver) {
			super.visitNode(x, y, z);
		}
	}
	
	// reminds the player at most once every 100 ticks after the end
	private void sendEndWarningIfDue() {
		ServerPlayer player = this.context;
		// tick raises the counter and this resets it, so a reminder needs 101 ticks past the last
		// one. Calls in between send nothing.
		if (this.ticksAfterEnd > 100) {
			player.sendChat(new CompositeMessage(StringConstants.strings[105]));
			ticksAfterEnd = 0;
		}
	}
	
	@Override
	public final boolean propagateInto(Entity entity, World world, ItemStack stack) {
		if (this.gameOver) {
			sendEndWarningIfDue();
			return false;
		}
		else {
			return super.propagateInto(entity, world, stack);
		}
	}
	
	@Override
	public final boolean spread(Entity entity, World world, ItemStack stack, int x, int y, int z, int w, float px, float py, float pz) {
		if (this.gameOver) {
			sendEndWarningIfDue();
			return false;
		}
		else {
			return super.spread(entity, world, stack, x, y, z, w, px, py, pz);
		}
	}
}
