/*
 * Starts font loads under lock d. a stores the callback in h, creates the loading executor once
 * and reuses it, then queues UiTaskRunnable kind 17. d fetches the provider's font, and b drops
 * the callback under the same lock. Since every call replaces h, only the latest caller's callback
 * is kept.
 */
package g0;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;

import X3.u0_2;

import app.ui.UiTaskRunnable;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Loads the emoji font from a font provider: a_3 is the context, request what is asked of the
 * provider, d guards f (the executor that loads, UiTaskRunnable kind 17) and h (the callback of
 * the load under way).
 */
public final class p_2 implements h_2 {
    public final Context a_3;
    public final FontRequest request;
    public final Object d = new Object();
    public Executor f;
    public u0_2 h;

    public p_2(Context context, FontRequest request) {
        this.a_3 = context.getApplicationContext();
        this.request = request;
    }

    @Override
    public final void a(u0_2 callback) {
        synchronized (this.d) {
            this.h = callback;
            // Created lazily and kept, so repeated loads share one thread, which ends after 15
            // idle seconds.
            if (this.f == null) {
                ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, new LinkedBlockingDeque<Runnable>());
                executor.allowCoreThreadTimeOut(true);
                this.f = executor;
            }
            // Queued inside the lock, after h has been set, so the task is queued only once its
            // callback is in place.
            this.f.execute(new UiTaskRunnable(17, this));
        }
    }

    /**
     * Asks the provider for the font; the first one it offers is given back.
     */
    public final Font d() throws PackageManager.NameNotFoundException {
        // fetchFonts blocks until the provider answers; the null argument means no cancellation
        // signal is passed.
        FontsContractCompat.FontFamilyResult result = FontsContractCompat.fetchFonts(this.a_3, null, this.request);
        // Any status other than OK becomes a RuntimeException that includes the status code.
        if (result.getStatusCode() != FontsContractCompat.FontFamilyResult.STATUS_OK) {
            throw new RuntimeException("fetchFonts failed (" + result.getStatusCode() + ")");
        }
        FontsContractCompat.FontInfo[] fonts = result.getFonts();
        // An OK answer that carries no fonts also counts as a failure.
        if (fonts == null || fonts.length == 0) {
            throw new RuntimeException("fetchFonts failed (empty result)");
        }
        // Only the first font offered is used, and any others are ignored.
        return new Font(fonts[0]);
    }

    /**
     * Ends the load: the callback is let go.
     */
    public final void b() {
        synchronized (this.d) {
            // Uses the same lock as a, so setting and clearing the callback never overlap.
            this.h = null;
        }
    }

    /**
     * A font the provider offered: a is where its file is, e the provider's answer (0 for found).
     */
    public static final class Font extends FontsContractCompat.FontInfo {
        public final Uri a;
        public final int e;

        public Font(FontsContractCompat.FontInfo info) {
            // Copies every field of the provider's info into the superclass, then also keeps the
            // file's Uri and the result code in a and e.
            super(info.getUri(), info.getTtcIndex(), info.getWeight(), info.isItalic(), info.getResultCode());
            this.a = info.getUri();
            this.e = info.getResultCode();
        }
    }
}
