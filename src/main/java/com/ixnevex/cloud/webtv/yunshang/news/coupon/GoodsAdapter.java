/*
 * Binds each coupon goods to a row of item_coupon_goods: title, price after a yuan sign, coupon
 * amount, sales count and picture. A tap on the row routes to the goods details screen with the
 * goods' itemId.
 */
package com.ixnevex.cloud.webtv.yunshang.news.coupon;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chenenyu.router.Router;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonAlbum;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * Rows of coupon goods (the shop list and the search); a row opens the goods' details.
 */
public class GoodsAdapter extends CommonAdapter<JsonAlbum.GoodsBean> {

    public GoodsAdapter(Context context, List<JsonAlbum.GoodsBean> goods) {
        super(context, R.layout.item_coupon_goods, goods);
    }

    @Override
    protected void convert(ViewHolder holder, final JsonAlbum.GoodsBean goods, int position) {
        holder.setText(R.id.goods_title, goods.getTitle());
        holder.setText(R.id.goods_price, "¥" + goods.getPrice());
        holder.setText(R.id.goods_coupon, goods.getCouponPrice() + "元券");
        holder.setText(R.id.goods_sales, "已售" + goods.getSales());
        ImageView pic = holder.getView(R.id.goods_pic);
        // The placeholder shows while the picture loads and the error image when loading fails, so
        // the slot shows menu_default instead of staying blank.
        Glide.with(pic).load(goods.getPic())
                .apply(new RequestOptions().placeholder(R.drawable.menu_default).error(R.drawable.menu_default))
                .into(pic);
        holder.itemView.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // mContext is the context CommonAdapter kept from the constructor; goods is the
                // final parameter captured for this row.
                Router.build("coupon_goods_details_activity").with("itemId", goods.getItemId()).go(mContext);
            }
        });
    }
}
