/*
 * Keeps one shared table of text literals in a single public static array that callers read by
 * position. The literals include messages, labels, setting names and descriptions, resource paths,
 * format patterns and message fragments. Beside it sit two static label fields with getters, and a
 * static helper that hands its arguments to StyledGlyph.createScaled. The array is built once,
 * when the class is first initialized, and every member is static, so all callers share one copy.
 * The members never call one another. The label fields hold null until some code assigns them, so
 * reading them earlier yields null.
 */
package unnamed;

/**
 * The class is final and declares no constructor, so it cannot be extended and the compiler
 * supplies a public no-argument constructor. An instance gives access to nothing extra, because
 * every member is static and is reached through the class name.
 */
public final class LangStrings {

    /**
     * Entries are found only by index, so an entry's position is its identity: inserting or
     * removing any entry shifts every later index and changes what existing callers read. Adjacent
     * literals joined with + are folded into one element at compile time. So index 4 is the single
     * string ending in "(expected " and index 5 is ", found ", two pieces meant to surround
     * runtime numbers. The many empty strings are separate slots, not duplicates to merge. The
     * field is public and not final, so any code can replace the whole array or overwrite single
     * entries.
     */
    public static String[] strings = new String[]{"sampler", "uniform", "count", "values", "Invalid amount of values " +
            "specified " + "(expected ", ", found ", "value", "values[", "About", "Close", "JUnit", "dialog", "JUnit " +
            "", " by Kent Beck and Erich Gamma", "CHAINSAW - Log4J Log Viewer", "File", "Load file...", "Missing " +
            "classes for XML parser", "XML parser not in classpath - unable to load XML events" + ".", "CHAINSAW", "" +
            "Unable to create the action to load XML files", "Unable to create a XML parser - unable to load XML " +
            "events" + ".", "Exit", "North", "Events: ", "Center", "chainsaw.port", "Unable to parse chainsaw.port " +
            "property with value ", "Unable to parse port number from '", "', quitting.", "Unable to connect to " +
            "socket server, quiting", "Unable to create socket on port ", ", quitting.", "log4j.rootLogger", "DEBUG, " +
            "A1", "log4j.appender.A1", "org.apache.log4j.ConsoleAppender", "log4j.appender.A1.layout", "org.apache" +
            ".log4j.TTCCLayout", "org.apache.log4j.chainsaw.Main", "§9Clock", "", "Displays the current time.", "",
            "HH", "", "", "", "Military (24 hour) time", "Show the clock time in military time format.", "Show " +
            "Meridiem (AM/PM) Marker", "Show the AM/PM marker.", "Show Seconds", "Displays the seconds." + "", "com" +
            ".mojang.realmsclient.RealmsMainScreen", "Realms module missing", "RecordItem", "Record", "_side", "_top",
            "Style.ROOT", "§9Potion Effects", "textures/gui/container/inventory.png", "Component Options", "Icon",
            "Effect Name", "Effect Name Text", "Effect Amplifier Text", "Show Roman Numerals", "Show Level 1", "Max " +
            "Roman Numeral", "Duration", "Effect Spacing", "Sorting Options", "Sorting Method", "Alphabetical", "Amp" +
            "lifier", "Reverse Sorting", "Blink Options", "Blink", "Make Effect Name Text Blink", "Make Effect Icon " +
            "Blink", "Make Duration Text Blink", "Blink Duration", "Blink Speed", "Excluding Options", "Exclude " +
            "Permanent " + "Effects", "Exclude Set Duration", "Exclude all active effects above a set duration.", "E" +
            "xcluded Duration", "The duration effects are excluded", "Exclude Set Amplifier", "Exclude all active " +
            "effects below a set amplifier.", "Excluded Amplifier", "Exclude Helpful/Harmful Effects", "Only " +
            "Helpful", "Only Harmful", "Exclude Specific Effects", "Override Name Color With Pack Format", "Color " +
            "Name Based On", "Static", "Effect", "Color Duration Based On", "Color Type", "Potion Colors", "Color " +
            "Codes", "", "Vibrant", "Name Color", "Duration Color", "client/icons/mods/speed_icon.png", "Displays " +
            "your " + "active potion effects." + "", "", "", "IIIII", "IIII", "", "VV", "", "", "", "XXXXX", "", "XXXX",
            "", "LL", "", "", "", "CCCCC", "", "CCCC", "", "DD", "", "", "", "", "blockId", "blockData", "facing",
            "progress", "extending", "Unexpected change in protocol to ", "%d game time, %d day time", "appender", "No" +
            " " + "" + "appender named [", "] could be found.", "ref", "Unrecognized element ", "Error in extension " +
            "" + "content: ", "class", "Class name: [", "param", "layout", "filter", "errorHandler", "appender-ref",
            "Attaching appender named [", "] to appender named [", "Requesting attachment of appender named [", "] " +
            "" + "which does not implement org.apache.log4j.spi.AppenderAttachable.", "Could not create an Appender" +
            ". " + "Reported error follows.", "org.apache.log4j.spi.ErrorHandler", "logger-ref", "root-ref", "org" +
            ".apache.log4j.spi.Filter", "Adding filter of type [", "Retreiving an instance of org.apache.log4j" +
            ".Logger.", "Desired logger sub-class: [", "getLogger", "Could not retrieve category [", "]. Reported " +
            "error follows.", "additivity", "Setting [", "] additivity to [", "Category Factory tag class attribute " +
            "" + "not found.", "No Category Factory configured.", "Desired category factory: [", "org.apache.log4j" +
            ".spi.LoggerFactory", "Category Factory class ", " does not implement org.apache.log4j.LoggerFactory",
            "Adding appender named [", "] to category [", "Appender named [", "] not found.", "level", "priority",
            "Parsing layout of class: \"", "Could not create the Layout. Reported error follows.", "renderingClass",
            "renderedClass", "Parsing throwableRenderer of class: \"", "Could not create the ThrowableRenderer. " +
            "Reported error follows.", "Level value for ", "", "inherited",
            "Root level cannot be inherited. Ignoring directive.", "Desired Level sub-class: [", "Could not create " +
            "level [", " level set to ", "", "System property is :", "javax.xml.parsers.DocumentBuilderFactory",
            "Standard DocumentBuilderFactory search succeded.", "DocumentBuilderFactory is: ", "Could not instantiate" +
            " " + "a DocumentBuilderFactory.", "Could not parse ", "log4j:configuration", "configuration", "The " +
            "<configuration> element has been deprecated.", "Use the <log4j:configuration> element instead.", "DOM " +
            "element is - not a <log4j:configuration> element.", "debug", "debug attribute= \"", "Ignoring debug " +
            "attribute.", "reset", "reset attribute= \"", "configDebug", "The \"configDebug\" attribute is " +
            "deprecated" + "" + ".", "Use the \"debug\" attribute instead.", "threshold", "Threshold =\"", "category" + "Factory", "loggerFactory", "logger", "renderer", "throwableRenderer", "Could not perform variable " +
            "substitution.", "java.lang.String", "Button ", "Back", "NONE", "<PRESS ANY KEY>", "cooked", "raw", "" +
            " bytes; ", " MB) allocated, ", " MB) used", "Sort by this NDC: ", "Sort Log Records by NDC", "Unknown? " +
            "(Got ", "", "", "", "0000", "0001", "0010", "0011", "0100", "0101", "0110", "0111", "1000", "1001",
            "1010", "1011", "1100", "1101", "1110", "1111", "shutter", "screenshots", "Couldn't save screenshot",
            "Info", "&9Copied &fscreenshot.", "png", "screenshot.success", "screenshot.failure", "Lost ownership", "" +
            "" +
            "", " [Open]", "", " [Copy]", "Copy the screenshot", "", " [Upload]", "Upload to ", "imgur.com & " +
            "open", "Saved", " and copied ", "screenshot", "yyyy-MM-dd_HH.mm.ss", "Please avoid temperatures in the " +
            "range 0.1 - 0.2 because of snow", "Biome ID is out of bounds: ", ", defaulting to 0 (Ocean)", "Ocean",
            "Plains", "Desert", "Extreme Hills", "Forest", "Taiga", "Swampland", "River", "Hell", "", "FrozenOcean",
            "FrozenRiver", "Ice Plains", "Ice Mountains", "MushroomIsland", "MushroomIslandShore", "Beach",
            "DesertHills", "ForestHills", "TaigaHills", "Extreme Hills Edge", "Jungle", "JungleHills", "JungleEdge",
            "Deep Ocean", "Stone Beach", "Cold Beach", "Birch Forest", "Birch Forest Hills", "Roofed Forest", "Cold " +
            "" +
            "Taiga", "Cold Taiga Hills", "Mega Taiga", "Mega Taiga Hills", "Extreme Hills+", "Savanna", "Savanna " +
            "Plateau", "Mesa", "Mesa Plateau F", "Mesa Plateau", "No resource is associated with key \"", "org" +
            ".apache.log4j.Category", "mac", "solaris", "sunos", "linux", "unix", "Background Options", "Static " +
            "" +
            "Background Width", "§2Enabled:§r Background width is set by a slider.\n§4Disabled:§r Background width " +
            "is set by the text size.", "Text Overflow", "What the mod will do if the text overflows from the " +
            "background\n§bExtend Width:§r Increases the background width.\n§bScale Text:§r Scales the text down" +
            ".\n§bDo Nothing:§r Does no action.", "Extend Width", "Scale Text", "Do Nothing", "Background Width " +
            "Padding", "Change how spaced the background width is from the text.", "Background Width", "Change the " +
            "width of the background.", "Background Height", "Change the height of the background.", "Always " +
            "Center", "Force the text to be centered in the mod's placement.", "Text Shadow (Background)", "Add a " +
            "text shadow when the background is enabled.", "Text Shadow (No background)", "Add a text shadow when " +
            "the background is disabled.", "Format Options", "Format (Background)", "Format (No Background)", "Sets " +
            "the color for the text.", "Sets the color for the background.", "%VALUE%", "%LABEL%", "Precision " +
            "option (", ") isn't a positive integer.", "Category option \"", "\" not a decimal integer.", "Error " +
            "occured in position ", ".\n Was expecting digit, instead got char \"", "ISO8601", "ABSOLUTE", "DATE", "" +
            "Could not instantiate SimpleDateFormat with ", "org.apache.log4j.helpers.ISO8601DateFormat", "java.text" +
            ".DateFormat", "Unexpected char [", "] at position ", " in conversion patterrn.", "random.burp", "gui" +
            "" + "" + ".back", "doFireTick", "ambient.weather.thunder", "random.explode", "Index (", ") is greater " +
            "than list size (", ") is greater than or equal to list size (", "(this list)", "", "of.general.id", ": " +
            "", "of.general.from", "of.general.ambiguous", "\\. ", "- ", "ResourcePack", "BB", "", "", "commands" +
            ".debug.usage", "start", "commands.debug.start", "stop", "commands.debug.notStarted", "commands.debug" +
            ".stop", "profile-results-", ".txt", "Could not save profiler results to ", "---- Minecraft Profiler " +
            "Results ----\n", "// ", "\n\n", "Time span: ", "", "Tick span: ", " ticks\n", "// This is " +
            "approximately ", "", " ticks per second. It should be ", " ticks per second\n\n", "--- BEGIN PROFILE " +
            "DUMP ---\n\n", "--- END PROFILE DUMP ---\n\n", "", " - ", "%/", "%\n", "unspecified", "[[ EXCEPTION ", "" +
            " ]]", "Shiny numbers!", "Am I not running fast enough? :(", "I'm working as hard as I can!", "Will I " +
            "ever be good enough for you? :(", "Speedy. Zoooooom!", "Hello world", "40% better than a crash report" +
            ".", "Now with extra numbers", "Now with less numbers", "Now with the same numbers", "You should add " +
            "flames to things, it makes them go faster!", "Do you feel the need for... optimization?", "*cracks " +
            "redstone whip*", "Maybe if you treated it better then it'll have more motivation to work faster! Poor " +
            "server." +
            "", "Witty comment unavailable :(", "Can't resolve hostname", "Can't connect to server.", "Exception " +
            "decoding audio frame", "§9Player List", "", "Show Row Background", "Highlight Own Row", "Highlight " +
            "chrome client Players' Row", "Use Ping Color for Row Background", "Row Background Color", "Self Row " +
            "Color", "chrome client Row Color", "Name Options", "Name Text Shadow", "Highlight Own Name", "Highlight" +
            " NASA client Players' Name", "Self Text Color", "NASA client Text Color", "Ping Options", "Show Ping", "" +
            "" + "Show Ping as Number", "Ping Text Shadow", "Dynamic Ping Number Color", "Static Ping Color", "Low " +
            "Ping Color", "Medium Ping Color", "High Ping Color", "Extremely High Ping Color", "Customize the " +
            "player" + " list tab.", "playerList", "You", "textures/gui/icons.png", "PlayerCreated", "mob.irongolem" +
            ".throw", "mob.irongolem.hit", "mob.irongolem.death", "mob.irongolem.walk", "status", "description", "" +
            "players", "favicon", "lcServer", "resourcePack.available.title", " Subfolder", " Subfolders", " Pack", "" +
            " Packs", "Back to Main Folder", "client/icons/folder.png", "const ", " = ", "; // Shader option ",
            "/shaders/", "", "pattern", "Unrecognized format specifier [", "Class for conversion pattern %", " not " +
            "found", "Bad map entry for conversion pattern %", "newInstance", "[Ljava.lang.String;", "Class ", " does" +
            " " + "" + "not extend PatternConverter.", "Error creating converter for ", "Empty conversion specifier" +
            " " + "" + "starting at position ", "Unrecognized conversion specifier [", "] starting at position ", " " +
            "in" + "" + " conversion pattern.", "", "org.apache.log4j.pattern.LoggerPatternConverter", "org.apache" +
            ".log4j.pattern.ClassNamePatternConverter", "", "org.apache.log4j.pattern.DatePatternConverter", "date",
            "", "org.apache.log4j.pattern.FileLocationPatternConverter", "", "org.apache.log4j.pattern" +
            ".FullLocationPatternConverter", "org.apache.log4j.pattern.LineLocationPatternConverter", "line", "", "" +
            "org.apache.log4j.pattern.MessagePatternConverter", "message", "", "org.apache.log4j.pattern" +
            ".LineSeparatorPatternConverter", "org.apache.log4j.pattern.MethodLocationPatternConverter", "org.apache" +
            ".log4j.pattern.LevelPatternConverter", "", "org.apache.log4j.pattern.RelativeTimePatternConverter", "" +
            "relative", "org.apache.log4j.pattern.ThreadPatternConverter", "thread", "org.apache.log4j.pattern" +
            ".NDCPatternConverter", "", "org.apache.log4j.pattern.PropertiesPatternConverter", "properties", "org" +
            ".apache.log4j.pattern.SequenceNumberPatternConverter", "sequenceNumber", "throwable", "org.apache.log4j" +
            ".pattern" +
            ".ThrowableInformationPatternConverter", "org.apache.log4j.pattern.FileDatePatternConverter", "org" +
            ".apache" +
            ".log4j.pattern.IntegerPatternConverter", "index", "WebSocketWorker-", "Error while reading from remote " +
            "" +
            "connection", "XXX", "", "multiplayer.stopSleeping", "gui.toMenu", "menu.quit", "Out of memory!",
            "Minecraft has run out of memory.", "This could be caused by a bug in the game or by the", "Java Virtual" +
            " Machine not being allocated enough", "memory.", "To prevent level corruption, the current game has " +
            "quit" +
            ".", "We've tried to free up enough memory to let you go back to", "the main menu and back to playing, " +
            "but" +
            " this may not have worked.", "Please restart the game if you see this message again.", "func", "", "",
            "srcalpha", "dstalpha", "add", "subtract", "reversesubtract", "reverse_subtract", "min", "max", "one",
            "zero", "minus", "srccolor", "1-srccolor", "dstcolor", "1-dstcolor", "1-srcalpha", "1-dstalpha", "This " +
            "" +
            "OutputStream has already been closed.", "Unspecific error while writing", "", "Unknown periodicity " +
            "type" +
            ".", "", "minecraft:minecart.inside", "textures/entity/boat.png", "Age", "addServer.add", "Enabled: ", "" +
            "", "Off", "minimap.waypoints.enabled", "minimap.waypoints.edit", "minimap.waypoints.new", "minimap" +
            ".waypoints.name", "", "minimap.waypoints.choosecolor", "Cannot modify read-only score", "{", "\\{", "org" +
            ".apache" +
            ".log4j.LogSF", "items", "matchItems", "texture", "source", "damage", "damageMask", "stackSize",
            "enchantmentIDs", "enchantmentLevels", "speed", "rotation", "layer", "duration", "item", "enchantment",
            "armor", "Item not found: ", "texture.", "Invalid integer: ", "Invalid range list: ", "Invalid range: ",
            "", "No type defined: ", "No items defined: ", "No texture specified: ", "META-INF/lib/", "mappedLib is" +
            " " + "" + "", ".jnilib", ".dylib", "URL is ", "URL path is ", "Couldn't find resource ", "Extracting " +
            "" +
            "libraries registered in classloader ", "AUTOEXTRACT.LIST", "Extracting libraries listed in ", "UTF-8",
            "Couldn't find native library ", "on the classpath", "Extracting '", "", "java.io.tmpdir", "org.scijava" +
            ".nativelib.BaseJniExtractor", "legacy_query", "Ping: (<1.3.x) from {}:{}", "", "Ping: (1.4-1.5.x) from" +
            " " + "" + "{}:{}", "", "MC|PingHost", "Ping: (1.6) from {}:{}", "mob.skeleton.say", "mob.skeleton.hurt" +
            "" + "", "mob.skeleton.death", "mob.skeleton.step", "SkeletonType", "Show icon", "Show an icon " +
            "corresponding to the mod.", "Log4J Log Messages", "text/html", "", "", "", "<td title=\"", " thread" +
            "\">" +
            "", "<td title=\"Level\">", "<font color=\"#339933\">", "</font>", "<font color=\"#993300\"><strong>", "" +
            "</strong></font>", " category\">", "<td title=\"Message\">", "", "<tr><td bgcolor=\"#EEEEEE\" style=\"" +
            "font" +
            "-size : xx-small;\" colspan=\"6\" title=\"Nested Diagnostic Context\">", "", "",
            "<tr><td bgcolor=\"#993300\" style=\"color:White; font-size : xx-small;\" colspan=\"6\">", "<!DOCTYPE " +
            "HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\" \"http://www.w3.org/TR/html4/loose.dtd\">", "" +
            "<html>", "<head>", "<title>", "</title>", "<style type=\"text/css\">", "<!--", "body, table {font-family" +
            ": " +
            "arial,sans-serif; font-size: x-small;}", "th {background: #336699; color: #FFFFFF; text-align: left;}",
            "-->", "</style>", "</head>", "<body bgcolor=\"#FFFFFF\" topmargin=\"6\" leftmargin=\"6\">", "<hr size=\"1" +
            "\"" +
            " noshade>", "Log session start time ", "", "<table cellspacing=\"0\" cellpadding=\"4\" border=\"1\" " +
            "bordercolor=" +
            "\"#224466\" width=\"100%\">", "", "<th>Thread</th>", "", "<th>Category</th>", "<th>File:Line</th>",
            "<th>Message</th>", "</table>", "</body></html>", "", "mcpatcher/ctm/", "ConnectedTextures: ",
            "ConnectedTextures file not found: ", "Multipass connected textures: ", "IIcon is not " +
            "TextureAtlasSprite: ", ", name: ", "Invalid tile ID: ", ", icon: ", "mcpatcher/ctm/default/", "textures" +
            "/blocks/glass.png", "glass.properties", "glasspane.properties", "textures/blocks/bookshelf.png",
            "bookshelf" + "" + ".properties", "textures/blocks/sandstone_normal.png", "sandstone.properties", "" +
            "white", "orange", "magenta", "light_blue", "yellow", "lime", "pink", "gray", "silver", "cyan", "purple",
            "blue", "brown", "green", "red", "black", "textures/blocks/glass_", "_glass_", "/glass_", "/glass_pane_" +
            "", "assets/minecraft/", "", "", "", "", "", "", "", "", "", ".zip", "pack.mcmeta", "Not found in: ",
            "Failed to find constructor", "Failed to create entry", "Disposing of the default LogBrokerMonitor " +
            "instance", "DOWN", "", "NORTH", "SOUTH", "WEST", "EAST", "###", "", "", "~~ ", "", "  ~", "##", "", "# " +
            "" +
            "#", "", "AAA", "", "CCC", " # ", "", "", "", "", "", "#  ", "## ", "  #", "", "", "# ", "", "", "III", "" +
            "", "TTT", "", "", "", "iii", "GGG", "QQQ", "WWW", "", "", "", "Invalid shapeless recipy!", "HitResult{" +
            "type" +
            "=", "", "", "", "", ", pos=", ", entity=", "TreeModel.valueForPathChanged: not implemented", "say",
            "commands.say.usage", "chat.type.announcement", "invulnerable", "flying", "mayfly", "instabuild",
            "mayBuild", "flySpeed", "walkSpeed", "abilities", "attributeNames[] cannot be null", "Cannot invoke a " +
            "getter of ", "AttributeList attributes cannot be null", "Cannot invoke a setter of ", "postDeregister " +
            "is " +
            "called.", "preRegister called. Server=", ", name=", "preDeregister called.", "Missing MBean ", "Failed" +
            " " + "" + "unregistering ", "fragments must have at least one element", "", "", "", "", "", "\\\"", "\\\\"
            , "" + "", "Health", "Thrower", "Owner", "Item", "random.pop", "item.", "MC|Brand", "disconnect.lost",
            "random.orb", "Override", "crit", "magicCrit", "Always", "Server", "mount.onboard", "Unable to locate " +
            "sign" + " at ", "demo.help.movement", "demo.help.jump", "demo.help.inventory", "random.successful_hit", "" +
            "Unexpected protocol change!", "", "Couldn't load trade info", "",
            "multiplayer.texturePrompt.line1", "multiplayer" +
            ".texturePrompt.line2", "Server tried to update attributes of a non-living entity (actually: ",
            "junixsocket-native-2.0.4", "os.arch", "i386-Linux", "", "i386-Linux-gpp", "i386-Linux-icc", "i386-Linux" +
            "-ecc", "", "i386-Linux-linker", "i386-Linux-gcc", "x86-Windows", "x86-Windows-linker", "x86-Windows-gpp"
            , "", "x86-Windows-icl", "x86-Windows-gcc", "amd64-Linux", "", "", "", "amd64-Linux-linker", "amd64" +
            "-Windows", "", "", "", "amd64-Windows-linker", "", "", "", "", "amd64-FreeBSD-linker", "", "", "ppc-MacOSX-" +
            "linker", "", "", "", "", "", "x86_64-MacOSX-linker", "", "", "", "", "", "", "", "", "", "i386" +
            "-FreeBSD-linker", "", "", "", "sparc-SunOS-linker", "arm-Linux", "", "arm-Linux-linker", "", "", "", "",
            "", "", "", "i386-MacOSX-linker", "Unhandled architecture/OS: ", ".class", "", "-jni/lib/", "/jni/",
            "lib/", "Library '", "' not found!", "game.hostile.swim", "game.hostile.swim.splash", "game.hostile" +
            ".hurt", "game.hostile.die", "game.hostile.hurt.fall.big", "game.hostile.hurt.fall.small", "Error while " +
            "trying to parse (", ") into", " a LogLevel.", "FATAL", "ERROR", "WARN", "INFO", "DEBUG", "SEVERE",
            "WARNING", "CONFIG", "FINE", "FINER", "FINEST", "bubble", "§9Perspective", "Allows you to change how your" +
            " " + "" + "perspective looks.", "Third Person Options", "Toggle Back Camera", "Make the back camera " +
            "keybind toggled instead of held.", "Toggle Front Camera", "Make the front camera keybind toggled " +
            "instead of held.", "First Person Options", "Centered Swinging", "Straight Swinging", "Static Item Scale",
            "Drag to Look Options", "Look View", "Change which perspective mode to use when toggling Drag to Look.",
            "Third", "Reverse", "First", "Toggle Drag to Look", "Make the Drag to Look keybind toggled instead of " +
            "held.", "Pitch Lock", "Toggle the pitch axis limitation.", "Invert Pitch (Up and Down)", "Invert the " +
            "rotation pitch when moving the camera.", "Invert Yaw (Left and Right)", "Invert the rotation yaw when " +
            "moving the camera.", "View Bobbing Options", "Bob Screen", "Bob the camera screen when moving.", "", "Bob" +
            " the" + " hand when moving.", "Bob Only While Sprinting", "Bob the hand only when sprinting.", "Only " +
            "Hand", "Only Screen", "Screen Bobbing Intensity", "Hand Bobbing Intensity", "Camera Options", "Damage " +
            "" +
            "affects camera", "Hurt Camera Intensity", "Static Swiftness", "Determines if your FOV changes as you " +
            "move" +
            ".", "Aiming Multiplier", "Tried to read NBT tag with too high complexity, depth > 512", "}", "Reading " +
            "" +
            "NBT data", "Corrupt NBT tag", "Tag type found", "Tag type expected", "Tag name", "Loading NBT data", "", "" +
            "" +
            "Tag type", "Steps", "§9ToggleSprint", "§9[Sprinting (Toggled)]", "Makes your sprint and sneak keys " +
            "toggleable.", "deeznueces", "Sprint Status", "Toggle Sprint/Sneak Options", "Toggle Sprint", "Makes " +
            "sprinting toggleable instead of held down.", "Toggle Sneak", "Makes sneaking toggleable instead of held " +
            "down.", "Double Tap", "Determine if double tapping the moving forward key should make the player start" +
            " " +
            "sprinting."};

    // the labels a parsed boolean setting is shown by; the code gives no text for them
    public static String trueLabel, falseLabel;

    /**
     * Returns whatever the public trueLabel field holds at the moment of the call, with no
     * fallback value. Because the field itself is public, a direct assignment anywhere changes
     * what this getter returns on its next call.
     */
    public static String trueLabel() {
        // A static String field that has never been assigned holds null under Java's default
        // initialization. In that case this line returns null rather than throwing, and callers
        // that concatenate the result get the text "null".
        return trueLabel;
    }

    /**
     * Works like trueLabel() for the other field: it returns the current content of falseLabel,
     * and the two fields are set and read independently. Assigning one of them leaves the other
     * unchanged, so one getter can return text while the other still returns null.
     */
    public static String falseLabel() {
        // Returns null until a value has been stored in falseLabel, by the same
        // default-initialization rule as for trueLabel.
        return falseLabel;
    }

    // the click sound, under the name that the cape button builds it by
    public static StyledGlyph createScaled(ResourceLocation location, float scale) {
        // The call is qualified with StyledGlyph, so it reaches that class's static method rather
        // than recursing into this one, even though the name and parameters match. Both arguments
        // pass through unchanged and the result comes straight back. Nothing here checks location
        // or scale, so a null location, or a zero, negative or non-finite scale, reaches the
        // target as given. Any exception it throws propagates to the caller, because no exception
        // is caught here. Callers can switch between LangStrings.createScaled and
        // StyledGlyph.createScaled without changing their arguments.
        return StyledGlyph.createScaled(location, scale);
    }
}
