/*
 * Shows the launch screen, asks a first-time user to accept the agreement dialog, and then routes
 * to the main or login screen depending on whether a token is stored. onCreate reads the
 * first-launch flag through SpUtils and posts one of two delayed steps on mHandler: showing
 * DialogXieyi, or running initGo. The dialog's listener drives the rest. Agreeing initialises the
 * SDK, requests the basic permissions, clears the flag and schedules navigation, while the two
 * link callbacks fetch agreement text from ApiService and open it in WebAgentActivity. Permission
 * results come back through MPermission to the methods annotated with the request code.
 */
package com.nornelix.lawfirms.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.Toast;

import com.zalrevex.horrarndoo.sdk.RxManager;
import com.zalrevex.horrarndoo.sdk.helper.RetrofitCreateHelper;
import com.zalrevex.horrarndoo.sdk.helper.RxHelper;
import com.zalrevex.horrarndoo.sdk.screenAdaptation.ScreenAdapterTools;
import com.zalrevex.horrarndoo.sdk.utils.SpUtils;
import com.zalrevex.horrarndoo.sdk.utils.ToastUtils;
import com.nornelix.lawfirms.BaseApp;
import com.nornelix.lawfirms.MainActivity;
import com.nornelix.lawfirms.R;
import com.nornelix.lawfirms.api.ApiService;
import com.nornelix.lawfirms.api.Constant;
import com.nornelix.lawfirms.bean.ConfigBean;
import com.nornelix.lawfirms.permission.MPermission;
import com.nornelix.lawfirms.permission.annotation.OnMPermissionDenied;
import com.nornelix.lawfirms.permission.annotation.OnMPermissionGranted;
import com.nornelix.lawfirms.permission.annotation.OnMPermissionNeverAskAgain;
import com.nornelix.lawfirms.utlis.ToLoginUtil;
import com.nornelix.lawfirms.utlis.ZwwUtlis;
import com.nornelix.lawfirms.view.dialog.DialogXieyi;

import io.reactivex.functions.Consumer;

public class WelcomeActivity extends AppCompatActivity {
    /**
     * Holds the stored first-launch flag as read in onCreate, where it picks which delayed step is
     * posted.
     */
    private boolean isfirst = true;
    private DialogXieyi dialogXieyi;
    /**
     * Asked for together once the user agrees; the same array goes to MPermission both for the
     * request and for printing its result.
     */
    private String[] BASIC_PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.CAMERA
    };
    /**
     * Ties the request in requestBasicPermission to the annotated success and failure handlers
     * below; the annotations need it as a compile-time constant.
     */
    private static final int BASIC_PERMISSION_REQUEST_CODE = 1002;
    /**
     * Runs the delayed steps of this screen; whatever is still pending goes at onDestroy.
     */
    private final Handler mHandler = new Handler();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        // Applies the screen adaptation to the whole decor view, so it has to come after
        // setContentView has inflated the layout.
        ScreenAdapterTools.getInstance().loadView((ViewGroup) getWindow().getDecorView());
        // The dialog and its listener are set up before any delayed step can show it.
        dialogXieyi = new DialogXieyi(this);
        dialogXieyi.setOnHomeListener(new DialogXieyi.OnHomeListener() {
            @Override
            public void disAgree() {
                // Declining only finishes the activity; if the user never agreed, the stored flag
                // stays true, so the dialog is posted again on the next launch.
                finish();
            }

            @Override
            public void agree() {
                // On this path the SDK is initialised only after the user agrees, and only once:
                // the flag below is stored on the first agreement.
                if (SpUtils.getIsFirstLaunch(WelcomeActivity.this, true)) {
                    BaseApp.initSDK(WelcomeActivity.this);
                }
                requestBasicPermission();
                SpUtils.putIsFirstLaunch(WelcomeActivity.this, false);
                // Navigation is scheduled now and does not wait for the permission result. The
                // activity finishes 2 s later either way; agreeing again reschedules it.
                initGo();
            }

            @Override
            public void zhuce() {
                // A service is created on each tap; the config key passed as the second argument
                // selects which agreement text the server returns.
                ApiService apiService = RetrofitCreateHelper.createApi(ApiService.class, "https://m.sample.example/");
                apiService.getConfig(Constant.getTokenChar(WelcomeActivity.this), "registration_agreement_content", "yes")
                        .compose(RxHelper.rxSchedulerHelper())
                        .subscribe(new Consumer<ConfigBean>() {
                            @Override
                            public void accept(ConfigBean configBean) throws Exception {
                                // A code of "1" counts as success, and the returned content is
                                // handed to WebAgentActivity as its url extra; any other code
                                // shows the server's message instead.
                                if (configBean.getCode().equals("1")) {
                                    Intent intent = new Intent(WelcomeActivity.this, WebAgentActivity.class);
                                    intent.putExtra("title", "用户注册协议");
                                    intent.putExtra("url", configBean.getData().getContent());
                                    startActivity(intent);
                                } else {
                                    ToastUtils.showToast(configBean.getMsg());
                                }
                            }
                        }, new RxManager.ConsumerError<Throwable>() {
                            @Override
                            public void onError(int code, String msg) {
                                // Request failures are reported only as a toast carrying the
                                // message RxManager supplies.
                                ToastUtils.showToast(msg);
                            }
                        });
            }

            @Override
            public void yinsi() {
                // Same request as zhuce, differing only in the config key and the page title.
                ApiService apiService = RetrofitCreateHelper.createApi(ApiService.class, "https://m.sample.example/");
                apiService.getConfig(Constant.getTokenChar(WelcomeActivity.this), "privacy_agreement_content", "yes")
                        .compose(RxHelper.rxSchedulerHelper())
                        .subscribe(new Consumer<ConfigBean>() {
                            @Override
                            public void accept(ConfigBean configBean) throws Exception {
                                if (configBean.getCode().equals("1")) {
                                    Intent intent = new Intent(WelcomeActivity.this, WebAgentActivity.class);
                                    intent.putExtra("title", "隐私政策");
                                    intent.putExtra("url", configBean.getData().getContent());
                                    startActivity(intent);
                                } else {
                                    ToastUtils.showToast(configBean.getMsg());
                                }
                            }
                        }, new RxManager.ConsumerError<Throwable>() {
                            @Override
                            public void onError(int code, String msg) {
                                ToastUtils.showToast(msg);
                            }
                        });
            }
        });
        // Defaults to true when nothing is stored, so a fresh install takes the dialog path until
        // agree() writes false.
        isfirst = SpUtils.getIsFirstLaunch(WelcomeActivity.this, true);

        // Both branches wait 2 s so the welcome layout stays visible; on the returning-user path
        // initGo adds its own 2 s, so navigation happens about 4 s after onCreate.
        if (isfirst) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dialogXieyi.showDialog();

                }
            }, 2000);
        } else {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    initGo();
                }
            }, 2000);
        }
        ZwwUtlis.hideBottomUIMenu(WelcomeActivity.this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending dialog or navigation runnable so none of them fires against a
        // destroyed activity.
        mHandler.removeCallbacksAndMessages(null);
    }

    private void requestBasicPermission() {
        MPermission.printMPermissionResult(true, this, BASIC_PERMISSIONS);
        // The request is asynchronous: agree() goes on to initGo without waiting, and the outcome
        // arrives later in onRequestPermissionsResult.
        MPermission.with(this).setRequestCode(BASIC_PERMISSION_REQUEST_CODE).permissions(BASIC_PERMISSIONS).request();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to MPermission lets it dispatch to the methods annotated with
        // BASIC_PERMISSION_REQUEST_CODE; without this call neither handler below would run.
        MPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @OnMPermissionGranted(BASIC_PERMISSION_REQUEST_CODE)
    private void onBasicPermissionSuccess() {
        MPermission.printMPermissionResult(false, this, BASIC_PERMISSIONS);
    }

    /**
     * A plain denial and a never-ask-again denial both land here.
     */
    @OnMPermissionDenied(BASIC_PERMISSION_REQUEST_CODE)
    @OnMPermissionNeverAskAgain(BASIC_PERMISSION_REQUEST_CODE)
    private void onBasicPermissionFailed() {
        // Shows the agreement dialog again so the user can agree once more and repeat the
        // permission request; an exception from the toast or dialog is only printed.
        try {
            Toast.makeText(this, "未全部授权，部分功能可能无法正常运行！", Toast.LENGTH_SHORT).show();
            dialogXieyi.showDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
        MPermission.printMPermissionResult(false, this, BASIC_PERMISSIONS);
    }

    private void initGo() {
        // Clearing first keeps at most one runnable pending, so repeated agree() calls cannot
        // start two screens.
        mHandler.removeCallbacksAndMessages(null);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                String token = Constant.getTokenChar(WelcomeActivity.this);
                // Publishes the login state in a static field of ToLoginUtil; a null or empty
                // token counts as logged out.
                ToLoginUtil.validTicket = TextUtils.isEmpty(token) ? false : true;
                // 当前处于登陆状态
                if (!TextUtils.isEmpty(token)) {
                    startActivity(new Intent(WelcomeActivity.this, MainActivity.class));
                } else {
                    // 当前处于未登录状态
                    startActivity(new Intent(WelcomeActivity.this, LoginActivity.class));
                }
                // Finishing takes the splash off the back stack, so Back from the next screen does
                // not return here.
                WelcomeActivity.this.finish();
            }
        },2000 );
    }
}
