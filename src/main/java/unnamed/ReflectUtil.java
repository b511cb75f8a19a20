/*
 * Holds reflective handles to classes, methods, fields and constructors, most of them named by
 * entries of the string tables and the rest by class literals, and offers helpers that call
 * through those handles. The static initializer builds each LazyClass first and then the
 * MethodRef, FieldAccessor and ConstructorRef objects bound to it. Hook fields with no target come
 * from absentMethod or from a FieldAccessor over a null Field. Callers pass a handle to the
 * invoke, construct and field helpers, which return null, zero, false or a fallback when the
 * handle yields no member, and which send failures to reportFailure or to construct's own handler
 * to be logged. Static fields initialize in textual order, so the handles declared above the
 * static block exist before it runs, and those declared below it are set only after it finishes.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

import paulscode.sound.SoundSystem;

/**
 * Every member is static, so the class acts as one shared registry that other code reads through
 * qualified names such as ReflectUtil.chatSend.
 */
public final class ReflectUtil {
    private static MethodRef unusedMethod;
    public static MethodRef coreAccessor;
    private static LazyClass sessionClass;
    public static MethodRef toolkitTranslate;
    private static LazyClass livingPostEventClass;
    private static MethodRef spareMethod;
    private static LazyClass timerClass;
    public static FieldAccessor positionX;
    public static MethodRef drawerFinish;
    private static LazyClass guiOpenEventClass;
    private static LazyClass slotHolderClass;
    public static MethodRef bufferAccess;
    public static MethodRef variantSetup;
    public static MethodRef drawerAccess;
    public static MethodRef renderHandleSelect;
    private static MethodRef reservedMethod;
    /**
     * Chosen in the static block from two candidate names and never null after class
     * initialization, because the first candidate is kept as a fallback.
     */
    public static LazyClass variantClass;
    /**
     * Initialized at its declaration rather than in the static block, so it is already set when
     * the block's first statements bind the five core handles to it.
     */
    public static LazyClass coreClass = new LazyClass(StringTable7.strings[396]);
    private static LazyClass keyHandlerClass;
    public static MethodRef keyHandlerUpdate;
    public static FieldAccessor positionZ;
    public static MethodRef toolkitDisable;
    private static LazyClass worldViewClass;
    private static LazyClass specialsPostEventClass;
    private static LazyClass settingsClass;
    /**
     * Read by isAccepted with a null target, so the named field must be static. Otherwise
     * Field.get throws, getFieldValue prints the error and returns null, and every acceptance
     * check answers false.
     */
    private static FieldAccessor checkerInstance;
    private static MethodRef idleMethod;
    public static MethodRef gameClientStart;
    public static FieldAccessor renderEventTicks;
    private static MethodRef extraMethod;
    public static MethodRef gameClientRun;
    public static FieldAccessor renderEventScale;
    public static LazyClass clipboardClass;
    private static LazyClass checkerHolderClass;
    private static LazyClass renderHandleClass;
    public static MethodRef toolkitPop;
    private static LazyClass bufferClass;
    public static MethodRef stateQuery;
    private static LazyClass resourceLoaderClass;
    public static LazyClass stateClass;
    public static FieldAccessor renderOwnerHandle;
    public static MethodRef guiControllerShow;
    private static ConstructorRef spareConstructor;
    public static MethodRef resourceLoaderLoad;
    private static MethodRef backupMethod;
    public static MethodRef keyHandlerPress;
    public static ConstructorRef renderEventCtor;
    private static FieldAccessor spareField;
    private static ConstructorRef reservedConstructor;
    public static MethodRef fontWidth;
    private static LazyClass renderEventClass;
    public static FieldAccessor specialEventFlag;
    public static MethodRef inputPoll;
    private static MethodRef alternateMethod;
    public static MethodRef renderHandleBind;
    private static LazyClass messageEventClass;
    private static LazyClass drawPostEventClass;
    public static ConstructorRef layerEventCtor;
    public static ConstructorRef drawPostEventCtor;
    public static LazyClass drawerClass;
    public static LazyClass overlayClass;
    public static MethodRef sessionLookup;
    private static LazyClass drawPreEventClass;
    public static MethodRef optionsApply;
    private static LazyClass inputHandlerClass;
    public static MethodRef drawerFlush;
    public static MethodRef toolkitBind;
    public static ConstructorRef guiOpenEventCtor;
    public static MethodRef renderHandleCount;
    private static LazyClass soundSystemClass;
    public static MethodRef toolkitPush;
    public static ConstructorRef drawPreEventCtor;
    private static MethodRef auxiliaryMethod;
    public static MethodRef renderHandleReset;
    public static FieldAccessor slotHolderSlot;
    public static MethodRef gameClientStop;
    public static ConstructorRef specialEventCtor;
    public static ConstructorRef messageEventCtor;
    public static LazyClass chatClass;
    public static MethodRef inputHandlerUpdate;
    public static MethodRef drawerStart;
    private static MethodRef pendingMethod;
    public static MethodRef chatSend;
    public static MethodRef coreDraw;
    private static ConstructorRef idleConstructor;
    public static MethodRef profilerEnd;
    public static FieldAccessor renderEventOffset;
    public static MethodRef bufferBegin;
    public static FieldAccessor positionY;
    public static FieldAccessor settingsField;
    public static MethodRef toolkitUnbind;
    public static MethodRef toolkitEnable;
    public static MethodRef clipboardRead;
    private static LazyClass inputClass;
    /**
     * Called by isAccepted on the checker object with the tested value as its only argument, and
     * only a Boolean result is honoured.
     */
    public static MethodRef checkerAccepts;
    private static LazyClass specialEventClass;
    private static FieldAccessor reservedField;
    public static ConstructorRef pairEventCtor;
    public static MethodRef variantAccessor;
    public static LazyClass toolkitClass;
    public static MethodRef coreTick;
    public static MethodRef variantDraw;
    public static MethodRef fontAccess;
    private static LazyClass specialsPreEventClass;
    private static MethodRef optionalMethod;
    private static LazyClass renderOwnerClass;
    private static ConstructorRef standbyConstructor;
    private static LazyClass gameClientClass;
    public static FieldAccessor viewportInstance;
    public static FieldAccessor timerField;
    private static MethodRef standbyMethod;
    public static MethodRef coreReset;
    private static LazyClass viewportClass;
    public static MethodRef guiControllerClose;
    private static LazyClass livingPreEventClass;
    public static MethodRef renderHandleRelease;
    private static LazyClass slotClass;
    public static LazyClass checkerClass;
    public static MethodRef displayResize;
    private static LazyClass layerEventClass;
    private static LazyClass profilerClass;
    public static FieldAccessor stateField;
    public static MethodRef toolkitScale;
    private static LazyClass guiControllerClass;
    private static MethodRef surplusMethod;
    public static MethodRef viewportApply;
    public static MethodRef bufferVertex;
    public static MethodRef bufferEnd;
    private static LazyClass optionsClass;
    private static MethodRef dormantMethod;
    public static MethodRef coreSetup;
    public static MethodRef toolkitColor;
    public static MethodRef displayRefresh;
    private static MethodRef vacantMethod;
    private static LazyClass positionClass;
    private static LazyClass displayClass;
    private static LazyClass pairEventClass;
    public static MethodRef slotSelect;
    public static MethodRef profilerStart;
    public static LazyClass fontClass;

    // Hooks that the code names without giving their targets: they resolve to nothing, as a hook
    // does whose class is not present.
    public static MethodRef addRef = absentMethod();
    public static MethodRef beginRef = absentMethod();
    public static MethodRef blockCanSpawn = absentMethod();
    public static MethodRef buildHandle = absentMethod();
    public static MethodRef canEntitySpawn = absentMethod();
    public static MethodRef canRenderInPass = absentMethod();
    public static MethodRef canRenderInPassMethod = absentMethod();
    public static MethodRef chunkMethod = absentMethod();
    public static MethodRef debugEnabled = absentMethod();
    public static MethodRef debugMode = absentMethod();
    public static MethodRef debugTarget = absentMethod();
    public static MethodRef endRef = absentMethod();
    public static MethodRef flag = absentMethod();
    public static MethodRef flushHandle = absentMethod();
    public static MethodRef flushMethod = absentMethod();
    public static MethodRef handlerInstance = absentMethod();
    public static MethodRef hasTileEntityHandle = absentMethod();
    public static MethodRef hasTileEntityMethod = absentMethod();
    public static MethodRef ioErrorHook = absentMethod();
    public static MethodRef isSneakingFlag = absentMethod();
    public static MethodRef itemSpriteFactory = absentMethod();
    public static MethodRef layerHandle = absentMethod();
    public static MethodRef levelArray = absentMethod();
    public static MethodRef listHolderMethod = absentMethod();
    public static MethodRef loginHook = absentMethod();
    public static MethodRef opaqueCheck = absentMethod();
    public static MethodRef postRef = absentMethod();
    public static MethodRef postStitchHook = absentMethod();
    public static MethodRef preRenderMethod = absentMethod();
    public static MethodRef preStitchHook = absentMethod();
    public static MethodRef renderField = absentMethod();
    public static MethodRef renderHandle = absentMethod();
    public static MethodRef resetMethod = absentMethod();
    public static MethodRef sessionHook = absentMethod();
    public static MethodRef setBlockRendererMethod = absentMethod();
    public static MethodRef setLightMethod = absentMethod();
    public static MethodRef shaderFlag = absentMethod();
    public static MethodRef startHandle = absentMethod();
    public static MethodRef startMethod = absentMethod();
    public static MethodRef stringMethod = absentMethod();
    public static MethodRef tileHandle = absentMethod();
    public static MethodRef toClassesField = absentMethod();
    public static MethodRef worldCountEntities = absentMethod();
    public static MethodRef availability = absentMethod();
    public static MethodRef fastPathConfig = absentMethod();
    public static MethodRef flushSupport = absentMethod();
    public static MethodRef gate = absentMethod();
    public static MethodRef hasTileEntityCheck = absentMethod();
    public static MethodRef profiler = absentMethod();
    public static MethodRef renderConfig = absentMethod();
    public static MethodRef worldEnabled = absentMethod();
    public static FieldAccessor checkField = new FieldAccessor((Field) null);
    public static FieldAccessor chunkField = new FieldAccessor((Field) null);
    public static FieldAccessor fieldCache = new FieldAccessor((Field) null);
    public static FieldAccessor handlerInstanceField = new FieldAccessor((Field) null);
    public static FieldAccessor heldItemField = new FieldAccessor((Field) null);
    public static FieldAccessor listField = new FieldAccessor((Field) null);
    public static FieldAccessor nameField = new FieldAccessor((Field) null);
    public static FieldAccessor reflectionCheck = new FieldAccessor((Field) null);
    public static FieldAccessor resultAllow = new FieldAccessor((Field) null);
    public static FieldAccessor resultDefault = new FieldAccessor((Field) null);
    public static FieldAccessor worldField = new FieldAccessor((Field) null);

    static {
        // coreAccessor and, further down, variantAccessor use the same StringTable7 entry, so the
        // same member name is looked up on both classes.
        coreAccessor = new MethodRef(coreClass, StringTable7.strings[397]);
        coreSetup = new MethodRef(coreClass, StringTable7.strings[398]);
        coreTick = new MethodRef(coreClass, StringTable7.strings[399]);
        coreDraw = new MethodRef(coreClass, StringTable7.strings[400]);
        coreReset = new MethodRef(coreClass, StringTable7.strings[401]);

        // Use the first candidate class that is present, otherwise the first candidate.
        String[] candidates = {StringTable7.strings[402], StringTable7.strings[403]};
        LazyClass firstCandidate = null;
        LazyClass selected = null;
        for (String name : candidates) {
            LazyClass candidate = new LazyClass(name);
            // Recorded before the presence test, so the fallback is always the first name even
            // when the loop breaks on it. With two names of which only the second is present, the
            // loop records the first, skips it and selects the second. With neither present, the
            // loop ends with selected still null and the first is used.
            if (firstCandidate == null) {
                firstCandidate = candidate;
            }
            if (candidate.isPresent()) {
                selected = candidate;
                break;
            }
        }
        if (selected == null) {
            selected = firstCandidate;
        }
        variantClass = selected;
        // Bound to whichever class was selected, so these three handles follow that choice.
        // variantSetup and variantDraw take their own name entries, distinct from coreSetup and
        // coreDraw.
        variantAccessor = new MethodRef(variantClass, StringTable7.strings[397]);
        variantSetup = new MethodRef(variantClass, StringTable7.strings[404]);
        variantDraw = new MethodRef(variantClass, StringTable7.strings[405]);

        stateClass = new LazyClass(StringTable7.strings[406]);
        stateField = new FieldAccessor(stateClass, StringTable7.strings[407]);
        // Takes its name from LiteralStrings rather than StringTable7, unlike the other names in
        // this block.
        stateQuery = new MethodRef(stateClass, LiteralStrings.strings[865]);

        sessionClass = new LazyClass(StringTable7.strings[408]);
        sessionLookup = new MethodRef(sessionClass, StringTable7.strings[409]);

        checkerHolderClass = new LazyClass(StringTable7.strings[410]);
        checkerInstance = new FieldAccessor(checkerHolderClass, StringTable7.strings[411]);

        optionsClass = new LazyClass(StringTable7.strings[412]);
        optionsApply = new MethodRef(optionsClass, StringTable7.strings[413]);
        // These seven handles are constructed but their results are not stored in any field. Only
        // the construction itself runs.
        new MethodRef(optionsClass, StringTable7.strings[414]);
        new MethodRef(optionsClass, StringTable7.strings[415]);
        new MethodRef(optionsClass, StringTable7.strings[416]);
        new MethodRef(optionsClass, StringTable7.strings[417]);
        new MethodRef(optionsClass, StringTable7.strings[418]);
        new MethodRef(optionsClass, StringTable7.strings[419]);
        new MethodRef(optionsClass, StringTable7.strings[420]);

        displayClass = new LazyClass(StringTable7.strings[421]);
        displayRefresh = new MethodRef(displayClass, StringTable7.strings[422]);
        displayResize = new MethodRef(displayClass, StringTable7.strings[423]);

        toolkitClass = new LazyClass(StringTable7.strings[424]);
        // As with the options class, these toolkit handles are built without a field to keep them.
        new MethodRef(toolkitClass, StringTable7.strings[425]);
        new MethodRef(toolkitClass, StringTable7.strings[426]);
        toolkitBind = new MethodRef(toolkitClass, StringTable7.strings[427]);
        toolkitUnbind = new MethodRef(toolkitClass, StringTable7.strings[428]);
        new MethodRef(toolkitClass, StringTable7.strings[429]);
        toolkitPush = new MethodRef(toolkitClass, StringTable7.strings[430]);
        toolkitPop = new MethodRef(toolkitClass, StringTable7.strings[431]);
        toolkitEnable = new MethodRef(toolkitClass, StringTable7.strings[432]);
        toolkitDisable = new MethodRef(toolkitClass, StringTable7.strings[433]);
        toolkitScale = new MethodRef(toolkitClass, StringTable7.strings[434]);
        toolkitTranslate = new MethodRef(toolkitClass, StringTable7.strings[435]);
        toolkitColor = new MethodRef(toolkitClass, StringTable7.strings[436]);

        bufferClass = new LazyClass(StringTable7.strings[437]);
        // bufferAccess, drawerAccess, viewportInstance and fontAccess all use the same
        // StringTable7 entry, each looked up on its own class.
        bufferAccess = new MethodRef(bufferClass, StringTable7.strings[438]);
        bufferBegin = new MethodRef(bufferClass, StringTable7.strings[439]);
        bufferVertex = new MethodRef(bufferClass, StringTable7.strings[440]);
        bufferEnd = new MethodRef(bufferClass, StringTable7.strings[441]);

        drawerClass = new LazyClass(StringTable7.strings[442]);
        drawerAccess = new MethodRef(drawerClass, StringTable7.strings[438]);
        drawerStart = new MethodRef(drawerClass, StringTable7.strings[443]);
        drawerFinish = new MethodRef(drawerClass, StringTable7.strings[444]);
        drawerFlush = new MethodRef(drawerClass, StringTable7.strings[445]);

        timerClass = new LazyClass(StringTable7.strings[446]);
        timerField = new FieldAccessor(timerClass, StringTable7.strings[447]);

        // GameClient is named by a class literal rather than by a name string, so this handle
        // refers to a type the code compiles against directly.
        gameClientClass = new LazyClass(GameClient.class);
        gameClientStart = new MethodRef(gameClientClass, StringTable7.strings[448]);
        gameClientStop = new MethodRef(gameClientClass, StringTable7.strings[449]);
        gameClientRun = new MethodRef(gameClientClass, StringTable7.strings[450]);

        guiControllerClass = new LazyClass(ScreenOverlay.class);
        // Carries an explicit parameter list of GuiElement and boolean, so callers must pass one
        // argument of each, in that order, for Method.invoke to accept them.
        guiControllerShow = new MethodRef(guiControllerClass, StringTable7.strings[451],
                new Class[]{GuiElement.class, boolean.class});
        guiControllerClose = new MethodRef(guiControllerClass, StringTable7.strings[452]);

        inputClass = new LazyClass(StringTable7.strings[453]);
        // Takes its name from StringTable6, unlike the neighbouring names.
        inputPoll = new MethodRef(inputClass, StringTable6.strings[829]);

        chatClass = new LazyClass(StringTable7.strings[454]);
        chatSend = new MethodRef(chatClass, StringTable7.strings[455]);

        guiOpenEventClass = new LazyClass(StringTable7.strings[456]);
        // construct passes its arguments straight to Constructor.newInstance, so callers must
        // match this parameter list exactly. Here that is a single ScreenOverlay.
        guiOpenEventCtor = new ConstructorRef(guiOpenEventClass, new Class[]{ScreenOverlay.class});

        drawPreEventClass = new LazyClass(StringTable7.strings[457]);
        // For example, a caller supplies a ScreenOverlay, two ints and a float, in that order.
        // Boxed Integer and Float values are unboxed by newInstance.
        drawPreEventCtor = new ConstructorRef(drawPreEventClass,
                new Class[]{ScreenOverlay.class, int.class, int.class, float.class});

        drawPostEventClass = new LazyClass(StringTable7.strings[458]);
        drawPostEventCtor = new ConstructorRef(drawPostEventClass,
                new Class[]{ScreenOverlay.class, int.class, int.class, float.class});

        renderEventClass = new LazyClass(StringTable7.strings[459]);
        // Seven parameters: an EntityRenderer, a LivingEntity, a RenderHandle, a double and three
        // floats. The three field accessors that follow read StringTable8 entries 731, 730 and 728
        // on the same event class.
        renderEventCtor = new ConstructorRef(renderEventClass,
                new Class[]{EntityRenderer.class, LivingEntity.class, RenderHandle.class, double.class,
                        float.class, float.class, float.class});
        renderEventOffset = new FieldAccessor(renderEventClass, StringTable8.strings[731]);
        renderEventScale = new FieldAccessor(renderEventClass, StringTable8.strings[730]);
        renderEventTicks = new FieldAccessor(renderEventClass, StringTable8.strings[728]);

        specialEventClass = new LazyClass(StringTable7.strings[460]);
        // Shares the first four parameter types with renderEventCtor but ends with a single float.
        specialEventCtor = new ConstructorRef(specialEventClass,
                new Class[]{EntityRenderer.class, LivingEntity.class, RenderHandle.class, double.class,
                        float.class});
        specialEventFlag = new FieldAccessor(specialEventClass, StringTable7.strings[461]);

        layerEventClass = new LazyClass(StringTable7.strings[462]);
        // Inserts an int between the double and the final float, so its argument order differs
        // from the two constructors above.
        layerEventCtor = new ConstructorRef(layerEventClass,
                new Class[]{EntityRenderer.class, LivingEntity.class, RenderHandle.class, double.class,
                        int.class, float.class});

        pairEventClass = new LazyClass(StringTable7.strings[463]);
        // Takes two arguments, an EventSource followed by an EventPayload.
        pairEventCtor = new ConstructorRef(pairEventClass,
                new Class[]{EventSource.class, EventPayload.class});

        livingPreEventClass = new LazyClass(StringTable7.strings[464]);
        // This constructor and the three that follow share one parameter list (LivingEntity,
        // LivingRenderer, three doubles) and are built without being stored.
        new ConstructorRef(livingPreEventClass,
                new Class[]{LivingEntity.class, LivingRenderer.class, double.class, double.class, double.class});

        livingPostEventClass = new LazyClass(StringTable7.strings[465]);
        new ConstructorRef(livingPostEventClass,
                new Class[]{LivingEntity.class, LivingRenderer.class, double.class, double.class, double.class});

        specialsPreEventClass = new LazyClass(StringTable7.strings[466]);
        new ConstructorRef(specialsPreEventClass,
                new Class[]{LivingEntity.class, LivingRenderer.class, double.class, double.class, double.class});

        specialsPostEventClass = new LazyClass(StringTable7.strings[467]);
        new ConstructorRef(specialsPostEventClass,
                new Class[]{LivingEntity.class, LivingRenderer.class, double.class, double.class, double.class});

        checkerClass = new LazyClass(StringTable7.strings[468]);
        checkerAccepts = new MethodRef(checkerClass, StringTable7.strings[469]);

        positionClass = new LazyClass(StringTable7.strings[470]);
        // The three coordinate accessors read consecutive StringTable7 entries on the same class.
        positionX = new FieldAccessor(positionClass, StringTable7.strings[471]);
        positionY = new FieldAccessor(positionClass, StringTable7.strings[472]);
        positionZ = new FieldAccessor(positionClass, StringTable7.strings[473]);

        profilerClass = new LazyClass(StringTable7.strings[474]);
        profilerStart = new MethodRef(profilerClass, StringTable7.strings[475]);
        profilerEnd = new MethodRef(profilerClass, StringTable7.strings[476]);

        messageEventClass = new LazyClass(StringTable7.strings[477]);
        messageEventCtor = new ConstructorRef(messageEventClass,
                new Class[]{MessageSender.class, MessageContent.class});

        renderHandleClass = new LazyClass(RenderHandle.class);
        renderHandleBind = new MethodRef(renderHandleClass, StringTable7.strings[478]);
        // Built without being stored, between the bind and release handles.
        new MethodRef(renderHandleClass, StringTable7.strings[479]);
        renderHandleRelease = new MethodRef(renderHandleClass, StringTable7.strings[480]);
        renderHandleReset = new MethodRef(renderHandleClass, StringTable7.strings[481]);
        // Pinned to a single int parameter, so the argument must be an int or an Integer.
        renderHandleSelect = new MethodRef(renderHandleClass, StringTable7.strings[482], new Class[]{int.class});
        renderHandleCount = new MethodRef(renderHandleClass, StringTable7.strings[483]);

        inputHandlerClass = new LazyClass(InputHandler.class);
        // Two field accessors on InputHandler are built here without being stored.
        // inputHandlerUpdate and keyHandlerUpdate below share one name entry.
        new FieldAccessor(inputHandlerClass, StringTable7.strings[484]);
        new FieldAccessor(inputHandlerClass, StringTable7.strings[485]);
        inputHandlerUpdate = new MethodRef(inputHandlerClass, StringTable7.strings[486]);
        new MethodRef(inputHandlerClass, StringTable7.strings[487]);

        keyHandlerClass = new LazyClass(KeyHandler.class);
        keyHandlerUpdate = new MethodRef(keyHandlerClass, StringTable7.strings[486]);
        keyHandlerPress = new MethodRef(keyHandlerClass, StringTable7.strings[488]);

        worldViewClass = new LazyClass(TileSampler.class);
        // Built on TileSampler without being stored.
        new MethodRef(worldViewClass, StringTable7.strings[489]);

        soundSystemClass = new LazyClass(SoundSystem.class);
        // Resolved against the SoundSystem class of the paulscode sound library, imported above,
        // and not stored.
        new MethodRef(soundSystemClass, StringTable7.strings[490]);

        slotClass = new LazyClass(SlotEntry.class);
        slotSelect = new MethodRef(slotClass, StringTable7.strings[491], new Class[]{int.class});

        resourceLoaderClass = new LazyClass(ResourceLoader.class);
        // Pinned to one String parameter, so the caller passes exactly one String.
        resourceLoaderLoad = new MethodRef(resourceLoaderClass, StringTable7.strings[492],
                new Class[]{String.class});

        // The class name comes from StringTable8, unlike the other class names in this block.
        settingsClass = new LazyClass(StringTable8.strings[263]);
        settingsField = new FieldAccessor(settingsClass, StringTable7.strings[493]);

        // No handles are bound to this class here, but the class handle itself is public for other
        // code.
        overlayClass = new LazyClass(StringTable7.strings[494]);

        viewportClass = new LazyClass(StringTable7.strings[495]);
        // A field accessor that reuses the same name entry that the buffer, drawer and font
        // handles use for methods.
        viewportInstance = new FieldAccessor(viewportClass, StringTable7.strings[438]);
        viewportApply = new MethodRef(viewportClass, StringTable7.strings[496]);

        renderOwnerClass = new LazyClass(RenderOwner.class);
        // Built from the owner, the field type RenderHandle and the number 0, rather than from a
        // field name.
        renderOwnerHandle = new FieldAccessor(renderOwnerClass, RenderHandle.class, 0);

        slotHolderClass = new LazyClass(SlotHolder.class);
        // Built from the owner and the field type SlotEntry alone, with no name and no number.
        slotHolderSlot = new FieldAccessor(slotHolderClass, SlotEntry.class);

        fontClass = new LazyClass(StringTable7.strings[497]);
        fontWidth = new MethodRef(fontClass, StringTable7.strings[498]);
        fontAccess = new MethodRef(fontClass, StringTable7.strings[438]);

        clipboardClass = new LazyClass(StringTable7.strings[499]);
        clipboardRead = new MethodRef(clipboardClass, StringTable7.strings[500]);
    }

    /**
     * Passes a null target, so it only works for static fields. For an instance field, Field.get
     * throws NullPointerException, which getFieldValue catches, prints and turns into null.
     */
    public static Object getStaticField(FieldAccessor accessor) {
        return getFieldValue(null, accessor);
    }

    /**
     * Feeds only the failure logs. It returns a Class array typed as Object[], and an empty one
     * for null args. A null element leaves its slot null, because no class can be read from it.
     * For example, ("a", null, 3) gives [String, null, Integer].
     */
    private static Object[] toClasses(Object[] args) {
        if (args == null) {
            return new Class[0];
        }
        Class[] classes = new Class[args.length];
        for (int i = 0; i < classes.length; i++) {
            Object arg;
            if ((arg = args[i]) != null) {
                classes[i] = arg.getClass();
            }
        }
        return classes;
    }

    /**
     * The handle is resolved inside the try, so a throw during resolution is also reported. A
     * handle with no method returns null without logging anything. Primitive results come back
     * boxed, and void methods yield null from Method.invoke.
     */
    public static Object invoke(Object target, MethodRef ref, Object... args) {
        try {
            Method method;
            if ((method = ref.getMethod()) == null) {
                return null;
            }
            return method.invoke(target, args);
        } catch (Throwable e) {
            reportFailure(e, target, ref, args);
            return null;
        }
    }

    /**
     * Unlike invoke, the constructor is resolved outside the try, and a missing one returns null
     * without logging.
     */
    public static Object construct(ConstructorRef ref, Object... args) {
        Constructor constructor;
        if ((constructor = ref.getConstructor()) == null) {
            return null;
        }
        try {
            return constructor.newInstance(args);
        } catch (Throwable e) {
            // An InvocationTargetException means the constructor body itself threw. Only its trace
            // is printed, and the cached constructor is kept for later calls.
            if (e instanceof InvocationTargetException) {
                e.printStackTrace();
            } else {
                // IllegalArgumentException means the arguments did not fit the parameter list, so
                // the extra lines show the constructor, the argument classes and the argument
                // values.
                if (e instanceof IllegalArgumentException) {
                    LogUtil.log(StringTable7.strings[386]);
                    LogUtil.log(StringTable7.strings[393] + ref.getConstructor());
                    LogUtil.log(StringTable7.strings[389] + LogUtil.format(toClasses(args)));
                    LogUtil.log(StringTable7.strings[390] + LogUtil.format(args));
                }
                LogUtil.log(StringTable7.strings[394]);
                // Logged before the fields are cleared, so the log still names the constructor
                // that failed.
                LogUtil.log(StringTable7.strings[395] + ref.getConstructor());
                // A failed constructor is not looked up again
                ref.checked = true;
                ref.constructor = null;
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * The target is always null, so ref must name a static method. For an instance method,
     * Method.invoke throws NullPointerException, which is reported and invalidates the handle.
     */
    public static void invokeStatic(MethodRef ref, Object... args) {
        try {
            Method method;
            if ((method = ref.getMethod()) == null) {
                return;
            }
            method.invoke(null, args);
        } catch (Throwable e) {
            reportFailure(e, null, ref, args);
        }
    }

    /**
     * The result is cast to Integer and unboxed, so ref must name a static method returning int or
     * Integer. Zero comes back both for a missing handle and for a failure, so it cannot be told
     * apart from a real zero result.
     */
    public static int invokeStaticInt(MethodRef ref, Object... args) {
        try {
            Method method;
            if ((method = ref.getMethod()) == null) {
                return 0;
            }
            return (Integer) method.invoke(null, args);
        } catch (Throwable e) {
            reportFailure(e, null, ref, args);
            return 0;
        }
    }

    // Logs a failed invocation; unless the target itself threw, the method reference is invalidated.
    private static void reportFailure(Throwable e, Object target, MethodRef ref, Object[] args) {
        // Resolution and argument passing worked and the called method threw, so the handle stays
        // valid and only the trace is printed.
        if (e instanceof InvocationTargetException) {
            e.printStackTrace();
            return;
        }
        // Method.invoke throws this when the target or the arguments do not fit the method, so the
        // method, the target, the argument classes and the argument values are logged.
        if (e instanceof IllegalArgumentException) {
            LogUtil.log(StringTable7.strings[386]);
            LogUtil.log(StringTable7.strings[387] + ref.getMethod());
            LogUtil.log(StringTable7.strings[388] + target);
            LogUtil.log(StringTable7.strings[389] + LogUtil.format(toClasses(args)));
            LogUtil.log(StringTable7.strings[390] + LogUtil.format(args));
        }
        LogUtil.log(StringTable7.strings[391]);
        // Printed before invalidate runs, so the line reflects the handle as it stood when the
        // call failed.
        LogUtil.log(StringTable7.strings[392] + ref.getMethod());
        ref.invalidate();
        e.printStackTrace();
    }

    /**
     * Returns false when construction yields nothing. Otherwise it returns the checker's verdict
     * on the new instance, which is itself false whenever the checker cannot be reached.
     */
    public static boolean constructAndCheck(ConstructorRef ref, Object... args) {
        Object instance;
        if ((instance = construct(ref, args)) == null) {
            return false;
        }
        return isAccepted(instance);
    }

    /**
     * Finds the field by exact type, then wraps the owner in a new LazyClass and builds an
     * accessor that looks the field up again by its name. It returns null when no declared field
     * has that type. When several do, it uses the first one that getDeclaredFields returns, and
     * the JVM does not promise an order for that.
     */
    public static FieldAccessor fieldAccessorOfType(Class owner, Class type) {
        Field field;
        if ((field = findField(owner, type)) == null) {
            return null;
        }
        LazyClass ownerClass = new LazyClass(owner);
        return new FieldAccessor(ownerClass, field.getName());
    }

    /**
     * Returns false both for a missing handle and for a failed call. Otherwise it returns the
     * method's Boolean result, unboxed.
     */
    public static boolean invokeStaticBoolean(MethodRef ref, Object... args) {
        try {
            Method method;
            if ((method = ref.getMethod()) == null) {
                return false;
            }
            return (Boolean) method.invoke(null, args);
        } catch (Throwable e) {
            reportFailure(e, null, ref, args);
            return false;
        }
    }

    /**
     * Works the same as invoke with a null target. Several of the aliases below forward here,
     * whatever their names say.
     */
    public static Object invokeStaticObject(MethodRef ref, Object... args) {
        try {
            Method method;
            if ((method = ref.getMethod()) == null) {
                return null;
            }
            return method.invoke(null, args);
        } catch (Throwable e) {
            reportFailure(e, null, ref, args);
            return null;
        }
    }

    /**
     * Returns null when the handle is missing, when the call fails, or when the method itself
     * returns null.
     */
    public static String invokeString(Object target, MethodRef ref, Object... args) {
        try {
            Method method;
            if ((method = ref.getMethod()) == null) {
                return null;
            }
            return (String) method.invoke(target, args);
        } catch (Throwable e) {
            reportFailure(e, target, ref, args);
            return null;
        }
    }

    /**
     * A chain of three lookups: read the static checker object, call checkerAccepts on it with
     * value, and keep the result only if it is a Boolean. A null value, a null checker, or a null
     * result from a failed call all end as false.
     */
    public static boolean isAccepted(Object value) {
        if (value == null) {
            return false;
        }
        Object checker;
        if ((checker = getFieldValue(null, checkerInstance)) == null) {
            return false;
        }
        Object result;
        if (!((result = invoke(checker, checkerAccepts, value)) instanceof Boolean)) {
            return false;
        }
        return (Boolean) result;
    }

    /**
     * Searches declared fields only, not inherited ones, and compares types with ==. A field
     * declared as Object does not match String.class, and int.class matches only a primitive int
     * field. setAccessible lets callers read private fields. Any Exception thrown along the way,
     * for example by setAccessible, gives null, just as when no field matches.
     */
    public static Field findField(Class owner, Class type) {
        try {
            Field[] declaredFields = owner.getDeclaredFields();
            for (int i = 0; i < declaredFields.length; i++) {
                Field field;
                if ((field = declaredFields[i]).getType() == type) {
                    field.setAccessible(true);
                    return field;
                }
            }
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * A null target reads a static field. Unlike the method helpers, a failure here is only
     * printed and never invalidates the accessor, so later reads try the same field again.
     */
    public static Object getFieldValue(Object target, FieldAccessor accessor) {
        try {
            Field field;
            if ((field = accessor.getField()) == null) {
                return null;
            }
            return field.get(target);
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Calls ref on target and unboxes an Integer result. It returns 0 both for a missing handle
     * and for a failure.
     */
    public static int invokeInt(Object target, MethodRef ref, Object... args) {
        try {
            Method method;
            if ((method = ref.getMethod()) == null) {
                return 0;
            }
            return (Integer) method.invoke(target, args);
        } catch (Throwable e) {
            reportFailure(e, target, ref, args);
            return 0;
        }
    }

    /**
     * Only a boxed Float counts. A double field holding 2.5 comes back from Field.get as a Double,
     * so the fallback is returned instead, as it is for null or a missing field.
     */
    public static float getFloat(Object target, FieldAccessor accessor, float fallback) {
        Object value;
        if (!((value = getFieldValue(target, accessor)) instanceof Float)) {
            return fallback;
        }
        return (Float) value;
    }

    /**
     * Compares by identity, element by element, and both arrays must be non-null. {int.class}
     * against {Integer.class} is false, and arrays of different lengths are false before any
     * element is checked.
     */
    public static boolean sameClasses(Class[] first, Class[] second) {
        if (first.length != second.length) {
            return false;
        }
        for (int i = 0; i < second.length; i++) {
            if (first[i] != second[i]) {
                return false;
            }
        }
        return true;
    }

    /**
     * A null target returns before the handle is resolved, so nothing is logged and the handle is
     * untouched. invoke, by contrast, would pass the null target on to Method.invoke.
     */
    public static void invokeNonNullVoid(Object target, MethodRef ref, Object... args) {
        if (target == null) {
            return;
        }
        try {
            Method method;
            if ((method = ref.getMethod()) == null) {
                return;
            }
            method.invoke(target, args);
        } catch (Throwable e) {
            reportFailure(e, target, ref, args);
        }
    }

    /**
     * Collects every declared field of exactly that type and makes each one accessible. It returns
     * an empty array when none match and null when an Exception is thrown, so callers must handle
     * both.
     */
    public static Field[] findFields(Class owner, Class type) {
        ArrayList<Field> list = new ArrayList<>();
        try {
            Field[] declaredFields = owner.getDeclaredFields();
            for (int i = 0; i < declaredFields.length; i++) {
                Field field;
                if ((field = declaredFields[i]).getType() == type) {
                    field.setAccessible(true);
                    list.add(field);
                }
            }
            return list.toArray(new Field[list.size()]);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Calls ref on target and unboxes a Boolean result. It returns false for a missing handle or a
     * failure.
     */
    public static boolean invokeBoolean(Object target, MethodRef ref, Object... args) {
        try {
            Method method;
            if ((method = ref.getMethod()) == null) {
                return false;
            }
            return (Boolean) method.invoke(target, args);
        } catch (Throwable e) {
            reportFailure(e, target, ref, args);
            return false;
        }
    }

    // the references that the texture lock, the resource pack scan and the world's listener use;
    // the code names no class for them, so they stay absent
    public static LazyClass reflector = new LazyClass();
    /**
     * Built with the no-argument LazyClass constructor, so it names no class.
     */
    public static LazyClass classSource = new LazyClass();
    /**
     * An accessor over a null Field. registerListener reads it through getStaticField.
     */
    public static FieldAccessor eventBus = new FieldAccessor((Field) null);
    /**
     * Read only by registerListener. It is initialized after the static block, which does not use
     * it.
     */
    private static MethodRef eventBusRegister = absentMethod();
    // the listener that RenderData stops on construction; the code pins none
    public static Listener2 instance;

    /**
     * Reads bus as a static field and calls eventBusRegister on the object it holds, with the
     * listener as the only argument. The result is discarded, and failures follow invoke's
     * handling.
     */
    public static void registerListener(FieldAccessor bus, Object listener) {
        invoke(getStaticField(bus), eventBusRegister, listener);
    }

    /**
     * Builds a MethodRef from a null class and a null name with the flag set to true, then clears
     * it. It is called both from the field initializers above the static block and from
     * eventBusRegister below it. As a static method it needs no static state, so either phase can
     * call it.
     */
    private static MethodRef absentMethod() {
        MethodRef ref = new MethodRef(null, null, null, true);
        ref.clear();
        return ref;
    }

    /**
     * Forwards unchanged to invokeStatic, so ref must name a static method.
     */
    public static void invokeStaticVoid(MethodRef ref, Object... args) {
        invokeStatic(ref, args);
    }

    /**
     * Another direct forward to invokeStatic with the same arguments.
     */
    public static void callVoid(MethodRef ref, Object... args) {
        invokeStatic(ref, args);
    }

    /**
     * Forwards to invokeStaticObject and returns its result, or null.
     */
    public static Object call(MethodRef ref, Object... args) {
        return invokeStaticObject(ref, args);
    }

    /**
     * Calls ref as a static method with no arguments and returns its result.
     */
    public static Object fetchLightMethod(MethodRef ref) {
        return invokeStaticObject(ref);
    }

    /**
     * Despite its name it takes no target and calls with a null target through invokeStaticObject,
     * so ref must be static.
     */
    public static Object invokeInstanceObject(MethodRef ref, Object... args) {
        return invokeStaticObject(ref, args);
    }

    /**
     * Takes no target, like the method above, and forwards to invokeStatic.
     */
    public static void invokeInstanceVoid(MethodRef ref, Object... args) {
        invokeStatic(ref, args);
    }

    /**
     * This overload does take a target. It forwards to invoke and drops the result.
     */
    public static void invokeInstanceVoid(Object target, MethodRef ref, Object... args) {
        invoke(target, ref, args);
    }

    /**
     * Same as the target-taking invokeInstanceVoid: it calls invoke and discards the result.
     */
    public static void callVoidOn(Object target, MethodRef ref, Object... args) {
        invoke(target, ref, args);
    }

    /**
     * Forwards to invokeBoolean on the given target.
     */
    public static boolean invokeInstanceBoolean(Object target, MethodRef ref, Object... args) {
        return invokeBoolean(target, ref, args);
    }

    /**
     * Same name as the method above, but without a target it calls statically through
     * invokeStaticObject and returns the raw Object, not a boolean.
     */
    public static Object invokeInstanceBoolean(MethodRef ref, Object... args) {
        return invokeStaticObject(ref, args);
    }

    /**
     * Another forward to invokeBoolean.
     */
    public static boolean callBoolean(Object target, MethodRef ref, Object... args) {
        return invokeBoolean(target, ref, args);
    }

    /**
     * Despite its name it calls on the given target through invokeInt. Only a null target makes
     * the call static.
     */
    public static int invokeStaticInt(Object target, MethodRef ref, Object... args) {
        return invokeInt(target, ref, args);
    }

    /**
     * Forwards to invoke without casting, so the result may be of any type, not only String.
     */
    public static Object invokeStringMethod(Object target, MethodRef ref, Object... args) {
        return invoke(target, ref, args);
    }

    /**
     * The cast runs outside any try, so a non-String value throws ClassCastException to the
     * caller. A null value, or a missing field, comes back as null.
     */
    public static String getStringField(Object target, FieldAccessor accessor) {
        return (String) getFieldValue(target, accessor);
    }
}
