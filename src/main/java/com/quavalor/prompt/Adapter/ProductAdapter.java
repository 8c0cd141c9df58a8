/*
 * Lists products for ordering and lets the user enter a quantity for each row in a full-screen
 * popup, storing that quantity and its line total back into the product model. Each bind works out
 * a unit price from the model, shows the stored value and total, and wires the row's qty_dialog
 * area to open the popup. Confirming a non-empty entry updates the row's text and writes value and
 * total_amount into the model at that position. It then passes the whole list to
 * Place_order_new_Activity.qtycount. One static popupWindow is shared across all rows, and each
 * holder construction resets the static total_amount to 0.0.
 */
package com.quavalor.prompt.Adapter;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavalor.prompt.Activity.Place_order_new_Activity;
import com.quavalor.prompt.Model.Model_Milk;
import com.quavalor.prompt.Model.model_cart;
import com.quavalor.prompt.Model.model_product;
import com.quavalor.prompt.R;

import java.util.ArrayList;

public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ItemViewHolder> implements AdapterView.OnItemClickListener {
    /**
     * Static, so the OK handler reaches the popup through the class and always gets the one opened
     * by the latest tap.
     */
    public static PopupWindow popupWindow;
    Context context;
    LayoutInflater inflater;
    ArrayList<String> arrayListqty = new ArrayList<>();
    String e_qty;
    public static int total_qty;
    /**
     * Static and shared by all instances; each holder construction sets it to 0.0.
     */
    public static Double total_amount;
    ArrayList<model_product> productArrayList;
    WindowManager.LayoutParams params;
    Model_Milk model_milk;

    /**
     * The list is not copied, so quantities entered in the popup change the caller's own model
     * objects.
     */
    public ProductAdapter(Context context, ArrayList<model_product> productArrayList) {
        this.context = context;
        this.productArrayList = productArrayList;
    }

    @Override
    public ProductAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = inflater.inflate(R.layout.row_milk_fragment, parent, false);

        ProductAdapter.ItemViewHolder vh = new ProductAdapter.ItemViewHolder(view, productArrayList);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ProductAdapter.ItemViewHolder holder, final int position) {
        holder.set_data(position);
    }

    @Override
    public int getItemCount() {
        return this.productArrayList.size();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        ArrayList<model_product> productArrayList;
        ArrayList<model_cart> arrayList = new ArrayList<>();
        public TextView product_name, m_qty, total, price;
        View itemView;
        LinearLayout qty_dialog;
        String t_qty;
        /**
         * Read by the OK handler when it is clicked, not at bind time, so it holds the unit price
         * of whatever position this holder was bound to last.
         */
        Double p_price;

        public ItemViewHolder(View itemView, ArrayList<model_product> productArrayList) {
            super(itemView);
            this.productArrayList = productArrayList;
            this.itemView = itemView;
            product_name = itemView.findViewById(R.id.product_name);
            m_qty = itemView.findViewById(R.id.qty);
            total = itemView.findViewById(R.id.total);
            price = itemView.findViewById(R.id.price);
            qty_dialog = itemView.findViewById(R.id.qty_dialog);
            // Runs for every row view created, so the shared total_amount is reset whenever the
            // RecyclerView builds a holder.
            total_amount = 0.0;
        }

        public void set_data(final int position) {
            // A null name is shown empty, so a recycled view does not keep the previous row's name.
            if (productArrayList.get(position).getName() != null) {
                product_name.setText(productArrayList.get(position).getName());
            } else {
                product_name.setText("");
            }
            if (productArrayList.get(position).getDisprice() != null) {
                // Unit price is disprice times the model's qty, e.g. "12.5" and "2" give 25.0.
                // Either string must parse as a double, or the bind throws.
                p_price = (Double.valueOf(productArrayList.get(position).getDisprice()) * Double.valueOf(productArrayList.get(position).getQty()));
            } else {
                // With no discount price the product's own price applies, as on the home list.
                p_price = Double.valueOf(productArrayList.get(position).getPrice());
            }
            // Shows the Double's own string form, so a unit price of 25 is displayed as "25.0".
            price.setText("" + p_price);
            // The quantity and line total are this position's own, "0" until one is entered.
            m_qty.setText(productArrayList.get(position).getValue() != null ? productArrayList.get(position).getValue() : "0");
            total.setText(productArrayList.get(position).getTotal_amount() != null ? productArrayList.get(position).getTotal_amount() : "0");
            // A new listener replaces the old one on each bind and captures this bind's position,
            // so the popup always writes to the model at that index.
            qty_dialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The static total_qty is set to 0 every time a quantity popup opens.
                    total_qty = 0;
                    LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    // Inflated with no root, so the popup's size comes only from the MATCH_PARENT
                    // dimensions given to the PopupWindow.
                    View dialogView = layoutInflater.inflate(R.layout.dialog_qty, null, false);
                    // The static popup is replaced on each tap.
                    ProductAdapter.popupWindow = new PopupWindow(dialogView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    // Focusable so the EditText inside the popup can take keyboard input.
                    ProductAdapter.popupWindow.setFocusable(true);

                    final EditText editQty = dialogView.findViewById(R.id.edit_qty);
                    TextView btn_ok = dialogView.findViewById(R.id.btn_ok);
                    btn_ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Empty input is ignored: the popup stays open and neither the row nor
                            // the model changes.
                            if (!editQty.getText().toString().equals("")) {
                                m_qty.setText(editQty.getText().toString());
                                // Line total is the integer quantity times the unit price, e.g.
                                // "3" with 25.0 gives "75.0"; text such as "2.5" makes
                                // Integer.parseInt throw.
                                total.setText(String.valueOf(Integer.parseInt(editQty.getText().toString()) *p_price));
                                // The model gets the same string the row now shows, so a later
                                // bind of this position redraws the entered quantity.
                                productArrayList.get(position).setValue(m_qty.getText().toString());
                                productArrayList.get(position).setTotal_amount(String.valueOf(Integer.parseInt(editQty.getText().toString()) *p_price));

                                // The whole list goes to the activity, including the model at this
                                // position that was just updated.
                                Place_order_new_Activity.qtycount(productArrayList);
                                Log.e("JJJ",">>>>"+productArrayList.toString());
                                // Closes through the static reference, which at this point holds
                                // the popup this tap created.
                                ProductAdapter.popupWindow.dismiss();

                            }
                        }
                    });

                    if (ProductAdapter.popupWindow.isShowing()) {
                        ProductAdapter.popupWindow.dismiss();
                    }

                    ProductAdapter.popupWindow.setOutsideTouchable(true);
                    // Placed at the window's start edge with no offset; at full width and height
                    // it covers the screen.
                    ProductAdapter.popupWindow.showAtLocation(dialogView, Gravity.START, 0, 0);
                }
            });
        }
    }
}
