/*
 * Drives the home list that both home styles share. It builds a RecyclerView with one header (top
 * news banner, four-column navigation grid, advert banner) over a multi-type news list, and acts
 * as the view its presenter answers. load asks for config, adverts and page one of news. Pull to
 * refresh repeats load, and loading more asks for the next page after the last news id;
 * setGatherNews then replaces or appends. The loading mask starts in Loading and leaves it with
 * the first result, and taps on news, banner pages and menus become routes through openItem and
 * openMenu.
 */
package com.ixnevex.cloud.webtv.yunshang.home.fragment;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chenenyu.router.Router;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.base.itemview.ItemActivity;
import com.ixnevex.cloud.webtv.yunshang.base.itemview.ItemAdvCommon;
import com.ixnevex.cloud.webtv.yunshang.base.itemview.ItemAdvGroup;
import com.ixnevex.cloud.webtv.yunshang.base.itemview.ItemAdvLarge;
import com.ixnevex.cloud.webtv.yunshang.base.itemview.ItemCatchNews;
import com.ixnevex.cloud.webtv.yunshang.base.itemview.ItemCirclePicture;
import com.ixnevex.cloud.webtv.yunshang.base.itemview.ItemCircleText;
import com.ixnevex.cloud.webtv.yunshang.base.itemview.ItemCircleTopic;
import com.ixnevex.cloud.webtv.yunshang.base.itemview.ItemCircleVideo;
import com.ixnevex.cloud.webtv.yunshang.base.itemview.ItemCommonLarge;
import com.ixnevex.cloud.webtv.yunshang.base.itemview.ItemCommonLeft;
import com.ixnevex.cloud.webtv.yunshang.base.itemview.ItemCommonRight;
import com.ixnevex.cloud.webtv.yunshang.base.itemview.ItemCommonThreePics;
import com.ixnevex.cloud.webtv.yunshang.base.itemview.ItemGoodLife;
import com.ixnevex.cloud.webtv.yunshang.base.itemview.ItemNoPicture;
import com.ixnevex.cloud.webtv.yunshang.base.itemview.ItemOtherAdv;
import com.ixnevex.cloud.webtv.yunshang.base.itemview.ItemPicture;
import com.ixnevex.cloud.webtv.yunshang.base.itemview.ItemScoop;
import com.ixnevex.cloud.webtv.yunshang.base.itemview.ItemScoopTopic;
import com.ixnevex.cloud.webtv.yunshang.base.itemview.ItemSmallVideo;
import com.ixnevex.cloud.webtv.yunshang.base.itemview.ItemTeleText;
import com.ixnevex.cloud.webtv.yunshang.base.itemview.ItemTitleNews;
import com.ixnevex.cloud.webtv.yunshang.base.itemview.ItemTopNews;
import com.ixnevex.cloud.webtv.yunshang.base.itemview.ItemTopNoPicture;
import com.ixnevex.cloud.webtv.yunshang.base.itemview.ItemUnion;
import com.ixnevex.cloud.webtv.yunshang.base.itemview.ItemVideoLarge;
import com.ixnevex.cloud.webtv.yunshang.base.itemview.ItemVideoLeft;
import com.ixnevex.cloud.webtv.yunshang.base.itemview.ItemVideoRight;
import com.ixnevex.cloud.webtv.yunshang.entity.AdvHomeBean;
import com.ixnevex.cloud.webtv.yunshang.entity.GlobalNewsBean;
import com.ixnevex.cloud.webtv.yunshang.entity.HomeBean;
import com.ixnevex.cloud.webtv.yunshang.entity.MessageDetailBean;
import com.ixnevex.cloud.webtv.yunshang.home.fragment2.main.HomeListContract;
import com.qinanyu.bannerview.holder.SimpleHolder;
import com.qinanyu.bannerview.holder.SimpleHolderCreator;
import com.qinanyu.bannerview.listener.OnItemClickListener;
import com.qinanyu.bannerview.view.SimpleBannerView;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

/**
 * The list both home styles show, and the view their presenters talk to: a header with the top
 * news banner, the navigation menus and the advert banner, then the gathered news in the item
 * views of the news lists. Pulling refreshes it all, reaching the end loads the next page, and a
 * tap opens the screen of the item's kind.
 */
public class HomeSections implements HomeFragmentContract.HomeFragmentView {
    /**
     * Supplies the context, the activity and the Glide scope for everything shown here; routes are
     * started from it or from its context.
     */
    private final Fragment fragment;
    /**
     * Whichever answer ends a refresh or a load-more stops this layout's header and footer.
     */
    private final SmartRefreshLayout refresh;
    private final LoadingLayout loadingMask;
    /**
     * Must be set through setPresenter before load or any refresh, load-more or reload gesture,
     * since each of them calls it.
     */
    private HomeListContract.HomeListViewPresenter presenter;
    /** What the page asks the political news for, the home style. */
    private final String type;
    private final SimpleBannerView banner;
    private final RecyclerView navigation;
    private final SimpleBannerView advBanner;
    /**
     * Shared with the multi-type adapter, so changes here only show after notifyDataSetChanged on
     * the wrapper.
     */
    private final List<GlobalNewsBean> newsList = new ArrayList<>();
    /**
     * Wraps the news adapter to put the header above it, so its positions are offset by the header
     * count.
     */
    private final HeaderAndFooterWrapper<GlobalNewsBean> adapter;
    /**
     * The last page of news shown: 1 after a first-page load, and one higher with each appended
     * page.
     */
    private int page = 1;
    /**
     * Set on the first pop-up and never reset, so the messages show at most once for each
     * HomeSections.
     */
    private boolean popShown;

    /**
     * Builds the list and its header, registers the item views, and wires refresh, load-more and
     * reload. It leaves the mask in Loading and requests nothing until load is called.
     */
    public HomeSections(Fragment fragment, RecyclerView listview, SmartRefreshLayout refresh, LoadingLayout loadingMask, String type) {
        this.fragment = fragment;
        this.refresh = refresh;
        this.loadingMask = loadingMask;
        this.type = type;
        Context context = fragment.getContext();
        listview.setLayoutManager(new LinearLayoutManager(context));
        View header = LayoutInflater.from(context).inflate(R.layout.header_home, listview, false);
        banner = header.findViewById(R.id.home_banner);
        navigation = header.findViewById(R.id.home_navigation);
        advBanner = header.findViewById(R.id.home_adv);
        navigation.setLayoutManager(new GridLayoutManager(context, 4));

        // Each news kind is drawn by one of these item delegates, which the adapter picks from the
        // item itself.
        MultiItemTypeAdapter<GlobalNewsBean> newsAdapter = new MultiItemTypeAdapter<>(context, newsList);
        newsAdapter.addItemViewDelegate(new ItemAdvCommon(context));
        newsAdapter.addItemViewDelegate(new ItemAdvGroup(context));
        newsAdapter.addItemViewDelegate(new ItemAdvLarge(context));
        newsAdapter.addItemViewDelegate(new ItemCatchNews(context));
        newsAdapter.addItemViewDelegate(new ItemCommonLarge(context));
        newsAdapter.addItemViewDelegate(new ItemCommonRight(context));
        newsAdapter.addItemViewDelegate(new ItemCommonLeft(context));
        newsAdapter.addItemViewDelegate(new ItemGoodLife(context));
        newsAdapter.addItemViewDelegate(new ItemNoPicture());
        newsAdapter.addItemViewDelegate(new ItemPicture(context));
        newsAdapter.addItemViewDelegate(new ItemTitleNews(context));
        newsAdapter.addItemViewDelegate(new ItemTopNews(context));
        newsAdapter.addItemViewDelegate(new ItemTopNoPicture(context));
        newsAdapter.addItemViewDelegate(new ItemVideoLarge(context));
        newsAdapter.addItemViewDelegate(new ItemVideoLeft(context));
        newsAdapter.addItemViewDelegate(new ItemVideoRight(context));
        newsAdapter.addItemViewDelegate(new ItemSmallVideo(context));
        newsAdapter.addItemViewDelegate(new ItemUnion(context));
        newsAdapter.addItemViewDelegate(new ItemTeleText(context));
        newsAdapter.addItemViewDelegate(new ItemCommonThreePics(context));
        newsAdapter.addItemViewDelegate(new ItemCircleVideo(context));
        newsAdapter.addItemViewDelegate(new ItemCirclePicture(context));
        newsAdapter.addItemViewDelegate(new ItemCircleText());
        newsAdapter.addItemViewDelegate(new ItemCircleTopic(context));
        newsAdapter.addItemViewDelegate(new ItemScoop());
        newsAdapter.addItemViewDelegate(new ItemScoopTopic());
        newsAdapter.addItemViewDelegate(new ItemActivity(context));
        newsAdapter.addItemViewDelegate(new ItemOtherAdv(fragment.getActivity()));
        // The header goes on the wrapper, not on the news adapter, so newsList indexes stay free
        // of it.
        adapter = new HeaderAndFooterWrapper<>(newsAdapter);
        adapter.addHeaderView(header);
        listview.setAdapter(adapter);

        // Example: with the one header, the first news item arrives as position 1 and reads
        // newsList index 0.
        newsAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The holder's position counts the header.
                GlobalNewsBean bean = newsList.get(position - adapter.getHeadersCount());
                openItem(fragment.getContext(), bean.getType(), bean.getNewsId(), bean.getTitle(), bean.getUrl());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        refresh.setRefreshHeader(new MaterialHeader(context));
        refresh.setRefreshFooter(new ClassicsFooter(context));
        // Pull to refresh reloads everything, not just the news.
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                load();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number only moves on once the next page has come.
                int last = newsList.isEmpty() ? 0 : Integer.parseInt(newsList.get(newsList.size() - 1).getNewsId());
                // Example: with page 2 shown and last news id "57", this asks for page 3 after 57;
                // an empty list sends 0, as load does for page one.
                presenter.getGatherData(page + 1, last, type);
            }
        });
        // A reload from the error or empty page goes back to Loading first, so the next result can
        // clear it through shown.
        loadingMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadingMask.setStatus(LoadingLayout.Loading);
                load();
            }
        });
        // Starting in Loading lets shown recognise the first result.
        loadingMask.setStatus(LoadingLayout.Loading);
    }

    /** The presenter this view asks; its model answers this view. */
    public void setPresenter(HomeListContract.HomeListViewPresenter presenter) {
        this.presenter = presenter;
    }

    /** Asks for the sections, the adverts and the first page of news. */
    public void load() {
        // These are three separate requests, each answered through its own view method, and both
        // the header answer and the news answer can end the loading state.
        presenter.getConfig();
        presenter.getAdvData();
        presenter.getGatherData(1, 0, type);
    }

    @Override
    public void showError(String message) {
        // Only the refresh header is stopped; the mask shows the error page with the message until
        // reloaded.
        refresh.finishRefresh();
        loadingMask.setErrorText(message);
        loadingMask.setStatus(LoadingLayout.Error);
    }

    @Override
    public void showMessage(String message) {
        // Stops both the refresh and the load-more indicators, so neither keeps spinning after a
        // failed request.
        refresh.finishRefresh();
        refresh.finishLoadMore();
        Toasty.normal(fragment.getContext(), message).show();
    }

    /** No news: the empty page while none is shown, else the message. */
    @Override
    public void showEmpty(String message) {
        refresh.finishRefresh();
        refresh.finishLoadMore();
        // Example: type 5 on a first load with no news shows the empty page. A refresh that finds
        // none while old news is shown only toasts, and the old list stays.
        if (newsList.isEmpty()) {
            loadingMask.setEmptyText(message);
            loadingMask.setStatus(LoadingLayout.Empty);
        } else {
            Toasty.normal(fragment.getContext(), message).show();
        }
    }

    @Override
    public void setBanner(boolean hasBanner, List<HomeBean.TopNews> topNewsList) {
        // This is called with the sections answer, so it also ends the refresh and the loading
        // state.
        refresh.finishRefresh();
        shown();
        // The banner is hidden, not emptied, when there is no top news.
        banner.setVisibility(hasBanner ? View.VISIBLE : View.GONE);
        if (hasBanner) {
            showPages(banner, topNewsList);
        }
    }

    @Override
    public void setNavigation(boolean hasNavigation, final List<HomeBean.SecMenus> secMenus) {
        // With no menus the grid is hidden and its previous adapter is kept.
        navigation.setVisibility(hasNavigation ? View.VISIBLE : View.GONE);
        if (!hasNavigation) {
            return;
        }
        // A new adapter is built on each call over the given list, and a menu tap reads that same
        // list by position.
        CommonAdapter<HomeBean.SecMenus> menuAdapter = new CommonAdapter<HomeBean.SecMenus>(fragment.getContext(), R.layout.item_home_menu, secMenus) {
            @Override
            protected void convert(ViewHolder holder, HomeBean.SecMenus menu, int position) {
                holder.setText(R.id.menu_name, menu.getMenuName());
                Glide.with(fragment).load(menu.getMenuIcon())
                        .apply(new RequestOptions().placeholder(R.drawable.menu_default).error(R.drawable.menu_default))
                        .into((ImageView) holder.getView(R.id.menu_icon));
            }
        };
        menuAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The navigation grid has no header, so the position indexes secMenus directly.
                HomeBean.SecMenus menu = secMenus.get(position);
                openMenu(fragment, menu.getTypeId(), menu.getMenuName(), menu.getUrl());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        navigation.setAdapter(menuAdapter);
    }

    @Override
    public void setAdvBanner(boolean hasAdv, List<AdvHomeBean> advHomeBeanList) {
        // Adverts do not touch the refresh or loading state; only the sections and the news do.
        advBanner.setVisibility(hasAdv ? View.VISIBLE : View.GONE);
        if (hasAdv) {
            showPages(advBanner, advHomeBeanList);
        }
    }

    @Override
    public void setGatherNews(List<GlobalNewsBean> list, boolean more) {
        shown();
        // Example: with page 2 shown, a page with more true makes it 3 and appends. A page with
        // more false clears the list and sets page back to 1.
        if (more) {
            refresh.finishLoadMore();
            page++;
        } else {
            refresh.finishRefresh();
            page = 1;
            newsList.clear();
        }
        // An empty first page still ends the loading state and leaves the list empty without the
        // empty page, which only setError type 5 shows.
        newsList.addAll(list);
        // The wrapper is notified, so the header keeps its place and all rows rebind.
        adapter.notifyDataSetChanged();
    }

    /** The messages pop up once, the first time the sections bring any. */
    @Override
    public void showMessagePop(List<MessageDetailBean> messages) {
        // Later calls, for example after a pull to refresh, are ignored even when they bring new
        // messages.
        if (!popShown) {
            popShown = true;
            new HomeMessagePop(fragment.getActivity(), messages).showPopupWindow();
        }
    }

    /** Either the sections or the news leave the loading page; an error or empty page stays till reloaded. */
    private void shown() {
        if (loadingMask.getStatus() == LoadingLayout.Loading) {
            loadingMask.setStatus(LoadingLayout.Success);
        }
    }

    /** One banner page per top news or advert: its picture and title; a tap opens it. */
    private void showPages(SimpleBannerView view, final List<?> items) {
        // Each item must be a HomeBean.TopNews or an AdvHomeBean, because anything that is not a
        // TopNews is cast to AdvHomeBean. Pages turn every 4000 ms.
        view.setPages(new SimpleHolderCreator() {
            @Override
            public Object createHolder() {
                return new SimpleHolder<Object>() {
                    // Each holder keeps the page view it created, so UpdateUI can fill it.
                    private View page;

                    @Override
                    public View createView(Context context) {
                        // Inflated without a parent, so the layout's own root layout parameters
                        // are not applied.
                        page = LayoutInflater.from(context).inflate(R.layout.item_home_banner, null);
                        return page;
                    }

                    @Override
                    public void UpdateUI(Context context, int position, Object data) {
                        // Picks the title and image getters by the item's class.
                        boolean topNews = data instanceof HomeBean.TopNews;
                        ((TextView) page.findViewById(R.id.banner_title)).setText(topNews ? ((HomeBean.TopNews) data).getTitle() : ((AdvHomeBean) data).getTitle());
                        Glide.with(fragment).load(topNews ? ((HomeBean.TopNews) data).getImage() : ((AdvHomeBean) data).getImage())
                                .into((ImageView) page.findViewById(R.id.banner_image));
                    }
                };
            }
        }, items).setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // items is the same list given to setPages, so the tapped position indexes it
                // directly.
                Object item = items.get(position);
                if (item instanceof HomeBean.TopNews) {
                    HomeBean.TopNews news = (HomeBean.TopNews) item;
                    // Top news open through openItem with no url, so a link-kind top news opens
                    // with a null url.
                    openItem(fragment.getContext(), news.getType(), news.getId(), news.getTitle(), null);
                } else {
                    AdvHomeBean adv = (AdvHomeBean) item;
                    // Adverts open the generic advert route with their title and url.
                    Router.build("adv").with("title", adv.getTitle()).with("url", adv.getUrl()).go(fragment);
                }
            }
        }).startTurning(4000);
    }

    /**
     * Opens the detail screen of a news list item of the kind (GlobalNewsBean type); other kinds
     * stay. A link news opens its url.
     */
    public static void openItem(Context context, String kind, String id, String title, String url) {
        switch (kind) {
            // Top news from the banner share the normal news route through "top".
            case "1":
            case "top":
                Router.build("news_normal").with("id", id).go(context);
                break;
            case "2":
                Router.build("news_picture").with("id", id).go(context);
                break;
            case "3":
                Router.build("news_video").with("id", id).go(context);
                break;
            case "8":
                // Only link news pass a title and url on.
                Router.build("news_title").with("title", title).with("url", url).with("id", id).go(context);
                break;
            case "catch":
                Router.build("news_catch").with("id", id).go(context);
                break;
            case "teleText":
                Router.build("teletext_detail").with("id", id).go(context);
                break;
            case "smallVideo":
                // These two screens take the id under "newsId".
                Router.build("detail_smallvideo").with("newsId", id).go(context);
                break;
            case "goodLife":
                Router.build("goodlifedetail").with("newsId", id).go(context);
                break;
            // Activities and scoops need a numeric id, parsed here from the string.
            case "activity":
                Router.build("activity_newdetail").with("actId", Integer.parseInt(id)).go(context);
                break;
            case "scoop":
                Router.build("scoop_detail").with("id", Integer.parseInt(id)).go(context);
                break;
            // All three circle kinds open the same circle detail screen.
            case "circlePicture":
            case "circleText":
            case "circleVideo":
                Router.build("circle_detail").with("id", id).go(context);
                break;
            default:
                break;
        }
    }

    /**
     * Opens the screen of a menu of the kind (typeId, the kinds of the home tabs) with its name as
     * the title; kinds without a screen of their own stay.
     */
    public static void openMenu(Fragment fragment, int typeId, String menuName, String url) {
        // Each supported typeId maps to one route. Example: typeId 12 opens teletext_list with the
        // menu name as its title, and typeId 5 returns without opening anything.
        String route;
        switch (typeId) {
            case 3: route = "city"; break;
            case 6: route = "liveList"; break;
            case 7: route = "news_title"; break;
            case 8: route = "activity_list"; break;
            case 9: route = "town"; break;
            case 10: route = "gov"; break;
            case 11: route = "special"; break;
            case 12: route = "teletext_list"; break;
            case 13: route = "scoop"; break;
            case 14: route = "mix_live"; break;
            case 19: route = "luck_draw"; break;
            case 20: route = "coupon_home_activity"; break;
            case 21: route = "union_town3"; break;
            case 23: route = "newlive_list"; break;
            default: return;
        }
        // Every route gets the same three extras: title, url and the section from unionSection.
        Router router = Router.build(route).with("title", menuName).with("url", url)
                .with("sectionId", unionSection(route));
        if (typeId == 19) {
            // The luck draw reads its catalog from "id"; its menu carries it as the url.
            router.with("id", url);
        }
        router.go(fragment);
    }

    /** The section the union list under the route reads from the app configuration, as the home tabs do. */
    public static Object unionSection(String route) {
        // Example: "gov" reads affairsId, "special" reads sectionId, and every other route, town
        // included, reads countrysideId. These keys match the ones HomeModel copies into the
        // configuration map.
        return AppContext.getApp().getConValue("gov".equals(route) ? "affairsId" : "special".equals(route) ? "sectionId" : "countrysideId");
    }
}
