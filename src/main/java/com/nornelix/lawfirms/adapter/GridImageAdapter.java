/*
 * Drives an image-picker grid that shows picked media as thumbnails, followed by an add tile while
 * fewer than selectMax items are held. getItemCount and getItemViewType both derive the add tile
 * from list.size(), so when it is present it sits at index list.size(). onBindViewHolder wires the
 * add tile to onAddPicClickListener, and wires each picture cell to a delete handler and an
 * optional item-click handler. Delete edits the list in place and sends the matching change
 * notifications.
 */
package com.nornelix.lawfirms.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.zalrevex.horrarndoo.sdk.screenAdaptation.ScreenAdapterTools;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.nornelix.lawfirms.R;
import com.nornelix.lawfirms.utlis.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述:上传图片适配器
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    /**
     * Upper bound on picked items; while the list holds fewer, one extra add tile is shown.
     */
    private  int selectMax = 9;

    /**
     * 点击添加图片跳转
     */
    private onAddPicClickListener mOnAddPicClickListener;
    /**
     * Holds the reference passed to setList rather than a copy, so deletes made in the grid also
     * change the caller's list.
     */
    private List<LocalMedia> list = new ArrayList<>();
    private LayoutInflater mInflater;
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;

    protected OnItemClickListener mItemClickListener;
    private Context context;

    public GridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    /**
     * No change notification is sent, so the new limit shows only when the grid is next refreshed.
     */
    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * Replaces the data without notifying the adapter; the grid redraws only after the caller
     * notifies it.
     */
    public void setList(List<LocalMedia> list) {
        this.list = list;
    }


    @Override
    public int getItemCount() {
        // Example: 3 images with selectMax 9 give 4 cells, the last one being the add tile; 9
        // images give 9 cells and no add tile.
        if (list.size() < selectMax) {

            return list.size() + 1;
        } else {
            return list.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowAddItem(position)) {

            return TYPE_CAMERA;
        } else {

            return TYPE_PICTURE;
        }
    }

    /**
     * Both cell kinds use one layout; the view type only changes how the cell is bound.
     */
    public GridImageAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.gv_filter_image, parent, false);
        ScreenAdapterTools.getInstance().loadView(view);
        return new GridImageAdapter.ViewHolder(view);
    }

    /**
     * 判断是否显示添加按钮
     */
    private boolean isShowAddItem(int position) {
        // Can only be true when the list is below selectMax, because only then does getItemCount
        // add a cell at index list.size().
        return position == list.size();
    }

    @Override
    public void onBindViewHolder(final GridImageAdapter.ViewHolder viewHolder, int position) {
        int type = getItemViewType(position);
        if (type == TYPE_CAMERA) {
            viewHolder.mImg.setImageResource(R.mipmap.img_upload);
            viewHolder.mImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnAddPicClickListener.onAddPicClick();
                }
            });
            // INVISIBLE keeps the delete area's space, so the add tile stays the same size as the
            // picture cells.
            viewHolder.ll_del.setVisibility(View.INVISIBLE);
        } else {

            viewHolder.ll_del.setVisibility(View.VISIBLE);
            viewHolder.ll_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the live position rather than the bound one, because earlier deletions
                    // shift cells after this holder was bound.
                    int index = viewHolder.getAdapterPosition();
                    // 这里有时会返回-1造成数据下标越界
                    if (index != RecyclerView.NO_POSITION) {
                        list.remove(index);
                        notifyItemRemoved(index);
                        // A full grid had no add tile; it comes back at the end, so the count
                        // stays the same.
                        if (list.size() == selectMax - 1) {
                            notifyItemInserted(list.size());
                        }
                        // Rebinds the cells from index onward so they show the shifted list.
                        notifyItemRangeChanged(index, list.size());
                    }
                }
            });
            LocalMedia media = list.get(position);
            int mimeType = media.getMimeType();
            String path = "";
            if (media.isCut() && !media.isCompressed()) {
                // 裁剪过
                path = media.getCutPath();
            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                path = media.getCompressPath();
            } else {
                // 原图
                path = media.getPath();
            }
            Log.i("原图地址::", media.getPath());

            PictureMimeType.isPictureType(media.getPictureType());
            if (media.isCut()) {
                Log.i("裁剪地址::", media.getCutPath());
            }
            media.getDuration();
            // Audio items have no image to load, so a fixed placeholder is shown; other items load
            // from the path chosen above, with rounded corners.
            if (mimeType == PictureMimeType.ofAudio()) {
                viewHolder.mImg.setImageResource(R.drawable.audio_placeholder);
            } else {
                GlideUtils.displayRoundRadiusWhile(context,viewHolder.mImg,path,5);
            }
            //itemView 的点击事件
            if (mItemClickListener != null) {

                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        int adapterPosition = viewHolder.getAdapterPosition();
                        mItemClickListener.onItemClick(adapterPosition, v);
                    }
                });

            }

        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * 上传的图片
         */
        ImageView mImg;

        /**
         * 删除图片
         */
        LinearLayout ll_del;

        /**
         * ButterKnife.bind fills mImg and ll_del through the generated binding class, so the
         * layout must contain both ids.
         */
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 设置item 的点击事件
     */

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;

    }

    /**
     * item的点击事件接口
     */

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

}
