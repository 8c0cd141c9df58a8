/*
 * Displays the product name and quantity of each confirmed-order detail as a plain row, with no
 * click handling. onCreateViewHolder inflates row_return_order_list and gives each holder the
 * caller's list. set_data fills both texts from the entry at the bound position. The list is kept
 * by reference, so the row count and the bound values follow its current contents.
 */
package com.quavalor.prompt.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavalor.prompt.Model.model_confirm_order_details;
import com.quavalor.prompt.R;

import java.util.ArrayList;

public class RetunOrderlistAdapter extends RecyclerView.Adapter<RetunOrderlistAdapter.ItemViewHolder> {

    Context context;
    LayoutInflater inflater;
    public static PopupWindow popupWindow;
    ArrayList<model_confirm_order_details> arrayList;
    WindowManager.LayoutParams params;

    /**
     * Stores the caller's list without copying it, so changes to that list appear after the
     * RecyclerView rebinds.
     */
    public RetunOrderlistAdapter(Context context, ArrayList<model_confirm_order_details> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @Override
    public RetunOrderlistAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = inflater.inflate(R.layout.row_return_order_list, parent, false);

        // The holder shares the adapter's list, so the position passed to set_data indexes the
        // same entries that getItemCount counts.
        RetunOrderlistAdapter.ItemViewHolder vh = new RetunOrderlistAdapter.ItemViewHolder(view, arrayList);
        return vh;
    }

    @Override
    public void onBindViewHolder(final RetunOrderlistAdapter.ItemViewHolder holder, final int position) {
        holder.set_data(position);
    }

    @Override
    public int getItemCount() {
        return this.arrayList.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        ArrayList<model_confirm_order_details> arrayList;
        TextView product_name,product_qty;
        View itemView;
        public ItemViewHolder(View itemView, ArrayList<model_confirm_order_details> arrayList) {
            super(itemView);
            this.arrayList = arrayList;
            this.itemView = itemView;
            product_name=itemView.findViewById(R.id.product_name);
            product_qty=itemView.findViewById(R.id.product_qty);
        }

        /**
         * Both texts are set on every bind, so a recycled row is redrawn entirely from the entry
         * at this position.
         */
        public void set_data(final int position) {
            product_name.setText(arrayList.get(position).getProductName());
            product_qty.setText(arrayList.get(position).getQty());
        }
    }
}
