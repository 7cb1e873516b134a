package com.welterex.work.ui.activity.other;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.welterex.work.R;
import com.welterex.work.binding.MicroMarketingBinding;
import com.welterex.work.management.RemarkContract;
import com.welterex.work.management.RemarkPresenter;
import com.welterex.work.management.RemarkView;
import com.welterex.work.ui.activity.base.BaseActivity;
import com.welterex.work.ui.fragment.other.MicroMarketingArticleListFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * 房源微营销 (extra houseId): pick an article, recommended or one of mine, to share the house with;
 * a link pasted at the top is added to my articles.
 */
public class MicroMarketingShareActivity extends BaseActivity implements RemarkView, View.OnClickListener {
    private MicroMarketingBinding binding;
    private RemarkContract presenter;
    private MicroMarketingArticleListFragment[] pages;
    private boolean articlesShown;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_micro_marketing);
        setupToolbarWithRes(R.string.title_micro_marketing, true);
        presenter = new RemarkPresenter(this);
        final String[] titles = getResources().getStringArray(R.array.micro_marketing_article_type);
        pages = new MicroMarketingArticleListFragment[titles.length];
        for (int i = 0; i < titles.length; i++) {
            pages[i] = MicroMarketingArticleListFragment.showPermissionRationale(i);
        }
        binding.vpMicroMarketing.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                articlesShown |= position == pages.length - 1;
            }
        });
        binding.vpMicroMarketing.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                Object item = super.instantiateItem(container, position);
                pages[position] = (MicroMarketingArticleListFragment) item;
                return item;
            }

            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        binding.tabMicroMarketing.setupWithViewPager(binding.vpMicroMarketing);
        binding.etLinkContent.setHint(R.string.micro_marketing_link_hint);
        binding.btnAddHouseArticle.setText(R.string.micro_marketing_add_article);
        binding.btnAddHouseArticle.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String link = binding.etLinkContent.getText().toString().trim();
        if (TextUtils.isEmpty(link)) {
            showShortToastRes(R.string.micro_marketing_link_hint);
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("url", link);
        presenter.updateRemark(map);
    }

    /** The article was saved: it shows on the "my articles" page. */
    @Override
    public void showRemarkUpdated(String id, String remarks) {
        binding.etLinkContent.setText("");
        // A page shown before has loaded already and reloads; turning to it the first time loads it.
        if (articlesShown) {
            pages[pages.length - 1].refreshFirstPage();
        }
        binding.vpMicroMarketing.setCurrentItem(pages.length - 1);
    }

}
