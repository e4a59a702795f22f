/*
 * Static helpers on a class with no fields, covering several small jobs. They wrap results in a
 * ResultWrapper for a callback, and adjust an AWS DefaultRequest's resource path before testing
 * for a header. Others create a ViewModel from a Kotlin class, do small int and float arithmetic,
 * set up sessions and regions, and join values through StringBuilder. Several builder helpers
 * change the StringBuilder passed in and return its whole contents, not just the appended part.
 * The three check methods throw ClassCastException for any non-null argument and return normally
 * only for null.
 */
package app.util;

import functions.Function;

import kotlin.reflect.KClass;

import session.Session;
import session.SessionFactory;

import kotlin.jvm.JvmClassMappingKt;

import androidx.datastore.preferences.protobuf.k_2;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import co.elvotor.server.CHResultState;

import com.amazonaws.DefaultRequest;
import com.amazonaws.regions.Region;
import com.google.android.gms.internal.measurement.E2_2;
import com.google.android.gms.internal.measurement.V2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import androidx.lifecycle.viewmodel.CreationExtras;

import core.FailureResult;
import core.ResultWrapper;

public abstract class CommonHelpers
{
    public static void dispatchEvent(FailureResult r, Function callback) {
        callback.call(new ResultWrapper(r));
    }

    public static boolean containsHeader(DefaultRequest r, String resourcePath, String header) {
        // The path is set before the check, so the request is changed even when the header turns
        // out to be absent.
        r.setResourcePath(resourcePath);
        return r.getHeaders().containsKey(header);
    }

    public static boolean replaceResourcePathAndCheckHeader(String replacement, String oldPath, String newPath, DefaultRequest r, String header) {
        // String.replace swaps every occurrence: replacement "/a/b/a", oldPath "a", newPath "x"
        // gives "/x/b/x".
        r.setResourcePath(replacement.replace(oldPath, newPath));
        return r.getHeaders().containsKey(header);
    }

    public static ViewModel fetchWithRequest(ViewModelProvider.Factory provider, KClass entryPoint, CreationExtras extras) {
        // getJavaClass turns the KClass into the java.lang.Class that the factory's create
        // overload takes.
        return provider.create(JvmClassMappingKt.getJavaClass(entryPoint), extras);
    }

    public static float scaleAndOffset(float radians, float startRadians, float scale, float offset) {
        // Example: radians 3, startRadians 1, scale 2, offset 0.5 gives (3-1)*2+0.5 = 4.5.
        return (radians - startRadians) * scale + offset;
    }

    public static int sumWithShift(int checksum, int dataLen, int contentLen, int timeout) {
        // Only checksum passes through k_2.M; the other three are added as they are, and int
        // addition wraps silently on overflow.
        return k_2.M(checksum) + dataLen + contentLen + timeout;
    }

    public static int hashCombine(int baseHash, int nextHash, String entryPointName) {
        // Example: baseHash 10, nextHash 3, name "a" with hashCode 97 gives (10+97)*3 = 321; a
        // null name throws NullPointerException.
        return (baseHash + entryPointName.hashCode()) * nextHash;
    }

    public static Session prepareSession(SessionFactory factory) {
        Session r = factory.create();
        // begin is called before prepare, and the session is returned only after both have run.
        r.begin();
        r.prepare();
        return r;
    }

    public static Region addRegion(String name, String value, ArrayList regions) {
        Region r = new Region(name, value);
        // The region goes into the caller's list and is also returned, so callers need not read it
        // back from the list.
        regions.add(r);
        return r;
    }

    public static String concatIntIntString(String firstNum, int length, int returnLen, String secondNum) {
        // The order is firstNum, length, secondNum, returnLen, so "a", 1, 2, "b" gives "a1b2".
        return new StringBuilder(firstNum).append(length).append(secondNum).append(returnLen).toString();
    }

    public static String concatIntString(String firstNum, int length, String secondNum) {
        return new StringBuilder(firstNum).append(length).append(secondNum).toString();
    }

    public static String concatObjectString(String cmd, Fragment cmdHeader, String context) {
        // The Fragment is appended through its toString, or as "null" when null.
        return new StringBuilder(cmd).append(cmdHeader).append(context).toString();
    }

    public static String concatTwo(String str1, String str2) {
        return new StringBuilder(str1).append(str2).toString();
    }

    public static String concatThree(String str1, String str2, String str3) {
        return new StringBuilder(str1).append(str2).append(str3).toString();
    }

    public static String appendBuilderToString(String key, StringBuilder sb) {
        return new StringBuilder(key).append(sb).toString();
    }

    public static String appendToBuilder(String string, StringBuilder builder, String secondString) {
        // The caller's builder keeps the appended text, and the result includes whatever it held
        // before; a null string throws here.
        builder.append(string.toString());
        builder.append(secondString);
        return builder.toString();
    }

    public static String appendIntChar(StringBuilder builder, int a, char c) {
        builder.append(a);
        builder.append(c);
        return builder.toString();
    }

    public static String appendIntString(StringBuilder builder, int a, String str) {
        builder.append(a);
        builder.append(str);
        return builder.toString();
    }

    public static String appendStringChar(StringBuilder builder, String str, char c) {
        builder.append(str);
        builder.append(c);
        return builder.toString();
    }

    public static String appendTwoStrings(StringBuilder builder, String str1, String str2) {
        builder.append(str1);
        builder.append(str2);
        return builder.toString();
    }

    public static String appendExceptionMessage(Throwable e, StringBuilder message) {
        // A null exception message is appended as the text "null".
        message.append(e.getMessage());
        return message.toString();
    }

    public static StringBuilder builderIntString(String str, int a, String endStr) {
        // Returns the builder rather than a String so the caller can keep appending.
        return new StringBuilder(str).append(a).append(endStr);
    }

    public static StringBuilder builderTwoStrings(String str1, String str2, String str3) {
        return new StringBuilder(str1).append(str2).append(str3);
    }

    public static HashMap singletonClassMap(Class clazz, binding.Binding value) {
        HashMap r = new HashMap();
        r.put(clazz, value);
        return r;
    }

    public static Map unmodifiableCopy(HashMap hashMap) {
        // Copying first means later changes to the argument do not show through the returned view,
        // which rejects writes.
        return Collections.unmodifiableMap(new HashMap(hashMap));
    }

    public static void dispatchNetworks(CHResultState.CHResultStateNetworks r, Function callback) {
        callback.call(new ResultWrapper(r));
    }

    public static void checkNullE2(E2_2 hashWithSalt) {
        if (hashWithSalt != null) {
            throw new ClassCastException();
        }
    }

    public static void checkNullV2(V2 hashWithSalt) {
        if (hashWithSalt != null) {
            throw new ClassCastException();
        }
    }

    /**
     * Takes any object, with the same rule as the two typed checks above.
     */
    public static void checkNull(Object obj) {
        if (obj != null) {
            throw new ClassCastException();
        }
    }

}
