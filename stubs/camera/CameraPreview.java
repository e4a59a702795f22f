/*
 * startScan arms the callback and clears the field, and stopScan disarms it. afterTextChanged
 * fires the armed callback once, with the field's text, as soon as that text is not empty.
 */
package camera;

import kotlin.jvm.functions.Function1;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Stand-in for the phone camera with its QR decoder: the preview is a field, and the text put
 * into it is the code held in front of the camera. While a scan runs, the first code shown is
 * handed to the scan's callback and the scan ends.
 */
public final class CameraPreview extends AppCompatEditText implements TextWatcher {
    public Function1 callback;

    public CameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(this);
    }

    /**
     * Starts a scan: the next code shown goes to callback.invoke(code).
     */
    public void startScan(Function1 callback) {
        this.callback = callback;
        setText("");
    }

    public void stopScan() {
        this.callback = null;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        Function1 scan = this.callback;
        if (scan != null && s.length() > 0) {
            this.callback = null;
            scan.invoke(s.toString());
        }
    }
}
