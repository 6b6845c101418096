/*
 * Shows a blank application form on its own screen and submits it as a new work item. initView
 * builds a CommitForm over the decor view. Enterprise and fixed-process pickers ask the presenter
 * for full lists, and the success callbacks hand those lists to the form. Temporary-process
 * approvers arrive over the bus, and picker results arrive through onActivityResult; both are
 * forwarded to the form. On submit, the form's values go to commitWork, and on success the log is
 * refreshed and the screen closes.
 */
package com.nornelix.lawfirms.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrevex.horrarndoo.sdk.base.BasePresenter;
import com.zalrevex.horrarndoo.sdk.rxbus.Subscribe;
import com.zalrevex.horrarndoo.sdk.screenAdaptation.ScreenAdapterTools;
import com.nornelix.lawfirms.R;
import com.nornelix.lawfirms.api.Constant;
import com.nornelix.lawfirms.base.activity.BaseMVPCompatActivity;
import com.nornelix.lawfirms.bean.BaseDataBean;
import com.nornelix.lawfirms.bean.GudingLiuchengBean;
import com.nornelix.lawfirms.bean.QiyeListBean;
import com.nornelix.lawfirms.bean.RxbusSelectLiuListBean;
import com.nornelix.lawfirms.constant.CommitContract;
import com.nornelix.lawfirms.fragment.CommitForm;
import com.nornelix.lawfirms.presenter.CommitPresenter;

/**
 * 重新申请：从退回的详情页打开的空白发起表单（同 CommitFragment），提交成功后关闭
 */
public class CommitActivity extends BaseMVPCompatActivity<CommitContract.CommitPresenter, CommitContract.CommitMode> implements CommitContract.InfoView {
    RelativeLayout rl_left;
    TextView tv_title;
    ImageView img_fqtj_guding, img_fqtj_linshi, img_fqtj_shunxu, img_fqtj_tongbu, img_fqtj_lin_add, img_fqtj_ls, img_fqtj_qy, img_normal_next;
    LinearLayout ll_fqtj_guding, ll_fqtj_linshi, ll_fqtj_shunxu, ll_fqtj_tongbu, ll_fqtj_choose, ll_fqtj_shezhi, ll_fqtj_choose_gliu,
            ll_fqlx, ll_fqtj_ls, ll_fqtj_qy;
    EditText edt_fqtj_title, edt_fqtj_content;
    TextView tv_fqtj_title_sum, tv_fqtj_content_sum, tv_fqtj_first_liuname, tv_commit_upfile, tv_comit, tv_have_peo, sup_fqtj_qiye, tv_normal_title;
    RecyclerView rl_fqtj_add_photo, rv_fqtj_liu, rv_fqtj_shezhi, rv_fqtj_file;

    /**
     * Owns every input on this screen. It exists only after initView, which every callback below
     * assumes.
     */
    private CommitForm form;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commit;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ScreenAdapterTools.getInstance().loadView((ViewGroup) getWindow().getDecorView());
        tv_title.setText("发起提交");
        // Unlike the edit screen, nothing is filled or hidden here, so the type selector stays
        // visible and its value is sent.
        form = new CommitForm(this, null, getWindow().getDecorView(), this);
    }

    @Override
    protected int getTitleBarColor() {
        return 0;
    }

    @Override
    public BasePresenter initPresenter() {
        return CommitPresenter.newInstance();
    }

    /**
     * 临时流程选好的审批人
     */
    @Subscribe(code = Constant.RX_BUS_CODE_LINSHILIULIST)
    public void rxBusLinshiEvent(RxbusSelectLiuListBean liuListBean) {
        form.setLinshi(liuListBean);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded after super, and the form matches them by its own request codes.
        form.onActivityResult(requestCode, resultCode, data);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                finish();
                break;
            case R.id.ll_cho_qy:
                // 企业一次取全，选择框里按名称筛选
                mPresenter.getQiyeList(Constant.getTokenChar(mContext), 1, 1000, "", "");
                break;
            case R.id.ll_fqtj_choose_gliu:
                // When this returns null, no enterprise is available and the process list is not
                // requested.
                String enterprise_id = form.requireEnterprise();
                if (enterprise_id != null) {
                    mPresenter.gudingLiuList(Constant.getTokenChar(mContext), enterprise_id, 1, 1000, "", "");
                }
                break;
            case R.id.tv_comit:
                // The form calls back only once its own checks pass, and all nine values are
                // passed straight to commitWork in the same order.
                form.submit((type, qiye, process_type, process_json, mode_type, title, content, images, files_json) ->
                        mPresenter.commitWork(Constant.getTokenChar(mContext), type, qiye, process_type, process_json,
                                mode_type, title, content, images, files_json));
                break;
            default:
                // Clicks not handled here belong to the form's own controls.
                form.onClick(view);
                break;
        }
    }

    @Override
    public void qiyeListSuccess(QiyeListBean qiyeListBean) {
        form.chooseQiye(qiyeListBean);
    }

    @Override
    public void gudingLiuSuccess(GudingLiuchengBean gudingLiuchengBean) {
        form.chooseGuding(gudingLiuchengBean);
    }

    @Override
    public void commitSuccess(BaseDataBean baseDataBean) {
        showToast(baseDataBean.getMsg());
        // Refresh the log before finishing so the new application appears when the user returns.
        CommitForm.refreshLog();
        finish();
    }
}
