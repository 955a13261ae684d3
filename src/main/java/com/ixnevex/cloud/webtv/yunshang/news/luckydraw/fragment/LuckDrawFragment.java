/*
 * Binds the page's views, then on first visibility starts three independent requests: phase, top
 * news and live. Their replies come back through the LuckDrawView callbacks. Only the phase reply
 * ends the loading mask and the pull-down refresh; the banner and live replies just show or hide
 * their own views. The phase kept from that reply also decides whether the invoice form asks for a
 * business name. The form submit, the prize query and the ticket query each validate their fields
 * locally, and nothing is sent if a check fails.
 */
package com.ixnevex.cloud.webtv.yunshang.news.luckydraw.fragment;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chenenyu.router.Router;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseFragment;
import com.ixnevex.cloud.webtv.yunshang.entity.LuckDrawInfoBean;
import com.ixnevex.cloud.webtv.yunshang.entity.LuckDrawLiveBean;
import com.ixnevex.cloud.webtv.yunshang.entity.LuckDrawPhaseBean;
import com.ixnevex.cloud.webtv.yunshang.entity.NewsBean;
import com.ixnevex.cloud.webtv.yunshang.utils.StringUtils;
import com.qinanyu.bannerview.holder.SimpleHolder;
import com.qinanyu.bannerview.holder.SimpleHolderCreator;
import com.qinanyu.bannerview.listener.OnItemClickListener;
import com.qinanyu.bannerview.view.SimpleBannerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.weavey.loading.lib.LoadingLayout;

import es.dmoral.toasty.Toasty;

import java.io.Serializable;
import java.util.Calendar;
import java.util.List;

/**
 * The luck draw's own page: the top news of its sections as a banner, the current phase, the live
 * of its menu, the invoice form, the prize query and the ticket query by phone number. Loads once,
 * the first time it is both shown and visible; pulling down loads it again.
 */
public class LuckDrawFragment extends BaseFragment implements LuckDrawFragmentContract.LuckDrawView {
    @BindView(R.id.banner)
    SimpleBannerView banner;
    @BindView(R.id.phase)
    TextView phase;
    @BindView(R.id.invoice_scan)
    TextView invoiceScan;
    @BindView(R.id.invoice_code)
    EditText invoiceCode;
    @BindView(R.id.invoice_num)
    EditText invoiceNum;
    @BindView(R.id.invoice_sum)
    EditText invoiceSum;
    @BindView(R.id.invoice_datetime)
    TextView invoiceDatetime;
    @BindView(R.id.invoice_phone)
    EditText invoicePhone;
    @BindView(R.id.reset)
    TextView reset;
    @BindView(R.id.commit)
    TextView commit;
    @BindView(R.id.query_phone)
    EditText queryPhone;
    @BindView(R.id.query_commit)
    TextView queryCommit;
    @BindView(R.id.live_title)
    TextView liveTitle;
    @BindView(R.id.live_cover)
    ImageView liveCover;
    @BindView(R.id.live_tag)
    TextView liveTag;
    @BindView(R.id.scan_num)
    TextView scanNum;
    @BindView(R.id.luckdraw_live_layout)
    LinearLayout luckdrawLiveLayout;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.load_mask)
    LoadingLayout loadMask;
    @BindView(R.id.divider_line)
    View dividerLine;
    @BindView(R.id.invoice_layout)
    LinearLayout invoiceLayout;
    @BindView(R.id.invoice_business)
    EditText invoiceBusiness;
    @BindView(R.id.complain)
    ImageView complain;
    @BindView(R.id.invocie_empty_tv)
    TextView invocieEmptyTv;
    @BindView(R.id.query_tickets_phone)
    EditText queryTicketsPhone;
    @BindView(R.id.query_tickets_commit)
    TextView queryTicketsCommit;
    @BindView(R.id.business_layout)
    LinearLayout businessLayout;
    @BindView(R.id.business_divider)
    View businessDivider;

    /**
     * The inflated root, kept so that a later onCreateView returns it instead of inflating and
     * binding again.
     */
    private View view;
    /** Comma-joined section ids whose top news fill the banner. */
    private String sections;
    /** The menu whose live is shown. */
    private String catalogId;
    /** On the home tab the menu id is a home tab's, so its live is asked for as a tab menu. */
    private boolean isHome;
    /**
     * Created once, together with the view, and used for every request this page makes.
     */
    private LuckDrawFragmentPresenter mPresenter;
    /**
     * Null until a phase reply arrives. While null, commitInvoice never requires a business name.
     */
    private LuckDrawPhaseBean mPhase;
    /**
     * Set once the views are bound. It lets lazyLoad tell whether the views exist yet.
     */
    private boolean mIsPrepared;
    /**
     * Set by the first lazyLoad that gets through, so the load and the listener setup run once per
     * instance.
     */
    private boolean mIsInited;

    /**
     * The values go both into the fields and into the arguments Bundle. onCreateView reads them
     * back from the arguments, and the fragment framework restores those arguments when it
     * recreates the fragment.
     */
    public static LuckDrawFragment newInstance(String sections, String catalogId, boolean isHome) {
        LuckDrawFragment fragment = new LuckDrawFragment();
        fragment.sections = sections;
        fragment.catalogId = catalogId;
        fragment.isHome = isHome;
        Bundle bundle = new Bundle();
        bundle.putString("sections", sections);
        bundle.putString("catalogId", catalogId);
        bundle.putBoolean("isHome", isHome);
        fragment.setArguments(bundle);
        return fragment;
    }

    @SuppressLint("InflateParams")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only the first call inflates, binds, makes the presenter and tries to load. Later calls
        // return the same view unchanged.
        if (view == null) {
            sections = getArguments().getString("sections");
            catalogId = getArguments().getString("catalogId");
            isHome = getArguments().getBoolean("isHome");
            view = inflater.inflate(R.layout.fragment_luck_draw, null);
            ButterKnife.bind(this, view);
            mPresenter = new LuckDrawFragmentPresenter(this);
            mIsPrepared = true;
            // Covers the case where the page was already visible before its view existed. In that
            // case the earlier setUserVisibleHint call found mIsPrepared false and did nothing.
            lazyLoad();
        }
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible may be the last condition lazyLoad waits for. Becoming hidden never
        // undoes a load.
        if (isVisibleToUser) {
            lazyLoad();
        }
    }

    private void lazyLoad() {
        // All three must hold: the page is visible, its views are bound, and it has not loaded
        // before. Failing any one of them makes this a no-op, so it can be called from both places
        // without a double load.
        if (!getUserVisibleHint() || !mIsPrepared || mIsInited) {
            return;
        }
        // Marked before loading, so a visibility change during the requests cannot start a second
        // round.
        mIsInited = true;
        setListener();
        // The mask stays on Loading until setPhase or setPhaseError switches it.
        loadMask.setStatus(LoadingLayout.Loading);
        load();
    }

    private void load() {
        // The three requests are fired together and may answer in any order. isHome maps to "1" or
        // "0" for the live request.
        mPresenter.getPhase();
        mPresenter.getTop(sections);
        mPresenter.getLive(catalogId, isHome ? "1" : "0");
    }

    private void setListener() {
        // Only pull-down refresh is offered. A refresh reruns all three requests, and
        // finishRefresh is called from the phase reply.
        refresh.setEnableLoadMore(false);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                load();
            }
        });
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // The button text shows a loading state until a phase reply sets it back.
                loadMask.setReloadButtonText("加载中...");
                load();
            }
        });
        invoiceScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.build("scan_code").go(LuckDrawFragment.this);
            }
        });
        complain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.build("news_complain").go(LuckDrawFragment.this);
            }
        });
        invoiceDatetime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on today. The listener gets a zero-based month, so month 2 and
                // day 5 are written as the suffix -03-05.
                Calendar today = Calendar.getInstance();
                new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker picker, int year, int month, int day) {
                        invoiceDatetime.setText(String.format("%d-%02d-%02d", year, month + 1, day));
                    }
                }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears all six form fields, including the optional business name.
                clearInvoice();
            }
        });
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commitInvoice();
            }
        });
        queryCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The phone is trimmed, then checked by checkPhone. An invalid number only raises
                // a toast and no query is sent.
                String phone = queryPhone.getText().toString().trim();
                if (checkPhone(phone)) {
                    mPresenter.queryInfo(phone);
                }
            }
        });
        queryTicketsCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = queryTicketsPhone.getText().toString().trim();
                if (checkPhone(phone)) {
                    mPresenter.queryTicketInfo(phone);
                }
            }
        });
    }

    /**
     * Shows a toast and returns false when StringUtils.isMobileNO rejects the number. Callers send
     * nothing in that case.
     */
    private boolean checkPhone(String phone) {
        if (!StringUtils.isMobileNO(phone)) {
            Toasty.normal(getContext(), "请输入正确的手机号码！").show();
            return false;
        }
        return true;
    }

    /** Checks the form field by field, stopping at the first one missing, then sends it. */
    private void commitInvoice() {
        String code = invoiceCode.getText().toString().trim();
        String num = invoiceNum.getText().toString().trim();
        String sum = invoiceSum.getText().toString().trim();
        String date = invoiceDatetime.getText().toString().trim();
        String business = invoiceBusiness.getText().toString().trim();
        String phone = invoicePhone.getText().toString().trim();
        // The checks run in order: code, number, sum, date, then the business name only when a
        // phase is loaded and requires it. For example, a filled code with an empty number shows
        // only the number message. The phone is checked last, through checkPhone, once every other
        // field passes.
        String missing = code.isEmpty() ? "请输入发票代码！"
                : num.isEmpty() ? "请输入发票号码！"
                : sum.isEmpty() ? "请输入发票金额！"
                : date.isEmpty() ? "请选择开票日期！"
                : mPhase != null && mPhase.isNeedBusiness() && business.isEmpty() ? "请输入商户名称！"
                : null;
        if (missing != null) {
            Toasty.normal(getContext(), missing).show();
        } else if (checkPhone(phone)) {
            // Arguments go in the presenter's order, which puts the phone before the business
            // name.
            mPresenter.commitInfo(code, num, sum, date, phone, business);
        }
    }

    private void clearInvoice() {
        invoiceCode.setText("");
        invoiceNum.setText("");
        invoiceSum.setText("");
        invoiceDatetime.setText("");
        invoiceBusiness.setText("");
        invoicePhone.setText("");
    }

    @Override
    public void setTop(boolean hasData, final List<NewsBean> data) {
        // With no data the banner is hidden and left unconfigured.
        banner.setVisibility(hasData ? View.VISIBLE : View.GONE);
        if (!hasData) {
            return;
        }
        // Looping and the page dots are enabled only for two or more items. Turning runs every
        // 4000 ms either way.
        banner.setCanLoop(data.size() > 1);
        banner.setPages(new SimpleHolderCreator() {
            @Override
            public Object createHolder() {
                return new BannerHolder();
            }
        }, data).setPointViewVisible(data.size() > 1).startTurning(4000);
        banner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The final data list captured here maps each clicked banner position to its news
                // id.
                Router.build("news_normal").with("id", data.get(position).getID()).go(LuckDrawFragment.this);
            }
        });
    }

    @Override
    public void setLive(boolean hasLive, List<LuckDrawLiveBean> data) {
        // The live block and its divider are shown or hidden together.
        luckdrawLiveLayout.setVisibility(hasLive ? View.VISIBLE : View.GONE);
        dividerLine.setVisibility(hasLive ? View.VISIBLE : View.GONE);
        if (!hasLive) {
            return;
        }
        // Only the first entry's menu live is used, so a true hasLive requires data to hold at
        // least one entry.
        final LuckDrawLiveBean.MenuLive live = data.get(0).getMenuLive();
        liveTitle.setText(live.getTitle());
        liveTag.setText(live.getTag());
        // Shows the hit count followed by a fixed viewer suffix.
        scanNum.setText(live.getHitCount() + "人观看");
        // Uses the application context, so the image load is not tied to this fragment. The
        // default cover serves as both placeholder and error image.
        Glide.with(getContext().getApplicationContext()).load(live.getLogo())
                .apply(new RequestOptions().placeholder(R.drawable.cover_large_default).error(R.drawable.cover_large_default))
                .into(liveCover);
        luckdrawLiveLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The live id is turned into a String for the route parameter.
                Router.build("live_video").with("id", live.getId() + "").go(LuckDrawFragment.this);
            }
        });
    }

    @Override
    public void setPhase(LuckDrawPhaseBean data) {
        // A phase reply ends the pull-down refresh and clears the mask. It also restores the
        // button text that onReload changed.
        refresh.finishRefresh();
        loadMask.setReloadButtonText("点击重试~");
        loadMask.setStatus(LoadingLayout.Success);
        // Kept for commitInvoice, which needs the business-name rule.
        mPhase = data;
        phase.setText(data.getName());
        // The business row and its divider appear only when the phase requires a business name.
        businessLayout.setVisibility(data.isNeedBusiness() ? View.VISIBLE : View.GONE);
        businessDivider.setVisibility(data.isNeedBusiness() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setPhaseError(String msg) {
        // The mask's reload button reruns load, which repeats all three requests and not just the
        // phase.
        refresh.finishRefresh();
        loadMask.setReloadButtonText("点击重试~");
        loadMask.setErrorText(msg);
        loadMask.setStatus(LoadingLayout.Error);
    }

    @Override
    public void setQueryInfoSuccess(boolean hasData, List<LuckDrawInfoBean> data) {
        // Old result rows are removed first, so repeated queries replace the results instead of
        // stacking them. The empty text is shown only when there is no data.
        invoiceLayout.removeAllViews();
        invocieEmptyTv.setVisibility(hasData ? View.GONE : View.VISIBLE);
        if (!hasData) {
            return;
        }
        for (LuckDrawInfoBean info : data) {
            // Inflated against invoiceLayout for its layout params but not attached until addView.
            TextView row = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_luck_draw_info, invoiceLayout, false);
            // Each row shows the activity, the receipt number and the prize. A fixed no-prize text
            // is used when the prize is empty.
            row.setText(info.getActivity() + "  " + info.getReceiptCodeNum() + "  "
                    + (StringUtils.isEmpty(info.getPrize()) ? "未中奖" : info.getPrize()));
            invoiceLayout.addView(row);
        }
    }

    @Override
    public void setQueryInfoError(String msg) {
        Toasty.normal(getContext(), msg).show();
    }

    /** A page of the phone's tickets opens the tickets screen, which pages on after it. */
    @Override
    public void queryTicketInfoSuccess(List<LuckDrawInfoBean> data) {
        // A null list only shows a toast and opens nothing.
        if (data == null) {
            Toasty.normal(getContext(), "暂无任何发票信息！").show();
            return;
        }
        // The page is handed over as a Serializable inside a Bundle. The phone is read from the
        // field again so the tickets screen can request further pages.
        Bundle bundle = new Bundle();
        bundle.putSerializable("list", (Serializable) data);
        Router.build("luck_draw_tickets").with("list", bundle)
                .with("phone", queryTicketsPhone.getText().toString().trim()).go(this);
    }

    @Override
    public void queryTicketInfoError(String msg) {
        Toasty.normal(getContext(), msg).show();
    }

    @Override
    public void commitResult(boolean isSuccess, String msg) {
        // The message is shown whatever the outcome. Only a success clears the form.
        Toasty.normal(getContext(), msg).show();
        if (isSuccess) {
            clearInvoice();
        }
    }

    /** A banner page: the news item's picture. */
    static class BannerHolder implements SimpleHolder<NewsBean> {
        /**
         * Created in createView and filled in UpdateUI. Each holder owns one image view.
         */
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            // Center crop fills the banner frame without distortion, trimming the overflow.
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, NewsBean data) {
            // Loads the item's logo with the same default cover as placeholder and error image.
            Glide.with(context.getApplicationContext()).load(data.getLogo())
                    .apply(new RequestOptions().placeholder(R.drawable.cover_large_default).error(R.drawable.cover_large_default))
                    .into(imageView);
        }
    }
}
