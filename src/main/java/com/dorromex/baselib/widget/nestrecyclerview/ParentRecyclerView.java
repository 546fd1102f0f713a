/*
 * Overrides fling so that a fling toward the end (positive velocityY) is handed to the child list
 * once this list can no longer scroll down. The provider is asked for the child anew at every
 * fling. With no provider or child, an upward fling, or room left to scroll, the list flings
 * itself.
 */
package com.dorromex.baselib.widget.nestrecyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The outer list: once scrolled to its end, a fling goes on in the child list its provider gives.
 */
public class ParentRecyclerView extends RecyclerView {

    public interface ChildRecyclerViewProvider {
        ChildRecyclerView getChildRecyclerView();
    }

    private ChildRecyclerViewProvider childRecyclerViewProvider;

    public ParentRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setChildRecyclerViewProvider(ChildRecyclerViewProvider provider) {
        childRecyclerViewProvider = provider;
    }

    public void initLayoutManager(Context context) {
        setLayoutManager(new LinearLayoutManager(context));
    }

    /**
     * canScrollVertically(1) tests the downward direction; false means the last content is fully
     * shown.
     */
    public boolean isScrolledToEnd() {
        return !canScrollVertically(1);
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        ChildRecyclerView child = childRecyclerViewProvider == null ? null : childRecyclerViewProvider.getChildRecyclerView();
        if (velocityY > 0 && isScrolledToEnd() && child != null) {
            return child.fling(velocityX, velocityY);
        }
        return super.fling(velocityX, velocityY);
    }
}
