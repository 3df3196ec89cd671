/*
 * Shared fixtures for the Robolectric tests: real files under the emulated external storage with
 * chosen sizes and times, AsyncTasks made synchronous, screens built through setup with the main
 * looper then idled, and lists laid out so their rows can be clicked. runTasksInPlace must come
 * before start or scan. scan fills the static folder lists that the album and list screens read.
 */
package com.calderia.photorecover;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.RandomAccessFile;
import javax.imageio.ImageIO;

/** Test helpers: media files on the Robolectric storage, tasks run in place, screens built and laid out. */
final class Media {
    private Media() {
    }

    /** A file below the storage root, of at least the given size, modified at the given time. */
    static File file(String path, long size, long modified) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        // Every file, whatever its extension, gets a 4x4 PNG body first.
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", file);
        try (RandomAccessFile bytes = new RandomAccessFile(file, "rw")) {
            // Grows the file to size bytes but never shrinks it: with size 10 the PNG stays whole,
            // and with 5_000 it is padded out to 5_000.
            bytes.setLength(Math.max(size, bytes.length()));
        }
        // The screens order files by this time, newest first, as the tests assert.
        file.setLastModified(modified);
        return file;
    }

    /** AsyncTasks run their background part at once; call before the screens start. */
    static void runTasksInPlace() {
        // Runnable::run executes each task's background part on the calling thread during execute.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** FileProvider keeps each authority's storage root in a static cache; each test has its own storage. */
    static void forgetFileProviderRoots() throws Exception {
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // Idling runs anything posted to the main looper during setup before the caller reads the
        // activity.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static Intent next(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        // Returns null when nothing has started since the last call; each call consumes one
        // started intent.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Fills ScanImagesActivty's folders of a kind (0 photos, 1 videos, 2 audio) as the scan screen does. */
    static void scan(int position) {
        // The scan screen itself is discarded; only the static folder lists it fills are kept.
        start(com.calderia.photorecover.Activities.ScanImagesActivty.class, new Intent(
                org.robolectric.RuntimeEnvironment.getApplication(),
                com.calderia.photorecover.Activities.ScanImagesActivty.class).putExtra("position", position));
    }

    /** Lays the list out so that its rows exist. */
    static RecyclerView laidOut(RecyclerView list) {
        // The 5000 px height gives every row in these small fixtures a view, so getChildAt(i)
        // matches adapter position i.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list;
    }
}
