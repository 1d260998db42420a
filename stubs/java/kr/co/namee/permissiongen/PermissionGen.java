// Stand-in for PermissionGen 0.0.6 (not served): asks for runtime permissions and calls the annotated method for the result.
package kr.co.namee.permissiongen;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Only the static needPermission and onRequestPermissionsResult calls exist here. The library also
 * offers a builder started with PermissionGen.with(...), which this stub lacks.
 */
public class PermissionGen {

    /**
     * object is an Activity or a support Fragment. Calls its @PermissionSuccess method at once
     * when every permission is held, otherwise asks for the missing ones.
     */
    public static void needPermission(Object object, int requestCode, String[] permissions) {
        Context context = getContext(object);
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            invokeAnnotated(object, PermissionSuccess.class, requestCode);
            return;
        }
        String[] request = denied.toArray(new String[0]);
        if (object instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) object, request, requestCode);
        } else {
            ((Fragment) object).requestPermissions(request, requestCode);
        }
    }

    public static void onRequestPermissionsResult(Object object, int requestCode,
                                                  String[] permissions, int[] grantResults) {
        boolean granted = grantResults != null && grantResults.length > 0;
        if (granted) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }
        }
        invokeAnnotated(object, granted ? PermissionSuccess.class : PermissionFail.class,
                requestCode);
    }

    private static Context getContext(Object object) {
        if (object instanceof Activity) {
            return (Activity) object;
        }
        if (object instanceof Fragment) {
            return ((Fragment) object).getActivity();
        }
        throw new IllegalArgumentException(object + " is neither an Activity nor a Fragment");
    }

    private static void invokeAnnotated(Object object, Class<? extends Annotation> type,
                                        int requestCode) {
        for (Class<?> c = object.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                Annotation annotation = method.getAnnotation(type);
                if (annotation == null) {
                    continue;
                }
                int code = annotation instanceof PermissionSuccess
                        ? ((PermissionSuccess) annotation).requestCode()
                        : ((PermissionFail) annotation).requestCode();
                if (code != requestCode) {
                    continue;
                }
                try {
                    method.setAccessible(true);
                    method.invoke(object);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getCause();
                    if (cause instanceof RuntimeException) {
                        throw (RuntimeException) cause;
                    }
                    if (cause instanceof Error) {
                        throw (Error) cause;
                    }
                    throw new IllegalStateException(cause);
                }
                return;
            }
        }
    }
}
