/*
 * Places a block for a command sender from three coordinates, a block name, optional metadata and
 * an optional mode. For blocks with flipX set, it also reads a tag from the seventh argument on,
 * applies it to the new tile entity, then notifies operators. complete offers the block registry
 * keys for the fourth argument and the three mode tokens for the sixth.
 */
package unnamed;

import java.util.List;

public final class SetBlockCommand extends Command2 {

    private ListTag tagList;

    /**
     * Gets a list of possible completions for the last arg (string already typed).
     *
     * @param args    the arguments
     */
    @Override
    public final List complete(String[] args) {
        // args includes the argument being completed, so length 4 is the block name at index 3 and
        // length 6 is the mode at index 5; any other position gets null.
        if (args.length == 4) {
            return accepts(args,
                    Block.blockRegistry.keys());
        }

        else if (args.length == 6) {
            return accepts(args, LiteralStrings.strings[808],
                    ConstantStrings.stringPool[29],
                    ConstantStrings.stringPool[30]);
        }
        else {
            return null;
        }
    }

    @Override
    public final int getPermissionLevel() {
        return 2;
    }

    /**
     * Gets the name of the command.
     */
    @Override
    public final String getName3() {
        return ConstantStrings.stringPool[24];
    }

    /**
     * Gets the usage string.
     *
     * @return the usage string
     */
    @Override
    public final String getUsage() {
        return ConstantStrings.stringPool[25];
    }

    /**
     * Run this command.
     *
     * @param args    the arguments
     */

    @Override
    public final void execute(CommandSender sender, String[] args) {
        if (args.length >= 4) {
            int x = sender.getPosition().x;
            int y = sender.getPosition().y;
            int z = sender.getPosition().z;
            // Each coordinate is parsed against the matching component of the sender's position,
            // then floored.
            int x1 = MathHelper.floor(parseInt(sender, x, args[0]));
            int y1 = MathHelper.floor(parseInt(sender, y, args[1]));
            int z1 = MathHelper.floor(parseInt(sender, z, args[2]));

            Block block = parseBlock(sender, args[3]);
            int meta = 0;

            if (args.length >= 5) {
                // Metadata defaults to 0 and is otherwise parsed with the bounds 0 and 15.
                meta = parseInt(sender, args[4], 0, 15);
            }

            World world;
            // The position is checked before any tag parsing or block change.
            if (!(world = sender.getWorld()).isPositionValid(x1, y1, z1)) {
                throw new CommandException(ConstantStrings.stringPool[26]);
            }
            else {
                CompoundTag tag = new CompoundTag();
                boolean flag = false;

                // The tag is read only when flipX is set: arguments from index 6 on are joined
                // into one string. A result that is not a CompoundTag, or a LoadException, fails
                // the command; flag records that a tag is to be applied.
                if (args.length >= 7) {
                    Block block1 = block;
                    if (block.flipX) {
                        int startIndex = 6;
                        String[] args1 = args;
                        CommandSender sender1 = sender;
                        String s = joinFrom(sender, args1, startIndex, false).toPlainString();
                        try {
                            Tag parsed;
                            if (!((parsed = ValueParser.parse(s)) instanceof CompoundTag)) {
                                throw new CommandException(ConstantStrings.stringPool[27],
                                        ConstantStrings.stringPool[28]);
                            }

                            tag = (CompoundTag)parsed;
                            flag = true;

                        }
                        catch (LoadException e) {
                            throw new CommandException(ConstantStrings.stringPool[27], e.getMessage());
                        }

                    }
                }

                // The first mode token calls setBlock at the position before placement. The second
                // fails the command when isSolid reports false there. Any other value is ignored.
                if (args.length >= 6) {
                    if (args[5].equals(ConstantStrings.stringPool[29])) {
                        world.setBlock(x1, y1, z1, true);

                    }
                    else if (args[5].equals(ConstantStrings.stringPool[30])) {
                        if (!world.isSolid(x1, y1, z1)) {
                            throw new CommandException(ConstantStrings.stringPool[31]);
                        }
                    }
                }

                // A false result from setBlockStateFlags fails the command with the same message
                // as the second mode.
                if (!world.setBlockStateFlags(x1, y1, z1, block, meta, 3)) {
                    throw new CommandException(ConstantStrings.stringPool[31]);
                }

                else {
                    TileEntityBase entity;

                    if (flag && (entity = world.getTileEntity(x1, y1, z1)) != null) {

                        // The placement coordinates are written under fixed keys before
                        // readFromNbt, replacing any values the user gave under those keys.
                        tag.setInt(LiteralStrings.strings[468], x1);
                        tag.setInt(LiteralStrings.strings[469], y1);
                        tag.setInt(LiteralStrings.strings[470], z1);
                        entity.readFromNbt(tag);
                    }

                    notifyOperators(sender, this, ConstantStrings.stringPool[32]);
                }
            }
        }
        else {
            throw new TranslatedException(ConstantStrings.stringPool[25]);
        }
    }
}
