/*
 * Shows a campaign's introduction text, passed in through the arguments by newInstance and
 * rendered as HTML when the view is built.
 */
package com.ixnevex.cloud.webtv.yunshang.activity.temp.detail.newdetail.fragment.intro;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseFragment;

/**
 * The introduction tab of a campaign's page: the campaign's text.
 */
public class ActIntroFragment extends BaseFragment {

    public static ActIntroFragment newInstance(String content) {
        ActIntroFragment fragment = new ActIntroFragment();
        Bundle args = new Bundle();
        // Keeping the text in the arguments lets it survive the fragment being recreated.
        args.putString("content", content);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_act_intro, container, false);
        // Html.fromHtml turns tags into styled text; for example, "<b>Rules</b>" shows Rules in
        // bold. A null text shows as empty instead of reaching fromHtml.
        String content = getArguments().getString("content");
        ((TextView) view.findViewById(R.id.content)).setText(content == null ? "" : Html.fromHtml(content));
        return view;
    }
}
