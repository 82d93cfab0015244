/*
 * Feeds a RecyclerView with one row per string, putting each string into the row's price text and
 * opening GoodsDetailActivity, with no extras, when the row is tapped.
 */
package com.example.iningke.huijulinyi.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.iningke.huijulinyi.R;
import com.example.iningke.huijulinyi.activity.shopping.GoodsDetailActivity;

import java.util.List;

public class Shopping2Adapter extends RecyclerView.Adapter<Shopping2Adapter.ViewHolder> {

    private List<String> dataSource;

    /**
     * Context used to start GoodsDetailActivity; it is the one given to the constructor, not the
     * parent's context from onCreateViewHolder.
     */
    Context context;

    public Shopping2Adapter(List<String> dataSource, Context context) {
        this.dataSource = dataSource;
        this.context = context;
    }

    @Override
    public Shopping2Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_shopping,parent,false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(Shopping2Adapter.ViewHolder holder, final int position) {
        holder.price.setText(dataSource.get(position));
        // A new listener is set on each bind, replacing the one left from the row's previous
        // position.
        holder.list_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, GoodsDetailActivity.class);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataSource.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView price;
        private LinearLayout list_item;
        /**
         * Looks up both views once per holder, so onBindViewHolder makes no findViewById calls.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            price = (TextView) itemView.findViewById(R.id.price);
            list_item = (LinearLayout) itemView.findViewById(R.id.list_item);
        }
    }
}
