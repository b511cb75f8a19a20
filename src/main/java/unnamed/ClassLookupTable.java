/*
 * Builds, once during class initialization, two fixed lookup maps from strings in the LangStrings
 * and LiteralStrings tables to Class objects loaded by name. Each static Class field acts as a
 * cache: the first put for a class calls loadClassByName and stores the result, and every later
 * put for that class reuses the field, so all keys for one class share a single Class instance.
 * The filled maps are passed to ReadOnlyMap2 and stored in namedEntryListMap and
 * swingAnimationMap. If any name cannot be resolved, the error escapes the static block and
 * initialization of this class fails.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class ClassLookupTable {
    /**
     * Private, so only this class writes these Class fields; the static block assigns each one at
     * most once, on the first put that needs it, and later puts read it back.
     */
    private static Class clientMainClass;
    private static Class packetHandler4Class;
    private static Class connectionStateMapClass;
    private static Class soundPlayerClass;
    private static int one = 1;
    private static Class actionQueueHolderClass;
    private static Class resourceLoader3Class;
    private static int three = 3;
    private static Class taskWorkerClass;
    private static Class watchdogThreadClass;
    private static Class dashDataFetcherClass;
    private static Class hoverStateClass;
    private static Class enumOrdinalMap5Class;
    private static int zero = 0;
    /**
     * After initialization this holds 29 keys over 16 classes: 13 classes get two keys each, and
     * armSwingAnimatorClass, connectionStateMapClass and resourceLoader3Class get one each.
     */
    private static Map namedEntryListMap;
    private CharToken charToken;
    private static Class entityTrackerClass;
    private static Class hasTileEntityClass;
    private static Class fontRendererClass;
    private static char percent = '%';
    private static Class armSwingAnimationClass;
    private static Class armSwingAnimator2Class;
    private static Class armSwingAnimatorClass;
    private static int four = 4;
    private static Class skyLightMapClass;
    /**
     * Holds four keys over two classes, two keys per class.
     */
    private static Map swingAnimationMap;
    private static int five = 5;

    static {
        // Each class is loaded on first use and cached in its field
        final HashMap hashMap = new HashMap(17);
        // Worked case: actionQueueHolderClass is still null here, so the name at
        // LangStrings.strings[508] is loaded and stored; the next line finds the field set and
        // puts the same Class under a second key without another lookup.
        hashMap.put(LangStrings.strings[507], (ClassLookupTable.actionQueueHolderClass != null) ? ClassLookupTable.actionQueueHolderClass : (ClassLookupTable.actionQueueHolderClass = loadClassByName(LangStrings.strings[508])));
        hashMap.put(LangStrings.strings[225], (ClassLookupTable.actionQueueHolderClass != null) ? ClassLookupTable.actionQueueHolderClass : (ClassLookupTable.actionQueueHolderClass = loadClassByName(LangStrings.strings[508])));
        hashMap.put(LangStrings.strings[126], (ClassLookupTable.entityTrackerClass != null) ? ClassLookupTable.entityTrackerClass : (ClassLookupTable.entityTrackerClass = loadClassByName(LangStrings.strings[509])));
        hashMap.put(LangStrings.strings[151], (ClassLookupTable.entityTrackerClass != null) ? ClassLookupTable.entityTrackerClass : (ClassLookupTable.entityTrackerClass = loadClassByName(LangStrings.strings[509])));
        // If two key strings are equal, the later put replaces the earlier mapping, so the order
        // of these lines decides which class such a key keeps.
        hashMap.put(LangStrings.strings[510], (ClassLookupTable.watchdogThreadClass != null) ? ClassLookupTable.watchdogThreadClass : (ClassLookupTable.watchdogThreadClass = loadClassByName(LangStrings.strings[511])));
        hashMap.put(LangStrings.strings[512], (ClassLookupTable.watchdogThreadClass != null) ? ClassLookupTable.watchdogThreadClass : (ClassLookupTable.watchdogThreadClass = loadClassByName(LangStrings.strings[511])));
        hashMap.put(LangStrings.strings[513], (ClassLookupTable.dashDataFetcherClass != null) ? ClassLookupTable.dashDataFetcherClass : (ClassLookupTable.dashDataFetcherClass = loadClassByName(LangStrings.strings[514])));
        // Keys come from both LangStrings and LiteralStrings, but every class name passed to
        // loadClassByName comes from LangStrings.
        hashMap.put(LiteralStrings.strings[953], (ClassLookupTable.dashDataFetcherClass != null) ? ClassLookupTable.dashDataFetcherClass : (ClassLookupTable.dashDataFetcherClass = loadClassByName(LangStrings.strings[514])));
        hashMap.put(LangStrings.strings[515], (ClassLookupTable.armSwingAnimatorClass != null) ? ClassLookupTable.armSwingAnimatorClass : (ClassLookupTable.armSwingAnimatorClass = loadClassByName(LangStrings.strings[516])));
        hashMap.put(LangStrings.strings[122], (ClassLookupTable.enumOrdinalMap5Class != null) ? ClassLookupTable.enumOrdinalMap5Class : (ClassLookupTable.enumOrdinalMap5Class = loadClassByName(LangStrings.strings[517])));
        hashMap.put(LangStrings.strings[518], (ClassLookupTable.enumOrdinalMap5Class != null) ? ClassLookupTable.enumOrdinalMap5Class : (ClassLookupTable.enumOrdinalMap5Class = loadClassByName(LangStrings.strings[517])));
        hashMap.put(LangStrings.strings[519], (ClassLookupTable.hoverStateClass != null) ? ClassLookupTable.hoverStateClass : (ClassLookupTable.hoverStateClass = loadClassByName(LangStrings.strings[520])));
        hashMap.put(LangStrings.strings[521], (ClassLookupTable.hoverStateClass != null) ? ClassLookupTable.hoverStateClass : (ClassLookupTable.hoverStateClass = loadClassByName(LangStrings.strings[520])));
        hashMap.put(LangStrings.strings[522], (ClassLookupTable.connectionStateMapClass != null) ? ClassLookupTable.connectionStateMapClass : (ClassLookupTable.connectionStateMapClass = loadClassByName(LangStrings.strings[523])));
        hashMap.put(LangStrings.strings[134], (ClassLookupTable.armSwingAnimator2Class != null) ? ClassLookupTable.armSwingAnimator2Class : (ClassLookupTable.armSwingAnimator2Class = loadClassByName(LangStrings.strings[524])));
        hashMap.put(LiteralStrings.strings[164], (ClassLookupTable.armSwingAnimator2Class != null) ? ClassLookupTable.armSwingAnimator2Class : (ClassLookupTable.armSwingAnimator2Class = loadClassByName(LangStrings.strings[524])));
        hashMap.put(LiteralStrings.strings[472], (ClassLookupTable.fontRendererClass != null) ? ClassLookupTable.fontRendererClass : (ClassLookupTable.fontRendererClass = loadClassByName(LangStrings.strings[525])));
        hashMap.put(LangStrings.strings[186], (ClassLookupTable.fontRendererClass != null) ? ClassLookupTable.fontRendererClass : (ClassLookupTable.fontRendererClass = loadClassByName(LangStrings.strings[525])));
        hashMap.put(LangStrings.strings[526], (ClassLookupTable.soundPlayerClass != null) ? ClassLookupTable.soundPlayerClass : (ClassLookupTable.soundPlayerClass = loadClassByName(LangStrings.strings[527])));
        hashMap.put(LangStrings.strings[528], (ClassLookupTable.soundPlayerClass != null) ? ClassLookupTable.soundPlayerClass : (ClassLookupTable.soundPlayerClass = loadClassByName(LangStrings.strings[527])));
        hashMap.put(LiteralStrings.strings[471], (ClassLookupTable.taskWorkerClass != null) ? ClassLookupTable.taskWorkerClass : (ClassLookupTable.taskWorkerClass = loadClassByName(LangStrings.strings[529])));
        hashMap.put(LangStrings.strings[530], (ClassLookupTable.taskWorkerClass != null) ? ClassLookupTable.taskWorkerClass : (ClassLookupTable.taskWorkerClass = loadClassByName(LangStrings.strings[529])));
        hashMap.put(LiteralStrings.strings[468], (ClassLookupTable.armSwingAnimationClass != null) ? ClassLookupTable.armSwingAnimationClass : (ClassLookupTable.armSwingAnimationClass = loadClassByName(LangStrings.strings[531])));
        hashMap.put(LangStrings.strings[532], (ClassLookupTable.armSwingAnimationClass != null) ? ClassLookupTable.armSwingAnimationClass : (ClassLookupTable.armSwingAnimationClass = loadClassByName(LangStrings.strings[531])));
        hashMap.put(LangStrings.strings[118], (ClassLookupTable.packetHandler4Class != null) ? ClassLookupTable.packetHandler4Class : (ClassLookupTable.packetHandler4Class = loadClassByName(LangStrings.strings[533])));
        hashMap.put(LangStrings.strings[534], (ClassLookupTable.packetHandler4Class != null) ? ClassLookupTable.packetHandler4Class : (ClassLookupTable.packetHandler4Class = loadClassByName(LangStrings.strings[533])));
        hashMap.put(LiteralStrings.strings[527], (ClassLookupTable.clientMainClass != null) ? ClassLookupTable.clientMainClass : (ClassLookupTable.clientMainClass = loadClassByName(LangStrings.strings[535])));
        hashMap.put(LangStrings.strings[536], (ClassLookupTable.clientMainClass != null) ? ClassLookupTable.clientMainClass : (ClassLookupTable.clientMainClass = loadClassByName(LangStrings.strings[535])));
        hashMap.put(LangStrings.strings[537], (ClassLookupTable.resourceLoader3Class != null) ? ClassLookupTable.resourceLoader3Class : (ClassLookupTable.resourceLoader3Class = loadClassByName(LangStrings.strings[538])));
        // Only the ReadOnlyMap2 built from hashMap is stored; this class keeps no other reference
        // to the local hashMap after this line.
        ClassLookupTable.namedEntryListMap = new ReadOnlyMap2(hashMap);
        final HashMap<String, Class> swingAnimationMap = new HashMap<String, Class>(4);
        // Keys LangStrings.strings[510] and [512] are also keys in namedEntryListMap, where they
        // lead to watchdogThreadClass, so the same key gives a different class depending on which
        // map is asked.
        swingAnimationMap.put(LangStrings.strings[510], (ClassLookupTable.hasTileEntityClass != null) ? ClassLookupTable.hasTileEntityClass : (ClassLookupTable.hasTileEntityClass = loadClassByName(LangStrings.strings[539])));
        swingAnimationMap.put(LangStrings.strings[512], (ClassLookupTable.hasTileEntityClass != null) ? ClassLookupTable.hasTileEntityClass : (ClassLookupTable.hasTileEntityClass = loadClassByName(LangStrings.strings[539])));
        swingAnimationMap.put(LiteralStrings.strings[467], (ClassLookupTable.skyLightMapClass != null) ? ClassLookupTable.skyLightMapClass : (ClassLookupTable.skyLightMapClass = loadClassByName(LangStrings.strings[540])));
        swingAnimationMap.put(LangStrings.strings[541], (ClassLookupTable.skyLightMapClass != null) ? ClassLookupTable.skyLightMapClass : (ClassLookupTable.skyLightMapClass = loadClassByName(LangStrings.strings[540])));
        ClassLookupTable.swingAnimationMap = new ReadOnlyMap2(swingAnimationMap);
    }

    /**
     * Turns the checked ClassNotFoundException into an Error because a static initializer cannot
     * throw checked exceptions; initCause keeps the original as the cause, and the cast is needed
     * because initCause returns Throwable.
     */
    private static Class loadClassByName(final String s) {
        try {
            // The one-argument forName uses this class's loader and also initializes the loaded
            // class, so each looked-up class runs its static initializer while this class is still
            // initializing.
            return Class.forName(s);
        }
        catch (ClassNotFoundException ex) {
            // Being an Error, it leaves the static block unwrapped, ClassLookupTable is marked as
            // failed, and any later use of it throws NoClassDefFoundError.
            throw (NoClassDefFoundError)new NoClassDefFoundError().initCause(ex);
        }
    }
}
