/*
 * Tracks open activities in one static stack shared by every caller, reached through a lazily
 * created singleton. addActivity pushes activities, and removeFromStack or removeActivity take
 * them out. The finish helpers close activities, and all of them except finishOthersActivity also
 * drop those activities from the stack. AppExit finishes everything, clears the stack and then
 * ends the process.
 */
package com.selrivia.frame10.frame;

import android.app.Activity;
import android.util.Log;

import java.util.ArrayList;
import java.util.Stack;

public class AppManager {
    private static final String TAG = "AppManager log》》";
    private  static AppManager instance;

    private static Stack<Activity> activityStack = new Stack<Activity>();

    private AppManager() {

    }
    public static AppManager getInstance(){
        // The instance holds no state of its own; everything lives in the static stack.
        if(instance==null) {
            instance=new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        // Duplicates are judged by simple class name, so a second instance of an already tracked
        // activity class is not pushed; a null activity is ignored.
        if (activity != null) {
            try {
                for (int i = 0; i < activityStack.size(); i++) {
                    Activity existing = activityStack.get(i);
                    if (existing != null && existing.getClass().getSimpleName().equals(activity.getClass().getSimpleName())) {
                        return;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.i(TAG, "入栈》》》》》》：" + activity.getClass().getSimpleName());
            activityStack.add(activity);
        }
    }

    public void removeFromStack(Activity activity) {
        if (activity != null) {
            try {
                // Stops at the first entry whose simple class name matches, then removes the
                // passed instance from the stack.
                for (int i = 0; i < activityStack.size(); i++) {
                    Activity existing = activityStack.get(i);
                    if (existing != null && existing.getClass().getSimpleName().equals(activity.getClass().getSimpleName())) {
                        Log.i(TAG, "出栈》》》》" + existing.getClass().getSimpleName());
                        activityStack.remove(activity);
                        return;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static Activity getCurrentActivity() {
        Activity curactivity = null;
        try {
            // lastElement throws on an empty stack; the catch turns that into a null return, so
            // callers must check for null.
            curactivity = activityStack.lastElement();
            Log.i(TAG, "无可用更新当前Activity" + curactivity.getLocalClassName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return curactivity;
    }

    public Activity getActivity(Class<?> clazz) {
        try {
            if (activityStack != null && clazz != null) {
                for (Activity activity : activityStack) {
                    // Matches the exact class, searching from the bottom of the stack, so the
                    // oldest tracked instance of that class is returned.
                    if (activity.getClass().equals(clazz)) {
                        return activity;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public void finishOthersActivity(Class<?> clazz) {
        if (activityStack != null && clazz != null) {
            for (Activity activity : activityStack) {
                if (!activity.getClass().equals(clazz)) {
                    // This only finishes; the finished activities stay on the stack until another
                    // method removes them.
                    activity.finish();
                }
            }
        }
    }

    public void removeActivity(Activity activity) {
        if (activity != null) {
            try {
                activityStack.remove(activity);
                Log.i(TAG, "移除activity，name:" + activity.getLocalClassName());
                activity.finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void removeActivity(Class<?> target) {
        if (target != null) {
            // iterate over a copy, removeActivity(Activity) modifies the stack
            for (Activity activity : new ArrayList<Activity>(activityStack)) {
                if (activity.getClass().equals(target)) {
                    Log.i(TAG, "移除activity，name:" + activity.getLocalClassName());
                    removeActivity(activity);
                }
            }
        }
    }

    public void removeAllActivity() {
        // Iterates over a copy and skips activities already finishing, then clears the whole
        // stack, whether finished or not.
        for (Activity activity : new ArrayList<Activity>(activityStack)) {
            if (activity != null && !activity.isFinishing()) {
                Log.i(TAG, "移除activity****************:" + activity.getLocalClassName());
                activity.finish();
            }
        }
        activityStack.clear();
    }

    public void AppExit() {
        try {
            removeAllActivity();
            // Terminates the process after every tracked activity has been asked to finish.
            System.exit(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
