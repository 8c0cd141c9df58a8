/*
 * Lists orders to pick one for a return, showing each order's number and date. Tapping a row opens
 * ReturnOrderListActivity with that order's id in the ORDER_ID extra. Each holder shares the
 * adapter's list. Each bind sets the texts and attaches a new click listener that captures the
 * bound position. The list is the caller's own, read live on every count and bind.
 */
package com.quavalor.prompt.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavalor.prompt.Activity.ReturnOrderListActivity;
import com.quavalor.prompt.Model.model_order_list;
import com.quavalor.prompt.R;

import java.util.ArrayList;

public class ReturnConfirmOrderAdapter extends RecyclerView.Adapter<ReturnConfirmOrderAdapter.ItemViewHolder> {
    Context context;
    LayoutInflater inflater;
    ArrayList<model_order_list> arrayList;

    /**
     * Keeps the caller's list by reference; no copy is made.
     */
    public ReturnConfirmOrderAdapter(Context context, ArrayList<model_order_list> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @Override
    public ReturnConfirmOrderAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = inflater.inflate(R.layout.row_confirm_recycle, parent, false);

        ReturnConfirmOrderAdapter.ItemViewHolder vh = new ReturnConfirmOrderAdapter.ItemViewHolder(view, arrayList);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ReturnConfirmOrderAdapter.ItemViewHolder holder, final int position) {
        holder.set_data(position);
    }

    @Override
    public int getItemCount() {
        return this.arrayList.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        ArrayList<model_order_list> arrayList;
        TextView c_order_no, c_date, c_shift;
        View itemView;


        public ItemViewHolder(View itemView, ArrayList<model_order_list> arrayList) {
            super(itemView);
            this.arrayList = arrayList;
            this.itemView = itemView;
            c_order_no = itemView.findViewById(R.id.c_order_no);
            c_date = itemView.findViewById(R.id.c_date);
            c_shift = itemView.findViewById(R.id.c_shift);
        }

        /**
         * Runs on every bind, so the texts and the click target both follow the entry now at this
         * position.
         */
        public void set_data(final int position) {
            c_order_no.setText(arrayList.get(position).getOrderno());
            c_date.setText(arrayList.get(position).getOrderdate());
            // The shift column shows the fixed text "M" for every row, whatever the order.
            c_shift.setText("M");
            // The listener captures this bind's position and reads the list only when tapped, so
            // it uses whatever entry is at that index at tap time.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(context, ReturnOrderListActivity.class);
                    // The extra carries the order's id, not the order number shown in c_order_no.
                    intent.putExtra("ORDER_ID", arrayList.get(position).getId());
                    // The activity is started with the context passed to the constructor.
                    context.startActivity(intent);
                }
            });
        }
    }
}
