/*
 * Inflates the lock angle layout and binds its dial and its two set buttons. inflate looks each
 * view up with findViewById in order and uses a labeled block to jump to one throw that names the
 * first view not found.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

import co.elvotor.app.R;
import co.elvotor.app.tabs.devices.ssm2.setting.angle.SSMCellView;

/**
 * Binds the lock position screen: the dial of the thumb turn and the two buttons that take the turn's position as the lock or the unlock position.
 */
public final class SetAngleBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final SSMCellView lockControl;

    @NonNull
    public final Button setLockButton;

    @NonNull
    public final Button setUnlockButton;

    /**
     * Stores the views unchecked; inflate is the path that checks each one for null before calling
     * this.
     */
    public SetAngleBinding(@NonNull LinearLayout rootView, @NonNull SSMCellView lockControl,
            @NonNull Button setLockButton, @NonNull Button setUnlockButton) {
        this.rootView = rootView;
        this.lockControl = lockControl;
        this.setLockButton = setLockButton;
        this.setUnlockButton = setUnlockButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SetAngleBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root detached, so the caller adds getRoot() to its container.
        View rootView = inflater.inflate(R.layout.fg_set_angle, null, false);
        // Holds the last ID tried, which is the one named if the block is left by a break.
        int id;
        missingId: {
            id = R.id.angle_lock_control;
            // findViewById's generic result is assigned to SSMCellView, so a view of another class
            // under this ID throws ClassCastException rather than the missing-view error.
            SSMCellView lockControl = rootView.findViewById(id);
            if (lockControl == null) {
                break missingId;
            }
            // Lookup order fixes which ID is reported: a layout missing both buttons reports
            // angle_set_lock.
            id = R.id.angle_set_lock;
            Button setLockButton = rootView.findViewById(id);
            if (setLockButton == null) {
                break missingId;
            }
            id = R.id.angle_set_unlock;
            Button setUnlockButton = rootView.findViewById(id);
            if (setUnlockButton == null) {
                break missingId;
            }
            // The cast requires the layout's top element to be a LinearLayout.
            return new SetAngleBinding((LinearLayout) rootView, lockControl, setLockButton, setUnlockButton);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
