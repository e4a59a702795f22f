/*
 * Switches which of the two SesameFaceProBinding layouts is visible on a SesameFaceProFaces
 * screen. Every branch hides one of activeLayout and inactiveLayout and shows the other, so after
 * a run exactly one of them is VISIBLE. FaceProResultHandler posts it to a view, so in that path
 * it runs from the view's message queue.
 */
package app.devices.listeners;

import android.view.View;
import co.elvotor.app.tabs.devices.ssmtouchpro.setting.SesameFaceProFaces;

import ui.binding.SesameFaceProBinding;

public final class FaceProVisibilityTask implements Runnable {
    /**
     * Types 1 and 2 end with activeLayout shown, while 0 and any other value end with
     * inactiveLayout shown. FaceProResultHandler passes only 0 or 1.
     */
    public final int type;
    public final SesameFaceProFaces fragment;

    public FaceProVisibilityTask(SesameFaceProFaces faces, int i) {
        this.type = i;
        this.fragment = faces;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.type;
        SesameFaceProFaces faces = this.fragment;
        switch (i) {
            case 0:
                ((SesameFaceProBinding) faces.getBind()).activeLayout.setVisibility(View.GONE);
                ((SesameFaceProBinding) faces.getBind()).inactiveLayout.setVisibility(View.VISIBLE);
                return;
            case 1:
                ((SesameFaceProBinding) faces.getBind()).inactiveLayout.setVisibility(View.GONE);
                ((SesameFaceProBinding) faces.getBind()).activeLayout.setVisibility(View.VISIBLE);
                return;
            case 2:
                ((SesameFaceProBinding) faces.getBind()).activeLayout.setVisibility(View.VISIBLE);
                ((SesameFaceProBinding) faces.getBind()).inactiveLayout.setVisibility(View.GONE);
                return;
            default:
                ((SesameFaceProBinding) faces.getBind()).inactiveLayout.setVisibility(View.VISIBLE);
                ((SesameFaceProBinding) faces.getBind()).activeLayout.setVisibility(View.GONE);
                return;
        }
    }
}
