/*
 * A bottom wheel picker, built on BaseDialog, for a list of process items. setData copies the list
 * into mOptionsItems and rebinds a non-cyclic wheel at the first item. Confirm passes the item at
 * the wheel's current position to OnEventListener.onSelect and then dismisses, while cancel only
 * dismisses. setData uses the wheel found in init, so it can be called only after the dialog has
 * been created.
 */
package com.nornelix.lawfirms.view.dialog;

import android.content.Context;
import android.view.View;

import com.nornelix.lawfirms.R;
import com.nornelix.lawfirms.bean.GudingLiuchengBean;
import com.nornelix.lawfirms.view.picker.ArrayWheelAdapter;
import com.nornelix.lawfirms.view.picker.WheelView;

import java.util.ArrayList;
import java.util.List;

public class GudingLiuChooseDialog extends BaseDialog {

    WheelView wheelView;
    private ArrayList<GudingLiuchengBean.ResultBean.ListBean> mOptionsItems = new ArrayList<>();
    public OnEventListener mOnEventListener;

    public GudingLiuChooseDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_choose_guding_liu;
    }

    @Override
    protected void init() {
        wheelView = contentView.findViewById(R.id.wheelView);
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dismiss();
        });
        contentView.findViewById(R.id.tv_check).setOnClickListener(v -> {
            if (mOnEventListener != null) {
                // This relies on setData having supplied at least one item, since the current
                // position is looked up directly in mOptionsItems.
                mOnEventListener.onSelect(getCurrentList(wheelView.getCurrentItem()));
            }
            dismiss();
        });
    }

    public void setData(List<GudingLiuchengBean.ResultBean.ListBean> list) {
        mOptionsItems.clear();
        mOptionsItems.addAll(list);
        wheelView.setAdapter(new ArrayWheelAdapter(mOptionsItems));
        wheelView.setCurrentItem(0);
        // A non-cyclic wheel stops at both ends instead of wrapping from the last item back to the
        // first.
        wheelView.setCyclic(false);
    }

    public GudingLiuchengBean.ResultBean.ListBean getCurrentList(int index) {
        return mOptionsItems.get(index);
    }

    public void setmOnEventListener(OnEventListener mOnEventListener) {
        this.mOnEventListener = mOnEventListener;
    }

    public interface OnEventListener {
        void onSelect(GudingLiuchengBean.ResultBean.ListBean bean);
    }
}
