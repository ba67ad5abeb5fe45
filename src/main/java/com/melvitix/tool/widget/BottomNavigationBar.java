/*
 * Restyles a row of tab views so that one tab shows as selected. items holds each tab's view, and
 * normalIcons, selectedIcons, titles and the two colours are read by the same tab position. The
 * caller must fill items and these arrays before calling selectTab, which walks every tab, sets
 * its icon, title and colour, and reports the selected tab to the listener.
 */
package com.melvitix.tool.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvenor.implement.R;

import java.util.List;

public class BottomNavigationBar extends LinearLayout {
    public Activity activity;
    public List<NavItem> items;
    public int[] normalIcons;//图标正常状态集合
    public int[] selectedIcons;//图标选中状态集合
    public String[] titles;
    public int normalTextColor;//标题正常状态字体颜色
    public int selectedTextColor;//标题选中状态字体颜色
    public OnSelectListener onSelectListener; //当前位置结果选中接口

    public LayoutParams itemParams;


    public BottomNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating this view with a context that is not an Activity makes this cast throw
        // ClassCastException.
        activity=(Activity)context;
    }


    public interface OnSelectListener {
        void onSelect(View view, int position);
    }

    public class NavItem {
        public View view;
        public int index;

        public NavItem(View view, int index) {
            this.view = view;
            this.index = index;
        }
    }

    /**
     * 选中对应位置的图标
     *
     */
    public void selectTab(int index) {
        // Each tab view must hold an ImageView with id iv and a TextView with id tv. An index with
        // no matching tab, such as 5 with three tabs, leaves every tab normal and calls no
        // listener.
        for (int i = 0; i < items.size(); i++) {
            ImageView iv = (ImageView) items.get(i).view.findViewById(R.id.iv);
            TextView tv = (TextView)items.get(i).view.findViewById(R.id.tv);
            if (i == index) {

                // A non-empty selectedIcons must be as long as items; when it is null or empty,
                // the selected tab keeps its normal icon.
                if (selectedIcons != null && selectedIcons.length > 0)
                    iv.setImageResource(selectedIcons[i]);
                else
                    iv.setImageResource(normalIcons[i]);


                if (titles != null && titles.length > i) {

                    // A colour of 0 counts as unset, so fully transparent black cannot be chosen,
                    // and the normal colour is used instead.
                    if (selectedTextColor != 0) {
                        tv.setTextColor(selectedTextColor);
                    }else if(normalTextColor!=0)
                        tv.setTextColor(normalTextColor);

                    tv.setText(titles[i]);
                } else {
                    // Nothing here makes the title visible again once it is hidden.
                    tv.setVisibility(View.GONE);
                }

                // Fires on every call, including when the tab already selected is selected again.
                if (onSelectListener != null)
                    onSelectListener.onSelect(items.get(i).view, i);

            } else {
                iv.setImageResource(normalIcons[i]);

                if (titles != null && titles.length > i) {

                    if (normalTextColor != 0)
                        tv.setTextColor(normalTextColor);

                    tv.setText(titles[i]);
                } else {
                    tv.setVisibility(View.GONE);
                }
            }
        }
    }



    /**
     * 当前位置结果选中接口
     */
    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }



}
