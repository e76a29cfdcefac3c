package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observable;

/**
 * Stand-in for RxPermissions (com.tbruyelle.rxpermissions2), which no registry serves. On
 * subscription it asks Android's own permission API: the permissions the app holds already are
 * answered at once, the others are requested from the system through the activity's result
 * registry (Activity.requestPermissions underneath), and the answers are emitted through RxJava 2
 * when the system hands them back.
 */
public class RxPermissions {
    private static final AtomicInteger requests = new AtomicInteger();

    private final FragmentActivity activity;
    private final Fragment fragment;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public RxPermissions(Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    /** Emits true when every permission is granted. */
    public Observable<Boolean> request(String... permissions) {
        return requestEachCombined(permissions).map(permission -> permission.granted);
    }

    /** Emits one Permission for each permission asked. */
    public Observable<Permission> requestEach(String... permissions) {
        return Observable.create(emitter -> ask(permissions, answers -> {
            for (Map.Entry<String, Boolean> answer : answers.entrySet()) {
                emitter.onNext(new Permission(answer.getKey(), answer.getValue()));
            }
            emitter.onComplete();
        }));
    }

    /** Emits one Permission for all of them, granted when each is. */
    public Observable<Permission> requestEachCombined(String... permissions) {
        return requestEach(permissions).toList().map(each -> {
            StringBuilder names = new StringBuilder();
            boolean granted = true;
            for (Permission permission : each) {
                names.append(names.length() == 0 ? "" : ", ").append(permission.name);
                granted &= permission.granted;
            }
            return new Permission(names.toString(), granted);
        }).toObservable();
    }

    private interface Answers {
        void onAnswers(Map<String, Boolean> answers);
    }

    private void ask(String[] permissions, Answers answers) {
        FragmentActivity host = fragment != null ? fragment.requireActivity() : activity;
        Map<String, Boolean> granted = new LinkedHashMap<>();
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            boolean held = ContextCompat.checkSelfPermission(host, permission) == PackageManager.PERMISSION_GRANTED;
            granted.put(permission, held);
            if (!held) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            answers.onAnswers(granted);
            return;
        }
        List<ActivityResultLauncher<String[]>> launcher = new ArrayList<>();
        launcher.add(host.getActivityResultRegistry().register("rxpermissions#" + requests.incrementAndGet(),
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    launcher.get(0).unregister();
                    for (String permission : missing) {
                        granted.put(permission, Boolean.TRUE.equals(result.get(permission)));
                    }
                    answers.onAnswers(granted);
                }));
        launcher.get(0).launch(missing.toArray(new String[0]));
    }
}
