package com.ixnevex.cloud.webtv.yunshang.base.itemview;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.entity.GlobalNewsBean;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * A news list row of one kind (GlobalNewsBean type) and, for kinds with several layouts, one
 * style: its title, its source and read count, and its cover when the layout has one. Rows made
 * without a context show no cover.
 */
abstract class BaseItemView implements ItemViewDelegate<GlobalNewsBean> {
    private final Context context;
    private final int layoutId;
    private final String type;
    private final int style;

    /** style -1 takes every style of the type. */
    BaseItemView(Context context, int layoutId, String type, int style) {
        this.context = context;
        this.layoutId = layoutId;
        this.type = type;
        this.style = style;
    }

    @Override
    public int getItemViewLayoutId() {
        return layoutId;
    }

    @Override
    public boolean isForViewType(GlobalNewsBean item, int position) {
        return type.equals(item.getType()) && (style == -1 || style == item.getStyle());
    }

    @Override
    public void convert(ViewHolder holder, GlobalNewsBean bean, int position) {
        holder.setText(R.id.item_title, bean.getTitle());
        TextView info = holder.getView(R.id.item_info);
        if (info != null) {
            info.setText((bean.getSource() == null ? "" : bean.getSource() + "  ") + bean.getHitCount() + "阅读");
        }
        ImageView cover = holder.getView(R.id.item_cover);
        if (cover != null && context != null) {
            Glide.with(context).load(bean.getLogo())
                    .apply(new RequestOptions().placeholder(R.drawable.cover_normal_default).error(R.drawable.cover_normal_default))
                    .into(cover);
        }
    }
}
