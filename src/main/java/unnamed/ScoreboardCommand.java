/*
 * Runs a text command with three groups of subcommands, chosen by the first argument, that manage
 * objectives, per-player scores and teams on the scoreboard of world 0. execute checks the
 * argument count for each subcommand. It then either acts inline or passes the whole argument
 * array to a private helper, together with the index where names begin. Success is reported
 * through notifyChange, and failure by throwing a command exception built from a message key and
 * its arguments. complete follows the same branching to offer completions for each argument
 * position. Each method fetches the scoreboard again through getScoreboard instead of holding it
 * as state.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * Final command type: each call to execute or complete works only from the sender and the argument
 * array, and writes its results to the shared scoreboard.
 */
public final class ScoreboardCommand extends AbstractArgumentParser {
    private MipmapTexture scoreboardSource;
    private FenceBlock3 playerScoreHelper;
    private EntityMover objectiveHelper;
    private ClassRefHolder scoreboardHelper;

    // Names of all objectives; with filterExisting set, objectives whose criteria reports isValid() are skipped.
    private List listPlayerNames(boolean filterExisting) {
        Collection objectives = getScoreboard().getObjectives();
        ArrayList results = new ArrayList<>();
        for (ValueNotifier objective : (Collection<ValueNotifier>) objectives) {
            if (filterExisting && objective.holder.isValid()) {
                continue;
            }
            results.add(objective.key);
        }
        return results;
    }

    @Override
    public final String getUsage() {
        // execute throws this same entry when the first argument matches no group, so the fallback
        // error and the usage text match.
        return ConstantStrings.stringPool[923];
    }

    /**
     * Creates the team named in arguments[2] and reads any words from arguments[3] on as a display
     * name. Checks run in order: duplicate name, length above 16, empty name. A 20-character name
     * that already exists therefore reports the duplicate, not the length.
     */
    private void addTeam(CommandSender sender, String[] arguments, int index) {
        String teamName = arguments[2];
        ItemRegistry2 scoreboard = getScoreboard();
        if (scoreboard.getTeam(teamName) != null) {
            throw new FormatException(ConstantStrings.stringPool[958], teamName);
        }
        if (teamName.length() > 16) {
            throw new CommandSyntaxException(ConstantStrings.stringPool[959], teamName, Integer.valueOf(16));
        }
        if (teamName.length() == 0) {
            throw new CommandException(ConstantStrings.stringPool[940]);
        }
        if (arguments.length > 3) {
            // The display name is the value parseArgs produces starting at position 3. 33
            // characters or more is rejected, and an empty result creates the team with no display
            // name set.
            String displayName = parseArgs(sender, arguments, 3, false).getValue();
            if (displayName.length() > 32) {
                throw new CommandSyntaxException(ConstantStrings.stringPool[960], displayName, Integer.valueOf(32));
            }
            if (displayName.length() > 0) {
                scoreboard.createTeam(teamName).setName(displayName);
            } else {
                scoreboard.createTeam(teamName);
            }
        } else {
            scoreboard.createTeam(teamName);
        }
        notifyChange(sender, this, ConstantStrings.stringPool[961], new Object[] {teamName});
    }

    /**
     * Names start one past index, so with index 2 from execute the loop starts at arguments[3],
     * just after the team name in arguments[2]. Each name goes through resolveTarget. The boolean
     * from scoreboard.isOnTeam(name, teamName) then sorts it: true into added, false into failed.
     */
    private void joinTeam(CommandSender sender, String[] players, int index) {
        ItemRegistry2 scoreboard = getScoreboard();
        index++;
        String teamName = players[2];
        // Sets keep each resolved name once, so if two arguments resolve to the same string, the
        // reported count is 1 for both.
        HashSet added = new HashSet<>();
        HashSet failed = new HashSet<>();
        // A player sender that gives only the team name (exactly 3 arguments) is placed in that
        // team under its own label.
        if (sender instanceof AbstractLivingEntity && 3 == players.length) {
            String name = getLivingEntity(sender).getLabel();
            if (scoreboard.isOnTeam(name, teamName)) {
                added.add(name);
            } else {
                failed.add(name);
            }
        } else {
            while (index < players.length) {
                String name = resolveTarget(sender, players[index++]);
                if (scoreboard.isOnTeam(name, teamName)) {
                    added.add(name);
                    continue;
                }
                failed.add(name);
            }
        }
        // Successes are announced before any failure is thrown. A mixed run reports its successful
        // names and then still ends with an error that counts and lists the rest.
        if (!added.isEmpty()) {
            notifyChange(sender, this, ConstantStrings.stringPool[972],
                    Integer.valueOf(added.size()), teamName, formatList(added.toArray(new String[0])));
        }
        if (!failed.isEmpty()) {
            throw new FormatException(ConstantStrings.stringPool[973], failed.size(),
                    teamName, formatList(failed.toArray(new String[0])));
        }
    }

    /**
     * arguments[1] selects the operation, arguments[2] the target, arguments[3] the objective and
     * arguments[4] the amount. The objective is fetched with rejectReadOnly true, so an objective
     * whose criteria reports isValid() fails before any score is touched.
     */
    private void setPlayerScore(CommandSender sender, String[] arguments, int index) {
        String action = arguments[1];
        String target = resolveTarget(sender, arguments[2]);
        ValueNotifier objective = getPlayerScore(arguments[3], true);
        // For the stringPool[934] action the amount is parsed by parseInt. The other actions use
        // parseCount with 1 as its third argument.
        int amount = action.equalsIgnoreCase(ConstantStrings.stringPool[934])
                ? parseInt(arguments[4]) : parseCount(sender, arguments[4], 1);
        ItemRegistry2 scoreboard = getScoreboard();
        ObservableCounter score = scoreboard.getScore(target, objective);
        if (action.equalsIgnoreCase(ConstantStrings.stringPool[934])) {
            score.setValue(amount);
        } else if (action.equalsIgnoreCase(LangStrings.strings[563])) {
            score.add(amount);
        } else {
            if (score.holder.holder.isValid()) {
                throw new IllegalStateException(LangStrings.strings[596]);
            }
            score.setValue(score.value - amount);
        }
        // The notification carries the objective key, the resolved target and the score's value
        // after the change.
        notifyChange(sender, this, ConstantStrings.stringPool[990], new Object[] {objective.key, target, score.value});
    }

    @Override
    public final int getFlags() {
        return 2;
    }

    /**
     * The lookup is repeated on every call, so each caller reads the current scoreboard of world 0
     * on the server instance, and no copy is kept.
     */
    private static ItemRegistry2 getScoreboard() {
        return ServerWorld.getInstance().getWorld(0).scoreboard;
    }

    /**
     * Unlike joinTeam, names start at index itself, so with index 2 the first name is
     * arguments[2], since no team name comes first. A name counts as removed when
     * scoreboard.hasTeam(name) returns true, and as failed otherwise. Successes are reported
     * before failures are thrown.
     */
    private void leaveTeam(CommandSender sender, String[] arguments, int index) {
        ItemRegistry2 scoreboard = getScoreboard();
        HashSet removed = new HashSet<>();
        HashSet failed = new HashSet<>();
        // A player sender that gives no names (exactly 2 arguments) leaves with its own label.
        if (sender instanceof AbstractLivingEntity && 2 == arguments.length) {
            String name = getLivingEntity(sender).getLabel();
            if (scoreboard.hasTeam(name)) {
                removed.add(name);
            } else {
                failed.add(name);
            }
        } else {
            while (index < arguments.length) {
                String name = resolveTarget(sender, arguments[index++]);
                if (scoreboard.hasTeam(name)) {
                    removed.add(name);
                    continue;
                }
                failed.add(name);
            }
        }
        // The notification gives the number of distinct removed names and a formatted list of
        // them.
        if (!removed.isEmpty()) {
            notifyChange(sender, this, ConstantStrings.stringPool[974],
                    new Object[] {Integer.valueOf(removed.size()),
                    formatList(removed.toArray(new String[0]))});
        }
        if (!failed.isEmpty()) {
            throw new FormatException(ConstantStrings.stringPool[975], failed.size(),
                    formatList(failed.toArray(new String[0])));
        }
    }

    @Override
    public final String getName() {
        return StringConstants3.stringTable[343];
    }

    @Override
    public final boolean accepts(String[] arguments, int index) {
        if (arguments[0].equalsIgnoreCase(LangStrings.strings[478])) {
            return index == 2;
        }
        return arguments[0].equalsIgnoreCase(ConstantStrings.stringPool[937]) && (index == 2 || index == 3);
    }

    @Override
    public final List complete(String[] arguments) {
        if (arguments.length == 1) {
            return completeFrom(arguments, ConstantStrings.stringPool[924], LangStrings.strings[478],
                    ConstantStrings.stringPool[937]);
        }
        if (arguments[0].equalsIgnoreCase(ConstantStrings.stringPool[924])) {
            if (arguments.length == 2) {
                return completeFrom(arguments, LiteralStrings.strings[603], LangStrings.strings[563],
                        ConstantStrings.stringPool[335], ConstantStrings.stringPool[928]);
            }
            // For objective creation, position 4 offers the keys of ScoreCriteria.teamRegistry,
            // the same registry execute looks the criteria up in.
            if (arguments[1].equalsIgnoreCase(LangStrings.strings[563])) {
                if (arguments.length == 4) {
                    return completeFromIterable(arguments, ScoreCriteria.teamRegistry.keySet());
                }
            } else if (arguments[1].equalsIgnoreCase(ConstantStrings.stringPool[335])) {
                // Objective removal offers every objective key, including those whose criteria
                // reports isValid(), because removal uses rejectReadOnly false.
                if (arguments.length == 3) {
                    return completeFromIterable(arguments, listPlayerNames(false));
                }
            } else if (arguments[1].equalsIgnoreCase(ConstantStrings.stringPool[928])) {
                // For the display subcommand, position 3 offers three fixed words and position 4
                // every objective key.
                if (arguments.length == 3) {
                    return completeFrom(arguments, LiteralStrings.strings[603], ConstantStrings.stringPool[992],
                            ConstantStrings.stringPool[993]);
                }
                if (arguments.length == 4) {
                    return completeFromIterable(arguments, listPlayerNames(false));
                }
            }
        } else if (arguments[0].equalsIgnoreCase(LangStrings.strings[478])) {
            if (arguments.length == 2) {
                return completeFrom(arguments, ConstantStrings.stringPool[934], LangStrings.strings[563],
                        ConstantStrings.stringPool[335], LangStrings.strings[216], LiteralStrings.strings[603]);
            }
            // The three score-changing actions offer online player names at position 3. At
            // position 4 they offer only objectives that pass the isValid() filter, which matches
            // setPlayerScore's rejectReadOnly true.
            if (!arguments[1].equalsIgnoreCase(ConstantStrings.stringPool[934])
                    && !arguments[1].equalsIgnoreCase(LangStrings.strings[563])
                    && !arguments[1].equalsIgnoreCase(ConstantStrings.stringPool[335])) {
                // Listing and reset offer entries from scoreboard.getTeamList() at position 3, the
                // same collection execute lists when no target is given.
                if ((arguments[1].equalsIgnoreCase(LangStrings.strings[216])
                        || arguments[1].equalsIgnoreCase(LiteralStrings.strings[603]))
                        && arguments.length == 3) {
                    return completeFromIterable(arguments, getScoreboard().getTeamList());
                }
            } else {
                if (arguments.length == 3) {
                    return completeFromIterable(arguments, ServerWorld.getInstance().playerList.getPlayerNames());
                }
                if (arguments.length == 4) {
                    return completeFromIterable(arguments, listPlayerNames(true));
                }
            }
        } else if (arguments[0].equalsIgnoreCase(ConstantStrings.stringPool[937])) {
            if (arguments.length == 2) {
                return completeFrom(arguments, LangStrings.strings[563], ConstantStrings.stringPool[335],
                        ConstantStrings.stringPool[944], ConstantStrings.stringPool[946], ConstantStrings.stringPool[942],
                        LiteralStrings.strings[603], ConstantStrings.stringPool[948]);
            }
            // Joining offers team names at position 3 and player names at every later position, so
            // several players can be completed in turn.
            if (arguments[1].equalsIgnoreCase(ConstantStrings.stringPool[944])) {
                if (arguments.length == 3) {
                    return completeFromIterable(arguments, getScoreboard().getTeamNames());
                }
                if (arguments.length >= 4) {
                    return completeFromIterable(arguments, ServerWorld.getInstance().playerList.getPlayerNames());
                }
            } else {
                // Leaving has no team argument, so player names are offered at every position.
                if (arguments[1].equalsIgnoreCase(ConstantStrings.stringPool[946])) {
                    return completeFromIterable(arguments, ServerWorld.getInstance().playerList.getPlayerNames());
                }
                if (!arguments[1].equalsIgnoreCase(ConstantStrings.stringPool[942])
                        && !arguments[1].equalsIgnoreCase(LiteralStrings.strings[603])
                        && !arguments[1].equalsIgnoreCase(ConstantStrings.stringPool[335])) {
                    // For team options, position 4 offers the three option words. Position 5
                    // depends on arguments[3]: the colour names from ChatColor.formatted(true,
                    // false) or the two fixed values.
                    if (arguments[1].equalsIgnoreCase(ConstantStrings.stringPool[948])) {
                        if (arguments.length == 3) {
                            return completeFromIterable(arguments, getScoreboard().getTeamNames());
                        }
                        if (arguments.length == 4) {
                            return completeFrom(arguments, LiteralStrings.strings[313], ConstantStrings.stringPool[962],
                                    ConstantStrings.stringPool[963]);
                        }
                        if (arguments.length == 5) {
                            if (arguments[3].equalsIgnoreCase(LiteralStrings.strings[313])) {
                                return completeFromIterable(arguments, ChatColor.formatted(true, false));
                            }
                            if (arguments[3].equalsIgnoreCase(ConstantStrings.stringPool[962])
                                    || arguments[3].equalsIgnoreCase(ConstantStrings.stringPool[963])) {
                                return completeFrom(arguments, LiteralStrings.strings[191], StringConstants3.stringTable[844]);
                            }
                        }
                    }
                } else if (arguments.length == 3) {
                    return completeFromIterable(arguments, getScoreboard().getTeamNames());
                }
            }
        }
        return null;
    }

    /**
     * Returns the objective with this name and never returns null: an unknown name throws. With
     * rejectReadOnly true, an objective whose criteria reports isValid() also throws. Removal and
     * the display slot pass false, and setPlayerScore passes true.
     */
    private ValueNotifier getPlayerScore(String name, boolean rejectReadOnly) {
        ItemRegistry2 scoreboard = getScoreboard();
        ValueNotifier objective = scoreboard.getObjective(name);
        if (objective == null) {
            throw new FormatException(ConstantStrings.stringPool[950], name);
        }
        if (rejectReadOnly && objective.holder.isValid()) {
            throw new FormatException(ConstantStrings.stringPool[951], name);
        }
        return objective;
    }

    @Override
    public final void execute(CommandSender sender, String[] arguments) {
        // An empty argument array skips every group and reaches the usage exception at the end.
        if (arguments.length > 0) {
            if (arguments[0].equalsIgnoreCase(ConstantStrings.stringPool[924])) {
                if (arguments.length == 1) {
                    throw new CommandException(ConstantStrings.stringPool[925]);
                }
                // Lists every objective. An empty collection throws instead of printing a header
                // with zero. The header is coloured ChatColor.DEFAULT, then each line shows key,
                // label and criteria description.
                if (arguments[1].equalsIgnoreCase(LiteralStrings.strings[603])) {
                    ItemRegistry2 scoreboard = getScoreboard();
                    Collection objectiveNames = scoreboard.getObjectives();
                    if (objectiveNames.size() <= 0) {
                        throw new FormatException(ConstantStrings.stringPool[979]);
                    }
                    CompositeMessage header = new CompositeMessage(ConstantStrings.stringPool[980], objectiveNames.size());
                    header.getStyle().setColor(ChatColor.DEFAULT);
                    sender.append(header);
                    for (ValueNotifier notifier : (Collection<ValueNotifier>) objectiveNames) {
                        sender.append(new CompositeMessage(ConstantStrings.stringPool[981],
                                new Object[] {notifier.key, notifier.label, notifier.holder.getDescription()}));
                    }
                    return;
                }
                if (arguments[1].equalsIgnoreCase(LangStrings.strings[563])) {
                    // Creation needs at least 4 arguments. Checks run as: criteria key known, name
                    // unused, name at most 16 characters, name not empty. An unknown criteria with
                    // a 20-character name therefore reports the criteria.
                    if (arguments.length < 4) {
                        throw new CommandException(ConstantStrings.stringPool[926]);
                    }
                    String name = arguments[2];
                    String key = arguments[3];
                    ItemRegistry2 scoreboard = getScoreboard();
                    Category registered = (Category) ScoreCriteria.teamRegistry.get(key);
                    if (registered == null) {
                        throw new CommandException(ConstantStrings.stringPool[953], key);
                    }
                    if (scoreboard.getObjective(name) != null) {
                        throw new FormatException(ConstantStrings.stringPool[954], name);
                    }
                    if (name.length() > 16) {
                        throw new CommandSyntaxException(ConstantStrings.stringPool[955], name, Integer.valueOf(16));
                    }
                    if (name.length() == 0) {
                        throw new CommandException(ConstantStrings.stringPool[926]);
                    }
                    if (arguments.length > 4) {
                        // Any words from position 4 on form the display name. It is rejected above
                        // 32 characters and ignored when empty.
                        String displayName = parseArgs(sender, arguments, 4, false).getValue();
                        if (displayName.length() > 32) {
                            throw new CommandSyntaxException(ConstantStrings.stringPool[956], displayName,
                                    Integer.valueOf(32));
                        }
                        if (displayName.length() > 0) {
                            scoreboard.addObjective(name, registered).decorate(displayName);
                        } else {
                            scoreboard.addObjective(name, registered);
                        }
                    } else {
                        scoreboard.addObjective(name, registered);
                    }
                    notifyChange(sender, this, ConstantStrings.stringPool[957], new Object[] {name});
                    return;
                }
                if (arguments[1].equalsIgnoreCase(ConstantStrings.stringPool[335])) {
                    // Removal takes exactly 3 arguments. getPlayerScore with false lets objectives
                    // of any criteria be removed, and throws for an unknown name.
                    if (arguments.length != 3) {
                        throw new CommandException(ConstantStrings.stringPool[927]);
                    }
                    String name = arguments[2];
                    getScoreboard().removeObjective(getPlayerScore(name, false));
                    notifyChange(sender, this, ConstantStrings.stringPool[978], new Object[] {name});
                    return;
                }
                if (!arguments[1].equalsIgnoreCase(ConstantStrings.stringPool[928])) {
                    throw new CommandException(ConstantStrings.stringPool[925]);
                }
                // 3 arguments give no objective and leave null for the slot, while 4 name the
                // objective to show.
                if (arguments.length != 3 && arguments.length != 4) {
                    throw new CommandException(ConstantStrings.stringPool[929]);
                }
                ItemRegistry2 scoreboard = getScoreboard();
                String slotArgument = arguments[2];
                // ItemRegistry2.slotIndex returns a negative value for a slot word it does not
                // accept. The objective is looked up first, so an unknown objective is reported
                // even when the slot word is also bad.
                int slot = ItemRegistry2.slotIndex(slotArgument);
                ValueNotifier objective = null;
                if (arguments.length == 4) {
                    objective = getPlayerScore(arguments[3], false);
                }
                if (slot < 0) {
                    throw new FormatException(ConstantStrings.stringPool[982], slotArgument);
                }
                // Passing a null objective is how the 3-argument form empties the slot. Each case
                // then sends its own notification.
                scoreboard.setDisplaySlot(slot, objective);
                if (objective != null) {
                    notifyChange(sender, this, ConstantStrings.stringPool[983],
                            new Object[] {ItemRegistry2.slotName(slot), objective.key});
                    return;
                }
                notifyChange(sender, this, ConstantStrings.stringPool[984], new Object[] {ItemRegistry2.slotName(slot)});
                return;
            }
            if (arguments[0].equalsIgnoreCase(LangStrings.strings[478])) {
                if (arguments.length == 1) {
                    throw new CommandException(ConstantStrings.stringPool[930]);
                }
                if (arguments[1].equalsIgnoreCase(LiteralStrings.strings[603])) {
                    // Listing takes 2 or 3 arguments. With 2 it prints every entry of getTeamList
                    // on one formatted line, and with 3 it prints the scores of one resolved
                    // target.
                    if (arguments.length > 3) {
                        throw new CommandException(ConstantStrings.stringPool[931]);
                    }
                    ItemRegistry2 scoreboard = getScoreboard();
                    if (arguments.length <= 2) {
                        Collection holders = scoreboard.getTeamList();
                        // An empty collection throws instead of printing a zero count.
                        if (holders.size() <= 0) {
                            throw new FormatException(ConstantStrings.stringPool[988]);
                        }
                        CompositeMessage header = new CompositeMessage(ConstantStrings.stringPool[989], holders.size());
                        header.getStyle().setColor(ChatColor.DEFAULT);
                        sender.append(header);
                        sender.append(new NamedTag(formatList(holders.toArray())));
                        return;
                    }
                    String target = resolveTarget(sender, arguments[2]);
                    // A player without stored scores is treated as having an empty score map.
                    Object stored = scoreboard.scoreMap.get(target);
                    if (stored == null) {
                        stored = new HashMap<>();
                    }
                    Map scores = (Map) stored;
                    // Both a missing and an empty score map end here, with an error naming the
                    // target.
                    if (scores.size() <= 0) {
                        throw new FormatException(ConstantStrings.stringPool[985], target);
                    }
                    CompositeMessage header = new CompositeMessage(ConstantStrings.stringPool[986], scores.size(), target);
                    header.getStyle().setColor(ChatColor.DEFAULT);
                    sender.append(header);
                    // Each stored ObservableCounter gives one line with its value and the label
                    // and key of the objective it belongs to.
                    for (ObservableCounter score : (Collection<ObservableCounter>) scores.values()) {
                        sender.append(new CompositeMessage(ConstantStrings.stringPool[987],
                                new Object[] {score.value, score.holder.label, score.holder.key}));
                    }
                } else {
                    // Add, subtract and set each need exactly 5 arguments. They share
                    // setPlayerScore, which reads arguments[1] again to choose the operation.
                    if (arguments[1].equalsIgnoreCase(LangStrings.strings[563])) {
                        if (arguments.length != 5) {
                            throw new CommandException(ConstantStrings.stringPool[932]);
                        }
                        setPlayerScore(sender, arguments, 2);
                        return;
                    }
                    if (arguments[1].equalsIgnoreCase(ConstantStrings.stringPool[335])) {
                        if (arguments.length != 5) {
                            throw new CommandException(ConstantStrings.stringPool[933]);
                        }
                        setPlayerScore(sender, arguments, 2);
                        return;
                    }
                    if (arguments[1].equalsIgnoreCase(ConstantStrings.stringPool[934])) {
                        if (arguments.length != 5) {
                            throw new CommandException(ConstantStrings.stringPool[935]);
                        }
                        setPlayerScore(sender, arguments, 2);
                        return;
                    }
                    // Any other word than reset here is rejected with the group's usage message.
                    if (!arguments[1].equalsIgnoreCase(LangStrings.strings[216])) {
                        throw new CommandException(ConstantStrings.stringPool[930]);
                    }
                    // Reset takes exactly 3 arguments and clears every score of the resolved
                    // target through resolveTarget and resetScores.
                    if (arguments.length != 3) {
                        throw new CommandException(ConstantStrings.stringPool[936]);
                    }
                    ItemRegistry2 scoreboard = getScoreboard();
                    String target = resolveTarget(sender, arguments[2]);
                    scoreboard.resetScores(target);
                    notifyChange(sender, this, ConstantStrings.stringPool[991], new Object[] {target});
                }
                return;
            }
            if (arguments[0].equalsIgnoreCase(ConstantStrings.stringPool[937])) {
                if (arguments.length == 1) {
                    throw new CommandException(ConstantStrings.stringPool[938]);
                }
                if (arguments[1].equalsIgnoreCase(LiteralStrings.strings[603])) {
                    // Team listing takes 2 or 3 arguments. The optional third names one team whose
                    // members are listed.
                    if (arguments.length > 3) {
                        throw new CommandException(ConstantStrings.stringPool[939]);
                    }
                    listObjectivePlayers(sender, arguments, 2);
                    return;
                }
                if (arguments[1].equalsIgnoreCase(LangStrings.strings[563])) {
                    // Creation needs at least the team name in arguments[2]. Any further words
                    // become the display name inside addTeam.
                    if (arguments.length < 3) {
                        throw new CommandException(ConstantStrings.stringPool[940]);
                    }
                    addTeam(sender, arguments, 2);
                    return;
                }
                if (arguments[1].equalsIgnoreCase(ConstantStrings.stringPool[335])) {
                    // Removal takes exactly 3 arguments. getObjective throws for an unknown name,
                    // so only an existing team reaches removeTeam.
                    if (arguments.length != 3) {
                        throw new CommandException(ConstantStrings.stringPool[941]);
                    }
                    ItemRegistry2 scoreboard = getScoreboard();
                    NotifyingProperty team = getObjective(arguments[2]);
                    if (team != null) {
                        scoreboard.removeTeam(team);
                        notifyChange(sender, this, ConstantStrings.stringPool[966], new Object[] {team.text});
                    }
                    return;
                }
                if (arguments[1].equalsIgnoreCase(ConstantStrings.stringPool[942])) {
                    // Clearing takes exactly 3 arguments: the team whose members are all removed.
                    if (arguments.length != 3) {
                        throw new CommandException(ConstantStrings.stringPool[943]);
                    }
                    clearObjective(sender, arguments, 2);
                    return;
                }
                if (arguments[1].equalsIgnoreCase(ConstantStrings.stringPool[944])) {
                    // Joining needs a team and at least one name (4 or more arguments). The one
                    // exception is exactly 3 arguments from a player sender, which joins itself.
                    if (arguments.length < 4 && (arguments.length != 3 || !(sender instanceof AbstractLivingEntity))) {
                        throw new CommandException(ConstantStrings.stringPool[945]);
                    }
                    joinTeam(sender, arguments, 2);
                    return;
                }
                if (arguments[1].equalsIgnoreCase(ConstantStrings.stringPool[946])) {
                    // Only a player sender may omit names; it then leaves its own team.
                    if (arguments.length < 3 && !(sender instanceof AbstractLivingEntity)) {
                        throw new CommandException(ConstantStrings.stringPool[947]);
                    }
                    leaveTeam(sender, arguments, 2);
                    return;
                }
                if (!arguments[1].equalsIgnoreCase(ConstantStrings.stringPool[948])) {
                    throw new CommandException(ConstantStrings.stringPool[938]);
                }
                // Options take 4 or 5 arguments. The 4-argument form never succeeds; it only
                // produces an error that lists the allowed values.
                if (arguments.length != 4 && arguments.length != 5) {
                    throw new CommandException(ConstantStrings.stringPool[949]);
                }
                NotifyingProperty team = getObjective(arguments[2]);
                if (team != null) {
                    // The option word is lower-cased and also compared ignoring case. It must be
                    // one of three words, so any other word fails before the argument count is
                    // looked at further.
                    String option = arguments[3].toLowerCase();
                    if (!option.equalsIgnoreCase(LiteralStrings.strings[313])
                            && !option.equalsIgnoreCase(ConstantStrings.stringPool[962])
                            && !option.equalsIgnoreCase(ConstantStrings.stringPool[963])) {
                        throw new CommandException(ConstantStrings.stringPool[949]);
                    }
                    if (arguments.length == 4) {
                        // Without a value, the colour option lists the colour names and the two
                        // other options list their two accepted values.
                        if (option.equalsIgnoreCase(LiteralStrings.strings[313])) {
                            throw new CommandException(ConstantStrings.stringPool[964], option,
                                    formatCollection(ChatColor.formatted(true, false)));
                        }
                        if (!option.equalsIgnoreCase(ConstantStrings.stringPool[962])
                                && !option.equalsIgnoreCase(ConstantStrings.stringPool[963])) {
                            throw new CommandException(ConstantStrings.stringPool[949]);
                        }
                        throw new CommandException(ConstantStrings.stringPool[964], option,
                                formatCollection(Arrays.asList(new String[] {LiteralStrings.strings[191],
                                StringConstants3.stringTable[844]})));
                    }
                    String value = arguments[4];
                    if (option.equalsIgnoreCase(LiteralStrings.strings[313])) {
                        // An unknown name, or a ChatColor with styleOnly set, is refused. Only
                        // real colours can be chosen.
                        ChatColor chatColor = ChatColor.fromName(value);
                        if (chatColor == null || chatColor.styleOnly) {
                            throw new CommandException(ConstantStrings.stringPool[964], option,
                                    formatCollection(ChatColor.formatted(true, false)));
                        }
                        // The team prefix becomes the chosen colour's code, and the suffix becomes
                        // the reset code.
                        team.setPrefix(chatColor.toString());
                        team.setSuffix(ChatColor.RESET.toString());
                    } else if (option.equalsIgnoreCase(ConstantStrings.stringPool[962])) {
                        // Only the two fixed values are accepted. The flag is true for
                        // strings[191] and false for the other.
                        if (!value.equalsIgnoreCase(LiteralStrings.strings[191])
                                && !value.equalsIgnoreCase(StringConstants3.stringTable[844])) {
                            throw new CommandException(ConstantStrings.stringPool[964], option,
                                    formatCollection(Arrays.asList(new String[] {LiteralStrings.strings[191],
                                    StringConstants3.stringTable[844]})));
                        }
                        team.setVisible(value.equalsIgnoreCase(LiteralStrings.strings[191]));
                    } else if (option.equalsIgnoreCase(ConstantStrings.stringPool[963])) {
                        if (!value.equalsIgnoreCase(LiteralStrings.strings[191])
                                && !value.equalsIgnoreCase(StringConstants3.stringTable[844])) {
                            throw new CommandException(ConstantStrings.stringPool[964], option,
                                    formatCollection(Arrays.asList(new String[] {LiteralStrings.strings[191],
                                    StringConstants3.stringTable[844]})));
                        }
                        team.setEnabled(value.equalsIgnoreCase(LiteralStrings.strings[191]));
                    }
                    // The notification names the option as typed in lower case, the team's text
                    // and the raw value.
                    notifyChange(sender, this, ConstantStrings.stringPool[965], new Object[] {option, team.text, value});
                }
                return;
            }
        }
        // Reached when the first argument is empty or matches none of the three group words.
        throw new CommandException(ConstantStrings.stringPool[923]);
    }

    /**
     * With a team name in args[2], prints that team's members on one formatted line; a team with
     * no members throws. Without a name, prints one line per team from getObjectivePrompts, with
     * its text, name and member count. An empty collection throws.
     */
    private void listObjectivePlayers(CommandSender sender, String[] args, int index) {
        ItemRegistry2 scoreboard = getScoreboard();
        if (args.length > 2) {
            NotifyingProperty team = getObjective(args[2]);
            if (team == null) {
                return;
            }
            Collection players = team.players;
            if (players.size() <= 0) {
                throw new FormatException(ConstantStrings.stringPool[967], new Object[] {team.text});
            }
            CompositeMessage header = new CompositeMessage(ConstantStrings.stringPool[968], new Object[] {players.size(), team.text});
            header.getStyle().setColor(ChatColor.DEFAULT);
            sender.append(header);
            sender.append(new NamedTag(formatList(players.toArray())));
            return;
        }
        Collection teams = scoreboard.getObjectivePrompts();
        if (teams.size() <= 0) {
            throw new FormatException(ConstantStrings.stringPool[969]);
        }
        CompositeMessage header = new CompositeMessage(ConstantStrings.stringPool[970], teams.size());
        header.getStyle().setColor(ChatColor.DEFAULT);
        sender.append(header);
        for (NotifyingProperty t : (Collection<NotifyingProperty>) teams) {
            sender.append(new CompositeMessage(ConstantStrings.stringPool[971], new Object[] {t.text, t.name, t.players.size()}));
        }
    }

    /**
     * Looks up a team by name and never returns null: an unknown name throws a format error, so
     * callers' null checks always pass.
     */
    private NotifyingProperty getObjective(String name) {
        ItemRegistry2 scoreboard = getScoreboard();
        NotifyingProperty team = scoreboard.getTeam(name);
        if (team == null) {
            throw new FormatException(ConstantStrings.stringPool[952], name);
        }
        return team;
    }

    /**
     * Removes every member of the team named in players[2]. A team with no members throws instead
     * of reporting zero removed.
     */
    private void clearObjective(CommandSender sender, String[] players, int index) {
        ItemRegistry2 scoreboard = getScoreboard();
        NotifyingProperty team = getObjective(players[2]);
        if (team != null) {
            // The loop walks a copy of the member list, so removeFromTeam calls that shrink
            // team.players during the loop do not disturb the iteration. The copy's size is also
            // the count reported afterwards.
            ArrayList memberCopy = new ArrayList<>(team.players);
            if (memberCopy.isEmpty()) {
                throw new FormatException(ConstantStrings.stringPool[976], new Object[] {team.text});
            }
            for (String member : (ArrayList<String>) memberCopy) {
                scoreboard.removeFromTeam(member, team);
            }
            notifyChange(sender, this, ConstantStrings.stringPool[977], new Object[] {memberCopy.size(), team.text});
        }
    }
}
