// Stand-in for the list library (outside code): the adapter that makes holders by view type and binds them.
package com.chad.library.a.a;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class b<T> extends RecyclerView.Adapter<d_2<T>> {
    private final List<T> data = new ArrayList<>();
    private View.OnClickListener itemClickListener;

    protected abstract d_2<T> a(ViewGroup parent, int viewType);

    public void setNewData(List<T> list) {
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    public View.OnClickListener getItemClickListener() {
        return itemClickListener;
    }

    public void setItemClickListener(View.OnClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public d_2<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        d_2<T> holder = a(parent, viewType);
        holder.c = this;
        return holder;
    }

    @Override
    public void onBindViewHolder(d_2<T> holder, int position) {
        holder.a(data.get(position));
    }

    @Override
    public int getItemViewType(int position) {
        return data.get(position) instanceof c_2 entry ? entry.getItemType() : 0;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
