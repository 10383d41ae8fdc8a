/*
 * Shows a scrolling list of guides and opens the edit screen for a chosen one. newInstance stores
 * guide_mode in the arguments, and onCreate reads it back. onLogicPresenter fills guides, binds it
 * to a GuideAdapter and sets a child-click listener. That listener passes the tapped entry and the
 * mode to AddOrEditGuideActivity. The activity then reads them as "sub_mode", "guide_mode" and the
 * "bean" bundle.
 */
package com.cyrotec.TravelTicketing.modules.guide.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.cyrotec.TravelTicketing.R;
import com.cyrotec.TravelTicketing.base.fragment.BaseFragment;
import com.cyrotec.TravelTicketing.entities.GuideEntity;
import com.cyrotec.TravelTicketing.modules.guide.adapter.GuideAdapter;

import java.util.ArrayList;
import java.util.List;

public class GuideInfoFragment extends BaseFragment {
    @BindView(R.id.guide_info_rv)
    RecyclerView guideInfoRv;
    private List<GuideEntity> guides;
    private String guideMode;
    private GuideAdapter adapter;

    /**
     * The list is created once per fragment instance and reused each time onLogicPresenter runs.
     * This is why it is cleared there instead of replaced.
     */
    public GuideInfoFragment() {
        guides = new ArrayList<>();
    }

    public static GuideInfoFragment newInstance(String guideMode) {
        GuideInfoFragment fragment = new GuideInfoFragment();
        Bundle b = new Bundle();
        b.putString("guide_mode", guideMode);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_guide_info;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, guideMode stays null. The edit screen then treats it as the non-guide
        // mode.
        if (getArguments() != null) {
            guideMode = getArguments().getString("guide_mode");
        }
    }

    @Override
    public void onLogicPresenter() {
        // A fresh layout manager and adapter are set each time, because the RecyclerView is a new
        // view whenever the fragment's view is rebuilt.
        guideInfoRv.setLayoutManager(new LinearLayoutManager(mContext));
        // Runs each time the view is made, so guides is emptied before the 18 identical entries.
        guides.clear();
        guides.add(new GuideEntity("张三", "10000000000", "12345678901234567"));
        guides.add(new GuideEntity("张三", "10000000000", "12345678901234567"));
        guides.add(new GuideEntity("张三", "10000000000", "12345678901234567"));
        guides.add(new GuideEntity("张三", "10000000000", "12345678901234567"));
        guides.add(new GuideEntity("张三", "10000000000", "12345678901234567"));
        guides.add(new GuideEntity("张三", "10000000000", "12345678901234567"));
        guides.add(new GuideEntity("张三", "10000000000", "12345678901234567"));
        guides.add(new GuideEntity("张三", "10000000000", "12345678901234567"));
        guides.add(new GuideEntity("张三", "10000000000", "12345678901234567"));
        guides.add(new GuideEntity("张三", "10000000000", "12345678901234567"));
        guides.add(new GuideEntity("张三", "10000000000", "12345678901234567"));
        guides.add(new GuideEntity("张三", "10000000000", "12345678901234567"));
        guides.add(new GuideEntity("张三", "10000000000", "12345678901234567"));
        guides.add(new GuideEntity("张三", "10000000000", "12345678901234567"));
        guides.add(new GuideEntity("张三", "10000000000", "12345678901234567"));
        guides.add(new GuideEntity("张三", "10000000000", "12345678901234567"));
        guides.add(new GuideEntity("张三", "10000000000", "12345678901234567"));
        guides.add(new GuideEntity("张三", "10000000000", "12345678901234567"));
        // Row positions match indexes in guides, because the adapter is built from this list and
        // nothing here reorders it.
        adapter = new GuideAdapter(guides);
        guideInfoRv.setAdapter(adapter);

        // This fires only for child views the adapter registered, here the row's image view. For
        // example, tapping the image in the third row gives position 2, so guides.get(2) is sent.
        // The entity goes inside a Bundle under "guide", and that Bundle goes under the extra
        // "bean", which matches how AddOrEditGuideActivity unpacks it.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            Intent intent = new Intent(mContext, AddOrEditGuideActivity.class);
            intent.putExtra("sub_mode","sub_edit");
            intent.putExtra("guide_mode",guideMode);
            Bundle b = new Bundle();
            b.putParcelable("guide", guides.get(position));
            intent.putExtra("bean",b);
            startActivity(intent);
        });

    }


}
