/*
 * Shows the signed-in user's avatar, nickname and phone, and from this page opens the profile,
 * question and settings screens or dials a service number. initUI asks the presenter for the
 * profile and for the customer_phone config. infoSuccess fills the views from the profile reply,
 * and getPhoneSuccess stores the config content in tel. Refresh and login bus events request the
 * profile again. Clicks arrive through onViewClicked, where a stored related_id of "0" sends the
 * info and question entries to a tips dialog; that dialog's callback dials the same number as the
 * service entry.
 */
package com.nornelix.lawfirms.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrevex.horrarndoo.sdk.base.BasePresenter;
import com.zalrevex.horrarndoo.sdk.rxbus.Subscribe;
import com.zalrevex.horrarndoo.sdk.utils.SpUtils;
import com.joker.api.Permissions4M;
import com.joker.api.wrapper.ListenerWrapper;
import com.nornelix.lawfirms.R;
import com.nornelix.lawfirms.activity.PersonalInfoActivity;
import com.nornelix.lawfirms.activity.QuestionActivity;
import com.nornelix.lawfirms.activity.SettingActivity;
import com.nornelix.lawfirms.api.Constant;
import com.nornelix.lawfirms.base.fragment.BaseMVPCompatFragment;
import com.nornelix.lawfirms.bean.BaseDataBean;
import com.nornelix.lawfirms.bean.ConfigBean;
import com.nornelix.lawfirms.bean.LoginBean;
import com.nornelix.lawfirms.bean.RxbusLoginBean;
import com.nornelix.lawfirms.bean.RxbusRefreshBean;
import com.nornelix.lawfirms.constant.PersonInfoContract;
import com.nornelix.lawfirms.presenter.PersonInfoPresenter;
import com.nornelix.lawfirms.utlis.GlideUtils;
import com.nornelix.lawfirms.utlis.Hyj;
import com.nornelix.lawfirms.utlis.ToLoginUtil;
import com.nornelix.lawfirms.view.dialog.DialogGuishuTips;

public class PersonalFragment extends BaseMVPCompatFragment<PersonInfoContract.PersonInfoPresenter, PersonInfoContract.PersonInfoMode> implements PersonInfoContract.InfoView {
    /**
     * These fields are package-private so PersonalFragment_ViewBinding can assign them. They are
     * null before binding and after unbind.
     */
    ImageView img_per_head;
    TextView tv_per_name,tv_per_phone;
    LinearLayout ll_per_info,ll_per_question,ll_per_service,ll_per_set;

    private String tel;
    /**
     * The same code is passed to the first request and to both re-requests, so every CALL_PHONE
     * prompt carries it.
     */
    private static final int CALL_PHONE_CODE = 2;
    private String related_id ;//为0时需要弹窗
    private DialogGuishuTips dialogGuishuTips;

    @Override
    public BasePresenter initPresenter() {
        return PersonInfoPresenter.newInstance();
    }

    /**
     * The arguments Bundle is empty, and nothing in this class reads it.
     */
    public static PersonalFragment newInstance() {
        Bundle args = new Bundle();
        PersonalFragment fragment = new PersonalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Subscribe(code = Constant.RX_BUS_CODE_REFRESH)
    public void rxBusEvent(RxbusRefreshBean rxbusRefreshBean) {
        if (rxbusRefreshBean == null) {
            return;
        }
        // A refresh event with isNeedRefresh false does nothing.
        if (rxbusRefreshBean.isNeedRefresh()) {
            mPresenter.getPersonInfo(Constant.getTokenChar(getContext()));
        }
    }

    @Subscribe(code = Constant.RX_BUS_CODE_LOGIN)
    public void rxBusEvent(RxbusLoginBean loginBean) {
        if (loginBean == null) {
            return;
        }
        // On logout only the ticket flag is cleared. The name and phone already shown stay until
        // the next infoSuccess.
        if (!loginBean.isLogin()) {
            ToLoginUtil.validTicket = false;
        } else {
            mPresenter.getPersonInfo(Constant.getTokenChar(getContext()));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_personal;
    }

    @Override
    public void initUI(View view, Bundle savedInstanceState) {
        // Both requests send the current token, and their replies arrive later in infoSuccess and
        // getPhoneSuccess. tel therefore has no value until the config reply comes in.
        mPresenter.getPersonInfo(Constant.getTokenChar(getContext()));
        mPresenter.getPhoneConfig(Constant.getTokenChar(mContext),"customer_phone","no");
        // related_id is read once here, with "" as the default. With no stored value the "0" tests
        // in onViewClicked fail and the tips dialog never opens. Later login events do not read it
        // again.
        related_id = SpUtils.getString(mContext, "LOGIN_RELATED_ID","");
        dialogGuishuTips = new DialogGuishuTips(getContext(),getActivity());
        // The dialog's callback dials through callPhone, the same path the service entry uses.
        dialogGuishuTips.setOnHomeListener(new DialogGuishuTips.OnHomeListener() {
            @Override
            public void call() {
                callPhone();
            }
        });
    }



    @Override
    public void infoSuccess(LoginBean loginBean) {
        LoginBean.ResultBean.UserInfoBean userinfo = loginBean.getData().getUserinfo();
        // GlideUtils loads the avatar URL into img_per_head, and the username is passed through
        // Hyj.getPhone before it is shown.
        GlideUtils.display( getActivity(),img_per_head, userinfo.getAvatar());
        tv_per_name.setText(userinfo.getNickname());
        tv_per_phone.setText(Hyj.getPhone(userinfo.getUsername()));
    }

    @Override
    public void headSuccess(BaseDataBean baseDataBean) {

    }

    @Override
    public void getPhoneSuccess(ConfigBean configBean) {
        // Each reply overwrites tel. callPhone reads tel only after permission is granted, so the
        // most recent value is the one dialed.
        tel = configBean.getData().getContent();
    }

    public void onViewClicked(View view ) {
        switch (view.getId()) {
            case R.id.ll_per_info:
                // The info entry needs both a related_id other than "0" and a passing
                // ToLoginUtil.needLogin check. The question entry below checks only related_id.
                if (related_id.equals("0")){
                    dialogGuishuTips.show();
                }else if (ToLoginUtil.needLogin(getActivity())) {
                    startActivity(PersonalInfoActivity.class);
                }
                break;
            case R.id.ll_per_question:
                if (related_id.equals("0")){
                    dialogGuishuTips.show();
                }else{
                    startActivity(QuestionActivity.class);
                }
                break;
            case R.id.ll_per_service:
                // The service and settings entries ignore related_id and login state.
                callPhone();
                break;
            case R.id.ll_per_set:
                startActivity(SettingActivity.class);
                break;
        }
    }


    /**
     * ACTION_CALL dials at once without a confirm screen, which is why CALL_PHONE must be granted
     * first. The request code is CALL_PHONE_CODE, 2.
     */
    private void callPhone() {
        // Each listener handles one outcome. Granted dials, denied shows a toast, both rationale
        // listeners ask again after the user confirms, and the page listener offers the intent the
        // library supplies.
        Permissions4M.get(mActivity).requestPermissions(Manifest.permission.CALL_PHONE).requestCodes(CALL_PHONE_CODE).requestListener(new ListenerWrapper.PermissionRequestListener() {
            @Override
            public void permissionGranted(int requestCode) {

                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_CALL);
                // tel is concatenated as it is, so the URI holds whatever getPhoneSuccess stored
                // last.
                intent.setData(Uri.parse("tel:" + tel));
                mContext.startActivity(intent);

            }

            @Override
            public void permissionDenied(int requestCode) {
                showToast("电话权限授权失败");
            }

            @Override
            public void permissionRationale(int requestCode) {
                new android.support.v7.app.AlertDialog.Builder(mActivity)
                        .setMessage("电话权限申请：\n我们需要您开启电话权限")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // requestOnRationale asks again after the explanation. The dialog
                                // has no negative button, so dismissing it skips the re-request.
                                Permissions4M.get(mActivity).requestOnRationale().requestPermissions(Manifest.permission.CALL_PHONE).requestCodes(CALL_PHONE_CODE).request();
                            }
                        })
                        .show();
            }
        }).requestCustomRationaleListener(new ListenerWrapper.PermissionCustomRationaleListener() {
            @Override
            public void permissionCustomRationale(int requestCode) {
                new android.support.v7.app.AlertDialog.Builder(mActivity)
                        .setMessage("电话权限申请：\n我们需要您开启电话权限")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Permissions4M.get(mActivity).requestOnRationale().requestPermissions(Manifest.permission.CALL_PHONE).requestCodes(CALL_PHONE_CODE).request();
                            }
                        })
                        .show();
            }
        }).requestPageType(1).requestPage(new ListenerWrapper.PermissionPageListener() {
            @Override
            public void pageIntent(int requestCode, Intent intent) {
                // The library's intent is started only on 确定, while 取消 just cancels the dialog.
                new AlertDialog.Builder(getContext())
                        .setMessage("读取电话权限申请：\n我们需要您开启电话权限")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mContext.startActivity(intent);
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        }).show();
            }
        }).request();
    }
}
