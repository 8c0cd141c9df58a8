/*
 * Displays the product lines of one supplier order as read-only rows, each showing the name, qty,
 * fat, snf and subtotal of a model_supplier_order_details. The adapter passes its list to each
 * holder. Binding only copies those getters into the five text views, and no listeners are
 * attached.
 */
package com.quavalor.prompt.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavalor.prompt.Model.model_supplier_order_details;
import com.quavalor.prompt.R;

import java.util.ArrayList;

public class SupplierOrderDetailsAdapter extends RecyclerView.Adapter<SupplierOrderDetailsAdapter.ItemViewHolder> {

    public static PopupWindow popupWindow;
    LayoutInflater inflater;
    Context context;
    ArrayList<model_supplier_order_details> arrayList;
    WindowManager.LayoutParams params;


    public SupplierOrderDetailsAdapter(Context context, ArrayList<model_supplier_order_details> arrayList) {
        this.context = context;
        this.arrayList = arrayList;

    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.row_supplier_order_details, parent, false);
        // The holder keeps the adapter's list reference and indexes into it at bind time.
        ItemViewHolder vh = new ItemViewHolder(view, arrayList);
        return vh;

    }

    @Override
    public void onBindViewHolder(SupplierOrderDetailsAdapter.ItemViewHolder holder, int position) {

        holder.set_data(position);
    }

    @Override
    public int getItemCount() {
        // The row count follows the list size, so an empty list shows no rows.
        return arrayList.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        View itemView;
        ArrayList<model_supplier_order_details> arrayList;
        TextView product_name, product_qty, fat, snf, amount;

        public ItemViewHolder(View itemView, ArrayList<model_supplier_order_details> arrayList) {
            super(itemView);

            this.arrayList = arrayList;
            this.itemView = itemView;

            product_name = itemView.findViewById(R.id.product_name);
            product_qty = itemView.findViewById(R.id.product_qty);
            fat = itemView.findViewById(R.id.fat);
            snf = itemView.findViewById(R.id.snf);
            amount = itemView.findViewById(R.id.amount);
        }

        /**
         * Values go straight to setText. A null getter result shows as empty text, which also
         * clears any text left from the row's previous binding.
         */
        public void set_data(@SuppressLint("RecyclerView") int position) {

            product_name.setText(arrayList.get(position).getProductName());
            product_qty.setText(arrayList.get(position).getQty());
            fat.setText(arrayList.get(position).getFat());
            snf.setText(arrayList.get(position).getSnf());
            amount.setText(arrayList.get(position).getSubtotal());
        }
    }
}
