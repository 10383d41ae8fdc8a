/**
 * Stand-in for RxPermissions' headless fragment (not served by the package registries here): asks
 * the system and hands each answer to the waiting subscriber.
 */
package com.tbruyelle.rxpermissions;

import android.app.Fragment;
import android.content.pm.PackageManager;
import android.util.SparseArray;

import rx.Subscriber;

public class RxPermissionsFragment extends Fragment {
    private final SparseArray<String[]> askedPermissions = new SparseArray<>();
    private final SparseArray<Subscriber<? super Permission>> subscribers = new SparseArray<>();
    private int nextRequestCode = 42;

    void request(String[] permissions, Subscriber<? super Permission> subscriber) {
        int requestCode = nextRequestCode++;
        askedPermissions.put(requestCode, permissions);
        subscribers.put(requestCode, subscriber);
        requestPermissions(permissions, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        String[] asked = askedPermissions.get(requestCode);
        Subscriber<? super Permission> subscriber = subscribers.get(requestCode);
        if (subscriber == null) {
            return;
        }
        askedPermissions.remove(requestCode);
        subscribers.remove(requestCode);
        // An interrupted request comes back with no results: every asked permission counts as denied.
        for (int i = 0; i < asked.length; i++) {
            boolean granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
            subscriber.onNext(new Permission(asked[i], granted));
        }
        subscriber.onCompleted();
    }
}
