/*
 * Shows a bottom-anchored dialog holding two swipeable pages, PublishArticleFragment and
 * PublishSpecialFragment, both created from the AddArticleInput stored under "item" in the
 * arguments. onCreateView inflates the layout, fills fragments, attaches MyPagerAdapter and then
 * builds the tab strip, and onActivityCreated styles the window afterwards. The tabs count titles
 * while the pager counts fragments, so the two must stay the same length and in the same order.
 */
package com.example.administrator.dmtest.ui.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.bean.AddArticleInput;
import com.example.administrator.dmtest.ui.fragment.zone.PublishArticleFragment;
import com.example.administrator.dmtest.ui.fragment.zone.PublishSpecialFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class PublishDialogFragment extends DialogFragment {
    /**
     * Tab labels by page index: index 0 labels the article page and index 1 the special page,
     * matching the order of the adds in onCreateView.
     */
    private String[] titles = {"发布文章","投稿至专题"};
    /**
     * Pages in pager order; MyPagerAdapter reads them by position.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private ViewPager viewpager;
    private MagicIndicator tab_layout;
   private AddArticleInput input;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_add_article,null);
        // getArguments() must not be null here, or this line throws NullPointerException.
        input = (AddArticleInput) getArguments().getSerializable("item");

       tab_layout = view.findViewById(R.id.tab_layout);
        viewpager = view.findViewById(R.id.viewpager);

        fragments.add(PublishArticleFragment.newInstance(input));
        fragments.add(PublishSpecialFragment.newInstance(input));

        // The child fragment manager makes the pages children of this dialog rather than of the
        // host activity.
        viewpager.setAdapter(new MyPagerAdapter(getChildFragmentManager()));



        // Runs after the adapter is set, because ViewPagerHelper.bind at its end ties the
        // indicator to this pager.
        setTabLayout();

        viewpager.setCurrentItem(0);


        return view;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        input = (AddArticleInput) getArguments().getSerializable("item");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();

        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.animate_dialog);
        // 0xff000000 & 0 evaluates to 0, a fully transparent color, so no window background shows
        // around the layout.
        window.setBackgroundDrawable(new ColorDrawable(0xff000000 & 0));
        // Full width, with height wrapped to the content; together with bottom gravity this places
        // the dialog as a sheet at the bottom of the screen.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);



    }

    /**
     * Creates one CommonPagerTitleView per titles entry: selecting a tab turns its text black,
     * deselecting turns it gray1, and tapping it moves the pager to that index. getIndicator
     * returns null, so no indicator bar is drawn, and adjust mode spreads the titles across the
     * full width.
     */
    private void setTabLayout(){
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(getContext());
                commonPagerTitleView.setContentView(R.layout.simple_pager_title_layout_text);
                // Final so the listener below recolors this tab's own TextView.
                final TextView titleText = commonPagerTitleView.findViewById(R.id.tv_title);
                titleText.setText(titles[index]);
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        titleText.setTextColor(getContext().getResources().getColor(R.color.black));


                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        titleText.setTextColor(getContext().getResources().getColor(R.color.gray1));
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                    }

                });

                //点击事件
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewpager.setCurrentItem(index);

                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return null;
            }
        });
        commonNavigator.setAdjustMode(true);
        tab_layout.setNavigator(commonNavigator);
        // Forwards pager scrolls and page changes to the indicator, so the title colors follow
        // swipes as well as taps.
        ViewPagerHelper.bind(tab_layout, viewpager);
    }

    /**
     * Count and order come from fragments, and page titles come from titles.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {


        MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        /**
         * Empty, so pages are never detached when they leave the offscreen range; both stay
         * attached to the child fragment manager.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }
    }


}
