/*
 * Stand-in for the RxPermissions library (not served by any registry here): asks the platform for
 * permissions through a headless fragment and emits one combined Permission, granted only when
 * every permission is.
 */
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxPermissions {
  private static final String TAG = "RxPermissionsStandIn";
  private final FragmentActivity activity;

  public RxPermissions(FragmentActivity activity) {
    this.activity = activity;
  }

  public Observable<Permission> requestEachCombined(String... permissions) {
    String name = TextUtils.join(", ", permissions);
    boolean granted = true;
    for (String permission : permissions) {
      granted &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }
    if (granted) {
      return Observable.just(new Permission(name, true));
    }
    // The request starts as soon as this is called, not on subscription as in RxPermissions.
    RequestFragment fragment = new RequestFragment();
    activity.getSupportFragmentManager().beginTransaction().add(fragment, TAG).commitNow();
    fragment.requestPermissions(permissions, 1);
    return fragment.results.take(1);
  }

  public static class RequestFragment extends Fragment {
    final PublishSubject<Permission> results = PublishSubject.create();

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
      boolean granted = grantResults.length > 0;
      for (int result : grantResults) {
        granted &= result == PackageManager.PERMISSION_GRANTED;
      }
      results.onNext(new Permission(TextUtils.join(", ", permissions), granted));
      requireFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
  }
}
