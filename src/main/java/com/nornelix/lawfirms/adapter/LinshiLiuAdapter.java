/*
 * Lists the entries of a temporary-access process flow in one of two row layouts, chosen by each
 * row's obj_type, and lets the user tick rows. Rows with obj_type "2" show a person plus a
 * horizontal strip of their access entries; rows with "1" show a single entry. Both kinds share
 * mSelectList: binding adds rows already marked chosen, and a tap toggles the row's choose flag
 * and its list membership. Each tap, and each setAllChoose(true), reports the whole list to
 * mOnListener.
 */
package com.nornelix.lawfirms.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrevex.horrarndoo.sdk.baseadapter.CommonAdapter;
import com.zalrevex.horrarndoo.sdk.baseadapter.MultiItemTypeAdapter;
import com.zalrevex.horrarndoo.sdk.baseadapter.base.ViewHolder;
import com.zalrevex.horrarndoo.sdk.screenAdaptation.ScreenAdapterTools;
import com.nornelix.lawfirms.R;
import com.nornelix.lawfirms.activity.LookAllLinshiActivity;
import com.nornelix.lawfirms.bean.LinshiLiuchengBean;
import com.nornelix.lawfirms.utlis.GlideUtils;
import com.nornelix.lawfirms.view.FastScrollLinearLayoutManager;
import com.nornelix.lawfirms.view.HorizontalItemDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 临时访问的处理流程界面
 */
public class LinshiLiuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<LinshiLiuchengBean.ResultBean.RowsBean> mData;
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * How many access people a strip shows before its next cell becomes the "更多>" tile.
     */
    private int maxCount = 2;
    /**
     * Kept in step with each row's choose flag. The same list object is handed to the listener, so
     * the listener sees later changes too.
     */
    private ArrayList<LinshiLiuchengBean.ResultBean.RowsBean> mSelectList = new ArrayList<>();
    public OnListener mOnListener;

    public LinshiLiuAdapter(Context context, List<LinshiLiuchengBean.ResultBean.RowsBean> data) {
        this.mData = data;
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        switch (viewType) {
            case 1:
                //访问成员
                view = mLayoutInflater.inflate(R.layout.item_add_linshi_liu_first_layout, parent, false);
                ScreenAdapterTools.getInstance().loadView(view);
                return new FirstView(view);
            case 2:
                view = mLayoutInflater.inflate(R.layout.item_add_linshi_liu_second_layout, parent, false);
                ScreenAdapterTools.getInstance().loadView(view);
                return new SecondView(view);
        }

        return null;
    }

    /**
     * Maps the row's obj_type string to the view types that onCreateViewHolder inflates: "2" gives
     * 1 and "1" gives 2.
     */
    @Override
    public int getItemViewType(int position) {
        String obj_type = mData.get(position).getObj_type();
        if (obj_type.equals("2")) {
            //人
            return 1;
        } else if (obj_type.equals("1")) {
            //职能
            return 2;
        }

        return -1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Recomputes the type from the data, so each cast below matches the holder class created
        // for that type.
        int itemViewType = getItemViewType(position);
        switch (itemViewType) {
            case 1:
                initFirst((FirstView) holder, position);
                break;
            case 2:
                initSecond((SecondView) holder, position);
                break;
        }
    }

    private void initFirst(final FirstView viewHolder, int position) {
        final LinshiLiuchengBean.ResultBean.RowsBean rowsBean = mData.get(position);
        GlideUtils.display(mContext, viewHolder.img_first_head, rowsBean.getAvatar());
        viewHolder.tv_first_name.setText(rowsBean.getNickname());
        if (!rowsBean.isChoose()) {
            viewHolder.img_first_choose.setImageResource(R.mipmap.ic_nor_xt);
        } else {
            viewHolder.img_first_choose.setImageResource(R.mipmap.ic_dagou_xt);
            // The contains check stops rebinds, such as those triggered by setAllChoose, from
            // adding the same row twice.
            if (!mSelectList.contains(rowsBean)) {
                mSelectList.add(rowsBean);
            }
        }
        viewHolder.ll_first_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the row's flag at click time, so a tap flips whatever the current state
                // is, not the state at bind time.
                if (!rowsBean.isChoose()) {
                    rowsBean.setChoose(true);
                    viewHolder.img_first_choose.setImageResource(R.mipmap.ic_dagou_xt);
                    mSelectList.add(rowsBean);
                } else {
                    rowsBean.setChoose(false);
                    viewHolder.img_first_choose.setImageResource(R.mipmap.ic_nor_xt);
                    mSelectList.remove(rowsBean);
                }
                if (mOnListener != null) {
                    // Passes the adapter's own list, not a snapshot.
                    mOnListener.onSelectList(mSelectList);
                }
            }
        });
        // A new layout manager is built on every bind and replaces any manager left from an
        // earlier bind of this recycled holder.
        FastScrollLinearLayoutManager linearLayoutManager = new FastScrollLinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        linearLayoutManager.setAutoMeasureEnabled(true);
        // Item decorations accumulate on a RecyclerView, so this count check stops a recycled
        // holder from gaining one more on each bind.
        if (viewHolder.rv_first_peo.getItemDecorationCount() == 0) {
            viewHolder.rv_first_peo.addItemDecoration(new HorizontalItemDecoration(0, 2, 2, mContext));
        }
        viewHolder.rv_first_peo.setLayoutManager(linearLayoutManager);
        // access is captured by the inner adapter and by the click handler, and both read its full
        // size even though only part of it is shown.
        final List<LinshiLiuchengBean.ResultBean.RowsBean.AccessBean> access = rowsBean.getAccess();
        CommonAdapter<LinshiLiuchengBean.ResultBean.RowsBean.AccessBean> commonAdapter = new CommonAdapter<LinshiLiuchengBean.ResultBean.RowsBean.AccessBean>(mContext, R.layout.item_linshi_liu_first, access) {
            @Override
            protected void convert(ViewHolder holder, LinshiLiuchengBean.ResultBean.RowsBean.AccessBean accessBean, int position) {
                ImageView img_liu_head = holder.getView(R.id.img_liu_head);
                ImageView img_liu_next = holder.getView(R.id.img_liu_next);
                TextView tv_liu_name = holder.getView(R.id.tv_liu_name);
                // size is the full access length, not the capped cell count. With 3 entries and
                // maxCount 2, position 2 therefore becomes "更多>" instead of showing the third
                // person.
                int size = access.size();
                // With 5 entries and maxCount 2, positions 0 and 1 show people and position 2, the
                // last one shown, renders as the "更多>" tile with its head and arrow hidden.
                if (size > maxCount && position > maxCount - 1) {
                    img_liu_next.setVisibility(View.GONE);
                    img_liu_head.setImageResource(R.mipmap.icon_people);
                    tv_liu_name.setText("更多>");
                    tv_liu_name.setBackgroundResource(R.drawable.bg_btn_blue);
                    tv_liu_name.setTextColor(mContext.getResources().getColor(R.color.base_title_bar));
                    img_liu_head.setVisibility(View.GONE);
                    img_liu_next.setVisibility(View.GONE);
                } else if (position == size - 1) {
                    img_liu_next.setVisibility(View.GONE);
                    tv_liu_name.setBackground(null);
                    tv_liu_name.setText(accessBean.getNickname());
                    tv_liu_name.setTextColor(mContext.getResources().getColor(R.color.base_text_color_666));
                    GlideUtils.display(mContext, img_liu_head, accessBean.getAvatar());
                    img_liu_head.setVisibility(View.VISIBLE);
                } else {
                    img_liu_next.setVisibility(View.VISIBLE);
                    tv_liu_name.setBackground(null);
                    tv_liu_name.setText(accessBean.getNickname());
                    tv_liu_name.setTextColor(mContext.getResources().getColor(R.color.base_text_color_666));
                    GlideUtils.display(mContext, img_liu_head, accessBean.getAvatar());
                    img_liu_head.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public int getItemCount() {
                // Past maxCount people the row ends with the one "更多>" tile.
                return Math.min(access.size(), maxCount + 1);
            }
        };
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The "更多>" tile sits at position maxCount.
                if (position == maxCount) {
                    Intent intent = new Intent(mContext, LookAllLinshiActivity.class);
                    // The detail screen receives the full list, not just the entries shown; the
                    // cast requires the list's runtime class to be Serializable.
                    intent.putExtra("linshiList", (Serializable) access);
                    // NEW_TASK lets startActivity work when mContext is not an Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        viewHolder.rv_first_peo.setAdapter(commonAdapter);
    }

    /**
     * Same selection handling as initFirst, but with no access strip.
     */
    private void initSecond(final SecondView viewHolder, int position) {
        final LinshiLiuchengBean.ResultBean.RowsBean rowsBean = mData.get(position);
        GlideUtils.display(mContext, viewHolder.img_second_head, rowsBean.getAvatar());
        viewHolder.tv_second_name.setText(rowsBean.getNickname());
        if (!rowsBean.isChoose()) {
            viewHolder.img_second_choose.setImageResource(R.mipmap.ic_nor_xt);
        } else {
            viewHolder.img_second_choose.setImageResource(R.mipmap.ic_dagou_xt);
            if (!mSelectList.contains(rowsBean)) {
                mSelectList.add(rowsBean);
            }
        }
        viewHolder.ll_second_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!rowsBean.isChoose()) {
                    rowsBean.setChoose(true);
                    viewHolder.img_second_choose.setImageResource(R.mipmap.ic_dagou_xt);
                    mSelectList.add(rowsBean);
                } else {
                    rowsBean.setChoose(false);
                    viewHolder.img_second_choose.setImageResource(R.mipmap.ic_nor_xt);
                    mSelectList.remove(rowsBean);
                }
                if (mOnListener != null) {
                    mOnListener.onSelectList(mSelectList);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Holder for person rows; rv_first_peo hosts the horizontal access strip.
     */
    private class FirstView extends RecyclerView.ViewHolder {
        ImageView img_first_choose;
        ImageView img_first_head;
        TextView tv_first_name;
        RecyclerView rv_first_peo;
        LinearLayout ll_first_click;

        public FirstView(View itemView) {
            super(itemView);
            img_first_choose = itemView.findViewById(R.id.img_first_choose);
            img_first_head = itemView.findViewById(R.id.img_first_head);
            tv_first_name = itemView.findViewById(R.id.tv_first_name);
            rv_first_peo = itemView.findViewById(R.id.rv_first_peo);
            ll_first_click = itemView.findViewById(R.id.ll_first_click);
        }
    }

    private class SecondView extends RecyclerView.ViewHolder {
        ImageView img_second_choose;
        ImageView img_second_head;
        TextView tv_second_name;
        LinearLayout ll_second_click;

        public SecondView(View itemView) {
            super(itemView);
            img_second_choose = itemView.findViewById(R.id.img_second_choose);
            img_second_head = itemView.findViewById(R.id.img_second_head);
            tv_second_name = itemView.findViewById(R.id.tv_second_name);
            ll_second_click = itemView.findViewById(R.id.ll_second_click);
        }
    }

    /**
     * Only true has an effect; false leaves the flags and the list unchanged. The list is cleared
     * and refilled from mData, so afterwards it holds each row once.
     */
    public void setAllChoose(boolean choose) {
        if (choose) {
            mSelectList.clear();
            for (int i = 0; i < mData.size(); i++) {
                mData.get(i).setChoose(true);
            }
            // The rebind requested here runs in a later layout pass, after addAll has run, so the
            // bind-time contains checks find every row already present.
            notifyDataSetChanged();
            mSelectList.addAll(mData);
            if (mOnListener != null) {
                mOnListener.onSelectList(mSelectList);
            }
        }
    }

    /**
     * The listener set here is also called from setAllChoose, not only on taps.
     */
    public void setOnListener(OnListener onListener) {
        mOnListener = onListener;
    }

    /**
     * Receives the current selection after each change to it.
     */
    public interface OnListener {
        void onSelectList(ArrayList<LinshiLiuchengBean.ResultBean.RowsBean> selectList);
    }
}
