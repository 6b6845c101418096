/*
 * Shows a screen for contacting a lawyer: the body is a web page, and the img_zx button places a
 * phone call. initUI asks the presenter for two config entries using the user token. The content
 * returned to getSuccess is loaded as a URL into an AgentWeb placed inside ll_web, and the content
 * returned to getPhoneSuccess is kept as the number to dial. A tap on img_zx runs a CALL_PHONE
 * permission request: the grant callback dials that number, while the other callbacks explain the
 * request, offer a retry or open the settings page. onDestroyView releases the web view and clears
 * its disk cache.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrevex.horrarndoo.sdk.base.BasePresenter;
import com.joker.api.Permissions4M;
import com.joker.api.wrapper.ListenerWrapper;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;
import com.nornelix.lawfirms.R;
import com.nornelix.lawfirms.api.Constant;
import com.nornelix.lawfirms.base.fragment.BaseMVPCompatFragment;
import com.nornelix.lawfirms.bean.ConfigBean;
import com.nornelix.lawfirms.constant.ConfigContract;
import com.nornelix.lawfirms.presenter.ConfigPresenter;

/**
 * Implements ConfigContract.QuestionView, which is the interface through which getSuccess and
 * getPhoneSuccess receive config results.
 */
public class ConsultLawyerFragment extends BaseMVPCompatFragment<ConfigContract.ConfigPresenter, ConfigContract.ConfigMode> implements ConfigContract.QuestionView {
    @BindView(R.id.rl_left)
    RelativeLayout rl_left;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.img_zx)
    ImageView img_zx;
    @BindView(R.id.ll_web)
    LinearLayout ll_web;

    /**
     * Assigned on each getSuccess call and released in onDestroyView.
     */
    private AgentWeb mAgentWeb;

    /**
     * url and tel hold the content strings from the two config responses; tel stays null until
     * getPhoneSuccess runs and is read only after the call permission is granted.
     */
    private String url;
    private String tel;

    /**
     * Request code passed with every CALL_PHONE request in this class; none of the callbacks below
     * branches on the code they receive.
     */
    private static final int CALL_PHONE_CODE = 2;

    /**
     * Creates the fragment with an empty argument bundle; this class never reads any arguments
     * back.
     */
    public static ConsultLawyerFragment newInstance() {
        Bundle args = new Bundle();
        ConsultLawyerFragment fragment = new ConsultLawyerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BasePresenter initPresenter() {
        return ConfigPresenter.newInstance();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_consult_lawyer;
    }

    @Override
    public void initUI(View root, Bundle savedInstanceState) {
        // Hides the left header item, so only the title remains in the header.
        rl_left.setVisibility(View.GONE);
        tv_title.setText("咨询律师");
        // Both requests carry the token from Constant.getTokenChar, and the key strings and yes/no
        // flags are passed to the presenter unchanged.
        mPresenter.getConfig(Constant.getTokenChar(mContext), "consult_lawyer_content", "yes");
        mPresenter.getPhoneConfig(Constant.getTokenChar(mContext), "customer_phone", "no");

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // the web view only exists once the config content has been loaded
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        // The cache is cleared on every teardown, even when no page was ever loaded, and the web
        // view is destroyed before super.onDestroyView runs.
        AgentWebConfig.clearDiskCache(getContext());
        super.onDestroyView();

    }

    @OnClick(R.id.img_zx)
    public void onViewClicked(View view) {
        // Only img_zx is handled; clicks from any other view fall through the switch and do
        // nothing.
        switch (view.getId()) {
            case R.id.img_zx:
                // Builds one permission request whose listeners decide what happens on grant,
                // denial, rationale and the settings page; the request is issued by the final
                // request() call.
                Permissions4M.get(this)
                        .requestPermissions(Manifest.permission.CALL_PHONE)
                        .requestCodes(CALL_PHONE_CODE)
                        .requestListener(new ListenerWrapper.PermissionRequestListener() {
                            @Override
                            public void permissionGranted(int requestCode) {
                                //权限申请通过，进行相关操作
                                Intent intent = new Intent();
                                // ACTION_CALL places the call directly instead of opening the
                                // dialer, which is why CALL_PHONE must be granted first; the
                                // number is whatever getPhoneSuccess last stored.
                                intent.setAction(Intent.ACTION_CALL);
                                intent.setData(Uri.parse("tel:" + tel));
                                startActivity(intent);
                            }

                            @Override
                            public void permissionDenied(int requestCode) {
                                //权限申请拒绝
                                showToast("电话权限授权失败");

                            }

                            @Override
                            public void permissionRationale(int requestCode) {
                                //权限被拒绝，允许再次申请
                                new android.support.v7.app.AlertDialog.Builder(getActivity())
                                        .setMessage("电话权限申请：\n我们需要您开启电话权限")
                                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // Confirming issues the same CALL_PHONE request
                                                // again through requestOnRationale; the dialog has
                                                // no negative button, so dismissing it simply drops
                                                // the request.
                                                Permissions4M.get(ConsultLawyerFragment.this)
                                                        .requestOnRationale()
                                                        .requestPermissions(Manifest.permission.CALL_PHONE)
                                                        .requestCodes(CALL_PHONE_CODE)
                                                        .request();
                                            }
                                        })
                                        .show();
                            }
                        })
                        .requestCustomRationaleListener(new ListenerWrapper.PermissionCustomRationaleListener() {
                            // Shows the same explanation dialog and retry as permissionRationale,
                            // but on the library's custom-rationale path.
                            @Override
                            public void permissionCustomRationale(int requestCode) {
                                //进入说明权限申请理由界面后，返回时自定义的权限再次申请处理和说明处理
                                new android.support.v7.app.AlertDialog.Builder(getActivity())
                                        .setMessage("电话权限申请：\n我们需要您开启电话权限")
                                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                Permissions4M.get(ConsultLawyerFragment.this)
                                                        .requestOnRationale()
                                                        .requestPermissions(Manifest.permission.CALL_PHONE)
                                                        .requestCodes(CALL_PHONE_CODE)
                                                        .request();
                                            }
                                        })
                                        .show();
                            }
                        })
                        .requestPageType(1)
                        .requestPage(new ListenerWrapper.PermissionPageListener() {
                            // The intent is supplied by the library and launched only if the user
                            // confirms, while cancelling just closes the dialog; unlike the
                            // support dialogs above, this one uses the framework AlertDialog with
                            // getContext.
                            @Override
                            public void pageIntent(int requestCode, final Intent intent) {
                                //进入应用权限设置界面，一般	用于拒绝授权并选择拒绝且不再询问后的处理
                                new AlertDialog.Builder(getContext())
                                        .setMessage("读取电话权限申请：\n我们需要您开启电话权限")
                                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int whichButton) {
                                                startActivity(intent);
                                            }
                                        })
                                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int whichButton) {
                                                dialog.cancel();
                                            }
                                        }).show();
                            }
                        })
                        .request();
                break;
        }
    }

    @Override
    public void getSuccess(ConfigBean bean) {
        // The config content is used as the page address exactly as returned, and is also kept in
        // url.
        url = bean.getData().getContent();
        // Each call adds a new AgentWeb to ll_web that fills it and loads the returned content as
        // a URL. Assigning mAgentWeb here is what lets onDestroyView release it.
        mAgentWeb = AgentWeb.with(ConsultLawyerFragment.this)
                .setAgentWebParent(ll_web, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go(url);
    }

    @Override
    public void getPhoneSuccess(ConfigBean bean) {
        // Stores the number used by the next granted call; each later response replaces it.
        tel = bean.getData().getContent();
    }
}
