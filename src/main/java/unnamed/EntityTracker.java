/*
 * Keeps one task per entity UUID and drives those tasks from three event handlers that the
 * constructor registers. track adds a task and, for the local player, updates server width and the
 * dirty flags. dispatch runs a task on render events. tick retires tasks whose executor is ready,
 * and onShowStatus releases the local player's task. A fixed registry maps ids 0 to 8 to the
 * classes that create instantiates.
 */
package unnamed;

import com.google.common.collect.BiMap;
import com.google.common.collect.ImmutableBiMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class EntityTracker {

    /**
     * Written by track and read or pruned by tick, dispatch and onShowStatus.
     */
    private Map<UUID, BaseTask> players = new HashMap();
    private ThrottledPathProcessor handler;
    private ListenerSet listeners;
    public boolean dirty;
    public boolean pendingReset;

    // Drops every tracked task whose executor is ready and resets the matching model entry.
    public final void tick(Settings3 event) {
        if(!this.players.isEmpty()) {
            ArrayList removed = new ArrayList();
            this.players.forEach((uuid, task) -> {
                AbstractLivingEntity entity = GameClient.getInstance().world.getEntityByUuid(uuid);
                if(task.executor.isReady()) {
                    BaseTask.enqueue((SkinnedClientPlayer)entity);
                    this.entries.get(uuid).height.maxHeight = 0.0f;
                    this.entries.remove(uuid);
                    removed.add(uuid);
                }
            });
            // Removal waits until after forEach, because removing from a HashMap while iterating
            // over it throws ConcurrentModificationException.
            removed.forEach(this.players::remove);
        }
    }

    public final void track(SkinnedClientPlayer entity, BaseTask task) {
        SteeringPlayer player;
        if(entity.playerName.equals((player = GameClient.getInstance().player).playerName)) {
            // A width of 0 or a pending reset forces width to 1 and sets dirty. For the local
            // player, pendingReset is cleared either way.
            if(GameClient.getInstance().serverInfo.width == 0 || this.pendingReset) {
                GameClient.getInstance().serverInfo.width = 1;
                this.dirty = true;
            }
            this.pendingReset = false;
        }
        // putIfAbsent keeps the first task, so a later track call for the same UUID does not
        // replace it.
        this.players.putIfAbsent(entity.entityUniqueId, task);
    }

    // Maps task ids to the classes that are instantiated for them.
    private static BiMap classRegistry = (BiMap)ImmutableBiMap.builder().put(0, FlagItemRenderer.class).put(1, FlagGuiRenderer.class).put(2, PlayerRenderer.class).put(3, PlayerArrowLayer.class).put(4, FireLayerRenderer.class).put(5, SummonHandler.class).put(6, KnockbackAnim.class).put(7, HeadRotationAnim.class).put(8, DrownedRenderer.class).build();
    public Map<UUID, ModelBase> entries = new HashMap();
    public List<Integer> ids = new ArrayList();

    public EntityTracker() {
        // ids starts out holding the registry keys 0 to 8.
        this.ids.addAll(classRegistry.keySet());
        // Registration order does not matter here, since each event type gets its own handler.
        ClientContext.getInstance().label.index(Settings3.class, this::tick);
        ClientContext.getInstance().label.index(EntityRenderState.class, this::dispatch);
        ClientContext.getInstance().label.index(ShowStatus.class, this::onShowStatus);
    }

    /**
     * Looks the id up and instantiates the class through its no-argument constructor. For example,
     * create(2) yields a new PlayerRenderer, while create(9) or any reflective failure returns
     * null after printing the stack trace.
     */
    public final BaseTask create(int id) {
        if(!classRegistry.containsKey(id)) {
            return null;
        }
        try {
            return (BaseTask)((Class)classRegistry.get(id)).newInstance();
        }
        catch(Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public final void dispatch(EntityRenderState event) {
        BaseTask task = this.players.get(event.index.entityUniqueId);
        // A task runs only when its entity is tracked and the event's rotation is ACTIVE.
        if(task != null && event.rotation == DrawableHook.ACTIVE) {
            task.perform(event.index, event.model);
        }
    }

    private void onShowStatus(ShowStatus status) {
        // Only status index 0 with dirty set releases the local player's task and stops tracking
        // it.
        if(status.index == 0 && status.dirty) {
            SteeringPlayer player = GameClient.getInstance().player;
            if(this.players.containsKey(player.entityUniqueId)) {
                this.players.get(player.entityUniqueId);
                BaseTask.release(player);
                this.players.remove(player.entityUniqueId);
            }
        }
    }
}
