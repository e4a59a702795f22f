/*
 * Startup for the application process: it registers itself on BaseApp's companion, initializes the
 * BLE manager, points PreferenceStore at the default shared preferences, starts an asynchronous
 * messaging-token request and then obtains a BaseCtrlModel from the application's own
 * ViewModelStore and hands it to the companion. Each step runs in order inside onCreate, and only
 * the token request completes later.
 */
package co.elvotor.app;

import logging.AppLog;

import callback.CompletionHandler;

import app.tasks.TaskCompletionSource;

import app.runnable.DispatchRunnable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import prefs.PreferenceStore;

import android.preference.PreferenceManager;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import co.elvotor.sesame.BaseApp;
import co.elvotor.sesame.BaseCtrlModel;
import co.elvotor.sesame.open.CHBleManager;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;

import state.AppStateController;

public final class ElvoTorApp extends Application {
    public static final int defaultCode = 0;
    /**
     * Held for the application's lifetime, so a model stored here under a key is returned again
     * for later lookups with that key instead of being recreated.
     */
    public final ViewModelStore viewModelStore = new ViewModelStore();
    /**
     * Field initializers run before onCreate, so the controller already exists when onCreate reads
     * its app's store.
     */
    public final AppStateController savedStateController = new AppStateController(this);

    @Override
    public final void onCreate() {
        super.onCreate();
        BaseApp.Companion companion = BaseApp.Companion;
        companion.setApp(this);
        AppLog.log("hcia", "\uD83C\uDF31:release:3.0.218:93749a09c");
        CHBleManager.INSTANCE.invoke(this);
        PreferenceStore preferenceStore = PreferenceStore.INSTANCE;
        SharedPreferences def = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        Intrinsics.checkNotNullExpressionValue(def, "getDefaultSharedPreferences(...)");
        // Calling getClass only forces a null check on the singleton; it has no other effect.
        preferenceStore.getClass();
        PreferenceStore.preferences = def;
        FirebaseMessaging firebaseMessaging;
        // Takes the class-level lock around instance lookup.
        synchronized (FirebaseMessaging.class) {
            firebaseMessaging = FirebaseMessaging.getInstance(FirebaseApp.getInstance());
        }
        Intrinsics.checkNotNullExpressionValue(firebaseMessaging, "getInstance()");
        // Run the token request on the messaging executor and listen for its result.
        TaskCompletionSource taskSource = new TaskCompletionSource();
        DispatchRunnable tokenRequest = new DispatchRunnable(firebaseMessaging, 27, taskSource);
        // The request runs on the messaging object's executor, so onCreate does not wait for the
        // token; its outcome reaches the listener through the completion source's task.
        firebaseMessaging.f.execute(tokenRequest);
        taskSource.task.addOnCompleteListener(new CompletionHandler(8));
        // Resolve BaseCtrlModel through the owner's store, factory and creation extras.
        AppStateController owner = savedStateController;
        Intrinsics.checkNotNullParameter(owner, "owner");
        ViewModelStore store = owner.app.viewModelStore;
        // Both the factory and the extras branch on this one check, so they always come from the
        // same source: the owner's defaults, or a plain new-instance factory with empty extras.
        boolean hasDefaults = (Object) owner instanceof HasDefaultViewModelProviderFactory;
        ViewModelProvider.Factory factory;
        if (hasDefaults) {
            factory = ((HasDefaultViewModelProviderFactory) (Object) owner).getDefaultViewModelProviderFactory();
        } else {
            factory = new ViewModelProvider.NewInstanceFactory();
        }
        CreationExtras extras;
        if (hasDefaults) {
            extras = ((HasDefaultViewModelProviderFactory) (Object) owner).getDefaultViewModelCreationExtras();
        } else {
            extras = CreationExtras.Empty.INSTANCE;
        }
        Intrinsics.checkNotNullParameter(store, "store");
        Intrinsics.checkNotNullParameter(factory, "factory");
        Intrinsics.checkNotNullParameter(extras, "defaultCreationExtras");
        ViewModelProvider viewModelProvider = new ViewModelProvider(store, factory, extras);
        KClass modelClass = Reflection.getOrCreateKotlinClass(BaseCtrlModel.class);
        String canonicalName = modelClass.getQualifiedName();
        // A qualified name is null for local or anonymous classes, which cannot form a stable key.
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key is the prefix plus the qualified name, for example
        // "androidx.lifecycle.ViewModelProvider.DefaultKey:co.elvotor.sesame.BaseCtrlModel".
        companion.setBaseCtrlModel(viewModelProvider.get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName), BaseCtrlModel.class));
    }
}
