/*
 * Single-choice picker for the person to roll back to. The candidates come from the intent extra
 * "earmarkList" and are shown in a RecyclerView. Tapping a row marks it chosen, clears the flag on
 * all other rows and records its id. Confirming needs a choice; it then sends an RxbusHuituiBean
 * with that id and the incoming "jump_from" value on RX_BUS_CODE_HUITUI and finishes. The result
 * goes back only through RxBus, and the screen has no presenter.
 */
package com.nornelix.lawfirms.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrevex.horrarndoo.sdk.base.BasePresenter;
import com.zalrevex.horrarndoo.sdk.baseadapter.CommonAdapter;
import com.zalrevex.horrarndoo.sdk.baseadapter.MultiItemTypeAdapter;
import com.zalrevex.horrarndoo.sdk.baseadapter.base.ViewHolder;
import com.zalrevex.horrarndoo.sdk.rxbus.RxBus;
import com.zalrevex.horrarndoo.sdk.screenAdaptation.ScreenAdapterTools;
import com.nornelix.lawfirms.R;
import com.nornelix.lawfirms.api.Constant;
import com.nornelix.lawfirms.base.activity.BaseMVPCompatActivity;
import com.nornelix.lawfirms.bean.DetailWaitBean;
import com.nornelix.lawfirms.bean.RxbusHuituiBean;
import com.nornelix.lawfirms.utlis.GlideUtils;
import com.nornelix.lawfirms.view.FastScrollLinearLayoutManager;

import java.util.ArrayList;

public class HuituiPeopleActivity extends BaseMVPCompatActivity {

    @BindView(R.id.rl_left)
    RelativeLayout rl_left;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv_hui)
    RecyclerView rv_hui;
    @BindView(R.id.tv_right)
    TextView tv_right;

    private CommonAdapter<DetailWaitBean.ResultBean.WorkBean.EarmarkBean> earmarkAdapter;
    /**
     * The same objects as in the intent extra; their choose flags are changed in place.
     */
    private ArrayList<DetailWaitBean.ResultBean.WorkBean.EarmarkBean> mEarmarkList;
    /**
     * An empty value means nothing has been chosen yet. It starts empty even if the passed list
     * already has a flagged item, so only a tap on this screen sets it.
     */
    private String chooseId="";
    /**
     * Passed back unchanged in the bus event.
     */
    private String jump_from;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_huitui_people;
    }

    @Override
    public BasePresenter initPresenter() {
        // This screen does no network work, so it returns no presenter.
        return null;
    }

    @Override
    protected int getTitleBarColor() {
        return 0;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ScreenAdapterTools.getInstance().loadView((ViewGroup) getWindow().getDecorView());
        tv_title.setText("请选择");
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("确定");
        jump_from = getIntent().getStringExtra("jump_from");
        mEarmarkList = (ArrayList<DetailWaitBean.ResultBean.WorkBean.EarmarkBean>) getIntent().getSerializableExtra("earmarkList");

        FastScrollLinearLayoutManager selectManager = new FastScrollLinearLayoutManager(mContext);
        rv_hui.setLayoutManager(selectManager);


        earmarkAdapter = new CommonAdapter<DetailWaitBean.ResultBean.WorkBean.EarmarkBean>(mContext, R.layout.item_add_linshi_liu_second_layout, mEarmarkList) {
            @Override
            protected void convert(ViewHolder holder, final DetailWaitBean.ResultBean.WorkBean.EarmarkBean item, final int position) {
                holder.setText(R.id.tv_second_name, item.getNickname());
                ImageView img_second_head = (ImageView) holder.getView(R.id.img_second_head);
                ImageView img_second_choose = (ImageView) holder.getView(R.id.img_second_choose);
                GlideUtils.display(mContext, img_second_head, item.getAvatar());
                // The check icon follows the item's choose flag each time the row is bound.
                if (!item.isChoose()) {
                    img_second_choose.setImageResource(R.mipmap.ic_nor_xt);
                } else {
                    img_second_choose.setImageResource(R.mipmap.ic_dagou_xt);
                }

                // A click on the inner row area runs the same selection logic as the item click
                // listener further below. Tapping a row that is already chosen changes nothing, so
                // a choice can be moved but not cleared.
                holder.setOnClickListener(R.id.ll_second_click, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!item.isChoose()) {

                            // For example, with 3 items and a tap at position 1: item 0 becomes
                            // false, item 1 becomes true and chooseId takes its id, and item 2
                            // becomes false. notifyDataSetChanged() runs on each pass, and the
                            // last call shows the final flags.
                            for (int i = 0; i < mEarmarkList.size(); i++) {
                                DetailWaitBean.ResultBean.WorkBean.EarmarkBean earmarkBean = mEarmarkList.get(i);
                                // position is the value from when the row was bound, so it matches
                                // this item's index in the list.
                                if (i==position) {
                                    chooseId=earmarkBean.getId();
                                    earmarkBean.setChoose(true);
                                } else {
                                    earmarkBean.setChoose(false);

                                }
                                notifyDataSetChanged();
                            }

                        }
                    }
                });


            }
        };
        // Handles clicks on the whole item with the same single-choice rule, using the position
        // the adapter reports.
        earmarkAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

                if (!mEarmarkList.get(position).isChoose()) {
                    for (int i = 0; i < mEarmarkList.size(); i++) {
                        DetailWaitBean.ResultBean.WorkBean.EarmarkBean earmarkBean = mEarmarkList.get(i);
                        if (i == position) {
                           chooseId = earmarkBean.getId();
                           earmarkBean.setChoose(true);
                        } else {
                            earmarkBean.setChoose(false);
                        }
                        earmarkAdapter.notifyDataSetChanged();
                    }
                }

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
        rv_hui.setAdapter(earmarkAdapter);

    }


    @OnClick({R.id.rl_left, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                finish();
                break;
            case R.id.tv_right:
               // Confirming without a choice only shows the toast and keeps the screen open.
               if (TextUtils.isEmpty(chooseId)){
                   showToast("请选择回退人员");
                   return;
               }

               RxbusHuituiBean huituiBean=new RxbusHuituiBean();
               huituiBean.setEarmark_id(chooseId);
                huituiBean.setJump_from(jump_from);
                // Subscribers to RX_BUS_CODE_HUITUI get the chosen id and the origin tag; the
                // screen finishes right after sending.
                RxBus.get().send(Constant.RX_BUS_CODE_HUITUI, huituiBean);


                finish();
                break;
        }
    }
}
