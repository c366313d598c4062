/*
 * Tests WorkManager-side code against a real Room WorkDatabase and against plain objects.
 * InitializationProvider must run first, so that WorkManagerImpl and WorkManager.getInstance find
 * an initialized instance. TaggedHolder plays three roles here. Over the database (kinds 0 and 18)
 * it stores and deletes SystemIdInfo rows and work specs. As a request builder, its copyWithNewId
 * hands out the old id. It also serves as the executor given to WorkForegroundRunnable, which gets
 * the ForegroundInfo from the worker for expedited work on API levels below 31.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Context;
import android.os.Build;
import android.os.Looper;

import androidx.startup.InitializationProvider;
import androidx.work.Data;
import androidx.work.ForegroundInfo;
import androidx.work.ListenableWorker;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkDatabase_Impl;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpec;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class WorkStoreTest {
    @Test
    public void systemIdInfoIsInsertedReadAndDeleted() throws Exception {
        // The host starts the app's providers: androidx.startup's initializes WorkManager.
        Robolectric.setupContentProvider(InitializationProvider.class);
        WorkDatabase_Impl db = (WorkDatabase_Impl) WorkManagerImpl.getInstance(RuntimeEnvironment.getApplication()).getWorkDatabase();
        // Room keeps database work off the main thread, as WorkManager's task executor does.
        Executors.newSingleThreadExecutor().submit(() -> {
            // Both work specs exist before any SystemIdInfo row names them.
            db.workSpecDao().insertWorkSpec(new WorkSpec("w1", Worker.class.getName()));
            db.workSpecDao().insertWorkSpec(new WorkSpec("w2", Worker.class.getName()));
            TaggedHolder dao = new TaggedHolder(db, (byte) 0);
            dao.insertSystemIdInfo(new SystemIdInfo("w1", 42));
            // After two inserts for w1, the read gives 43, the later value.
            dao.insertSystemIdInfo(new SystemIdInfo("w1", 43));
            assertEquals(43, dao.getSystemIdInfo("w1").systemId);
            // A null work spec id finds nothing rather than failing.
            assertNull(dao.getSystemIdInfo(null));
            dao.deleteSystemIdInfoById("w1");
            assertNull(dao.getSystemIdInfo("w1"));

            // A holder of kind 18 on the same database also deletes SystemIdInfo rows and work
            // specs.
            TaggedHolder specs = new TaggedHolder(db, (byte) 18);
            dao.insertSystemIdInfo(new SystemIdInfo("w2", 7));
            specs.deleteSystemIdInfoById("w2");
            assertNull(dao.getSystemIdInfo("w2"));
            specs.deleteWorkSpec("w2");
            assertNull(db.workSpecDao().getWorkSpec("w2"));
            return null;
        }).get();
    }

    @Test
    public void theBackgroundWorkerGetsTheAppsWorkManager() {
        Robolectric.setupContentProvider(InitializationProvider.class);
        AppContextHolder.applicationContext = RuntimeEnvironment.getApplication();
        // The dispatcher must return the very instance that WorkManager.getInstance gives for the
        // app.
        assertSame(WorkManager.getInstance(AppContextHolder.applicationContext), new TaskDispatcher(new WorkerHolder(this), (byte) 12).invoke());
        AppContextHolder.applicationContext = null;
    }

    @Test
    public void copyWithNewIdKeepsOldIdAndRefusesConstrainedExpeditedWork() {
        TaggedHolder builder = new TaggedHolder(Worker.class);
        // primary holds the request's current id, and secondary holds its JobSpec.
        UUID first = (UUID) builder.primary;
        WorkRequestParts parts = builder.copyWithNewId();
        assertEquals(first, parts.id);
        assertTrue(parts.tags.contains(Worker.class.getName()));
        // After the copy, the builder holds a fresh id, and its JobSpec carries that id as a
        // string.
        assertNotEquals(first, builder.primary);
        assertEquals(builder.primary.toString(), ((JobSpec) builder.secondary).id);

        JobSpec spec = (JobSpec) builder.secondary;
        spec.expedited = true;
        // An expedited spec with these constraints still copies. Only after requiresCharging is
        // set does copyWithNewId throw IllegalArgumentException.
        spec.constraints = new JobConstraints(1);
        builder.copyWithNewId();
        // secondary is read again after the copy, so the charging flag lands on the spec that the
        // next copy checks.
        spec = (JobSpec) builder.secondary;
        spec.constraints.requiresCharging = true;
        assertThrows(IllegalArgumentException.class, builder::copyWithNewId);
    }

    @Test
    public void expeditedWorkBeforeApi31GetsForegroundFromWorker() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        JobSpec spec = new JobSpec("id", Worker.class.getName());
        spec.expedited = true;
        ForegroundInfo[] given = new ForegroundInfo[1];
        // The notifier records the info it is given and reports completion at once.
        ForegroundNotifier notifier = (ctx, id, info) -> {
            given[0] = info;
            ResultFuture done = new ResultFuture();
            done.set(null);
            return done;
        };
        Worker worker = new Worker(context);
        WorkForegroundRunnable runnable = new WorkForegroundRunnable(context, spec, worker, notifier, new TaggedHolder(java.util.concurrent.Executors.newSingleThreadExecutor()));
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is forced to 30 for the run and restored in finally, so later tests see the real
        // level.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 30);
        try {
            runnable.run();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        // Right after run, the foreground work is still pending; idling the main looper completes
        // it.
        assertTrue(!runnable.foregroundWork.isDone());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(runnable.foregroundWork.isDone());
        // The notifier received the worker's own ForegroundInfo.
        assertSame(worker.info, given[0]);
    }

    public static class Worker extends ListenableWorker {
        final ForegroundInfo info = new ForegroundInfo(1, new Notification());

        Worker(Context context) {
            // A random id and empty input data are enough, since this test uses the worker only
            // for its foreground info.
            super(context, new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(), new WorkerParameters.RuntimeExtras(), 0, 0, null, null, null, null, null, null));
        }

        @Override
        public ListenableFuture<ForegroundInfo> getForegroundInfoAsync() {
            // The future is set before it is returned, so callers get the info without waiting.
            ResultFuture future = new ResultFuture();
            future.set(info);
            return (ListenableFuture) future;
        }

        @Override
        public ListenableFuture<Result> startWork() {
            return null;
        }
    }
}
