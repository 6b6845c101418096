/*
 * Shows the signed-in user's profile and changes the avatar. initView requests the profile once,
 * and infoSuccess fills the avatar, name, masked phone and affiliation. The avatar path runs in
 * four steps: the gallery opens with REQUEST_HEAD; onActivityResult uploads the first pick with
 * CosUpload; the upload callback stores headUrl and asks the presenter to save it; headSuccess
 * shows the new image and broadcasts a refresh on RX_BUS_CODE_REFRESH. rxBusEvent reloads the
 * profile whenever that refresh arrives, including the one this screen sends itself.
 */
package com.nornelix.lawfirms.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.zalrevex.horrarndoo.sdk.base.BasePresenter;
import com.zalrevex.horrarndoo.sdk.rxbus.RxBus;
import com.zalrevex.horrarndoo.sdk.rxbus.Subscribe;
import com.zalrevex.horrarndoo.sdk.screenAdaptation.ScreenAdapterTools;
import com.nornelix.lawfirms.R;
import com.nornelix.lawfirms.api.Constant;
import com.nornelix.lawfirms.base.activity.BaseMVPCompatActivity;
import com.nornelix.lawfirms.bean.BaseDataBean;
import com.nornelix.lawfirms.bean.ConfigBean;
import com.nornelix.lawfirms.bean.LoginBean;
import com.nornelix.lawfirms.bean.RxbusRefreshBean;
import com.nornelix.lawfirms.constant.PersonInfoContract;
import com.nornelix.lawfirms.cos.CosUpload;
import com.nornelix.lawfirms.presenter.PersonInfoPresenter;
import com.nornelix.lawfirms.utlis.GlideUtils;
import com.nornelix.lawfirms.utlis.Hyj;

import java.util.List;

/**
 * 个人信息：头像、姓名、手机号（打码）和归属。点头像换头像（选图、上传、保存），点姓名去修改姓名。
 */
public class PersonalInfoActivity extends BaseMVPCompatActivity<PersonInfoContract.PersonInfoPresenter, PersonInfoContract.PersonInfoMode> implements PersonInfoContract.InfoView {
    /**
     * Ties the gallery launch in onViewClicked to the check in onActivityResult.
     */
    private static final int REQUEST_HEAD = 1;

    /**
     * Assigned by PersonalInfoActivity_ViewBinding.
     */
    RelativeLayout rl_left;
    TextView tv_title;
    TextView tv_per_name;
    TextView tv_per_phone;
    TextView tv_per_guishu;
    ImageView img_per_head;
    LinearLayout ll_per_head;
    LinearLayout ll_per_name;

    /**
     * 刚上传的头像地址，保存成功后显示。
     */
    private String headUrl;

    @Override
    public BasePresenter initPresenter() {
        return PersonInfoPresenter.newInstance();
    }

    @Override
    protected int getTitleBarColor() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_info;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ScreenAdapterTools.getInstance().loadView((ViewGroup) getWindow().getDecorView());
        tv_title.setText("个人信息");
        // The only direct profile request; every later reload comes through rxBusEvent.
        mPresenter.getPersonInfo(Constant.getTokenChar(mContext));
    }

    /**
     * 姓名或头像改过后重新加载。
     */
    @Subscribe(code = Constant.RX_BUS_CODE_REFRESH)
    public void rxBusEvent(RxbusRefreshBean rxbusRefreshBean) {
        if (rxbusRefreshBean != null && rxbusRefreshBean.isNeedRefresh()) {
            mPresenter.getPersonInfo(Constant.getTokenChar(mContext));
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                finish();
                break;
            case R.id.ll_per_head:
                // Limited to a single image; the result comes back through onActivityResult under
                // REQUEST_HEAD.
                PictureSelector.create(this).openGallery(PictureMimeType.ofImage()).maxSelectNum(1).forResult(REQUEST_HEAD);
                break;
            case R.id.ll_per_name:
                startActivity(ChangeNameActivity.class);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns early for other request codes and for a cancelled pick (result not OK).
        if (requestCode != REQUEST_HEAD || resultCode != RESULT_OK) {
            return;
        }
        List<LocalMedia> medias = PictureSelector.obtainMultipleResult(data);
        // With maxSelectNum(1) there is at most one entry. An empty result returns before any
        // dialog is shown.
        if (medias.isEmpty()) {
            return;
        }
        showWaitDialog("上传中...");
        // Uploads the local path of the first pick. Both callbacks hide the wait dialog, so it
        // closes whether the upload succeeds or fails.
        CosUpload.upload(this, medias.get(0).getPath(), new CosUpload.Callback() {
            @Override
            public void onSuccess(String url) {
                hideWaitDialog();
                // Stored before the save request so that headSuccess can show the image without
                // the server sending the URL back.
                headUrl = url;
                mPresenter.getChangeHead(Constant.getTokenChar(mContext), url);
            }

            @Override
            public void onFail(String msg) {
                hideWaitDialog();
                showToast(msg);
            }
        });
    }

    @Override
    public void infoSuccess(LoginBean loginBean) {
        LoginBean.ResultBean.UserInfoBean userinfo = loginBean.getData().getUserinfo();
        GlideUtils.display(this, img_per_head, userinfo.getAvatar());
        tv_per_name.setText(userinfo.getNickname());
        // The username goes through Hyj.getPhone before it is displayed.
        tv_per_phone.setText(Hyj.getPhone(userinfo.getUsername()));
        tv_per_guishu.setText(userinfo.getRelated().getName());
    }

    @Override
    public void headSuccess(BaseDataBean baseDataBean) {
        showToast(baseDataBean.getMsg());
        // Shows the uploaded image at once instead of waiting for the profile reload.
        GlideUtils.display(this, img_per_head, headUrl);
        // 个人页（和本页）收到后重新加载资料
        RxbusRefreshBean rxbusRefreshBean = new RxbusRefreshBean();
        rxbusRefreshBean.setNeedRefresh(true);
        // This screen subscribes to the same code, so its own rxBusEvent reloads the profile after
        // the avatar change.
        RxBus.get().send(Constant.RX_BUS_CODE_REFRESH, rxbusRefreshBean);
    }

    @Override
    public void getPhoneSuccess(ConfigBean configBean) {

    }
}
