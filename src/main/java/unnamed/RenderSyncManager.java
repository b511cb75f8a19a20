/*
 * Decides where dirty RenderChunk rebuilds run: on a background ChunkUpdateThread with its own 1x1
 * Pbuffer sharing the display's GL context, or on the calling thread. tryRemoveBlock starts that
 * worker on first use and scans the renderer's cache, handing near chunks off at once, then
 * dispatching the closest remaining chunk plus others at a similar distance. onBlockAdded and
 * onChunkLoaded bracket a frame: the first sets how many tasks the worker may run, the second
 * waits and tunes delayScale from how many actually ran. flush empties the worker queue and sets
 * needsRefresh, which forces the next full scan to render near chunks synchronously.
 */
package unnamed;

import java.util.List;

import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.Drawable;
import org.lwjgl.opengl.Pbuffer;
import org.lwjgl.opengl.PixelFormat;

public final class RenderSyncManager implements WorldListener {
   /**
    * True after construction or flush; while set, every active chunk within 512 units is rendered
    * synchronously, and only a tryRemoveBlock pass that runs to its end clears it.
    */
   private boolean needsRefresh;
   /**
    * Task allowance for the current frame, reset by onBlockAdded and read by onChunkLoaded to size
    * the wait and judge the result.
    */
   private int pendingFrames;
   /**
    * Base wait for onChunkLoaded, moved by 0.2 or 0.04 each frame and never left below zero.
    */
   private float delayScale;
   private ChunkUpdateThread renderThread = null;
   private ListType context;
   private ConnectedTextureLoader queue;
   private long lastFrameNanos;

   public RenderSyncManager() {
      this.delayScale = 10.0F;
      this.lastFrameNanos = 0L;
      this.needsRefresh = true;
      this.pendingFrames = 0;
   }

   @Override
   public final void onChunkLoaded() {
      if (this.renderThread != null) {
         if (this.pendingFrames > 0) {
            System.nanoTime();
            // The wait grows by half of delayScale for each pending frame beyond the first:
            // delayScale 10 with 3 pending frames gives 10 * (1 + 2/2) = 20.
            float delay = this.delayScale * (1.0F + (float)(this.pendingFrames - 1) / 2.0F);
            if (delay > 0.0F) {
               Config2.openStream((int)delay);
            }

            this.renderThread.waitForIdle();
         }

         if (this.pendingFrames > 0) {
            int actual = this.renderThread.drainPendingCount();
            // Fewer completions than allowed raise the wait by 0.2, while meeting or beating the
            // allowance lowers it by 0.2, so the scale drifts toward the shortest wait that still
            // meets the allowance.
            if (actual < this.pendingFrames) {
               this.delayScale += 0.2F;
            }

            if (actual > this.pendingFrames) {
               this.delayScale -= 0.2F;
            }

            if (actual == this.pendingFrames) {
               this.delayScale -= 0.2F;
            }
         } else {
            // With no allowance this frame the wait only decays slowly, 0.04 per frame.
            this.delayScale -= 0.04F;
         }

         if (this.delayScale < 0.0F) {
            this.delayScale = 0.0F;
         }

         this.lastFrameNanos = System.nanoTime();
      }

   }

   @Override
   public final RenderChunk findPath(World world, List list, int x, int y, int z, int index) {
      return new RenderChunk(world, list, x, y, z, index);
   }

   @Override
   public final void onBlockAdded(WorldGridRenderer chunks, LivingEntity cameraEntity) {
      // Reset first, so a frame without a worker or without queued work gives onChunkLoaded
      // nothing to wait for.
      this.pendingFrames = 0;
      if (this.renderThread != null) {
         if (this.lastFrameNanos == 0L) {
            this.lastFrameNanos = System.nanoTime();
         }

         if (this.renderThread.hasWork()) {
            this.pendingFrames = Config2.nextDelay();
            // Tripled when adaptive mode is on and the grid does not cover the camera entity, then
            // capped at the worker's task count: nextDelay 4 becomes 12, and with 5 tasks the
            // allowance is 5.
            if (Config2.isAdaptive() && !chunks.covers(cameraEntity)) {
               this.pendingFrames *= 3;
            }

            this.pendingFrames = Math.min(this.pendingFrames, this.renderThread.getTaskCount());
            if (this.pendingFrames > 0) {
               this.renderThread.signalResume();
            }
         }
      }

   }

   @Override
   public final void flush() {
      if (this.renderThread != null) {
         ChunkUpdateThread thread = this.renderThread;
         // Under the worker's lock and after its current task, each queued task gets active
         // restored and removed cleared before the queue is emptied; notifyAll then wakes threads
         // waiting on the lock.
         synchronized(thread.lock) {
            thread.awaitCurrentTask();

            int iteratorSize;
            RenderChunk task;
            for(iteratorSize = 0; iteratorSize < thread.taskQueue.size(); ++iteratorSize) {
               task = (RenderChunk)thread.taskQueue.get(iteratorSize);
               task.active = true;
               task.removed = false;
            }

            thread.taskQueue.clear();
            thread.lock.notifyAll();
         }
      }

      // Set even without a worker, so the next full tryRemoveBlock pass renders near chunks
      // synchronously.
      this.needsRefresh = true;
   }

   /**
    * With a worker the task is queued without the immediate flag; otherwise it is rendered here
    * for the camera entity and both flags are cleared.
    */
   private void drawRequest(RenderChunk task, LivingEntity cameraEntity) {
      ChunkUpdateThread thread = this.renderThread;
      if (thread != null) {
         thread.submitTask(task, false);
         task.active = false;
      } else {
         task.render(cameraEntity);
         task.active = false;
         task.removed = false;
      }

   }

   /**
    * Fails if a worker already exists. The Pbuffer shares GL objects with parent, the thread runs
    * at priority 1, the lowest Java allows, and the method returns only after waitForIdle; any
    * failure is rethrown as a RuntimeException.
    */
   private ChunkUpdateThread startThread(Drawable parent) {
      if (this.renderThread != null) {
         throw new IllegalStateException(StringTable8.strings[500]);
      } else {
         try {
            Pbuffer ex = new Pbuffer(1, 1, new PixelFormat(), parent);
            this.renderThread = new ChunkUpdateThread(ex);
            this.renderThread.setPriority(1);
            this.renderThread.start();
            this.renderThread.waitForIdle();
            return this.renderThread;
         } catch (Exception e) {
            throw new RuntimeException(e);
         }
      }
   }

   @Override
   public final void onClose() {
      if (this.renderThread != null) {
         this.renderThread.finished = true;
         this.renderThread.awaitCurrentTask();
      }

   }

   @Override
   public final void onUpdate() {
      if (this.renderThread != null) {
         this.renderThread.awaitCurrentTask();
      }

   }

   @Override
   public final void onWorldLoad() {
      if (this.renderThread != null) {
         this.renderThread.signalResume();
      }

   }

   @Override
   public final void onWorldUnload() {
      if (this.renderThread != null) {
         this.renderThread.waitForIdle();
      }

   }

   @Override
   public final boolean tryRemoveBlock(WorldGridRenderer renderer, LivingEntity viewer, boolean forceImmediate) {
      // From here on the worker exists unless startThread threw.
      if (this.renderThread == null) {
         this.startThread(Display.getDrawable());
      }

      // An empty cache ends the call early, leaving needsRefresh set if it was.
      if (renderer.cache.backing.size() <= 0) {
         return true;
      } else {
         RenderChunk nearestTask = null;
         float nearestDistance = 3.4028235E38F;
         int nearestIndex = -1;
         int validChunks = 0;
         int removed = 0;

         float dist;
         int slotsAvailable;
         // First pass counts non-null slots into validChunks, nulls inactive chunks and leaves
         // removed ones in place.
         for(slotsAvailable = 0; slotsAvailable < renderer.cache.backing.size(); ++slotsAvailable) {
            RenderChunk drawCount = (RenderChunk)renderer.cache.get(slotsAvailable);
            if (drawCount != null) {
               ++validChunks;
               if (!drawCount.removed) {
                  if (!drawCount.active) {
                     renderer.cache.set(slotsAvailable, (Object)null);
                  } else {
                     dist = drawCount.distanceTo((Entity)viewer);
                     if (dist < 512.0F) {
                        // Read as (under 256, stable grid and priority) or needsRefresh; the
                        // worker's current task is awaited before rendering on this thread.
                        if (dist < 256.0F && WorldGridRenderer.isStable() && drawCount.priority || this.needsRefresh) {
                           if (this.renderThread != null) {
                              this.renderThread.awaitCurrentTask();
                           }

                           drawCount.render(viewer);
                           drawCount.active = false;
                           renderer.cache.set(slotsAvailable, (Object)null);
                           ++removed;
                           continue;
                        }

                        // The worker always exists at this point, so only chunks at 512 or farther
                        // reach the nearest search below.
                        if (this.renderThread != null) {
                           this.renderThread.submitTask(drawCount, true);
                           drawCount.active = false;
                           renderer.cache.set(slotsAvailable, (Object)null);
                           ++removed;
                           continue;
                        }
                     }

                     // Non-priority chunks count as four times as far: a priority chunk at 600
                     // beats a normal one at 200, weighted 800.
                     if (!drawCount.priority) {
                        dist = dist * 4.0F;
                     }

                     if (nearestTask == null) {
                        nearestTask = drawCount;
                        nearestDistance = dist;
                        nearestIndex = slotsAvailable;
                     } else if (dist < nearestDistance) {
                        nearestTask = drawCount;
                        nearestDistance = dist;
                        nearestIndex = slotsAvailable;
                     }
                  }
               }
            }
         }

         // When the worker exists its free slots replace the Config2 budget, and zero or fewer
         // ends the call without dispatching the nearest chunk or clearing needsRefresh.
         slotsAvailable = Config2.nextDelay();
         if (Config2.isAdaptive() && !renderer.covers(viewer)) {
            slotsAvailable *= 3;
         }

         if (this.renderThread != null) {
            slotsAvailable = this.renderThread.getAvailableSlots();
            if (slotsAvailable <= 0) {
               return true;
            }
         }

         int index;
         // Dispatches the nearest chunk, then any chunk whose weighted distance lies within a
         // fifth of it: nearest 600 gives a window of 120, taking chunks weighted 480 to 720,
         // until removed, which already counts first-pass removals, reaches the budget.
         if (nearestTask != null) {
            this.drawRequest(nearestTask, viewer);
            renderer.cache.set(nearestIndex, (Object)null);
            ++removed;
            dist = nearestDistance / 5.0F;

            for(index = 0; index < renderer.cache.backing.size() && removed < slotsAvailable; ++index) {
               RenderChunk candidate = (RenderChunk)renderer.cache.get(index);
               if (candidate != null && !candidate.removed) {
                  float candidateDistance = candidate.distanceTo((Entity)viewer);
                  if (!candidate.priority) {
                     candidateDistance *= 4.0F;
                  }

                  if (Math.abs(candidateDistance - nearestDistance) < dist) {
                     this.drawRequest(candidate, viewer);
                     renderer.cache.set(index, (Object)null);
                     ++removed;
                  }
               }
            }
         }

         // validChunks was counted before this call nulled anything, so the cache is cleared only
         // when every slot was null on entry.
         if (validChunks == 0) {
            renderer.cache.clear();
         }

         // Compacts when over 100 long with under four fifths filled on entry, such as fewer than
         // 160 of 200: entries slide down in order and the tail is removed from the end.
         if (renderer.cache.backing.size() > 100 && validChunks < (renderer.cache.backing.size() << 2) / 5) {
            int writeIndex = 0;

            for(index = 0; index < renderer.cache.backing.size(); ++index) {
               Object obj = renderer.cache.get(index);
               if (obj != null) {
                  if (index != writeIndex) {
                     renderer.cache.set(writeIndex, obj);
                  }

                  ++writeIndex;
               }
            }

            for(index = renderer.cache.backing.size() - 1; index >= writeIndex; --index) {
               renderer.cache.remove(index);
            }
         }

         this.needsRefresh = false;
         return true;
      }
   }
}
