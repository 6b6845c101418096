/*
 * Hosts a CommitForm on the fragment_commit layout and links it to CommitPresenter. Clicks that
 * need data from the server start presenter requests, and the presenter callbacks hand their beans
 * back to the form. All other clicks, activity results and the RxBus approver event are forwarded
 * to the form. After a successful commit, the form is emptied and the log list is asked to reload.
 */
package com.nornelix.lawfirms.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrevex.horrarndoo.sdk.base.BasePresenter;
import com.zalrevex.horrarndoo.sdk.rxbus.Subscribe;
import com.nornelix.lawfirms.R;
import com.nornelix.lawfirms.api.Constant;
import com.nornelix.lawfirms.base.fragment.BaseMVPCompatFragment;
import com.nornelix.lawfirms.bean.BaseDataBean;
import com.nornelix.lawfirms.bean.GudingLiuchengBean;
import com.nornelix.lawfirms.bean.QiyeListBean;
import com.nornelix.lawfirms.bean.RxbusSelectLiuListBean;
import com.nornelix.lawfirms.constant.CommitContract;
import com.nornelix.lawfirms.presenter.CommitPresenter;

/**
 * Description: 发起提交（WorkHelpActivity 的第一个标签），表单见 CommitForm
 */
public class CommitFragment extends BaseMVPCompatFragment<CommitContract.CommitPresenter, CommitContract.CommitMode> implements CommitContract.InfoView {

    /**
     * 由 CommitFragment_ViewBinding 赋值，unbind() 时置为 null
     */
    ImageView img_fqtj_guding, img_fqtj_linshi, img_fqtj_shunxu, img_fqtj_tongbu, img_fqtj_lin_add, img_fqtj_ls, img_fqtj_qy, img_normal_next;
    LinearLayout ll_fqtj_guding, ll_fqtj_linshi, ll_fqtj_shunxu, ll_fqtj_tongbu, ll_fqtj_choose, ll_fqtj_shezhi, ll_fqtj_choose_gliu,
            ll_cho_qy, ll_fqlx, ll_fqtj_ls, ll_fqtj_qy;
    EditText edt_fqtj_title, edt_fqtj_content;
    TextView tv_fqtj_title_sum, tv_fqtj_content_sum, tv_fqtj_first_liuname, tv_commit_upfile, tv_comit, tv_have_peo, sup_fqtj_qiye, tv_normal_title;
    RecyclerView rl_fqtj_add_photo, rv_fqtj_liu, rv_fqtj_shezhi, rv_fqtj_file;

    /**
     * Null until initUI runs; only rxBusLinshiEvent checks for that.
     */
    private CommitForm form;

    public static CommitFragment newInstance() {
        Bundle args = new Bundle();

        CommitFragment fragment = new CommitFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_commit;
    }

    @Override
    public BasePresenter initPresenter() {
        return CommitPresenter.newInstance();
    }

    @Override
    public void initUI(View view, Bundle savedInstanceState) {
        // This fragment is passed as the picker host, so results come to onActivityResult below.
        // It is also passed as the view that shows the wait dialog.
        form = new CommitForm(mActivity, this, view, this);
    }

    /**
     * 临时流程选好的审批人
     */
    @Subscribe(code = Constant.RX_BUS_CODE_LINSHILIULIST)
    public void rxBusLinshiEvent(RxbusSelectLiuListBean liuListBean) {
        // An RxBus event can be delivered before initUI has created the form.
        if (form != null) {
            form.setLinshi(liuListBean);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded; the form ignores codes other than its own, and results that
        // are not OK.
        form.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Handles only the clicks that need the presenter and leaves every other id to the form.
     */
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_cho_qy:
                // 企业一次取全，选择框里按名称筛选
                mPresenter.getQiyeList(Constant.getTokenChar(mContext), 1, 1000, "", "");
                break;
            case R.id.ll_fqtj_choose_gliu:
                // requireEnterprise already shows the toast when nothing is chosen, so the request
                // is sent only with an id.
                String enterprise_id = form.requireEnterprise();
                if (enterprise_id != null) {
                    mPresenter.gudingLiuList(Constant.getTokenChar(mContext), enterprise_id, 1, 1000, "", "");
                }
                break;
            case R.id.tv_comit:
                // The lambda runs only after every upload has succeeded, with the values in
                // OnSubmit order.
                form.submit((type, qiye, process_type, process_json, mode_type, title, content, images, files_json) ->
                        mPresenter.commitWork(Constant.getTokenChar(mContext), type, qiye, process_type, process_json,
                                mode_type, title, content, images, files_json));
                break;
            default:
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
        // Clearing comes before the refresh event; a failed commit leaves the form and its upload
        // results as they are.
        form.clear();
        CommitForm.refreshLog();
    }
}
