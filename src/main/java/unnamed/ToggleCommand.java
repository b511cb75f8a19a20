/*
 * A command that sends the sender the seed of their world. In single player it can be used without
 * the permission check.
 */
package unnamed;

public final class ToggleCommand extends Command2
{

	private DateFormatOptions dateFormatOptions;
	private BinaryStringTask binaryStringTask;
	
	@Override
	public final boolean canUse(final CommandSender sender)
	{
		// On a single-player server anyone may run it; otherwise the inherited check against level
		// 2 decides.
		return MinecraftServer.getServer().isSinglePlayer() || super.canUse(sender);
	}
	
	@Override
	public final String getName()
	{
		return ConstantStrings.stringPool[54];
	}
	
	@Override
	public final int getRequiredPermissionLevel()
	{
		return 2;
	}
	
	@Override
	public final String getUsage()
	{
		return ConstantStrings.stringPool[55];
	}
	
	@Override
	public final void execute(final CommandSender sender, final String[] args)
	{
		// Entities report their own world, any other sender gets world 0
		final World world = (sender instanceof Entity) ? ((Entity) sender).world : MinecraftServer.getServer().getWorld(0);
		// The seed is boxed into a Long and filled into the pooled message template.
		sender.sendMessage(new CompositeMessage(ConstantStrings.stringPool[56], new Object[]
		{ Long.valueOf(world.worldInfo.getSeed()) }));
	}
}
