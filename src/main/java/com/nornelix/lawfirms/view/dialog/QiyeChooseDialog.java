/*
 * A bottom picker for choosing an enterprise, with a search box that filters the wheel. setData
 * keeps the full list and shows all of it. Each text change, and each send or enter action,
 * rebuilds mOptionsItems from the names in the full list that contain the search text, then resets
 * the wheel to its first entry. Confirm hands the current entry to the listener, hides the
 * keyboard and dismisses, or shows a toast if the filter left nothing. setData must run after the
 * dialog is created and before any typing, because it sets both the wheel data and the full list.
 */
package com.nornelix.lawfirms.view.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.zalrevex.horrarndoo.sdk.utils.AppUtils;
import com.zalrevex.horrarndoo.sdk.utils.ToastUtils;
import com.nornelix.lawfirms.R;
import com.nornelix.lawfirms.bean.QiyeListBean;
import com.nornelix.lawfirms.view.ClearableEditTextWithIcon;
import com.nornelix.lawfirms.view.picker.ArrayWheelAdapter;
import com.nornelix.lawfirms.view.picker.WheelView;

import java.util.ArrayList;
import java.util.List;

public class QiyeChooseDialog extends BaseDialog {

    WheelView wheelView;
    private ArrayList<QiyeListBean.ResultBean.QiyeBean> mOptionsItems = new ArrayList<>();
    public OnEventListener mOnEventListener;
    private ClearableEditTextWithIcon edtSearchSearch;
    /**
     * The full, unfiltered list from setData; mOptionsItems is the filtered subset shown on the
     * wheel.
     */
    private List<QiyeListBean.ResultBean.QiyeBean> list;

    public QiyeChooseDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_choose_qiye_new;
    }

    @Override
    protected void init() {
        setCanceledOnTouchOutside(false);
        wheelView = contentView.findViewById(R.id.wheelView);
        edtSearchSearch = contentView.findViewById(R.id.edt_search_search);
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            // Hides the keyboard opened by the search field before closing.
            AppUtils.hideSoftInput(edtSearchSearch);
            dismiss();
        });
        contentView.findViewById(R.id.tv_check).setOnClickListener(v -> {
            // With no listener set, confirm does nothing at all: no toast and no dismiss.
            if (mOnEventListener != null) {
                // Guards an empty filter result. For example, searching for text that no name
                // contains leaves the size at 0, so the toast shows instead of an index lookup.
                if (mOptionsItems.size() > 0) {
                    QiyeListBean.ResultBean.QiyeBean qiyeBean = getCurrentList(wheelView.getCurrentItem());
                    mOnEventListener.onSelect(qiyeBean);
                    AppUtils.hideSoftInput(edtSearchSearch);
                    dismiss();
                } else {
                    ToastUtils.showToast("至少选择一个企业");
                }
            }
        });
        edtSearchSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the field rather than s. An empty string matches every name because
                // indexOf of it is 0, so clearing the box restores the full list.
                String stSearch = edtSearchSearch.getText().toString();
                mOptionsItems.clear();
                for (int i = 0; i < list.size(); i++) {
                    QiyeListBean.ResultBean.QiyeBean qiyeBean = list.get(i);
                    // Case-sensitive substring match at any position: searching Law matches ABC
                    // Law at index 4 but not abc law, which gives -1.
                    int index = qiyeBean.getName().indexOf(stSearch);
                    if (index != -1) {
                        mOptionsItems.add(qiyeBean);
                    }
                }
                // A new adapter is set on every change. The wheel resets to 0 because the old
                // position may lie past the end of a shorter list.
                wheelView.setAdapter(new ArrayWheelAdapter(mOptionsItems));
                wheelView.setCurrentItem(0);
                wheelView.setCyclic(false);
            }
        });
        edtSearchSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Runs the same filter when the keyboard's send action or the enter key arrives.
                // event is null for IME actions, hence the null check. Returning true consumes the
                // action so the editor takes no default step.
                if (actionId == EditorInfo.IME_ACTION_SEND ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    String stSearch = edtSearchSearch.getText().toString();
                    mOptionsItems.clear();
                    for (int i = 0; i < list.size(); i++) {
                        QiyeListBean.ResultBean.QiyeBean qiyeBean = list.get(i);
                        int index = qiyeBean.getName().indexOf(stSearch);
                        if (index != -1) {
                            mOptionsItems.add(qiyeBean);
                        }
                    }
                    wheelView.setAdapter(new ArrayWheelAdapter(mOptionsItems));
                    wheelView.setCurrentItem(0);
                    wheelView.setCyclic(false);
                    return true;
                }
                return false;
            }
        });
    }

    public void setData(List<QiyeListBean.ResultBean.QiyeBean> qiyeList) {
        // Keeps the caller's list reference as the source that every later search filters.
        list = qiyeList;
        mOptionsItems.clear();
        mOptionsItems.addAll(qiyeList);
        wheelView.setAdapter(new ArrayWheelAdapter(mOptionsItems));
        wheelView.setCurrentItem(0);
        wheelView.setCyclic(false);
    }

    public QiyeListBean.ResultBean.QiyeBean getCurrentList(int index) {
        return mOptionsItems.get(index);
    }

    public void setmOnEventListener(OnEventListener mOnEventListener) {
        this.mOnEventListener = mOnEventListener;
    }

    public interface OnEventListener {
        void onSelect(QiyeListBean.ResultBean.QiyeBean bean);
    }
}
