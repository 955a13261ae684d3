/*
 * onCreate builds the list and its row buttons, creates the presenter and asks it for the list.
 * The presenter's answers come back through the view methods: they fill the shared users list or
 * put the loading mask into a network or error state. A row click sends undoBlock or doBlock
 * together with that row's button. The success callbacks then flip that button's selection and
 * show the message.
 */
package com.ixnevex.cloud.webtv.yunshang.user.setting.circleshield;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chenenyu.router.annotation.Route;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonCircleShield;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

/**
 * The circle shield setting: the users one has shielded, each with a button (selected while
 * shielded) that releases or shields the user again.
 */
@Route("circle_shield")
public class CircleShieldActivity extends BaseActivity implements CircleShieldContract.CircleShieldView {
    private LoadingLayout loadMask;
    private RecyclerView shieldList;
    private CircleShieldPresenter mPresenter;
    /**
     * Owned here and handed to the adapter; setList changes its contents in place, so the adapter
     * keeps reading the same list.
     */
    private final List<JsonCircleShield.User> users = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_shield);
        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        loadMask = findViewById(R.id.load_mask);
        shieldList = findViewById(R.id.shield_list);
        shieldList.setLayoutManager(new LinearLayoutManager(this));
        shieldList.setAdapter(new CommonAdapter<JsonCircleShield.User>(this, R.layout.item_circle_shield, users) {
            @Override
            protected void convert(ViewHolder holder, final JsonCircleShield.User user, int position) {
                holder.setText(R.id.shield_nick, user.getNickName());
                final ImageView button = holder.getView(R.id.shield_btn);
                // A row is drawn as shielded whenever it is bound; after that, only the success
                // callbacks change it.
                button.setSelected(true);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The button's selection decides the call: selected releases the user,
                        // unselected shields again. The button goes along so that the matching
                        // success callback flips this row only.
                        if (button.isSelected()) {
                            mPresenter.undoBlock(user.getUsername(), button);
                        } else {
                            mPresenter.doBlock(user.getUsername(), button);
                        }
                    }
                });
            }
        });
        // Created before the first getShieldList below; the row buttons reach it only on click, so
        // the adapter can be set up before it exists.
        mPresenter = new CircleShieldPresenter(this);
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // A retry puts the mask back to loading before asking again, as the first load
                // does.
                loadMask.setStatus(LoadingLayout.Loading);
                mPresenter.getShieldList();
            }
        });
        loadMask.setStatus(LoadingLayout.Loading);
        mPresenter.getShieldList();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void setList(List<?> data) {
        users.clear();
        // The contract's list is untyped, so its elements are taken as JsonCircleShield.User
        // without a check.
        users.addAll((List<JsonCircleShield.User>) data);
        shieldList.getAdapter().notifyDataSetChanged();
        loadMask.setStatus(LoadingLayout.Success);
    }

    @Override
    public void setNetError(String msg) {
        loadMask.setNoNetworkText(msg);
        loadMask.setStatus(LoadingLayout.No_Network);
    }

    @Override
    public void setError(String msg) {
        loadMask.setErrorText(msg);
        loadMask.setStatus(LoadingLayout.Error);
    }

    @Override
    public void blockSuccess(String msg, ImageView userImg) {
        userImg.setSelected(true);
        Toasty.normal(this, msg).show();
    }

    @Override
    public void unBlockSuccess(String msg, ImageView userImg) {
        userImg.setSelected(false);
        Toasty.normal(this, msg).show();
    }

    @Override
    public void showMessage(String msg) {
        Toasty.normal(this, msg).show();
    }
}
