package mapproxy;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.MotionEvent;
import android.view.View;

import app.ipc.BinderProxyBase;
import app.ipc.BinderStubBase;
import app.maps.stub.MapCallbackStub;

import com.google.android.gms.maps.model.LatLng;

import deferred.WrappedObject;

import parcels.CircleDelegateProxy;
import parcels.MarkerDelegateProxy;
import parcels.ParcelHelper;

import playservices.NotifyResultCallback;

import java.util.ArrayList;

/**
 * Stand-in for the Play services map service: a flat map drawn on a plain view, with no tiles.
 * It centres on the camera's position, draws markers as dots and circles as rings, and turns a
 * tap into a position (one pixel is 0.00002 degrees at zoom 16, twice as much per zoom
 * step out).
 */
public final class ToastUtil {
    public static final String MAP_DESCRIPTOR = "com.google.android.gms.maps.internal.IGoogleMapDelegate";

    /** The map service for the activity; this one is always there. */
    public static MapCreator obtainCreator(final Activity activity) throws NotifyResultCallback {
        return new MapCreator() {
            @Override
            public FragmentDelegate newFragmentDelegate(final WrappedObject wrapped) {
                return new Fragment((Activity) wrapped.value);
            }
        };
    }

    /** The service side of one map fragment. */
    public static final class Fragment implements FragmentDelegate {
        public final Activity activity;
        public Map map;

        Fragment(final Activity activity) {
            this.activity = activity;
        }

        private synchronized Map map(final Context context) {
            if (this.map == null) this.map = new Map(context);
            return this.map;
        }

        @Override
        public View onCreateView(final Context context) {
            return map(context).view;
        }

        @Override
        public void getMapAsync(final MapCallbackStub callback) throws RemoteException {
            final Map map = map(this.activity);
            final Parcel data = Parcel.obtain();
            final Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.google.android.gms.maps.internal.IOnMapReadyCallback");
                data.writeStrongBinder(map);
                callback.transact(1, data, reply, 0);
                reply.readException();
            } finally {
                data.recycle();
                reply.recycle();
            }
        }
    }

    /** A map: its camera, its markers and circles, and the listener of taps. */
    public static final class Map extends BinderStubBase {
        public final MapView view;
        public LatLng target = new LatLng(0, 0);
        public float zoom = 16f;
        public boolean myLocationEnabled;
        public final ArrayList<Shape> shapes = new ArrayList<>();
        public MapCallbackStub clickListener;

        Map(final Context context) {
            super(MAP_DESCRIPTOR, 0);
            this.view = new MapView(context, this);
        }

        @Override
        public boolean dispatchTransaction(final int code, final Parcel data, final Parcel reply) {
            switch (code) {
                case 4:
                    this.target = readLatLng(data);
                    this.zoom = data.readFloat();
                    break;
                case 11:
                case 35: {
                    final Shape shape = new Shape(this, code == 11 ? MarkerDelegateProxy.DESCRIPTOR : CircleDelegateProxy.DESCRIPTOR,
                            readLatLng(data), code == 35 ? data.readDouble() : 0);
                    this.shapes.add(shape);
                    reply.writeNoException();
                    reply.writeStrongBinder(shape);
                    this.view.postInvalidate();
                    return true;
                }
                case 22:
                    this.myLocationEnabled = data.readInt() != 0;
                    break;
                case 28:
                    this.clickListener = (MapCallbackStub) data.readStrongBinder().queryLocalInterface("com.google.android.gms.maps.internal.IOnMapClickListener");
                    break;
                default:
                    return false;
            }
            reply.writeNoException();
            this.view.postInvalidate();
            return true;
        }

        /** Tells the click listener that the map was tapped at the position. */
        public void click(final LatLng position) {
            if (this.clickListener == null) return;
            final Parcel request = Parcel.obtain();
            request.writeInterfaceToken("com.google.android.gms.maps.internal.IOnMapClickListener");
            ParcelHelper.writeParcelable(request, position);
            new BinderProxyBase(this.clickListener, "com.google.android.gms.maps.internal.IOnMapClickListener", 0) {
            }.transactNoReply(request, 1);
        }

        /** Degrees per pixel at the current zoom. */
        double degreesPerPixel() {
            // One flat scale serves latitude and longitude at every latitude, while Google Maps
            // uses a Mercator projection that stretches latitude away from the equator.
            return 2e-5 * Math.pow(2, 16 - this.zoom);
        }
    }

    /** A marker or a circle on a map: transaction 3 moves it. */
    public static final class Shape extends BinderStubBase {
        public final Map map;
        public LatLng position;
        public final double radiusMeters;

        Shape(final Map map, final String descriptor, final LatLng position, final double radiusMeters) {
            super(descriptor, 0);
            this.map = map;
            this.position = position;
            this.radiusMeters = radiusMeters;
        }

        @Override
        public boolean dispatchTransaction(final int code, final Parcel data, final Parcel reply) {
            if (code != 3) return false;
            this.position = readLatLng(data);
            reply.writeNoException();
            this.map.view.postInvalidate();
            return true;
        }
    }

    static LatLng readLatLng(final Parcel data) {
        return data.readInt() != 0 ? LatLng.CREATOR.createFromParcel(data) : null;
    }

    /** The map's view: a light background with the shapes, taps turned into positions. */
    public static final class MapView extends View {
        private final Map map;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        MapView(final Context context, final Map map) {
            super(context);
            this.map = map;
            setBackgroundColor(Color.rgb(0xE8, 0xF0, 0xE0));
            setContentDescription("Map");
        }

        @Override
        protected void onDraw(final Canvas canvas) {
            super.onDraw(canvas);
            final double scale = this.map.degreesPerPixel();
            for (final Shape shape : this.map.shapes) {
                final float x = (float) (getWidth() / 2.0 + (shape.position.r - this.map.target.r) / scale);
                final float y = (float) (getHeight() / 2.0 - (shape.position.e - this.map.target.e) / scale);
                if (shape.radiusMeters > 0) {
                    this.paint.setStyle(Paint.Style.STROKE);
                    this.paint.setStrokeWidth(3f);
                    this.paint.setColor(Color.rgb(0x1E, 0x88, 0xE5));
                    // Meters become degrees at 111320 per degree at every latitude, so 500 m at
                    // zoom 16 is 500 / 111320 / 2e-5, about 225 px; Google Maps draws a circle's
                    // radius in meters on the globe, so its size on screen changes with latitude.
                    canvas.drawCircle(x, y, (float) (shape.radiusMeters / 111320.0 / scale), this.paint);
                } else {
                    this.paint.setStyle(Paint.Style.FILL);
                    this.paint.setColor(Color.rgb(0xD3, 0x2F, 0x2F));
                    canvas.drawCircle(x, y, 12f, this.paint);
                }
            }
        }

        @Override
        public boolean onTouchEvent(final MotionEvent event) {
            // Every finger lift counts as a tap, even after a drag, and the map never pans; Google
            // Maps pans on a drag and reports only taps to the click listener.
            if (event.getAction() != MotionEvent.ACTION_UP) return true;
            final double scale = this.map.degreesPerPixel();
            this.map.click(new LatLng(this.map.target.e - (event.getY() - getHeight() / 2.0) * scale,
                    this.map.target.r + (event.getX() - getWidth() / 2.0) * scale));
            return true;
        }
    }
}
