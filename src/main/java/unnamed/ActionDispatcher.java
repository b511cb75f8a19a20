/*
 * Answers network events by sending replies through the connection handler: update sends the
 * server's config as a JSON packet, and a buffer event's value goes back as a long tag.
 */
package unnamed;

public final class ActionDispatcher implements Listener3
{

	private MinecraftServer entity;
	private ConnectionHandler dispatcher;
	private TextureDownloader context;
	private GoalDrivenMob listener;

	public ActionDispatcher(MinecraftServer entity, ConnectionHandler dispatcher)
	{
		this.entity = entity;
		this.dispatcher = dispatcher;
	}

	@Override
	public final void onEvent(BufferHolder event)
	{
		dispatcher.send(new LongDataTag(event.value));
	}

	@Override
	public final void visit(TagCollection event)
	{
	}

	@Override
	public final void visitEmpty()
	{
	}

	@Override
	public final void visitPair(ConnectionState state, ConnectionState transition)
	{
		// Any transition other than one to STATUS is rejected with an exception that names the
		// target state.
		if(transition != ConnectionState.STATUS)
			throw new UnsupportedOperationException(LangStrings.strings[143] + transition);
	}

	@Override
	public final void onUpdate()
	{
		dispatcher.send(new JsonPacket(entity.config));
	}
}
