package unnamed;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

import unnamed.ClientMain.ListEntry;

/**
 * Reads and writes the client's files under baseDir: the global settings file, one data file per
 * list entry holding each module's state and options, and a uuid list. Every load ends by writing
 * the same file back.
 */
public final class ConfigFileManager
{

    public File dataDir;
    private File uuidFile;
    private LabelSource2 labelSource;
    private File baseDir;
    public File optionsFile;
    private EmptyWorld world;
    private OptionsMenu optionsMenu;
    public File keysFile;
    /** Whether the configuration has changes not yet written; the chat screen clears it. */
    public boolean dirty;

    // the tag file reads and writes, under the names that the server list store calls
    public static CompoundTag read(File file, BitCounter counter) throws IOException
    {
        return ResourceEntry3.readFile(file, counter);
    }

    public static void write(CompoundTag root, File file) throws IOException
    {
        ResourceEntry3.saveFile(root, file);
    }

    /** Writes the settings, the uuid list and the current profile, under the name the menu's opener calls. */
    public final void save()
    {
        this.init();
    }

    public final void init()
    {
        // Nothing is written unless the directory and files exist or could be created.
        if (this.ensureFiles())
        {
            MainScreen screen = ClientMain.getInstance().moduleManager.mainScreen;
            ServiceContext context = screen.animation;
            context.eventBus.start();

            // keysFile gets the settings, optionsFile the uuid list and the current entry its data
            // file; each is overwritten in full.
            writeConfigFile(keysFile);
            writeUuids(optionsFile);
            saveConfig(ClientMain.getInstance().selectedLine.getName());
        }
    }

    /**
     * Writes every module's state and options to the named entry's data file, replacing its
     * contents.
     */
    public final void saveConfig(String name)
    {
        // This entry is never written to disk. loadConfig rebuilds it from each module's default
        // fields instead of reading a file.
        if (name.equalsIgnoreCase(LiteralStrings.strings[802]))
        {
            return;
        }

        File dataPath = new File(baseDir + File.separator + StringConstants3.stringTable[144]);
        File file = null;
        if (dataPath.exists() || dataPath.mkdirs())
        {
            file = new File(dataPath + File.separator + (name) + StringConstants3.stringTable[150]);
        }

        // This iterates a copy, so changes to the live module list during the write do not disturb
        // the loop.
        ArrayList modules = new ArrayList(ClientMain.getInstance().moduleManager.modules);
        try
        {
            BufferedWriter writer = new BufferedWriter(new FileWriter(file));
            writer.write(StringConstants3.stringTable[616]);
            writer.newLine();
            writer.write(StringConstants3.stringTable[624]);
            writer.newLine();
            writer.write(StringConstants3.stringTable[616]);
            writer.newLine();
            writer.newLine();
            for (LayoutElement m : (ArrayList<LayoutElement>)modules)
            {
                // This is the section header. loadConfig finds the module by rebuilding this exact
                // string and comparing it ignoring case, so both must change together.
                writer.write(LiteralStrings.strings[136] + m.elementName + LiteralStrings.strings[826]);
                writer.newLine();
                writer.write(StringConstants3.stringTable[625] + m.isActive());
                writer.newLine();
                writer.write(StringConstants3.stringTable[626] + m.enabled);
                writer.newLine();
                if (m.anchor != null)
                {
                    writer.write(StringConstants3.stringTable[627] + m.anchor.label);
                    writer.newLine();
                }
                writer.write(StringConstants3.stringTable[628] + m.scale);
                writer.newLine();
                writer.write(StringConstants3.stringTable[629] + m.offset);
                writer.newLine();
                writer.write(StringConstants3.stringTable[630] + m.isEnabled());
                writer.newLine();
                for (ConfigOption o : m.children)
                {
                    // These twelve fixed lines precede the selected option only. On reading,
                    // loadConfig skips each one unless it contains ColorTable[828] and does not
                    // start with ColorTable[830].
                    if (o == ClientMain.getInstance().moduleManager.world.selected)
                    {
                        writer.write(StringConstants3.stringTable[631]);
                        writer.newLine();
                        writer.write(StringConstants3.stringTable[632]);
                        writer.newLine();
                        writer.write(StringConstants3.stringTable[633]);
                        writer.newLine();
                        writer.write(StringConstants3.stringTable[634]);
                        writer.newLine();
                        writer.write(StringConstants3.stringTable[635]);
                        writer.newLine();
                        writer.write(StringConstants3.stringTable[636]);
                        writer.newLine();
                        writer.write(StringConstants3.stringTable[637]);
                        writer.newLine();
                        writer.write(StringConstants3.stringTable[638]);
                        writer.newLine();
                        writer.write(StringConstants3.stringTable[639]);
                        writer.newLine();
                        writer.write(StringConstants3.stringTable[640]);
                        writer.newLine();
                        writer.write(StringConstants3.stringTable[641]);
                        writer.newLine();
                        writer.write(StringConstants3.stringTable[642]);
                        writer.newLine();
                    }
                    // The ColorTable[510] option is never written, and both loaders skip it as
                    // well.
                    if (o.getName().equalsIgnoreCase(LiteralStrings.strings[510]))
                    {
                        continue;
                    }
                    // replaceAll treats stringTable[644] as a regular expression. The int part is
                    // written only when isIntSet is true and the dirty part only when isDirty is
                    // true, so a missing dirty suffix stands for false.
                    if (o.getType() == ControllerSettings.STRING && o.getName().startsWith(StringConstants3.stringTable[643]))
                    {
                        // only the value part gets the replacement, not the option name
                        String val = o.getName() + LiteralStrings.strings[828] + (o.getValue() + (o.isIntSet() ? StringConstants3.stringTable[602] + o.getIntValue() : LiteralStrings.strings[139]) + (o.isDirty() ? StringConstants3.stringTable[601] + o.isDirty() : LiteralStrings.strings[139])).replaceAll(StringConstants3.stringTable[644], LiteralStrings.strings[833]);
                        writer.write(val);
                    }
                    else if (o.getType() == ControllerSettings.INTEGER && o.getName().endsWith(LiteralStrings.strings[507]) && o.getName().contains(StringConstants3.stringTable[645]))
                    {
                        // The dirty suffix appears only when isDirty is true.
                        String val = o.getName() + LiteralStrings.strings[828] + o.getValue() + (o.isDirty() ? StringConstants3.stringTable[601] + o.isDirty() : LiteralStrings.strings[139]);
                        writer.write(val);
                    }
                    else if (o.rainbow)
                    {
                        // Flagged options carry the stringTable[619] suffix. On load the integer
                        // case sets rainbow from whether the value contains stringTable[603].
                        writer.write(o.getName() + LiteralStrings.strings[828] + o.getValue() + StringConstants3.stringTable[619]);
                    }
                    else
                    {
                        writer.write(o.getName() + LiteralStrings.strings[828] + o.getValue());
                    }
                    writer.newLine();
                }
                writer.newLine();
            }
            writer.close();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Writes the global settings, current entry, block types, colours, flagged resources, ids and
     * entry values, replacing the file's contents.
     */
    private static void writeConfigFile(File file)
    {
        try
        {
            BufferedWriter writer = new BufferedWriter(new FileWriter(file));
            writer.write(StringConstants3.stringTable[616]);
            writer.newLine();
            writer.write(StringConstants3.stringTable[617]);
            writer.newLine();
            writer.write(StringConstants3.stringTable[616]);
            writer.newLine();
            writer.newLine();
            // No current-entry line is written when there is no entry or it is the ColorTable[802]
            // entry, which saveConfig never stores.
            if (ClientMain.getInstance().selectedLine != null && !ClientMain.getInstance().selectedLine.getName().equals(LiteralStrings.strings[802]))
            {
                writer.write(StringConstants3.stringTable[618] + ClientMain.getInstance().selectedLine.getName());
                writer.newLine();
            }
            for (ConfigOption o : ClientMain.getInstance().optionRegistry.options)
            {
                if (o.getName().equalsIgnoreCase(LiteralStrings.strings[510]))
                {
                    continue;
                }
                if (o.rainbow)
                {
                    writer.write(o.getKey() + LiteralStrings.strings[828] + o.getValue() + StringConstants3.stringTable[619]);
                }
                else
                {
                    writer.write(o.getKey() + LiteralStrings.strings[828] + o.getValue());
                }
                writer.newLine();
            }
            // Only enabled block types are saved.
            for (BlockType block : GameClient.getInstance().gameSettings.options)
            {
                if (block.enabled)
                {
                    writer.write(StringConstants3.stringTable[612] + block.name + LiteralStrings.strings[828] + block.value);
                    writer.newLine();
                }
            }
            String colorList = LiteralStrings.strings[139];
            for (ColorRectRenderer c : ClientMain.getInstance().optionRegistry.favorites)
            {
                // The colour names are joined with ColorTable[444] between them.
                colorList = colorList + c.name + (ClientMain.getInstance().optionRegistry.favorites.indexOf(c) == ClientMain.getInstance().optionRegistry.favorites.size() - 1 ? LiteralStrings.strings[139] : LiteralStrings.strings[444]);
            }
            // The line is written only when the loop changed colorList from its starting value.
            if (!colorList.equals(LiteralStrings.strings[139]))
            {
                writer.write(StringConstants3.stringTable[620] + colorList);
                writer.newLine();
            }
            StringBuilder resourceStringBuilder = new StringBuilder();
            for (ResourceEntry3 entry : ClientMain.getInstance().audioSystem.sounds)
            {
                if (entry.isFlagged())
                {
                    // The separator goes only between names, never before the first.
                    if (resourceStringBuilder.length() != 0)
                    {
                        resourceStringBuilder.append(LiteralStrings.strings[444]);
                    }
                    resourceStringBuilder.append(entry.getName());
                }
            }
            if (!resourceStringBuilder.toString().equals(LiteralStrings.strings[139]))
            {
                writer.write(StringConstants3.stringTable[621] + resourceStringBuilder);
                writer.newLine();
            }
            StringBuilder idBuilder = new StringBuilder();
            for (Integer integer : ClientMain.getInstance().entityTracker.ids)
            {
                int id = integer;
                if (idBuilder.length() != 0)
                {
                    idBuilder.append(LiteralStrings.strings[444]);
                }
                idBuilder.append(id);
            }
            // The ids line is written even when the list is empty.
            writer.write(StringConstants3.stringTable[622] + idBuilder);
            writer.newLine();
            // All entries go on this one line. Each is wrapped in ColorTable[136] and
            // ColorTable[826], with name and value separated by ColorTable[444].
            writer.write(StringConstants3.stringTable[623]);
            for (ListEntry entry : ClientMain.getInstance().entryList)
            {
                writer.write(LiteralStrings.strings[136] + entry.getName() + LiteralStrings.strings[444] + entry.value + LiteralStrings.strings[826]);
            }
            writer.newLine();
            writer.close();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }

    public ConfigFileManager()
    {
        // Each appVersion gets its own directory, so settings saved by one version are not read by
        // another.
        this.baseDir = new File(GameClient.getInstance().gameDir + File.separator + StringConstants3.stringTable[142] + File.separator + StringConstants3.stringTable[143] + StringConstants3.stringTable[134] + LiteralStrings.strings[183] + ClientMain.getInstance().appVersion);
        this.keysFile = new File(this.baseDir + File.separator + StringConstants3.stringTable[590]);
        this.optionsFile = new File(this.baseDir + File.separator + StringConstants3.stringTable[591]);
        this.uuidFile = new File(this.baseDir + File.separator + StringConstants3.stringTable[592]);
        // saveConfig, loadConfig and loadConfigFile rebuild this same path from baseDir instead of
        // using dataDir.
        this.dataDir = new File(this.baseDir + File.separator + StringConstants3.stringTable[144]);
    }

    public final void readUuids(File file)
    {
        try
        {
            // A missing file is created from the current in-memory list instead of being read.
            if (!file.exists())
            {
                writeUuids(file);
                return;
            }
            BufferedReader reader = new BufferedReader(new FileReader(file));
            String line;
            while ((line = reader.readLine()) != null)
            {
                try
                {
                    // Unparsable lines are skipped quietly. Parsed ids are appended without
                    // clearing the list or removing duplicates.
                    UUID uuid = UUID.fromString(line);
                    ClientMain.getInstance().packetHandler.uuidList.add(uuid);
                }
                catch (Exception ignored)
                {
                }
            }
            reader.close();
        }
        catch (IOException e)
        {
            // Read errors are dropped silently.
            return;
        }
    }

    private static void writeUuids(File file)
    {
        try
        {
            if (!file.exists())
            {
                file.createNewFile();
            }
            // FileWriter truncates, so the file holds only the current list.
            BufferedWriter writer = new BufferedWriter(new FileWriter(file));
            for (UUID uuid : ClientMain.getInstance().packetHandler.uuidList)
            {
                writer.write(uuid.toString());
                writer.newLine();
            }
            writer.close();
        }
        catch (IOException e)
        {
            return;
        }
    }

    /**
     * Applies the named entry's data file to the modules, or restores defaults for the
     * ColorTable[802] entry. Afterwards the file is saved back.
     */
    public final void loadConfig(String name)
    {
        if (name.equalsIgnoreCase(LiteralStrings.strings[802]))
        {
            // This resets to the first entry, so entries must not be empty here. Each module is
            // restored from its own default fields and no file is read.
            ClientMain.getInstance().selectedLine = ClientMain.getInstance().chatLines.get(0);
            for (LayoutElement m : ClientMain.getInstance().moduleManager.modules)
            {
                m.setEnabled(m.wasActive);
                m.enabled = false;
                m.setBaseAlignment(m.defaultAlignment);
                m.setMinSize(m.baseWidth, m.baseHeight);
                m.setDirty(m.height);
                for (int i = 0; i < m.children.size(); i++)
                {
                    try
                    {
                        // values is matched to options by index. A missing or unusable value only
                        // skips that option, since each is caught on its own.
                        m.children.get(i).setValue(m.values.get(i), false);
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            }
            return;
        }

        File dataPath = new File(baseDir + File.separator + StringConstants3.stringTable[144]);
        File file = null;
        if (dataPath.exists() || dataPath.mkdirs())
        {
            file = new File(dataPath + File.separator + (name) + StringConstants3.stringTable[150]);
        }
        // A missing data file is created from the modules' current state instead of being read.
        if (!file.exists())
        {
            this.saveConfig(name);
            return;
        }

        ArrayList modules = new ArrayList(ClientMain.getInstance().moduleManager.modules);
        try
        {
            BufferedReader reader = new BufferedReader(new FileReader(file));
            LayoutElement editingModule = null;
            String line;
            // Every line is handled in its own try, so one malformed line loses only that line.
            while ((line = reader.readLine()) != null)
            {
                try
                {
                    // Blank lines and lines starting with ColorTable[830] are ignored. Every other
                    // line is skipped until a section header has picked a module.
                    if (line.startsWith(LiteralStrings.strings[830]) || line.length() == 0)
                    {
                        continue;
                    }
                    if (line.startsWith(LiteralStrings.strings[136]))
                    {
                        for (LayoutElement m : (ArrayList<LayoutElement>)modules)
                        {
                            // The full header is compared ignoring case, and the search stops at
                            // the first matching module.
                            if ((LiteralStrings.strings[136] + m.elementName + LiteralStrings.strings[826]).equalsIgnoreCase(line))
                            {
                                editingModule = m;
                                break;
                            }
                        }
                        continue;
                    }
                    if (editingModule == null)
                    {
                        continue;
                    }

                    if (line.startsWith(LiteralStrings.strings[183]))
                    {
                        // Only a line starting with ColorTable[183] is a module property.
                        // replaceFirst takes a regular expression, and the limit of 2 lets the
                        // value itself contain ColorTable[828].
                        String[] split = line.replaceFirst(LiteralStrings.strings[183], LiteralStrings.strings[139]).split(LiteralStrings.strings[828], 2);
                        if (split.length != 2)
                        {
                            continue;
                        }
                        try
                        {
                            if (split[0].equals(StringConstants3.stringTable[593]))
                            {
                                // Hidden modules keep their enabled state whatever the file says.
                                if (!editingModule.hidden)
                                {
                                    editingModule.setEnabled(Boolean.parseBoolean(split[1]));
                                }
                            }
                            else if (split[0].equals(StringConstants3.stringTable[596]))
                            {
                                // Alignment is applied only to anchored modules, and a label
                                // matching no Alignment is ignored. saveConfig writes the label
                                // line only for anchored modules too.
                                if (editingModule.anchor != null)
                                {
                                    for (Anchor baseAlignment : Anchor.values())
                                    {
                                        if (baseAlignment.label.equalsIgnoreCase(split[1]))
                                        {
                                            editingModule.setBaseAlignment(baseAlignment);
                                            break;
                                        }
                                    }
                                }
                            }
                            else if (split[0].equals(StringConstants3.stringTable[597]))
                            {
                                editingModule.scale = Float.parseFloat(split[1]);
                            }
                            else if (split[0].equals(StringConstants3.stringTable[598]))
                            {
                                editingModule.offset = Float.parseFloat(split[1]);
                            }
                            else if (split[0].equals(StringConstants3.stringTable[595]))
                            {
                                editingModule.setDirty(Boolean.parseBoolean(split[1]));
                            }
                            else if (split[0].equals(StringConstants3.stringTable[594]))
                            {
                                editingModule.enabled = Boolean.parseBoolean(split[1]);
                            }
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                    else
                    {
                        // Any other line is an option. The limit of 2 keeps separators inside the
                        // value.
                        String[] split = line.split(LiteralStrings.strings[828], 2);
                        if (split.length != 2)
                        {
                            continue;
                        }
                        if (editingModule == ClientMain.getInstance().moduleManager.currentModule)
                        {
                            for (int i = 0; i < 50; i++)
                            {
                                if (split[1].contains(StringConstants3.stringTable[599]))
                                {
                                    boolean dirty = false;
                                    String s1 = LiteralStrings.strings[139];

                                    if (split[1].contains(StringConstants3.stringTable[600]))
                                    {
                                        s1 = StringUtils.substringAfter(split[1], StringConstants3.stringTable[601]);
                                        dirty = true;
                                    }

                                    String string = StringUtils.substringAfter(split[1], StringConstants3.stringTable[602]).replaceAll(StringConstants3.stringTable[601] + s1, LiteralStrings.strings[139]);
                                    String value = split[1].split(LiteralStrings.strings[837])[0].replaceAll(StringConstants3.stringTable[601] + s1, LiteralStrings.strings[139]);

                                    // A zero int part together with a true s1 forces dirty off.
                                    if (Integer.parseInt(string) == 0 && Boolean.parseBoolean(s1))
                                    {
                                        dirty = false;
                                    }
                                    if (!ClientMain.getInstance().moduleManager.currentModule.hasOption(split[0]))
                                    {
                                        // An option is created only when the module has none of
                                        // that name; existing options are not touched here.
                                        ConfigOption option = new ConfigOption(ClientMain.getInstance().moduleManager.currentModule, split[0]);
                                        ClientMain.getInstance().moduleManager.currentModule.options.add(option);
                                        option.setValue(value).setIntValue(Integer.parseInt(string));
                                        option.setDirty(dirty);
                                    }
                                }
                            }
                        }

                        for (ConfigOption option : editingModule.children)
                        {
                            if (option.getName().equalsIgnoreCase(LiteralStrings.strings[510]))
                            {
                                continue;
                            }
                            if (option.getName().equalsIgnoreCase(split[0]))
                            {
                                // For the current module a matching option is left as it is. Its
                                // values come only from the creation block above, which builds
                                // options the module does not have yet. Finding the name still
                                // ends the search.
                                if (editingModule != ClientMain.getInstance().moduleManager.currentModule)
                                {
                                    if (option.getName().endsWith(LiteralStrings.strings[507]) && split[1].contains(StringConstants3.stringTable[600]))
                                    {
                                        // The number is the text before ColorTable[837] and the
                                        // dirty flag the text after stringTable[601]. No range
                                        // check applies to this value.
                                        boolean dirty = Boolean.parseBoolean(StringUtils.substringAfter(split[1], StringConstants3.stringTable[601]));
                                        String value = split[1].split(LiteralStrings.strings[837])[0];
                                        if (Integer.parseInt(value) == 0 && dirty)
                                        {
                                            dirty = false;
                                        }
                                        option.setValue(Integer.parseInt(value)).setDirty(dirty);
                                        break;
                                    }
                                    try
                                    {
                                        // cases follow the ordinal mapping of the option type
                                        switch (ConfigTypeSwitch.map[option.getType().ordinal()])
                                        {
                                        case 1:
                                        {
                                            option.setValue(Boolean.parseBoolean(split[1]));
                                            break;
                                        }
                                        case 2:
                                        {
                                            int iValue;
                                            // With hidden set, the cast runs before the
                                            // comparison. Every hidden module whose option reaches
                                            // this case must therefore be an IdFilterSettings, or
                                            // the ClassCastException lands in the catch below. The
                                            // clipboard value is stored without a range check.
                                            if (editingModule.hidden && option == ((IdFilterSettings)editingModule).clipboard)
                                            {
                                                ((IdFilterSettings)editingModule).clipboard.setValue(Integer.parseInt(split[1]));
                                                break;
                                            }

                                            if (split[1].contains(StringConstants3.stringTable[603]))
                                            {
                                                iValue = Integer.parseInt(split[1].split(LiteralStrings.strings[837])[0]);

                                                option.rainbow = true;
                                                // Bounds are inclusive. An out-of-range number is
                                                // dropped and the option keeps its old value, but
                                                // rainbow has already been set from the file.
                                                if (iValue <= (Integer)option.getMaxValue() && iValue >= (Integer)option.getMinValue())
                                                {
                                                    option.setValue((Integer)iValue);
                                                }
                                                break;
                                            }

                                            if (option.getName().endsWith(LiteralStrings.strings[507]))
                                            {
                                                option.setValue(Integer.parseInt(split[1]));
                                                break;
                                            }

                                            iValue = Integer.parseInt(split[1]);

                                            // This uses the same inclusive range rule, with
                                            // rainbow cleared because the value carried no
                                            // stringTable[603] marker.
                                            option.rainbow = false;
                                            if (iValue <= (Integer)option.getMaxValue() && iValue >= (Integer)option.getMinValue())
                                            {
                                                option.setValue((Integer)iValue);
                                            }
                                            break;
                                        }
                                        case 3:
                                        {
                                            float floatValue = Float.parseFloat(split[1]);
                                            if (floatValue <= (Float)option.getMaxValue() && floatValue >= (Float)option.getMinValue())
                                            {
                                                option.setValue(floatValue);
                                            }
                                            break;
                                        }
                                        case 4:
                                        {
                                            double doubleValue = Double.parseDouble(split[1]);
                                            if (doubleValue <= (Double)option.getMaxValue() && doubleValue >= (Double)option.getMinValue())
                                            {
                                                option.setValue(doubleValue);
                                            }
                                            break;
                                        }
                                        case 5:
                                        {
                                            // stringTable[604], ColorTable[826] and
                                            // ColorTable[179] are stripped as regular expressions,
                                            // then each ColorTable[444]-separated piece is parsed.
                                            // One bad piece throws and the option keeps its old
                                            // list. An empty value gives one empty piece, which
                                            // is dropped, so the list reads back empty.
                                            ArrayList<String> list = new ArrayList<>(Arrays.asList(split[1].replaceAll(StringConstants3.stringTable[604], LiteralStrings.strings[139]).replaceAll(LiteralStrings.strings[826], LiteralStrings.strings[139]).replaceAll(LiteralStrings.strings[179], LiteralStrings.strings[139]).split(LiteralStrings.strings[444])));
                                            list.remove(LiteralStrings.strings[139]);
                                            option.setValue((List)list.stream().map(Integer::parseInt).collect(Collectors.toList()));
                                            break;
                                        }
                                        case 6:
                                        {
                                            boolean found = false;
                                            // The value is accepted only if it equals one of
                                            // getStringValues ignoring case. It is stored as
                                            // written in the file, not in the casing of the listed
                                            // value.
                                            String[] values = option.getStringValues();
                                            for (int index = 0; index < values.length; ++index)
                                            {
                                                String candidate = values[index];
                                                if (candidate.equalsIgnoreCase(split[1]))
                                                {
                                                    found = true;
                                                }
                                            }
                                            if (found)
                                            {
                                                option.setValue(split[1]);
                                            }
                                            break;
                                        }
                                        case 7:
                                        {
                                            if (!option.getName().equalsIgnoreCase(LiteralStrings.strings[510]))
                                            {
                                                // firstButton gets one extra regex replacement
                                                // before the general one below.
                                                if (option == ClientMain.getInstance().moduleManager.optionsMenu.firstButton)
                                                {
                                                    split[1] = split[1].replaceAll(StringConstants3.stringTable[605], StringConstants3.stringTable[606]);
                                                }
                                                option.setValue(split[1].replaceAll(StringConstants3.stringTable[607], StringConstants3.stringTable[608]));
                                            }
                                            break;
                                        }
                                        default:
                                            break;
                                        }
                                    }
                                    catch (Exception e)
                                    {
                                        e.printStackTrace();
                                        // A failed parse of the ordinal option calls getState and
                                        // starts the render worker. continue goes on to the next
                                        // option, so a later option of the same name can still
                                        // take the value.
                                        if (option == ClientMain.getInstance().moduleManager.displaySettings.ordinalOption)
                                        {
                                            ClientMain.getInstance().moduleManager.displaySettings.getState();
                                            GameClient.getInstance().renderGlobal.worker.start();
                                        }
                                        continue;
                                    }
                                }
                                // Only the first option whose name matches, ignoring case, is
                                // handled; the rest of the list is not searched.
                                break;
                            }
                        }
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
            reader.close();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }

        // The file is rewritten from memory after loading, so lines that were skipped or failed to
        // parse are gone from the next copy on disk.
        this.saveConfig(name);
    }

    public final boolean ensureFiles()
    {
        try
        {
            // All three steps must succeed for true. An IOException also returns true, so init
            // still goes on to write the files.
            if (this.baseDir.exists() || this.baseDir.mkdirs())
            {
                if (this.uuidFile.exists() || this.uuidFile.createNewFile())
                {
                    if (this.keysFile.exists() || this.keysFile.createNewFile())
                    {
                        return true;
                    }
                }
            }

            return false;
        }
        catch (IOException e)
        {
            e.printStackTrace();
            return true;
        }
    }

    /**
     * Applies a global settings file written by writeConfigFile, creating it first if missing.
     */
    public final void loadConfigFile(File file)
    {
        if (!file.exists())
        {
            writeConfigFile(file);
            return;
        }

        try
        {
            BufferedReader reader = new BufferedReader(new FileReader(file));
            lineLoop:
            for (String line; (line = reader.readLine()) != null; )
            {
                try
                {
                    String[] split;
                    // A line counts only if it is not blank, does not start with ColorTable[830]
                    // and contains ColorTable[828]. The key is split off once, so the value may
                    // contain the separator.
                    if (!line.startsWith(LiteralStrings.strings[830]) && line.length() != 0 && (split = line.split(LiteralStrings.strings[828], 2)).length == 2)
                    {
                        if (split[0].equalsIgnoreCase(StringConstants3.stringTable[609]))
                        {
                            for (String color : split[1].split(LiteralStrings.strings[444]))
                            {
                                try
                                {
                                    // Colours are appended to the existing list without clearing
                                    // it first, unlike the ids below.
                                    ClientMain.getInstance().optionRegistry.favorites.add(new ColorRectRenderer(1f, Integer.parseInt(color), 1f));
                                }
                                catch (NumberFormatException e)
                                {
                                    e.printStackTrace();
                                }
                            }
                        }
                        else if (split[0].equalsIgnoreCase(StringConstants3.stringTable[610]))
                        {
                            for (String id : split[1].split(LiteralStrings.strings[444]))
                            {
                                try
                                {
                                    for (ResourceEntry3 entry : ClientMain.getInstance().audioSystem.sounds)
                                    {
                                        if (entry.getName().equalsIgnoreCase(id))
                                        {
                                            entry.setFlagged(true);
                                        }
                                    }
                                }
                                catch (NumberFormatException e)
                                {
                                    e.printStackTrace();
                                }
                            }
                        }
                        else if (split[0].equalsIgnoreCase(StringConstants3.stringTable[611]))
                        {
                            // The id list is replaced, not merged.
                            ClientMain.getInstance().entityTracker.ids.clear();
                            for (String a : split[1].split(LiteralStrings.strings[444]))
                            {
                                try
                                {
                                    ClientMain.getInstance().entityTracker.ids.add(Integer.parseInt(a));
                                }
                                catch (NumberFormatException e)
                                {
                                    e.printStackTrace();
                                }
                            }
                        }
                        else if (split[0].startsWith(StringConstants3.stringTable[612]))
                        {
                            for (BlockType setting : GameClient.getInstance().gameSettings.options)
                            {
                                // Only enabled block types are matched, the same ones
                                // writeConfigFile writes.
                                if (setting.enabled && split[0].equalsIgnoreCase(StringConstants3.stringTable[612] + setting.name))
                                {
                                    setting.setId(Integer.parseInt(split[1]));
                                }
                            }
                        }
                        else if (split[0].equalsIgnoreCase(StringConstants3.stringTable[613]))
                        {
                            for (String filter : split[1].split(StringConstants3.stringTable[614]))
                            {
                                String[] filterSplit = filter.replaceFirst(StringConstants3.stringTable[604], LiteralStrings.strings[139]).split(LiteralStrings.strings[444], 2);
                                // an empty list is written as a bare key, which leaves one empty piece
                                if (filterSplit.length != 2)
                                {
                                    continue;
                                }
                                try
                                {
                                    int a = Integer.parseInt(filterSplit[1].replace(LiteralStrings.strings[826], LiteralStrings.strings[139]));
                                    for (ListEntry entry : ClientMain.getInstance().entryList)
                                    {
                                        // A zero value is never applied. A non-integer value is
                                        // ignored quietly.
                                        if (a != 0 && entry.getName().equalsIgnoreCase(filterSplit[0]))
                                        {
                                            entry.value = a;
                                        }
                                    }
                                }
                                catch (NumberFormatException ignored)
                                {
                                }
                            }
                        }
                        else if (split[0].equalsIgnoreCase(StringConstants3.stringTable[615]))
                        {
                            File entryFile = null;
                            File dataPath = new File(this.baseDir + File.separator + StringConstants3.stringTable[144]);
                            if (dataPath.exists() || dataPath.mkdirs())
                            {
                                // The entry becomes current only if its data file exists, a
                                // matching entry is found (the last match wins) and it is not the
                                // ColorTable[802] entry.
                                entryFile = new File(dataPath + File.separator + split[1] + StringConstants3.stringTable[150]);
                            }
                            if (entryFile != null)
                            {
                                if (entryFile.exists())
                                {
                                    ChatLine selected = null;
                                    for (ChatLine entry : ClientMain.getInstance().chatLines)
                                    {
                                        if (split[1].equalsIgnoreCase(entry.getName()))
                                        {
                                            selected = entry;
                                        }
                                    }
                                    if (selected != null && !selected.getName().equalsIgnoreCase(LiteralStrings.strings[802]))
                                    {
                                        ClientMain.getInstance().selectedLine = selected;
                                    }
                                }
                            }
                        }
                        else
                        {
                            // Settings options are matched by name ignoring case. After the first
                            // successful parse the loop moves to the next line. After a failed one
                            // it keeps looking for another option of the same name.
                            for (ConfigOption option : ClientMain.getInstance().optionRegistry.options)
                            {
                                if (option.getName().equalsIgnoreCase(LiteralStrings.strings[510]))
                                {
                                    continue;
                                }
                                if (option.getKey().equalsIgnoreCase(split[0]))
                                {
                                    try
                                    {
                                        // Types that map to no listed case are left alone, so
                                        // settings of the case 7 kind are not read back here.
                                        switch (ConfigTypeSwitch.map[option.getType().ordinal()])
                                        {
                                        case 1:
                                        {
                                            option.setValue(Boolean.parseBoolean(split[1]));
                                            continue lineLoop;
                                        }
                                        case 2:
                                        {
                                            if (split[1].contains(StringConstants3.stringTable[603]))
                                            {
                                                int intValue = Integer.parseInt(split[1].split(LiteralStrings.strings[837])[0]);
                                                option.rainbow = true;
                                                if (intValue <= (Integer)option.getMaxValue() && intValue >= (Integer)option.getMinValue())
                                                {
                                                    option.setValue((Integer)intValue);
                                                }
                                            }
                                            else
                                            {
                                                int intValue = Integer.parseInt(split[1]);
                                                option.rainbow = false;
                                                if (intValue <= (Integer)option.getMaxValue() && intValue >= (Integer)option.getMinValue())
                                                {
                                                    option.setValue((Integer)intValue);
                                                }
                                            }
                                            continue lineLoop;
                                        }
                                        case 3:
                                        {
                                            float floatValue = Float.parseFloat(split[1]);
                                            if (floatValue <= (Float)option.getMaxValue() && floatValue >= (Float)option.getMinValue())
                                            {
                                                option.setValue(floatValue);
                                            }
                                            continue lineLoop;
                                        }
                                        case 4:
                                        {
                                            double doubleValue = Double.parseDouble(split[1]);
                                            if (doubleValue <= (Double)option.getMaxValue() && doubleValue >= (Double)option.getMinValue())
                                            {
                                                option.setValue(doubleValue);
                                            }
                                            continue lineLoop;
                                        }
                                        case 5:
                                        {
                                            // Unlike loadConfig, no characters are stripped before
                                            // the split, so each piece must be a bare integer.
                                            ArrayList<String> list = new ArrayList<>(Arrays.asList(split[1].split(LiteralStrings.strings[444])));
                                            option.setValue((List)list.stream().map(Integer::parseInt).collect(Collectors.toList()));
                                            continue lineLoop;
                                        }
                                        case 6:
                                        {
                                            boolean found = false;
                                            String[] values = option.getStringValues();
                                            for (int index = 0; index < values.length; ++index)
                                            {
                                                String candidate = values[index];
                                                if (candidate.equalsIgnoreCase(split[1]))
                                                {
                                                    found = true;
                                                }
                                            }
                                            if (found)
                                            {
                                                option.setValue(split[1]);
                                            }
                                            continue lineLoop;
                                        }
                                        default:
                                        {
                                            continue lineLoop;
                                        }
                                        }
                                    }
                                    catch (Exception e)
                                    {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
            reader.close();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }

        // The file is rewritten from the in-memory state, so keys nobody matched and lines that
        // failed to parse do not survive the load.
        writeConfigFile(file);
    }
}
