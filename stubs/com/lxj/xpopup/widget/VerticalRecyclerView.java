package com.lxj.xpopup.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for XPopup's VerticalRecyclerView (XPopup is not served): a vertical RecyclerView whose
 * rows can be separated by divider lines.
 */
public class VerticalRecyclerView extends RecyclerView {
    public VerticalRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
    }

    /** Adds a divider line between rows, light for a light popup and dark for a dark one. */
    public void setupDivider(Boolean isDark) {
        DividerItemDecoration divider = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        GradientDrawable line = new GradientDrawable();
        line.setColor(isDark ? 0xFF444444 : 0xFFE5E5E5);
        line.setSize(1, 1);
        divider.setDrawable(line);
        addItemDecoration(divider);
    }
}
