/*
 * Lists return reasons as rows. A tap saves that row's reason text under the preference key
 * RETURN_ORDER_REASON through Prefs.savePreferance, then starts ReturnConfirmorderListActivity.
 * The intent carries no extra, so the chosen reason reaches the next screen only through that
 * preference. Each holder shares the adapter's list, and every bind replaces the row's click
 * listener with one that captures the bound position.
 */
package com.quavalor.prompt.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavalor.prompt.Activity.ReturnConfirmorderListActivity;
import com.quavalor.prompt.Model.model_return_order_reason;
import com.quavalor.prompt.R;
import com.quavalor.prompt.Utlity.Prefs;

import java.util.ArrayList;

public class ReturnOrderReasonAdapter extends RecyclerView.Adapter<ReturnOrderReasonAdapter.ItemViewHolder> {
    Context context;
    LayoutInflater inflater;
    /**
     * Never read.
     */
    int total_qty;
    ArrayList<model_return_order_reason> arrayList;

    /**
     * The caller's list is stored by reference and read live by getItemCount and every bind.
     */
    public ReturnOrderReasonAdapter(Context context, ArrayList<model_return_order_reason> arrayList) {
        this.context = context;

        this.arrayList = arrayList;
    }

    @Override
    public ReturnOrderReasonAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = inflater.inflate(R.layout.row_return_order_reason, parent, false);

        ReturnOrderReasonAdapter.ItemViewHolder vh = new ReturnOrderReasonAdapter.ItemViewHolder(view, arrayList);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ReturnOrderReasonAdapter.ItemViewHolder holder, final int position) {
        holder.set_data(position);
    }

    @Override
    public int getItemCount() {
        return this.arrayList.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        ArrayList<model_return_order_reason> arrayList;
        TextView txt_reason;
        View itemView;


        public ItemViewHolder(View itemView, ArrayList<model_return_order_reason> arrayList) {
            super(itemView);
            this.arrayList = arrayList;
            this.itemView = itemView;
            txt_reason = itemView.findViewById(R.id.txt_reason);
        }

        /**
         * Both the reason text and the click handler are reset on every bind, so a recycled row
         * never keeps an earlier position's reason.
         */
        public void set_data(final int position) {
            txt_reason.setText(arrayList.get(position).getReason());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ReturnConfirmorderListActivity.class);
                    // Every tap writes the same key, and the reason is saved before the next
                    // activity is started.
                    Prefs.savePreferance(context, "RETURN_ORDER_REASON", arrayList.get(position).getReason());
                    context.startActivity(intent);
                }
            });

        }
    }
}
