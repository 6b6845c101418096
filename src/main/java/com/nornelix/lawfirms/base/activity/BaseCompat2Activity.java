/*
 * Base activity for the app's screens. onCreate runs a fixed setup sequence: register with RxBus,
 * inflate the layout from getLayoutId, bind views, start the immersive bar, call initData and then
 * initView, and finally add the activity to AppManager. onDestroy undoes each of these steps.
 * Subclasses supply the layout and initView; they can call the progress-HUD, toast and
 * activity-launch helpers once initData has run. Every touch-down that arrives within 350 ms of
 * the last accepted one is swallowed before it reaches any view.
 */
package com.nornelix.lawfirms.base.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatDelegate;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.barlibrary.ImmersionBar;
import com.zalrevex.horrarndoo.sdk.AppManager;
import com.zalrevex.horrarndoo.sdk.global.GlobalApplication;
import com.zalrevex.horrarndoo.sdk.rxbus.RxBus;
import com.zalrevex.horrarndoo.sdk.utils.AppUtils;
import com.zalrevex.horrarndoo.sdk.widgets.kprogresshud.KProgressHUD;
import com.nornelix.lawfirms.api.Constant;

import me.yokeyword.fragmentation.SupportActivity;
import me.yokeyword.fragmentation.anim.DefaultVerticalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * 所有Activity继承该类
 */
public abstract class BaseCompat2Activity extends SupportActivity {

    static {
        // A static initializer runs once, when the class loads, so vector resources are enabled
        // before any subclass inflates its layout.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * This field stays null until initData runs, so a subclass that overrides initData must call
     * super before using it.
     */
    protected Context mContext;
    protected GlobalApplication mApplication;
    /**
     * getClass returns the runtime subclass, so the log lines carry the concrete activity's name.
     */
    protected final String TAG = this.getClass().getSimpleName();


    //沉浸式管理
    protected ImmersionBar mImmersionBar;


    /**
     * Activity显示弹出层
     */
    public KProgressHUD mWaitPorgressDialog;
    protected int time = 1000;
    /**
     * Set in init and released in onDestroy.
     */
    private Unbinder mUnbinder;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init runs after super.onCreate, so the activity is attached before the layout is set.
        init(savedInstanceState);
        Log.d(TAG, "onCreate()");
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        // 设置竖向动画
        return new DefaultVerticalAnimator();
    }

    /**
     * 初始化操作
     */
    private void init(Bundle savedInstanceState) {
        RxBus.get().register(BaseCompat2Activity.this);
        //设置界面布局
        setContentView(getLayoutId());
        // ButterKnife binds against views that already exist, so this call must follow
        // setContentView.
        mUnbinder = ButterKnife.bind(this);
        //初始化沉浸式
        mImmersionBar = ImmersionBar.with(this);
        // initData runs before initView, so initView can already rely on mContext, mApplication
        // and the progress HUD.
        mImmersionBar.init();
        //初始化数据
        initData();
        //初始化View
        initView(savedInstanceState);

        // The activity is registered last, only after setup succeeds; onDestroy removes it through
        // finishActivity.
        AppManager.getAppManager().addActivity(this);
    }


    /**
     * 获取Activity的布局文件
     *
     * @return
     */
    protected abstract int getLayoutId();

    /***
     * 初始化数据
     */
    protected void initData() {
        // This is the context from AppUtils, not this activity; the HUD below is built on the
        // activity itself.
        mContext = AppUtils.getContext();
        mApplication = (GlobalApplication) getApplication();
        mWaitPorgressDialog = KProgressHUD.create(this);
    }

    /**
     * 初始化控件
     */
    protected abstract void initView(Bundle savedInstanceState);

    /**
     * The HUD is reconfigured on every call and made cancellable, so the user can dismiss it. The
     * HUD must already exist, which means initData must have run.
     */
    protected void showProgressDialog(String label) {
        mWaitPorgressDialog.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel(label)
                .setCancellable(true);
        mWaitPorgressDialog.show();
    }

    protected void hideProgressDialog() {
        // The null check lets onDestroy call this even when initData never created the HUD.
        if (null != mWaitPorgressDialog) {
            mWaitPorgressDialog.dismiss();
        }
    }

    public void startActivity(Class<?> cls) {
        Intent intent = new Intent(this, cls);
        startActivity(intent);
    }

    /**
     * This changes the caller's own Intent, pointing it at cls, and keeps any extras already on
     * it.
     */
    public void startActivity(Class<?> cls, Intent data) {
        data.setClass(this, cls);
        startActivity(data);
    }

    /**
     * Because the field is static, all activities share it, so a message shown from any screen
     * cancels whatever message is currently showing. The four Show methods below behave
     * identically and differ only in their names.
     */
    private static Toast mToast;

    public void ShowError(String msg) {
        if (mToast != null) {
            mToast.cancel();
        }
        mToast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
        mToast.show();
    }

    public void ShowSuccess(String msg) {
        if (mToast != null) {
            mToast.cancel();
        }
        mToast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
        mToast.show();
    }

    public void ShowInfo(String msg) {
        if (mToast != null) {
            mToast.cancel();
        }
        mToast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
        mToast.show();
    }

    public void ShowWarning(String msg) {
        if (mToast != null) {
            mToast.cancel();
        }
        mToast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
        mToast.show();
    }

    /**
     * This is a second static Toast, separate from mToast. It is built with the first context
     * passed in; later calls only replace its text and show it again.
     */
    private static Toast toast = null;

    /**
     * 提示toast
     *
     * @param context
     * @param cs
     */
    public static void showToast(Context context, String cs) {
        if (toast == null) {
            toast = Toast.makeText(context, cs,
                    Toast.LENGTH_SHORT);
        } else {
            toast.setText(cs);
        }
        toast.show();
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(this, cls);
        // A null bundle just launches the activity with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void startActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * 隐藏软件盘
     *
     * @return
     */
    protected boolean hiddenKeyboard() {
        // Returns false when no view has focus; otherwise returns the input manager's result for
        // hiding the keyboard from the focused view's window.
        InputMethodManager imm;
        imm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        View focus = this.getCurrentFocus();
        if (focus == null) {
            return false;
        }
        return imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The teardown releases what init set up: the view bindings, the bus registration, the
        // shared toast (which may belong to another screen), the immersive bar, the HUD and the
        // AppManager entry.
        mUnbinder.unbind();
        RxBus.get().unregister(this);
        if (mToast != null) {
            mToast.cancel();
        }
        if (null != mImmersionBar)
            mImmersionBar.destroy();
        Log.d(TAG, "onDestroy()");
        hideProgressDialog();
        //结束Activity&从栈中移除该Activity
        AppManager.getAppManager().finishActivity(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.d(TAG, "onRestart()");
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.d(TAG, "onStart()");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG, "onResume()");
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d(TAG, "onPause()");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.d(TAG, "onStop()");
    }

    //点击间隔时间戳
    private static long lastClickTime = 0;

    /**
     * Accepts a tap and records its time only when the gap since the last accepted tap is outside
     * 0 to 350 ms exclusive. For example, with the last accepted tap at 1000, a tap at 1200 (gap
     * 200) is rejected and the stored time stays 1000; a tap at 1400 (gap 400) is accepted and
     * stores 1400. A gap of 0, a negative gap or the first call (stored time 0) is accepted. The
     * stored time is static, so the window spans all activities.
     */
    public static boolean isFastDoubleClick() {

        long now = System.currentTimeMillis();

        long sinceLastClick = now - lastClickTime;

        if (0 < sinceLastClick && sinceLastClick < Constant.ACTION_DOWN_TIME) {

            return true;

        }

        lastClickTime = now;

        return false;

    }

    @Override

    public boolean dispatchTouchEvent(MotionEvent event) {

        try {

            // Only ACTION_DOWN is filtered. Returning true consumes the down event, so no view
            // receives it, while the later events of that gesture are still dispatched.
            if (event.getAction() == MotionEvent.ACTION_DOWN && isFastDoubleClick()) {

                return true;

            }

            return super.dispatchTouchEvent(event);

        } catch (IllegalArgumentException e) {

            e.printStackTrace();

            return false;

        }

    }
}
