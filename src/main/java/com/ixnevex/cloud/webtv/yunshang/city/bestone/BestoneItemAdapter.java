/*
 * Binds directory entries into item_bestone_entry rows showing name and phone, plus a letter label
 * that is visible only when showLetters is set and the entry starts a new run of its letter.
 */
package com.ixnevex.cloud.webtv.yunshang.city.bestone;

import android.content.Context;

import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.entity.json.BestoneItemTypeJson;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * Rows of directory entries: name and number, and, in a letter-ordered list, the letter over the
 * first entry of each letter.
 */
public class BestoneItemAdapter extends CommonAdapter<BestoneItemTypeJson.ItemBean> {
    private final boolean showLetters;

    public BestoneItemAdapter(Context context, List<BestoneItemTypeJson.ItemBean> items, boolean showLetters) {
        super(context, R.layout.item_bestone_entry, items);
        this.showLetters = showLetters;
    }

    @Override
    protected void convert(ViewHolder holder, BestoneItemTypeJson.ItemBean item, int position) {
        holder.setText(R.id.entry_name, item.getName());
        holder.setText(R.id.entry_phone, item.getPhone());
        holder.setText(R.id.entry_letter, item.getLetter());
        // Only neighbouring entries are compared: letters A, A, B show labels at positions 0 and
        // 2, so headers group correctly only if the list is in letter order, and with showLetters
        // each entry after the first needs a non-null letter.
        holder.setVisible(R.id.entry_letter, showLetters
                && (position == 0 || !item.getLetter().equals(getDatas().get(position - 1).getLetter())));
    }
}
