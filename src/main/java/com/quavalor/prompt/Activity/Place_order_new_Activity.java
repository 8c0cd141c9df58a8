/*
 * Loads the product catalogue, lets ProductAdapter collect quantities, and posts the order as JSON
 * with the stored token. State is shared through statics: qtycount is public and static, so it can
 * run without this instance, and it rewrites both model and the two static total views. The add
 * button sends whatever model holds when it is tapped. onCreate must assign the static views
 * before qtycount runs, and it resets model so a new screen starts with nothing to send. saveorder
 * closes the screen once any response body arrives.
 */
package com.quavalor.prompt.Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavalor.prompt.Adapter.ProductAdapter;
import com.quavalor.prompt.Model.Responce_product;
import com.quavalor.prompt.Model.model_product;
import com.quavalor.prompt.Model.responce_order_placed;
import com.quavalor.prompt.R;
import com.quavalor.prompt.Retrofit.RetrofitClient;
import com.quavalor.prompt.Retrofit.RetrofitInterface;
import com.quavalor.prompt.Utlity.Constance;
import com.quavalor.prompt.Utlity.Prefs;
import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen for placing a customer order, the customer form of Supplier_Place_order_new_Activity:
 * the product list comes from the server, ProductAdapter takes each quantity, and the static
 * qtycount recomputes the totals and the JSON that the order sends.
 */
public class Place_order_new_Activity extends AppCompatActivity {

    ImageView ivback;
    TextView tvTitle;
    Context context;
    RecyclerView product_recycle;
    String token;

    /**
     * Static so qtycount can reach them without an instance. They point at the views of the most
     * recently created screen.
     */
    public static TextView product_qty, product_total_amount;
    Button btn_add;
    /**
     * JSON of the product list as last serialized by qtycount; null until a quantity is entered.
     */
    private static String model;

    ArrayList<model_product> arrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_place_order_new_);

        context = this;
        ivback = findViewById(R.id.ivBack);
        tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText("Place Order");
        ivback.setOnClickListener(view -> onBackPressed());

        product_recycle = findViewById(R.id.product_recycle);
        product_recycle.setHasFixedSize(false);
        product_recycle.setLayoutManager(new LinearLayoutManager(context));
        token = Prefs.getPrefString(context, Constance.Token, "");

        product_total_amount = findViewById(R.id.product_total_amount);
        product_qty = findViewById(R.id.product_qty);
        // A new screen starts a new order, so an earlier screen's list is not sent again.
        model = null;

        btn_add = findViewById(R.id.btn_add);
        // model is read when the button is tapped, not when the listener is set, so the latest
        // qtycount result is sent. If no quantity has changed yet, null is passed to saveorder.
        btn_add.setOnClickListener(view -> saveorder(model));

        getproductlist();
    }

    /**
     * Posts the order with the stored token; the screen closes when a response body arrives.
     */
    private void saveorder(String model) {
        final ProgressDialog dialog = new ProgressDialog(context);
        dialog.setCancelable(false);
        dialog.setMessage("Loading...");
        dialog.show();

        RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
        Call<responce_order_placed> call = retrofitInterface.orderplace(token, model);
        call.enqueue(new Callback<responce_order_placed>() {
            @Override
            public void onResponse(Call<responce_order_placed> call, Response<responce_order_placed> response) {
                // Any body counts as success, whatever its message: the message is toasted and the
                // screen finishes. A response without a body only closes the dialog and keeps the
                // screen open.
                if (response.body() != null) {
                    dialog.dismiss();
                    Toast.makeText(context, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    finish();
                }
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<responce_order_placed> call, Throwable t) {
                dialog.dismiss();
                Toast.makeText(context, "Check your internet connection", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void getproductlist() {
        final ProgressDialog dialog = new ProgressDialog(context);
        dialog.setCancelable(false);
        dialog.setMessage("Loading...");
        dialog.show();

        RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
        Call<Responce_product> call = retrofitInterface.productlist();
        call.enqueue(new Callback<Responce_product>() {
            @Override
            public void onResponse(Call<Responce_product> call, Response<Responce_product> response) {
                if (response.body() != null) {
                    // A missing or empty product list shows "No Product Found" and leaves the list
                    // blank. A missing body shows nothing.
                    if (response.body().getProduct() != null && response.body().getProduct().size() > 0) {
                        dialog.dismiss();
                        arrayList.clear();
                        arrayList.addAll(response.body().getProduct());
                        product_recycle.setAdapter(new ProductAdapter(context, arrayList));
                        // The cache size equals the item count, so row views that scroll off are
                        // kept in the cache rather than handed to the pool for another position.
                        product_recycle.setItemViewCacheSize(arrayList.size());
                        // Scheduled after the adapter is set, so the rows fade in on their first
                        // layout.
                        LayoutAnimationController animation = AnimationUtils.loadLayoutAnimation(context, R.anim.fadein);
                        product_recycle.setLayoutAnimation(animation);
                        product_recycle.scheduleLayoutAnimation();
                    } else {
                        Toast.makeText(context, "No Product Found", Toast.LENGTH_SHORT).show();
                    }
                }
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<Responce_product> call, Throwable t) {
                dialog.dismiss();
                Toast.makeText(context, "Check your internet connection", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Serializes the whole list for the order request, then sums the entered quantities and line
     * totals into the two total views.
     */
    public static void qtycount(ArrayList<model_product> arrayListqty) {
        // The full list is serialized, including rows with no quantity, so the order JSON carries
        // every product. It is stored before the totals are computed.
        model = new Gson().toJson(arrayListqty);
        int total_qty = 0;
        double total_amount = 0.0;
        for (int i = 0; i < arrayListqty.size(); i++) {
            // Rows with a null value or null total add nothing. For example, values "2", null and
            // "3" with totals "40.0", null and "60.5" give a quantity of 5 and an amount of 100.5.
            if (arrayListqty.get(i).getValue() != null) {
                total_qty += Integer.parseInt(arrayListqty.get(i).getValue());
            }
            if (arrayListqty.get(i).getTotal_amount() != null) {
                total_amount += Double.valueOf(arrayListqty.get(i).getTotal_amount());
            }
        }
        // String concatenation turns the sums into text. The amount prints as a plain double, such
        // as 100.5 or 100.0, with no rounding to two decimals.
        product_qty.setText("" + total_qty);
        product_total_amount.setText("" + total_amount);
    }
}
