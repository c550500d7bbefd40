/*
 * Hosts the home screen's category pager: a tab strip over a ViewPager of category pages, a
 * dropdown grid of all categories behind a mask, a search bar, a footprint entry, an error-reload
 * panel and a draggable floating image. Views found in inflateLayout go into static fields, so
 * static helpers such as refresh, resetHeader and handleBackKey work without an instance. initView
 * adds the tab strip, runs the IndexHomePresenter setup and attaches listeners. panelState records
 * whether the category panel is open (1) or closed (0). onDestroyView unbinds the @Bind fields and
 * nulls the static view references and presenter.
 */
package com.jalrotor.shoppingguide.page.index.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app298736.R;
import com.jalrotor.shoppingguide.aapush.bean.IntentDataBean;
import com.jalrotor.shoppingguide.cache.local.LocalCache;
import com.jalrotor.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.jalrotor.shoppingguide.page.index.home.presenter.IndexHomePresenter;
import com.jalrotor.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.jalrotor.shoppingguide.ui.widget.DragFloatView;
import com.jalrotor.shoppingguide.ui.widget.HackyViewPager;
import com.jalrotor.shoppingguide.ui.widget.MyGridView;
import com.jalrotor.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.jalrotor.shoppingguide.util.analytics.AnalyticsTracker;
import com.jalrotor.shoppingguide.util.common.DensityUtil;
import com.jalrotor.shoppingguide.util.log.LogUtil;

/**
 * 描述：首页——容器
 */
public class IndexHomeFragment extends BaseChildFragment implements View.OnClickListener, IndexHomeView {

	//头部
	@Bind(R.id.sm)
	LinearLayout linearTitleSearchBac; //搜索栏后的背景
	@Bind(R.id.a4q)
	TextView tvTitleSearchDesc; //搜索栏文字描述
	@Bind(R.id.sj)
	LinearLayout linearTitleFoot; //足迹
	@Bind(R.id.sv)
	LinearLayout linearTodayDeploy; //展开全部分类

	//分类 TabLayout
	@Bind(R.id.y7)
	FrameLayout tab;
	@Bind(R.id.se)
	LinearLayout linearTab; //tab布局
	@Bind(R.id.sf)
	LinearLayout linear_tab_pick;
	@Bind(R.id.a5o)
	TextView tv_tab_pick;

	//网络出错提示
	@Bind(R.id.f6)
	ImageView imageErrorReminder;
	@Bind(R.id.a02)
	TextView tvErrorReminder;
	@Bind(R.id.aj)
	Button btnErrorReload;
	@Bind(R.id.n2)
	LinearLayout linearErrorReload;

	//悬浮按钮
	@Bind(R.id.cl)
	DragFloatView dragFloatViewBase;
	@Bind(R.id.n8)
	LinearLayout linearFloatClose;
	@Bind(R.id.f7)
	ImageView imageFloatContent;

	//其他控件
	@Bind(R.id.a70)
	View viewCutLineIndicator;

	/**
	 * Static so the static helpers and getters can reach them without an instance; set in
	 * inflateLayout and nulled in onDestroyView, so they read null outside that window.
	 */
	private static LinearLayout linearFloatBtnNum;
	private static LinearLayout linearCategoryPanel; //分类菜单容器
	private static ImageView imageArrow; //分类菜单箭头
	private static MyGridView gridCategory; //分类二级菜单
	private static TextView textHint; //分类二级菜单提示
	private static View viewMask; //遮罩


	private static LinearLayout linearAction;
	private static View viewBottomLine;

	//列表悬浮按钮：位置（当前 / 总数）、回到顶部
	private static TextView tvFloatBtnNumCurrent;
	private static TextView tvFloatBtnNumTotal;
	private static LinearLayout linearFloatBtnToTop;
	private static RelativeLayout relativeFloatBtn;

	/**
	 * Public and static, with the same lifetime as the other static views.
	 */
	public static HackyViewPager viewPager;
	private CustomTabLayout tabLayout;

	/**
	 * 1 while the category panel is open, 0 while closed; the expand button reads it to choose
	 * between opening and closing.
	 */
	private static int panelState;
	/**
	 * toggleCategoryPanel calls reset() on animArrow before replacing it, so it must already hold
	 * an animation when a toggle runs.
	 */
	private static Animation animArrow;
	private static Animation animPanel;
	private static Animation animGrid;

	private VisibilityListener listener;
	/**
	 * Public static flag that onDestroyView resets to false.
	 */
	public static boolean hasLoaded = false;

	private static IndexHomePresenter presenter;

	/**
	 * These static getters hand out container-owned views under the same names as
	 * IndexRecyclerView's methods; they return null once onDestroyView has run.
	 */
	public static View getTopLine() {
		return viewBottomLine;
	}

	public static RelativeLayout getFloatBtnLayout() {
		return relativeFloatBtn;
	}

	public static LinearLayout getFloatBtnNumLayout() {
		return linearFloatBtnNum;
	}


	public static TextView getFloatBtnNumCurrentText() {
		return tvFloatBtnNumCurrent;
	}

	public static TextView getFloatBtnNumTotalText() {
		return tvFloatBtnNumTotal;
	}

	public static LinearLayout getFloatBtnToTopLayout() {
		return linearFloatBtnToTop;
	}

	/**
	 * Works only while the view exists, because onDestroyView sets presenter to null.
	 */
	public static void refresh() {
		presenter.refreshData();
	}

	// 下拉刷新时复位头部：收起分类面板，隐藏悬浮按钮
	public static void resetHeader() {
		// Collapsing does nothing when the panel is already hidden, so this can run on every
		// refresh.
		toggleCategoryPanel(false);
		relativeFloatBtn.setVisibility(View.GONE);
	}


	// 返回键：分类面板展开时先收起面板；其他按键一律视为已处理
	public static boolean handleBackKey(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (linearCategoryPanel.isShown()) {
				toggleCategoryPanel(false);
				return true;
			}
			// Back pressed with the panel closed: false leaves the press to the caller.
			return false;
		}
		return true;
	}


	private void initGridListener() {
		// Refills the grid through the presenter and reattaches the listener each time the panel
		// is opened from the expand button.
		presenter.initGridData();
		gridCategory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The grid position is used directly as the pager index, so grid item order must
				// match page order.
				selectPage(position);
				relativeFloatBtn.setVisibility(View.GONE);
			}
		});
	}

	private void selectPage(int position) {
		toggleCategoryPanel(false);
		viewPager.setCurrentItem(position, true);
	}


	private void openSearch() {
		toggleCategoryPanel(false);
		presenter.openSearch();
	}

	private void openFootprint() {
		toggleCategoryPanel(false);
		Intent intent = new Intent(getContext(), BrowseGoodsActivity.class);
		activity.startActivity(intent);
	}


	public static IndexHomeFragment newInstance(String tag) {
		Bundle args = new Bundle();
		args.putString("tag", tag);
		IndexHomeFragment fragment = new IndexHomeFragment();
		fragment.setArguments(args);
		return fragment;
	}


	/**
	 * @param show 分类条，二级菜单
	 */
	private static void toggleCategoryPanel(boolean show) {
		// Show path: restarts the arrow animation, makes the panel visible, animates the grid in,
		// shows the hint, sets panelState to 1 and hides the floating button.
		if (show) {// show
			animArrow.reset();
			animArrow = AnimationUtils.loadAnimation(activity, R.anim.a4);
			imageArrow.startAnimation(animArrow);
			linearCategoryPanel.setVisibility(View.VISIBLE);

			animGrid = AnimationUtils.loadAnimation(activity, R.anim.a1);
			gridCategory.startAnimation(animGrid);
			textHint.setVisibility(View.VISIBLE);
			panelState = 1;
			relativeFloatBtn.setVisibility(View.GONE);
		} else {// hide
			// The hide path runs only while the panel is on screen, so repeated hide calls do
			// nothing; panelState becomes 0 at once, while the panel stays visible until the
			// grid's closing animation ends.
			if (linearCategoryPanel.isShown()) {
				animArrow.reset();
				animArrow = AnimationUtils.loadAnimation(activity, R.anim.a6);
				imageArrow.startAnimation(animArrow);

				animGrid = AnimationUtils.loadAnimation(activity, R.anim.a0);
				gridCategory.startAnimation(animGrid);
				animPanel = AnimationUtils.loadAnimation(activity, R.anim.y);

				// The panel is hidden in onAnimationEnd, so the grid finishes its closing
				// animation before its container disappears.
				animGrid.setAnimationListener(new Animation.AnimationListener() {//控制动画的过程监听
					@Override
					public void onAnimationStart(Animation anim) {
						textHint.setVisibility(View.GONE);
					}

					@Override
					public void onAnimationEnd(Animation anim) {//动画结束时，调用
						// Makes the mask clickable again once the panel is gone.
						viewMask.setClickable(true);//可以点击
						linearCategoryPanel.setVisibility(View.GONE);
					}

					@Override
					public void onAnimationRepeat(Animation anim) {
					}
				});
				panelState = 0;
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		LogUtil.debug("IndexTodayNewsFragment_onResume---->");
	}

	@Override
	protected void initView() {

		//分类TabLayout
		LayoutInflater mLi = LayoutInflater.from(getActivity());
		// Inflated with attachToRoot false and then attached with addView, after which the strip
		// is found inside tab.
		View view = mLi.inflate(R.layout.gp, tab, false);
		tab.addView(view);
		tabLayout = (CustomTabLayout) tab.findViewById(R.id.c3);
		tabLayout.setTabTextSize(14.0F, 14.0F);
		// The negated value DensityUtil.dip2px returns for 28.0 becomes the tab strip's scroll
		// offset.
		int offSet = -DensityUtil.dip2px(28.0);
		tabLayout.setScrollOffset(offSet);

		//Presenter
		presenter.init();
		presenter.refreshData();
		presenter.initViews();
		presenter.initListeners();

		linearTitleSearchBac.setOnClickListener(this);
		linearTitleFoot.setOnClickListener(this);

		// The panel starts closed.
		panelState = 0;

		//遮罩的点击监听
		viewMask.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				toggleCategoryPanel(false);
			}
		});

		linearCategoryPanel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				toggleCategoryPanel(false);
			}
		});

		//最右侧分类全部
		linearTodayDeploy.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Loading animArrow here means toggleCategoryPanel's animArrow.reset() has an
				// object even on the very first open.
				animArrow = AnimationUtils.loadAnimation(activity, R.anim.a4);
				imageArrow.setAnimation(animArrow);
				// Example: a tap with panelState 0 fills the grid and opens it; the next tap, with
				// panelState 1, closes it and makes the pager non-focusable.
				if (panelState == 0) {
					initGridListener();
					toggleCategoryPanel(true);
				} else if (panelState == 1) {
					toggleCategoryPanel(false);
					viewPager.setFocusable(false);
				}
			}
		});

		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int i, float v, int i1) {

			}

			@Override
			public void onPageScrollStateChanged(int i) {

			}

			@Override
			public void onPageSelected(int position) {
				// The pick label colour shows whether page 0 is current: R.color.bm on page 0,
				// R.color.aj on any other page.
				if (position == 0) {
					tv_tab_pick.setTextColor(getActivity().getResources().getColor(R.color.bm));
				} else {
					tv_tab_pick.setTextColor(getActivity().getResources().getColor(R.color.aj));
				}
			}
		});

		linear_tab_pick.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Scrolls the tab strip back to its start, then collapses the panel and selects
				// page 0.
				tabLayout.scrollTo(0, 0);
				selectPage(0);
			}
		});
	}


	@Override
	public void initPresenter() {
		// The presenter is stored in a static field, so refresh can reach it without an instance.
		presenter = new IndexHomePresenter(this);
	}

	@Override
	protected void lazyLoad() {
	}

	@Override
	protected void onVisible() {
		super.onVisible();
		AnalyticsTracker.trackPage(getContext(), "");
		// The listener is notified only when one is set.
		if (listener != null) {
			listener.onVisibilityChanged(true);
		}
	}

	@Override
	protected void onInvisible() {
		super.onInvisible();
		if (listener != null) {
			listener.onVisibilityChanged(false);
		}
		if (isPrepared) {
			LogUtil.debug("IndexTodayNewsFragment_onInvisible--END-->tab_today");
		}
	}

	/**
	 * The IndexHomeView getters return the views as they stand; the ButterKnife-bound ones read
	 * null after onDestroyView.
	 */
	@Override
	public LinearLayout getErrorReloadLayout() {
		return linearErrorReload;
	}

	@Override
	public DragFloatView getFloatView() {
		return dragFloatViewBase;
	}

	@Override
	public LinearLayout getFloatCloseLayout() {
		return linearFloatClose;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// super.onCreateView produces the root, and ButterKnife.bind then fills the @Bind fields
		// from it through IndexHomeFragment$$ViewBinder.
		View root = super.onCreateView(inflater, container, savedInstanceState);
		ButterKnife.bind(this, root);
		LogUtil.debug("IndexTodayNewsFragment_onCreateView---->");
		return root;
	}

	@Override
	public TextView getTitleSearchDesc() {
		return tvTitleSearchDesc;
	}


	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
	}

	@Override
	public void onNewIntent(Intent intent) {
		LogUtil.debug("IndexHomeFragment---onNewIntent--push--intent-->" + intent);
		// Acts only when both the INTENT_FROM_TYPE string and the intentBean extra are present;
		// bean types other than 6 and 13 are ignored.
		String intent_from = intent.getStringExtra("INTENT_FROM_TYPE");
		IntentDataBean bean = (IntentDataBean) intent.getSerializableExtra("intentBean");
		LogUtil.debug("IndexHomeFragment--onNewIntent-push-intent_from_type-->" + intent_from);

		if (intent_from != null) {
			if (bean != null) {
				int type = bean.getType();
				// Type 6: collapse the panel and let the presenter open the bean's url.
				if (type == 6) {
					String url = bean.getUrl();
					toggleCategoryPanel(false);
					presenter.openUrl(url);
				}
				else if (type == 13) {
					// Type 13: jump to page 0 without animation and forward the same intent to
					// that page's fragment.
					viewPager.setCurrentItem(0, false);
					presenter.getPageFragment(0).onNewIntent(intent);
				}
			}
		}
	}

	@Override
	public Fragment getFragment() {
		return this;
	}


	@Override
	protected void inflateLayout(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
		// Every view found here is stored in a static field, which is what lets the static helpers
		// above use them.
		rootView = inflater.inflate(R.layout.bl, container, false);

		this.viewPager = (HackyViewPager) rootView.findViewById(R.id.a7j);

		this.linearCategoryPanel = (LinearLayout) rootView.findViewById(R.id.m0);

		this.imageArrow = (ImageView) rootView.findViewById(R.id.hb);

		this.gridCategory = (MyGridView) rootView.findViewById(R.id.ek);
		this.textHint = (TextView) rootView.findViewById(R.id.a5v);

		this.viewMask = rootView.findViewById(R.id.a78);


		this.tvFloatBtnNumCurrent = (TextView) rootView.findViewById(R.id.a09);
		this.tvFloatBtnNumTotal = (TextView) rootView.findViewById(R.id.a0_);
		this.linearFloatBtnNum = (LinearLayout) rootView.findViewById(R.id.n6);
		this.linearFloatBtnToTop = (LinearLayout) rootView.findViewById(R.id.n7);
		this.relativeFloatBtn = (RelativeLayout) rootView.findViewById(R.id.va);

		this.linearAction = (LinearLayout) rootView.findViewById(R.id.sn);
		this.viewBottomLine = rootView.findViewById(R.id.a6z);
	}

	@Override
	public HackyViewPager getViewPager() {
		return viewPager;
	}

	@Override
	public CustomTabLayout getTabLayout() {
		return tabLayout;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clears the @Bind fields through IndexHomeFragment$$ViewBinder.unbind.
		ButterKnife.unbind(this);
		LocalCache.saveValue("-1");
		hasLoaded = false;
		// 视图已销毁：取消未完成的请求，放开静态持有的视图与 presenter，旧视图与 Activity 才能回收
		presenter.unsubscribe();
		presenter = null;
		viewPager = null;
		linearFloatBtnNum = linearCategoryPanel = linearAction = linearFloatBtnToTop = null;
		textHint = tvFloatBtnNumCurrent = tvFloatBtnNumTotal = null;
		viewMask = viewBottomLine = null;
		imageArrow = null;
		gridCategory = null;
		relativeFloatBtn = null;
		LogUtil.debug("IndexTodayNewsFragment_onDestroyView---->");
	}

	@Override
	public MyGridView getGridView() {
		return gridCategory;
	}

	@Override
	public ImageView getFloatImage() {
		return imageFloatContent;
	}

	@Override
	public View getCutLineIndicator() {
		return viewCutLineIndicator;
	}

	@Override
	public void onClick(View v) {
		// Only the search bar (R.id.sm) and the footprint icon (R.id.sj) register this listener in
		// initView, so any other id falls through.
		switch (v.getId()) {
			case R.id.sj: // 搜索框后侧图标——足迹
				openFootprint();
				break;
			case R.id.sm: // 搜索框整体
				openSearch();
				break;
			default:
				break;
		}
	}

	/**
	 * Told true from onVisible and false from onInvisible.
	 */
	public interface VisibilityListener {
		void onVisibilityChanged(boolean bVisible);
	}
}
