/*
 * Finds the emoji font provider. It asks for content providers that handle the emoji font load
 * action and skips any not installed as a system app. For the first system provider, it builds a
 * FontRequest from the provider's authority, package and signing certificates. That request is
 * wrapped in a p_2 loader and stored in a new E_2.
 */
package S2;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;

import androidx.core.provider.FontRequest;

import C0.E_2;

import g0.p_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Finds the emoji font: j(context) gives the font configuration of the system's emoji font
 * provider, or null when the device has none.
 */
public final class b {
    public static E_2 j(Context context) {
        PackageManager packageManager = context.getPackageManager();
        for (ResolveInfo info : packageManager.queryIntentContentProviders(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0)) {
            ProviderInfo provider = info.providerInfo;
            // A provider with no application info, or one whose app lacks FLAG_SYSTEM, is skipped,
            // so an app the user installed never supplies the font.
            if (provider == null || provider.applicationInfo == null || (provider.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                continue;
            }
            try {
                // The provider is trusted by the certificates it is signed with.
                List<byte[]> certificates = new ArrayList<>();
                // All signatures of the provider's package go into one certificate set;
                // FontRequest takes a list of such sets, here holding just this one.
                for (Signature signature : packageManager.getPackageInfo(provider.packageName, PackageManager.GET_SIGNATURES).signatures) {
                    certificates.add(signature.toByteArray());
                }
                E_2 config = new E_2();
                config.b = new p_2(context, new FontRequest(provider.authority, provider.packageName, "emojicompat-emoji-font", Collections.singletonList(certificates)));
                return config;
            } catch (PackageManager.NameNotFoundException e) {
                return null;
            }
        }
        // Reached when no provider answered or none was a system app.
        return null;
    }
}
