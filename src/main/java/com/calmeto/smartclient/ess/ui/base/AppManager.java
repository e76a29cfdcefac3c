/*
 * Keeps a process-wide stack of activities that callers add and remove, and uses it to find,
 * recreate or finish them in bulk. The stack is static, so the lazily created singleton and the
 * static helpers all share it. addActivity skips an activity whose simple class name is already
 * present, so at most one entry per simple name is normally added. Bulk operations differ in
 * bookkeeping: finishOthersActivity only finishes, removeActivity removes and finishes, and
 * removeAllActivity finishes and then clears. AppExit builds on removeAllActivity and then ends
 * the process.
 */
package com.calmeto.smartclient.ess.ui.base;

import android.app.Activity;

import com.calmeto.smartclient.ess.utils.L;

import java.util.ArrayList;
import java.util.Stack;

public class AppManager {
    private static final String TAG = "AppManager log》》";
    private static AppManager instance;
    /**
     * Static, so every access shares this one stack whether it goes through getInstance or through
     * the static methods.
     */
    private static Stack<Activity> activityStack = new Stack<>();

    private AppManager() {
    }

    /**
     * Created on the first call and reused afterwards. The instance holds no state of its own.
     */
    public static AppManager getInstance() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    /**
     * Ignores null. A second activity whose simple class name matches an entry returns early
     * without being added, even if it is a different instance.
     */
    public void addActivity(Activity activity) {
        if (activity != null) {
            try {
                for (int i = 0; i < activityStack.size(); i++) {
                    Activity temp = activityStack.get(i);
                    if (temp!=null&&temp.getClass().getSimpleName().equals(activity.getClass().getSimpleName())) {
                        return;
                    }
                }
            } catch(Exception e) {
                e.printStackTrace();
            }
            L.e(TAG, "入栈》》》》》》：" + activity.getClass().getSimpleName());
            activityStack.add(activity);
        }
    }

    public void removeFromStack(Activity activity) {
        if (activity != null) {
            try {
                for (int i = 0; i < activityStack.size(); i++) {
                    Activity temp= activityStack.get(i);
                    if (temp!=null&&temp.getClass().getSimpleName().equals(activity.getClass().getSimpleName())) {
                        L.e(TAG, "出栈》》》》" + temp.getClass().getSimpleName());
                        // The name match only decides whether to remove. remove(activity) then
                        // drops the passed instance itself, matched by equals, so nothing changes
                        // if that instance was never stacked.
                        activityStack.remove(activity);
                        break;
                    }
                }
            } catch(Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Recreates every stacked activity whose simple class name differs from the argument's, so the
     * caller's own class is skipped. Any exception stops the loop and is only printed.
     */
    public static void recreateAll(Activity activity) {
        try {
            for (int i = 0; i < activityStack.size(); i++) {
                Activity temp = activityStack.get(i);
                if (temp!=null&&!temp.getClass().getSimpleName().equals(activity.getClass().getSimpleName())) {
                    L.e(TAG, "出栈》》》》" + temp.getClass().getSimpleName());
                    temp.recreate();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static Activity getCurrentActivity() {
        try {
            Activity activity;
            // lastElement throws on an empty stack; the catch turns that into a null return.
            activity = activityStack.lastElement();
            L.e(TAG, "无可用更新当前Activity" + activity.getLocalClassName());
            return activity;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * Returns the first activity from the bottom of the stack whose class equals cls exactly;
     * subclasses do not match. Returns null if none matches or cls is null.
     */
    public Activity getActivity(Class<?> cls) {
        try {
            if (activityStack != null && cls != null)
                for (Activity activity : activityStack) {
                    if (activity.getClass().equals(cls)) {
                        return activity;
                    }
                }
        } catch (Exception iE) {
            iE.printStackTrace();
        }
        return null;
    }

    /**
     * 结束除指定类之外的所有Activity
     */
    public void finishOthersActivity(Class<?> cls) {
        // Calls finish on every non-matching activity but leaves them all in the stack. Any
        // removal depends on callers doing it later.
        if (activityStack != null && cls != null) {
            for (Activity activity : activityStack) {
                if (!activity.getClass().equals(cls) ) {
                    activity.finish();
                }
            }
        }
    }

    /**
     * 从堆栈中移除Activity并且结束Activity
     */
    public void removeActivity(Activity activity) {
        if (activity != null) {
            try {
                activityStack.remove(activity);
                L.e(TAG, "移除activity，name:" + activity.getLocalClassName());
                activity.finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void removeActivity(Class<?> cls) {
        if (cls!=null)
        {
            // iterate over a copy, removeActivity(Activity) modifies the stack
            for (Activity activity:new ArrayList<>(activityStack))
            {
                // Exact class equality, unlike the simple-name matching used by addActivity and
                // removeFromStack.
                if (activity.getClass().equals(cls)){
                    L.e(TAG, "移除activity，name:" + activity.getLocalClassName());
                    removeActivity(activity);
                }
            }
        }
    }

    public void removeAllActivity() {
        // Iterates over a copy, so the stack is not modified while it is being walked, and entries
        // already finishing are skipped.
        ArrayList<Activity> copyList = new ArrayList<>(activityStack);

        for (Activity activity : copyList) {
            if (activity != null && !activity.isFinishing()) {
                L.e(TAG, "移除activity: " + activity.getLocalClassName());
                activity.finish();
            }
        }

        // Cleared after finishing, so the stack is empty even if the finished activities never
        // remove themselves.
        activityStack.clear();
    }

    public void AppExit() {
        try {
            removeAllActivity();
            // System.exit(0) terminates the process after every activity has been asked to finish.
            // An exception from removeAllActivity is caught and skips the exit.
            System.exit(0);
        } catch (Exception iE) {
            iE.printStackTrace();
        }
    }




}
