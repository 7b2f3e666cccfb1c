// Stand-in for the PlaceHolderView library's com.mindorks.placeholderview.ExpandablePlaceHolderView
// (not served by any registry): a vertical list of resolver objects. addView(resolver) loads the
// generated "<resolver class>$ExpandableViewBinder"; a binder made as a parent starts a group and the
// children added after it belong to that group. Parents are always shown, a parent's children only
// while it is expanded.
package com.mindorks.placeholderview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ExpandablePlaceHolderView extends RecyclerView {

    private final List<ExpandableViewBinder<Object, View>> binders = new ArrayList<>();
    private final List<ExpandableViewBinder<Object, View>> shown = new ArrayList<>();
    private final Adapter<ViewHolder> adapter = new BinderAdapter();

    public ExpandablePlaceHolderView(Context context) {
        this(context, null);
    }

    public ExpandablePlaceHolderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(adapter);
    }

    @SuppressWarnings("unchecked")
    public <T> ExpandablePlaceHolderView addView(T resolver) {
        String binderName = resolver.getClass().getName() + "$ExpandableViewBinder";
        ExpandableViewBinder<Object, View> binder;
        try {
            binder = (ExpandableViewBinder<Object, View>) Class.forName(binderName, true, resolver.getClass().getClassLoader())
                    .getConstructor(resolver.getClass()).newInstance(resolver);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("no expandable binder " + binderName, e);
        }
        binder.placeHolderView = this;
        binders.add(binder);
        refresh();
        return this;
    }

    void collapseAllExcept(ExpandableViewBinder<?, ?> keep) {
        for (ExpandableViewBinder<Object, View> binder : binders) {
            if (binder != keep && binder.isParent() && binder.isExpanded()) {
                binder.collapse();
            }
        }
    }

    void refresh() {
        shown.clear();
        boolean groupOpen = true;
        for (ExpandableViewBinder<Object, View> binder : binders) {
            if (binder.isParent()) {
                shown.add(binder);
                groupOpen = binder.isExpanded();
            } else if (groupOpen) {
                shown.add(binder);
            }
        }
        adapter.notifyDataSetChanged();
    }

    private class BinderAdapter extends Adapter<ViewHolder> {

        @Override
        public int getItemCount() {
            return shown.size();
        }

        // Each binder has its own view type, so a view is only ever reused for its own item.
        @Override
        public int getItemViewType(int position) {
            // The library itself takes the binder's layout id as the view type, so there items
            // that share a layout also share recycled views; here no two items do.
            return binders.indexOf(shown.get(position));
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(binders.get(viewType).getLayoutId(), parent, false);
            return new ViewHolder(view) { };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            ExpandableViewBinder<Object, View> binder = shown.get(position);
            Object resolver = binder.getResolver();
            View view = holder.itemView;
            binder.bindViews(resolver, view);
            binder.resolveView(resolver);
            binder.bindViewPosition(resolver, position);
            binder.bindClick(resolver, view);
            binder.bindLongClick(resolver, view);
            if (binder.isParent()) {
                binder.bindParentPosition(position);
                binder.bindToggle(resolver, view);
            } else {
                binder.bindChildPosition(position);
            }
        }
    }
}
