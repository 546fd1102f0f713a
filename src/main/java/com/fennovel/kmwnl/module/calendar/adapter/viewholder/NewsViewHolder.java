package com.fennovel.kmwnl.module.calendar.adapter.viewholder;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorromex.baselib.widget.nestrecyclerview.ChildRecyclerView;

/**
 * A row holding a news list, the child list of the calendar tab's nested scrolling.
 */
public class NewsViewHolder extends RecyclerView.ViewHolder {

    /** Gives the manager that hosts the news pages. */
    public interface FragmentManagerProvider {
        FragmentManager provideFragmentManager();
    }

    private final ChildRecyclerView childRecyclerView;

    public NewsViewHolder(@NonNull ChildRecyclerView childRecyclerView) {
        super(childRecyclerView);
        this.childRecyclerView = childRecyclerView;
    }

    public ChildRecyclerView getChildRecyclerView() {
        return childRecyclerView;
    }
}
