/*
 * Lists an order's product lines, each with its name, the loaded quantity and an editable
 * quantity, and lets the user change the editable quantity in a full-screen popup. Tapping the
 * editable quantity inflates the dialog layout into a new PopupWindow, which is kept in the static
 * field. Pressing OK with non-empty text writes that text into the row and into the line's value.
 * It then passes the whole list to ConfirmOrderDetailsActivity.qtycount and dismisses the popup.
 */
package com.quavalor.prompt.Adapter;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavalor.prompt.Activity.ConfirmOrderDetailsActivity;
import com.quavalor.prompt.Model.model_confirm_order_details;
import com.quavalor.prompt.R;

import java.util.ArrayList;

public class ConfirmOrderDetailsAdapter extends RecyclerView.Adapter<ConfirmOrderDetailsAdapter.ItemViewHolder> {
    /**
     * Holds the most recently opened quantity popup; every tap on a quantity replaces it, and the
     * OK handler dismisses whatever it holds at that moment.
     */
    public static PopupWindow popupWindow;
    /**
     * The same list object is shared with every holder, so an edit made through one holder is seen
     * by the activity's qtycount and by later binds.
     */
    ArrayList<model_confirm_order_details> arrayList;
    Context context;
    LayoutInflater inflater;
    WindowManager.LayoutParams params;

    public ConfirmOrderDetailsAdapter(Context context, ArrayList<model_confirm_order_details> arrayList)
    {
        this.context=context;
        this.arrayList=arrayList;
    }
    @Override
    public ConfirmOrderDetailsAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.row_confirm_order_details, parent, false);
        ConfirmOrderDetailsAdapter.ItemViewHolder vh = new ConfirmOrderDetailsAdapter.ItemViewHolder(v, arrayList);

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
        TextView product_name,product_qty,product_qty_set;
        ArrayList<model_confirm_order_details> arrayList;
        View itemView;

        public ItemViewHolder(View itemView, ArrayList<model_confirm_order_details> arrayList) {
            super(itemView);
            this.arrayList = arrayList;
            this.itemView = itemView;
            product_name = itemView.findViewById(R.id.product_name);
            product_qty = itemView.findViewById(R.id.product_qty);
            product_qty_set = itemView.findViewById(R.id.product_qty_set);
        }

        public void set_data(final int position) {
            product_name.setText(arrayList.get(position).getProductName());
            // The read-only quantity is the one loaded; the editable one is the line's value, which
            // the screen seeds with that quantity and each edit replaces.
            product_qty.setText(arrayList.get(position).getQty());
            product_qty_set.setText(arrayList.get(position).getValue());
            // Set anew on every bind, so the popup edits the line at the position this holder was
            // last bound to.
            product_qty_set.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    LayoutInflater lInflater = (LayoutInflater) context.getSystemService(
                            Context.LAYOUT_INFLATER_SERVICE);
                    // Inflated without a parent, because the PopupWindow becomes the view's host.
                    View view1 = lInflater.inflate(R.layout.dialog_qty, null, false);

                    // MATCH_PARENT in both directions makes the popup cover the screen, and
                    // focusable lets the EditText receive keyboard input.
                    popupWindow = new PopupWindow(view1, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    popupWindow.setFocusable(true);

                    final EditText editQty = view1.findViewById(R.id.edit_qty);
                    TextView btn_ok = view1.findViewById(R.id.btn_ok);
                    btn_ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Empty input is ignored: the popup stays open and neither the row nor
                            // the list changes. Non-numeric text is not checked here.
                            if(!editQty.getText().toString().equals("")) {
                                product_qty_set.setText(editQty.getText().toString());
                                // The value is read back from the row, so the screen and the list
                                // hold the same text. For example, typing 12 sets both to "12"
                                // before qtycount runs.
                                arrayList.get(position).setValue(product_qty_set.getText().toString());
                                // qtycount receives the whole list after the change, so it sees
                                // every line's current value, not only the edited one.
                                ConfirmOrderDetailsActivity.qtycount(arrayList);
                                Log.e("JJJ",">>>>"+arrayList.toString());
                                popupWindow.dismiss();
                            }
                        }
                    });

                    if (popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                    popupWindow.setOutsideTouchable(true);

                    popupWindow.showAtLocation(view1, Gravity.START, 0, 0);
                }
            });

        }

    }
}
