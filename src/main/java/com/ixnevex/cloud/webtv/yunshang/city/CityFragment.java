/*
 * Shows the city menu as a vertical list of groups, each row holding a nested four-column grid of
 * that group's menu items. onCreateView builds the list and the presenter, puts the loading mask
 * into its loading state and asks for data. The presenter answers with setData, which refills the
 * shared groups list and refreshes the outer adapter, or with setError, which shows an empty or
 * error state. The outer adapter reads groups at bind time and gives each row its own menu
 * adapter; a menu tap routes either to an app screen or to the "adv" web screen.
 */
package com.ixnevex.cloud.webtv.yunshang.city;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chenenyu.router.Router;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonCity;
import com.ixnevex.cloud.webtv.yunshang.home.fragment.HomeSections;
import com.weavey.loading.lib.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The city menu: each group's name over a grid of its menu items; a tap opens what the item names.
 */
public class CityFragment extends Fragment implements CityContract.CityView {
    /**
     * Covers the list and switches between loading, empty, error and success states.
     */
    private LoadingLayout loadMask;
    private CityPresenter mPresenter;
    /**
     * Shared by setData and GroupAdapter; it is filled in place, so the adapter set in
     * onCreateView keeps reading the same list instance.
     */
    private final List<JsonCity.MenuGroup> groups = new ArrayList<>();

    public static CityFragment newInstance() {
        return new CityFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_city, container, false);
        loadMask = view.findViewById(R.id.load_mask);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new GroupAdapter());
        // Created before the reload listener and the first getData call, both of which use it.
        mPresenter = new CityPresenter(this);
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadMask.setStatus(LoadingLayout.Loading);
                // Reload shows loading again and repeats the request; the answer returns through
                // setData or setError.
                mPresenter.getData();
            }
        });
        loadMask.setStatus(LoadingLayout.Loading);
        mPresenter.getData();
        return view;
    }

    @Override
    public void setData(List<JsonCity.MenuGroup> data) {
        // Clearing and refilling keeps the same list object that GroupAdapter reads, so
        // notifyDataSetChanged is enough to show the new groups.
        groups.clear();
        groups.addAll(data);
        // The list is looked up again from the fragment's root view instead of being kept in a
        // field.
        RecyclerView recyclerView = getView().findViewById(R.id.recyclerview);
        recyclerView.getAdapter().notifyDataSetChanged();
        loadMask.setStatus(LoadingLayout.Success);
    }

    @Override
    public void setError(int type, String message) {
        // Type 1 (no data) shows the empty state with the message; types 0 and 2 both show the
        // error state.
        if (type == 1) {
            loadMask.setEmptyText(message);
            loadMask.setStatus(LoadingLayout.Empty);
        } else {
            loadMask.setErrorText(message);
            loadMask.setStatus(LoadingLayout.Error);
        }
    }

    private class GroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_city_group, parent, false);
            RecyclerView menus = item.findViewById(R.id.menu_list);
            // Only the layout manager is set here; the grid's adapter is set on each bind because
            // a recycled row can show another group.
            menus.setLayoutManager(new GridLayoutManager(parent.getContext(), 4));
            return new RecyclerView.ViewHolder(item) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            JsonCity.MenuGroup group = groups.get(position);
            ((TextView) holder.itemView.findViewById(R.id.group_name)).setText(group.getName());
            RecyclerView menus = holder.itemView.findViewById(R.id.menu_list);
            // A fresh MenuAdapter on each bind makes a recycled row show the menus of the group
            // now at this position.
            menus.setAdapter(new MenuAdapter(group.getMenus()));
        }

        @Override
        public int getItemCount() {
            return groups.size();
        }
    }

    private class MenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<JsonCity.Menu> menus;

        MenuAdapter(List<JsonCity.Menu> menus) {
            // A null menu list is swapped for an empty one, so getItemCount returns 0 for that
            // group rather than failing.
            this.menus = menus == null ? new ArrayList<JsonCity.Menu>() : menus;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_city_menu, parent, false);
            return new RecyclerView.ViewHolder(item) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final JsonCity.Menu menu = menus.get(position);
            ((TextView) holder.itemView.findViewById(R.id.menu_name)).setText(menu.getName());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A "route" menu names an app screen; any other is a web address.
                    if ("route".equals(menu.getType())) {
                        // For a route item the menu url is the route path itself, sent with the
                        // title and a section id that HomeSections.unionSection derives from that
                        // same url.
                        Router.build(menu.getUrl()).with("title", menu.getName())
                                .with("sectionId", HomeSections.unionSection(menu.getUrl())).go(CityFragment.this);
                    } else {
                        // Any other type opens the "adv" screen with the url and title as extras.
                        Router.build("adv").with("title", menu.getName()).with("url", menu.getUrl()).go(CityFragment.this);
                    }
                }
            });
            ImageView icon = holder.itemView.findViewById(R.id.menu_icon);
            // Glide shows menu_default while the icon loads and keeps it if the load fails.
            Glide.with(icon).load(menu.getIcon())
                    .apply(new RequestOptions().placeholder(R.drawable.menu_default).error(R.drawable.menu_default))
                    .into(icon);
        }

        @Override
        public int getItemCount() {
            return menus.size();
        }
    }
}
