/*
 * Shows a new-house project's detail screen: a swipeable picture gallery grouped into tabs by
 * picture type, the detail body, report/viewing/deal counts, the latest news item and action
 * buttons. onCreate reads the project id and name from the intent, then asks the presenter for the
 * detail and the repository for the picture list side by side. The presenter answers through the
 * NewHouseDetailView methods, and showDetail then starts the count and news requests with the
 * detail's house_dic_id. Scrolling the custom scroll view fades the header in, and crossing its
 * switch point swaps the bottom action bar for the type tab bar and a download menu item. The
 * download item saves every picture to storage and the media library, counting completions to
 * close the progress dialog. Every request is tied to the DESTROY lifecycle event through
 * bindUntilEvent.
 */
package com.welterex.work.ui.activity.newhouse;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.welterex.mylibraries.widget.CallPanel;
import com.welterex.work.R;
import com.welterex.work.newhouse.NewHouseApi;
import com.welterex.work.newhouse.NewHouseApiImpl;
import com.welterex.work.binding.NewHouseDetailBinding3;
import com.welterex.work.data.local.PageState;
import com.welterex.work.data.model.NewHouseCountModel;
import com.welterex.work.data.model.NewHouseDetailModel;
import com.welterex.work.data.model.NewHouseDynamicListModel;
import com.welterex.work.data.model.NewHousePicListModel;
import com.welterex.work.base.ObjectCallback;
import com.welterex.work.newhouse2.NewHouseDetailPresenter;
import com.welterex.work.newhouse2.NewHouseDetailPresenterImpl;
import com.welterex.work.newhouse2.NewHouseDetailView;
import com.welterex.work.ui.activity.base.BaseActivity;
import com.welterex.work.ui.activity.customer.CustomerReportActivity;
import com.welterex.work.ui.activity.house.AddSeeHouseActivity;
import com.welterex.work.ui.activity.other.ShowLocationMapActivity;
import com.welterex.work.ui.view.widget.NewHouseScrollView;
import com.welterex.work.utils.AlertDialogUtil;
import com.welterex.work.utils.CommonUtils;
import com.welterex.work.utils.FileNameUtil;
import com.welterex.work.utils.NavigationBarUtils;
import com.welterex.work.utils.StatusBarUtils;
import com.welterex.work.utils.StorageUtils;
import com.welterex.work.utils.download.DownloadTask;
import com.welterex.work.utils.image.ImageLoader;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 新房详情
 */
public class NewHouseActivity extends BaseActivity implements View.OnClickListener, CallPanel.ListStateClickListener, NewHouseDetailView {

    /**
     * Data-binding object for activity_new_house; every view here, including the nested detail
     * body under detailBinding, is reached through it.
     */
    private NewHouseDetailBinding3 binding;
    /**
     * Loads the detail and reports back through this activity's NewHouseDetailView methods
     * (showLoading, showDetail, showDetailError and so on).
     */
    private NewHouseDetailPresenter detailPresenter;
    /**
     * Serves the picture list and the count request; loadDynamic builds its own NewHouseApiImpl
     * instead of using this one.
     */
    private NewHouseApi repository;

    /**
     * Project id from the "newHouseId" extra; used for the detail and picture requests and passed
     * on to the two report screens.
     */
    private String houseId; //楼盘Id
    private String houseName; //楼盘名称
    /**
     * Null until showDetail runs; onClick ignores most taps while it is null, because their
     * targets read fields from it.
     */
    private NewHouseDetailModel houseDetail;
    /**
     * Loading/error panel built around the scroll view; the view callbacks route the presenter's
     * states to it, and a retry from its error state comes back through onRetry.
     */
    private CallPanel headerBar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_house);
        setupToolbar("", true);
        houseId = getIntent().getStringExtra("newHouseId");
        houseName = getIntent().getStringExtra("newHouseName");
        repository = new NewHouseApiImpl();
        detailPresenter = new NewHouseDetailPresenterImpl(this);
        // The download task is created before the views are wired; its listener, the
        // downloadListener field, is already set by the field initializer when onCreate runs.
        imageDownloader = new DownloadTask();
        imageDownloader.setListener(downloadListener);
        initViews();
        bindClickListeners();
        // Comes after initViews and bindClickListeners, since the callbacks of both requests touch
        // the views and listeners set up there.
        loadDetailAndPics();
    }

    private void loadDetailAndPics() {
        // The detail request drives the loading panel; the picture request in loadPics runs
        // alongside it without waiting for the detail.
        detailPresenter.loadDetail(bindUntilEvent(ActivityEvent.DESTROY), houseId);
        loadPics();
    }

    private void initViews() {
        headerBar = new CallPanel(binding.scrollView);
        toolbar.setBackgroundColor(Color.TRANSPARENT);
        binding.headView.setBackgroundColor(Color.TRANSPARENT);
        // On API 21 and above the content is laid out under the status and navigation bars, so the
        // header gets top padding and the bottom bar a bottom margin equal to their heights.
        if (Build.VERSION_CODES.LOLLIPOP <= Build.VERSION.SDK_INT) {
            //为状态栏和导航栏留出空间
            binding.headView.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.bottomLayout.getLayoutParams();
            layoutParams.bottomMargin = NavigationBarUtils.getNavigationBarHeight(this);
            binding.bottomLayout.setLayoutParams(layoutParams);
            // The tab bar gets the same params object as the bottom bar, so both sit at the same
            // spot above the navigation bar; the scroll switch shows one and hides the other.
            binding.tabLayout.setLayoutParams(layoutParams);
        }
    }

    private void bindClickListeners() {
        headerBar.setOnClickListener(this);
        binding.detailBinding.cvDynamicTitle.setOnClickListener(this);
        binding.detailBinding.cvDynamicContent.setOnClickListener(this);
        binding.detailBinding.cvLocation.setOnClickListener(this);
        binding.detailBinding.ivMap.setOnClickListener(this);
        binding.houseTelLayout.setOnClickListener(this);
        binding.customerReportLayout.setOnClickListener(this);
        binding.addSeeLayout.setOnClickListener(this);
        binding.myReportLayout.setOnClickListener(this);
        binding.detailBinding.llSeeHouseCustomer.setOnClickListener(this);
        // Fired by the scroll view when the scroll crosses its switch point: showNav true means
        // the gallery has scrolled away and the opaque navigation mode (type tabs, download
        // action) takes over; false restores the gallery mode with the bottom action bar.
        binding.scrollView.setOnScrollHeadSwitchListener(new NewHouseScrollView.OnScrollHeadSwitchListener() {
            @Override
            public void onScrollHeadSwitch(final boolean showNav, long duration) {
                if (showNav) {
                    AnimationSet animationSet = (AnimationSet) AnimationUtils.loadAnimation(NewHouseActivity.this, R.anim.enter_alpha);
                    animationSet.setDuration(duration);
                    animationSet.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                            // The download item is inflated each time navigation mode starts and
                            // removed when it ends, so it appears only while the tab bar is shown;
                            // optionsMenu is the menu saved in onCreateOptionsMenu.
                            getMenuInflater().inflate(R.menu.menu_form_download, optionsMenu);
                            //显示下载按钮
                            binding.picPositionText.setVisibility(View.GONE);
                            binding.picTypePositionText.setVisibility(View.VISIBLE);
                            binding.tabLayout.setVisibility(View.VISIBLE);
                            binding.bottomLayout.setVisibility(View.GONE);
                            binding.headView.setBackgroundColor(ContextCompat.getColor(NewHouseActivity.this, R.color.colorPrimary));
                            if (titleView != null)
                                titleView.setTextColor(Color.WHITE);
                            //调整ScrollView的位置
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.scrollView.getLayoutParams();
                            // Anchors the scroll view above the tab bar so the tab bar does not
                            // cover the end of the content.
                            layoutParams.addRule(RelativeLayout.ABOVE, R.id.tabNewHouseDetail);
                            binding.scrollView.setLayoutParams(layoutParams);
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // Colour and title are set again at the end because the alpha
                            // animation runs on headView itself.
                            binding.headView.setBackgroundColor(ContextCompat.getColor(NewHouseActivity.this, R.color.colorPrimary));
                            if (titleView != null)
                                titleView.setTextColor(Color.WHITE);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    binding.headView.startAnimation(animationSet);
                    if (titleView != null)
                        titleView.startAnimation(animationSet);
                } else {
                    // The reverse switch uses exit_alpha with the duration passed in by the scroll
                    // view.
                    AnimationSet animationSet = (AnimationSet) AnimationUtils.loadAnimation(NewHouseActivity.this, R.anim.exit_alpha);
                    animationSet.setDuration(duration);
                    animationSet.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                            optionsMenu.removeItem(R.id.action_form_download);
                            //显示图片位置
                            binding.picPositionText.setVisibility(View.VISIBLE);
                            binding.picTypePositionText.setVisibility(View.GONE);
                            binding.tabLayout.setVisibility(View.GONE);
                            binding.bottomLayout.setVisibility(View.VISIBLE);
                            //调整ScrollView的位置
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.scrollView.getLayoutParams();
                            // Anchors the scroll view back above the bottom action bar.
                            layoutParams.addRule(RelativeLayout.ABOVE, R.id.llNewHouseBottom);
                            binding.scrollView.setLayoutParams(layoutParams);
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // Header and title turn fully transparent again after the fade-out, so
                            // the gallery shows through.
                            binding.headView.setBackgroundColor(Color.TRANSPARENT);
                            if (titleView != null)
                                titleView.setTextColor(Color.TRANSPARENT);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    binding.headView.startAnimation(animationSet);
                    if (titleView != null)
                        titleView.startAnimation(animationSet);
                }
            }
        });
    }

    /**
     * Registered only when there are pictures (from loadPics); it fades the header in as the
     * gallery scrolls away.
     */
    private void bindScrollAlpha() {
        binding.scrollView.setOnScrollHeadPercentage(new NewHouseScrollView.OnScrollHeadPercentageListener() {
            @Override
            public void onScrollHeadPercentage(float yPercentage, int total) {
                // The fade distance is the scroll view's total head height minus the header's own
                // height, so the header becomes fully opaque when its bottom reaches the gallery's
                // bottom edge.
                float totalHeadHeight = total - binding.headView.getMeasuredHeight();
                // Alpha grows linearly and caps at 255; for example total 600 and header height
                // 100 give a distance of 500, so yPercentage 250 gives 255 * 0.5 = 127.5, cast to
                // 127, and any value above 500 gives 255.
                int alpha = (int) (255 * (totalHeadHeight < yPercentage ? 1f : yPercentage / totalHeadHeight));
                // The header colour is fixed RGB (0,171,130) with the computed alpha, and the
                // title text fades in as white with the same alpha.
                int color = Color.argb(alpha, 0, 171, 130);
                binding.headView.setBackgroundColor(color);
                if (titleView != null)
                    titleView.setTextColor(Color.argb(alpha, 255, 255, 255));
            }
        });
    }

    private void loadPics() {
        // Requests the pictures with "0" as the type argument; the result is stored in picList for
        // the download action even when it is empty or null.
        repository.getNewHousePicList(bindUntilEvent(ActivityEvent.DESTROY), houseId, "0", new ObjectCallback<List<NewHousePicListModel>>() {
            @Override
            public void onSuccess(final List<NewHousePicListModel> pics) {
                picList = pics;
                // With at least one picture the gallery is shown and the header starts
                // transparent; otherwise the else branch hides the gallery and uses an opaque
                // header.
                if (pics != null && 1 <= pics.size()) {
                    bindScrollAlpha();
                    binding.zoomLayout.setVisibility(View.VISIBLE);
                    toolbar.setBackgroundColor(Color.TRANSPARENT);
                    binding.headView.setBackgroundColor(Color.TRANSPARENT);
                    if (titleView != null)
                        titleView.setTextColor(Color.TRANSPARENT);
                    final List<View> views = new ArrayList<>();
                    // Old listeners and tabs are cleared first, so a reload through onRetry
                    // rebuilds the tabs and pages instead of adding to them.
                    binding.tabLayout.clearOnTabSelectedListeners();
                    binding.picPager.clearOnPageChangeListeners();
                    binding.tabLayout.removeAllTabs();
                    PageState pageState = null;
                    // Consecutive pictures with the same type_name form one group and one tab; a
                    // new group starts whenever the type differs from the previous picture, so
                    // types A, A, B, A give three tabs. pageNo counts tabs and i counts pictures.
                    for (int i = 0, pageNo = 0; i < pics.size(); i++) {
                        NewHousePicListModel picInfo = pics.get(i);
                        if (pageState == null || !pageState.getText().equals(picInfo.getType_name())) {
                            pageState = new PageState();
                            // The PageState records the tab index (pageNo), the type text and,
                            // through setPageSize, the global index of the group's first picture;
                            // the tab's tag holds that same first index. For types A, A, B this
                            // gives tab A tag 0 and tab B tag 2.
                            pageState.setPageNo(pageNo);
                            pageState.setText(picInfo.getType_name());
                            pageState.setPageSize(i);
                            TabLayout.Tab tab = binding.tabLayout.newTab().setText(picInfo.getType_name()).setTag(i);
                            binding.tabLayout.addTab(tab);
                            pageNo++;
                        }
                        // Called once for every picture in the current group; getIndex() is later
                        // shown as the group figure in the type position text.
                        pageState.advance();
                        View view = LayoutInflater.from(NewHouseActivity.this).inflate(R.layout.item_new_house_img, null);
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Tapping a picture toggles the scroll view between the expanded
                                // and the collapsed gallery.
                                if (!binding.scrollView.isExpanded()) {
                                    binding.scrollView.expand();
                                } else {
                                    binding.scrollView.collapse();
                                }
                            }
                        });
                        // Each page view carries its group's PageState, which onPageSelected reads
                        // to update the type label and the tab.
                        view.setTag(pageState);
                        views.add(view);
                        ImageLoader.loadImage(((ImageView) view.findViewById(R.id.ivPic)), picInfo.getFile_path());
                    }
                    binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                        @Override
                        public void onTabSelected(TabLayout.Tab tab) {
                            // A tab's tag is the first picture index of its group, so selecting a
                            // tab jumps the pager there; a null tag, set for a moment in
                            // onPageSelected, skips the jump.
                            if (tab.getTag() != null)
                                binding.picPager.setCurrentItem((Integer) tab.getTag());
                        }

                        @Override
                        public void onTabUnselected(TabLayout.Tab tab) {

                        }

                        @Override
                        public void onTabReselected(TabLayout.Tab tab) {

                        }
                    });
                    binding.picPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int position) {
                            // Position labels are 1-based: the overall label gets position + 1 and
                            // the total count.
                            binding.picPositionText.setText(getString(R.string.new_house_pic_current_position_format, position + 1, pics.size()));
                            PageState pageState = (PageState) views.get(position).getTag();
                            // Position within the type is the page position minus the group's
                            // first index plus one; for types A, A, B, page 2 has first index 2
                            // and shows 1.
                            binding.picTypePositionText.setText(getString(R.string.new_house_pic_type_current_position_format, pageState.getText(), position - pageState.getPageSize() + 1, pageState.getIndex()));
                            // When swiping enters another group, the matching tab is selected. Its
                            // tag is cleared during select so onTabSelected does not move the
                            // pager back to the group's first picture, then restored for later
                            // taps.
                            if (binding.tabLayout.getSelectedTabPosition() != pageState.getPageNo()) {
                                TabLayout.Tab tab = binding.tabLayout.getTabAt(pageState.getPageNo());
                                if (tab != null) {
                                    Object object = tab.getTag();
                                    tab.setTag(null);
                                    tab.select();
                                    tab.setTag(object);
                                }
                            }
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    });
                    //加载相册图片
                    binding.picPager.setAdapter(new PagerAdapter() {
                        @Override
                        public int getCount() {
                            return views.size();
                        }

                        @NonNull
                        @Override
                        public Object instantiateItem(@NonNull ViewGroup container, int position) {
                            // Pages are the prebuilt views: each is attached on demand and
                            // detached in destroyItem, and the view object itself is the page key
                            // compared in isViewFromObject.
                            View view = views.get(position);
                            container.addView(view);
                            return view;
                        }

                        @Override
                        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                            container.removeView((View) object);
                        }

                        @Override
                        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                            return view == object;
                        }
                    });
                    //设置图片索引
                    binding.picPositionText.setText(getString(R.string.new_house_pic_first_position_format, pics.size()));
                    // onPageSelected does not run for the initial page, so the labels for the
                    // first picture are filled here from the first view's group.
                    pageState = (PageState) views.get(0).getTag();
                    binding.picTypePositionText.setText(getString(R.string.new_house_pic_type_first_position_format, pageState.getText(), pageState.getIndex()));
                } else {
                    // Without pictures the scroll view is placed below the header, and toolbar,
                    // header and title switch to opaque colours.
                    binding.zoomLayout.setVisibility(View.GONE);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.scrollView.getLayoutParams();
                    layoutParams.addRule(RelativeLayout.BELOW, R.id.includeHead);
                    binding.scrollView.setLayoutParams(layoutParams);
                    toolbar.setBackgroundColor(ContextCompat.getColor(NewHouseActivity.this, R.color.colorPrimary));
                    binding.headView.setBackgroundColor(ContextCompat.getColor(NewHouseActivity.this, R.color.colorPrimary));
                    if (titleView != null)
                        titleView.setTextColor(Color.WHITE);
                }
            }

            @Override
            public void onFailure(String message) {
                showToastMessage(message);
            }

            @Override
            public void onUnauthorized(String message) {
                showMessageDialog(message);
            }

            @Override
            public void onNoNetwork() {
                showToastResource(R.string.no_network);
            }
        });
    }

    /**
     * Fills the report, viewing and deal counts for the given house_dic_id; called from
     * showDetail.
     */
    private void loadCount(String houseDicId) {
        repository.getNewHouseCount(bindUntilEvent(ActivityEvent.DESTROY), houseDicId, new ObjectCallback<NewHouseCountModel>() {
            @Override
            public void onSuccess(NewHouseCountModel entity) {
                binding.detailBinding.tvReportCount.setText(entity.getBbCount());
                binding.detailBinding.tvSeeHouseCount.setText(entity.getDkCount());
                binding.detailBinding.tvContractCount.setText(entity.getCjCount());
            }

            @Override
            public void onFailure(String message) {
                showToastMessage(message);
            }

            @Override
            public void onUnauthorized(String message) {
                showMessageDialog(message);
            }

            @Override
            public void onNoNetwork() {
                showToastResource(R.string.no_network);
            }
        });
    }

    private void loadDynamic(String dicId) {
        // Asks for one item on page 1: the total drives the news title and only the first item's
        // title is shown.
        Map<String, Object> params = new HashMap<>();
        params.put("housedic_id", dicId);
        params.put("pageSize", 1);
        params.put("pageIndex", 1);
        new NewHouseApiImpl().getNewHouseDynamicList(bindUntilEvent(ActivityEvent.DESTROY), params, new ObjectCallback<NewHouseDynamicListModel>() {
            @Override
            public void onSuccess(NewHouseDynamicListModel entity) {
                // A total of zero or less hides the content card and shows the no-news title.
                if (0 < entity.getTotal()) {
                    binding.detailBinding.cvDynamicTitle.setTitle(getString(R.string.new_house_num_dynamic_format, entity.getTotal()));
                    binding.detailBinding.cvDynamicContent.setText(entity.getData().get(0).getTitle());
                    binding.detailBinding.cvDynamicContent.setVisibility(View.VISIBLE);
                } else {
                    binding.detailBinding.cvDynamicTitle.setTitle(getString(R.string.new_house_no_dynamic));
                    binding.detailBinding.cvDynamicContent.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(String message) {
                showToastMessage(message);
            }

            @Override
            public void onUnauthorized(String message) {
                showMessageDialog(message);
            }

            @Override
            public void onNoNetwork() {
                showToastResource(R.string.no_network);
            }
        });
    }

    @Override
    public void showLoading() {
        headerBar.showLoading();
    }

    @Override
    public void hideLoading() {
        // The end of full-page loading switches the panel to its content view.
        headerBar.showContent();
    }

    @Override
    public void showNoNetworkPage() {
        // The no-network state reuses the panel's error view with the no_network text.
        headerBar.showError(getString(R.string.no_network));
    }

    @Override
    public void showDetailError(String message) {
        headerBar.showError(message);
    }

    @Override
    public void showPageLoading() {
        headerBar.showLoading();
    }

    @Override
    public void hidePageLoading() {
        // The page-loading pair only hides the loading indicator instead of switching to content.
        headerBar.hideLoading();
    }

    @Override
    public void onRetry() {
        // Retry repeats both the detail and the picture requests.
        loadDetailAndPics();
    }

    @Override
    public void showDetail(NewHouseDetailModel detail) {
        houseDetail = detail;
        // The toolbar title becomes the project name once the detail arrives.
        setupToolbar(detail.getName(), true);
        // The title stays transparent while the gallery is visible, since the scroll fade then
        // controls its colour; without a gallery it is white.
        titleView.setTextColor((binding.zoomLayout.getVisibility() == View.VISIBLE) ? Color.TRANSPARENT : Color.WHITE);
        binding.detailBinding.setNewHouseDetail(detail);
        // Builds a static map image URL with the detail's longitude and latitude as the marker
        // position, at zoom 15 and scale 2.
        String mapUrl = String.format("http://api.map.baidu.com/staticimage/v2?ak=YOUR_BAIDU_MAP_AK&mcode=YOUR_BAIDU_MAP_MCODE&zoom=15&scale=2&markers=%s,%s&markerStyles=l", detail.getLongitude(), detail.getLatitude());
        ImageLoader.loadImage(binding.detailBinding.ivMap, mapUrl);
        // Both follow-up requests need house_dic_id from the detail, so they start only here.
        loadCount(detail.getHouse_dic_id());
        loadDynamic(detail.getHouse_dic_id());
    }

    @Override
    public void onClick(View view) {
        Intent intent = null;
        // Until the detail has loaded, only the customer-report and my-report entries respond,
        // since they use houseId from the intent rather than the detail.
        if (houseDetail == null && view.getId() != R.id.llCustomerReport && view.getId() != R.id.llMyReportCustomer)
            return;
        switch (view.getId()) {
            case R.id.llSeeHouseCustomer:
                intent = new Intent(this, NewHouseSeeHouseListActivity.class);
                intent.putExtra("houseDicId", houseDetail.getHouse_dic_id());
                startActivity(intent);
                break;
            case R.id.cvLocation:
            case R.id.ivMap:
                intent = new Intent(this, ShowLocationMapActivity.class);
                // Coordinates are held as strings in the detail and parsed to doubles here;
                // parseDouble throws on a null or non-numeric value.
                intent.putExtra("lng", Double.parseDouble(houseDetail.getLongitude()));
                intent.putExtra("lat", Double.parseDouble(houseDetail.getLatitude()));
                intent.putExtra("address", houseDetail.getName());
                startActivity(intent);
                break;
            case R.id.cvNewHouseDynamicTitle:
            case R.id.cvNewHouseDynamicContent:
                intent = new Intent(this, NewHouseDynamicListActivity.class);
                intent.putExtra("houseDicId", houseDetail.getHouse_dic_id());
                startActivity(intent);
                break;
            case R.id.llHouseDetailTel:
                // The dialog shows the manager, a colon and the phone number, and its confirm
                // action dials the phone number alone.
                String tel = houseDetail.getManager() + getString(R.string.colon) + houseDetail.getManager_tel();
                AlertDialogUtil.getInstance().showAlert(this, R.string.new_house_dialog_call_title, tel, R.string.new_house_dialog_call_action, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        CommonUtils.dialPhone(houseDetail.getManager_tel(), NewHouseActivity.this);
                    }
                }, R.string.app_cancel, null);
                break;
            case R.id.llCustomerReport:
                intent = new Intent(this, CustomerReportActivity.class);
                // The report and add-viewing screens receive "newHouse" as the house type, along
                // with an id and the name from the intent.
                intent.putExtra("houseType", "newHouse");
                intent.putExtra("houseId", houseId);
                intent.putExtra("houseDic", houseName);
                startActivity(intent);
                break;
            case R.id.llAddSeeNewHouse:
                intent = new Intent(this, AddSeeHouseActivity.class);
                intent.putExtra("houseType", "newHouse");
                intent.putExtra("idValue", houseDetail.getHouse_dic_id());
                intent.putExtra("nameValue", houseName);
                startActivity(intent);
                break;
            case R.id.llMyReportCustomer:
                intent = new Intent(this, NewHouseReportListActivity.class);
                intent.putExtra("houseId", houseId);
                startActivity(intent);
                break;
        }
    }

    //图片下载
    private Menu optionsMenu;
    /**
     * Picture list from the last loadPics success; downloadAllPics iterates it and the download
     * callbacks compare savedCount with its size.
     */
    private List<NewHousePicListModel> picList;
    private DownloadTask imageDownloader;
    /**
     * Downloads finished since the last downloadAllPics call, counting both successes and
     * failures.
     */
    private int savedCount;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu is saved and left empty; the download item is added and removed by the scroll
        // switch callbacks.
        optionsMenu = menu;
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The download item triggers a save of every picture; the call still falls through to the
        // base class handling.
        if (item.getItemId() == R.id.action_form_download) {
            downloadAllPics();
        }
        return super.onOptionsItemSelected(item);
    }

    private void downloadAllPics() {
        // The counter is reset before any download starts, so completions from this round are
        // compared with the list size.
        savedCount = 0;
        showLoadingDialog();
        for (int i = 0; i < picList.size(); i++) {
            String filePath = picList.get(i).getFile_path();
            // The target file name is derived from the picture URL and placed under the download
            // image directory.
            String desPath = StorageUtils.getDownloadImagePath(FileNameUtil.getImageFileName(filePath));
            imageDownloader.download(filePath, desPath);
        }
    }

    /**
     * Both callbacks advance savedCount, so the loading dialog closes once every download has
     * finished, whether it worked or not.
     */
    DownloadTask.DownloadCallback downloadListener = new DownloadTask.DownloadCallback() {
        @Override
        public void onSuccess(String desPath) {
            try {
                // Adds the saved file to the media library; a FileNotFoundException is only
                // printed, and the finally block still scans and counts the file.
                MediaStore.Images.Media.insertImage(getContentResolver(), desPath, null, null);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } finally {
                // Scanning the path lets gallery apps index the new file.
                MediaScannerConnection.scanFile(NewHouseActivity.this, new String[]{desPath}, null, null);
                savedCount++;
                // The success toast appears only when the last completion is a success; for three
                // pictures where the first fails, the third success closes the dialog and shows
                // the toast.
                if (savedCount == picList.size()) {
                    hideLoadingDialog();
                    showShortToastRes(R.string.save_success_message);
                }
            }
        }

        @Override
        public void onFailure(String message) {
            savedCount++;
            if (savedCount == picList.size()) {
                hideLoadingDialog();
            }
            // Each failure shows its own message, whatever the count.
            showToastMessage(message);
        }
    };

    @Override
    protected void onNavigateBack() {
        // Back first collapses an expanded gallery; only a collapsed one lets the base class
        // navigate back.
        if (binding.scrollView.isExpanded())
            binding.scrollView.collapse();
        else
            super.onNavigateBack();
    }
}
