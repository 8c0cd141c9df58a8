/*
 * Shows a list of orders as rows giving the order number, the order date and a shift label, and
 * opens the order's detail screen when a row is tapped. Each holder is built with the same list
 * the adapter holds. Binding reads the entry at the bound position and sets a click listener that
 * starts ConfirmOrderDetailsActivity with that entry's id.
 */
package com.quavalor.prompt.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavalor.prompt.Activity.ConfirmOrderDetailsActivity;
import com.quavalor.prompt.Model.model_order_list;
import com.quavalor.prompt.R;

import java.util.ArrayList;

public class ConfirmOrderAdapter extends RecyclerView.Adapter<ConfirmOrderAdapter.ItemViewHolder> {

    /**
     * Held by reference, so the row count follows the caller's list; the list is never copied, and
     * changes to it appear only once RecyclerView is notified of them.
     */
    ArrayList<model_order_list> arrayList;
    Context context;
    LayoutInflater inflater;

    public ConfirmOrderAdapter(Context context, ArrayList<model_order_list> arrayList)
    {
        this.context=context;
        this.arrayList=arrayList;
    }
    @Override
    public ConfirmOrderAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater comes from the adapter's context rather than the parent's, and is fetched
        // again for every holder created.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.row_confirm_recycle, parent, false);
        ConfirmOrderAdapter.ItemViewHolder vh = new ConfirmOrderAdapter.ItemViewHolder(v, arrayList);

        return vh;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
         holder.set_data(position);
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView c_order_no,c_date,c_shift;
        ArrayList<model_order_list> arrayList;
        View itemView;

        public ItemViewHolder(View itemView, ArrayList<model_order_list> arrayList) {
            super(itemView);
            this.arrayList = arrayList;
            this.itemView = itemView;
            c_order_no = itemView.findViewById(R.id.c_order_no);
            c_date = itemView.findViewById(R.id.c_date);
            c_shift = itemView.findViewById(R.id.c_shift);

        }

        public void set_data(final int position) {
            c_order_no.setText(arrayList.get(position).getOrderno());
            c_date.setText(arrayList.get(position).getOrderdate());
            // The shift column shows "M" for every order, whatever the entry holds.
            c_shift.setText("M");
            // The listener is replaced on every bind and captures the bind-time position, so a
            // recycled row opens the order it currently shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent=new Intent(context, ConfirmOrderDetailsActivity.class);
                    // The detail screen reads the order's id from the "ORDER_ID" extra.
                    intent.putExtra("ORDER_ID",arrayList.get(position).getId());
                    context.startActivity(intent);
                }
            });

        }
    }
}
