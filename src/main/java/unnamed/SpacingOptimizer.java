/*
 * Spreads the targeted players at random over a square around a given centre, keeps them at least
 * a minimum distance apart, and moves each onto the top of its column. execute parses the centre,
 * spacing, radius, grouping mode and targets. It then creates one random point per entity or per
 * team and hands the points to relaxPoints, which adjusts them until none is too close, out of
 * bounds, or on a replaceable or fire top block. averageNearestDistance then teleports the
 * entities and measures the result. Point.x is used as world X and Point.y as world Z throughout.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public final class SpacingOptimizer extends AbstractArgumentParser {

    @Override
    public final String getName3() {

        return StringTable7.strings[629];
    }

    /**
     * Each slot gets its own new Point, placed by Point.randomize inside the given box, so no two
     * slots share an object.
     */
    private static Point[] createRandomPoints(Random random, int points, double minX, double minY, double maxX, double maxY) {

        Point[] result = new Point[points];

        for (int i = 0; i < result.length; ++i) {
            Point point;
            (point = new Point()).randomize(random, minX, minY, maxX, maxY);
            result[i] = point;
        }

        return result;
    }

    // height just above the topmost non-air block, 257 if the whole column is air
    private static int surfaceHeight(World world, int blockX, int blockZ) {
        int surface = 257;
        // Scans from y 256 down to 1, so y 0 is never sampled; a top block at y 63 gives 64.
        for (int y = 256; y > 0; --y) {
            Block block;
            if ((block = world.sampleTile(blockX, y, blockZ)).material != Material3.AIR) {
                surface = y + 1;
                break;
            }
        }
        return surface;
    }

    /**
     * Teleports every entity to its placement and returns the mean, over entities, of the distance
     * from each placement to its nearest other placement. Placements are taken in array order. In
     * team mode the first entity of each new team takes the next placement and later members reuse
     * it, with all team-less entities sharing the null key; this keeps nextPlacement within the
     * count from countDistinct.
     */
    private static double averageNearestDistance(List entities, World level, Point[] placements, boolean onePerPlayer) {
        double total = 0.0D;
        int nextPlacement = 0;
        HashMap groupPlacements = Maps.newHashMap();

        for (int i = 0; i < entities.size(); ++i) {
            LivingEntity ent = (LivingEntity) entities.get(i);

            Point placement;
            if (onePerPlayer) {
                Component2 group;
                if (ent instanceof AbstractLivingEntity)
                    group = ((AbstractLivingEntity) ent).getTeam();
                else
                    group = null;

                if (!groupPlacements.containsKey(group))
                    groupPlacements.put(group, placements[nextPlacement++]);

                placement = (Point) groupPlacements.get(group);
            } else
                placement = placements[nextPlacement++];

            // Entities stand at the middle of the block column: x and z are floored and offset by
            // 0.5, and y is the first free height above the surface.
            double posX = MathHelper.floorDouble(placement.x) + 0.5F;
            World world = level;
            Point target = placement;
            int blockX = MathHelper.floorDouble(placement.x);
            int blockZ = MathHelper.floorDouble(target.y);

            int surface = surfaceHeight(world, blockX, blockZ);

            ent.setPositionAndUpdate(posX, surface, MathHelper.floorDouble(placement.y) + 0.5D);
            // With a single placement there is no other point, so nearest stays Double.MAX_VALUE;
            // this is why execute reports the average only when there is more than one.
            double nearest = Double.MAX_VALUE;

            for (int j = 0; j < placements.length; ++j) {
                // Comparison is by reference, so teammates sharing one placement skip it, while
                // two separate points at the same spot still yield distance 0.
                if (placement != placements[j]) {
                    double distance = placement.distanceTo(placements[j]);
                    nearest = Math.min(distance, nearest);
                }
            }

            total += nearest;
        }

        return total / (double) entities.size();
    }

    @Override
    public final void execute(CommandSender sender, String[] args) {
        if (args.length < 6)
            throw new TranslatedException(StringTable7.strings[630]);
        else {
            // args[0] and args[1] are the centre X and Z, args[2] the minimum spacing, args[3] the
            // radius, args[4] the grouping token, and args[5] onward the targets; requiring six
            // arguments ensures at least one target.
            int argIndex = 1;
            double centerX = parseDouble(sender, Double.NaN, args[0]);
            double projCenter = parseDouble(sender, Double.NaN, args[argIndex++]);
            double spreadDistance = parseDouble(sender, args[argIndex++], 0.0D);
            double radius = parseDouble(sender, args[argIndex++], spreadDistance + 1.0D);
            boolean onePerPlayer;
            String op;
            // Two accepted tokens select team mode and two others individual mode; any other token
            // is rejected with a format error.
            if (!(op = args[argIndex++]).equals(LiteralStrings.strings[191]) && !op.equals(LiteralStrings.strings[858]))
                if (!op.equals(StringConstants3.stringTable[844]) && !op.equals(LiteralStrings.strings[303]))
                    throw new FormatException(StringTable8.strings[772], op);
                else
                    onePerPlayer = false;
            else
                onePerPlayer = true;

            ArrayList entities = Lists.newArrayList();

            // Each target is either a selector, which must match at least one player, or an exact
            // username looked up in the server's player list; one unresolved target aborts the
            // whole command.
            while (argIndex < args.length) {
                String target;
                if (FilterParser.matchesSelector(target = args[argIndex++])) {
                    ServerPlayer[] players;
                    if ((players = FilterParser.findAll(sender, target)) != null && players.length != 0)
                        Collections.addAll(entities, players);
                    else
                        throw new LocalizedException();
                } else {
                    ServerPlayer player;
                    if ((player = MinecraftServer.getProfiler().playerList.getPlayerByUsername(target)) == null)
                        throw new LocalizedException();

                    entities.add(player);
                }
            }

            if (entities.isEmpty())
                throw new LocalizedException();
            else {
                sender.sendMessage(new CompositeMessage(StringTable7.strings[631] + (onePerPlayer ? ConstantStrings.stringPool[937] : LangStrings.strings[478]), entities.size(), radius, centerX, projCenter, spreadDistance));
                Point center = new Point(centerX, projCenter);
                // Surface checks and teleports all use the first entity's world.
                World world = ((LivingEntity) entities.get(0)).world;
                Random random = new Random();
                // The area is a square of side 2 * radius: centre (100, -50) with radius 20 gives
                // x in [80, 120] and z in [-70, -30].
                double minX = center.x - radius;
                double minY = center.y - radius;
                double maxX = center.x + radius;
                double maxY = center.y + radius;
                Point[] placements = createRandomPoints(random, onePerPlayer ? countDistinct(entities) : entities.size(), minX, minY, maxX, maxY);
                int iterations = relaxPoints(center, spreadDistance, world, random, minX, minY, maxX, maxY, placements, onePerPlayer);
                double averageDistance = averageNearestDistance(entities, world, placements, onePerPlayer);
                sendResult(sender, this, StringTable7.strings[632] + (onePerPlayer ? ConstantStrings.stringPool[937] : LangStrings.strings[478]), placements.length, center.x, center.y);
                if (placements.length > 1)
                    sender.sendMessage(new CompositeMessage(StringTable7.strings[633] + (onePerPlayer ? ConstantStrings.stringPool[937] : LangStrings.strings[478]), String.format(LangStrings.strings[412], averageDistance), iterations));
            }
        }
    }

    /**
     * Counts distinct teams, with all team-less entities counted together under null; two players
     * on one team plus one player with no team give 2.
     */
    private static int countDistinct(List entities) {
        HashSet groups = Sets.newHashSet();
        Iterator iterator = entities.iterator();

        while (iterator.hasNext()) {
            Object group;
            LivingEntity entity;
            if ((entity = (LivingEntity) iterator.next()) instanceof AbstractLivingEntity) {
                Component2 scoreboard = ((AbstractLivingEntity) entity).getTeam();
                group = scoreboard;
            } else
                group = null;

            groups.add(group);
        }

        return groups.size();
    }

    @Override
    public final String getUsage() {

        // Same text as the error raised when fewer than six arguments are given.
        return StringTable7.strings[630];
    }

    @Override
    public final int getFlags() {

        return 2;
    }

    /**
     * Runs passes until one pass changes nothing, up to 10000, and returns the number of passes
     * made; points that already meet every rule return 1. isFirstIteration acts as the flag that
     * something changed and keeps the loop going.
     */
    private static int relaxPoints(Point center, double minDist, World level, Random random, double minX, double minY, double maxX, double maxY, Point[] placements, boolean onePerGroup) {

        boolean isFirstIteration = true;
        // Starts above any real distance so the first measured pair replaces it.
        double closest = 3.4028234663852886E38D;

        int counter;
        for (counter = 0; counter < 10000; ++counter) {
            if (!isFirstIteration)
                break;

            isFirstIteration = false;
            // Reset each pass, so on failure it holds the smallest pair distance from the last
            // pass.
            closest = 3.4028234663852886E38D;

            // Points are moved in place, so later points in a pass already see the new positions
            // of earlier ones.
            for (int p = 0; p < placements.length; ++p) {
                Point current = placements[p];
                double currentX = current.x;
                double currentY = current.y;
                int neighbours = 0;
                Point push = new Point();

                for (int q = 0; q < placements.length; ++q) {
                    if (p != q) {
                        Point other = placements[q];
                        double distance = current.distanceTo(other);
                        closest = Math.min(distance, closest);
                        if (distance < minDist) {
                            ++neighbours;
                            push.x += other.x - currentX;
                            push.y += other.y - currentY;
                        }
                    }
                }

                // move away from the average direction of the neighbours that are too close
                if (neighbours > 0) {
                    // The averaged offset points toward the crowding neighbours; once normalised,
                    // the point steps exactly one unit the other way, so deep overlaps need many
                    // passes. A zero average, as with coincident or exactly opposed neighbours,
                    // has no direction, so the point is redrawn instead.
                    push.x /= (double) neighbours;
                    push.y /= (double) neighbours;
                    if (push.length() > 0.0D) {
                        double length = push.length();
                        push.x /= length;
                        push.y /= length;
                        current.x -= push.x;
                        current.y -= push.y;
                    } else {
                        current.randomize(random, minX, minY, maxX, maxY);
                    }

                    // Any move forces another pass so the new position is checked against all the
                    // others again.
                    isFirstIteration = true;
                }

                // A push can leave the square; clamping back to the edge also counts as a change.
                boolean clamped = false;
                if (current.x < minX) {
                    current.x = minX;
                    clamped = true;
                } else if (current.x > maxX) {
                    current.x = maxX;
                    clamped = true;
                }

                if (current.y < minY) {
                    current.y = minY;
                    clamped = true;
                } else if (current.y > maxY) {
                    current.y = maxY;
                    clamped = true;
                }

                if (clamped)
                    isFirstIteration = true;
            }

            // Surface checks run only after a pass with no spacing or bounds change; a redraw here
            // sends the points back through spacing passes.
            if (!isFirstIteration) {
                int count = placements.length;

                for (int p = 0; p < count; ++p) {
                    Point placement = placements[p];
                    int blockX = MathHelper.floorDouble(placement.x);
                    int blockZ = MathHelper.floorDouble(placement.y);

                    // The top block sits one below the height returned by surfaceHeight.
                    Material3 material;
                    // A placement is redrawn when the column's top block is replaceable or fire.
                    if ((!(material = level.sampleTile(blockX, surfaceHeight(level, blockX, blockZ) - 1, blockZ).material).isReplaceable() && material != Material3.FIRE ? 1 : 0) == 0) {
                        placement.randomize(random, minX, minY, maxX, maxY);
                        isFirstIteration = true;
                    }
                }
            }
        }

        // Reaching the limit means even the last pass still changed something, and the error
        // reports the closest distance from that pass.
        if (counter >= 10000)
            throw new FormatException(StringTable7.strings[634] + (onePerGroup ? ConstantStrings.stringPool[937] : LangStrings.strings[478]), placements.length, center.x, center.y, String.format(LangStrings.strings[412], closest));
        else
            return counter;
    }
}
