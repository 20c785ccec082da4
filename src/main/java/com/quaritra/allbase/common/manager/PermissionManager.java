/*
 * Wraps RxPermissions in a lazily created singleton that asks for runtime permissions and reports
 * one combined outcome. requestPermissions stores the activity as a weak reference and keeps the
 * listener. It then posts a combined request to the UI thread and routes the result to the
 * listener as granted, refused or error. The singleton fields are shared by every caller, so each
 * call replaces the stored activity. The listener is replaced only when the new one is non-null.
 * The nested Permission classes hold only Android permission name strings to pass as arguments.
 */
package com.quaritra.allbase.common.manager;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.quaritra.allbase.common.utils.ActivityUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 权限申请工具类
 */

public class PermissionManager {

    /**
     * The reference is weak so the singleton does not keep the activity alive. The posted task
     * reads this field when it runs, not when it is queued, so it sees whatever activity the
     * latest call stored.
     */
    private WeakReference<Activity> weakReference;
    /**
     * Kept across calls. If a call passes null, results for that call go to the listener stored by
     * an earlier call.
     */
    private PermissionUtilListener mListener;

    private PermissionManager() {

    }

    /**
     * The holder class is initialised only on the first getInstance call, and the JVM's class
     * initialisation makes that creation happen once even under concurrent calls.
     */
    private static class SingleTonHolder {
        private static final PermissionManager INSTANCE = new PermissionManager();
    }

    public static PermissionManager getInstance() {
        return SingleTonHolder.INSTANCE;
    }

    /**
     * The activity must be a FragmentActivity, because the posted task casts it to one before
     * building RxPermissions. Any permission strings may be given, including none.
     */
    public void requestPermissions(Activity activity, PermissionUtilListener listener, String... permissions) {
        weakReference = new WeakReference<>(activity);
        if (listener != null) {
            this.mListener = listener;
        }
        // runOnUiThread runs the task at once when called on the UI thread and otherwise queues it
        // there.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // requestEachCombined folds all the requested permissions into a single Permission
                // result. Its granted flag is true only when every one of them is granted.
                new RxPermissions((FragmentActivity) weakReference.get())
                        .requestEachCombined(getPermissions(permissions))
                        .subscribe(new Observer<com.tbruyelle.rxpermissions2.Permission>() {

                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            public void onNext(com.tbruyelle.rxpermissions2.Permission granted) {
                                // If any permission is refused, the user sees a toast and the
                                // listener gets the same fixed text through onUngranted.
                                if (granted.granted) {
                                    if (mListener != null) {
                                        mListener.onGranted();
                                    }
                                } else {
                                    // String.format is called with no arguments here, so the text
                                    // comes back unchanged.
                                    String error = String.format("Permission acquisition failed, please open the appropriate permission");
                                    ActivityUtils.showToast(error);
                                    if (mListener != null) {
                                        mListener.onUngranted(error);
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                if (mListener != null) {
                                    // Only the throwable's message is passed on, and getMessage
                                    // may return null.
                                    mListener.onError(throwable.getMessage());
                                }
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }
        });
    }

    /**
     * Copies the varargs into a new array with the same order, keeping duplicates. An empty input
     * gives an empty array.
     */
    private String[] getPermissions(String[] permissions) {
        List<String> permissionList = new ArrayList<>();
        for (String permission : permissions) {
            permissionList.add(permission);
        }
        return permissionList.toArray(new String[permissionList.size()]);
    }

    /**
     * onGranted fires when all requested permissions are granted. onUngranted receives the toast
     * text when any permission is refused, and onError receives the failure message from the
     * request stream.
     */
    public interface PermissionUtilListener {
        void onGranted();

        void onUngranted(String error);

        void onError(String error);
    }

    /**
     * 权限常量
     */
    public class Permission {
        //日历
        public class Calendar {
            public static final String READ_CALENDAR = "android.permission.READ_CALENDAR";
            public static final String WRITE_CALENDAR = "android.permission.WRITE_CALENDAR";
        }

        //相机
        public class Camera {
            public static final String CAMERA = "android.permission.CAMERA";
        }

        //通讯录
        public class Contacts {
            public static final String READ_CONTACTS = "android.permission.READ_CONTACTS";
            public static final String WRITE_CONTACTS = "android.permission.WRITE_CONTACTS";
            public static final String GET_ACCOUNTS = "android.permission.GET_ACCOUNTS";
        }

        //定位
        public class Location {
            public static final String ACCESS_FINE_LOCATION = "android.permission.ACCESS_FINE_LOCATION";
            public static final String ACCESS_COARSE_LOCATION = "android.permission.ACCESS_COARSE_LOCATION";
            public static final String ACCESS_BACKGROUND_LOCATION = "android.permission.ACCESS_BACKGROUND_LOCATION";
        }

        //麦克风
        public class Microphone {
            public static final String RECORD_AUDIO = "android.permission.RECORD_AUDIO";
        }

        //电话
        public class Phone {
            public static final String READ_PHONE_STATE = "android.permission.READ_PHONE_STATE";
            public static final String CALL_PHONE = "android.permission.CALL_PHONE";
            public static final String READ_CALL_LOG = "android.permission.READ_CALL_LOG";
            public static final String WRITE_CALL_LOG = "android.permission.WRITE_CALL_LOG";
            /**
             * Unlike the others in this group, this name sits under the com.android.voicemail
             * prefix, which matches the platform's value for this permission.
             */
            public static final String ADD_VOICEMAIL = "com.android.voicemail.permission.ADD_VOICEMAIL";
            public static final String USE_SIP = "android.permission.USE_SIP";
            public static final String PROCESS_OUTGOING_CALLS = "android.permission.PROCESS_OUTGOING_CALLS";
        }

        //传感器
        public class Sensors {
            public static final String BODY_SENSORS = "android.permission.BODY_SENSORS";
        }

        //短信
        public class Sms {
            public static final String SEND_SMS = "android.permission.SEND_SMS";
            public static final String RECEIVE_SMS = "android.permission.RECEIVE_SMS";
            public static final String READ_SMS = "android.permission.READ_SMS";
            public static final String RECEIVE_WAP_PUSH = "android.permission.RECEIVE_WAP_PUSH";
            public static final String RECEIVE_MMS = "android.permission.RECEIVE_MMS";
            public static final String READ_CELL_BROADCASTS = "android.permission.READ_CELL_BROADCASTS";
        }

        //存储
        public class Storage {
            public static final String READ_EXTERNAL_STORAGE = "android.permission.READ_EXTERNAL_STORAGE";
            public static final String WRITE_EXTERNAL_STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";
        }
    }
}
