package co.elvotor.sesame;

import android.app.Application;
import android.content.Context;
import android.os.VibrationEffect;
import android.os.Vibrator;

/**
 * The running app and its process-wide controller model.
 */
public final class BaseApp {
    public static final Companion Companion = new Companion();
    public static Application app;
    public static BaseCtrlModel baseCtrlModel;

    public static final class Companion {
        public void setApp(Application application) {
            app = application;
        }

        public void setBaseCtrlModel(BaseCtrlModel model) {
            baseCtrlModel = model;
        }

        /**
         * A short buzz, as feedback for a tap on a lock.
         */
        public void vibrateDevice(Context context) {
            Vibrator vibrator = context.getSystemService(Vibrator.class);
            if (vibrator != null) {
                vibrator.vibrate(VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE));
            }
        }
    }
}
