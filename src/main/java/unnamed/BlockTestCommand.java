/*
 * Implements a command that checks whether the block at given coordinates is a named block,
 * optionally with given metadata and stored tag data. execute resolves the coordinates relative to
 * the sender's position and looks up the block. It then reads an optional metadata argument and an
 * optional compound tag. It compares the block, then the metadata, then the tile slice's tag using
 * valuesEqual, throwing a FormatException at the first mismatch. A message goes to the sender only
 * when every check passes.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class BlockTestCommand extends AbstractArgumentParser {

	private NodeRenderer nodeRenderer;
	private IntNode lookupTable;
	private StringTable3 stringTable;
	private BufferSlot bufferSlot;

	@Override
	public final List complete(String as[]) {
		// Only the fourth argument, the block name, gets completions, and any other position
		// returns null.
		if (as.length == 4) {
			return complete(as, Block.blockRegistry.getKeys());
		}
		return null;
	}

	// A missing expected tag matches anything; compound tags only need the expected keys to match.
	private boolean valuesEqual(Tag expected, Tag actual) {
		if (expected == actual) {
			return true;
		}
		if (expected == null) {
			return true;
		}
		if (actual == null) {
			return false;
		}
		// Tags of different classes never match, which also lets the compound casts below succeed.
		if (!expected.getClass().equals(actual.getClass())) {
			return false;
		}
		if (expected instanceof CompoundTag) {
			CompoundTag expectedCompound = (CompoundTag) expected;
			CompoundTag actualCompound = (CompoundTag) actual;
			// Keys present only in actual are ignored, so an expected {a:1} matches an actual
			// {a:1,b:2} but not {a:2}.
			for (Iterator iterator = expectedCompound.getKeys().iterator(); iterator.hasNext();) {
				String s = (String) iterator.next();
				if (!this.valuesEqual(expectedCompound.getTag(s), actualCompound.getTag(s))) {
					return false;
				}
			}

			return true;
		} else {
			return expected.equals(actual);
		}
	}

	@Override
	public final String getUsage() {
		return ConstantStrings.stringPool[522];
	}

	@Override
	public final int getFlags() {
		return 2;
	}

	@Override
	public final void execute(CommandSender sender, String[] args) {
		// With fewer than four arguments, the usage text is thrown instead.
		if (args.length >= 4) {
			int i = sender.getPosition().x;
			int j = sender.getPosition().y;
			int k = sender.getPosition().z;
			// Each coordinate may be relative to the sender's position, so args[0] uses position
			// x, args[1] position y and args[2] position z.
			int coordX = MathHelper2.floor(parseCoord(sender, i, args[0]));
			int coordZ = MathHelper2.floor(parseCoord(sender, j, args[1]));
			int coordY = MathHelper2.floor(parseCoord(sender, k, args[2]));
			Block block;
			// An unknown name or id throws, with the given text passed on as the message argument.
			if ((block = Block.getByNameOrId(args[3])) == null) {
				throw new CommandException(ConstantStrings.stringPool[523],
						new Object[] { args[3] });
			}

			// This value stays -1 when there is no fifth argument, which skips the metadata check
			// below.
			int metadata = -1;
			if (args.length >= 5) {
				metadata = parseIntRange(sender, args[4], -1, 15);
			}

			World world;
			// A position the world rejects throws before any block is read.
			if ((world = sender.getWorld()).isPositionValid(coordX, coordZ,
					coordY)) {
				CompoundTag expectedTag = new CompoundTag();
				boolean compareTag = false;
				// The tag check is enabled only when a sixth argument is present and the block's
				// flipX is set. Otherwise any extra arguments are ignored.
				if (args.length >= 6) {
					Block blockCopy = block;
					if (block.flipX) {
						int tagStart = 5;
						String as[] = args;
						CommandSender icommandsender = sender;
						// The tag text is read from argument index 5 onward.
						String s = AbstractArgumentParser.parseArgument(sender, as,
								tagStart, false).getValue();

						try {
							Tag parsed;
							// Text that parses to anything but a compound tag, or that fails with
							// LoadException, is reported as the same FormatException.
							if (!((parsed = ValueParser.parse(s)) instanceof CompoundTag)) {
								throw new FormatException(
										ConstantStrings.stringPool[27],
										new Object[] { ConstantStrings.stringPool[28] });
							}

							expectedTag = (CompoundTag) parsed;
							compareTag = true;
						} catch (LoadException e) {
							throw new FormatException(
									ConstantStrings.stringPool[27],
									new Object[] { e.getMessage() });
						}
					}
				}

				Block foundBlock;
				// The block at the position must be the very same instance as the requested one.
				if ((foundBlock = world.sampleTile(coordX, coordZ, coordY)) != block) {
					throw new FormatException(ConstantStrings.stringPool[525],
							new Object[] {
									Integer.valueOf(coordX),
									Integer.valueOf(coordZ),
									Integer.valueOf(coordY),
									foundBlock.getName(),
									block.getName() });
				}

				int foundMeta;
				// The metadata is read only when a check was requested, so foundMeta is assigned
				// only on that path.
				if (metadata >= 0
						&& (foundMeta = world.getColorIndex(coordX, coordZ, coordY)) != metadata) {
					throw new FormatException(ConstantStrings.stringPool[526],
							new Object[] { Integer.valueOf(coordX),
									Integer.valueOf(coordZ),
									Integer.valueOf(coordY),
									Integer.valueOf(foundMeta),
									Integer.valueOf(metadata) });
				}

				if (compareTag) {
					TileEntityBase tileentity;
					// A requested tag check fails if the position has no tile slice.
					if ((tileentity = world.getTileSlice(coordX, coordZ, coordY)) == null) {
						throw new FormatException(
								ConstantStrings.stringPool[527],
								new Object[] { Integer.valueOf(coordX),
										Integer.valueOf(coordZ),
										Integer.valueOf(coordY) });
					}

					// The tile slice writes its current data into a fresh tag, which is then
					// compared key by key against the parsed one.
					CompoundTag actualTag = new CompoundTag();
					tileentity.writeToNbt(actualTag);
					if (!this.valuesEqual(expectedTag, actualTag)) {
						throw new FormatException(
								ConstantStrings.stringPool[528], new Object[] {
										Integer.valueOf(coordX),
										Integer.valueOf(coordZ),
										Integer.valueOf(coordY) });
					}
				}

				sender.sendMessage(new CompositeMessage(
						ConstantStrings.stringPool[529], new Object[] {
								Integer.valueOf(coordX),
								Integer.valueOf(coordZ),
								Integer.valueOf(coordY) }));
			} else {
				throw new FormatException(ConstantStrings.stringPool[524]);
			}
		} else {
			throw new TranslatedException(ConstantStrings.stringPool[522]);
		}
	}

	@Override
	public final String getName3() {
		return ConstantStrings.stringPool[521];
	}
}
