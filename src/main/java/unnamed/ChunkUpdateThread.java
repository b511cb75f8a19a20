/*
 * Builds chunk display lists on a background thread that shares an OpenGL context, then hands the
 * results back to the calling thread. Callers queue tasks with submitTask, and the worker takes
 * them one at a time from the head of the queue. It renders each region's blocks in up to two
 * passes through its own tessellator and files the task as completed. Every shared field is
 * guarded by lock, and each state change notifies the threads waiting on it. The worker starts a
 * task only after signalResume has set resumeRequested. waitForIdle clears that flag, waits until
 * the worker is not busy, and then runs flushCompleted on the caller's thread.
 */
package unnamed;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.Pbuffer;

public class ChunkUpdateThread extends Thread {
   /**
    * Tasks waiting to be built, taken from the head; a priority submission is inserted at the head
    * instead of the tail.
    */
   public List taskQueue;
   /**
    * Tasks built by the worker that flushCompleted has not yet processed; that method empties it.
    */
   private List completedTasks;
   private Pbuffer sharedContext = null;
   /**
    * Whatever Tessellator.instance held at construction, put back after every build.
    */
   private Tessellator primaryBuffer;
   /**
    * The worker's own tessellator, installed as Tessellator.instance for the length of one build.
    */
   private Tessellator secondaryBuffer;
   /**
    * Ends the run loop; takeNextTask also returns null when it sees this flag after a wait.
    */
   public boolean finished;
   /**
    * True from the moment pauseUntilReady lets the worker through until the task is filed or
    * fails; false while the worker is parked.
    */
   private boolean busy;
   private RenderChunk currentTask;
   public Object lock;
   /**
    * Set by signalResume and cleared by waitForIdle and awaitCurrentTask. The worker never clears
    * it, so one resume lets it run through any number of tasks.
    */
   private boolean resumeRequested;
   /**
    * Set by awaitCurrentTask so that a pause entered during a build returns and lets the task
    * finish.
    */
   private boolean waiting;
   /**
    * Number of tasks completed since the last drainPendingCount call.
    */
   private int pendingCount;

   public ChunkUpdateThread(Pbuffer context) {
      super(LiteralStrings.strings[20]);
      this.lock = new Object();
      this.taskQueue = new LinkedList();
      this.completedTasks = new LinkedList();
      this.pendingCount = 0;
      this.primaryBuffer = Tessellator.instance;
      this.secondaryBuffer = new Tessellator(2097152);
      this.busy = false;
      this.currentTask = null;
      this.resumeRequested = false;
      this.waiting = false;
      this.finished = false;
      this.sharedContext = context;
   }

   @Override
   public void run() {
      try {
         // GL calls made on this thread, including the glNewList calls below, go to this shared
         // context. A failure here is only printed, and the loop still runs.
         this.sharedContext.makeCurrent();
      } catch (Exception e) {
         e.printStackTrace();
      }

      PacketHandler2 listener = new TaskWrapper(this, (Operator)null);

      // takeNextTask returns null only when finished is set, and the loop then exits through the
      // return below.
      while(!Thread.interrupted() && !this.finished) {
         try {
            RenderChunk task;
            if((task = this.takeNextTask()) != null) {
               // currentTask is still null here, so the early break inside pauseUntilReady cannot
               // fire and the worker waits for signalResume.
               this.pauseUntilReady((TaskCallback)null);

               try {
                  this.currentTask = task;
                  // The finally block restores the primary buffer even if the build throws, so the
                  // calling thread never keeps the worker's tessellator.
                  Tessellator.instance = this.secondaryBuffer;
                  if(task.world != null) {
                     task.failed = false;
                     int minX = task.posX;
                     int minY = task.posY;
                     int minZ = task.posZ;
                     int maxX = task.posX + 16;
                     int maxY = task.posY + 16;
                     int maxZ = task.posZ + 16;

                     // Each flag starts true and is cleared only for a pass that actually drew
                     // something. A flag still set afterwards therefore marks a pass with no
                     // geometry.
                     for(int pass = 0; pass < task.dirtyFlags.length; ++pass) {
                        task.dirtyFlags[pass] = true;
                     }

                     // A static flag, reset before the build and copied into the task at the end,
                     // so the task records whether lighting changed during this build.
                     WorldChunk.lightingChanged = false;
                     HashSet oldTileEntities = new HashSet();
                     oldTileEntities.addAll(task.tileEntities);
                     task.tileEntities.clear();
                     GameClient client = GameClient.getInstance();
                     LivingEntity viewEntity = client.renderViewEntity;
                     int viewX = MathUtil.floor(viewEntity.posX);
                     int viewY = MathUtil.floor(viewEntity.posY);
                     int viewZ = MathUtil.floor(viewEntity.posZ);
                     // The lookup region reaches one block past the 16-block cube on every side,
                     // so the renderer can read neighbouring blocks at the cube's faces.
                     LookupCache region = new LookupCache(task.world, minX - 1, minY - 1, minZ - 1, maxX + 1, maxY + 1, maxZ + 1, 1);
                     // A uniform region skips all drawing, but the tile-entity bookkeeping below
                     // still runs and empties the task's set.
                     if(!region.uniform) {
                        ++RenderChunk.chunksUpdated;
                        region.beginRender();
                        BlockRenderer blockRenderer = new BlockRenderer(region);
                        ReflectUtil.invokeStaticVoid(ReflectUtil.setBlockRendererMethod, blockRenderer);
                        task.drawnBytes = 0;
                        task.creationTime = null;
                        task.tessellator = Tessellator.instance;
                        boolean hasTileEntityHook = ReflectUtil.hasTileEntityCheck.isEnabled();
                        RenderData progress = new RenderData();

                        // Pass 0 always runs. Pass 1 runs only if some block reported a render
                        // pass higher than 0.
                        for(int pass = 0; pass < 2; ++pass) {
                           boolean needsNextPass = false;
                           boolean rendered = false;
                           boolean listStarted = false;

                           for(int y = minY; y < maxY; ++y) {
                              // From the second layer onward, once anything has been drawn, the
                              // listener is called at the start of each layer. task.tessellator is
                              // then reloaded, because Tessellator.instance may have changed.
                              if(rendered) {
                                 listener.onBuildProgress(progress);
                                 task.tessellator = Tessellator.instance;
                              }

                              for(int z = minZ; z < maxZ; ++z) {
                                 for(int x = minX; x < maxX; ++x) {
                                    Block block = region.getBlock(x, y, z);
                                    if(block.material != Material3.AIR) {
                                       // open this pass's display list on the first non-empty block
                                       if(!listStarted) {
                                          listStarted = true;
                                          // Each task owns
                                          // two consecutive list ids, displayList and displayList
                                          // + 1, one per pass, and a list is opened only when its
                                          // pass has a non-air block.
                                          GL11.glNewList(task.displayList + pass, GL11.GL_COMPILE);
                                          task.tessellator.drawing = true;
                                          if(Config2.useGlobalTranslation()) {
                                             ReflectUtil.invokeStaticVoid(ReflectUtil.preRenderMethod, task, Integer.valueOf(pass));
                                             task.tessellator.startDrawing(GL11.GL_QUADS);
                                             // With global translation, vertices are offset by the
                                             // renderer's origin values rather than by this
                                             // chunk's own position.
                                             task.tessellator.setTranslation(-RenderChunk.originX, 0.0, -RenderChunk.height);
                                          } else {
                                             GL11.glPushMatrix();
                                             task.applyTranslation();
                                             // These steps scale the chunk about its centre at
                                             // local (8, 8, 8). A vertex at local 16 lands at 8 +
                                             // 8 × 1.000001 = 16.000008, and one at 0 lands at
                                             // −0.000008.
                                             GL11.glTranslatef(-8.0F, -8.0F, -8.0F);
                                             GL11.glScalef(1.000001F, 1.000001F, 1.000001F);
                                             GL11.glTranslatef(8.0F, 8.0F, 8.0F);
                                             ReflectUtil.invokeStaticVoid(ReflectUtil.preRenderMethod, task, Integer.valueOf(pass));
                                             task.tessellator.startDrawing(GL11.GL_QUADS);
                                             // Subtracting the chunk position makes vertex
                                             // coordinates local, from 0 to 16.
                                             task.tessellator.setTranslation((double)-task.posX, (double)-task.posY, (double)-task.posZ);
                                          }
                                       }

                                       boolean hasTileEntity;
                                       if(hasTileEntityHook) {
                                          hasTileEntity = ReflectUtil.callBoolean(block, ReflectUtil.hasTileEntityMethod, region.getMetadata(x, y, z));
                                       } else {
                                          hasTileEntity = block.hasTileEntity;
                                       }

                                       // Tile entities are collected only in pass 0, so a block
                                       // seen again in pass 1 is not added twice.
                                       if(pass == 0 && hasTileEntity) {
                                          TileEntityBase tileEntity = region.getTileEntity(x, y, z);
                                          if(BlockAccess2.instance.hasRenderer(tileEntity)) {
                                             task.tileEntities.add(tileEntity);
                                          }
                                       }

                                       int blockPass;
                                       // Any block that belongs to a later pass forces that pass
                                       // to run.
                                       if((blockPass = block.getRenderPass()) > pass) {
                                          needsNextPass = true;
                                       }

                                       boolean renderThisPass = blockPass == pass;
                                       // When the hook is available, its answer replaces the plain
                                       // render-pass comparison.
                                       if(ReflectUtil.canRenderInPassMethod.isAvailable()) {
                                          renderThisPass = ReflectUtil.callBoolean(block, ReflectUtil.canRenderInPassMethod, pass);
                                       }

                                       if(renderThisPass) {
                                          rendered |= blockRenderer.renderBlock(block, x, y, z);
                                          // the block the viewer stands in is also drawn from inside
                                          if(block.getRenderType() == 0 && x == viewX && y == viewY && z == viewZ) {
                                             blockRenderer.renderInside = true;
                                             blockRenderer.renderAllFaces = true;
                                             blockRenderer.renderBlock(block, x, y, z);
                                             blockRenderer.renderInside = false;
                                             blockRenderer.renderAllFaces = false;
                                          }
                                       }
                                    }
                                 }
                              }
                           }

                           // A pass that drew nothing keeps its flag set. flushCompleted later
                           // copies that flag into rebuilt.
                           if(rendered) {
                              task.dirtyFlags[pass] = false;
                           }

                           if(listStarted) {
                              // Runs only when this pass opened its list, so a pass with no solid
                              // blocks leaves its list id untouched.
                              listener.onBuildProgress(progress);
                              task.tessellator = Tessellator.instance;
                              task.postRenderPass(pass, task.renderContext.viewEntity);
                           }

                           if(!needsNextPass) {
                              break;
                           }
                        }

                        ReflectUtil.invokeStaticVoid(ReflectUtil.setBlockRendererMethod, (BlockRenderer)null);
                        region.endRender();
                     }

                     // Diffs the new tile-entity set against the old one. For example, old {a, b}
                     // and new {b, c} add c to sharedTileEntities and remove a, while b is left
                     // alone.
                     HashSet newTileEntities = new HashSet();
                     newTileEntities.addAll(task.tileEntities);
                     newTileEntities.removeAll(oldTileEntities);
                     task.sharedTileEntities.addAll(newTileEntities);
                     oldTileEntities.removeAll(task.tileEntities);
                     task.sharedTileEntities.removeAll(oldTileEntities);
                     task.lightingChanged = WorldChunk.lightingChanged;
                  }
               } finally {
                  Tessellator.instance = this.primaryBuffer;
               }

               // A task is filed as completed even when its world is null and nothing was built.
               this.addTask(task);
               continue;
            }

            return;
         } catch (Exception e) {
            e.printStackTrace();
            synchronized(this.lock) {
               if(this.currentTask != null) {
                  this.currentTask.queued = false;
                  this.currentTask.failed = true;
               }

               this.currentTask = null;
               this.busy = false;
               this.lock.notifyAll();
            }
         }
      }
   }

   /**
    * Files a built task and clears currentTask and busy, then wakes awaitCurrentTask and
    * waitForIdle.
    */
   private void addTask(RenderChunk task) {
      synchronized(this.lock) {
         this.completedTasks.add(task);
         ++this.pendingCount;
         this.currentTask = null;
         this.busy = false;
         this.lock.notifyAll();
      }
   }

   public final int getAvailableSlots() {
      int slots;
      synchronized(this.lock) {
         // The capacity is 10, floored at zero: 7 queued tasks give 3 free slots, and 12 give 0.
         slots = this.taskQueue.size() > 10?0:10 - this.taskQueue.size();
      }

      return slots;
   }

   /**
    * Returns the number of tasks completed since the previous call and resets it, so each
    * completion is counted once.
    */
   public final int drainPendingCount() {
      int count;
      synchronized(this.lock) {
         count = this.pendingCount;
         this.pendingCount = 0;
      }

      return count;
   }

   /**
    * Lets the task in progress finish and be flushed, and leaves the worker parked before its next
    * task until signalResume is called.
    */
   public final void awaitCurrentTask() {
      synchronized(this.lock) {
         if(this.busy) {
            // Logs a message if called while the worker is busy, then carries on.
            Config2.log(LiteralStrings.strings[22]);
         }

         if(this.currentTask != null) {
            while(this.currentTask != null) {
               // Setting waiting while a task is current lets a pause taken through pauseWorker or
               // finished break out, so the task can complete. Interrupts are ignored and the loop
               // keeps waiting.
               this.resumeRequested = false;
               this.waiting = true;
               this.lock.notifyAll();

               try {
                  this.lock.wait();
               } catch (InterruptedException e) {
                  ;
               }
            }

            // Called with lock already held, which is allowed because Java monitors are reentrant.
            this.waitForIdle();
         }

      }
   }

   /**
    * Releases the worker from pauseUntilReady and lets it keep taking tasks until the next
    * waitForIdle.
    */
   public final void signalResume() {
      synchronized(this.lock) {
         if(this.busy) {
            Config2.log(LiteralStrings.strings[22]);
         }

         this.resumeRequested = true;
         this.waiting = false;
         this.lock.notifyAll();
      }
   }

   /**
    * The count covers queued tasks plus one for the task being built, if there is one.
    */
   public final int getTaskCount() {
      synchronized(this.lock) {
         int count = this.taskQueue.size();
         if(this.currentTask != null) {
            ++count;
         }

         return count;
      }
   }

   /**
    * Parks the worker with busy cleared until signalResume sets resumeRequested, or until
    * awaitCurrentTask is waiting on a task already in progress. The callback's onStop runs on every
    * wait round and onStart runs once. busy is true on exit.
    */
   private void pauseUntilReady(TaskCallback callback) {
      // Gives other threads a chance to run before the worker competes for the lock.
      Thread.yield();
      synchronized(this.lock) {
         while(!this.resumeRequested) {
            if(this.waiting && this.currentTask != null) {
               break;
            }

            if(callback != null) {
               callback.onStop();
            }

            this.busy = false;
            this.lock.notifyAll();

            try {
               this.lock.wait();
            } catch (InterruptedException e) {
               ;
            }
         }

         this.busy = true;
         if(callback != null) {
            callback.onStart();
         }

         this.lock.notifyAll();
      }
   }

   public final boolean hasWork() {
      synchronized(this.lock) {
         // Reports work while the queue is non-empty, while a task is being built, or while the
         // worker is still marked busy.
         return this.taskQueue.size() > 0?true:(this.currentTask != null?true:this.busy);
      }
   }

   /**
    * Blocks while the queue is empty, rechecking at least every 2000 ms. It returns null once
    * finished is seen after a wait, and interrupts only restart the wait.
    */
   private RenderChunk takeNextTask() {
      synchronized(this.lock) {
         while(this.taskQueue.size() <= 0) {
            try {
               this.lock.wait(2000L);
               if(!this.finished) {
                  continue;
               }

               return null;
            } catch (InterruptedException e) {
               ;
            }
         }

         RenderChunk task;
         task = (RenderChunk)this.taskQueue.remove(0);
         this.lock.notifyAll();
         return task;
      }
   }

   /**
    * Must run on a thread whose GL context shares lists with the worker's, because it compiles
    * display lists directly. Each flushed task gets queued cleared, so it can be submitted again.
    */
   private void flushCompleted() {
      synchronized(this.lock) {
         for(int t = 0; t < this.completedTasks.size(); ++t) {
            RenderChunk task = (RenderChunk)this.completedTasks.get(t);
            // swap the front and back display lists
            int spareList = task.backDisplayList;
            // After the swap, backDisplayList names the pair the worker just compiled into, and
            // displayList names the other pair.
            task.backDisplayList = task.displayList;
            task.displayList = spareList;

            int i;
            for(i = 0; i < 2; ++i) {
               // This uses rebuilt from the previous flush: an empty list is compiled into the new
               // front pair for each pass whose old flag was false.
               if(!task.rebuilt[i]) {
                  GL11.glNewList(task.displayList + i, GL11.GL_COMPILE);
                  GL11.glEndList();
               }
            }

            for(i = 0; i < 2; ++i) {
               // rebuilt takes each pass's dirty flag, which stays true only when that pass drew
               // nothing.
               task.rebuilt[i] = task.dirtyFlags[i];
            }

            // finished holds only when both passes are flagged. Otherwise the box outline is
            // compiled once into displayList + 2, and clearing hasBounds stops it being compiled again.
            task.finished = task.rebuilt[0] && task.rebuilt[1];
            if(task.listDirty && !task.finished) {
               GL11.glNewList(task.displayList + 2, GL11.GL_COMPILE);
               DrawContext.drawBox(AABB.create((double)task.localX, (double)task.localY, (double)task.localZ, (double)(task.localX + 16), (double)(task.localY + 16), (double)(task.localZ + 16)));
               GL11.glEndList();
               task.listDirty = false;
            }

            // Also marks the task as needing an update and no longer dirty.
            task.lastSaveTime = task.creationTime;
            task.needsUpdate = true;
            task.dirty = false;
            // When that config is enabled, the light, flush and reset hooks are called once for
            // every flushed task.
            if(ReflectUtil.renderConfig.isEnabled()) {
               Object obj = ReflectUtil.fetchLightMethod(ReflectUtil.setLightMethod);
               ReflectUtil.invokeNonNullVoid(obj, ReflectUtil.flushMethod);
               ReflectUtil.invokeStaticVoid(ReflectUtil.resetMethod, new Object[0]);
            }

            // queued is cleared only after awaitFinished returns, so submitTask keeps rejecting
            // the task until then.
            task.awaitFinished();
            task.queued = false;
         }

         this.completedTasks.clear();
      }
   }

   /**
    * Throws IllegalArgumentException if the task is still queued. The flag stays set until
    * flushCompleted or a failed build clears it.
    */
   public final void submitTask(RenderChunk task, boolean priority) {
      synchronized(this.lock) {
         if(task.queued) {
            throw new IllegalArgumentException(LiteralStrings.strings[21]);
         }

         if(priority) {
            this.taskQueue.add(0, task);
         } else {
            this.taskQueue.add(task);
         }

         task.queued = true;
         this.lock.notifyAll();
      }
   }

   public static Tessellator getPrimaryBuffer(ChunkUpdateThread instance) {
      return instance.primaryBuffer;
   }

   public static Tessellator getSecondaryBuffer(ChunkUpdateThread instance) {
      return instance.secondaryBuffer;
   }

   /**
    * Parks the worker in the same way as pauseWorker, running the callback's onStop on each wait
    * and onStart once on release.
    */
   public static void finished(ChunkUpdateThread instance, TaskCallback callback) {
      instance.pauseUntilReady(callback);
   }

   public static void pauseWorker(ChunkUpdateThread instance, TaskCallback callback) {
      instance.pauseUntilReady(callback);
   }

   public final void waitForIdle() {
      synchronized(this.lock) {
         // Clearing both flags means that when the worker next reaches pauseUntilReady, it stays
         // parked until signalResume.
         this.resumeRequested = false;
         this.waiting = false;
         this.lock.notifyAll();

         // Waits for the worker to clear busy, which happens when it parks, files a task, or
         // fails. Only then are the completed tasks flushed.
         while(this.busy) {
            try {
               this.lock.wait();
            } catch (InterruptedException e) {
               ;
            }
         }

         this.flushCompleted();
      }
   }
}
