package unnamed;

import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.apache.commons.io.FileUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Tracks per-entry levels and timestamps, persisted as JSON in file, and queues changed entries
 * for sending to players.
 */
public final class PlayerData extends ChunkCounter
{
    public static Logger logger = LogManager.getLogger();

    private MinecraftServer server;
    private Set pendingEntities = Sets.newHashSet();
    /**
     * Starts at -300 so the throttle in sendUpdates passes once tickCount is above 0.
     */
    private int lastCheckTick = -300;
    private SuffixedNameType suffixedNameType;
    private Missile missile;

    public File file;
    /**
     * Set when a required entry is first reached; it makes the next sendUpdates flush at once.
     * Only takePendingSet clears it.
     */
    public boolean dirty = false;

    @Override
    public final void onEntryChanged(AbstractLivingEntity entity, RegistryEntry3 entry, int level)
    {
        // Read before super.onEntryChanged so s is the level before the change. Non-required
        // entries count as 0.
        int s = entry.isRequired() ? getCount(entry) : 0;
        super.onEntryChanged(entity, entry, level);
        
        pendingEntities.add(entry);
        
        // Broadcast only on a required entry's first step from 0 to a positive level, not on later
        // raises.
        if (entry.isRequired() && s == 0 && level > 0)
        {
            dirty = true;
            
            server.playerList.sendChatPacket(new CompositeMessage(StringTable7.strings[803], entity.getDisplayNameComponent(), entry.createChildCopy()), true);
        }
    }

    /**
     * Sends levels only for pending entries that appear in SoundEvents.allSounds and removes just
     * those from the pending set. Others stay queued, and dirty is left as is.
     */
    public final void sendTrackedEntities(ServerPlayer player)
    {
        Map entryLevelMap = Maps.newHashMap();
        
        Iterator componentIterator = SoundEvents.allSounds.iterator();
        
        while(componentIterator.hasNext())
        {
            TextComponent entry = (TextComponent) componentIterator.next();
            
            if (isPending(entry))
            {
                entryLevelMap.put(entry, getCount((RegistryEntry3) entry));
                pendingEntities.remove(entry);
            }
        }
        
        // Sent even when the map is empty.
        player.playerConnection.sendPacket(new KeyedIntMapTag(entryLevelMap));
    }

    /**
     * Queues every stored entry, so the next flush sends the whole state.
     */
    public final void markAllPending()
    {
        Iterator keyIterator = counts.keySet().iterator();
        
        while (keyIterator.hasNext())
        {
            RegistryEntry3 e = (RegistryEntry3) keyIterator.next();
            
            pendingEntities.add(e);
        }
    }

    public final void loadFromFile()
    {
        // A missing file leaves entries untouched.
        if (this.file.isFile())
        {
            try
            {
                // Cleared before reading and parsing, so a read or parse failure leaves entries
                // empty, not stale.
                counts.clear();
                counts.putAll(this.parseEntries(FileUtils.readFileToString(this.file)));
            }
            catch (IOException e)
            {
                logger.error(StringTable7.strings[800] + this.file, e);
            }
            catch (JsonParseException e)
            {
                logger.error(StringTable7.strings[801] + this.file, e);
            }
        }
    }

    public final void sendUpdates(ServerPlayer player)
    {
        int ticks = this.server.tickCounter;
        Map entryLevelMap = Maps.newHashMap();
        
        // Throttle: with lastCheckTick 1000, a flush happens at tick 1301 or later unless dirty is
        // set.
        if (dirty || ticks - lastCheckTick > 300)
        {
            lastCheckTick = ticks;
            Iterator pendingIterator = takePendingSet().iterator();
            
            while (pendingIterator.hasNext())
            {
                RegistryEntry3 e = (RegistryEntry3) pendingIterator.next();
                
                entryLevelMap.put(e, this.getCount(e));
            }
        }
        
        // Always sends a packet, with an empty map when throttled or nothing is pending.
        player.playerConnection.sendPacket(new KeyedIntMapTag(entryLevelMap));
    }

    public PlayerData(MinecraftServer server, File file)
    {
        this.server = server;
        this.file = file;
    }

    private final Map parseEntries(String json)
    {
        JsonElement rootElement = (new JsonParser()).parse(json);
        
        // Any non-object root yields no entries rather than an error.
        if (!rootElement.isJsonObject())
        {
            return Maps.newHashMap();
        }
        else
        {
            JsonObject rootObject = rootElement.getAsJsonObject();
            Map entryMap = Maps.newHashMap();
            Iterator jsonIterator = ((Set) rootObject.entrySet()).iterator();
            
            while (jsonIterator.hasNext())
            {
                Entry entryEntry = (Entry) jsonIterator.next();
                RegistryEntry3 entry = ReferenceIndex.lookupByName((String) entryEntry.getKey());
                
                // Unknown names are logged and skipped; the rest of the file still loads.
                if (entry == null)
                {
                    logger.warn(StringTable7.strings[805] + file + StringTable7.strings[806] + entryEntry.getKey() + StringTable7.strings[807]);
                }
                else
                {
                    // Any other value shape, such as a string, array or null, still yields an
                    // entry with default fields.
                    TimedReference entryReference = new TimedReference();
                    
                    if (((JsonElement) entryEntry.getValue()).isJsonPrimitive() && ((JsonElement) entryEntry.getValue()).getAsJsonPrimitive().isNumber())
                    {
                        int timestamp = ((JsonElement) entryEntry.getValue()).getAsInt();
                        entryReference.timestamp = timestamp;
                    }
                    else if (((JsonElement) entryEntry.getValue()).isJsonObject())
                    {
                        JsonObject referenceObject = ((JsonElement) entryEntry.getValue()).getAsJsonObject();
                        
                        if (referenceObject.has(LangStrings.strings[6]) && referenceObject.get(LangStrings.strings[6]).isJsonPrimitive() && referenceObject.get(LangStrings.strings[6]).getAsJsonPrimitive().isNumber())
                        {
                            int timestamp = referenceObject.getAsJsonPrimitive(LangStrings.strings[6]).getAsInt();
                            
                            entryReference.timestamp = timestamp;
                        }
                        
                        // The target is read only when the entry has a targetClass, which must
                        // have a public no-arg constructor.
                        if (referenceObject.has(LangStrings.strings[141]) && entry.targetClass != null)
                        {
                            try
                            {
                                Constructor targetObject = entry.targetClass.getConstructor();
                                JsonSerializable interJson = (JsonSerializable) targetObject.newInstance();
                                
                                interJson.setJsonElement(referenceObject.get(LangStrings.strings[141]));
                                entryReference.target = interJson;
                            }
                            catch (Throwable throwable)
                            {
                                // Any failure here drops only the target. The entry is kept with
                                // its timestamp.
                                logger.warn(StringTable7.strings[804] + this.file, throwable);
                            }
                        }
                    }
                    
                    entryMap.put(entry, entryReference);
                }
            }
            
            return entryMap;
        }
    }

    /**
     * Inverse of parseEntries: an entry without a target becomes a bare number, one with a target
     * becomes an object holding timestamp and target. Keys are registryName.
     */
    public static String serialize(Map map)
    {
        JsonObject root = new JsonObject();
        Iterator mapIterator = map.entrySet().iterator();
        
        while (mapIterator.hasNext())
        {
            Entry entry = (Entry) mapIterator.next();
            
            if (((TimedReference) entry.getValue()).target == null)
            {
                root.addProperty(((RegistryEntry3)entry.getKey()).registryName, ((TimedReference)entry.getValue()).timestamp);
            }
            else
            {
                JsonObject entryObject = new JsonObject();
                
                entryObject.addProperty(LangStrings.strings[6], ((TimedReference)entry.getValue()).timestamp);
                
                try
                {
                    entryObject.add(LangStrings.strings[141], ((TimedReference)entry.getValue()).target.getJsonElement());
                }
                catch (Throwable throwable)
                {
                    // The object is still written with its timestamp, but without the target.
                    logger.warn(StringTable7.strings[808] + ((RegistryEntry3)entry.getKey()).createChild() + StringTable7.strings[809], throwable);
                }
                
                root.add(((RegistryEntry3)entry.getKey()).registryName, entryObject);
            }
        }
        
        return root.toString();
    }

    private final boolean isPending(TextComponent entry)
    {
        return pendingEntities.contains(entry);
    }

    private final Set takePendingSet()
    {
        // Copied before clearing, so the caller iterates a snapshot while new changes collect in a
        // fresh set.
        Set tmp = Sets.newHashSet(pendingEntities);
        
        pendingEntities.clear();
        dirty = false;
        return tmp;
    }

}
