/*
 * Looks up the running process's name by trying three sources in turn and remembers the answer in
 * a static field shared by all callers. getProcessName runs the sequence. Each source method
 * returns an empty string instead of throwing when it cannot answer, which lets the next source be
 * tried.
 */
package androidx.core.view.accessibility.processes;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.List;

public abstract class ProcessNames {
    /**
     * An empty value means not yet resolved, so a failed lookup is retried on the next call.
     */
    public static String cachedProcessName = "";

    public static String getProcessNameFromApplication() {
        // Application.getProcessName only exists from API 28 onward; older releases get an empty
        // result.
        if (Build.VERSION.SDK_INT >= 28) {
            // Static platform call, so no Context is needed on this path.
            return Application.getProcessName();
        }

        return "";
    }

    public static String getProcessNameFromActivityManager(Context context) {
        // The current process is found by matching its pid in the running-process list.
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager)
                context.getSystemService(Context.ACTIVITY_SERVICE);
        // Returns an empty string when the service is unavailable, the list is null, or no entry
        // matches the pid.
        if (mActivityManager == null) {
            return "";
        }

        List<ActivityManager.RunningAppProcessInfo> appProcesses =
                mActivityManager.getRunningAppProcesses();
        if (appProcesses == null) {
            return "";
        }

        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }

        return "";
    }

    public static String getProcessNameFromActivityThread() {
        String processName = "";

        // Any Throwable, including a missing class or method, yields an empty string; a non-String
        // result is also ignored.
        try {
            Method declaredMethod = Class.forName("android.app.ActivityThread")
                    .getDeclaredMethod("currentProcessName");
            // Lets invoke proceed even if the method is not public.
            declaredMethod.setAccessible(true);
            // The null receiver works because the method is invoked as a static one.
            Object result = declaredMethod.invoke(null);
            if (result instanceof String) {
                processName = (String) result;
            }
        } catch (Throwable e) {
            // The stack trace goes to standard error, and the failure is not rethrown.
            e.printStackTrace();
        }

        return processName;
    }

    /**
     * Sources are tried in order: the public API first, then reflection, then the ActivityManager
     * query. Each result is stored in the cache even when it is empty.
     */
    public static String getProcessName(Context context) {
        if (!TextUtils.isEmpty(cachedProcessName)) {
            return cachedProcessName;
        }

        cachedProcessName = getProcessNameFromApplication();
        // TextUtils.isEmpty treats null as empty, so a null from any source also moves on to the
        // next one.
        if (!TextUtils.isEmpty(cachedProcessName)) {
            return cachedProcessName;
        }

        cachedProcessName = getProcessNameFromActivityThread();
        if (!TextUtils.isEmpty(cachedProcessName)) {
            return cachedProcessName;
        }

        // The context is used only here, so a null context throws NullPointerException only when
        // both earlier sources came back empty.
        cachedProcessName = getProcessNameFromActivityManager(context);
        return cachedProcessName;
    }
}
