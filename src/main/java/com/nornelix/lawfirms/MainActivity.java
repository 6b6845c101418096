/*
 * Hosts the three main tabs and checks for an app update. initView builds or recovers three
 * fragments and wires the RadioGroup to show one fragment while hiding the others, then asks the
 * presenter for update data, which comes back through getUpdateSuccess. onResume clears the
 * launcher badge when MyJPushMessageReceiver.count is non-zero. A second Back press within two
 * seconds finishes the activity. mainTabBar and main_container are filled in by
 * MainActivity_ViewBinding.
 */
package com.nornelix.lawfirms;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.zalrevex.horrarndoo.sdk.base.BasePresenter;
import com.zalrevex.horrarndoo.sdk.screenAdaptation.ScreenAdapterTools;
import com.zalrevex.horrarndoo.sdk.utils.AppUtils;
import com.nornelix.lawfirms.api.Constant;
import com.nornelix.lawfirms.base.activity.BaseMVPCompatActivity;
import com.nornelix.lawfirms.bean.UpdateBean;
import com.nornelix.lawfirms.constant.MainContract;
import com.nornelix.lawfirms.fragment.ConsultLawyerFragment;
import com.nornelix.lawfirms.fragment.PersonalFragment;
import com.nornelix.lawfirms.fragment.WorkTogetherFragment;
import com.nornelix.lawfirms.jpush.MyJPushMessageReceiver;
import com.nornelix.lawfirms.presenter.MainPresenter;
import com.nornelix.lawfirms.updata.UpdateAppUtils;
import com.nornelix.lawfirms.utlis.CommonActivityMarage;

import me.leolin.shortcutbadger.ShortcutBadger;
import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportFragment;

public class MainActivity
        extends BaseMVPCompatActivity<MainContract.MainPresenter, MainContract.MainMode>
        implements MainContract.InfoView {
    private static final int          FIRST = 0;
    private static final int          SECOND = 1;
    private static final int          THIRD = 2;
    /**
     * Indexed by FIRST, SECOND and THIRD; loading, restoring and tab switching all use the same
     * slot order.
     */
    private final SupportFragment[]   mFragments = new SupportFragment[3];
    RadioGroup                        mainTabBar;
    FrameLayout                       main_container;
    /**
     * Set by the first Back press and cleared 2000 ms later by a posted Runnable.
     */
    private boolean                   isExit = false;

    @Override
   public BasePresenter     initPresenter() {
        return MainPresenter.newInstance();
    }

    @Override
  protected void initView(Bundle                                savedInstanceState) {
        CommonActivityMarage.addActivity(this);
        //屏幕适配
        ScreenAdapterTools.getInstance().loadView((ViewGroup) getWindow().getDecorView());
        // On a fresh start the fragments are created and loaded with FIRST visible. On a restore
        // the fragment manager already holds them, so creating them again would add duplicates,
        // and the existing ones are looked up by class instead.
        if (savedInstanceState == null) {
            mFragments[FIRST] = WorkTogetherFragment.newInstance();
            mFragments[SECOND] = ConsultLawyerFragment.newInstance();
            mFragments[THIRD] = PersonalFragment.newInstance();
            // Adds all three fragments to main_container in one call; index FIRST is the one
            // shown, and the others start hidden.
            loadMultipleRootFragment(R.id.main_container, FIRST,
                    mFragments[FIRST],
                    mFragments[SECOND],
                    mFragments[THIRD]);
        } else {
            // 恢复时重新获取mFragments的引用
            mFragments[FIRST] = findFragment(WorkTogetherFragment.class);
            mFragments[SECOND] = findFragment(ConsultLawyerFragment.class);
            mFragments[THIRD] = findFragment(PersonalFragment.class);
        }
        mainTabBar.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A checked id that matches no case leaves the current fragment as it is.
                switch (checkedId) {
                    case R.id.tab_work:
                        showHideFragment(mFragments[FIRST]);
                        break;
                    case R.id.tab_lawyer:
                        showHideFragment(mFragments[SECOND]);
                        break;
                    case R.id.tab_personal:
                        showHideFragment(mFragments[THIRD]);
                        break;
                }
            }
        });
        String versionName = AppUtils.getAppVersionName(mContext);
        // Sends the token, the platform string and the current version name; the reply arrives in
        // getUpdateSuccess.
        mPresenter.getUpdate(Constant.getTokenChar(mContext), "android", versionName);
    }

    @Override
  protected void onResume() {
        super.onResume();
        // A non-zero count means pushes were counted since the last reset; zeroing the count
        // together with removing the badge keeps the two in step, and when the count is already 0
        // the badge call is skipped.
        if (MyJPushMessageReceiver.count != 0) {
            MyJPushMessageReceiver.count = 0;
            ShortcutBadger.removeCount(this);
        }
    }

    @Override
  public boolean           onKeyDown(int keyCode, KeyEvent event) {
        // Example: a press at 0 s sets isExit and shows the toast; a press at 1.5 s finishes the
        // activity; a press at 2.5 s would find the flag cleared and show the toast again.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isExit) {
                finish();
            } else {
                isExit = true;
                Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        isExit = false;
                    }
                }, 2000);
            }
        }
        // Back is consumed here; every other key (volume and the rest) goes on to the system.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    @Override
 public void getUpdateSuccess(UpdateBean                             bean) {
        UpdateBean.ResultBean data = bean.getData();
        // An update_status of "0" means no prompt; any other value opens the update dialog, and a
        // type of "1" makes the update forced.
        if (!data.getUpdate_status().equals("0")) {
            UpdateAppUtils.from(this)
                    .setUpdateTitle(data.getTitle())
                    .serverVersionName(data.getVersion())
                    .apkPath(data.getFile())
                    .updateInfo(data.getContent())
                    .isForce(data.getType().equals("1"))//是否强制更新
                    .update();
        }
    }

    @Override
   protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected int getTitleBarColor() {
        return 0;
    }

}
