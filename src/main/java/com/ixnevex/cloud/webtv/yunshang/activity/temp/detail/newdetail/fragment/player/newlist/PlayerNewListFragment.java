/*
 * Shows the players of one vote activity in a two-column staggered grid. The user can mark players
 * to vote for, search them by keyword and flip the vote sort order. create() reads the values
 * packed by newInstance, and initView(), run from onFristVisible, wires the list, the listeners
 * and the first request. PlayerListPresenter does the requests and reports back through the
 * PlayerListView callbacks here, which fill mDataPlayer. There are two paging schemes: page
 * numbers for the sorted list, or a cursor holding the last player id when the top panel is
 * hidden. Event bus messages start vote checks and reloads; the bus registration made in initView
 * is removed in onDestroy.
 */
package com.ixnevex.cloud.webtv.yunshang.activity.temp.detail.newdetail.fragment.player.newlist;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.tools.ScreenUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.activity.temp.detail.newdetail.fragment.ActivityBaseFragment;
import com.ixnevex.cloud.webtv.yunshang.activity.temp.detail.newdetail.fragment.player.detail.PlayerDetailActivity;
import com.ixnevex.cloud.webtv.yunshang.activity.temp.detail.newdetail.fragment.player.list.PlayerListContract;
import com.ixnevex.cloud.webtv.yunshang.activity.temp.detail.newdetail.fragment.player.list.PlayerListPresenter;
import com.ixnevex.cloud.webtv.yunshang.entity.PlayerVOBean;
import com.ixnevex.cloud.webtv.yunshang.utils.ContextUtilts;
import com.ixnevex.cloud.webtv.yunshang.utils.dialog.OtherDialog;
import com.ixnevex.cloud.webtv.yunshang.utils.eventbus.BusFactory;
import com.ixnevex.cloud.webtv.yunshang.utils.eventbus.Event;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.http.okhttp.OkHttpUtils;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlayerNewListFragment extends ActivityBaseFragment implements PlayerListContract.PlayerListView{

    /**
     * The two sort codes passed to getData; sort() switches between them, starting from
     * TYPE_VOTE_HIGH.
     */
    private static final String TYPE_VOTE_HIGH = "1";
    private static final String TYPE_VOTE_LOW = "2";

    @BindView(R.id.player_list_loading)
    LoadingLayout mPlayerListLoading;
    @BindView(R.id.player_list_recyle)
    RecyclerView mPlayerListRecyle;
    @BindView(R.id.player_list_refresh)
    SmartRefreshLayout mPlayerListRefresh;
    @BindView(R.id.top_layout)
    RelativeLayout topLayout;
    @BindView(R.id.votenum)
    TextView votenum;
    @BindView(R.id.participant)
    TextView participant;
    @BindView(R.id.amountnum)
    TextView amountnum;
    @BindView(R.id.sorttext)
    TextView sorttext;
    @BindView(R.id.sortimg)
    ImageView sortimg;
    @BindView(R.id.edit_search)
    EditText edit_search;
    @BindView(R.id.search_clear)
    ImageView search_clear;

    /**
     * Built over mDataPlayer; each change to the rows edits mDataPlayer and then calls a notify
     * method on this adapter.
     */
    private CommonAdapter<PlayerVOBean> mAdapter;
    private PlayerListPresenter mPresenter;
    private String sortType = TYPE_VOTE_HIGH;
    /**
     * Next page to ask for in sorted mode: starts at 1, rises after each successful load, and is
     * reset to 1 by sort() and by a refresh event so that the next result replaces the rows.
     */
    private int page = 1;

    /**
     * These three come from the arguments; perMinVote must be nonzero, since initView divides
     * voteNum by it.
     */
    private int voteNum;
    private int perMinVote;
    private int perReceiver;

    /**
     * Blocks a second detail screen from opening: a click sets it false, and only a 555 result for
     * request 888 sets it true again.
     */
    private boolean listEnable = true;
    /**
     * Rows on screen; while isSearch is true it holds search results rather than the activity's
     * list.
     */
    private List<PlayerVOBean> mDataPlayer = new ArrayList<>();
    /**
     * Copy of the rows taken before the first search, put back by restore().
     */
    private List<PlayerVOBean> playersBeforeSearch = new ArrayList<>();

    private int actId;
    private int sumVote;
    private int sumPlayer;
    private long pageViews;
    /**
     * Set once a non-empty search is sent; hides the selection icons and sort controls until
     * restore() clears it.
     */
    private boolean isSearch = false;
    /**
     * When true, the top panel is hidden and paging uses the lastPlayerId cursor instead of page.
     */
    private boolean isHideTop;

    /**
     * Cursor for the time-ordered list: "0" asks for the first batch and tells onSuccess to
     * replace the rows; otherwise it is the id of the last player received.
     */
    private String lastPlayerId;

    /**
     * Most players that can be marked at once, worked out in initView.
     */
    private int maxVoteNum = 0;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_player_list, container, false);
    }

    /**
     * The boxed Long and Integer arguments are unboxed by putLong and putInt, so a null one throws
     * NullPointerException. isHideTop is not stored here, so create() reads its default of false.
     */
    public static PlayerNewListFragment newInstance(int actId,Long pageViews, Integer sumPlayer, Integer sumVote, Integer voteNum, Integer perMinVote, Integer perReceiver) {
        PlayerNewListFragment playerListFragment = new PlayerNewListFragment();
        Bundle fragmentArgs = new Bundle();
        fragmentArgs.putInt("actId", actId);
        fragmentArgs.putLong("pageViews", pageViews);
        fragmentArgs.putInt("sumPlayer", sumPlayer);
        fragmentArgs.putInt("sumVote", sumVote);
        fragmentArgs.putInt("voteNum", voteNum);
        fragmentArgs.putInt("perMinVote", perMinVote);
        fragmentArgs.putInt("perReceiver", perReceiver);
        playerListFragment.setArguments(fragmentArgs);
        return playerListFragment;
    }

    /**
     * Same as the overload above, and also stores isHideTop.
     */
    public static PlayerNewListFragment newInstance(int actId,Long pageViews, Integer sumPlayer, Integer sumVote, Integer voteNum, Integer perMinVote, Integer perReceiver,boolean isHideTop) {
        PlayerNewListFragment playerListFragment = new PlayerNewListFragment();
        Bundle fragmentArgs = new Bundle();
        fragmentArgs.putInt("actId", actId);
        fragmentArgs.putLong("pageViews", pageViews);
        fragmentArgs.putInt("sumPlayer", sumPlayer);
        fragmentArgs.putInt("sumVote", sumVote);
        fragmentArgs.putInt("voteNum", voteNum);
        fragmentArgs.putInt("perMinVote", perMinVote);
        fragmentArgs.putInt("perReceiver", perReceiver);
        fragmentArgs.putBoolean("isHideTop",isHideTop);
        playerListFragment.setArguments(fragmentArgs);
        return playerListFragment;
    }

    @Override
    protected void create() {
        // getArguments() must be non-null, so the fragment has to be built through one of the
        // newInstance methods.
        actId = getArguments().getInt("actId");
        sumVote = getArguments().getInt("sumVote");
        sumPlayer = getArguments().getInt("sumPlayer");
        voteNum = getArguments().getInt("voteNum");
        perMinVote = getArguments().getInt("perMinVote");
        perReceiver = getArguments().getInt("perReceiver");
        pageViews = getArguments().getLong("pageViews");
        isHideTop = getArguments().getBoolean("isHideTop",false);
        mPresenter = new PlayerListPresenter(this);
    }


    @Override
    protected void onFristVisible() {
        initView();
    }

    private void initView() {
        BusFactory.getBus().register(this);
        // Integer division, for example voteNum 10 and perMinVote 3 give 3 players at most.
        maxVoteNum = voteNum/perMinVote;
        votenum.setText(String.valueOf(sumVote));
        participant.setText(String.valueOf(sumPlayer));
        amountnum.setText(String.valueOf(pageViews));
        lastPlayerId = "0";
        // The first request matches the mode: the cursor request with "0" when the panel is
        // hidden, or page 1 of the sorted list.
        if(isHideTop){
            topLayout.setVisibility(View.GONE);
            mPresenter.getPlayerListByTime(actId+"",lastPlayerId,"2");
        }else{
            topLayout.setVisibility(View.VISIBLE);
            mPresenter.getData(actId+"",page+"",sortType);
        }
        // The loading state stays until one of the presenter callbacks sets another status.
        mPlayerListLoading.setStatus(LoadingLayout.Loading);
        mPlayerListRefresh.setEnableLoadMore(true);
        // Pull-to-refresh is off; new rows only come from load-more at the bottom, and reloads
        // come from events.
        mPlayerListRefresh.setEnableRefresh(false);
        mPlayerListRefresh.setDisableContentWhenRefresh(true);
        mPlayerListRefresh.setRefreshFooter(new ClassicsFooter(getContext()));
        // Load-more repeats the first request using the current page or cursor; onSuccess then
        // appends the result.
        mPlayerListRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if(isHideTop){
                    mPresenter.getPlayerListByTime(actId+"",lastPlayerId,"2");
                }else{
                    mPresenter.getData(actId + "", page + "", sortType);
                }
            }
        });
        mPlayerListRecyle.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mPlayerListRecyle.setAdapter(mAdapter = new CommonAdapter<PlayerVOBean>(getContext(), R.layout.item_new_act_player,mDataPlayer) {
            @Override
            protected void convert(ViewHolder holder, final PlayerVOBean bean, final int position) {
                ImageView player_avatar = holder.getView(R.id.player_avatar);
                // The height from getRandomHeight gives each cell its own height, which makes the
                // grid staggered.
                player_avatar.getLayoutParams().height = getRandomHeight(bean);
                Glide.with(mContext)
                        .load(bean.getPlayer().getApplyUrl())
                        .apply(new RequestOptions().error(R.drawable.cover_large_default))
                        .into(player_avatar);
                holder.setText(R.id.player_name, bean.getPlayer().getPlayerName());
                TextView text = holder.getView(R.id.player_tickets);
                Typeface typeFace = Typeface.createFromAsset(getContext().getAssets(), "fonts/ReductoCondSSK.ttf");
                text.setTypeface(typeFace);
                text.setText(String.valueOf(bean.getVoteNumber()));
                ImageView player_status = holder.getView(R.id.player_status);
                // 0 means not marked; any other value shows the marked icon.
                if(bean.getIsSelected() == 0){
                    player_status.setImageResource(R.drawable.act_player_selected_off_icon);
                }else{
                    player_status.setImageResource(R.drawable.act_player_selected_on_icon);
                }
                // Marking is not offered while search results are shown.
                if(isSearch){
                    player_status.setVisibility(View.GONE);
                }else{
                    player_status.setVisibility(View.VISIBLE);
                }
                player_status.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Counts marks across every row in mDataPlayer at click time, not only the
                        // visible ones.
                        int selectedNumber = 0;
                        for(int index = 0 ; index < mDataPlayer.size(); index ++){
                            if(mDataPlayer.get(index).getIsSelected() == 1){
                                selectedNumber ++;
                            }
                        }
                        if(bean.getIsSelected() == 0){
                            // With maxVoteNum 3 and two rows marked, a third mark is allowed; with
                            // three marked, the dialog shows instead.
                            if(selectedNumber >=  maxVoteNum){
                                new OtherDialog.Builder(getActivity())
                                        .setContentView(R.layout.dialog_new_vote_tips)
                                        .setText(R.id.tips,"最多只能为" + maxVoteNum + "位选手投票哦～")
                                        .setCanceledOnTouchOutside(false)
                                        .setDismissButton(R.id.cancel)
                                        .show();
                            }else{
                                bean.setIsSelected(1);
                                // position was captured when the cell was bound, and only that
                                // cell is rebound.
                                mAdapter.notifyItemChanged(position);
                            }
                        }else{
                            bean.setIsSelected(0);
                            mAdapter.notifyItemChanged(position);
                        }
                    }
                });

            }
        });
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                if (listEnable) {
                    listEnable = false;
                    // Reads the row through the adapter's data at the clicked position.
                    PlayerVOBean bean = mAdapter.getDatas().get(position);
                    int playerId = bean.getPlayer().getId();
                    Bundle bundle = new Bundle();
                    bundle.putInt("playerId", playerId);
                    bundle.putInt("actId", actId);
                    bundle.putInt("width",bean.getApplyCoverWidth());
                    bundle.putInt("height",bean.getApplyCoverHeight());
                    bundle.putBoolean("isNew",true);
                    // Concatenating with "" turns a null URL into the text "null" rather than
                    // passing null.
                    bundle.putString("applyImage", bean.getPlayer().getApplyUrl() + "");
                    Intent postDetail = new Intent(getActivity(), PlayerDetailActivity.class);
                    // The avatar view becomes a shared element under the name "applyImg" for the
                    // transition into the detail screen.
                    ActivityOptionsCompat compat = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(),view.findViewById(R.id.player_avatar),"applyImg");
                    postDetail.putExtras(bundle);
                    // Request code 888 is matched in onActivityResult to re-enable clicks.
                    startActivityForResult(postDetail,888,compat.toBundle());
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                return false;
            }
        });

        edit_search.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // With SOFT_INPUT_ADJUST_NOTHING set on the activity window, the keyboard no
                // longer pushes the layout up; focus loss does not change the mode back.
                if(hasFocus){
                    /**
                     * SOFT_INPUT_ADJUST_UNSPECIFIED：单独使用，让系统自动设定一种合适的模式。
                     * SOFT_INPUT_STATE_VISIBLE：软键盘可见。
                     * SOFT_INPUT_ADJUST_PAN：总是做出平移调整。
                     * SOFT_INPUT_ADJUST_RESIZE：规定活动的主窗口总是被调整大小的模式。
                     * SOFT_INPUT_ADJUST_NOTHING：绝不改变窗口大小。
                     */
                    getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING); // 禁止软键盘挤压布局
                }
            }
        });


        edit_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the box, whether by typing or through search_clear, calls restore();
                // any text shows the clear button.
                if (TextUtils.isEmpty(edit_search.getText().toString())) {
                    restore();
                } else {
                    search_clear.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result leaves listEnable false, so item clicks stay blocked.
        if (requestCode == 888 && resultCode == 555) {
            listEnable = true;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dovote(Event.DoVote event){
        if(event != null){
            checkVote();
        }
    }

    /**
     * Collects the marked rows and then takes one of three paths. With none marked, a toast is
     * shown. With fewer than perReceiver marked, a dialog is shown; for example, perReceiver 2
     * with one mark shows the dialog. Otherwise the vote popup opens with the marked rows,
     * perMinVote and voteNum.
     */
    public void checkVote(){
        List<PlayerVOBean> selectedList = new ArrayList<>();
        int selectedNumber = 0;
        for(int index = 0;index < mDataPlayer.size();index ++){
            if(mDataPlayer.get(index).getIsSelected() == 1){
                selectedNumber ++;
                selectedList.add(mDataPlayer.get(index));
            }
        }
        if(selectedNumber == 0){
            Toasty.normal(getContext(),"尚未选择任何选手！").show();
        }else{
            if(selectedNumber < perReceiver){
                new OtherDialog.Builder(getActivity())
                        .setContentView(R.layout.dialog_new_vote_tips)
                        .setText(R.id.tips,"至少为" + perReceiver + "位选手投票哦~")
                        .setCanceledOnTouchOutside(false)
                        .setDismissButton(R.id.cancel)
                        .show();
            }else{
                new ActVotePopupWindow(getActivity(), actId + "", selectedList, perMinVote, voteNum).showPopupWindow();
            }
        }
    }

    @OnClick({R.id.search,R.id.search_clear,R.id.sorttext,R.id.sortimg})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.search:
                // The current list is saved before the first search, so restore() can show it again
                // when the search is cleared; a search made over search results keeps it.
                if (!isSearch) {
                    playersBeforeSearch.clear();
                    playersBeforeSearch.addAll(mDataPlayer);
                }
                // Cancels pending OkHttp requests tagged with the context held by ContextUtilts
                // before the search is sent.
                OkHttpUtils.getInstance().cancelTag(ContextUtilts.getInstance().getmContext());
                String keyWord = edit_search.getText().toString();
                // An empty keyword sends nothing and leaves isSearch false, though the copy above
                // may still have been taken.
                if (!TextUtils.isEmpty(keyWord)) {
                    mPlayerListLoading.setStatus(LoadingLayout.Loading);
                    mPresenter.searchData(actId + "", keyWord);
                    sorttext.setVisibility(View.GONE);
                    sortimg.setVisibility(View.GONE);
                    isSearch = true;
                }
                break;
            case R.id.search_clear:
                edit_search.setText("");
                restore();
                break;
            case R.id.sorttext:
                sort();
                break;
            case R.id.sortimg:
                sort();
                break;
        }
    }

    /**
     * Safe to call twice: search_clear sets the text to "", which already calls restore() through
     * the watcher, and then calls it again. Only the first call finds isSearch true and puts the
     * saved rows back.
     */
    private void restore() {
        search_clear.setVisibility(View.GONE);
        sorttext.setVisibility(View.VISIBLE);
        sortimg.setVisibility(View.VISIBLE);
        if (isSearch) {
            isSearch = false;
            OkHttpUtils.getInstance().cancelTag(ContextUtilts.getInstance().getmContext());
            // Load-more was turned off by the search callbacks. page and lastPlayerId were not
            // changed by the search, so paging resumes where it stopped before searching.
            mPlayerListRefresh.setEnableLoadMore(true);
            if (playersBeforeSearch.isEmpty()) {
                // An empty copy means nothing was loaded before the search, so the empty message
                // is shown instead of rows.
                onEmpty();
            } else {
                mDataPlayer.clear();
                mDataPlayer.addAll(playersBeforeSearch);
                mAdapter.notifyDataSetChanged();
                mPlayerListLoading.setStatus(LoadingLayout.Success);
            }
        }
    }

    /**
     * Flips the order and its icon, and then reloads from page 1 so that onSuccess replaces the
     * rows rather than appending.
     */
    private void sort() {
        mPlayerListLoading.setStatus(LoadingLayout.Loading);
        if (sortType.equals(TYPE_VOTE_HIGH)) {
            sortType = TYPE_VOTE_LOW;
            sortimg.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.active_activeplayer_sorting_icon_min));
        } else {
            sortimg.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.active_activeplayer_sorting_icon_max));
            sortType = TYPE_VOTE_HIGH;
        }
        page = 1;
        mPresenter.getData(actId + "", page + "", sortType);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(Event.PlayerListRefresh event) {
        if (event != null) {
            // Reloads from the first page after a vote, in the order the list is shown in. The
            // displayed total adds voteNum to the count from when the fragment was created, so
            // repeated refreshes do not keep adding to the total.
            page = 1;
            lastPlayerId = "0";
            if (isHideTop) {
                mPresenter.getPlayerListByTime(actId + "", lastPlayerId, "2");
            } else {
                mPresenter.getData(actId + "", page + "", sortType);
            }
            // The total is shown as sumVote plus voteNum.
            votenum.setText(String.valueOf(sumVote + voteNum));
        }
    }

    @Override
    public void onError(String msg) {
        // Ends any load-more spinner before the error layout, with its retry text and image,
        // replaces the list.
        mPlayerListRefresh.finishLoadMore();
        mPlayerListLoading.setErrorText(msg);
        mPlayerListLoading.setReloadButtonText("点击重试");
        mPlayerListLoading.setErrorImage(R.drawable.error_content);
        mPlayerListLoading.setStatus(LoadingLayout.Error);
    }

    @Override
    public void onSuccess(List<PlayerVOBean> lists) {
        mPlayerListRefresh.finishLoadMore();
        mPlayerListLoading.setStatus(LoadingLayout.Success);
        // In cursor mode, a null or empty batch leaves both the rows and lastPlayerId unchanged.
        if(isHideTop){
            if(lists != null && lists.size() > 0){
                if(lastPlayerId.equals("0")){
                    mDataPlayer.clear();
                    mDataPlayer.addAll(lists);
                }else{
                    mDataPlayer.addAll(lists);
                }
                // The last id in the batch becomes the cursor; a batch ending with id 57 makes the
                // next request pass "57".
                lastPlayerId = lists.get(lists.size()-1).getPlayer().getId() +"";
            }
        }else{
            // Page 1 replaces the rows and later pages append. Either way page rises, so a first
            // load leaves it at 2 for the next load-more.
            if (page == 1) {
                mDataPlayer.clear();
                mDataPlayer.addAll(lists);
            } else {
                mDataPlayer.addAll(lists);
            }
            page ++;
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onEmpty() {
        mPlayerListLoading.setErrorText("暂无内容");
        mPlayerListLoading.setReloadButtonText("点击重试");
        mPlayerListLoading.setErrorImage(R.drawable.error_content);
        mPlayerListLoading.setStatus(LoadingLayout.Error);
    }

    @Override
    public void notData() {
        // Keeps the current rows visible and stops the load-more spinner, then shows a toast.
        mPlayerListLoading.setStatus(LoadingLayout.Success);
        mPlayerListRefresh.finishLoadMore();
        Toasty.normal(getContext(),getString(R.string.no_data)).show();
    }

    @Override
    public void onVoteSuccess() {

    }

    @Override
    public void onVoteError(String msg) {

    }

    @Override
    public void onSearchError(String msg) {
        // Shows the message in the Empty layout and turns off load-more until restore() runs.
        mPlayerListLoading.setEmptyText(msg);
        mPlayerListLoading.setEmptyImage(R.drawable.error_content);
        mPlayerListLoading.setStatus(LoadingLayout.Empty);
        mPlayerListRefresh.setEnableLoadMore(false);
    }

    @Override
    public void onSearchSuccess(List<PlayerVOBean> lists) {
        mPlayerListRefresh.finishLoadMore();
        mPlayerListLoading.setStatus(LoadingLayout.Success);
        mDataPlayer.clear();
        mDataPlayer.addAll(lists);
        mAdapter.notifyDataSetChanged();
        mPlayerListRefresh.setEnableLoadMore(false);
    }

    /**
     * The cell width is half of the screen width minus 20dp. The cover is scaled to that width,
     * and its height keeps the same ratio. For example, at 3 pixels per dp a 1080px screen gives
     * cellWidth (1080-60)/2 = 510. A 1020x1500 cover then gives scale 2.0 and height 750.
     */
    private int getRandomHeight(PlayerVOBean bean){
        int cellWidth = (ScreenUtils.getScreenWidth(getActivity()) - ScreenUtils.dip2px(getActivity(),20))/2;
        int cellHeight = 0;
        if(bean.getApplyCoverWidth() != 0 && bean.getApplyCoverHeight() != 0){
            float webScale = (float)bean.getApplyCoverWidth()/cellWidth;
            cellHeight = (int)(bean.getApplyCoverHeight()/webScale);
        }else{
            // When either cover dimension is 0, a random height from 350 to 549 is used, drawn
            // from the player's id so the item keeps it each time it is bound again.
            cellHeight = new Random(bean.getPlayer().getId()).nextInt(200) + 350;
        }
        return cellHeight;
    }

    @Override
    protected void onVisible() {

    }
    @Override
    protected void onHide() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusFactory.getBus().unregister(this);
    }
}
