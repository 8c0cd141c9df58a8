/*
 * Lists a supplier's orders, one row per model_order_list, showing the order number, date, total
 * quantity and final total. Tapping a row's liner layout opens SupplierOrderDetailsActivity with
 * that order's id under ORDER_ID. The adapter shares its list with each holder. set_data both
 * fills the texts and replaces the click listener on every bind.
 */
package com.quavalor.prompt.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavalor.prompt.Model.model_order_list;
import com.quavalor.prompt.R;
import com.quavalor.prompt.Supplier_Activity.SupplierOrderDetailsActivity;

import java.util.ArrayList;

public class SupplierOrderListAdapter extends RecyclerView.Adapter<SupplierOrderListAdapter.ItemViewHolder> {


    LayoutInflater inflater;

    Context context;
    ArrayList<model_order_list> arrayList;

    public SupplierOrderListAdapter(Context context, ArrayList<model_order_list> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = inflater.inflate(R.layout.row_supplier_order_list, parent, false);

        ItemViewHolder vh = new ItemViewHolder(view, arrayList);
        return vh;

    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {

        holder.set_data(position);

    }

    @Override
    public int getItemCount() {

        // The row count follows the list size; an empty list shows nothing.
        return arrayList.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        View itemView;
        ArrayList<model_order_list> arrayList;
        TextView c_order_no,c_date,c_shift,qty,amount;
        /**
         * This container receives the tap, not itemView.
         */
        LinearLayout liner;

        public ItemViewHolder(View itemView, ArrayList<model_order_list> arrayList) {
            super(itemView);

            this.arrayList = arrayList;
            this.itemView = itemView;

            c_order_no = itemView.findViewById(R.id.c_order_no);
            c_date = itemView.findViewById(R.id.c_date);
            c_shift = itemView.findViewById(R.id.c_shift);
            qty = itemView.findViewById(R.id.qty);
            amount = itemView.findViewById(R.id.amount);
            liner = itemView.findViewById(R.id.liner);

        }


        /**
         * Reads the element at position on each bind, and the listener reads it again at click
         * time with the captured index.
         */
        public void set_data(int position) {

            c_order_no.setText(arrayList.get(position).getOrderno());
            c_date.setText(arrayList.get(position).getOrderdate());
            qty.setText(arrayList.get(position).getTotalqty());
            amount.setText(arrayList.get(position).getFinaltotal());
            // The shift column shows the fixed text M for every order; no field of
            // model_order_list is read for it.
            c_shift.setText("M");

            liner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent in = new Intent(context, SupplierOrderDetailsActivity.class);
                    // ORDER_ID is the extra key the details screen must read the order id under.
                    in.putExtra("ORDER_ID", arrayList.get(position).getId());
                    context.startActivity(in);

                }
            });
        }
    }
}
